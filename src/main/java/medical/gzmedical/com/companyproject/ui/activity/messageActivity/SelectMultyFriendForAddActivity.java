/*
 * Lets the user tick several friends and returns their ids to the caller. initSuccessView reads
 * the group's hx id from the groupIm extra. initData fetches the friend list for the current user
 * and that group through NetUtils.getFriendList. The result passes through getSortFriend, which
 * keeps friends with a sort name, and then setData, which keeps those with a user name and builds
 * the multi-select adapter. Save returns the adapter's selection as a String array in the
 * newmembers extra with RESULT_OK.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.InviteFriendListAdapter;
import medical.gzmedical.com.companyproject.bean.ContactListBean;
import medical.gzmedical.com.companyproject.bean.FriendListDetailBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class SelectMultyFriendForAddActivity extends BaseActivity {

    private InviteFriendListAdapter adapter;
    ImageView mBack;
    TextView mRight;
    TextView mTitle;
    XRecyclerView mFriendList;

    /**
     * Sent as group_number with the friend list request.
     */
    private String groupHXId;
    /**
     * Raw friend list from the last successful response, before any filtering.
     */
    private List<FriendListDetailBean> list;


    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_select_friend, null);
        ButterKnife.bind(this, view);
        groupHXId = getIntent().getStringExtra("groupIm");
        return view;
    }

    @Override
    public void initData() {
        getMemberList();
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
                // 列表尚未加载完成
                if (adapter == null) {
                    return;
                }
                List<String> selectedFriends = adapter.getSelectedFriend();
                // The array is sized to the selection so toArray fills it directly. An empty
                // selection yields a zero-length array.
                String[] memmembers = selectedFriends.toArray(new String[selectedFriends.size()]);
                Intent intent = new Intent();
                intent.putExtra("newmembers", memmembers);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    private void getMemberList() {

        // On failure nothing is shown and no adapter is created, so Save stays without effect.
        NetUtils.getFriendList(
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("my_number", Utils.getValue("im_user")),
                        new OkHttpClientManager.Param("group_number", groupHXId)}
                , new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object obj) {
                        LogUtils.e("好友列表：" + response);
                        ContactListBean bean = (ContactListBean) obj;
                        // A response with any null level is ignored, which also leaves the adapter
                        // unset.
                        if (bean != null && bean.getData() != null && bean.getData().getFriend_list() != null) {
                            list = bean.getData().getFriend_list();
                            getSortFriend();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }

    /**
     * 初始化联系人列表
     */
    private void getSortFriend() {
        List<FriendListDetailBean> mFriendLists = new ArrayList<>();
        //获取好友列表
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Each entry's setSort_name() runs before getSort_name() is checked for emptiness.
                list.get(i).setSort_name();
                if (!TextUtils.isEmpty(list.get(i).getSort_name())) {
                    mFriendLists.add(list.get(i));
                }
            }
            setData(mFriendLists);
        } else {
            setData(mFriendLists);
        }
    }


    private void setData(List<FriendListDetailBean> friendBeen) {
        List<FriendListDetailBean> namedFriends = new ArrayList<>();
        // Second filter: of the entries that passed getSortFriend, only those with a non-empty
        // user name reach the adapter. For example, five friends where one lacks a sort name and
        // another lacks a user name show three rows.
        for (int i = 0; i < friendBeen.size(); i++) {
            if (!TextUtils.isEmpty(friendBeen.get(i).getUser_name())) {
                namedFriends.add(friendBeen.get(i));
            }
        }
        adapter = new InviteFriendListAdapter(this, R.layout.item_friend_list, namedFriends);
        mFriendList.setLayoutManager(new MyLinearLayoutManager(this));
        mFriendList.setAdapter(adapter);
    }

}
