/*
 * Fills HisAdviceActivity's title and list fields from the inflated layout by id, and nulls them
 * again on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class HisAdviceActivity_ViewBinding<T extends HisAdviceActivity> implements Unbinder {
  protected T target;

  public HisAdviceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mDoctorsAdviseList = finder.findRequiredViewAsType(source, R.id.xrv_doctorsAdviseList, "field 'mDoctorsAdviseList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mDoctorsAdviseList = null;

    this.target = null;
  }
}
