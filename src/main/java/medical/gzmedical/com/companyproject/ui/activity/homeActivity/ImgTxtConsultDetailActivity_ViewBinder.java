/*
 * Implements ButterKnife's ViewBinder for ImgTxtConsultDetailActivity; bind returns a new binding
 * that performs all five view lookups.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImgTxtConsultDetailActivity_ViewBinder implements ViewBinder<ImgTxtConsultDetailActivity> {
  @Override public Unbinder bind(Finder finder, ImgTxtConsultDetailActivity target, Object source) {
    return new ImgTxtConsultDetailActivity_ViewBinding<>(target, finder, source);
  }
}
