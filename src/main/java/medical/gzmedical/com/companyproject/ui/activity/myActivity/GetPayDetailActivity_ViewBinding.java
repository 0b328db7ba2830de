/*
 * Finds the seven views of the transaction detail screen in the source, stores them in the
 * activity's fields, and clears them again on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class GetPayDetailActivity_ViewBinding<T extends GetPayDetailActivity> implements Unbinder {
  protected T target;

  public GetPayDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing or the view has
    // another type.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mWaterId = finder.findRequiredViewAsType(source, R.id.tv_waterId, "field 'mWaterId'", TextView.class);
    target.mNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'mNum'", TextView.class);
    target.mPayType = finder.findRequiredViewAsType(source, R.id.tv_payType, "field 'mPayType'", TextView.class);
    target.mDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mRemarks = finder.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mRemarks'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is cleared at the end of the first; after that, all
    // seven fields read null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mWaterId = null;
    target.mNum = null;
    target.mPayType = null;
    target.mDate = null;
    target.mRemarks = null;

    this.target = null;
  }
}
