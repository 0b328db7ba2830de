/*
 * Gives ButterKnife a factory for BookingRegisterActivity_ViewBinding, which sets the activity's
 * eight view fields from the given source.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookingRegisterActivity_ViewBinder implements ViewBinder<BookingRegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, BookingRegisterActivity target, Object source) {
    return new BookingRegisterActivity_ViewBinding<>(target, finder, source);
  }
}
