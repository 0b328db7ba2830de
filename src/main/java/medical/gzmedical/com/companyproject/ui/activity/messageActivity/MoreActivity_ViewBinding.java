/*
 * Fills and clears the view fields of a MoreActivity. The constructor resolves each id from source
 * through the finder as a required view of the stated type and stores it straight into the
 * activity's fields. unbind sets each one and the target to null, and throws if called again after
 * that.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  protected T target;

  public MoreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail, with the quoted field name in
    // the error.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mCommonGroupCount = finder.findRequiredViewAsType(source, R.id.tv_commonGroupCount, "field 'mCommonGroupCount'", TextView.class);
    target.mSource = finder.findRequiredViewAsType(source, R.id.tv_source, "field 'mSource'", TextView.class);
    target.mCompany = finder.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompany'", TextView.class);
    target.mPosition = finder.findRequiredViewAsType(source, R.id.tv_position, "field 'mPosition'", TextView.class);
    target.mFriendAddress = finder.findRequiredViewAsType(source, R.id.tv_friendAddress, "field 'mFriendAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Null target means unbind has already run, so it is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mCommonGroupCount = null;
    target.mSource = null;
    target.mCompany = null;
    target.mPosition = null;
    target.mFriendAddress = null;

    // Clearing the target last releases the activity and makes any later unbind throw.
    this.target = null;
  }
}
