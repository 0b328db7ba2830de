/*
 * Looks up the holder's five views by id: the round avatar, name, sex, age and delete icon. unbind
 * clears all five and the target.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;

public class DocumentEditHolder_ViewBinding<T extends DocumentEditHolder> implements Unbinder {
  protected T target;

  public DocumentEditHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The avatar must be a CircleImageView in the layout, or the typed lookup fails with the field
    // name.
    target.mHeadImg = finder.findRequiredViewAsType(source, R.id.civ_headimg, "field 'mHeadImg'", CircleImageView.class);
    target.mUserName = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'mUserName'", TextView.class);
    target.mGerder = finder.findRequiredViewAsType(source, R.id.tv_gerder, "field 'mGerder'", TextView.class);
    target.mAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'mAge'", TextView.class);
    target.mDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDelete'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled once unbind completes, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadImg = null;
    target.mUserName = null;
    target.mGerder = null;
    target.mAge = null;
    target.mDelete = null;

    this.target = null;
  }
}
