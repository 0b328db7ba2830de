/*
 * Gives ButterKnife a factory for H5ShopActivity: bind builds the binding that fills its view
 * fields.
 */
package medical.gzmedical.com.companyproject.ui.activity.eStoreActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5ShopActivity_ViewBinder implements ViewBinder<H5ShopActivity> {
  @Override public Unbinder bind(Finder finder, H5ShopActivity target, Object source) {
    return new H5ShopActivity_ViewBinding<>(target, finder, source);
  }
}
