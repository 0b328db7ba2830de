package com.hyphenate.easeui.viewholder;

import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Holds a health-record card (EaseChatHealthRecords) in the chat list. Clicks go to the list's MessageListItemClickListener (the
 * chat fragment's onBubbleClick); a received card is acknowledged as read once shown.
 */
public class EaseHealthRecordsViewHolder extends EaseChatRowViewHolder {

    public EaseHealthRecordsViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {
        if (!EaseIM.getInstance().getConfigsManager().enableSendChannelAck()
                && !message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            return;
        }
        EaseDingMessageHelper.get().sendAckMessage(message);
    }
}
