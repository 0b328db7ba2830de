/*
 * Looks up the four views of TakeGoodsAddressActivity by resource id and stores them in its
 * package-visible fields, and sets them back to null on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class TakeGoodsAddressActivity_ViewBinding<T extends TakeGoodsAddressActivity> implements Unbinder {
    protected T target;

    public TakeGoodsAddressActivity_ViewBinding(T target, Finder finder, Object source){
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the source or the view has a
        // different type, naming the quoted field in its message; the back icon is the view with
        // id exist.
        target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
        target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
        target.mCreate = finder.findRequiredViewAsType(source, R.id.btn_create, "field 'mCreate'",Button.class);
        target.mAddress = finder.findRequiredViewAsType(source, R.id.lv_address, "field 'mAddress'",ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mTitle = null;
        target.mCreate = null;
        target.mAddress = null;

        this.target = null;
    }
}
