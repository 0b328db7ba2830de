/*
 * Shows a menu screen where each entry closes it, opens another screen or shows a short toast. A
 * single onClick switch on the view id handles all of them. initSuccessView inflates and binds the
 * views and keeps the soft keyboard hidden. initListener then makes this activity the listener of
 * every bound view, so binding has to come first.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class MenuActivity extends BaseActivity implements View.OnClickListener {

    TextView mTvSearch;
    Button mYSZD;
    Button mSeekForDoctor;
    ImageView mOnline;
    ImageView mDianHua;
    ImageView mPrebook;
    TextView mHome;
    TextView mKnownledge;
    FrameLayout mDismiss;
    FrameLayout mDismiss2;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.dialog_menu, null);
        ButterKnife.bind(this, view);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    @Override
    public void initListener() {
        mTvSearch.setOnClickListener(this);
        mYSZD.setOnClickListener(this);
        mSeekForDoctor.setOnClickListener(this);
        mOnline.setOnClickListener(this);
        mDianHua.setOnClickListener(this);
        mPrebook.setOnClickListener(this);
        mHome.setOnClickListener(this);
        mKnownledge.setOnClickListener(this);
        mDismiss.setOnClickListener(this);
        mDismiss2.setOnClickListener(this);
    }

    /**
     * Nothing to load; the menu is built from the layout alone.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Each view given this listener has a case below; any other id falls through the switch
        // and does nothing.
        switch(v.getId()){
            case R.id.tv_search:
                finish();
                break;
            case R.id.btn_yszd:
                UIUtils.toast("医社直达");
                break;
            // Finishing after startActivity replaces the menu with the doctor search, so Back from
            // there does not return to the menu.
            case R.id.btn_seekForDoctor:
                startActivity(new Intent(UIUtils.getContext(), SeekForDoctorActivity.class));
                finish();
                break;
            // These entries only show their label as a toast and leave the menu open.
            case R.id.iv_consultOnline:
                UIUtils.toast("在线咨询");
                break;
            case R.id.iv_consultDianhua:
                UIUtils.toast("电话咨询");
                break;
            case R.id.iv_prebook:
                UIUtils.toast("预约转诊");
                break;
            // Hands off to toShoppingHome, inherited from BaseActivity; this case itself does not
            // finish the menu.
            case R.id.tv_home:
                toShoppingHome();
                break;
            case R.id.tv_knowledge:
                UIUtils.toast("健康知识");
                break;
            // Both dismiss frames close the menu the same way the search text does.
            case R.id.fl_dismiss:
                finish();
                break;
            case R.id.fl_dismiss2:
                finish();
                break;
        }
    }

}
