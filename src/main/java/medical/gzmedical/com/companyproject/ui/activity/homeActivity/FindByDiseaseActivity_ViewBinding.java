/*
 * Wires the disease-finding screen's views into its fields by looking each one up by id in the
 * given source and casting it to the expected widget type, then releases them again on unbind. The
 * constructor must run before the activity touches any of these fields. unbind nulls every field
 * it set and drops the target, so a second unbind throws IllegalStateException rather than
 * clearing twice.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class FindByDiseaseActivity_ViewBinding<T extends FindByDiseaseActivity> implements Unbinder {
  protected T target;

  public FindByDiseaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent from the source; the quoted field name is only used to
    // describe that failure.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mCommontDisease = finder.findRequiredViewAsType(source, R.id.tv_commonDisease, "field 'mCommontDisease'", TextView.class);
    target.mDiseaseList = finder.findRequiredViewAsType(source, R.id.xrv_diseaseList, "field 'mDiseaseList'", XRecyclerView.class);
    target.mDiseaseChildList = finder.findRequiredViewAsType(source, R.id.xrv_diseaseChildList, "field 'mDiseaseChildList'", XRecyclerView.class);
    target.mSearch = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'mSearch'", RelativeLayout.class);
    target.mETSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mETSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mCommontDisease = null;
    target.mDiseaseList = null;
    target.mDiseaseChildList = null;
    target.mSearch = null;
    target.mETSearch = null;

    this.target = null;
  }
}
