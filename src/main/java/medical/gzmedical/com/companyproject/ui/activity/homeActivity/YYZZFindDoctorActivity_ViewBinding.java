/*
 * Fills the seven view fields of YYZZFindDoctorActivity, including the date RecyclerView and the
 * two arrow images, and clears them on unbind. Every field is required. unbind nulls each field
 * and then drops target, so a binding can be unbound only once and the activity must stop using
 * those views afterward.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class YYZZFindDoctorActivity_ViewBinding<T extends YYZZFindDoctorActivity> implements Unbinder {
  protected T target;

  public YYZZFindDoctorActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. If any id is
    // missing from the layout, construction fails with an error that names the field.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", 
        TextView.class);
    target.mMenu = finder.findRequiredViewAsType(source, R.id.iv_menu2, "field 'mMenu'", 
        ImageView.class);
    target.mLv = finder.findRequiredViewAsType(source, R.id.lv_doctor, "field 'mLv'", 
        ListView.class);
    target.mRvDate = finder.findRequiredViewAsType(source, R.id.rv_date, "field 'mRvDate'", 
        RecyclerView.class);
    target.mPrev = finder.findRequiredViewAsType(source, R.id.iv_prev, "field 'mPrev'", 
        ImageView.class);
    target.mNext = finder.findRequiredViewAsType(source, R.id.iv_next, "field 'mNext'", 
        ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws when unbind has already run, since target was set to null then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mMenu = null;
    target.mLv = null;
    target.mRvDate = null;
    target.mPrev = null;
    target.mNext = null;

    this.target = null;
  }
}
