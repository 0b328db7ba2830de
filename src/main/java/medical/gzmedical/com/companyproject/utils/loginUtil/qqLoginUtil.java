/*
 * Logs in with QQ, exchanges the QQ profile with the app server, then logs into the Hyphenate IM
 * client and opens MainActivity. qqLogin creates fresh QQAuth and Tencent instances in static
 * fields and, if no session is valid, starts both logins. The first valid completion saves the
 * openid and calls updateUserInfo. That method fetches the QQ profile, posts it with the openid to
 * the server, and when a user id comes back it stores the login flags and calls HXLogin. All state
 * is static, so each call overwrites the previous one.
 */
package medical.gzmedical.com.companyproject.utils.loginUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import medical.gzmedical.com.companyproject.bean.DSFLogBean;
import medical.gzmedical.com.companyproject.bean.QQLoginBean;
import medical.gzmedical.com.companyproject.cache.UserCacheManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.utils.JsonSyncUtils;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

import org.json.JSONException;
import org.json.JSONObject;

public class qqLoginUtil {
    private static final String APP_ID = "YOUR_QQ_APP_ID";
    public static QQAuth mQQAuth;
    public static String mAppid;
    private static Tencent mTencent;
    private static Activity mContext;
    private static UserInfo mInfo;
    /**
     * Stays empty until a login completes, and while empty updateUserInfo skips the server call.
     */
    private static String OPENID = "";
    private static QQLoginBean qqLoginBean;

    public static void qqLogin(Activity context) {
        mContext = context;
        init(context);
        // If a session is already valid, the call only logs out instead of logging in again.
        if (!mQQAuth.isSessionValid()) {
            // A one-element array lets the anonymous listener change the flag, because captured
            // locals must be effectively final.
            final boolean[] handled = {false};
            IUiListener listener = new BaseUiListener() {
                @Override
                protected void doComplete(JSONObject values) {
                    // Both logins below answer here: only the first answer that leaves mQQAuth's
                    // session valid, which updateUserInfo needs, goes on.
                    if (handled[0] || !mQQAuth.isSessionValid()) {
                        return;
                    }
                    handled[0] = true;
                    Log.e("TAGaaaa", "QQ login complete");
                    // The completion JSON is parsed into QQLoginBean to read the openid that
                    // identifies the user to the server.
                    qqLoginBean = (QQLoginBean) JsonSyncUtils.parseJson(QQLoginBean.class, values.toString());
                    OPENID = qqLoginBean.getOpenid();
                    updateUserInfo();
                }
            };

            mQQAuth.login(context, "all", listener);
            mTencent.login(context, "all", listener);

        } else {
            mQQAuth.logout(mContext);
        }
    }

    /**
     * Called on each qqLogin, so every attempt replaces the static QQAuth and Tencent objects;
     * QQAuth gets the application context, while Tencent gets the Activity.
     */
    private static void init(Context mContext) {
        Context applicationContext = mContext.getApplicationContext();
        mAppid = APP_ID;
        mQQAuth = QQAuth.createInstance(APP_ID, applicationContext);
        mTencent = Tencent.createInstance(mAppid, mContext);

    }

    private static void updateUserInfo() {
        // Without a valid session there is no token for UserInfo, so nothing happens.
        if (mQQAuth != null && mQQAuth.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onError(UiError e) {

                }

                @Override
                public void onComplete(final Object response) {
                    // The response is cast to JSONObject; it is sent to the server as qq_info and
                    // later read for nickname and figureurl_qq_2 in HXLogin.
                    JSONObject json = (JSONObject) response;
                    LogUtils.e(json.toString());
                    if (mQQAuth != null && mQQAuth.isSessionValid()) {
                        if (UIUtils.isNotNullOrEmptyText(OPENID)) {
                            CommontNetMethod.getReturnResult("http://api.example/api/user_center/qqLogin", new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("openid", OPENID),
                                    new OkHttpClientManager.Param("qq_info", ((JSONObject) response).toString())}, DSFLogBean.class, new SuccessListener<DSFLogBean>() {
                                @Override
                                public void onSuccess(String responseText, DSFLogBean bean) {
                                    // Only a reply that carries a user id counts as a login; a
                                    // reply without one is dropped silently, while a failed
                                    // request shows its message in a centered toast.
                                    if (bean != null && bean.getData() != null && bean.getData().getUser_id() != null) {
                                        //对环信登录，获取用户接口信息保存
                                        Utils.putBooleanValue("isLogin", true);
                                        // im_user must be stored first, because HXLogin reads the
                                        // IM account name back from Utils rather than from the
                                        // bean.
                                        Utils.putValue("im_user", bean.getData().getIm_number());
                                        HXLogin(json, bean.getData().getUser_id());
                                    }

                                }

                                @Override
                                public void onFailed(String message) {
                                    UIUtils.centerToast(message);

                                }
                            });
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            };
            mInfo = new UserInfo(mContext, mQQAuth.getQQToken());
            mInfo.getUserInfo(listener);
        }
    }

    /**
     * Starts the asynchronous IM login and then, without waiting for it, stores user_id, finishes
     * the login Activity and opens MainActivity; mContext must still hold that Activity.
     */
    private static void HXLogin(final JSONObject response, final String user_id) {
        String user = Utils.getValue("im_user");
        final String password = "YOUR_IM_PASSWORD";
        EMClient.getInstance().login(user, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.e("登录环信成功");
                String userId = EMClient.getInstance().getCurrentUser();
                try {
                    String userName = response.getString("nickname");
                    String userIcon = response.getString("figureurl_qq_2");
                    LogUtils.e(response.getString("nickname") + response.getString("figureurl_qq_2"));
                    // An empty nickname or icon falls back to the IM user id or a default avatar;
                    // a missing key throws JSONException, which is only printed, and the cache is
                    // then not saved.
                    UserCacheManager.save(userId, TextUtils.isEmpty(userName) ? EMClient.getInstance().getCurrentUser() : userName, TextUtils.isEmpty(userIcon) ? "http://chat.example/avatar/2.jpg" : userIcon);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e("lf", "登录失败" + code + " , " + message);
                // Only error code 204 leads on to registHX; other errors are just logged.
                if (code == 204) {
                    registHX(response, user_id);
                }
            }
        });
        Utils.putValue("user_id", user_id);
        mContext.finish();
        mContext.startActivity(new Intent(mContext, MainActivity.class));
    }

    private static void registHX(JSONObject response, String user_id) {
        String username = Utils.getValue("im_user");
    }

    /**
     * Base for QQ callbacks: the response is cast to JSONObject and passed to doComplete, which
     * subclasses override; any error shows a login-failed toast, and a cancel is ignored.
     */
    private static class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {
        }

        @Override
        public void onError(UiError e) {
            UIUtils.toast("登录失败");
        }

        @Override
        public void onCancel() {

        }
    }
}
