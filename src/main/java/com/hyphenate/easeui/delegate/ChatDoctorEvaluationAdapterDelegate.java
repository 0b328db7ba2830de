/*
 * Claims custom chat messages whose event is the doctor evaluation string and supplies the row
 * view and view holder that draw them. The adapter asks isForViewType for each message, and for a
 * match getEaseChatRow builds the row and createViewHolder wraps it.
 */
package com.hyphenate.easeui.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.Constant;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.viewholder.EaseDoctorEvaluationViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatDoctorEvaluation;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatDoctorEvaluationAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {
    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // The body is cast only after the type check, so non-custom messages are never cast, and a
        // null event compares unequal and yields false.
        if (item.getType() == EMMessage.Type.CUSTOM) {
            EMCustomMessageBody customMessageBody = (EMCustomMessageBody) item.getBody();
            return Constant.Ease_Doctor_Evaluation.equals(customMessageBody.event());
        }
        return false;
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // isSender is passed through as the row's showSenderType, which picks the sent or the
        // received layout.
        return new EaseChatDoctorEvaluation(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        return new EaseDoctorEvaluationViewHolder(itemView, itemClickListener);
    }
}
