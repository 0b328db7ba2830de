/*
 * Fills SearchActivity's nine view fields from a view source and clears them again. The
 * constructor finds each id through the Finder, checks its type and writes the view into the
 * activity. unbind nulls those fields and then the target, so a second unbind throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a wrong view type fails here with the quoted field name in the error.
    target.mCancel = finder.findRequiredViewAsType(source, R.id.tv_cancle, "field 'mCancel'", TextView.class);
    target.mEtSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mHistoryList = finder.findRequiredViewAsType(source, R.id.lv_historyList, "field 'mHistoryList'", ListView.class);
    target.mMoreHotLocation = finder.findRequiredViewAsType(source, R.id.tv_moreHotLocation, "field 'mMoreHotLocation'", TextView.class);
    target.LLHistory = finder.findRequiredViewAsType(source, R.id.ll_history, "field 'LLHistory'", LinearLayout.class);
    target.mLLHistoryList = finder.findRequiredViewAsType(source, R.id.ll_historyList, "field 'mLLHistoryList'", LinearLayout.class);
    target.mLLSearchTips = finder.findRequiredViewAsType(source, R.id.ll_searchTips, "field 'mLLSearchTips'", LinearLayout.class);
    target.mTipList = finder.findRequiredViewAsType(source, R.id.lv_tipList, "field 'mTipList'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancel = null;
    target.mEtSearch = null;
    target.mIvSearch = null;
    target.mHistoryList = null;
    target.mMoreHotLocation = null;
    target.LLHistory = null;
    target.mLLHistoryList = null;
    target.mLLSearchTips = null;
    target.mTipList = null;

    // Cleared last, marking this binding as spent.
    this.target = null;
  }
}
