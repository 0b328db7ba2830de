/*
 * Password-recovery screen built on BaseActivity's hooks: initSuccessView inflates and binds the
 * form, and initListener routes the back, send-code and submit taps to onClick. Send checks the
 * phone number, starts a 120-second countdown on the send button and requests an SMS code. Submit
 * checks all four fields and posts the phone, the code and the DES.md5 result of the password.
 * Both requests run CommonProtocol.load on the shared normal thread pool and post their toasts
 * back to the UI thread. A successful reset opens LoginActivity with isLogout set to true and
 * calls exit().
 */
package medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.DES;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener{

    private ImageView mBack;
    private TextView mTitle;
    private EditText mPhoneNum;
    private EditText mCode;
    private EditText mPassword;
    private EditText mPasswordAgain;
    private Button mSubmit;
    private Button mSend;

    /**
     * getCode sends mPhoneStr exactly as typed. resetPasssword re-reads and trims the fields
     * itself, so for submit these strings serve only validation.
     */
    private String mPhoneStr,mCodeStr,mPasswordStr,mPasswordAgainStr;

    @Override
    public View initSuccessView() {
        View view=View.inflate(UIUtils.getContext(), R.layout.activity_forget_password,null);

        mBack=(ImageView)view.findViewById(R.id.exist);
        mTitle=(TextView)view.findViewById(R.id.top_title);
        mPhoneNum=(EditText)view.findViewById(R.id.et_phoneNum);
        mCode=(EditText)view.findViewById(R.id.et_code);
        mPassword=(EditText)view.findViewById(R.id.et_password);
        mPasswordAgain=(EditText)view.findViewById(R.id.et_passwordAgain);
        mSubmit=(Button)view.findViewById(R.id.btn_submit);
        mSend=(Button)view.findViewById(R.id.btn_send);

        mTitle.setText("找回密码");

        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        mSend.setOnClickListener(this);
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. For example, phone "123"
     * with an empty code reports the missing code, because code emptiness is checked before phone
     * format.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exist:
                finish();
                break;
            case R.id.btn_submit:
                mPhoneStr=mPhoneNum.getText().toString();
                mCodeStr=mCode.getText().toString();
                mPasswordStr=mPassword.getText().toString();
                mPasswordAgainStr=mPasswordAgain.getText().toString();
                if(TextUtils.isEmpty(mPhoneStr)){
                    UIUtils.toast("请输入手机号码");
                }else if(TextUtils.isEmpty(mCodeStr)){
                    UIUtils.toast("请输入短信验证码");
                }else if(!Utils.isMobileNO(mPhoneStr)){
                    UIUtils.toast("请输入正确的手机号码");
                }else if(TextUtils.isEmpty(mPasswordStr)){
                    UIUtils.toast("请输入密码");
                }else if(mPasswordStr.length()<6){
                    UIUtils.toast("密码长度少于6位");
                }else if(!mPasswordStr.equals(mPasswordAgainStr)){
                    UIUtils.toast("两次输入的密码不一致");
                }else {

                    resetPasssword();
                }
                break;
            case R.id.btn_send:
                mPhoneStr=mPhoneNum.getText().toString();
                if(TextUtils.isEmpty(mPhoneStr)){
                    UIUtils.toast("请输入手机号");
                }else if(!Utils.isMobileNO(mPhoneStr)){
                    UIUtils.toast("请输入正确的手机号码");
                }else {
                    // One timer is created lazily and reused. The button stays disabled until
                    // onFinish re-enables it, so the countdown cannot be restarted from this
                    // button while it is running.
                    if (mc == null) {
                        // 120000 ms in total, ticking every 1000 ms.
                        mc = new MyCount(120 * 1000, 1000);
                    }
                    mc.start();
                    getCode();
                    // The button stays disabled for the full countdown even if the SMS request
                    // fails. Only onFinish turns it back on.
                    mSend.setEnabled(false);
                }
                break;
        }
    }

    /**
     * 倒计时内部类
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            mSend.setText("重新发送");
            mSend.setEnabled(true);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 119600 ms left shows as 119.
            mSend.setText("(" + millisUntilFinished / 1000 + ")秒");
        }
    }
    private MyCount mc;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from touching the button after the activity is
        // destroyed.
        if (mc != null) {
            mc.cancel();
        }
    }

    private void resetPasssword(){
        // Parameters are read from the views on the calling UI thread, before the pool task
        // starts. The password is sent as its DES.md5 value, not as plain text.
        final OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("phone", mPhoneNum.getText().toString().trim()),
                new OkHttpClientManager.Param("code", mCode.getText().toString().trim()),
                new OkHttpClientManager.Param("password", DES.md5(mPassword.getText().toString().trim())),
        };
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                CommonProtocol commonProtocol=new CommonProtocol();
                final ResponseBean response = commonProtocol.load("https://api.healthapp.example/api/user_center/findpwd", param);
                if (response != null) {
                    // Status "1" means success. The server's msg is toasted on success, its error
                    // is toasted only when non-empty, and a null response shows the generic
                    // web_error string.
                    if (response.getStatus().equals("1")) {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(response.getMsg());
                            }
                        });
                        // isLogout=true makes LoginActivity's close button and back key open
                        // MainActivity before finishing.
                        startActivity(new Intent(UIUtils.getContext(),LoginActivity.class).putExtra("isLogout",true));
                        exit();
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(response.getError())) {
                                    UIUtils.toast(response.getError());
                                }
                            }
                        });
                    }
                } else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast(getString(R.string.web_error));
                        }
                    });
                }
            }
        });
    }
    /**
     * Same request-and-toast pattern as resetPasssword, but it only reports the result.
     * Re-enabling the send button is left to the countdown.
     */
    private void getCode(){
        final OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("phone", mPhoneStr),
        };
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                CommonProtocol commonProtocol=new CommonProtocol();
                final ResponseBean response = commonProtocol.load("https://api.healthapp.example/api/user_center/findpwd_sms", param);
                if (response != null) {
                    if (response.getStatus().equals("1")) {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(response.getMsg());
                            }
                        });
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(response.getError())) {
                                    UIUtils.toast(response.getError());
                                }
                            }
                        });
                    }
                } else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast(getString(R.string.web_error));
                        }
                    });
                }
            }
        });
    }

}
