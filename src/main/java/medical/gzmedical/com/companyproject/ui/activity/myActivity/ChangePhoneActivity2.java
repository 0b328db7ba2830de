/*
 * Second step of changing the phone number: it checks the typed number, then sends it with the
 * stored user_id on a pooled background thread. When the server confirms, it closes with result
 * code 2. Toasts for every outcome are posted back to the UI thread, because the request itself
 * runs off it.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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

public class ChangePhoneActivity2 extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    EditText mPhoneNum;
    Button mSave;

    @Override
    protected View initSuccessView() {

        View view = View.inflate(UIUtils.getContext(), R.layout.activity_change_phone2,null);
        ButterKnife.bind(this,view);
        mTitle.setText("手机号");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
       switch (view.getId()) {
           case R.id.exist:
               finish();
               break;
           case R.id.btn_save2:
               // Empty text is checked first, then the mobile format via Utils.isMobileNO. Only a
               // number that passes both checks reaches save.
               if(TextUtils.isEmpty(mPhoneNum.getText().toString())) {
                   UIUtils.toast("请输入手机号");
               }else if(!Utils.isMobileNO(mPhoneNum.getText().toString())) {
                   UIUtils.toast("请输入正确的手机号");
               } else {
                   save();
               }

               break;
       }
    }

    void save() {
        // The params are built on the click thread, so the number sent is the one in the field at
        // the moment of the click.
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("phone", mPhoneNum.getText().toString())
        };
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // Blocking load on the pool thread. A null response is reported below as a network
                // error.
                final ResponseBean response = new CommonProtocol().load("http://api.medshop.example/api/user/info_action", params);


                if (response != null) {
                    // Success is recognised only when msg equals the fixed success text. Any other
                    // msg, including null, shows the response's error field instead.
                    if (response.getMsg() != null && response.getMsg().equals("修改成功")) {
                        // The result carries the activity's own starting intent with code 2, and
                        // the typed number is added under the extra key truename.
                        Intent intent = getIntent();
                        setResult(2,intent);
                        intent.putExtra("truename",mPhoneNum.getText().toString());
                        finish();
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
                                UIUtils.toast(response.getError());
                            }
                        });
                    }
                } else {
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

    @Override
    public void initData() {

    }
}
