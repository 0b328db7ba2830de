/*
 * Edits the user's real name. init reads the current value from the launching intent, and
 * initSuccessView shows it in the text field with the cursor at the end. The save button checks
 * the input before calling save. save sends the request on a pool thread; on status "1" it sets
 * result code 2, puts the new name in the intent and finishes. The message for each outcome is
 * shown through UIUtils.runOnUiThread.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.Intent;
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
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class NameActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    EditText mName;
    Button mSave;

    String mNameStr;
    Intent mIntent;

    @Override
    public void init() {

        // The intent is kept so that save can return the new name in the same intent as the
        // result.
        mIntent = getIntent();
        mNameStr = mIntent.getStringExtra("truename");
    }

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_name, null);
        ButterKnife.bind(this, view);

        mName.setText(mNameStr);
        // Puts the cursor after the existing text. This needs the "truename" extra to be present
        // in the intent.
        mName.setSelection(mNameStr.length());
        mTitle.setText("姓名");

        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        mBack.setOnClickListener(this);
        mSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:

                finish();
                break;
            case R.id.btn_name_save:
                // The checks run in order: empty input, then fewer than two characters, then
                // network availability. Only input that passes all three reaches save. Example: a
                // one-character name shows the length message.
                if (TextUtils.isEmpty(mName.getText().toString())) {

                    UIUtils.toast("请填写姓名");
                } else if(mName.getText().toString().length() < 2){
                    UIUtils.toast("姓名长度至少大于等于两个字");
                }else {
                    if(Utils.isNetworkAvailable()){

                        save();
                    }else {
                        UIUtils.toast(getString(R.string.web_error));
                    }
                }
                break;
        }

    }

    void save() {
        // The parameters are built on the calling thread, so the text field is read before the
        // work moves to the pool.
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("truename", mName.getText().toString())
        };

        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {

                CommonProtocol protocol = new CommonProtocol();
                final ResponseBean responseBean = protocol.load("http://backend.example/api/user/info_action", params);

                // A null response is reported as a network error. Otherwise status "1" counts as
                // success, and any other status shows the server's error text.
                if (responseBean != null) {

                    if (responseBean.getStatus().equals("1")) {
                        // Result code 2 tells the caller the name changed; the intent carries the
                        // new value under "truename".
                        setResult(2, mIntent);
                        mIntent.putExtra("truename", mName.getText().toString());
                        finish();

                        // The toast is posted through runOnUiThread because this code runs on a
                        // pool thread.
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(responseBean.getMsg());
                            }
                        });
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(responseBean.getError());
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
