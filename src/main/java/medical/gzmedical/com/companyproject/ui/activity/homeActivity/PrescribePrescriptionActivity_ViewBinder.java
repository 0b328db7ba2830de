/*
 * Supplies ButterKnife with the binding for PrescribePrescriptionActivity by building a
 * PrescribePrescriptionActivity_ViewBinding from the target, finder and source.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class PrescribePrescriptionActivity_ViewBinder implements ViewBinder<PrescribePrescriptionActivity> {
  @Override
  public Unbinder bind(Finder finder, PrescribePrescriptionActivity target, Object source) {
    return new PrescribePrescriptionActivity_ViewBinding<>(target, finder, source);
  }
}
