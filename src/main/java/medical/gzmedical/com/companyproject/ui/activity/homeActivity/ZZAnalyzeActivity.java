/*
 * Symptom analysis screen. It binds the main layout and separately inflates a popup layout, then
 * fills a tag flow with the labels in mVals. Clicking a tag shows its label. Selecting tags
 * rewrites the summary text, which falls back to a prompt when nothing is selected. One onClick
 * switch handles every registered view. It opens other screens, toggles the tag area between
 * expanded and collapsed, and shows a popup whose dismissal restores the arrow icons.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.Set;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.MyTextView;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.FlowLayout;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagAdapter;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagFlowLayout;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class ZZAnalyzeActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    ImageView mSearch;
    MyTextView mTvQuestion;
    LinearLayout mLL1;
    RelativeLayout rl1;
    RelativeLayout rl2;
    RelativeLayout rl3;
    RelativeLayout rl4;
    RelativeLayout rl5;
    RelativeLayout mSelect;
    RelativeLayout mQuestionMore;
    TagFlowLayout mFlowLayout;
    ImageView mArrowUp;
    ImageView mArrowDown;
    ImageView mArrowDown2;
    TextView mSymptoms;
    Button mSure;
    /**
     * Inflated separately from the bound layout, so ButterKnife never sees the views inside it.
     */
    View popView;
    /**
     * Lives inside popView and is looked up by hand, so it can only be clicked while the popup is
     * showing.
     */
    RelativeLayout mAddSomeone;
    /**
     * Created on the first showPowWin call and reused after that; it is null until then.
     */
    PopupWindow popWin;
    /**
     * Tag positions index this array in both the click and select listeners, so the adapter must
     * be built from this same array.
     */
    String[] mVals = new String[]{
            "出汗过多", "胸口酸痛",
            "发热（体温升高）", "寒战",
            "感觉房间在选择"};

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_zzanalyze, null);
        ButterKnife.bind(this, view);
        // popView and mAddSomeone must exist before initListener registers a click on mAddSomeone.
        popView = View.inflate(UIUtils.getContext(), R.layout.popview_checkselect, null);
        mAddSomeone = (RelativeLayout) popView.findViewById(R.id.rl_addsomeone);
        mTitle.setText("吃太多了");
        mSearch.setVisibility(View.VISIBLE);

        // Colors only the given substring of the question's current text, using the pricered
        // color.
        mTvQuestion.setSpecifiedTextsColor(mTvQuestion.getText().toString(), "吃的太多", getResources().getColor(R.color.pricered));
        return view;
    }

    @Override
    public void initData() {
        // Each tag is a freshly inflated TextView that shows the string at its position.
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) View.inflate(UIUtils.getContext(), R.layout.view_tag_textview2, null);
                view.setText(s);
                return view;
            }
        });
    }

    @Override
    public void initListener() {


        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returning true reports the tag click as handled.
                Toast.makeText(UIUtils.getContext(), mVals[position], Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty selection restores the prompt text. Otherwise the text is cleared and
                // rebuilt, for example a set holding only 1 gives mVals[1] followed by a space.
                // Labels follow the set's iteration order.
                if (selectPosSet.size() == 0) {
                    mSymptoms.setText("是否出现过以下症状");
                } else {
                    mSymptoms.setText("");
                    for (Integer integer : selectPosSet) {
                        mSymptoms.append(mVals[integer] + " ");
                    }

                }
            }
        });
        mBack.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mLL1.setOnClickListener(this);
        mSelect.setOnClickListener(this);
        mAddSomeone.setOnClickListener(this);
        mSure.setOnClickListener(this);
        mArrowDown2.setOnClickListener(this);
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
        rl5.setOnClickListener(this);
        mQuestionMore.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_1:
                startActivity(new Intent(UIUtils.getContext(), IllnessintroduceActivity.class));
                break;
            case R.id.rl_2:
                startActivity(new Intent(UIUtils.getContext(), IllnessintroduceActivity.class));
                break;
            case R.id.rl_3:
                startActivity(new Intent(UIUtils.getContext(), IllnessintroduceActivity.class));
                break;
            case R.id.rl_4:
                startActivity(new Intent(UIUtils.getContext(), IllnessintroduceActivity.class));
                break;
            case R.id.rl_5:
                startActivity(new Intent(UIUtils.getContext(), IllnessintroduceActivity.class));
                break;
            case R.id.rl_questionmore:
                startActivity(new Intent(UIUtils.getContext(), IllnessAboutQuestionActivity.class));
                break;
            case R.id.rl_select:
                // Flips to the up arrow before showing the popup. hidePopWin flips it back when
                // the popup is dismissed.
                mArrowDown.setVisibility(View.GONE);
                mArrowUp.setVisibility(View.VISIBLE);
                showPowWin();
                break;
            case R.id.rl_addsomeone:
                // The view is inside the popup, so popWin already exists here. Dismissing it also
                // runs the dismiss listener, which restores the down arrow.
                popWin.dismiss();
                startActivity(new Intent(UIUtils.getContext(), AddNewDocumentActivity.class));
                break;
            case R.id.exist:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(UIUtils.getContext(), SearchActivity.class));
                break;
            case R.id.ll_1:
                startActivity(new Intent(UIUtils.getContext(), ConsultRecordActivity.class));
                break;
            case R.id.btn_sure:
                // Collapses the tag area. The iv_arrow_down2 case below is the exact inverse.
                mFlowLayout.setVisibility(View.GONE);
                mSure.setVisibility(View.GONE);
                mArrowDown2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_arrow_down2:
                mFlowLayout.setVisibility(View.VISIBLE);
                mSure.setVisibility(View.VISIBLE);
                mArrowDown2.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the popup once with the inherited width and a height of 360 pixels. Every call still
     * reapplies the dismiss listener and the touch settings before showing it.
     */
    void showPowWin(){
        if(popWin == null){
            popWin = new PopupWindow(popView,width,360);
        }
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hidePopWin();
            }
        });
        popWin.setFocusable(true);
        // A background together with focusable and outside-touchable settings lets a touch outside
        // the popup dismiss it, which then fires the dismiss listener.
        popWin.setBackgroundDrawable(new BitmapDrawable());
        popWin.setOutsideTouchable(true);
        // Anchored directly below mSelect, with no horizontal or vertical offset.
        popWin.showAsDropDown(mSelect,0,0);

    }

    /**
     * Undoes the arrow change made in the rl_select case.
     */
    void hidePopWin(){
        mArrowDown.setVisibility(View.VISIBLE);
        mArrowUp.setVisibility(View.GONE);
    }
}
