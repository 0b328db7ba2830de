/*
 * Lets ButterKnife bind a HealthNewsActivity: bind creates a HealthNewsActivity_ViewBinding, which
 * does the view lookups and can undo them later.
 */
package medical.gzmedical.com.companyproject.ui.activity.healthNews;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthNewsActivity_ViewBinder implements ViewBinder<HealthNewsActivity> {
    @Override
    public Unbinder bind(Finder finder, HealthNewsActivity target, Object source) {
        return new HealthNewsActivity_ViewBinding<>(target, finder, source);
    }
}
