/*
 * Assigns the six views that SelectAskForWhoActivity uses to its fields by looking each one up by
 * id in the given source; unbind sets those fields and the stored target back to null.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class SelectAskForWhoActivity_ViewBinding<T extends SelectAskForWhoActivity> implements Unbinder {
  protected T target;

  public SelectAskForWhoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type, and its
    // message names the quoted field.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mEdit = finder.findRequiredViewAsType(source, R.id.tv_edit, "field 'mEdit'", TextView.class);
    target.mAddNewDocument = finder.findRequiredViewAsType(source, R.id.btn_addNewDocument, "field 'mAddNewDocument'", Button.class);
    target.mSubmit = finder.findRequiredViewAsType(source, R.id.btn_sbumit, "field 'mSubmit'", Button.class);
    target.mDocumentRv = finder.findRequiredViewAsType(source, R.id.rv_document, "field 'mDocumentRv'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Once unbound, target is null, so a second unbind throws rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mEdit = null;
    target.mAddNewDocument = null;
    target.mSubmit = null;
    target.mDocumentRv = null;

    this.target = null;
  }
}
