package medical.gzmedical.com.companyproject.ease.common.repositories;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import medical.gzmedical.com.companyproject.BaseApplication;
import medical.gzmedical.com.companyproject.ease.DemoHelper;
import medical.gzmedical.com.companyproject.ease.common.net.Resource;
import medical.gzmedical.com.companyproject.ease.common.view.ChatPresenter;
import medical.gzmedical.com.companyproject.ui.fragment.chatUtils.DemoDbHelper;

/**
 * Logs the IM (chat) account in, once the app's own login has given its IM id.
 */
public class EMClientRepository {
    private static final String TAG = "EMClientRepository";

    /**
     * Making a repository initialises the chat SDK (through DemoHelper).
     */
    public EMClientRepository() {
        DemoHelper.getInstance().init(BaseApplication.getInstance());
    }

    /**
     * Logs the IM account in (pwd is a token when isTokenFlag is set). Another IM account still
     * logged in is logged out first; the same account counts as logged in. On success the
     * account's chat database is opened and the app starts listening to the chat. The result
     * arrives through the returned LiveData.
     */
    public LiveData<Resource<EaseUser>> loginToServer(String userName, String pwd, boolean isTokenFlag) {
        MutableLiveData<Resource<EaseUser>> result = new MutableLiveData<>();
        result.postValue(Resource.loading(null));
        DemoHelper.getInstance().init(BaseApplication.getInstance());
        EMClient client = EMClient.getInstance();
        if (client.isLoggedInBefore()) {
            if (TextUtils.equals(client.getCurrentUser(), userName)) {
                onLoginSuccess(userName);
                result.postValue(Resource.success(new EaseUser(userName)));
                return result;
            }
            client.logout(true);
            DemoDbHelper.getInstance(context()).closeDb();
        }
        EMCallBack callBack = new EMCallBack() {
            @Override
            public void onSuccess() {
                onLoginSuccess(userName);
                result.postValue(Resource.success(new EaseUser(userName)));
            }

            @Override
            public void onError(int code, String error) {
                EMLog.e(TAG, "IM login of " + userName + " failed: " + code + " " + error);
                result.postValue(Resource.error(code, error));
            }
        };
        if (isTokenFlag) {
            client.loginWithToken(userName, pwd, callBack);
        } else {
            client.login(userName, pwd, callBack);
        }
        return result;
    }

    private void onLoginSuccess(String userName) {
        DemoDbHelper.getInstance(context()).initDb(userName);
        DemoHelper.getInstance().setAutoLogin(true);
        ChatPresenter.getInstance().init();
        DemoHelper.getInstance().setGlobalListeners();
        EMClient.getInstance().chatManager().loadAllConversations();
        try {
            EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
        } catch (HyphenateException e) {
            EMLog.e(TAG, "chat data not loaded: " + e.getDescription());
        }
    }

    private static Context context() {
        Context context = EMClient.getInstance().getContext();
        return context != null ? context : BaseApplication.getInstance();
    }
}
