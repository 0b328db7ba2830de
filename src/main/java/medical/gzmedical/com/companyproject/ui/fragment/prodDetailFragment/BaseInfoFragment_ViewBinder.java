/*
 * Lets ButterKnife bind a BaseInfoFragment by creating a BaseInfoFragment_ViewBinding that finds
 * its views through the finder.
 */
package medical.gzmedical.com.companyproject.ui.fragment.prodDetailFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseInfoFragment_ViewBinder implements ViewBinder<BaseInfoFragment> {
  @Override public Unbinder bind(Finder finder, BaseInfoFragment target, Object source) {
    return new BaseInfoFragment_ViewBinding<>(target, finder, source);
  }
}
