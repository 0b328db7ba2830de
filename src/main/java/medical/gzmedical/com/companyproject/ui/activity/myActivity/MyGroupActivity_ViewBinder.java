/*
 * Gives ButterKnife the binding for MyGroupActivity by returning a new MyGroupActivity_ViewBinding
 * over the given source.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGroupActivity_ViewBinder implements ViewBinder<MyGroupActivity> {
  @Override public Unbinder bind(Finder finder, MyGroupActivity target, Object source) {
    return new MyGroupActivity_ViewBinding<>(target, finder, source);
  }
}
