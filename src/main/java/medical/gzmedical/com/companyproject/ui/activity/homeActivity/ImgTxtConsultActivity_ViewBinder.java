/*
 * Implements ButterKnife's ViewBinder for ImgTxtConsultActivity by passing the finder, target and
 * source to a new binding that performs the lookups.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImgTxtConsultActivity_ViewBinder implements ViewBinder<ImgTxtConsultActivity> {
  @Override public Unbinder bind(Finder finder, ImgTxtConsultActivity target, Object source) {
    return new ImgTxtConsultActivity_ViewBinding<>(target, finder, source);
  }
}
