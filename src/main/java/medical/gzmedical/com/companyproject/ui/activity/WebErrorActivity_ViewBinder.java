/*
 * ButterKnife entry point for WebErrorActivity: bind builds the binding that fills the target's
 * views and returns it as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebErrorActivity_ViewBinder implements ViewBinder<WebErrorActivity> {
  @Override public Unbinder bind(Finder finder, WebErrorActivity target, Object source) {
    return new WebErrorActivity_ViewBinding<>(target, finder, source);
  }
}
