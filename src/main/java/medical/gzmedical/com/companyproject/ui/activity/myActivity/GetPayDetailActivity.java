/*
 * Shows the details of one balance transaction whose id arrives as the "waterId" Intent extra.
 * initSuccessView binds the views and reads that id. initData sets the title and, when the id is
 * non-empty, calls getDatas. getDatas posts the id through CommontNetMethod and on success passes
 * the parsed WaterDetailBean's info to setDatas to fill the fields; a failure shows the error
 * message as a toast.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.WaterDetailBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class GetPayDetailActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mWaterId;
    TextView mNum;
    TextView mPayType;
    TextView mDate;
    TextView mRemarks;
    private String waterId;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_get_pay_detail, null);
        ButterKnife.bind(this, view);
        // The id is read here but used in initData, so this must run first.
        waterId = getIntent().getStringExtra("waterId");
        Log.e("TAG", "" + waterId);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("收支详情");
        // An empty or missing id skips the request and only shows a toast, leaving the fields as
        // the layout defines them.
        if (UIUtils.isNotNullOrEmptyText(waterId)) {
            getDatas();
        } else {
            UIUtils.toast("数据错误");
        }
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

    private void getDatas() {
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("id", waterId)
        };
        CommontNetMethod.getReturnResult("http://api.medical-app.example/api/user_balance/balanceWaterInfo", params, WaterDetailBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object o) {
                WaterDetailBean waterDetailBean = (WaterDetailBean) o;
                // A missing bean or info leaves the screen unchanged and shows no message.
                if (waterDetailBean != null) {
                    if (waterDetailBean.getInfo() != null) {
                        setDatas(waterDetailBean.getInfo());
                    }
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.toast(errorMessage);
            }
        });
    }

    /**
     * Each field keeps the layout text when its value is empty, except the id and the remarks,
     * which fall back to "0" and "无". The amount takes its prefix from the sign: number "50" with
     * sign "1" shows "+50", and any other sign shows "-50". getSign must be non-null whenever
     * number is set.
     */
    private void setDatas(WaterDetailBean.WaterInfo info) {
        if (UIUtils.isNotNullOrEmptyText(info.getPay_id())) {
            mWaterId.setText(info.getPay_id());
        } else {
            mWaterId.setText("0");
        }
        if (UIUtils.isNotNullOrEmptyText(info.getNumber())) {
            if (info.getSign().equals("1")) {
                mNum.setText("+" + info.getNumber());
            } else {
                mNum.setText("-" + info.getNumber());
            }

        }
        if (UIUtils.isNotNullOrEmptyText(info.getPay_type())) {
            mPayType.setText(info.getPay_type());
        }
        if (UIUtils.isNotNullOrEmptyText(info.getCreate_time())) {
            mDate.setText(info.getCreate_time());
        }
        if (UIUtils.isNotNullOrEmptyText(info.getText())) {
            mRemarks.setText(info.getText());
        } else {
            mRemarks.setText("无");
        }
    }
}
