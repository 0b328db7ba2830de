/*
 * Shows a group's members as a checkable list and returns the IM numbers of the checked members to
 * the caller. The two group ids from the launching intent decide which parameter getGroupInfo
 * sends. On success, setData builds SelectAdapter over the returned user list. The activity and
 * adapter share the isChecked list, one flag per member by position, which row taps and checkbox
 * changes update. The save text reads the checked positions back through getSelectedFriend and
 * finishes with RESULT_OK and a "newmembers" string array.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.GroupDetailBean;
import medical.gzmedical.com.companyproject.bean.GroupMemberList;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class SelectMultyFriendForDelActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mRight;
    XRecyclerView mFriendList;
    private SelectAdapter adapter;
    /**
     * Either id may be null; getGroupInfo uses groupHxId whenever it is non-empty and falls back
     * to groupServerId otherwise.
     */
    private String groupServerId;
    private String groupHxId;
    private List<GroupMemberList> membersList;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_select_friend, null);
        ButterKnife.bind(this,view);
        groupServerId = getIntent().getStringExtra("group_server_id");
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
                // The adapter is only created once the member list has loaded, so a tap before
                // that, or after a failed load, does nothing and leaves the activity open.
                if (adapter == null) {
                    return;
                }
                List<String> selectedFriend = adapter.getSelectedFriend();
                // With nothing checked this is an empty array, so the caller still gets RESULT_OK
                // with an empty "newmembers" extra.
                String[] members = selectedFriend.toArray(new String[selectedFriend.size()]);
                Intent intent = new Intent();
                intent.putExtra("newmembers",members);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    private void getGroupInfo(){
        // Sends group_number=groupHxId when the HX id is non-empty, otherwise
        // group_id=groupServerId; the request carries only one of the two.
        NetUtils.getGroupInfo(!TextUtils.isEmpty(groupHxId)?new OkHttpClientManager.Param[] {new OkHttpClientManager.Param("group_number",groupHxId)}:new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("group_id",groupServerId)}, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object responseInfo) {
                GroupDetailBean bean = (GroupDetailBean) responseInfo;
                // If any link of this chain is null no adapter is built, the list stays empty and
                // save stays a no-op.
                if (bean != null && bean.getData() != null && bean.getData().getUser_list() != null) {
                    membersList = bean.getData().getUser_list();
                    setData(membersList);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.centerToast(errorMessage);
            }
        });

    }

    /**
     * A new SelectAdapter resets every checked flag to false, because its constructor rebuilds
     * isChecked for the new list size.
     */
    private void setData(List<GroupMemberList> groupMembers){
        adapter = new SelectAdapter(this, R.layout.item_friend_list, groupMembers);
        mFriendList.setLayoutManager(new MyLinearLayoutManager(this));
        mFriendList.setAdapter(adapter);
        mFriendList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
    }

    /**
     * Index i holds whether member i of the loaded list is checked; initChecked sizes it to the
     * list and getSelectedFriend reads it back by the same index.
     */
    private List<Boolean> isChecked;
    private class SelectAdapter extends XCommentAdapter<GroupMemberList> {
        private Context context;
        private List<GroupMemberList> membersList;

        public SelectAdapter(Context context, int layoutId, List<GroupMemberList> datas) {
            super(context, layoutId, datas);
            this.context = context;
            initChecked(datas.size());
            membersList = datas;
        }

        @Override
        public void convert(final ViewHolder holder, GroupMemberList member, final int position) {
            ImageView view = (ImageView) holder.getView(R.id.iv_pic);
            view.setVisibility(View.VISIBLE);
            // Clearing first cancels any Glide load started for a recycled row, so an earlier
            // member's picture can't land on this row after the placeholder is set.
            Glide.with(context).clear(view);
            view.setImageResource(R.mipmap.wutu);
            GroupMemberList.GroupUserInfo info = member.getInfo();
            if (info!= null){
                // Image URLs of ten characters or fewer are not loaded and the placeholder stays.
                if (UIUtils.isNotNullOrEmptyText(info.getHead_img()) && info.getHead_img().length() > 10)
                    Glide.with(context).load(info.getHead_img()).into(view);
                // The nick name wins when both names are set, and the user name is used when only
                // it is set; otherwise the nick name is shown. A non-empty group nickname below
                // overrides all of these.
                if (UIUtils.isNotNullOrEmptyText(info.getUser_name()) && UIUtils.isNotNullOrEmptyText(info.getNick_name()))
                    holder.setTexts(R.id.tv_friendId, "" + info.getNick_name());
                else if (UIUtils.isNotNullOrEmptyText(info.getUser_name())) {
                    holder.setTexts(R.id.tv_friendId, "" + info.getUser_name());
                }else{
                    holder.setTexts(R.id.tv_friendId, "" + info.getNick_name());
                }
            }
            if (UIUtils.isNotNullOrEmptyText(member.getGroup_nickname())){
                holder.setTexts(R.id.tv_friendId, member.getGroup_nickname());
            }
            final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_check);
            // drop the listener of a recycled row so restoring the state doesn't touch its old position
            checkBox.setOnCheckedChangeListener(null);
            // State comes from isChecked, not from the recycled view, so a row scrolled back into
            // sight shows the flag for its own position.
            if (isChecked.get(position)){
                holder.itemView.setSelected(true);
                checkBox.setChecked(true);
            }else{
                holder.itemView.setSelected(false);
                checkBox.setChecked(false);
            }
            // Tapping the row only flips the checkbox; the checkbox listener set below is what
            // writes the new value into isChecked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isChecked.get(position)){
                        checkBox.setChecked(false);
                        holder.itemView.setSelected(false);
                    }else{
                        checkBox.setChecked(true);
                        holder.itemView.setSelected(true);
                    }
                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    modifyChecked(position,b);
                }
            });
        }

        private void initChecked(int count) {
            isChecked = new ArrayList<>();
            for (int i=0;i<count;i++){
                isChecked.add(false);
            }
        }

        /**
         * Positions past the end of the flag list are ignored instead of throwing.
         */
        private void modifyChecked(int pos,boolean value){
            if (pos < isChecked.size())
                isChecked.set(pos,value);
        }

        /**
         * Walks the flags in list order, e.g. flags [false, true, true] return the IM numbers of
         * members 1 and 2, in that order.
         */
        public List<String> getSelectedFriend(){
            List<String> list = new ArrayList<>();
            for (int i=0;i<isChecked.size();i++){
                if (isChecked.get(i))
                    list.add(membersList.get(i).getIm_number());
            }
            return list;
        }

    }


}
