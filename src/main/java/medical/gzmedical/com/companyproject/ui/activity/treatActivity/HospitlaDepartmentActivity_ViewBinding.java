package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

/**
 * <p>The type Hospitla department activity view binding.</p>
 *
 * @param <T> the type parameter
 */
public class HospitlaDepartmentActivity_ViewBinding<T extends HospitlaDepartmentActivity> implements Unbinder {
  /**
     * The Target.
     */
    protected T target;

  /**
     * Instantiates a new Hospitla department activity view binding.
     *
     * @param target  the target
     * @param finder  the finder
     * @param source  the source
     */
    public HospitlaDepartmentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw at bind time if an id is missing or the view has another type.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mDepartmentList = finder.findRequiredViewAsType(source, R.id.xrv_departmentList, "field 'mDepartmentList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views held by the activity.
    target.mBack = null;
    target.mTitle = null;
    target.mDepartmentList = null;

    this.target = null;
  }
}
