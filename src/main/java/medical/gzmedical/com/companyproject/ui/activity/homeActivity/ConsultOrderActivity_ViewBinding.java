/*
 * Looks up nine views by id in the given source and stores them in the fields of a
 * ConsultOrderActivity. A later unbind clears them again. The constructor does all the lookups at
 * once. unbind nulls every one of those fields and then drops its own reference to the activity,
 * so each binding can be cleared only once.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class ConsultOrderActivity_ViewBinding<T extends ConsultOrderActivity> implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null and uses that null to detect a second
   * call.
   */
  protected T target;

  public ConsultOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each quoted field name only labels the lookup for error reporting; the id and the class
    // decide which view is taken and how it is cast.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mAllOrder = finder.findRequiredViewAsType(source, R.id.rl_allOrder, "field 'mAllOrder'", RelativeLayout.class);
    target.mDoingOrder = finder.findRequiredViewAsType(source, R.id.rl_doingOrder, "field 'mDoingOrder'", RelativeLayout.class);
    target.mCompleteOrder = finder.findRequiredViewAsType(source, R.id.rl_completeOrder, "field 'mCompleteOrder'", RelativeLayout.class);
    // The three underline views use findRequiredView with no class argument, so they are stored as
    // plain View.
    target.mAllLine = finder.findRequiredView(source, R.id.view_allLine, "field 'mAllLine'");
    target.mDoingLine = finder.findRequiredView(source, R.id.view_doingLine, "field 'mDoingLine'");
    target.mCompleteLine = finder.findRequiredView(source, R.id.view_completeLine, "field 'mCompleteLine'");
    target.mConsultOrderList = finder.findRequiredViewAsType(source, R.id.rv_consultOrderList, "field 'mConsultOrderList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of quietly doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mAllOrder = null;
    target.mDoingOrder = null;
    target.mCompleteOrder = null;
    target.mAllLine = null;
    target.mDoingLine = null;
    target.mCompleteLine = null;
    target.mConsultOrderList = null;

    // Dropping the activity reference last lets the guard above catch any repeated unbind.
    this.target = null;
  }
}
