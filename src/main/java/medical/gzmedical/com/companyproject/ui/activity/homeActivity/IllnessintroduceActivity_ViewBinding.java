/*
 * Finds nine views in IllnessintroduceActivity's layout by resource id and stores them in the
 * activity's fields, then clears them again on unbind. The constructor does every lookup up front
 * through findRequiredViewAsType. A missing id or a view of the wrong class therefore fails at
 * bind time rather than at first use. Each binding may be unbound only once, and unbind nulls
 * every field it set.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class IllnessintroduceActivity_ViewBinding<T extends IllnessintroduceActivity> implements Unbinder {
  protected T target;

  public IllnessintroduceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'mSearch'", ImageView.class);
    target.mIllness = finder.findRequiredViewAsType(source, R.id.ll_illness, "field 'mIllness'", LinearLayout.class);
    target.mQuestionMore = finder.findRequiredViewAsType(source, R.id.rl_questionmore, "field 'mQuestionMore'", RelativeLayout.class);
    target.mLL1 = finder.findRequiredViewAsType(source, R.id.ll_1, "field 'mLL1'", LinearLayout.class);
    target.mLL2 = finder.findRequiredViewAsType(source, R.id.ll_2, "field 'mLL2'", LinearLayout.class);
    target.mBk1 = finder.findRequiredViewAsType(source, R.id.rl_bk1, "field 'mBk1'", RelativeLayout.class);
    target.mBk2 = finder.findRequiredViewAsType(source, R.id.rl_bk2, "field 'mBk2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must not clear the same
    // binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mSearch = null;
    target.mIllness = null;
    target.mQuestionMore = null;
    target.mLL1 = null;
    target.mLL2 = null;
    target.mBk1 = null;
    target.mBk2 = null;

    // Dropping target last is what makes the null check above trip on any later call.
    this.target = null;
  }
}
