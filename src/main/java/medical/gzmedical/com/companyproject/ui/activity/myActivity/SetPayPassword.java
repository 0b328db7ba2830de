/*
 * Screen for setting the payment password: the layout is inflated and its widgets bound, the back
 * icon closes the screen, and the commit button checks the two new entries before sending
 * DES.md5Pwd values of the old and new passwords to the server. The request is asynchronous, and a
 * toast is its only result; the screen stays open whether it succeeds or fails.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.DES;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class SetPayPassword extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    EditText mOriginalPassword;
    EditText mNewPassword;
    EditText mRepeatePassword;
    Button mCommit;

    @Override
    protected View initSuccessView() {
        // ButterKnife.bind fills the six widget fields from this inflated view, so they stay null
        // until it has run and nothing may read them before this method returns.
        View view = View.inflate(this, R.layout.activity_set_pay_password, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("设置支付密码");
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new and repeated entries must be equal and exactly six characters each:
                // "123456" typed twice passes, while "12345" or two different six-character values
                // show the format toast.
                if (mNewPassword.getText().toString().equals(mRepeatePassword.getText().toString()) && mNewPassword.getText().toString().length() == 6 && mRepeatePassword.getText().toString().length() == 6) {
                    String original = mOriginalPassword.getText().toString();
                    String newPassword = mNewPassword.getText().toString();
                    // Both entries are trimmed before DES.md5Pwd is applied, so surrounding spaces
                    // never reach the digest.
                    setPayPassword(DES.md5Pwd(original.trim()), DES.md5Pwd(newPassword.trim()));
                } else {
                    UIUtils.toast("请输入正确密码格式");
                }
            }
        });
    }

    /**
     * The two digests are sent as the named parameters old_password and pay_password through
     * CommontNetMethod.upLoad, and the listener shows a fixed toast for each outcome.
     */
    private void setPayPassword(String old_password, String pay_password) {
        CommontNetMethod.upLoad("http://api.clinic-app.example/api/user/set_pay_password", new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("old_password", old_password), new OkHttpClientManager.Param("pay_password", pay_password)}, new SuccessListener() {
            @Override
            public void onSuccess(String message, Object result) {
                UIUtils.toast("设置成功");
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast("设置失败");
            }
        });
    }
}
