/*
 * Acts as a hub for one disease: it sets a fixed title, shows the search icon and registers itself
 * as click listener on eight views. onClick then starts a screen for each. The two ll_ rows both
 * open ConsultRecordActivity and the two rl_bk blocks both open DiseaseCureMethodActivity. No
 * extras are passed, so the started screen gets no hint of which of the pair was tapped.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 疾病介绍
 */
public class IllnessintroduceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 可点击
     */
    ImageView mBack;
    TextView mTitle;

    /**
     * 查询
     */
    ImageView mSearch;

    /**
     * 疾病介绍
     */
    LinearLayout mIllness;

    /**
     * 相关问题
     */
    RelativeLayout mQuestionMore;
    LinearLayout mLL1;
    LinearLayout mLL2;
    RelativeLayout mBk1;
    RelativeLayout mBk2;

    @Override
    public View initSuccessView() {
        //初始化视图
        View v = View.inflate(UIUtils.getContext(), R.layout.activity_illnessintroduce, null);
        ButterKnife.bind(this, v);
        //赋值
        mTitle.setText("吃太多了");
        mSearch.setVisibility(View.VISIBLE);
        return v;
    }

    @Override
    public void initListener() {
        //点击事件
        mBack.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mIllness.setOnClickListener(this);
        mQuestionMore.setOnClickListener(this);
        mLL1.setOnClickListener(this);
        mLL2.setOnClickListener(this);
        mBk1.setOnClickListener(this);
        mBk2.setOnClickListener(this);
    }

    /**
     * Nothing is loaded here; only the title is set in code.
     */
    @Override
    public void initData() {

    }

    /**
     * 点击事件的响应
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Each case except exist starts a new activity through UIUtils.getContext() rather than
        // this activity; exist only finishes the screen.
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(UIUtils.getContext(), SearchActivity.class));
                break;
            // ll_illness opens the detail screen and rl_questionmore the question list, both
            // classes in this same package.
            case R.id.ll_illness:
                startActivity(new Intent(UIUtils.getContext(), IllnessIntroduceDetailActivity.class));
                break;
            case R.id.rl_questionmore:
                startActivity(new Intent(UIUtils.getContext(), IllnessAboutQuestionActivity.class));
                break;
            case R.id.ll_1:
                startActivity(new Intent(UIUtils.getContext(), ConsultRecordActivity.class));
                break;
            case R.id.ll_2:
                startActivity(new Intent(UIUtils.getContext(), ConsultRecordActivity.class));
                break;
            case R.id.rl_bk1:
                startActivity(new Intent(UIUtils.getContext(), DiseaseCureMethodActivity.class));
                break;
            case R.id.rl_bk2:
                startActivity(new Intent(UIUtils.getContext(), DiseaseCureMethodActivity.class));
                break;
        }
    }
}
