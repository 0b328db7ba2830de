/*
 * Generic callback that delivers the raw response text with a T object, or an error message.
 */
package medical.gzmedical.com.companyproject.utils.net;

public interface SuccessListener<T> {
    void onSuccess(String response, T parseObject);

    void onFailed(String errorMessage);

}
