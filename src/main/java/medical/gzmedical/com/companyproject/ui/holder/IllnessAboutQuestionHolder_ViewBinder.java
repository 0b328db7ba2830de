/*
 * ButterKnife entry point for IllnessAboutQuestionHolder: bind builds the binding that fills the
 * holder's views and returns it as the Unbinder that clears them.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IllnessAboutQuestionHolder_ViewBinder implements ViewBinder<IllnessAboutQuestionHolder> {
  @Override public Unbinder bind(Finder finder, IllnessAboutQuestionHolder target, Object source) {
    return new IllnessAboutQuestionHolder_ViewBinding<>(target, finder, source);
  }
}
