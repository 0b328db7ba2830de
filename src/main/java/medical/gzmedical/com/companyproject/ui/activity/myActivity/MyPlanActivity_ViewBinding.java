/*
 * Fills MyPlanActivity's back button, title and plan list fields by looking up views by id in the
 * bound source. Each lookup requires the view to exist with the given type. unbind sets the fields
 * to null again.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class MyPlanActivity_ViewBinding<T extends MyPlanActivity> implements Unbinder {
  protected T target;

  public MyPlanActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mMyPlanList = finder.findRequiredViewAsType(source, R.id.xrv_myPlanList, "field 'mMyPlanList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mMyPlanList = null;

    this.target = null;
  }
}
