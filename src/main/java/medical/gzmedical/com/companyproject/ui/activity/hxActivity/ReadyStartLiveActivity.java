/*
 * Collects a title and description for a new live broadcast and checks that neither is blank. It
 * then posts them with the stored IM user id to the live-create endpoint. A loading dialog covers
 * the request. A response carrying data opens StartLiveActivity with the returned channel and
 * closes this screen; an empty response or a failure shows a centered toast and keeps the form
 * open.
 */
package medical.gzmedical.com.companyproject.ui.activity.hxActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.CreateLiveInfoResponse;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class ReadyStartLiveActivity extends Activity implements View.OnClickListener {

    private TextView mTvStartLive;

    private EditText mEdLiveName, mEdLiveDes;

    private String mLiveName;
    private String mLiveDes;

    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_ready);
        mEdLiveName = findViewById(R.id.ed_live_name);
        mEdLiveDes = findViewById(R.id.ed_live_des);

        mTvStartLive = findViewById(R.id.tv_start_live);
        mTvStartLive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_live:
                // Both fields are trimmed, so input of only whitespace counts as empty. The name
                // is checked first, so only the first missing field gets a toast.
                mLiveName = mEdLiveName.getText().toString().trim();
                mLiveDes = mEdLiveDes.getText().toString().trim();
                if (TextUtils.isEmpty(mLiveName)) {
                    Toast.makeText(this, "请输入直播昵称", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(mLiveDes)) {
                    Toast.makeText(this, "请输入直播描述", Toast.LENGTH_LONG).show();
                    return;
                }
                createLiveInfo();
                break;
        }
    }

    private void createLiveInfo() {
        // The first call creates the dialog through DialogUtil.showLoading. Later calls, for
        // example after a failed attempt, reuse that same instance with show().
        if (dialog == null) {
            dialog = DialogUtil.showLoading(ReadyStartLiveActivity.this);
        } else {
            dialog.show();
        }
        // Sends title, desc and im_number. The last value is read through Utils.getValue under the
        // "im_user" key, not from the form.
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("title", mLiveName), new OkHttpClientManager.Param("desc", mLiveDes), new OkHttpClientManager.Param("im_number", Utils.getValue("im_user"))};
        CommontNetMethod.getReturnResult("https://api.medical.example/api/live/create", params, CreateLiveInfoResponse.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object o) {
                LogUtils.e("创建直播：" + result);

                // The result is parsed into CreateLiveInfoResponse and arrives here as o. A null
                // body or a null data field both count as a failed creation.
                CreateLiveInfoResponse createLiveInfoResponse = (CreateLiveInfoResponse) o;
                if (createLiveInfoResponse != null && createLiveInfoResponse.getData() != null) {
                    CreateLiveInfoResponse.CreateLiveBean liveBean = createLiveInfoResponse.getData();
                    // Only the channel is forwarded. The title and description entered here are
                    // not passed to StartLiveActivity.
                    startActivity(new Intent(getApplication(), StartLiveActivity.class).putExtra("channel", liveBean.getChannel()));
                    ReadyStartLiveActivity.this.finish();//关闭当前页面
                } else {
                    UIUtils.centerToast("创建直播失败请重试");
                }
                // Reached in both branches, so the loading dialog closes whether or not creation
                // succeeded.
                dialog.dismiss();
            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.centerToast(errorMessage);
                dialog.dismiss();
            }
        });
    }
}
