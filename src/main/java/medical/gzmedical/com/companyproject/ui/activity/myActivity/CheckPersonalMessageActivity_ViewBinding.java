/*
 * Finds the back icon, title, patient RecyclerView and right-hand text by id and assigns them to
 * the activity's fields; unbind sets them back to null and drops the target. Each lookup is
 * required, so a missing or wrongly typed view throws during binding.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class CheckPersonalMessageActivity_ViewBinding<T extends CheckPersonalMessageActivity> implements Unbinder {
  protected T target;

  public CheckPersonalMessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mPersonalMessageList = finder.findRequiredViewAsType(source, R.id.rv_PersonalMessageList, "field 'mPersonalMessageList'", RecyclerView.class);
    target.mRightText = finder.findRequiredViewAsType(source, R.id.tv_rightText, "field 'mRightText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind ends by setting target to null, so any later call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mPersonalMessageList = null;
    target.mRightText = null;

    this.target = null;
  }
}
