/*
 * Looks up the four views of the bank card screen by id in the source and stores them in the
 * activity's fields. unbind later clears those fields and then drops its own reference to the
 * activity.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class MyBankCardActivity_ViewBinding<T extends MyBankCardActivity> implements Unbinder {
  protected T target;

  public MyBankCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The string argument names the field, so a missing or mistyped view can be traced back to the
    // field it was meant for.
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mMyCard = finder.findRequiredViewAsType(source, R.id.rv_myCard, "field 'mMyCard'", RecyclerView.class);
    target.mAddCard = finder.findRequiredViewAsType(source, R.id.rl_addCard, "field 'mAddCard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mBack = null;
    target.mMyCard = null;
    target.mAddCard = null;

    this.target = null;
  }
}
