/*
 * Builds the binding for FindHospital_Doctor_Activity by handing the target, finder and source to
 * FindHospital_Doctor_Activity_ViewBinding, whose constructor fills the view fields.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindHospital_Doctor_Activity_ViewBinder implements ViewBinder<FindHospital_Doctor_Activity> {
  @Override
  public Unbinder bind(Finder finder, FindHospital_Doctor_Activity target, Object source) {
    return new FindHospital_Doctor_Activity_ViewBinding<>(target, finder, source);
  }
}
