/*
 * Lets ButterKnife bind MessageSettingActivity by creating a new
 * MessageSettingActivity_ViewBinding for each bind call.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageSettingActivity_ViewBinder implements ViewBinder<MessageSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageSettingActivity target, Object source) {
    return new MessageSettingActivity_ViewBinding<>(target, finder, source);
  }
}
