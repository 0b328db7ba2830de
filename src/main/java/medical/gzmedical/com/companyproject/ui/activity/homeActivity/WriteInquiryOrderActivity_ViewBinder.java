/*
 * Implements ButterKnife's ViewBinder for WriteInquiryOrderActivity by creating a
 * WriteInquiryOrderActivity_ViewBinding for the given target and source, returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WriteInquiryOrderActivity_ViewBinder implements ViewBinder<WriteInquiryOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, WriteInquiryOrderActivity target, Object source) {
    return new WriteInquiryOrderActivity_ViewBinding<>(target, finder, source);
  }
}
