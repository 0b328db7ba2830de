/*
 * Fills HisAdviceDetailActivity's content and title fields from the inflated layout by id, and
 * nulls them again on unbind.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class HisAdviceDetailActivity_ViewBinding<T extends HisAdviceDetailActivity> implements Unbinder {
  protected T target;

  public HisAdviceDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mAdviceContent = finder.findRequiredViewAsType(source, R.id.tv_adviceContent, "field 'mAdviceContent'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdviceContent = null;
    target.mTitle = null;

    this.target = null;
  }
}
