/*
 * Shows a group chat's detail screen: the Hyphenate group id and the app server's group id arrive
 * in the launching intent, the group is fetched from the app server through NetUtils.getGroupInfo,
 * and the result fills the member grid, the name rows and either the exit or the dissolve button,
 * depending on whether the current IM user owns the group. Rename, nickname, owner transfer, add
 * or remove members, exit and dissolve each open a sub-screen with startActivityForResult.
 * onActivityResult sends each returned result to a matching server call, which reports by toast
 * and dismisses the shared progress dialog. Do-not-disturb and history clearing call the EMClient
 * SDK directly, with the blocking calls on worker threads. The field group stays null until a
 * fetch succeeds, so most click handlers do nothing before that, and onResume fetches again each
 * time the screen comes back.
 */
package medical.gzmedical.com.companyproject.ui.activity.hxActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMPushConfigs;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.AddMembers;
import medical.gzmedical.com.companyproject.bean.ChangeGroupName;
import medical.gzmedical.com.companyproject.bean.ChangeGroupNickName;
import medical.gzmedical.com.companyproject.bean.ChangeGroupOwner;
import medical.gzmedical.com.companyproject.bean.ExistGroupBean;
import medical.gzmedical.com.companyproject.bean.GroupDetailBean;
import medical.gzmedical.com.companyproject.bean.GroupInfoBean;
import medical.gzmedical.com.companyproject.bean.GroupMemberList;
import medical.gzmedical.com.companyproject.bean.MoveMembers;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.FriendDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.QRCodeActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.ReportActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectFriendActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectMultyFriendForAddActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectMultyFriendForDelActivity;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;
import medical.gzmedical.com.companyproject.ui.view.SwitchView;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 群聊详情界面
 * <p>
 * <p>
 * 包含群聊名称，群聊成员（“添加”按钮，“减去”按钮），消息免打扰开关，
 * 清空聊天记录按钮，举报按钮，删除或者退出群聊按钮，
 */
public class OtherGroupDetailActivity extends Activity implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to choose the
     * server call, so each value must stay distinct from the others.
     */
    private static final int REQUEST_CODE_ADD_USER = 0;
    private static final int REQUEST_CODE_EXIT = 1;
    private static final int REQUEST_CODE_EXIT_DELETE = 2;
    private static final int REQUEST_CODE_EDIT_GROUPNAME = 5;
    private static final int REQUEST_CODE_EDIT_GROUP_CHANGEOWNER = 8;
    private static final int REQUEST_CODE_ADD_SUB = 9;
    private static final int REQUEST_CODE_CHANGE_NICKNAME = 10;
    /**
     * Log tag passed to EMLog in updateGroup and toggleBlockGroup.
     */
    private static final String TAG = "GroupDetailsActivity";
    ImageView mBack;
    TextView mTitle, mTVGroupName, mTVMyNickName;
    MyGridView mMemberList;
    /**
     * Filled from R.string.people in onCreate.
     */
    String st = "";
    /**
     * Static handle to the running screen, set in onCreate and cleared in onDestroy;
     * MembersAdapter uses it as the Context for inflating rows and for Glide, so rows can only be
     * built while it is set.
     */
    public static OtherGroupDetailActivity instance;
    /**
     * Local SDK copy of the group, read once in onCreate; when it is null, updateGroup leaves the
     * do-not-disturb switch in its default state.
     */
    private EMGroup hxGroup;
    private MembersAdapter adapter;
    private String groupHXId;
    /**
     * Server-side group id from the intent, used by every NetUtils change call and as the QR code
     * text; MembersAdapter.getView also reassigns it from the group_id of each member row it
     * renders.
     */
    private String groupServerId;
    /**
     * Created on the first OK result in onActivityResult and shared by all server callbacks, which
     * dismiss it on both success and failure.
     */
    private ProgressDialog progressDialog;
    /**
     * Latest server data for the group; null until getGroupInfo first succeeds, and read by every
     * owner check and by the adapter's cell count.
     */
    private GroupInfoBean group;
    /**
     * Push settings cached by the SDK; when null, updateGroup asks the push server for them before
     * loading the group.
     */
    private EMPushConfigs pushConfigs;
    /**
     * Loading dialog for the do-not-disturb toggle, built on first use and shown again on later
     * toggles.
     */
    private AlertDialog dialog;

    private View view;
    private Button exitBtn, deleteBtn;
    private SwitchView msgNoBother;
    /**
     * Member list from the last successful fetch; the adapter built in setData holds this same
     * list.
     */
    private List<GroupMemberList> membersList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into a kept field so later lookups, such as top_title in
        // getGroupInfo, go through the same view.
        view = View.inflate(UIUtils.getContext(), R.layout.activity_other_group_msg, null);
        setContentView(view);
        // ButterKnife binds the annotated view fields against this inflated view.
        ButterKnife.bind(this, view);
        // The caller must put both extras: "groupId" is the Hyphenate id and "group_server_id" is
        // the app server's id; the two are used for different calls below.
        groupHXId = getIntent().getStringExtra("groupId");
        groupServerId = getIntent().getStringExtra("group_server_id");
        // Reads the group from the SDK's local store, not from the network.
        hxGroup = EMClient.getInstance().groupManager().getGroup(groupHXId);
        // Set before any adapter exists, because MembersAdapter.getView inflates rows with
        // instance.
        instance = this;
        st = getResources().getString(R.string.people);
        RelativeLayout clearAllHistory = (RelativeLayout) view.findViewById(R.id.clear_all_history);//清空聊天信息
        exitBtn = (Button) view.findViewById(R.id.btn_exit_grp);//退出群聊
        deleteBtn = (Button) view.findViewById(R.id.btn_exitdel_grp);//解散群聊
        LinearLayout mGroupNameLayout = (LinearLayout) view.findViewById(R.id.ll_groupName);//群名称
        LinearLayout mGroupQrCodeLayout = (LinearLayout) view.findViewById(R.id.ll_groupQrCode);//群二维码
        LinearLayout mBlockLayout = (LinearLayout) view.findViewById(R.id.ll_msgNoBother);//消息免打扰
        msgNoBother = (SwitchView) view.findViewById(R.id.swv_msgNoBother);
        LinearLayout mGroupManagerExchangeLayout = (LinearLayout) view.findViewById(R.id.ll_groupManagerExchange);//群主转让
        LinearLayout mGroupMyNickNameLayout = (LinearLayout) view.findViewById(R.id.ll_myGroupNickName);//我的群昵称
        LinearLayout mReportLayout = (LinearLayout) view.findViewById(R.id.ll_report);//举报
        RelativeLayout mQRCodeLayout = (RelativeLayout) view.findViewById(R.id.rl_group_id);//群号，群id
        TextView groupId = (TextView) view.findViewById(R.id.tv_group_id_value);
        // The id row shows the Hyphenate id, not the server id that the QR code uses.
        groupId.setText(groupHXId);
        // Read before updateGroup runs, because updateGroup asks the push server only when this is
        // still null.
        pushConfigs = EMClient.getInstance().pushManager().getPushConfigs();
        // get group from server
        updateGroup();
        //设置点击监听
        mBack.setOnClickListener(this);
        clearAllHistory.setOnClickListener(this);
        mGroupNameLayout.setOnClickListener(this);
        mGroupQrCodeLayout.setOnClickListener(this);
        mGroupManagerExchangeLayout.setOnClickListener(this);
        mReportLayout.setOnClickListener(this);
        mGroupMyNickNameLayout.setOnClickListener(this);
        exitBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        mBlockLayout.setOnClickListener(this);
        // The row and the switch itself both lead to toggleBlockGroup, so a tap on either flips
        // the setting.
        msgNoBother.setOnClickListener(this);
        mTitle.setText("群详情");
    }

    /**
     * 是否为当前群主
     *
     * @param group 群信息
     */

    boolean isCurrentOwner(GroupInfoBean group) {

        // Ownership compares the owner IM account in the server data with the value Utils.getValue
        // gives for "im_user". An empty owner id counts as not owner, and group with its
        // group_info must be non-null when this is called.
        String owner_im = group.getGroup_info().getOwner_im();

        if (TextUtils.isEmpty(owner_im)) {
            return false;
        } else {
            return owner_im.equals(Utils.getValue("im_user"));
        }
    }

    /**
     * Fetches the group by its Hyphenate id under the "group_number" parameter; it runs from
     * onResume and again from updateGroup's worker thread, so the first display triggers two
     * fetches.
     */
    private void getGroupInfo() {

        // When groupHXId is empty, a one-slot Param array is passed instead of the group_number
        // parameter.
        NetUtils.getGroupInfo(TextUtils.isEmpty(groupHXId) ? new OkHttpClientManager.Param[1] : new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("group_number", groupHXId)}, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {

                LogUtils.e("群成员列表：" + response);
                GroupDetailBean groupDetailBean = (GroupDetailBean) object;

                // The response is used only when the bean, its data and its user list are all
                // non-null; otherwise the screen keeps whatever it showed before.
                if (groupDetailBean != null
                        && groupDetailBean.getData() != null
                        && groupDetailBean.getData().getUser_list() != null) {

                    // group must be stored before setData, because the adapter's count and the
                    // click handlers call isCurrentOwner(group).
                    OtherGroupDetailActivity.this.group = groupDetailBean.getData();
                    OtherGroupDetailActivity.this.mTVGroupName.setText(group.getGroup_info().getGroup_name() + "");
                    membersList = group.getUser_list();
                    // Each successful fetch builds a fresh adapter around the new member list.
                    setData(membersList);
                    // The top title takes the group name only when that name is non-empty;
                    // otherwise it keeps the text from onCreate.
                    if (!TextUtils.isEmpty(group.getGroup_info().getGroup_name())) {
                        TextView textView = view.findViewById(R.id.top_title);
                        textView.setText(group.getGroup_info().getGroup_name());
                    }
                    // Owners see only the dissolve button and members see only the exit button.
                    if (isCurrentOwner(group)) {
                        exitBtn.setVisibility(View.GONE);
                        deleteBtn.setVisibility(View.VISIBLE);
                    } else {
                        exitBtn.setVisibility(View.VISIBLE);
                        deleteBtn.setVisibility(View.GONE);
                    }
                    boolean currentOwner = OtherGroupDetailActivity.this.isCurrentOwner(group);
                    exitBtn.setVisibility(currentOwner ? View.GONE : View.VISIBLE);
                    deleteBtn.setVisibility(currentOwner ? View.VISIBLE : View.GONE);
                }
            }

            // Fetch failures are ignored, so on a first load group stays null and the guarded rows
            // and buttons do nothing.
            @Override
            public void onFailed(String errMsg) {
            }
        });
    }

    /**
     * The grid shows one cell per member, then one extra action cell for members or two for the
     * owner; the count comes from MembersAdapter.getCount.
     */
    private void setData(final List<GroupMemberList> userList) {
        adapter = new MembersAdapter(userList);
        mMemberList.setAdapter(adapter);
        mMemberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Action cells sit at positions userList.size() and above, so this guard passes
                // member cells only. For example, an owner with 3 members has 5 cells: 3 and 4 are
                // add and remove, and both fail the guard; those cells use the click listeners set
                // on their views in getView.
                if (position < userList.size()) {

                    if (isCurrentOwner(group)) {

                        if (position == adapter.getCount() - 2) {
                            //添加
                            startActivityForResult(new Intent(OtherGroupDetailActivity.this, SelectMultyFriendForAddActivity.class).putExtra("groupIm", groupHXId), REQUEST_CODE_ADD_USER);

                        } else if (position == adapter.getCount() - 1) {
                            //减去

                            startActivityForResult(new Intent(OtherGroupDetailActivity.this, SelectMultyFriendForDelActivity.class).putExtra("group_server_id", groupServerId).putExtra("group_hx_id", groupHXId), REQUEST_CODE_ADD_SUB);

                        } else {
                            //查看用户信息

                            startActivity(new Intent(OtherGroupDetailActivity.this, FriendDetailActivity.class).putExtra("userId", userList.get(position).getIm_number()));

                        }
                    } else {

                        if (position == adapter.getCount() - 1) {
                            //添加
                            startActivityForResult(new Intent(OtherGroupDetailActivity.this, SelectMultyFriendForAddActivity.class).putExtra("groupIm", groupHXId).putExtra("type", "add"), REQUEST_CODE_ADD_USER);
                        } else {
                            //查看用户信息

                            startActivity(new Intent(OtherGroupDetailActivity.this, FriendDetailActivity.class).putExtra("userId", userList.get(position).getIm_number()));


                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Progress texts are loaded up front; the switch below picks one of them per request code.
        String addingMsg = getResources().getString(R.string.being_added);
        String quittingMsg = getResources().getString(R.string.is_quit_the_group_chat);
        String dissolvingMsg = getResources().getString(R.string.chatting_is_dissolution);
        String st7 = getResources().getString(R.string.are_empty_group_of_news);
        String st8 = getResources().getString(R.string.is_modify_the_group_name);
        String st9 = getResources().getString(R.string.Modify_the_group_name_successful);
        String st10 = getResources().getString(R.string.change_the_group_name_failed_please);

        // Only OK results act, so a cancelled sub-screen leaves the group unchanged.
        if (resultCode == RESULT_OK) {
            // The progress dialog is created once and reused, with its message reset in each case.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(addingMsg);
                progressDialog.setCanceledOnTouchOutside(false);

            }
            switch (requestCode) {
                case REQUEST_CODE_ADD_USER:// 添加群成员
                    // data must be non-null and carry a "newmembers" string array.
                    final String[] newmembers = data.getStringArrayExtra("newmembers");
                    progressDialog.setMessage(addingMsg);
                    progressDialog.show();
                    String memberIds = "";
                    // Joins the ids with commas, for example ["a","b","c"] gives "a,b,c"; an empty
                    // array leaves "".
                    for (int i = 0; i < newmembers.length; i++) {
                        if (i == 0) {
                            memberIds = newmembers[i];
                        } else {
                            memberIds = memberIds + "," + newmembers[i];
                        }

                    }
                    // The progress dialog shown above is dismissed in this call's server callback.
                    addMemberFromServer(memberIds, newmembers);


                    break;
                case REQUEST_CODE_EXIT: // 退出群聊

                    progressDialog.setMessage(quittingMsg);
                    progressDialog.show();
                    // Exit and dissolve call the same server method and differ only in the request
                    // code passed as what.
                    existGroupFromServer(REQUEST_CODE_EXIT);

                    break;
                case REQUEST_CODE_EXIT_DELETE: // 解散群聊

                    progressDialog.setMessage(dissolvingMsg);
                    progressDialog.show();
                    existGroupFromServer(REQUEST_CODE_EXIT_DELETE);


                    break;

                case REQUEST_CODE_EDIT_GROUPNAME: //修改群组名称



                    // group must already be loaded here; the rename runs only if the current name
                    // is non-empty, and the new name is read from data inside the call.
                    if (!TextUtils.isEmpty(group.getGroup_info().getGroup_name())) {

                        changeGroupNameFromServer(data, group.getGroup_info().getGroup_name());
                    }

                    break;

                case REQUEST_CODE_EDIT_GROUP_CHANGEOWNER: //修改群主


                    // The chosen new owner's id comes back under the "group_hx_id" extra of the
                    // picker's result.
                    String groupOwner = data.getStringExtra("group_hx_id");

                    changGroupOwner(groupOwner);

                    break;

                // Removal shows the same adding text and reads the same "newmembers" key as
                // adding.
                case REQUEST_CODE_ADD_SUB: // 减少群成员
                    final String[] newmember = data.getStringArrayExtra("newmembers");
                    progressDialog.setMessage(addingMsg);
                    progressDialog.show();
                    String removedMemberIds = "";
                    // Same comma join as the add case, for example ["x","y"] gives "x,y".
                    for (int i = 0; i < newmember.length; i++) {
                        if (i == 0) {
                            removedMemberIds = newmember[i];
                        } else {
                            removedMemberIds = removedMemberIds + "," + newmember[i];
                        }
                    }

                    moveMemberFromServer(removedMemberIds, newmember);


                    break;

                case REQUEST_CODE_CHANGE_NICKNAME: // 修改我的群昵称

                    // The edited nickname comes back under "data"; a null or empty value sends no
                    // request.
                    String nickname = data.getStringExtra("data");
                    if (UIUtils.isNotNullOrEmptyText(nickname)) {

                        changeMyGroupNickNameFromServer(nickname);
                    }

                    break;

                default:
                    break;
            }

        }

    }

    private void changeGroupNameFromServer(Intent data, String name) {

        // EditActivity returns the new name under "data".
        final String newGroupName = data.getStringExtra("data");
        // A null or empty new name returns before any request is made.
        if (UIUtils.isNotNullOrEmptyText(newGroupName)) {

        } else {
            // 一定需要改变群名称的
            return;
        }

        NetUtils.changeGroupName(groupServerId, newGroupName, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {

                LogUtils.e("修改群名：" + response);
                ChangeGroupName changeGroupName = (ChangeGroupName) object;
                // Success is matched on the exact msg "操作成功"; any other response makes no change
                // and shows no message.
                if (changeGroupName != null && !TextUtils.isEmpty(changeGroupName.getMsg()) && changeGroupName.getMsg().equals("操作成功")) {
                    // The title and the name row are updated from the typed name, not from the
                    // server reply.
                    UIUtils.centerToast("修改群名成功");
                    mTitle.setText(newGroupName);
                    mTVGroupName.setText(newGroupName);
                    // 从服务器刷新已加入的群组
                    ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Refreshes the SDK's joined-group list on a pool thread because
                                // the call blocks on the network; a failure is only printed.
                                EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }

            }

            @Override
            public void onFailed(String errMsg) {

                // Network failures show the error text from NetUtils as a toast.
                UIUtils.centerToast(errMsg);
            }
        });
    }

    /**
     * Used for both exit and dissolve; the screen closes only when the reply's msg is "操作成功".
     */
    private void existGroupFromServer(final int what) {
        NetUtils.ExistGroup(groupServerId, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {

                LogUtils.e("退出群聊：" + response);
                ExistGroupBean existGroupBean = (ExistGroupBean) object;
                if (existGroupBean != null && !TextUtils.isEmpty(existGroupBean.getMsg()) && existGroupBean.getMsg().equals("操作成功")) {

                    // finish runs before dismiss; the progress dialog is still dismissed below on
                    // the closing screen.
                    finish();

                }
                // Dismissed whether or not the exit succeeded.
                progressDialog.dismiss();
            }

            @Override
            public void onFailed(String errMsg) {

                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the comma-joined ids to remove; the grid is not changed here and is reloaded in
     * onResume.
     */
    private void moveMemberFromServer(String memberIds, final String[] newmember) {

        NetUtils.moveMember(groupServerId, memberIds, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {

                LogUtils.e("踢人：" + response);
                MoveMembers moveMembers = (MoveMembers) object;
                // A success toast on "操作成功"; otherwise the server's error text if it has one, and
                // nothing if neither is present.
                if (moveMembers != null && !TextUtils.isEmpty(moveMembers.getMsg()) && moveMembers.getMsg().equals("操作成功")) {
                    UIUtils.centerToast("移除成功");
                } else if (moveMembers != null && !TextUtils.isEmpty(moveMembers.getError())) {
                    UIUtils.centerToast(moveMembers.getError() + "");
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailed(String errMsg) {

                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the comma-joined ids to add; any reply other than "操作成功" shows a failure toast, while
     * a network failure only closes the dialog.
     */
    private void addMemberFromServer(String memberIds, String[] newmembers) {

        NetUtils.addMember(groupServerId, memberIds, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {

                LogUtils.e("加人：" + response);
                AddMembers addMembers = (AddMembers) object;
                if (addMembers != null && !TextUtils.isEmpty(addMembers.getMsg()) && addMembers.getMsg().equals("操作成功")) {
                    UIUtils.centerToast("添加成功");
                } else {
                    UIUtils.centerToast("添加失败");
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailed(String errMsg) {

                progressDialog.dismiss();
            }
        });
    }

    // 修改我的群昵称
    private void changeMyGroupNickNameFromServer(final String nickname) {

        // Success here is matched on "修改成功", not on the "操作成功" text the other calls check.
        NetUtils.changeMemberGroupNickName(groupServerId, nickname, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {

                LogUtils.e("修改群昵称：" + response);
                ChangeGroupNickName changeGroupNickName = (ChangeGroupNickName) object;
                if (changeGroupNickName != null && !TextUtils.isEmpty(changeGroupNickName.getMsg()) && changeGroupNickName.getMsg().equals("修改成功")) {


                    UIUtils.centerToast(changeGroupNickName.getMsg());
                    // The label shows the nickname returned in the reply's data rather than the
                    // typed text.
                    mTVMyNickName.setText(changeGroupNickName.getData());
                }

                progressDialog.dismiss();
            }

            @Override
            public void onFailed(String errMsg) {
                // Network failures show the error text, then close the dialog.
                UIUtils.centerToast(errMsg);

                progressDialog.dismiss();
            }
        });
    }

    // 改群主
    private void changGroupOwner(String newOwnerId) {

        // The buttons and owner rights refresh only when the group is fetched again, not from this
        // reply.
        NetUtils.changeGroupOwner(groupServerId, newOwnerId, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {

                LogUtils.e("改变群主：" + response);
                ChangeGroupOwner changeGroupOwner = (ChangeGroupOwner) object;
                // Success is matched on "操作成功"; other replies only close the dialog.
                if (changeGroupOwner != null && !TextUtils.isEmpty(changeGroupOwner.getMsg()) && changeGroupOwner.getMsg().equals("操作成功")) {

                    UIUtils.centerToast("转让群组成功");
                }

                progressDialog.dismiss();
            }

            @Override
            public void onFailed(String errMsg) {

                progressDialog.dismiss();
            }
        });
    }

    /**
     * 退出群聊按钮点击
     */
    public void exitGroup() {
        // ExitGroupDialog asks for confirmation; an OK result brings control back through
        // REQUEST_CODE_EXIT in onActivityResult.
        startActivityForResult(new Intent(this, ExitGroupDialog.class), REQUEST_CODE_EXIT);
    }

    /**
     * 解散群聊按钮点击
     */
    public void exitDeleteGroup() {
        // Same confirmation dialog with a dissolve warning under "deleteToast"; an OK result goes
        // through REQUEST_CODE_EXIT_DELETE.
        startActivityForResult(new Intent(this, ExitGroupDialog.class).putExtra("deleteToast", getString(R.string.dissolution_group_hint)), REQUEST_CODE_EXIT_DELETE);
    }


    /**
     * 清空聊天记录
     */
    private void clearGroupHistory() {
        // Clears only the SDK's local messages for this group conversation; the toast is shown
        // even when no conversation exists.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupHXId, EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        Toast.makeText(this, R.string.messages_are_empty, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the group again each time the screen resumes, so changes made in sub-screens
        // appear on return.
        getGroupInfo();
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // R.id.exist is the back control's id.
            case R.id.exist://返回按钮
                finish();
                break;
            case R.id.ll_msgNoBother:// 消息免打扰
            // Row and switch share the same handling.
            case R.id.swv_msgNoBother:// 消息免打扰
                toggleBlockGroup();//消息免打扰 点击监听
                break;
            case R.id.clear_all_history:// 清空聊天记录
                // Asks for confirmation first; history is cleared only when the user confirms.
                new EaseAlertDialog(this, null, getResources().getString(R.string.sure_to_empty_this), null, new EaseAlertDialog.AlertDialogUser() {

                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {
                        if (confirmed) {
                            clearGroupHistory();//清空聊天记录
                        }
                    }
                }, true).show();

                break;
            case R.id.ll_groupName: //群名称
                // Rows that need server data do nothing until group is loaded.
                if (group == null) {
                    return;
                }
                // Non-owners open the editor with "editable" false; an OK result still comes back
                // as REQUEST_CODE_EDIT_GROUPNAME.
                intent = new Intent(this, EditActivity.class)
                        .putExtra("data", group.getGroup_info().getGroup_name())
                        .putExtra("editable", isCurrentOwner(group))
                        .putExtra("title", "修改群名称");
                startActivityForResult(intent, REQUEST_CODE_EDIT_GROUPNAME);
                break;
            case R.id.ll_groupQrCode: //群二维码
                // The QR code encodes the server id, not the Hyphenate id.
                intent = new Intent(this, QRCodeActivity.class)
                        .putExtra("qrcode_string", groupServerId);
                startActivity(intent);
                break;
            case R.id.ll_groupManagerExchange: //群主转让
                if (group == null) {
                    return;
                }
                // Only the owner can open the picker; others get a toast.
                if (isCurrentOwner(group)) {
                    intent = new Intent(this, SelectFriendActivity.class)
                            .putExtra("typeString", "修改群主")
                            .putExtra("group_hx_id", groupHXId)
                            .putExtra("group_id", groupServerId);
                    startActivityForResult(intent, REQUEST_CODE_EDIT_GROUP_CHANGEOWNER);
                } else {
                    UIUtils.centerToast("只有群主才能进行操作");
                }
                break;
            case R.id.ll_myGroupNickName: //我的群昵称
                if (group == null) {
                    return;
                }
                // Prefills the current nickname label and always allows editing.
                startActivityForResult(new Intent(this, EditActivity.class).putExtra("title", "修改群昵称").putExtra("data", mTVMyNickName.getText().toString().trim()).putExtra("editable", true), REQUEST_CODE_CHANGE_NICKNAME);
                break;
            case R.id.ll_report:
                if (group == null) {
                    return;
                }
                // The report screen opens without any group extras.
                startActivity(new Intent(this, ReportActivity.class));
                break;
            case R.id.btn_exit_grp:// 退出群聊
                if (group == null) {
                    return;
                }
                exitGroup();
                break;
            case R.id.btn_exitdel_grp: // 解散群聊
                if (group == null) {
                    return;
                }
                exitDeleteGroup();
                break;

        }

    }

    /**
     * 更新群组信息
     */

    protected void updateGroup() {
        // The switch starts from the SDK's local block flag; runOnUiThread runs the update at once
        // when called on the UI thread, as it is from onCreate.
        if (hxGroup != null) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (hxGroup.isMsgBlocked()) {
                        msgNoBother.setSwitchState(true);//消息免打扰已开启
                    } else {
                        msgNoBother.setSwitchState(false);
                    }
                }
            });
        }

        // Loads push settings only if none are cached, then fetches the group; both are network
        // calls, so they run off the UI thread.
        new Thread(new Runnable() {

            public void run() {

                try {
                    // 如果之前没有从服务器获取过群组push配置，则从服务器获取
                    if (pushConfigs == null) {
                        EMClient.getInstance().pushManager().getPushConfigsFromServer();
                    }
                    getGroupInfo();

                } catch (Exception e) {
                    // If the push settings call throws, getGroupInfo in this thread is skipped,
                    // but onResume still fetches the group.
                    EMLog.e(TAG, "getPushConfigsFromServer failed: " + e.getMessage());
                }
            }
        }).start();
    }

    public void back(View view) {
        // Sets an OK result before closing, the same as a back press.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle so it does not outlive the screen.
        instance = null;
    }

    private void toggleBlockGroup() {
        Resources resources = getResources();

        // The switch's current state picks the action: open means unblock, closed means block.
        if (msgNoBother.getIsOpen()) {

            EMLog.d(TAG, "change to unblock group msg");
            // The loading dialog is built with DialogUtil.showLoading on first use and shown again
            // afterwards.
            if (dialog == null) {
                dialog = DialogUtil.showLoading(this);
            } else {
                dialog.show();
            }
            // The SDK unblock call blocks, so it runs on a new thread; the switch flips only after
            // the call succeeds, and a failure just closes the dialog and leaves the switch as it
            // was.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        EMClient.getInstance().groupManager().unblockGroupMessage(groupHXId);//取消屏蔽群组消息通知
                        runOnUiThread(new Runnable() {
                            public void run() {
                                msgNoBother.setSwitchState(false);//群消息免打扰已关闭
                                dialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                }
            }).start();

        } else {
            final String st1 = resources.getString(R.string.group_is_blocked);
            final String st2 = resources.getString(R.string.group_of_shielding);

            EMLog.d(TAG, "change to block group msg");
            if (dialog == null) {
                dialog = DialogUtil.showLoading(this);
            } else {
                dialog.show();
            }
            // Same pattern for blocking: the switch turns on only after blockGroupMessage returns
            // without throwing.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        EMClient.getInstance().groupManager().blockGroupMessage(groupHXId);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                msgNoBother.setSwitchState(true);//群消息免打扰已开启
                                dialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                }
            }).start();

        }
    }

    /**
     * Grid adapter that lists members and then adds action cells at the end, with cell roles based
     * on whether the current user owns the group.
     */
    class MembersAdapter extends BaseAdapter {

        List<GroupMemberList> list;

        public MembersAdapter(List<GroupMemberList> list) {
            this.list = list;
        }

        @Override
        public int getCount() {

            // Count examples: an owner with 3 members gets 5 cells (3 members, add, remove), a
            // member gets 4, and an empty list gives 2 or 1. group must be non-null, which holds
            // because setData runs only after group is set.
            if (isCurrentOwner(group)) {
                if (list.size() > 0) {
                    return (list.size()) + 2;
                } else {
                    return 2;
                }
            } else {
                if (list.size() > 0) {
                    return (list.size()) + 1;
                } else {
                    return 1;
                }
            }
        }


        @Override
        public Object getItem(int position) {
            // Items are not exposed; member data is read from list by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            // Standard view recycling: a new row is inflated only when none is offered, and its
            // views are cached in a Holder tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(instance).inflate(R.layout.item_img_text, null);
                holder = new Holder();
                holder.img = (ImageView) convertView.findViewById(R.id.iv_img);
                holder.text = (TextView) convertView.findViewById(R.id.tv_text);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // For the owner the last two cells are add and remove; for a member only the last cell
            // is add.
            if (isCurrentOwner(OtherGroupDetailActivity.this.group)) {
                // With 3 members and owner rights, position 3 is add and position 4 is remove.
                if (position == getCount() - 2) {
                    holder.img.setImageResource(R.mipmap.add_ico);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            startActivityForResult(new Intent(OtherGroupDetailActivity.this, SelectMultyFriendForAddActivity.class).putExtra("groupIm", groupHXId), REQUEST_CODE_ADD_USER);

                        }
                    });

                } else if (position == getCount() - 1) {
                    holder.img.setImageResource(R.mipmap.sub_ico);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            startActivityForResult(new Intent(OtherGroupDetailActivity.this, SelectMultyFriendForDelActivity.class).putExtra("group_server_id", groupServerId).putExtra("group_hx_id", groupHXId), REQUEST_CODE_ADD_SUB);
                        }
                    });

                } else {

                    // A placeholder image is set first and replaced if an avatar URL passes the
                    // length check below.
                    holder.img.setImageResource(R.mipmap.wutu);

                    GroupMemberList groupMemberList = list.get(position);

                    if (groupMemberList != null) {

                        GroupMemberList.GroupUserInfo groupUserInfo = groupMemberList.getInfo(); // 群成员用户的个人资料

                        if (groupUserInfo != null) {

                            String displayName = "";
                            // Name order: group nickname in the user info first; otherwise
                            // nick_name if both user_name and nick_name are non-empty; else
                            // user_name; else nick_name. For example, an empty group nickname with
                            // user_name "u1" and an empty nick_name gives "u1".
                            if (!TextUtils.isEmpty(groupUserInfo.getGroup_nickname())) {

                                displayName = groupUserInfo.getGroup_nickname();

                            } else {
                                if (UIUtils.isNotNullOrEmptyText(groupUserInfo.getUser_name())) {
                                    if (UIUtils.isNotNullOrEmptyText(groupUserInfo.getNick_name())) {
                                        displayName = groupUserInfo.getNick_name();
                                    } else {
                                        displayName = groupUserInfo.getUser_name();
                                    }
                                } else {
                                    displayName = groupUserInfo.getNick_name();
                                }


                            }

                            // String concatenation turns a null name into the text "null".
                            holder.text.setText(displayName + "");

                            // Only head_img strings longer than 10 characters are loaded; shorter
                            // ones keep the placeholder.
                            if (groupUserInfo.getHead_img() != null && groupUserInfo.getHead_img().length() > 10) {
                                Glide.with(instance).load(groupUserInfo.getHead_img()).into(holder.img);

                            }
                        }


                        // A non-empty group nickname on the member record overrides the text
                        // chosen above.
                        if (UIUtils.isNotNullOrEmptyText(groupMemberList.getGroup_nickname())) {
                            holder.text.setText(groupMemberList.getGroup_nickname());

                        }

                        // groupServerId is taken from the rendered member, reading group's user
                        // list, which is the same list setData gave this adapter.
                        groupServerId = group.getUser_list().get(position).getGroup_id();
                    }


                }
            } else {
                // Members get a single add cell at the last position.
                if (position == getCount() - 1) {
                    holder.img.setImageResource(R.mipmap.add_ico);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivityForResult(new Intent(OtherGroupDetailActivity.this, SelectMultyFriendForAddActivity.class).putExtra("groupIm", groupHXId), REQUEST_CODE_ADD_USER);
                        }
                    });
                } else {

                    // The placeholder is loaded through Glide before the real avatar, if any,
                    // replaces it.
                    Glide.with(instance).load(R.mipmap.wutu).into(holder.img);

                    GroupMemberList groupMemberList = list.get(position);
                    GroupMemberList.GroupUserInfo groupUserInfo = groupMemberList.getInfo(); // 群成员用户的个人资料

                    if (groupUserInfo != null) {

                        String displayName = "";
                        if (!TextUtils.isEmpty(groupUserInfo.getGroup_nickname())) {

                            displayName = groupUserInfo.getGroup_nickname();

                        } else {
                            if (UIUtils.isNotNullOrEmptyText(groupUserInfo.getUser_name())) {
                                if (UIUtils.isNotNullOrEmptyText(groupUserInfo.getNick_name())) {
                                    displayName = groupUserInfo.getNick_name();
                                } else {
                                    displayName = groupUserInfo.getUser_name();
                                }
                            } else {
                                displayName = groupUserInfo.getNick_name();
                            }


                        }

                        // Same name order as the owner branch: group nickname, then nick_name when
                        // user_name is set, else user_name, else nick_name.
                        holder.text.setText(displayName + "");

                        // Avatars need a head_img longer than 10 characters; otherwise the
                        // placeholder is loaded again explicitly.
                        if (groupUserInfo.getHead_img() != null && groupUserInfo.getHead_img().length() > 10) {
                            Glide.with(instance).load(groupUserInfo.getHead_img()).into(holder.img);

                        } else {
                            Glide.with(instance).load(R.mipmap.wutu).into(holder.img);
                        }
                        // Like the owner branch, this overwrites groupServerId with the rendered
                        // member's group_id.
                        groupServerId = group.getUser_list().get(position).getGroup_id();
                    }
                }
            }
            return convertView;
        }

        /**
         * Caches a row's image and text views so recycled rows skip findViewById.
         */
        class Holder {
            public ImageView img;
            public TextView text;
        }
    }

}
