/*
 * Builds a group chat. The user's friend list is fetched, entries with an empty sort name or an
 * empty user name are dropped, and the rest are shown in a selectable list, with the friend passed
 * in as "userId" pre-selected. Tapping the right-hand save text checks the group name and the
 * chosen members, then posts the comma-joined member ids, the owner's IM id and the name on a pool
 * thread. The save text's clickable flag acts as the in-progress guard: createGroup clears it and
 * both request callbacks set it again. adapter stays null until the friend list arrives, so a save
 * before then finds no members.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.FriendListAdapter;
import medical.gzmedical.com.companyproject.bean.ContactListBean;
import medical.gzmedical.com.companyproject.bean.CreateGroupBean;
import medical.gzmedical.com.companyproject.bean.FriendListDetailBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.QRCodeActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 创建群的界面
 */
public class CreateGroupActivity extends BaseActivity {


    /**
     * Holds the raw friend list from the last successful fetch; getSortFriend reads it.
     */
    private List<FriendListDetailBean> list;
    ImageView mBack;
    TextView mTitle;
    TextView mRightText;
    RelativeLayout mBarRoot;
    EditText mGroupName;
    XRecyclerView mFriendList;
    RecyclerView mSelectFriend;
    LinearLayout mSendQrCodeCreateGroup;
    /**
     * Created only in setData once friends have loaded; the save handler treats null as no
     * selection.
     */
    private FriendListAdapter adapter;
    private String userId;//接收传过来的好友id

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_create_group, null);
        ButterKnife.bind(this, view);
        // May be null. When it is non-empty it is pre-selected in the adapter and added to the
        // members on save.
        userId = getIntent().getStringExtra("userId");
        return view;
    }

    @Override
    public void initData() {

        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("保存");
        mRightText.setTextColor(getResources().getColor(R.color.orange));
        mTitle.setText("创建群聊");
        mFriendList.setPullRefreshEnabled(false);//下拉刷新属性 去掉
        mFriendList.setLoadingMoreEnabled(false);//加载更多控件 去掉
        // Starts the friend fetch; the list and the adapter only appear once its callback
        // succeeds.
        getFriendLists();

    }

    //设置监听器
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

                // createGroup clears clickable while a request is in flight, so this branch
                // refuses a second request and shows a wait message instead.
                if (!mRightText.isClickable()) {
                    UIUtils.centerToast("正在建群，请稍后");
                    return;
                }

                String name = mGroupName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    UIUtils.centerToast("请输入群昵称");
                    return;
                }

                // Starts as an empty array, so the check below fails whenever adapter is null or
                // nothing was collected.
                String[] allMembers = {};
                if (adapter != null) {
                    // userId is appended to the list the adapter returns. For example, selected
                    // friends "a" and "b" with userId "u1" give members [a, b, u1].
                    List<String> selected = adapter.getSelectedFriend();
                    if(UIUtils.isNotNullOrEmptyText(userId)){
                        selected.add(userId);
                    }
                    if (selected.size() > 0) {
                        allMembers = selected.toArray(new String[selected.size()]);
                    }

                }
                // This is also reached before the friend list loads, because adapter is still null
                // at that point.
                if (allMembers.length == 0) {
                    UIUtils.centerToast("请至少选择一个成员");
                    return;
                }

                createGroup(allMembers, name);
            }
        });

        mSendQrCodeCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CreateGroupActivity.this, QRCodeActivity.class));
            }
        });
    }

    /**
     * Locks the save text before handing off to the pool, so further taps are refused until a
     * callback unlocks it.
     */
    private void createGroup(final String[] allMembers, String groupName) {
        mRightText.setClickable(false);
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                createGroupFromServer(allMembers, groupName);
            }
        });
    }

    /**
     * Runs on a pool thread and builds the request from the checked inputs.
     */
    private void createGroupFromServer(String[] allMembers, String groupName) {
        //成员id用逗号拼接
        String members = "";
        // Joins ids with commas; for example ["a","b","c"] gives "a,b,c". An empty array would
        // leave the string empty, but the click handler returns before calling with one.
        if (allMembers.length > 0) {
            for (int i = 0; i < allMembers.length; i++) {
                if (i == 0) {
                    members = allMembers[i];
                } else {
                    members = members + "," + allMembers[i];
                }
            }
        }
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("owner_im", Utils.getValue("im_user")),
                new OkHttpClientManager.Param("members_im", members),
                new OkHttpClientManager.Param("group_name", groupName),
                new OkHttpClientManager.Param("group_desc", "")
        };

        CommontNetMethod.getReturnResult("http://api.app.example/api/im2/createGroup", params, null, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object bean) {
                final CreateGroupBean createGroupBean = (CreateGroupBean) bean;
                // The success toast appears only when the message matches this exact server text,
                // but any onSuccess still ends with RESULT_OK and closes the screen.
                if (createGroupBean != null && !TextUtils.isEmpty(createGroupBean.getMsg()) && createGroupBean.getMsg().equals("操作成功")) {
                    UIUtils.centerToast("建群成功");
                }

                setResult(RESULT_OK);
                mRightText.setClickable(true);
                finish();
            }

            @Override
            public void onFailed(String error) {
                // On failure the screen stays open and the save text is unlocked so the user can
                // retry.
                UIUtils.centerToast(error);
                mRightText.setClickable(true);
            }
        });

    }

    private void getFriendLists() {
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("my_number", Utils.getValue("im_user"))
        };

        // The user's IM account id from Utils.getValue is sent as my_number.
        NetUtils.getFriendList(params, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object bean) {
                LogUtils.e("好友列表：" + result);
                ContactListBean contactListBean = (ContactListBean) bean;

                // If the bean, its data or its friend_list is null, list stays unset and no
                // adapter is built.
                if (contactListBean != null && contactListBean.getData() != null && contactListBean.getData().getFriend_list() != null) {
                    // The cast requires friend_list to actually be an ArrayList of
                    // FriendListDetailBean.
                    list = (ArrayList<FriendListDetailBean>) contactListBean.getData().getFriend_list();
                    getSortFriend();
                }

            }

            @Override
            public void onFailed(String error) {

            }
        });
    }


    /**
     * setSort_name computes each friend's sort name in place; only friends whose result is
     * non-empty move on to setData.
     */
    private void getSortFriend() {
        ArrayList<FriendListDetailBean> detailBeen = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSort_name();
                if (!TextUtils.isEmpty(list.get(i).getSort_name())) {
                    detailBeen.add(list.get(i));
                }

            }
            // Both branches call setData, so an empty list still installs an adapter with no rows.
            setData(detailBeen);
        } else {
            setData(detailBeen);
        }

    }

    //更新通讯录数据
    private void setData(List<FriendListDetailBean> detailBeen) {
        // 过滤掉用户名为空的好友
        List<FriendListDetailBean> namedFriends = new ArrayList<>();
        for (int i = 0; i < detailBeen.size(); i++) {
            if(TextUtils.isEmpty(detailBeen.get(i).getUser_name())){
                continue;
            }
            namedFriends.add(detailBeen.get(i));
        }

        // The adapter is built from the filtered copy, so friends with an empty user name can
        // never be selected.
        adapter = new FriendListAdapter(CreateGroupActivity.this,R.layout.item_friend_list, namedFriends);
        mFriendList.setLayoutManager(new MyLinearLayoutManager(CreateGroupActivity.this));//设置管理器
        mFriendList.setAdapter(adapter);//设置adapter
        // Links the adapter to the mSelectFriend RecyclerView and to the incoming userId, which
        // may be null; both calls come after setAdapter.
        adapter.setSelectList(mSelectFriend);
        adapter.setPreSelectFriend(userId);


    }
}
