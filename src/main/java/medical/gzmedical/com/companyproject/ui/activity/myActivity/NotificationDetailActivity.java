/*
 * Shows one notification message. The id is read from the launching Intent while the view is
 * inflated. initData sets the header title and starts an asynchronous request for that message,
 * and the success callback writes its title, content and send time into the bound TextViews.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.MessageDetailBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class NotificationDetailActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mTime;
    TextView mNotiTitle;
    TextView mContent;

    private String notificationId;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_notification_detail,null);
        ButterKnife.bind(this,view);
        // The extra is read under the key "notifictaionId", so launchers must use exactly that
        // key; a missing extra leaves notificationId null.
        notificationId = getIntent().getStringExtra("notifictaionId");
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("通知消息");
        getData();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData() {
        CommontNetMethod.getReturnResult("http://api.medical-app.example/api/user/message_info", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id",Utils.getValue("user_id")),
                new OkHttpClientManager.Param("id",notificationId)
        },MessageDetailBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String res, Object extra) {
                // extra is cast to MessageDetailBean, the class passed to getReturnResult. A null
                // bean or message leaves the fields empty and shows no toast.
                MessageDetailBean bean = (MessageDetailBean) extra;
                if(bean != null && bean.getMessage() != null){
                    setData(bean.getMessage());
                }
            }

            @Override
            public void onFailed(String error) {
                // Failures show the error text from the network helper as a centered toast.
                UIUtils.centerToast(error);
            }
        });
    }

    private void setData(MessageDetailBean.MessageObj m) {
        // Concatenating with an empty string turns each field into text, whatever its type, before
        // it reaches setText.
        mNotiTitle.setText(""+m.getSend_title());
        mContent.setText(""+m.getSend_content());
        mTime.setText(""+m.getSend_time());
    }
}
