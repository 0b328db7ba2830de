/*
 * Claims custom chat messages whose event is either the health records or the prescription string,
 * so both kinds share one row class and one view holder. Its event strings differ from the doctor
 * evaluation delegate's, so a custom message matches at most one of these two delegates.
 */
package com.hyphenate.easeui.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.Constant;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.viewholder.EaseHealthRecordsViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatHealthRecords;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatHealthRecordsAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {
    @Override
    public boolean isForViewType(EMMessage item, int position) {
        if (item.getType() == EMMessage.Type.CUSTOM) {
            EMCustomMessageBody customMessageBody = (EMCustomMessageBody) item.getBody();
            // A null event fails both equals checks, so such a message is not claimed here.
            return Constant.Ease_Health_Records.equals(customMessageBody.event()) || Constant.Ease_Prescribe_Prescription.equals(customMessageBody.event());
        }
        return false;
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // EaseChatHealthRecords reads the event again to choose its icon and labels, so the two
        // events matched here must stay in step with its branches.
        return new EaseChatHealthRecords(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        return new EaseHealthRecordsViewHolder(itemView, itemClickListener);
    }
}
