/*
 * Logs a user in by phone and password against the login endpoint and, on success, stores account
 * values through Utils and starts the chat login. Both login overloads run the same flow on a
 * ThreadPoolFactory pool thread and treat response status "1" as success. Errors are toasted on
 * the UI thread, and only the Activity overload also opens MainActivity and finishes the screen.
 * loginHX separately signs in to the Hyphenate EMClient with the stored im_user. On success it
 * caches the nickname and avatar and loads contacts, joined groups and conversations.
 */
package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import medical.gzmedical.com.companyproject.BaseApplication;
import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.bean.apiBean.UserInfoBean;
import medical.gzmedical.com.companyproject.cache.UserCacheManager;
import medical.gzmedical.com.companyproject.ease.DemoHelper;
import medical.gzmedical.com.companyproject.ease.common.repositories.EMClientRepository;
import medical.gzmedical.com.companyproject.ease.common.view.ChatPresenter;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.protocol.LoginProtocol;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.fragment.chatUtils.DemoDbHelper;

public class LoginUtils {
    /**
     * isLogout decides whether MainActivity is started. The calling activity is finished on
     * success either way.
     */
    public static void login(final Activity activity, final String count, final String psd, final boolean isLogout, final EMClientRepository emClientRepository){
        // Only the trimmed values are sent (the password after DES.md5), while the untrimmed count
        // and psd are what get stored on success.
        final String my_count=count.trim();
        final String my_password= DES.md5(psd.trim());
        Param[] params={new Param("phone",my_count),
                new Param("password",my_password)};
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                LoginProtocol loginProtocol=new LoginProtocol();
                // The request blocks on the pool thread. A null response is reported as a network
                // error.
                final ResponseBean responseBean=loginProtocol.load("http://api.medical-app.example/api/user_center/login",params);
                if (responseBean!=null){
                    // Any status other than "1" shows the server's error text.
                    if (responseBean.getStatus().equals("1")){
                        Utils.putValue("my_count",count);
                        Utils.putValue("my_password",psd);
                        // im_user is written before loginToServer reads it back through
                        // Utils.getValue, so this order must stay.
                        Utils.putValue("im_user",responseBean.getData().getIm_number());
                        emClientRepository.loginToServer(Utils.getValue("im_user"),"IM_PASSWORD_PLACEHOLDER",false);
                        // Set right after loginToServer is called.
                        Utils.putBooleanValue("isLogin",true);
                        if (isLogout){
                            activity.startActivity(new Intent(activity,MainActivity.class));
                        }
                        activity.finish();
                    }else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(responseBean.getError());
                            }
                        });
                    }
                }else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast(UIUtils.getString(R.string.web_error));
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow as the Activity overload, without starting MainActivity or finishing a screen.
     */
    public static void login(final String count, final String psd, final EMClientRepository emClientRepository){
        final String my_count=count.trim();
        final String my_password= DES.md5(psd.trim());
        Param[] params={new Param("phone",my_count),
                new Param("password",my_password)};
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                LoginProtocol loginProtocol=new LoginProtocol();
                final ResponseBean responseBean=loginProtocol.load("http://api.medical-app.example/api/user_center/login",params);
                if (responseBean!=null){
                    if (responseBean.getStatus().equals("1")){
                        Utils.putValue("my_count",count);
                        Utils.putValue("my_password",psd);
                        Utils.putValue("im_user",responseBean.getData().getIm_number());
                        emClientRepository.loginToServer(Utils.getValue("im_user"),"IM_PASSWORD_PLACEHOLDER",false);
                        Utils.putBooleanValue("isLogin",true);
                    }else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(responseBean.getError());
                            }
                        });
                    }
                }else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast(UIUtils.getString(R.string.web_error));
                        }
                    });
                }
            }
        });
    }

    public static void loginHX() {
        // A missing im_user, or the literal text "null", skips the chat login entirely.
        String im_user=Utils.getValue("im_user");
        if (!TextUtils.isEmpty(Utils.getValue("im_user"))&&!Utils.getValue("im_user").equals("null")){
            EMClient.getInstance().login(im_user, "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {

                @Override
                public void onSuccess() {
                    LogUtils.e("环信账号登录成功！");
                    // The chat database is initialised for the current user even if this lookup
                    // returns null. Everything after it depends on a non-null result.
                    UserInfoBean mine = ApiUtils.getUserDetail(Utils.getValue("user_id"));
                    String currentUser = EMClient.getInstance().getCurrentUser();
                    DemoDbHelper.getInstance(BaseApplication.getInstance()).initDb(currentUser);
                    if (mine != null) {
                        // The nickname falls back to a fixed default label when the profile's is
                        // empty. The avatar likewise falls back to a fixed default image address.
                        String nick = "平台用户";
                        if (UIUtils.isNotNullOrEmptyText(mine.getNickname())) {
                            nick = mine.getNickname();
                        }
                        DemoHelper.getInstance().setAutoLogin(true);
                        String avatarUrl = mine.getHead_img();
                        if (TextUtils.isEmpty(nick)) {
                            nick = EMClient.getInstance().getCurrentUser();
                        }
                        if (TextUtils.isEmpty(avatarUrl)) {
                            avatarUrl = "http://avatar.example/chat/avatar/2.jpg";
                        }
                        Utils.putValue("nickname", nick);
                        UserCacheManager.save(currentUser,nick,avatarUrl);
                        ChatPresenter.getInstance().init();
                        DemoHelper.getInstance().setGlobalListeners();
                        // The three sync calls share one try, so an exception from the contacts
                        // call skips loading groups and conversations. Failures are only printed.
                        try {
                            EMClient.getInstance().contactManager().getAllContactsFromServer();
                            EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                            EMClient.getInstance().chatManager().loadAllConversations();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    LogUtils.e("环信账号登录失败！"+code+",error:"+message);
                    // 204：用户不存在
                    if (code == 204) {
                        registHX();
                    }
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }

    }

    private static void registHX() {
        Utils.getValue("im_user");
    }
}
