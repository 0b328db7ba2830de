/*
 * Serves as ButterKnife's binder entry for CommonAdressActivity: it creates a
 * CommonAdressActivity_ViewBinding, which does the lookups and also acts as the returned Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/*
 * <p>描述：该类是ButterKnife 框架依赖的一个类，两个类是绑定关系</p>
 */

public final class CommonAdressActivity_ViewBinder implements ViewBinder<CommonAdressActivity> {
    @Override
    public Unbinder bind(Finder finder, CommonAdressActivity target, Object source) {
        //返回值是解绑的一个类，自动生成的。
        return new CommonAdressActivity_ViewBinding<>(target, finder, source);
    }
}
