/*
 * ButterKnife binder for EmptyViewHolder: bind creates an EmptyViewHolder_ViewBinding from the
 * target, finder and source and returns it as the Unbinder.
 */
package medical.gzmedical.com.companyproject.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyViewHolder_ViewBinder implements ViewBinder<EmptyViewHolder> {
    @Override
    public Unbinder bind(Finder finder, final EmptyViewHolder target, Object source) {
        return new EmptyViewHolder_ViewBinding<>(target, finder, source);
    }

}
