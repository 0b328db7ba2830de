/*
 * Fills the three view fields of SelectedBankCardActivity from a layout root by id, and clears
 * them again on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class SelectedBankCardActivity_ViewBinding<T extends SelectedBankCardActivity> implements Unbinder {
  protected T target;

  public SelectedBankCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when the id is missing or its view has another type; the quoted text
    // names the field in that error.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mBankCardList = finder.findRequiredViewAsType(source, R.id.rv_bankCardList, "field 'mBankCardList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is set to null at the end of the first.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mBankCardList = null;

    this.target = null;
  }
}
