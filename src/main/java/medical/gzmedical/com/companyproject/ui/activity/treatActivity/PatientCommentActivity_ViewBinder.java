/*
 * Creates the binding that assigns PatientCommentActivity's views from the given source at once
 * and returns it as the Unbinder that clears them.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>The type Patient comment activity view binder.</p>
 */
public final class PatientCommentActivity_ViewBinder implements ViewBinder<PatientCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, PatientCommentActivity target, Object source) {
    return new PatientCommentActivity_ViewBinding<>(target, finder, source);
  }
}
