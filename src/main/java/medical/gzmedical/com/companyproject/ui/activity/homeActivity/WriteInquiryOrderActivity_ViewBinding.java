/*
 * Wires the views of a WriteInquiryOrderActivity layout into the activity's fields and later
 * clears them. The constructor fills all four fields at once. unbind sets them back to null, so
 * the activity must not use those fields after unbinding.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class WriteInquiryOrderActivity_ViewBinding<T extends WriteInquiryOrderActivity> implements Unbinder {
  protected T target;

  public WriteInquiryOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class. A missing
    // view fails with an error that names the quoted field.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", 
        TextView.class);
    target.mDescribeDisease = finder.findRequiredViewAsType(source, R.id.et_describeDisease, "field 'mDescribeDisease'", 
        EditText.class);
    target.mCommitDescription = finder.findRequiredViewAsType(source, R.id.bt_commitDescription, "field 'mCommitDescription'", 
        Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mDescribeDisease = null;
    target.mCommitDescription = null;

    this.target = null;
  }
}
