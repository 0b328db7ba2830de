/*
 * Looks up each widget of EditTakeGoodAddressActivity by resource id and stores it in the matching
 * activity field, then clears those fields again on unbind. Each lookup is given the field's name,
 * so a missing or wrongly typed view can be reported by that name. The constructor keeps the
 * target so that unbind knows which activity to clear. unbind then nulls that reference, so a
 * second call throws IllegalStateException.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class EditTakeGoodAddressActivity_ViewBinding<T extends EditTakeGoodAddressActivity> implements Unbinder {
  protected T target;

  public EditTakeGoodAddressActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup here is required, so the source view must contain all nine ids below.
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

    this.target = null;
  }
}
