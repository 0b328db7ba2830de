/*
 * First step of changing the phone number: it shows the current number passed in the phone extra
 * and runs a 60-second resend countdown on the send button. Once a code is accepted, it opens
 * ChangePhoneActivity2. init reads the extra before initSuccessView puts it into the field. send
 * only validates the number and starts the timer, and next compares the typed code with the fixed
 * value 1234.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class ChangePhoneActivity1 extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    EditText mPhoneNum;
    EditText mCode;
    Button mSend;
    Button mNext;
    String mPhoneStr;
    /**
     * Created on the first valid send and reused after that. onDestroy cancels it so its ticks
     * stop changing the button once the screen is gone.
     */
    MyCount mc;
    Intent mIntent;
    @Override
    public void init() {
        mIntent = getIntent();
        mPhoneStr = mIntent.getStringExtra("phone");
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_change_phone1,null);
        ButterKnife.bind(this,view);
        mTitle.setText("验证身份");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mPhoneNum.setText(mPhoneStr);
        // Puts the cursor after the prefilled number.
        mPhoneNum.setSelection(mPhoneNum.length());

        return view;
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSend.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.btn_send:
                send();
                break;
            case R.id.btn_next:
                next();
                break;
        }
    }

    @Override
    public void initData() {

    }

    void next() {
        if(TextUtils.isEmpty(mPhoneNum.getText().toString())) {
            UIUtils.toast("请输入原手机号");
        }else if(TextUtils.isEmpty(mCode.getText().toString())) {
            UIUtils.toast("请输入验证码");
        } else if(!mCode.getText().toString().equals("1234")) {
            UIUtils.toast("验证码错误");
        }else {
            // Opens the second step with request code 3 and then closes this activity.
            startActivityForResult(new Intent(UIUtils.getContext(),ChangePhoneActivity2.class),3);
            finish();
        }
    }

    void send() {
        if(TextUtils.isEmpty(mPhoneNum.getText().toString())) {
            UIUtils.toast("请输入原手机号");
        }else if(!Utils.isMobileNO(mPhoneNum.getText().toString())) {
            UIUtils.toast("请输入正确的手机号");
        }else {
            // One timer is reused, so each valid send restarts a full 60-second count.
            if(mc==null) {
                mc = new MyCount(60000,1000);
            }
            // The button stays disabled until onFinish enables it again.
            mSend.setEnabled(false);
            mc.start();
        }
    }

    @Override
    protected void onDestroy() {
        if(mc!=null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    class MyCount extends CountDownTimer {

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
            // Shows whole seconds left by integer division. For example, 59400 ms left displays
            // (59)秒.
            mSend.setText("("+millisUntilFinished/1000+")"+"秒");
        }
    }

}
