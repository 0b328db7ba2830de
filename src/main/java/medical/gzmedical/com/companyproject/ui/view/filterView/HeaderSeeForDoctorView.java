/*
 * Builds a list header holding a radio group of three buttons and eight tappable rows. getView
 * inflates the header, binds its views through ButterKnife, installs listeners and then adds the
 * header to the ListView, so the binding must happen before initListner touches any field. A
 * change of the checked radio button asks the owning SeekForDoctorFragment to reload, with an
 * argument chosen by that button. Tapping a row starts an activity from mActivity.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.JXKSActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MoreDepartmentActivity;
import medical.gzmedical.com.companyproject.ui.fragment.seekForDoctorHospitalFragment.SeekForDoctorFragment;
import medical.gzmedical.com.companyproject.ui.view.AbsHeaderView;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class HeaderSeeForDoctorView extends AbsHeaderView<Object> implements View.OnClickListener {

    Activity mActivity;
    SeekForDoctorFragment mFragment;


    // 快速选择
    RadioButton mAll;
    RadioButton mChineseMedicine;
    RadioButton mWesternMedicine;


    // 科室选择
    RelativeLayout mDermatology;
    RelativeLayout mWK;
    RelativeLayout mPediatric;
    RelativeLayout mOrthopaedics;
    RelativeLayout mStomatology;
    RelativeLayout mOther;
    RelativeLayout mNK;
    RelativeLayout mWGK;

    RadioGroup mSelectLeechcraft;

    /**
     * The activity serves both as the base class context and as the launcher for row taps. The
     * fragment receives the reload requests.
     */
    public HeaderSeeForDoctorView(SeekForDoctorFragment fragment, Activity activity) {
        super(activity);
        mActivity = activity;
        mFragment = fragment;
    }

    @Override
    protected void getView(Object o, ListView listView) {
        // attachToRoot is false because addHeaderView does the attaching; the ListView only
        // supplies layout parameters.
        View inflate = mInflate.inflate(R.layout.headview_seek_for_doctor, listView, false);
        ButterKnife.bind(this, inflate);
        initListner();
        listView.addHeaderView(inflate);
    }

    void initListner() {
        // The three radio buttons also get this click listener, but onClick has no case for their
        // IDs, so their effect comes only from the group listener below.
        mAll.setOnClickListener(this);
        mChineseMedicine.setOnClickListener(this);
        mWesternMedicine.setOnClickListener(this);

        mDermatology.setOnClickListener(this);
        mWK.setOnClickListener(this);
        mPediatric.setOnClickListener(this);
        mOrthopaedics.setOnClickListener(this);
        mStomatology.setOnClickListener(this);
        mOther.setOnClickListener(this);
        mNK.setOnClickListener(this);
        mWGK.setOnClickListener(this);

        mSelectLeechcraft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This fires when the checked button changes, not when the already checked button
                // is tapped again. Each of the three IDs passes its own argument to reLoadServer,
                // and any other ID is ignored.
                switch (checkedId) {
                    case R.id.rbtn_all:
                        mFragment.reLoadServer("");
                        break;
                    case R.id.rbtn_chinese_medicine:
                        mFragment.reLoadServer("1");
                        break;
                    case R.id.rbtn_western_medicine:
                        mFragment.reLoadServer("2");
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // rl_other opens MoreDepartmentActivity and the other seven rows open JXKSActivity. No
        // extras are added, so JXKSActivity receives the same Intent whichever row was tapped. The
        // Intent is built on the UIUtils context but started from mActivity.
        switch (v.getId()) {
            case R.id.rl_dermatology:
                mActivity.startActivity(new Intent(UIUtils.getContext(), JXKSActivity.class));
                break;
            case R.id.rl_wk:
                mActivity.startActivity(new Intent(UIUtils.getContext(), JXKSActivity.class));

                break;
            case R.id.rl_pediatric:
                mActivity.startActivity(new Intent(UIUtils.getContext(), JXKSActivity.class));
                break;
            case R.id.rl_orthopaedics:
                mActivity.startActivity(new Intent(UIUtils.getContext(), JXKSActivity.class));
                break;
            case R.id.rl_stomatology:
                mActivity.startActivity(new Intent(UIUtils.getContext(), JXKSActivity.class));
                break;
            case R.id.rl_other:
                mActivity.startActivity(new Intent(UIUtils.getContext(), MoreDepartmentActivity.class));
                break;
            case R.id.rl_nk:
                mActivity.startActivity(new Intent(UIUtils.getContext(), JXKSActivity.class));

                break;
            case R.id.rl_wgk:
                mActivity.startActivity(new Intent(UIUtils.getContext(), JXKSActivity.class));

                break;
            default:
                break;
        }
    }
}
