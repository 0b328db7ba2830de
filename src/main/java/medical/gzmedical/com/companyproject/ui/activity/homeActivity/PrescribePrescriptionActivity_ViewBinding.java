/*
 * Binds PrescribePrescriptionActivity's ten views by id and clears them on unbind(). Every lookup
 * is required, so a layout without one of these ids, or with a view of another type, makes binding
 * throw.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class PrescribePrescriptionActivity_ViewBinding<T extends PrescribePrescriptionActivity> implements Unbinder {
  protected T target;

  public PrescribePrescriptionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    // The field names match their ids one to one, so renaming a layout id means updating the
    // field, this line and the null-out below.
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = finder.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.symptom = finder.findRequiredViewAsType(source, R.id.symptom, "field 'symptom'", TextView.class);
    target.rp = finder.findRequiredViewAsType(source, R.id.rp, "field 'rp'", TextView.class);
    // submitBtn is typed as TextView, so any TextView subclass in the layout satisfies it.
    target.submitBtn = finder.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.mTitle = null;
    target.time = null;
    target.name = null;
    target.sex = null;
    target.age = null;
    target.phone = null;
    target.symptom = null;
    target.rp = null;
    target.submitBtn = null;

    // Nulling target last marks the binding as cleared for the guard above.
    this.target = null;
  }
}
