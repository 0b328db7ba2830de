package medical.gzmedical.com.companyproject.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ChatActivity;

/**
 * 消息：会话列表（含未读数），点一条进入聊天。
 */
public class MessageFragment extends EaseConversationListFragment {

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Object info = conversationListLayout.getItem(position).getInfo();
        if (info instanceof EMConversation) {
            EMConversation conversation = (EMConversation) info;
            startActivity(new Intent(getActivity(), ChatActivity.class)
                    .putExtra("conversationId", conversation.conversationId())
                    .putExtra("chatType", conversation.isGroup() ? 2 : 1));
        }
    }
}
