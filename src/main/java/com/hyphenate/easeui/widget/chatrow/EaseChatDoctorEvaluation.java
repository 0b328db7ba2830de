/*
 * Displays a doctor evaluation message as two rows of five star images and an optional comment
 * text. The base row inflates the sent or received layout, then looks up the views, then binds the
 * message. onSetUpView reads serviceScore, skillScore and comment from the custom body's params;
 * skillScore fills the first star row and serviceScore the second.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.easeui.R;

import java.util.Map;
import java.util.Objects;

public class EaseChatDoctorEvaluation extends EaseChatRow {
    /**
     * start11 to start15 form the skill row and start21 to start25 the service row; binding
     * changes only the last four stars of each row.
     */
    private ImageView start11;
    private ImageView start12;
    private ImageView start13;
    private ImageView start14;
    private ImageView start15;
    private ImageView start21;
    private ImageView start22;
    private ImageView start23;
    private ImageView start24;
    private ImageView start25;
    private TextView commentView;

    /**
     * showSenderType selects the sent layout when true and the received layout when false.
     */
    public EaseChatDoctorEvaluation(Context context, boolean showSenderType) {
        super(context, showSenderType);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(
                showSenderType ? R.layout.chat_doctor_evaluation_layout : R.layout.chat_doctor_evaluation_received_layout, this);
    }

    @Override
    protected void onFindViewById() {
        // Both layouts must define these ids, since onSetUpView calls into every star from the
        // second on and into the comment view without a null check.
        start11 = findViewById(R.id.start1_1);
        start12 = findViewById(R.id.start1_2);
        start13 = findViewById(R.id.start1_3);
        start14 = findViewById(R.id.start1_4);
        start15 = findViewById(R.id.start1_5);


        start21 = findViewById(R.id.start2_1);
        start22 = findViewById(R.id.start2_2);
        start23 = findViewById(R.id.start2_3);
        start24 = findViewById(R.id.start2_4);
        start25 = findViewById(R.id.start2_5);

        commentView = findViewById(R.id.comment);
    }

    @Override
    protected void onSetUpView() {
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = body.getParams();
        // Both scores are parsed before any view changes. A missing or non-numeric score throws,
        // the stars from start12 and start22 on are shown empty and the comment is hidden.
        try {
            int serviceScore = Integer.parseInt(Objects.requireNonNull(params.get("serviceScore")));
            int skillScore = Integer.parseInt(Objects.requireNonNull(params.get("skillScore")));
            String comment = params.get("comment");
            // Star n of a row is full when the score is at least n. For example, skillScore 3
            // makes start12 and start13 full and start14 and start15 empty; a score of 1 or less
            // leaves all four empty, and any score above 5 fills all four.
            start12.setImageResource(skillScore >= 2 ? R.drawable.stars_full : R.drawable.stars_empty);
            start13.setImageResource(skillScore >= 3 ? R.drawable.stars_full : R.drawable.stars_empty);
            start14.setImageResource(skillScore >= 4 ? R.drawable.stars_full : R.drawable.stars_empty);
            start15.setImageResource(skillScore >= 5 ? R.drawable.stars_full : R.drawable.stars_empty);

            start22.setImageResource(serviceScore >= 2 ? R.drawable.stars_full : R.drawable.stars_empty);
            start23.setImageResource(serviceScore >= 3 ? R.drawable.stars_full : R.drawable.stars_empty);
            start24.setImageResource(serviceScore >= 4 ? R.drawable.stars_full : R.drawable.stars_empty);
            start25.setImageResource(serviceScore >= 5 ? R.drawable.stars_full : R.drawable.stars_empty);

            // A null or empty comment still goes through setText before the view is hidden, so a
            // recycled row never shows an earlier comment.
            commentView.setText(comment);
            commentView.setVisibility(TextUtils.isEmpty(comment) ? GONE : VISIBLE);
        } catch (Exception e) {
            // Resets every star this method sets, so a recycled row does not keep stars from a
            // previous message.
            for (ImageView star : new ImageView[]{start12, start13, start14, start15, start22, start23, start24, start25}) {
                star.setImageResource(R.drawable.stars_empty);
            }
            commentView.setText(null);
            commentView.setVisibility(GONE);
        }
    }
}
