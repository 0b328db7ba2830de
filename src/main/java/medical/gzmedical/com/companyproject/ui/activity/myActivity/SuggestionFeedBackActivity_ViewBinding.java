/*
 * Ties SuggestionFeedBackActivity's five widget fields to views in its layout and clears them
 * later. The constructor writes each looked-up view straight into the activity's package-visible
 * fields, and unbind nulls them along with its own target.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.MyEditText;

public class SuggestionFeedBackActivity_ViewBinding<T extends SuggestionFeedBackActivity> implements Unbinder {
  protected T target;

  public SuggestionFeedBackActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    // The suggestion view must be the project's MyEditText type, not a plain EditText, or this
    // typed lookup fails.
    target.mSuggestion = finder.findRequiredViewAsType(source, R.id.met_suggestion, "field 'mSuggestion'", MyEditText.class);
    target.mContact = finder.findRequiredViewAsType(source, R.id.et_contact, "field 'mContact'", EditText.class);
    target.mSend = finder.findRequiredViewAsType(source, R.id.bt_send, "field 'mSend'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: the first call clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mSuggestion = null;
    target.mContact = null;
    target.mSend = null;

    this.target = null;
  }
}
