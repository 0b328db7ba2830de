/*
 * Adapter for the invitations and notices list. getView shows the group or sender name, a reason
 * line and a time. For a message still awaiting an answer it shows Agree and Refuse buttons in
 * place of the status line. Agree goes through agree, which adds a contact, joins a group or adds
 * the applicant to a group, and then moves the message to an accepted status. Refuse only changes
 * the status locally. Each change calls notifyDataSetChanged, so the row redraws with its status
 * text and without the buttons.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.AddMembers;
import medical.gzmedical.com.companyproject.ui.fragment.chatUtils.InviteMessage;
import medical.gzmedical.com.companyproject.ui.fragment.chatUtils.InviteMessage.InviteMessageStatus;
import medical.gzmedical.com.companyproject.utils.EMUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 申请与通知列表: 好友申请、入群邀请、入群申请可点“同意” (经服务器加好友/加群) 或“拒绝”, 其余显示处理结果
 */
public class NewFriendsMsgAdapter extends ArrayAdapter<InviteMessage> {

    private final Context context;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public NewFriendsMsgAdapter(Context context, int textViewResourceId, List<InviteMessage> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // On first inflation the row's views are stored in the tag, so a recycled row reuses its
        // looked-up views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.em_row_invite_msg, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_invite_name);
            holder.reason = (TextView) convertView.findViewById(R.id.tv_invite_reason);
            holder.time = (TextView) convertView.findViewById(R.id.tv_invite_time);
            holder.agree = (Button) convertView.findViewById(R.id.btn_invite_agree);
            holder.refuse = (Button) convertView.findViewById(R.id.btn_invite_refuse);
            holder.status = (TextView) convertView.findViewById(R.id.tv_invite_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final InviteMessage msg = getItem(position);
        // A non-empty group id marks a group message. Its group name is shown when present;
        // otherwise the sender is shown.
        boolean isGroup = !TextUtils.isEmpty(msg.getGroupId());
        holder.name.setText(isGroup && !TextUtils.isEmpty(msg.getGroupName()) ? msg.getGroupName() : msg.getFrom());
        holder.reason.setText(describe(msg));
        // A time of zero or less shows an empty label instead of a formatted date.
        holder.time.setText(msg.getTime() > 0 ? timeFormat.format(new Date(msg.getTime())) : "");

        InviteMessageStatus status = msg.getStatus();
        // Only the three incoming, unanswered kinds can still be answered. Any other status, null
        // included, hides the buttons and shows statusText.
        boolean canAgree = status == InviteMessageStatus.BEINVITEED
                || status == InviteMessageStatus.BEAPPLYED
                || status == InviteMessageStatus.GROUPINVITATION;
        holder.agree.setVisibility(canAgree ? View.VISIBLE : View.GONE);
        holder.refuse.setVisibility(canAgree ? View.VISIBLE : View.GONE);
        holder.status.setVisibility(canAgree ? View.GONE : View.VISIBLE);
        holder.status.setText(statusText(status));
        // Listeners are set on every bind, so a recycled row acts on its current message and not
        // on the one it showed before.
        holder.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree(msg);
            }
        });
        holder.refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A group invitation becomes declined and every other kind becomes refused. This
                // is only a local status change; no server call is made here.
                msg.setStatus(msg.getStatus() == InviteMessageStatus.GROUPINVITATION
                        ? InviteMessageStatus.GROUPINVITATION_DECLINED : InviteMessageStatus.REFUSED);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * 第二行: 申请理由, 没有理由时按类型说明
     */
    private String describe(InviteMessage msg) {
        // A non-empty reason takes precedence. Otherwise the text follows the status; for example,
        // a group invitation with an empty inviter names the sender instead.
        if (!TextUtils.isEmpty(msg.getReason())) {
            return msg.getReason();
        }
        InviteMessageStatus status = msg.getStatus();
        if (status == null) {
            return "";
        }
        switch (status) {
            case BEINVITEED:
                return "请求加你为好友";
            case BEAPPLYED:
                return msg.getFrom() + " 申请加入群聊";
            case GROUPINVITATION:
                return (TextUtils.isEmpty(msg.getGroupInviter()) ? msg.getFrom() : msg.getGroupInviter()) + " 邀请你加入群聊";
            default:
                return "";
        }
    }

    /**
     * Maps finished statuses to a label. Null and any other status give an empty string, so the
     * visible status line is blank.
     */
    private String statusText(InviteMessageStatus status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case BEAGREED:
                return "已同意你的好友申请";
            case BEREFUSED:
                return "已拒绝你的好友申请";
            case AGREED:
                return "已同意";
            case REFUSED:
                return "已拒绝";
            case GROUPINVITATION_ACCEPTED:
                return "已接受入群邀请";
            case GROUPINVITATION_DECLINED:
                return "已拒绝入群邀请";
            default:
                return "";
        }
    }

    /**
     * 同意: 好友申请经服务器加好友, 入群邀请经服务器把自己加进群, 入群申请把申请人加进群
     */
    private void agree(final InviteMessage msg) {
        InviteMessageStatus status = msg.getStatus();
        if (status == InviteMessageStatus.BEINVITEED) {
            // Adding a contact needs an Activity. From any other context no request is made, yet
            // the message is still marked agreed below.
            if (context instanceof Activity) {
                EMUtils.AddToContacts((Activity) context, msg.getFrom());
            }
            markAgreed(msg);
        } else if (status == InviteMessageStatus.GROUPINVITATION) {
            // The invitation is marked accepted straight after joinToGroup returns; no result of
            // the join is checked here.
            EMUtils.joinToGroup(msg.getGroupId());
            markAgreed(msg);
        } else if (status == InviteMessageStatus.BEAPPLYED) {
            // An application to join is marked agreed only when the server's reply message equals
            // "操作成功". Any other reply, or a null bean, leaves the status unchanged and shows the
            // reply or "添加失败".
            NetUtils.addMember(msg.getGroupId(), msg.getFrom(), new SuccessListener() {
                @Override
                public void onSuccess(String result, Object bean) {
                    AddMembers addMembers = (AddMembers) bean;
                    if (addMembers != null && "操作成功".equals(addMembers.getMsg())) {
                        markAgreed(msg);
                    } else {
                        UIUtils.centerToast(addMembers != null && !TextUtils.isEmpty(addMembers.getMsg())
                                ? addMembers.getMsg() : "添加失败");
                    }
                }

                @Override
                public void onFailed(String error) {
                    // On failure the status is unchanged, so the buttons stay and the user can try
                    // again.
                    UIUtils.centerToast(error);
                }
            });
        }
    }

    private void markAgreed(InviteMessage msg) {
        // Only a group invitation moves to accepted; a friend request and a join application both
        // become agreed.
        msg.setStatus(msg.getStatus() == InviteMessageStatus.GROUPINVITATION
                ? InviteMessageStatus.GROUPINVITATION_ACCEPTED : InviteMessageStatus.AGREED);
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView name;
        TextView reason;
        TextView time;
        Button agree;
        Button refuse;
        TextView status;
    }
}
