/*
 * Finds the four views of SelectAskForWhoEditActivity by id in the given source and stores them in
 * its fields; unbind nulls them together with the target.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class SelectAskForWhoEditActivity_ViewBinding<T extends SelectAskForWhoEditActivity> implements Unbinder {
  protected T target;

  public SelectAskForWhoEditActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    // tv_finish is the view whose click leads back to SelectAskForWhoActivity.
    target.mFinish = finder.findRequiredViewAsType(source, R.id.tv_finish, "field 'mFinish'", TextView.class);
    target.mDocumentLv = finder.findRequiredViewAsType(source, R.id.lv_document, "field 'mDocumentLv'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mFinish = null;
    target.mDocumentLv = null;

    this.target = null;
  }
}
