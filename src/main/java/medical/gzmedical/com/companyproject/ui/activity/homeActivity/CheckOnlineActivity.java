/*
 * Screen built from dialog_check_online with Butter Knife-bound views. Tapping the outer layout,
 * the close icon or the check button finishes the activity. The checkbox shows or hides a layout.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * Implements OnClickListener so that one onClick handles all three clickable views, told apart by
 * id.
 */
public class CheckOnlineActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout mParent;
    ImageView mClose;
    CheckBox mCbCheck;
    LinearLayout mLLCheck;
    Button mBtnCheck;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.dialog_check_online,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mParent.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mBtnCheck.setOnClickListener(this);
        // INVISIBLE keeps the hidden layout's space, so the views around it do not move when the
        // box is toggled.
        mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLLCheck.setVisibility(View.VISIBLE);
                }else {
                    mLLCheck.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The outer layout and the close icon share one branch through case fall-through.
        switch (v.getId()){
            case R.id.rl_parent:
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_check:
                finish();
                break;
        }

    }
}
