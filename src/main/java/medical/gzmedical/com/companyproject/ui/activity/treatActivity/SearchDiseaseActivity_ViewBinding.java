/*
 * Finds the five required views of the disease search screen by id, stores them in the activity's
 * fields and sets those fields back to null on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class SearchDiseaseActivity_ViewBinding<T extends SearchDiseaseActivity> implements Unbinder {
  protected T target;

  public SearchDiseaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent from the source or the view has another class, and the
    // quoted text names the field in the error.
    target.mAll = finder.findRequiredViewAsType(source, R.id.tv_all, "field 'mAll'", TextView.class);
    target.mCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    target.mClear = finder.findRequiredViewAsType(source, R.id.iv_clear, "field 'mClear'", ImageView.class);
    target.mKeyword = finder.findRequiredViewAsType(source, R.id.et_keyword, "field 'mKeyword'", EditText.class);
    target.mList = finder.findRequiredViewAsType(source, R.id.xrv_diseaseList, "field 'mList'", XRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAll = null;
    target.mCancel = null;
    target.mClear = null;
    target.mKeyword = null;
    target.mList = null;

    this.target = null;
  }
}
