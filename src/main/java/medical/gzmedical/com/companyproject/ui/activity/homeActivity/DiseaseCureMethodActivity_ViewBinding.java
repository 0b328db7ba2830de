/*
 * Fills six fields of a DiseaseCureMethodActivity from the given source: back, title, share, like,
 * the "+1" text and the count text. unbind nulls all six fields and then the held activity
 * reference, so a second call throws instead of clearing twice.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class DiseaseCureMethodActivity_ViewBinding<T extends DiseaseCureMethodActivity> implements Unbinder {
  protected T target;

  public DiseaseCureMethodActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mShare = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'mShare'", ImageView.class);
    target.mPraise = finder.findRequiredViewAsType(source, R.id.iv_praise, "field 'mPraise'", ImageView.class);
    // The floating "+1" text view has the id tv_one but is stored in the field mAdd.
    target.mAdd = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'mAdd'", TextView.class);
    target.mPraiseNum = finder.findRequiredViewAsType(source, R.id.tv_praisenum, "field 'mPraiseNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null only at the end of the first unbind, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mShare = null;
    target.mPraise = null;
    target.mAdd = null;
    target.mPraiseNum = null;

    this.target = null;
  }
}
