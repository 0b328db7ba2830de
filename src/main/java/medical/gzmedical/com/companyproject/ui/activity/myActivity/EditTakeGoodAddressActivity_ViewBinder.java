/*
 * Binds an EditTakeGoodAddressActivity by building its EditTakeGoodAddressActivity_ViewBinding,
 * which does every lookup, and returns it for later unbinding.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditTakeGoodAddressActivity_ViewBinder implements ViewBinder<EditTakeGoodAddressActivity> {
  @Override
  public Unbinder bind(final Finder finder, final EditTakeGoodAddressActivity target, Object source) {
    return new EditTakeGoodAddressActivity_ViewBinding<>(target, finder, source);
  }
}
