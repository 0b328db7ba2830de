/*
 * Resolves each widget of AddBankCardActivity from the source by id and writes it directly into
 * the activity's package-visible fields; unbind later nulls them all. The ids exist,
 * ll_selectedBankCard and btn_sure are the same ones AddBankCardActivity.onClick switches on, so
 * renaming one in the layout means changing both places.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails at bind time if an id is absent from the layout or the view is
   * not of the requested class, and the quoted field name appears in that error message.
   */
  public AddBankCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mSelectedBankCard = finder.findRequiredViewAsType(source, R.id.ll_selectedBankCard, "field 'mSelectedBankCard'", LinearLayout.class);
    target.mBindingBankCard = finder.findRequiredViewAsType(source, R.id.tv_bindingBankCard, "field 'mBindingBankCard'", TextView.class);
    target.mCardCity = finder.findRequiredViewAsType(source, R.id.et_cardCity, "field 'mCardCity'", EditText.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mPhoneNum = finder.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'mPhoneNum'", EditText.class);
    target.mCardNum = finder.findRequiredViewAsType(source, R.id.et_cardNum, "field 'mCardNum'", EditText.class);
    target.mCardNumII = finder.findRequiredViewAsType(source, R.id.et_cardNumII, "field 'mCardNumII'", EditText.class);
    target.mSure = finder.findRequiredViewAsType(source, R.id.btn_sure, "field 'mSure'", Button.class);
  }

  /**
   * Nulling every field keeps the activity from holding views after unbind; target is cleared last
   * so that a repeated call reaches the IllegalStateException.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mBack = null;
    target.mSelectedBankCard = null;
    target.mBindingBankCard = null;
    target.mCardCity = null;
    target.mName = null;
    target.mPhoneNum = null;
    target.mCardNum = null;
    target.mCardNumII = null;
    target.mSure = null;

    this.target = null;
  }
}
