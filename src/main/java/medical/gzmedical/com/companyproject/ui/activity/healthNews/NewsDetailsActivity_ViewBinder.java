/*
 * Lets ButterKnife bind a NewsDetailsActivity: bind creates a NewsDetailsActivity_ViewBinding,
 * which does the view lookups and can undo them.
 */
package medical.gzmedical.com.companyproject.ui.activity.healthNews;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDetailsActivity_ViewBinder implements ViewBinder<NewsDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsDetailsActivity target, Object source) {
    return new NewsDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
