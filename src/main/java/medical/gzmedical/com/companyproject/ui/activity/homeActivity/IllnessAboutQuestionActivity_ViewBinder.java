/*
 * Entry point ButterKnife uses for IllnessAboutQuestionActivity: bind builds the binding that
 * fills its four view fields and returns it as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IllnessAboutQuestionActivity_ViewBinder implements ViewBinder<IllnessAboutQuestionActivity> {
  @Override
  public Unbinder bind(Finder finder, IllnessAboutQuestionActivity target, Object source) {
    return new IllnessAboutQuestionActivity_ViewBinding<>(target, finder, source);
  }
}
