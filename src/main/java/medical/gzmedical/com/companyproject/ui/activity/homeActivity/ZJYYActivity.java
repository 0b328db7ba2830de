/*
 * Screen with a fixed title and a back button. It binds four views in initSuccessView, sets the
 * title in initData, and in initListener gives only the back button a click handler, which
 * finishes the activity. The two selector rows are bound but get no listeners here.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class ZJYYActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    RelativeLayout mSelectAddress;
    RelativeLayout mSelectTime;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_zjyy, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // mTitle is set here, so this relies on the binding done in initSuccessView.
        mTitle.setText("诊间预约");

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered, so only its id can reach this switch.
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            default:
                break;
        }
    }
}
