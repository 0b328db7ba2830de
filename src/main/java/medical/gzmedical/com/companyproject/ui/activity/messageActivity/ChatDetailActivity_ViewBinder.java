/*
 * ButterKnife binder for ChatDetailActivity: bind creates a ChatDetailActivity_ViewBinding for the
 * target and returns it as the Unbinder.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatDetailActivity_ViewBinder implements ViewBinder<ChatDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ChatDetailActivity target, Object source) {
    return new ChatDetailActivity_ViewBinding<>(target, finder, source);
  }
}
