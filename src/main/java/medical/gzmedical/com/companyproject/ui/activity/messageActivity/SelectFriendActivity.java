/*
 * Lets the user pick one member of a group and makes that member the group's owner on the server.
 * initSuccessView reads the group ids from the starting intent. initData loads the members with
 * NetUtils.getGroupInfo and hands them to a single-select adapter. The Save text sends the
 * ownership change. On success the activity returns RESULT_OK with the chosen user number and
 * closes; on failure it shows the error and stays open.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.FriendListSingleSelectAdapter;
import medical.gzmedical.com.companyproject.bean.GroupDetailBean;
import medical.gzmedical.com.companyproject.bean.GroupMemberList;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class SelectFriendActivity extends BaseActivity {

    private FriendListSingleSelectAdapter adapter;
    ImageView mBack;
    TextView mRight;
    TextView mTitle;
    XRecyclerView mFriendList;

    /**
     * Taken from the group_hx_id extra. When it is non-empty it selects the group lookup, and it
     * is always sent as group_id in the owner change.
     */
    private String groupHxId;
    /**
     * Taken from the group_id extra and used only when groupHxId is empty.
     */
    private String groupServerId;
    /**
     * Created on the first load and reused afterwards.
     */
    private AlertDialog dialog;
    /**
     * Holds the last fetched members and stays null when the response carries no user list.
     */
    private List<GroupMemberList> membersList;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_select_friend, null);
        ButterKnife.bind(this, view);
        // The extras are read here so that getGroupInfo, which runs from initData, already has
        // them.
        groupServerId = getIntent().getStringExtra("group_id");
        groupHxId = getIntent().getStringExtra("group_hx_id");
        return view;
    }

    @Override
    public void initData() {
        getGroupInfo();
        mTitle.setText("选择");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("保存");
        mRight.setTextColor(getResources().getColor(R.color.blue));
        mFriendList.setPullRefreshEnabled(false);
        mFriendList.setLoadingMoreEnabled(false);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doUpdateGouperOwner();
            }
        });
    }

    private void getGroupInfo() {

        // A later call shows the existing dialog again instead of creating a second one, so the
        // single dismiss in each callback closes it.
        if(dialog == null){
            dialog = DialogUtil.showLoading(this);
        }else{
            dialog.show();
        }
        // Queries by group_number when a group_hx_id was given, otherwise by group_id. For
        // example, an empty group_hx_id with group_id "42" sends group_id=42.
        NetUtils.getGroupInfo(
                TextUtils.isEmpty(groupHxId) ?
                        new OkHttpClientManager.Param[]{
                                new OkHttpClientManager.Param("group_id", groupServerId)}
                        :
                        new OkHttpClientManager.Param[]{
                                new OkHttpClientManager.Param("group_number", groupHxId)}

                , new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object obj) {
                        dialog.dismiss();
                        GroupDetailBean bean = (GroupDetailBean) obj;
                        // If any level of the response is null, the dialog still closes but no
                        // adapter is set, so Save does nothing.
                        if (bean != null && bean.getData() != null && bean.getData().getUser_list() != null) {
                            membersList = bean.getData().getUser_list();
                            setData(membersList);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        dialog.dismiss();
                        UIUtils.centerToast(errorMessage);
                    }
                });
    }

    private void setData(List<GroupMemberList> membersList) {
        // The adapter also holds the user's single selection, which doUpdateGouperOwner reads.
        adapter = new FriendListSingleSelectAdapter(this, R.layout.item_friend_list, membersList);
        mFriendList.setLayoutManager(new MyLinearLayoutManager(this));
        mFriendList.setAdapter(adapter);
    }



    private void doUpdateGouperOwner() {
        // Until the member list has loaded there is no adapter, and tapping Save has no effect.
        if(adapter == null){
            return;
        }
        // getSelectedFriend supplies the text sent as user_number. Null or empty text means nobody
        // was picked, which shows a toast instead of sending a request.
        if (UIUtils.isNotNullOrEmptyText(adapter.getSelectedFriend())) {
            changeGroupOwnerFromServer(adapter.getSelectedFriend());
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.centerToast("请选择一个用户");
                }
            });
        }
    }


    private void changeGroupOwnerFromServer(final String user_number) {
        // Sends the group's hx id as group_id, the chosen user number, and the current user's
        // im_user as my_number.
        CommontNetMethod.upLoad("https://api.medapp.example/api/im/group_update_admin",
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("group_id", groupHxId),
                        new OkHttpClientManager.Param("user_number", user_number),
                        new OkHttpClientManager.Param("my_number", Utils.getValue("im_user"))}
                , new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object obj) {
                        Intent intent = new Intent();
                        // The chosen user number goes back to the caller under the group_hx_id
                        // key. setResult comes before finish so the caller receives it.
                        intent.putExtra("group_hx_id",user_number);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        UIUtils.centerToast(errorMessage);
                    }
                });

    }
}
