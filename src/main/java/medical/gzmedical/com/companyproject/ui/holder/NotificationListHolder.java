/*
 * Renders one message-box entry as a list row with time, title, content and an unread dot, and
 * opens the notification detail screen on tap. initHolderView finds the views by id and attaches
 * the listener once. refreshHolderView stores the context and entry that the listener uses. A tap
 * marks the stored entry as read only in memory, so the dot disappears the next time that entry is
 * refreshed.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.MessageBox;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.NotificationDetailActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class NotificationListHolder extends BaseHolder<MessageBox.MessageList> {
    private Context mContext;
    private View view;
    private TextView mTime;
    private TextView mContent;
    private TextView mTitle;
    private MessageBox.MessageList data;
    private ImageView mRedDot;


    @Override
    public View initHolderView() {
        view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_notification_list, null);
        mTime = (TextView) view.findViewById(R.id.tv_time);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mContent = (TextView) view.findViewById(R.id.tv_content);
        mRedDot = (ImageView) view.findViewById(R.id.iv_redDot);

        initListener();
        return view;
    }

    @Override
    public void refreshHolderView(Context context, MessageBox.MessageList data) {
        mContext = context;

        // A null entry changes nothing: the views and the stored entry keep their previous values.
        if (data != null) {
            this.data = data;
            // An empty or null time or title is skipped, so the view keeps its earlier text.
            if (!TextUtils.isEmpty(data.getSend_time()))
                mTime.setText(data.getSend_time());
            if (!TextUtils.isEmpty(data.getSend_title()))
                mTitle.setText(data.getSend_title());
            // Content is always written, even when empty, with surrounding whitespace trimmed.
            mContent.setText("" + data.getSend_content().toString().trim());
            // Only the exact value "0" shows the dot; any other value hides it.
            if (data.getIs_readed().equals("0"))
                mRedDot.setVisibility(View.VISIBLE);
            else
                mRedDot.setVisibility(View.GONE);
        }

    }


    private void initListener() {
        view.setOnClickListener(new View.OnClickListener() {
            //进入消息详情,传入消息ID
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity
                // context.
                mContext.startActivity(new Intent(mContext, NotificationDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("notifictaionId", data.getId()));
                // Changes only the in-memory entry; the list must refresh this row before the dot
                // disappears.
                data.setIs_readed("1");
            }
        });
    }
}
