/*
 * A change-password form that checks three text fields and submits the old and new values in
 * transformed form. On a submit click, onClick reads the fields into string fields and runs the
 * checks in order; the first check that fails shows a toast and stops. When all pass, modify
 * builds the request parameters on the calling thread and loads the response on a pooled thread.
 * Each result is reported as a toast on the UI thread, and a non-null message counts as success.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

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
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {
    ImageView mBack;
    TextView mTitle;
    EditText mOldPassword;
    EditText mNewPassword;
    EditText mNewPasswordAgain;
    Button mSubmit;
    /**
     * Snapshots taken on each submit click; modify reads them when it builds the parameters,
     * before the background task starts.
     */
    String mOldPasswordStr,
            mNewPasswordStr,
            mNewPasswordAgainStr;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_modifypassword, null);
        ButterKnife.bind(this, view);
        mTitle.setText("修改密码");
        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.btn_submit:
                mOldPasswordStr = mOldPassword.getText().toString();
                mNewPasswordStr = mNewPassword.getText().toString();
                mNewPasswordAgainStr = mNewPasswordAgain.getText().toString();
                // Checks run in order: old password, new password and repeat must each be
                // non-empty, then the new one must be at least 6 characters, then the two new
                // entries must match.
                if (TextUtils.isEmpty(mOldPasswordStr)) {
                    UIUtils.toast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(mNewPasswordStr)) {
                    UIUtils.toast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(mNewPasswordAgainStr)) {
                    UIUtils.toast("请输入重复新密码");
                    return;
                }
                // Only the new password's length is checked: "abcde" (5) is rejected and "abcdef"
                // (6) passes.
                if (mNewPasswordStr.length() < 6) {
                    UIUtils.toast("新密码长度少于6位");
                    return;
                }
                if (!mNewPasswordStr.equals(mNewPasswordAgainStr)) {
                    UIUtils.toast("两次密码不一致");
                    return;
                }
                modify();
                break;

        }
    }

    private void modify() {
        // Both passwords are passed through DES.md5 before they are sent, along with the stored
        // user id.
        final OkHttpClientManager.Param params[] = {
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("old_password", DES.md5(mOldPasswordStr)),
                new OkHttpClientManager.Param("new_password", DES.md5(mNewPasswordAgainStr))
        };
        // The load runs on a pooled thread, so each toast below is posted back to the UI thread.
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                CommonProtocol protocol = new CommonProtocol();
                final ResponseBean response = protocol.load("http://api.medapp.example/api/user/update_password", params);
                if (response != null) {
                    // A non-null message counts as success: the message is shown and the screen is
                    // finished.
                    if (response.getMsg() != null) {
                        //修改成功， finish
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(response.getMsg());
                            }
                        });
                        finish();
                    } else {
                        //修改失败
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Failures show the server's error text only when it is non-empty.
                                if (!TextUtils.isEmpty(response.getError()))
                                    UIUtils.toast(response.getError());
                            }
                        });
                    }
                } else {
                    // A null response is reported as a network error.
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast("网络错误");
                        }
                    });
                }
            }
        });
    }
}
