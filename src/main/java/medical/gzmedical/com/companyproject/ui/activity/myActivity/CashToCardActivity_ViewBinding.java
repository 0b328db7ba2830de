/*
 * Fills the seven view fields of a CashToCardActivity from the given source by resource id and
 * nulls them again on unbind. Unbind may run only once per binding.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class CashToCardActivity_ViewBinding<T extends CashToCardActivity> implements Unbinder {
  protected T target;

  public CashToCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type, so the layout must contain all seven ids with these types.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mMyCard = finder.findRequiredViewAsType(source, R.id.rv_bankCardList, "field 'mMyCard'", RecyclerView.class);
    target.mWithdrawBalance = finder.findRequiredViewAsType(source, R.id.et_withdrawBalance, "field 'mWithdrawBalance'", EditText.class);
    target.mBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalance'", TextView.class);
    target.mWithdrawAll = finder.findRequiredViewAsType(source, R.id.tv_withdrawAll, "field 'mWithdrawAll'", TextView.class);
    target.mWithdraw = finder.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'mWithdraw'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mMyCard = null;
    target.mWithdrawBalance = null;
    target.mBalance = null;
    target.mWithdrawAll = null;
    target.mWithdraw = null;

    this.target = null;
  }
}
