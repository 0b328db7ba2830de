/*
 * Lets ButterKnife bind RecordCommunityDataActivity: bind creates a
 * RecordCommunityDataActivity_ViewBinding, which fills the activity's view fields from source and
 * is returned as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordCommunityDataActivity_ViewBinder implements ViewBinder<RecordCommunityDataActivity> {
  @Override
  public Unbinder bind(Finder finder, RecordCommunityDataActivity target, Object source) {
    return new RecordCommunityDataActivity_ViewBinding<>(target, finder, source);
  }
}
