/*
 * ButterKnife entry point that creates an AddBankCardActivity_ViewBinding to attach
 * AddBankCardActivity's views from the given source.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddBankCardActivity_ViewBinder implements ViewBinder<AddBankCardActivity> {
  @Override public Unbinder bind(Finder finder, AddBankCardActivity target, Object source) {
    return new AddBankCardActivity_ViewBinding<>(target, finder, source);
  }
}
