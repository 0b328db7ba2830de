/*
 * Gives ButterKnife the binding for MyBankCardActivity by creating a
 * MyBankCardActivity_ViewBinding over the given source.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBankCardActivity_ViewBinder implements ViewBinder<MyBankCardActivity> {
    @Override public Unbinder bind(Finder finder, MyBankCardActivity target, Object source) {
        return new MyBankCardActivity_ViewBinding<>(target, finder, source);
    }
}
