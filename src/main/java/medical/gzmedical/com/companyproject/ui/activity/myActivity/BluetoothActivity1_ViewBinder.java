/*
 * ButterKnife view binder for BluetoothActivity1: bind hands the target and source to a new
 * BluetoothActivity1_ViewBinding, whose constructor does the view lookups.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BluetoothActivity1_ViewBinder implements ViewBinder<BluetoothActivity1> {
    @Override
    public Unbinder bind(Finder finder, BluetoothActivity1 target, Object source) {  //绑定Find到activity和源
        return new BluetoothActivity1_ViewBinding<>(target, finder, source);
    }
}
