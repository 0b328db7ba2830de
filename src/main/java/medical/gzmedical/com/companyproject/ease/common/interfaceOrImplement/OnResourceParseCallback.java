package medical.gzmedical.com.companyproject.ease.common.interfaceOrImplement;

/**
 * What a page does with a Resource: onSuccess is required, the other steps are optional. Set
 * hideErrorMsg to keep the page from toasting the error itself.
 */
public abstract class OnResourceParseCallback<T> {
    public boolean hideErrorMsg;

    public OnResourceParseCallback() {
    }

    public OnResourceParseCallback(boolean hideErrorMsg) {
        this.hideErrorMsg = hideErrorMsg;
    }

    public abstract void onSuccess(T data);

    public void onError(int code, String message) {
    }

    public void onLoading(T data) {
    }

    public void hideLoading() {
    }
}
