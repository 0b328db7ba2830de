/*
 * Butter Knife's entry point for this activity: bind hands the target, finder and source to a new
 * SelectMultyFriendForDelActivity_ViewBinding, which does the field lookups.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectMultyFriendForDelActivity_ViewBinder implements ViewBinder<SelectMultyFriendForDelActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectMultyFriendForDelActivity target, Object source) {
    return new SelectMultyFriendForDelActivity_ViewBinding<>(target, finder, source);
  }
}
