/*
 * Connects SYZDActivity to ButterKnife: bind wraps the activity and a view source in an
 * SYZDActivity_ViewBinding, which the caller keeps as its Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SYZDActivity_ViewBinder implements ViewBinder<SYZDActivity> {
    @Override public Unbinder bind(Finder finder, SYZDActivity target, Object source) {
        return new SYZDActivity_ViewBinding<>(target, finder, source);
    }
}
