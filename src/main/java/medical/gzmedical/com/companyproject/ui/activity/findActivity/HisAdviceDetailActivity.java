/*
 * Shows one advice entry, chosen by the "id" extra of the starting intent. initSuccessView binds
 * the layout, then asks HisAdviceImplDao.getDetail for that id and passes a callback constructed
 * with this activity. The getters expose the bound content and title views; initData and
 * initListener do nothing.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.user.HisAdviceImplDao;
import medical.gzmedical.com.companyproject.listener.user.HisAdviceDetailInitCallback;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;

/**
 * 医嘱详情查看界面
 */
public class HisAdviceDetailActivity extends BaseActivity {

    TextView mAdviceContent;

    TextView mTitle;

    private String id;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_doctors_advice_detail, null);
        // Binding happens before the request, so the views already exist when the callback runs.
        ButterKnife.bind(this, view);
        id = getIntent().getStringExtra("id");
        //初始化内容
        HisAdviceDetailInitCallback initCallback = new HisAdviceDetailInitCallback(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        HisAdviceImplDao.getDetail(params, initCallback);
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public TextView getmAdviceContent() {
        return mAdviceContent;
    }

    public TextView getmTitle() {
        return mTitle;
    }
}
