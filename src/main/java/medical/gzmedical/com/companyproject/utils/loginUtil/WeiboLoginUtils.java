/*
 * Logs in through a ShareSDK platform, then into the Hyphenate IM client, before opening
 * MainActivity. Login keeps the calling Activity in a static field and starts authorization. The
 * shared listener's onComplete later uses that Activity once and then clears it. Errors are only
 * logged and a cancel does nothing.
 */
package medical.gzmedical.com.companyproject.utils.loginUtil;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;

import medical.gzmedical.com.companyproject.cache.UserCacheManager;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class WeiboLoginUtils {
    private static Activity mContext;

    /**
     * The platform is looked up by the name passed in; after authorize(), showUser(null) requests
     * user data, and the result arrives in mPlatformActionListener.
     */
    public static void Login(String sinaweibo, Activity mContext) {
        WeiboLoginUtils.mContext = mContext;
        final Platform plat = ShareSDK.getPlatform(sinaweibo);
        plat.setPlatformActionListener(mPlatformActionListener);
        // 执行登录，登录后在回调里面获取用户资料
        plat.authorize();
        plat.showUser(null);
    }

    public static PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        public void onError(Platform arg0, int arg1, Throwable throwable) {
            Log.e("onError", throwable.toString() + "");
            // 失败的回调，arg0:平台对象，arg1:表示当前的动作，throwable:异常信息
            Log.e("onError", "登录失败" + throwable.toString());
        }

        public void onComplete(final Platform platform, int arg1, HashMap<String, Object> arg2) {
            // The IM login is asynchronous, so the lines after this call set isLogin and switch
            // screens without waiting for it. Only on IM success are the platform's name and icon
            // cached, falling back to the IM user id and a default avatar.
            EMClient.getInstance().login("10000000000", "YOUR_IM_PASSWORD", new EMCallBack() {

                @Override
                public void onSuccess() {
                    LogUtils.e("登录环信成功");
                    String userId = EMClient.getInstance().getCurrentUser();
                    String userName = platform.getDb().getUserName();
                    String userIcon = platform.getDb().getUserIcon();
                    UserCacheManager.save(userId, TextUtils.isEmpty(userName) ? EMClient.getInstance().getCurrentUser() : userName, TextUtils.isEmpty(userIcon) ? "http://chat.example/avatar/2.jpg" : userIcon);

                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(int code, String message) {
                    LogUtils.e("lf", "登录失败" + code + " , " + message);

                }
            });
            Utils.putBooleanValue("isLogin", true);
            final Activity activity = mContext;
            // The static field is cleared before the local copy is used, so a second completion
            // finds null and does not finish or start anything again.
            mContext = null;
            if (activity != null) {
                activity.finish();
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
        }


        public void onCancel(Platform arg0, int arg1) {
            // 取消的回调，arg0:平台对象，arg1:表示当前的动作
        }
    };
}
