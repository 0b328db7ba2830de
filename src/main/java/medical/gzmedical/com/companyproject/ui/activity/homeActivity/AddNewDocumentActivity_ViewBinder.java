/*
 * ButterKnife entry point that creates an AddNewDocumentActivity_ViewBinding to attach
 * AddNewDocumentActivity's views from the given source.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddNewDocumentActivity_ViewBinder implements ViewBinder<AddNewDocumentActivity> {
  @Override public Unbinder bind(Finder finder, AddNewDocumentActivity target, Object source) {
    return new AddNewDocumentActivity_ViewBinding<>(target, finder, source);
  }
}
