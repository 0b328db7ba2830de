/*
 * Fills the nine view fields of the address form from the inflated layout and clears them again on
 * unbind, so the activity's fields are only valid between those two calls.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class AddTakeGoodAddressActivity_ViewBinding<T extends AddTakeGoodAddressActivity> implements Unbinder {
  protected T target;

  public AddTakeGoodAddressActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, so a layout
    // lacking any of these ids fails at bind time rather than with a later null field.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.et_receiverName, "field 'mName'", EditText.class);
    target.mPhone = finder.findRequiredViewAsType(source, R.id.et_receiverPhone, "field 'mPhone'", EditText.class);
    target.mZipcode = finder.findRequiredViewAsType(source, R.id.et_zipcode, "field 'mZipcode'", EditText.class);
    target.mTel = finder.findRequiredViewAsType(source, R.id.et_tel, "field 'mTel'", EditText.class);
    target.mSelect = finder.findRequiredViewAsType(source, R.id.tv_select, "field 'mSelect'", TextView.class);
    target.mDetailAddress = finder.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'mDetailAddress'", EditText.class);
    target.mSave = finder.findRequiredViewAsType(source, R.id.btn_save_address, "field 'mSave'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mName = null;
    target.mPhone = null;
    target.mZipcode = null;
    target.mTel = null;
    target.mSelect = null;
    target.mDetailAddress = null;
    target.mSave = null;

    // Dropping the target reference last also releases the activity from this binding.
    this.target = null;
  }
}
