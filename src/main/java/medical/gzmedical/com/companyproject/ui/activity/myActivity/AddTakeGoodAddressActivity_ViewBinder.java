/*
 * Butter Knife's entry point for this activity; bind delegates all lookups to a new
 * AddTakeGoodAddressActivity_ViewBinding built from the same target, finder and source.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddTakeGoodAddressActivity_ViewBinder implements ViewBinder<AddTakeGoodAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, AddTakeGoodAddressActivity target, Object source) {
    return new AddTakeGoodAddressActivity_ViewBinding<>(target, finder, source);
  }
}
