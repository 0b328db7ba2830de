/*
 * Binds eighteen views of a ZZAnalyzeActivity layout into the activity's fields and later clears
 * them. The constructor looks up each view by resource id through the ButterKnife Finder and casts
 * it to the field's type. If a view is absent, the field description string is used in the
 * resulting exception. unbind() nulls every field that the constructor assigned and then drops the
 * target reference. A second unbind() call therefore fails, and it must come after construction.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.MyTextView;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagFlowLayout;

public class ZZAnalyzeActivity_ViewBinding<T extends ZZAnalyzeActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and set to null by unbind(),
   * which is what makes a repeated unbind detectable.
   */
  protected T target;

  /**
   * Each lookup is required, so binding stops at the first missing or mistyped view. Any fields
   * earlier in the list stay assigned.
   */
  public ZZAnalyzeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The back icon comes from the id exist, not from a back-named id, so layout changes must keep
    // that id.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mSymptoms = finder.findRequiredViewAsType(source, R.id.tv_symptoms, "field 'mSymptoms'", TextView.class);
    target.mSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'mSearch'", ImageView.class);
    target.mSelect = finder.findRequiredViewAsType(source, R.id.rl_select, "field 'mSelect'", RelativeLayout.class);
    target.mArrowDown = finder.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'mArrowDown'", ImageView.class);
    target.mArrowUp = finder.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'mArrowUp'", ImageView.class);
    target.mSure = finder.findRequiredViewAsType(source, R.id.btn_sure, "field 'mSure'", Button.class);
    target.mArrowDown2 = finder.findRequiredViewAsType(source, R.id.iv_arrow_down2, "field 'mArrowDown2'", ImageView.class);
    target.mLL1 = finder.findRequiredViewAsType(source, R.id.ll_1, "field 'mLL1'", LinearLayout.class);
    target.rl1 = finder.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = finder.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = finder.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.rl4 = finder.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    target.rl5 = finder.findRequiredViewAsType(source, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
    target.mQuestionMore = finder.findRequiredViewAsType(source, R.id.rl_questionmore, "field 'mQuestionMore'", RelativeLayout.class);
    target.mFlowLayout = finder.findRequiredViewAsType(source, R.id.fl_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mTvQuestion = finder.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", MyTextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the null check and the clearing use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mSymptoms = null;
    target.mSearch = null;
    target.mSelect = null;
    target.mArrowDown = null;
    target.mArrowUp = null;
    target.mSure = null;
    target.mArrowDown2 = null;
    target.mLL1 = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.mQuestionMore = null;
    target.mFlowLayout = null;
    target.mTvQuestion = null;

    // Clearing the target last marks the binding as spent, so a later unbind() throws instead of
    // nulling again.
    this.target = null;
  }
}
