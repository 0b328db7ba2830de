package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to bind MoreDepartmentActivity; each call creates a new binding.
 */
public final class MoreDepartmentActivity_ViewBinder implements ViewBinder<MoreDepartmentActivity> {
  @Override public Unbinder bind(Finder finder, MoreDepartmentActivity target, Object source) {
    return new MoreDepartmentActivity_ViewBinding<>(target, finder, source);
  }
}
