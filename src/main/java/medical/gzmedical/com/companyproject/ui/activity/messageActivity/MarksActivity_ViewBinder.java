/*
 * Gives ButterKnife a way to bind MarksActivity: each bind call creates a new
 * MarksActivity_ViewBinding that resolves the activity's views from source.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MarksActivity_ViewBinder implements ViewBinder<MarksActivity> {
  @Override
  public Unbinder bind(Finder finder, MarksActivity target, Object source) {
    return new MarksActivity_ViewBinding<>(target, finder, source);
  }
}
