/*
 * Links Butter Knife to ChatCommunityActivity: bind creates a ChatCommunityActivity_ViewBinding,
 * which fills the activity's view fields from source.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChatCommunityActivity_ViewBinder implements ViewBinder<ChatCommunityActivity> {
  @Override public Unbinder bind(Finder finder, ChatCommunityActivity target, Object source) {
    return new ChatCommunityActivity_ViewBinding<>(target, finder, source);
  }
}
