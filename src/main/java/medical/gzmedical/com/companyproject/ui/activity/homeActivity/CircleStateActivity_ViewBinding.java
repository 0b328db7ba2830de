/*
 * Assigns CircleStateActivity's back icon and list fields from source by resource id, and sets
 * them back to null on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

// Generated code from Butter Knife. Do not modify!
public class CircleStateActivity_ViewBinding<T extends CircleStateActivity> implements Unbinder {
  protected T target;

  public CircleStateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws when the id is missing or the view is not of the requested class. The quoted name
    // identifies the field.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mMyStateList = finder.findRequiredViewAsType(source, R.id.rv_myStateList, "field 'mMyStateList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once; target is nulled at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mMyStateList = null;

    this.target = null;
  }
}
