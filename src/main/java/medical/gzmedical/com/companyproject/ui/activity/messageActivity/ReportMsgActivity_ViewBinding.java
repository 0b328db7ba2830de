/*
 * Fills ReportMsgActivity's five view fields from the bound view by id, including the MyGridView
 * photo grid, and sets them back to null on unbind. Each lookup uses findRequiredViewAsType, which
 * fails at bind time when an id is missing or the view has another type.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;

public class ReportMsgActivity_ViewBinding<T extends ReportMsgActivity> implements Unbinder {
  protected T target;

  public ReportMsgActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.myGridView = finder.findRequiredViewAsType(source, R.id.gv_uploadImg, "field 'myGridView'", MyGridView.class);
    target.mTextDescribe = finder.findRequiredViewAsType(source, R.id.et_textDescribe, "field 'mTextDescribe'", EditText.class);
    target.mSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmit'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target after setting the fields to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.myGridView = null;
    target.mTextDescribe = null;
    target.mSubmit = null;

    this.target = null;
  }
}
