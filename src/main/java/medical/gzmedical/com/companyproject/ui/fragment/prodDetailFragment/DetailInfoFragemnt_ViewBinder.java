/*
 * Lets ButterKnife bind a DetailInfoFragemnt by creating a DetailInfoFragemnt_ViewBinding that
 * finds its views through the finder.
 */
package medical.gzmedical.com.companyproject.ui.fragment.prodDetailFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailInfoFragemnt_ViewBinder implements ViewBinder<DetailInfoFragemnt> {
  @Override public Unbinder bind(Finder finder, DetailInfoFragemnt target, Object source) {
    return new DetailInfoFragemnt_ViewBinding<>(target, finder, source);
  }
}
