/*
 * Gives ButterKnife a SuggestionFeedBackActivity_ViewBinding for the target and source view; that
 * object does the widget lookups and is returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuggestionFeedBackActivity_ViewBinder implements ViewBinder<SuggestionFeedBackActivity> {
  @Override public Unbinder bind(Finder finder, SuggestionFeedBackActivity target, Object source) {
    return new SuggestionFeedBackActivity_ViewBinding<>(target, finder, source);
  }
}
