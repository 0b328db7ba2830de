/*
 * Binds the title, recipe list and medicine-code button of HisMedicineDetailActivity by resource
 * id when constructed, and nulls those three fields on unbind. The adapter and id fields are left
 * alone. Every view is required, and a second unbind throws IllegalStateException.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

public class HisMedicineDetailActivity_ViewBinding<T extends HisMedicineDetailActivity> implements Unbinder {
  protected T target;

  public HisMedicineDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    // This must be an XRecyclerView, because the activity sets its adapter and loading listener
    // right after binding.
    target.mRecipeList = finder.findRequiredViewAsType(source, R.id.xrv_recipeList, "field 'mRecipeList'", XRecyclerView.class);
    target.mGetMedicineCode = finder.findRequiredViewAsType(source, R.id.btn_getMedicineCode, "field 'mGetMedicineCode'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mRecipeList = null;
    target.mGetMedicineCode = null;

    this.target = null;
  }
}
