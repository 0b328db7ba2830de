/*
 * Butter Knife binder for CartActivity; each bind call creates a CartActivity_ViewBinding, which
 * does the lookups and is returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CartActivity_ViewBinder implements ViewBinder<CartActivity> {
  @Override public Unbinder bind(final Finder finder, final CartActivity target, Object source) {
    return new CartActivity_ViewBinding<>(target, finder, source);
  }
}
