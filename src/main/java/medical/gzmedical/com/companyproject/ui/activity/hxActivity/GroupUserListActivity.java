/*
 * Lists a group's members so the user can check some of them and start a multi-party call. init
 * reads the group id, and initData fetches the group info over the network. setData then fills the
 * rows and imNumbers in the same order. imNumbers is the state shared by the list and startCall:
 * row position i belongs to imNumbers.get(i). Confirming gathers the checked positions, starts the
 * call with the group id attached, and closes the screen.
 */
package medical.gzmedical.com.companyproject.ui.activity.hxActivity;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easecallkit.EaseCallKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.GroupDetailBean;
import medical.gzmedical.com.companyproject.bean.GroupMemberList;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * Group call: lists the members of the "group_id" extra's group (the user is left out), and
 * invites the checked ones to a multi-party call of that group.
 */
public class GroupUserListActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mRightText;
    ListView mUserList;

    private String groupId;
    /**
     * IM numbers of the listed members, in list order.
     */
    private List<String> imNumbers = new ArrayList<>();

    @Override
    public void init() {
        groupId = getIntent().getStringExtra("group_id");
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_group_user_list, null);
        mBack = (ImageView) view.findViewById(R.id.exist);
        mTitle = (TextView) view.findViewById(R.id.top_title);
        mRightText = (TextView) view.findViewById(R.id.tv_rightText);
        mUserList = (ListView) view.findViewById(R.id.lv_groupUsers);
        mTitle.setText("选择成员");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("确定");
        // Multiple-choice mode is what makes getCheckedItemPositions in startCall report the
        // ticked rows.
        mUserList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        return view;
    }

    @Override
    public void initData() {
        // With no group id nothing is fetched. The list stays empty, and confirming only shows the
        // "select members" toast.
        if (TextUtils.isEmpty(groupId)) {
            UIUtils.centerToast("群组不存在");
            return;
        }
        NetUtils.getGroupInfo(new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("group_number", groupId)}, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object object) {
                GroupDetailBean bean = (GroupDetailBean) object;
                // A missing bean, data or user list is treated as a failure rather than as an
                // empty group.
                if (bean == null || bean.getData() == null || bean.getData().getUser_list() == null) {
                    UIUtils.centerToast("获取群成员失败");
                    return;
                }
                setData(bean.getData().getUser_list());
            }

            @Override
            public void onFailed(String error) {
                UIUtils.centerToast(error);
            }
        });
    }

    private void setData(List<GroupMemberList> members) {
        // If no user is signed in this is null, so equals never matches and no member is skipped
        // as "me".
        String me = EMClient.getInstance().getCurrentUser();
        List<String> names = new ArrayList<>();
        // Clearing first keeps imNumbers aligned with the new rows if setData runs more than once.
        imNumbers.clear();
        for (GroupMemberList member : members) {
            // Members without an IM number are dropped from both lists together, so positions
            // still line up.
            if (member.getIm_number() == null || member.getIm_number().equals(me)) {
                continue;
            }
            imNumbers.add(member.getIm_number());
            // Group nickname first, then the user's own nickname, then the IM number.
            String name = member.getGroup_nickname();
            if (TextUtils.isEmpty(name) && member.getInfo() != null) {
                name = member.getInfo().getNick_name();
            }
            // For example, an empty group nickname with info nick "nick" gives "nick". If both are
            // empty, the row shows the IM number.
            names.add(TextUtils.isEmpty(name) ? member.getIm_number() : name);
        }
        mUserList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCall();
            }
        });
    }

    private void startCall() {
        List<String> invited = new ArrayList<>();
        // SparseBooleanArray.get returns false for positions never touched, so unchecked rows are
        // skipped.
        SparseBooleanArray checked = mUserList.getCheckedItemPositions();
        // The loop runs over imNumbers, which has exactly one entry per row set in setData.
        for (int i = 0; i < imNumbers.size(); i++) {
            if (checked != null && checked.get(i)) {
                invited.add(imNumbers.get(i));
            }
        }
        if (invited.isEmpty()) {
            UIUtils.centerToast("请选择要邀请的成员");
            return;
        }
        Map<String, Object> ext = new HashMap<>();
        // The group id travels in the call's ext map, so the call is tied to this group.
        ext.put("groupId", groupId);
        EaseCallKit.getInstance().startInviteMultipleCall(invited.toArray(new String[0]), ext);
        // The screen closes as soon as the invitations are started.
        finish();
    }
}
