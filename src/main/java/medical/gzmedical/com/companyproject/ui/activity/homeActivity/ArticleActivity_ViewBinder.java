/*
 * Creates the ArticleActivity binding, which assigns its two views at once, and returns it as the
 * Unbinder that clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticleActivity_ViewBinder implements ViewBinder<ArticleActivity> {
  @Override public Unbinder bind(Finder finder, ArticleActivity target, Object source) {
    return new ArticleActivity_ViewBinding<>(target, finder, source);
  }
}
