/*
 * Connects the six view fields of a TakeGoodsAddressHolder to views looked up by id in a source
 * object, and clears them on unbind. All lookups run in the constructor, so the fields are usable
 * as soon as it returns.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class TakeGoodsAddressHolder_ViewBinding<T extends TakeGoodsAddressHolder> implements Unbinder {
  protected T target;

  public TakeGoodsAddressHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class; the quoted field name
    // identifies the failing binding in the error.
    target.mRb = finder.findRequiredViewAsType(source, R.id.rb_defaultAddress, "field 'mRb'", RadioButton.class);
    target.mDelete = finder.findRequiredViewAsType(source, R.id.btn_delete, "field 'mDelete'", Button.class);
    target.mEditAddress = finder.findRequiredViewAsType(source, R.id.btn_editAddress, "field 'mEditAddress'", Button.class);
    target.mTvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRb = null;
    target.mDelete = null;
    target.mEditAddress = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvName = null;

    this.target = null;
  }
}
