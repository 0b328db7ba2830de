/*
 * Fills the six @BindView fields of SearchDiseaseActivity by looking up each id in the given
 * source and casting it to the field's type, then clears them on unbind. The stored target
 * reference marks whether the bindings are still live.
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

/**
 * <p>Auto-generated view binding for {@link SearchDiseaseActivity}.</p>
 */
public class SearchDiseaseActivity_ViewBinding<T extends SearchDiseaseActivity>
    implements Unbinder {
  protected T target;

  public SearchDiseaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws an exception naming the field if the id is
    // absent or has another view type, so the layout and the field types must agree.
    target.mCancel = finder.findRequiredViewAsType(source, R.id.tv_cancle, "field 'mCancel'", TextView.class);
    target.mEtSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mHistoryList = finder.findRequiredViewAsType(source, R.id.lv_historyList, "field 'mHistoryList'", ListView.class);
    target.LLHistory = finder.findRequiredViewAsType(source, R.id.ll_history, "field 'LLHistory'", LinearLayout.class);
    target.mSearchResult = finder.findRequiredViewAsType(source, R.id.lv_searchResult, "field 'mSearchResult'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancel = null;
    target.mEtSearch = null;
    target.mIvSearch = null;
    target.mHistoryList = null;
    target.LLHistory = null;
    target.mSearchResult = null;

    this.target = null;
  }
}
