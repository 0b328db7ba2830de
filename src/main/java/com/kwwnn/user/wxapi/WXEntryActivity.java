package com.kwwnn.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * WeChat calls this screen back (it must sit at applicationId + ".wxapi") with the answer to the
 * sign-in request LoginActivity sent. It shows the outcome and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Same app id and state as LoginActivity's request.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String LOGIN_STATE = "wechat_sdk_com_companyproject";

    /**
     * Set by the screen that started the WeChat sign-in, so it can be closed once a WeChat
     * sign-in completes. The server has no WeChat sign-in call yet, so nothing calls it now.
     */
    private static CloseListener closeListener;

    private IWXAPI api;

    public interface CloseListener {
        void close();
    }

    public static void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // handleIntent is false for an intent that did not come from WeChat.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp auth = (SendAuth.Resp) resp;
                    if (!LOGIN_STATE.equals(auth.state)) {
                        // Not the answer to our own request.
                        UIUtils.centerToast("微信登录失败");
                        break;
                    }
                    LogUtils.e("WeChat auth code received");
                    // The server has no call yet that turns a WeChat code into an account, so the
                    // user stays on the login screen (closeListener is not called).
                    UIUtils.centerToast("暂不支持微信登录，请使用手机号登录");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                UIUtils.centerToast("已取消微信登录");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                UIUtils.centerToast("已拒绝微信授权");
                break;
            default:
                UIUtils.centerToast("微信登录失败");
                break;
        }
        finish();
    }
}
