/*
 * Extends the EaseUI conversation list in two ways. initView adds a contacts entry at the top of
 * the layout after the parent has built its views. onItemClick opens ChatActivity for the tapped
 * conversation, passing chatType 2 for a group and 1 for anything else.
 */
package medical.gzmedical.com.companyproject.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;

import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ChatActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.ContactListActivity;

/**
 * 消息：会话列表（含未读数），点一条进入聊天；上方“通讯录”进入好友、新朋友和群组。
 */
public class MessageFragment extends EaseConversationListFragment {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        TextView contacts = new TextView(mContext);
        contacts.setText("通讯录");
        contacts.setGravity(Gravity.CENTER_VERTICAL);
        // Padding values are raw pixels, so the row's spacing varies with screen density.
        contacts.setPadding(40, 30, 40, 30);
        contacts.setOnClickListener(v -> startActivity(new Intent(getActivity(), ContactListActivity.class)));
        // Index 0 places the entry above everything the parent view already added to llRoot.
        llRoot.addView(contacts, 0);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The parent's handling runs first. The chat screen is opened afterwards.
        super.onItemClick(view, position);
        Object info = conversationListLayout.getItem(position).getInfo();
        // Items whose info is not an EMConversation get only the parent's click behaviour.
        if (info instanceof EMConversation) {
            EMConversation conversation = (EMConversation) info;
            startActivity(new Intent(getActivity(), ChatActivity.class)
                    .putExtra("conversationId", conversation.conversationId())
                    .putExtra("chatType", conversation.isGroup() ? 2 : 1));
        }
    }
}
