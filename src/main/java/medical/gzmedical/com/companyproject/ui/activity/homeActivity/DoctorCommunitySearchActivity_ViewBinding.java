/*
 * Fills the five @BindView fields of DoctorCommunitySearchActivity from the given source when
 * constructed and keeps the target until unbind nulls them. The activity calls ButterKnife.bind in
 * initSuccessView, so these fields are only usable after that point.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class DoctorCommunitySearchActivity_ViewBinding<T extends DoctorCommunitySearchActivity>
    implements Unbinder {
  protected T target;

  public DoctorCommunitySearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type. The quoted string names the
    // field in that error, so a layout mismatch fails at bind time.
    target.mCancle = finder.findRequiredViewAsType(source, R.id.tv_cancle, "field 'mCancle'", TextView.class);
    target.mETSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mETSearch'", EditText.class);
    target.mIVSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'mIVSearch'", ImageView.class);
    target.mHistoryList = finder.findRequiredViewAsType(source, R.id.lv_historyList, "field 'mHistoryList'", ListView.class);
    target.mClearHistory = finder.findRequiredViewAsType(source, R.id.tv_clearHistory, "field 'mClearHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed. After it, target is null and a repeated call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancle = null;
    target.mETSearch = null;
    target.mIVSearch = null;
    target.mHistoryList = null;
    target.mClearHistory = null;

    this.target = null;
  }
}
