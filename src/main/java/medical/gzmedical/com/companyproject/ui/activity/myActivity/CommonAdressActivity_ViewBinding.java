/*
 * Looks up the five views of the address screen by id in the bound source and writes them straight
 * into the activity's fields; unbind sets them back to null.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

/*
 * <p>真正的绑定和解绑</p>
 */

public class CommonAdressActivity_ViewBinding<T extends CommonAdressActivity> implements Unbinder {
    protected T target;

    public CommonAdressActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class, and the quoted field name appears in that error.
        target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'",
                ImageView.class);
        target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'",
                TextView.class);
        target.mSelect = finder.findRequiredViewAsType(source, R.id.tv_select, "field 'mSelect'",
                TextView.class);
        target.mDetailAddress = finder.findRequiredViewAsType(source, R.id.et_detail_address, "field 'mDetailAddress'",
                EditText.class);
        target.mSave = finder.findRequiredViewAsType(source, R.id.btn_address_save, "field 'mSave'",
                Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected, because the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mTitle = null;
        target.mSelect = null;
        target.mDetailAddress = null;
        target.mSave = null;

        // Dropping the reference lets the activity be collected and marks this binding as used up.
        this.target = null;
    }
}
