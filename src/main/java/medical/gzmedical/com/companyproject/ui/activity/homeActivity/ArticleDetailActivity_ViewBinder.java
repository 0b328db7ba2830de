/*
 * Creates the ArticleDetailActivity binding, which assigns its twelve views at once, and returns
 * it as the Unbinder that clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticleDetailActivity_ViewBinder implements ViewBinder<ArticleDetailActivity> {
  @Override public Unbinder bind(Finder finder, ArticleDetailActivity target, Object source) {
    return new ArticleDetailActivity_ViewBinding<>(target, finder, source);
  }
}
