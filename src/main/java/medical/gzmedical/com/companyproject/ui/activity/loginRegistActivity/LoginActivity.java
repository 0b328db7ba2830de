/*
 * Login screen: initData pre-fills the saved account and password, and a login tap validates the
 * input before passing it to LoginUtils.login with the EMClientRepository created in init. WeChat
 * and QQ buttons hand off to those SDKs instead. Password, WeChat and QQ login are all refused
 * until agreeImg has toggled agreeState to 1. The intent's isLogout flag decides whether leaving
 * through the close button or back key opens MainActivity first. The two policy links open
 * WebsiteActivity with a url extra.
 */
package medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwwnn.user.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ease.common.repositories.EMClientRepository;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.utils.LoginUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.loginUtil.qqLoginUtil;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{

    private ImageView mClose;
    private Button mLogin;
    private TextView mForgetPassword,mRegist,userServiceAgreement,privacyPolicy;
    private EditText mAccount;
    private EditText mPassword;
    private RelativeLayout mQQ,mWX,mWeibo;
    private String mAccountStr,mPasswordStr;
    private boolean isLogout;
    private ImageView agreeImg;
    /**
     * Only 0 or 1. It starts at 0 each time the activity is created, so agreement has to be ticked
     * again on every visit.
     */
    private int agreeState = 0;//0不同意,1同意
    @Override
    public void init() {
        // login passes this repository on, so it has to exist before any login tap.
        mRepository = new EMClientRepository();
        isLogout = getIntent().getBooleanExtra("isLogout", false);
    }

    @Override
    public View initSuccessView() {
        View view= View.inflate(getCurActivity(), R.layout.activity_login,null);
        mClose=(ImageView)view.findViewById(R.id.iv_close);
        mAccount=(EditText)view.findViewById(R.id.et_account);
        mPassword=(EditText)view.findViewById(R.id.et_password);
        mLogin=(Button)view.findViewById(R.id.btn_login);
        mForgetPassword=(TextView)view.findViewById(R.id.tv_forgetPassword);
        mRegist=(TextView)view.findViewById(R.id.tv_regist);
        mWX=(RelativeLayout)view.findViewById(R.id.rl_weixin);
        mQQ=(RelativeLayout)view.findViewById(R.id.rl_qq);
        agreeImg = view.findViewById(R.id.agreeImg);
        userServiceAgreement = view.findViewById(R.id.userServiceAgreement);
        privacyPolicy = view.findViewById(R.id.privacyPolicy);

        return view;
    }

    @Override
    public void initData() {
        // Pre-fills a field only when the stored value under the key "my_count" or "my_password"
        // is non-empty.
        if(!TextUtils.isEmpty(Utils.getValue("my_count"))){
            mAccount.setText(Utils.getValue("my_count"));
        }
        if(!TextUtils.isEmpty(Utils.getValue("my_password"))){
            mPassword.setText(Utils.getValue("my_password"));
        }
    }

    @Override
    public void initListener() {
        mClose.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mForgetPassword.setOnClickListener(this);
        mRegist.setOnClickListener(this);
        mWX.setOnClickListener(this);
        mQQ.setOnClickListener(this);
        // The close icon is shown explicitly on this screen.
        mClose.setVisibility(View.VISIBLE);
        agreeImg.setOnClickListener(this);
        userServiceAgreement.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                // When this screen was opened with isLogout, closing goes to MainActivity, not
                // just back to the previous screen.
                if(isLogout) {
                    startActivity(new Intent(UIUtils.getContext(), MainActivity.class));
                }
                finish();
                break;
            case R.id.btn_login:
                mAccountStr=mAccount.getText().toString();
                mPasswordStr=mPassword.getText().toString();
                if(TextUtils.isEmpty(mAccountStr)){
                    UIUtils.toast("请输入账号");
                }else if(TextUtils.isEmpty(mPasswordStr)){
                    UIUtils.toast("请输入密码");
                }else if(mPasswordStr.length()<6){
                    UIUtils.toast("密码长度少于6位");
                }else if(agreeState != 1){
                    UIUtils.toast("请同意用户协议!");
                }else {
                    login(mAccountStr,mPasswordStr);
                }
                break;
            case R.id.tv_forgetPassword:
                startActivity(new Intent(UIUtils.getContext(),ForgetPasswordActivity.class));
                break;
            case R.id.tv_regist:
                startActivity(new Intent(UIUtils.getContext(),RegistActivity.class));
                break;
            case R.id.rl_weixin:
                if(agreeState != 1) {
                    UIUtils.toast("请同意用户协议!");
                }else {
                    loginToWeiXin();
                }
                break;
            case R.id.rl_qq:
                if(agreeState != 1) {
                    UIUtils.toast("请同意用户协议!");
                }else {
                    qqLoginUtil.qqLogin(this);
                }
                break;
            case R.id.agreeImg:
                // Flips between 0 and 1 and swaps the icon: b0w for 0, b0v for 1.
                agreeState = agreeState == 0 ? 1 : 0;
                agreeImg.setImageResource(agreeState == 0 ? R.mipmap.b0w : R.mipmap.b0v);
                break;
            case R.id.userServiceAgreement:
                startActivity(new Intent(UIUtils.getContext(),WebsiteActivity.class).putExtra("title", "").putExtra("url", "https://healthapp.example/public/static/user_register.html"));
                break;
            case R.id.privacyPolicy:
                startActivity(new Intent(UIUtils.getContext(),WebsiteActivity.class).putExtra("title", "").putExtra("url", "https://healthapp.example/public/static/user_privacy.html"));
                break;
            default:
                break;
        }
    }
    private EMClientRepository mRepository;
    /**
     * Passes isLogout through, so LoginUtils.login gets the same flag that controls this screen's
     * exit behaviour.
     */
    private void login(final String account, final String psd){
        LoginUtils.login(this, account, psd, isLogout,mRepository);
    }

    /**
     * 微信登录
     */
    private void loginToWeiXin() {
        // Registers the app id with the WeChat SDK. If WeChat is not installed, nothing is sent
        // and nothing is shown.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api != null && api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for user-info authorisation; the state string is sent with the
            // request.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_com_companyproject";
            api.sendReq(req);
            //实现WXentry里的回调
            WXEntryActivity.setCloseListener(new WXEntryActivity.CloseListener() {
                @Override
                public void close() {
                    finish();
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // The back key follows the same isLogout rule as the close button.
        if(isLogout) {
            startActivity(new Intent(UIUtils.getContext(), MainActivity.class));
        }
        finish();
    }
}
