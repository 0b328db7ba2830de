/*
 * Lets ButterKnife.bind attach SelectedBankCardActivity's views by creating a
 * SelectedBankCardActivity_ViewBinding, which does the lookups and later clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectedBankCardActivity_ViewBinder implements ViewBinder<SelectedBankCardActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectedBankCardActivity target, Object source) {
    return new SelectedBankCardActivity_ViewBinding<>(target, finder, source);
  }
}
