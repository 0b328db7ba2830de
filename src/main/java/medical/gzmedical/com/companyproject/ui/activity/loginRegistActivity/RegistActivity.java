/*
 * Drives phone-number sign-up: the send button validates the number and requests an SMS code, and
 * the register button validates every field plus the agreement toggle before posting the
 * registration. Both requests run on a pooled background thread. They hop back through
 * UIUtils.runOnUiThread before touching views or showing toasts. A successful code request starts
 * a 120-second MyCount that disables the send button and shows the remaining seconds on it,
 * re-enabling it at the end; onDestroy cancels that timer. onClick caches the input strings in
 * fields so regist can read them afterwards.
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
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.utils.DES;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class RegistActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private EditText mPhoneNum;
    private EditText mCode;
    private EditText mPassword;
    private TextView mLogin;
    private Button mRegist;
    private Button mSend;
    private ImageView agreeImg;
    private TextView userServiceAgreement;
    private TextView privacyPolicy;
    /**
     * Agreement checkbox state: 0 unchecked, 1 checked; it starts at 0, so registration is refused
     * until the image is tapped once.
     */
    private int agreeState = 0;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_regist, null);
        mBack = (ImageView) view.findViewById(R.id.iv_back);
        mPhoneNum = (EditText) view.findViewById(R.id.et_phoneNum);
        mCode = (EditText) view.findViewById(R.id.et_code);
        mPassword = (EditText) view.findViewById(R.id.et_password);
        mLogin = (TextView) view.findViewById(R.id.tv_login);
        mRegist = (Button) view.findViewById(R.id.btn_regist);
        mSend = (Button) view.findViewById(R.id.btn_send);
        mBack.setVisibility(View.VISIBLE);
        agreeImg = view.findViewById(R.id.agreeImg);
        userServiceAgreement = view.findViewById(R.id.userServiceAgreement);
        privacyPolicy = view.findViewById(R.id.privacyPolicy);
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mRegist.setOnClickListener(this);
        mSend.setOnClickListener(this);
        agreeImg.setOnClickListener(this);
        userServiceAgreement.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);

    }

    /**
     * Snapshots of the inputs taken on each click; regist reads mPhoneStr and mPasswordStr from
     * here but reads the SMS code from its view again.
     */
    private String mPhoneStr;
    private String mCodeStr;
    private String mPasswordStr;
    /**
     * Created lazily on the first successful code request and reused afterwards, so later
     * successful requests restart the same countdown.
     */
    private MyCount mc;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                finish();
                break;
            // Checks run in a fixed order and only the first failure is toasted: empty phone,
            // empty code, empty password, bad phone format, password under 6 characters, agreement
            // not accepted. For example, a valid number with the 5-character password "abcde"
            // stops at the length check even when the agreement box is unticked.
            case R.id.btn_regist:
                mPhoneStr = mPhoneNum.getText().toString();
                mCodeStr = mCode.getText().toString();
                mPasswordStr = mPassword.getText().toString();

                if (TextUtils.isEmpty(mPhoneStr)) {
                    UIUtils.centerToast("请输入手机号码");
                } else if (TextUtils.isEmpty(mCodeStr)) {
                    UIUtils.centerToast("请输入短信验证码");
                } else if (TextUtils.isEmpty(mPasswordStr)) {
                    UIUtils.centerToast("请设置密码");
                } else if (!Utils.isMobileNO(mPhoneStr)) {
                    UIUtils.centerToast("请输入正确的手机号码");
                } else if (mPasswordStr.length() < 6) {
                    UIUtils.centerToast("密码长度少于6位");
                } else if (agreeState != 1) {
                    UIUtils.toast("请同意用户协议!");
                } else {
                    regist();
                }
                break;
            // Sending a code needs only a non-empty, well-formed phone number; the code and
            // password fields are not looked at here.
            case R.id.btn_send:

                mPhoneStr = mPhoneNum.getText().toString();

                if (TextUtils.isEmpty(mPhoneStr)) {
                    UIUtils.centerToast("请输入手机");
                } else if (!Utils.isMobileNO(mPhoneStr)) {
                    UIUtils.centerToast("请输入正确的手机号码");
                } else {
                    getCode();
                }
                break;
            /*
            同意用户协议
             */
            case R.id.agreeImg:
                // Flips 0 to 1 and 1 to 0, then swaps the checkbox image to match: b0w for
                // unchecked, b0v for checked.
                agreeState = agreeState == 0 ? 1 : 0;
                agreeImg.setImageResource(agreeState == 0 ? R.mipmap.b0w : R.mipmap.b0v);
                break;
            // Both agreement links open WebsiteActivity with an empty title and the page address
            // in the url extra.
            case R.id.userServiceAgreement:
                startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class)
                        .putExtra("title", "")
                        .putExtra("url", "https://portal.example/public/static/user_register.html"));
                break;
            case R.id.privacyPolicy:
                startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class)
                        .putExtra("title", "")
                        .putExtra("url", "https://portal.example/public/static/user_privacy.html"));
                break;
        }
    }

    /**
     * Requests an SMS code for the trimmed phone number by running CommonProtocol.load off the
     * main thread. Status "1" counts as success and starts the countdown. Any other status shows
     * the server error only if one is present, and a null response shows the generic network error
     * string.
     */
    private void getCode() {
        final OkHttpClientManager.Param params[] = {
                new OkHttpClientManager.Param("phone", mPhoneNum.getText().toString().trim())
        };

        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {

                final ResponseBean response = new CommonProtocol()
                        .load("https://api.portal.example/api/user_center/register_sms", params);

                if (response != null) {
                    if (response.getStatus().equals("1")) {
                        UIUtils.runOnUiThread(new Runnable() {
                            public void run() {

                                // Building the timer inside this UI-thread runnable keeps its
                                // onTick and onFinish callbacks on the main thread, where they
                                // change the send button.
                                if (mc == null) {
                                    mc = new MyCount(120000, 1000);
                                }
                                mc.start();
                                // Stays disabled until MyCount.onFinish re-enables it, which
                                // blocks repeat code requests for the 120 seconds.
                                mSend.setEnabled(false);
                                UIUtils.centerToast(response.getMsg());

                            }
                        });
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            public void run() {
                                if (!TextUtils.isEmpty(response.getError())) {
                                    UIUtils.centerToast(response.getError());
                                }
                            }
                        });
                    }
                } else {
                    UIUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            UIUtils.centerToast(getString(R.string.web_error));
                        }
                    });
                }
            }
        });

    }

    /**
     * Posts the trimmed phone, the code as typed, the trimmed password passed through DES.md5 and
     * a fixed register_system value of "3". On status "1" it opens LoginActivity, closes this
     * screen and toasts the server message. Otherwise it toasts the server error if non-empty, or
     * the network error string when the response is null.
     */
    private void regist() {

        final OkHttpClientManager.Param params[] = {
                new OkHttpClientManager.Param("phone", mPhoneStr.trim()),
                new OkHttpClientManager.Param("sms_code", mCode.getText().toString()),
                new OkHttpClientManager.Param("password", DES.md5(mPasswordStr.trim())),
                new OkHttpClientManager.Param("register_system", "3")
        };
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final ResponseBean response = new CommonProtocol()
                        .load("https://api.portal.example/api/user_center/register", params);

                if (response != null) {
                    if (response.getStatus().equals("1")) {

                        Intent intent = new Intent(RegistActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();

                        UIUtils.runOnUiThread(new Runnable() {
                            public void run() {
                                UIUtils.toast(response.getMsg());
                            }
                        });
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            public void run() {
                                if (!TextUtils.isEmpty(response.getError())) {
                                    UIUtils.toast(response.getError());
                                }
                            }
                        });
                    }
                } else {
                    UIUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            UIUtils.toast(getString(R.string.web_error));
                        }
                    });
                }
            }
        });
    }

    /**
     * Cancelling the countdown stops further onTick and onFinish calls from updating the send
     * button after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    /**
     * Countdown that drives the send button label; the activity creates it with 120000 ms in total
     * and a tick every 1000 ms.
     */
    private class MyCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends the button reads 重新发送 (resend) and accepts clicks again.
            mSend.setText("重新发送");
            mSend.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 119999 ms left shows as (119)秒 and 999 ms left would
            // show as (0)秒.
            mSend.setText("(" + millisUntilFinished / 1000 + ")秒");
        }
    }
}
