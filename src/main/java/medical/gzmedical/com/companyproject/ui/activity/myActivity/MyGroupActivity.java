/*
 * Lists the chat groups of the current messaging user, shown under a fixed first row that opens
 * CreateGroupActivity, and opens ChatActivity when a group is tapped. getGroupList shows a loading
 * dialog and sends the saved im_user value. On success it passes the group list to setData, which
 * builds a new GroupAdapter wrapped in a HeaderAndFooterWrapper that carries the header row. The
 * list is fetched in initData, on every onResume, and again when the create screen or the chat
 * screen returns RESULT_OK. Pull-to-refresh and load-more are both switched off in initData.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.adapter.wrapper.HeaderAndFooterWrapper;
import medical.gzmedical.com.companyproject.bean.GroupBean;
import medical.gzmedical.com.companyproject.bean.GroupListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ChatActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class MyGroupActivity extends BaseActivity {


    /**
     * Both request codes lead to the same reload in onActivityResult; keeping them separate only
     * tells apart which screen returned.
     */
    private static final int REQUEST_CODE_NEW_GROUP = 2;
    private static final int REQUEST_CODE_UPDTATE_GROUP = 3;
    ImageView mRightPic;
    ImageView mBack;
    TextView mTitle;
    RelativeLayout mBarRoot;
    XRecyclerView mGroupList;
    /**
     * Holds the last group list received and is the list handed to setData.
     */
    private List<GroupBean> groups;
    private ImageView mNewGroupPic;
    private TextView newGroup;
    /**
     * The header row reuses the group item layout and is set up as a "new group" entry.
     * initListener and setData both use it, so it must be inflated before they run.
     */
    private View headerView;
    private GroupAdapter adapter;
    /**
     * A single loading dialog is reused: the first fetch creates it and later fetches show it
     * again.
     */
    private AlertDialog dialog;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_my_group, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // Inflated only once; the same view is added as the header of each new wrapper that
        // setData builds.
        headerView = View.inflate(this,R.layout.item_my_group,null);
        mNewGroupPic = (ImageView) headerView.findViewById(R.id.iv_groupPic);
        newGroup = (TextView) headerView.findViewById(R.id.tv_groupName);

        mTitle.setText("我的群聊");
        mGroupList.setPullRefreshEnabled(false);
        mGroupList.setLoadingMoreEnabled(false);
        getGroupList();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyGroupActivity.this.finish();
            }
        });
        // The title-bar icon and the header row both open CreateGroupActivity with the same
        // request code, so either path reloads the list on RESULT_OK.
        mRightPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(UIUtils.getContext(), CreateGroupActivity.class),REQUEST_CODE_NEW_GROUP);
            }
        });
        mGroupList.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Only refresh triggers a reload; it refetches the whole list through getGroupList.
            @Override
            public void onRefresh() {
                //获取数据
                getGroupList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(UIUtils.getContext(), CreateGroupActivity.class),REQUEST_CODE_NEW_GROUP);
            }
        });
    }


    /**
     * 获取聊天群组列表
     */
    private void getGroupList() {
        // The dialog is only created on the first call and reshown on later calls, so repeated
        // fetches never stack up new dialog instances.
        if (dialog == null) {
            dialog = DialogUtil.showLoading(this);
        } else {
            dialog.show();
        }
        CommontNetMethod.getReturnResult("https://api.medapp.example/api/im2/getGroupsForUser",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("im_number", Utils.getValue("im_user"))},
                GroupListBean.class, new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object entity) {
                        LogUtils.e("群组群组：" + response);
                        GroupListBean bean = (GroupListBean) entity;
                        // If data or the group list is null, the current rows stay on screen, but
                        // the dialog is still dismissed below.
                        if (bean != null && bean.getData() != null && bean.getData().getGroup_list() != null) {
                            groups = bean.getData().getGroup_list();
                            setData(groups);
                        }
                        // Both success and failure dismiss the dialog, so the loading indicator
                        // never outlives a finished request.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailed(String message) {
                        UIUtils.centerToast(message);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Every call installs a new layout manager, adapter and wrapper. The header's icon, colour and
     * text are set here because the header shares item_my_group with the group rows.
     */
    private void setData(List<GroupBean> groups) {
        mGroupList.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new GroupAdapter(this, R.layout.item_my_group, groups);
        HeaderAndFooterWrapper headerWrapper = new HeaderAndFooterWrapper(adapter);
        headerWrapper.addHeaderView(headerView);
        mGroupList.setAdapter(headerWrapper);
        mNewGroupPic.setImageResource(R.mipmap.ic_add);
        mNewGroupPic.setBackgroundColor(getResources().getColor(R.color.blue));
        newGroup.setText("新建群聊");
    }

    /**
     * Binds each group's name into a row and makes a tap open that group's chat. groupName is one
     * field shared by all rows; convert and the click handler both write it, so it always holds
     * the value of the last row bound or tapped.
     */
    class GroupAdapter extends XCommentAdapter<GroupBean> {

        String groupName;

        public GroupAdapter(Context context, int layout, List<GroupBean> groups) {
            super(context, layout, groups);
        }

        @Override
        public void convert(ViewHolder holder, final GroupBean emGroup,int dataPosition) {
            // TextUtils.isEmpty treats null as empty, so a missing or blank name shows "群组"
            // instead.
            if (!TextUtils.isEmpty(emGroup.getName())) {
                groupName = emGroup.getName();
            } else {
                groupName = "群组";
            }
            holder.setTexts(R.id.tv_groupName, groupName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String conversationId = emGroup.getGroup_number();
                    // The group number serves as the chat conversation id; without one a toast is
                    // shown and no chat is opened.
                    if (!UIUtils.isNotNullOrEmptyText(conversationId)) {
                        UIUtils.centerToast("参数有误");
                        return;
                    }
                    // The name is computed again here from this row's group, because the shared
                    // groupName field may by now hold another row's value.
                    if (!TextUtils.isEmpty(emGroup.getName())) {
                        groupName = emGroup.getName();
                    } else {
                        groupName = "群组";
                    }
                    Intent intent = new Intent(UIUtils.getContext(), ChatActivity.class);
                    /** 群类型固定为2 */
                    intent.putExtra("conversationId", conversationId).putExtra("chatType", 2).putExtra("chatName", groupName);
                    // Uses the update request code, so a RESULT_OK from the chat screen reloads
                    // the group list.
                    startActivityForResult(intent,REQUEST_CODE_UPDTATE_GROUP);
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, skips the reload here, though onResume still
        // fetches the list.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_NEW_GROUP:
                    //新建群聊
                    getGroupList();
                    break;
                case REQUEST_CODE_UPDTATE_GROUP:
                    //修改群聊
                    getGroupList();
                    break;
            }
        }
    }

    /**
     * 重新请求
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every return to this screen, independently of the reload done in
        // onActivityResult.
        getGroupList();
    }
}
