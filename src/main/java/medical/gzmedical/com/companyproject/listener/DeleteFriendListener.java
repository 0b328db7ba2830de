/*
 * Callback for deleting a friend: OnFaild carries no detail, while OnSuccess receives the
 * EaseUser.
 */
package medical.gzmedical.com.companyproject.listener;

import com.hyphenate.easeui.domain.EaseUser;

public interface DeleteFriendListener {

    public void OnFaild();

    public void OnSuccess(EaseUser user);

}
