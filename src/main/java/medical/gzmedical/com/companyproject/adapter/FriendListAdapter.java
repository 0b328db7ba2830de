/*
 * Shows friends as a multi-select list whose check state lives in a Boolean list parallel to the
 * data, sized once in the constructor. Tapping a row flips its checkbox, and the checkbox listener
 * writes the flag. Then, if a second RecyclerView has been set, the checked friends are pushed
 * into it as a horizontal strip through SelectFriendAdapter. getSelectedFriend reads the same
 * flags to return the chosen IM numbers, and setPreSelectFriend checks friends by IM number.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.FriendListDetailBean;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class FriendListAdapter extends XCommentAdapter<FriendListDetailBean> {
    /**
     * Index i holds the check state of friendList entry i.
     */
    private List<Boolean> isChecked;
    private SelectFriendAdapter adapter;
    private Context context;
    /**
     * Same list object as the one passed to the superclass.
     */
    private List<FriendListDetailBean> friendList;
    private RecyclerView selectList;
    private String preSelectedId;
    public FriendListAdapter(Context context, int layoutId, List<FriendListDetailBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        initChecked(datas.size());
        friendList = datas;

    }

    @Override
    public void convert(final ViewHolder holder, FriendListDetailBean friend, final int position) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        iv_pic.setVisibility(View.VISIBLE);
        // Cancels any pending load for this recycled view before the default avatar is set, so an
        // older request cannot overwrite it.
        Glide.with(mContext).clear(iv_pic);
        iv_pic.setImageResource(R.drawable.ease_default_avatar);
        // Only URLs longer than 10 characters are loaded; others keep the default avatar.
        if (UIUtils.isNotNullOrEmptyText(friend.getHead_img())&&friend.getHead_img().length()>10){
            Glide.with(mContext).load(friend.getHead_img()).into(iv_pic);
        }

        // The label falls back from remark name to nick name to user name, then to empty text.
        if (! TextUtils.isEmpty(friend.getRemark_name())){
            holder.setTexts(R.id.tv_friendId,""+friend.getRemark_name());
        }else if (! TextUtils.isEmpty(friend.getNick_name())){
            holder.setTexts(R.id.tv_friendId,friend.getNick_name());
        }else if (! TextUtils.isEmpty(friend.getUser_name())){
            holder.setTexts(R.id.tv_friendId,friend.getUser_name());
        }else {
            holder.setTexts(R.id.tv_friendId,"");
        }

        final CheckBox checkBox= holder.getView(R.id.cb_check);
        // Detached before the state is restored, so setChecked here does not run a listener
        // captured for another position.
        checkBox.setOnCheckedChangeListener(null);
        if (isChecked.get(position)){
            holder.itemView.setSelected(true);
            checkBox.setChecked(true);
        }else {
            holder.itemView.setSelected(false);
            checkBox.setChecked(false);
        }
        // setChecked fires the checkbox listener set below, which updates the flag before
        // getSelectFriendBean reads it, so the strip reflects this tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked.get(position)){
                    checkBox.setChecked(false);
                    holder.itemView.setSelected(false);
                }else {
                    checkBox.setChecked(true);
                    holder.itemView.setSelected(true);
                }
               //通知右列表数据刷新
               if (selectList != null)setSelectFriendDatas(selectList, getSelectFriendBean());
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                modifyChecked(position,isChecked);
            }
        });

    }
    //初始化为 false(没选中)
    private void initChecked(int size){
        isChecked = new ArrayList<>();
        for (int i=0;i<size;i++){
            isChecked.add(false);
        }
    }
    //单机时修改 选中状态
    private void modifyChecked(int position,boolean b){
        // Positions at or past the size fixed in the constructor are ignored.
        if (position < isChecked.size()){
            isChecked.set(position,b);
        }
    }

    /**
     *   设置右边 选中的Friend 填充数据
     */
    private void setSelectFriendDatas(RecyclerView selectListView, List<FriendListDetailBean> datas){
         // The first call sets up a horizontal layout and creates the adapter; later calls hand
         // the new list to refresh.
         if (adapter==null){
                 LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                 linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                 selectListView.setLayoutManager(linearLayoutManager);
                 adapter = new SelectFriendAdapter(context,datas);
                 selectListView.setAdapter(adapter);
         }else {
             adapter.refresh(datas);
         }
    }
    //获取当前选中的 friend
    private List<FriendListDetailBean> getSelectFriendBean(){
        // Collects checked friends in list order.
        List<FriendListDetailBean> selectFriends = new ArrayList<>();
        for (int i=0;i<isChecked.size();i++){
            if (isChecked.get(i)){
                selectFriends.add(friendList.get(i));
            }
        }
        return selectFriends;
    }

    /**
     *  设置右边RecyclerView
     * @param list
     */
    public void setSelectList(RecyclerView list){
        // Until this is set, taps change flags but no strip is updated.
        this.selectList = list;
    }

    /**
     *
     * @return 选中的 friendNumber
     */
   public List<String> getSelectedFriend(){
        // Returns IM numbers of checked friends in list order, or an empty list when none are
        // checked.
        List<String> selectedId = new ArrayList<>();
        for (int i=0;i<isChecked.size();i++) {
            if (isChecked.get(i)) {
                selectedId.add(friendList.get(i).getIm_number());
            }
        }
        return selectedId;
    }

    /**
     *  设置预选状态
     * @param username
     */
    public void setPreSelectFriend(String username){
        preSelectedId = username;
        // Every friend whose IM number equals the name is checked, and earlier checks are kept. An
        // empty name changes nothing, but the list is still redrawn.
        if (!TextUtils.isEmpty(preSelectedId)&&friendList!=null&&friendList.size()>0){
            for (int i=0; i<friendList.size();i++){
                if (friendList.get(i).getIm_number().equals(preSelectedId)){
                    modifyChecked(i,true);
                }
            }
        }
        notifyDataSetChanged();
    }
}
