/*
 * Displays health record and prescription messages as an icon, a title, a hint label and a message
 * text. onSetUpView branches on the custom body's event: each branch sets a fixed title and hint
 * and copies the msg param into the message text.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.easeui.Constant;
import com.hyphenate.easeui.R;

import java.util.Map;

public class EaseChatHealthRecords extends EaseChatRow {
    private ImageView icon;
    private TextView title;
    private TextView msg;
    private TextView hint;

    public EaseChatHealthRecords(Context context, boolean showSenderType) {
        super(context, showSenderType);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(
                showSenderType ? R.layout.chat_health_records_layout : R.layout.chat_health_records_received_layout, this);
    }

    @Override
    protected void onFindViewById() {
        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        hint = findViewById(R.id.hint);
        msg = findViewById(R.id.msg);
    }

    @Override
    protected void onSetUpView() {
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = body.getParams();
        String event = body.event();
        // Events other than the three named here leave the views as the layout or an earlier
        // binding left them.
        if (Constant.Ease_Health_Records.equals(event)) {
            icon.setImageResource(R.drawable.health_records_icon);
            title.setText("健康档案：");
            hint.setText("就诊人:");
            // A missing msg param gives null, which setText shows as empty text.
            msg.setText(params.get("msg"));
        } else if (Constant.Ease_Prescribe_Prescription.equals(event)) {
            icon.setImageResource(R.drawable.prescribe_prescription);
            title.setText("医生为你开具了药方：");
            hint.setText("初步诊断:");
            msg.setText(params.get("msg"));
        } else if (Constant.Ease_Doctor_Evaluation.equals(event)) {
            // This branch hides the icon and hint, leaving only the title and message text
            // visible, yet still assigns the icon image.
            icon.setVisibility(View.GONE);
            hint.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.prescribe_prescription);
            title.setText("你对医生的评价：");
            msg.setText(params.get("msg"));
        }
    }
}
