/*
 * Shows a consultation record screen with a hard-coded title. It keeps the soft keyboard hidden
 * when the window opens. The calculagraph button shows and hides a tip button. initSuccessView
 * inflates and binds the views. initListener then attaches the handlers, and it needs those bound
 * fields. The only state between taps is isShowing, which tracks whether the tip is visible.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class ConsultRecordActivity extends BaseActivity {

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.btn_time_tip)
    Button mTimeTip;
    @BindView(R.id.btn_calculagraph)
    Button mCalculagraph;

    /**
     * Tracks the tip's visibility as set by this screen, and is the only state between taps; false
     * means the next tap will show mTimeTip.
     */
    boolean isShowing=false;

    @Override
    protected View initSuccessView() {
        View view= View.inflate(UIUtils.getContext(), R.layout.activity_consultrecord,null);
        ButterKnife.bind(this,view);

        // The title is fixed text, not read from the intent or any data.
        mTopTitle.setText("张三医生");

        //键盘配置,默认隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCalculagraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle runs like this: the first tap makes the tip VISIBLE and sets
                // isShowing true, and the second sets it GONE and false. GONE also frees the tip's
                // layout space.
                if (!isShowing) {
                    mTimeTip.setVisibility(View.VISIBLE);
                    isShowing=true;
                }else {
                    mTimeTip.setVisibility(View.GONE);
                    isShowing=false;
                }
            }
        });
    }
}
