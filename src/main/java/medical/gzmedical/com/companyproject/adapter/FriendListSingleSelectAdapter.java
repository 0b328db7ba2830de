/*
 * Shows group members as a single-choice list. A tap checks that row, clears every other flag and
 * redraws, and getSelectedFriend returns the IM number of the checked member. Check state is a
 * Boolean list parallel to the data, sized in the constructor.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.GroupMemberList;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class FriendListSingleSelectAdapter extends XCommentAdapter<GroupMemberList> {
    private List<Boolean> isChecked;
    private List<GroupMemberList> memberList;
    public FriendListSingleSelectAdapter(Context context, int layoutId, List<GroupMemberList> datas) {
        super(context, layoutId, datas);
        initChecked(datas.size());
        memberList = datas;
    }

    @Override
    public void convert(final ViewHolder holder, GroupMemberList member, final int position) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        iv_pic.setVisibility(View.VISIBLE);
        // Cancels any earlier load on the recycled view before the default image goes in; only
        // URLs longer than 10 characters are then loaded.
        Glide.with(mContext).clear(iv_pic);
        iv_pic.setImageResource(R.mipmap.wutu);
        GroupMemberList.GroupUserInfo info = member.getInfo();
        if (UIUtils.isNotNullOrEmptyText(info.getHead_img())&&info.getHead_img().length()>10){
            Glide.with(mContext).load(info.getHead_img()).into(iv_pic);
        }
        // Nick name wins when both names are present, then user name, then nick name. A non-empty
        // group nickname then overwrites whichever was chosen.
        if (UIUtils.isNotNullOrEmptyText(info.getUser_name())&&UIUtils.isNotNullOrEmptyText(info.getNick_name())){
            holder.setTexts(R.id.tv_friendId,""+info.getNick_name());
        }else if (UIUtils.isNotNullOrEmptyText(info.getUser_name())){
            holder.setTexts(R.id.tv_friendId,""+info.getUser_name());
        }else {
            holder.setTexts(R.id.tv_friendId,""+info.getNick_name());
        }
        if (UIUtils.isNotNullOrEmptyText(member.getGroup_nickname())){
            holder.setTexts(R.id.tv_friendId,member.getGroup_nickname());
        }
        final CheckBox checkBox= holder.getView(R.id.cb_check);
        // Set in both branches so a recycled row drops an old check.
        if (isChecked.get(position)){
            holder.itemView.setSelected(true);
            checkBox.setChecked(true);
        }else {
            holder.itemView.setSelected(false);
            checkBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is marked at once, then modifyChecked rewrites every flag and redraws,
                // which unchecks the other rows. For example, tapping row 2 after row 0 leaves
                // only flag 2 true.
                checkBox.setChecked(true);
                holder.itemView.setSelected(true);
                modifyChecked(position);
            }
        });
    }

    private void initChecked(int size){
        isChecked = new ArrayList<>();
        for (int i=0;i<size;i++){
            isChecked.add(false);
        }
    }
    //单机时修改 选中状态
    private void modifyChecked(int position){
      // Exactly one flag ends true when position is in range; an out-of-range position clears them
      // all.
      for (int i=0;i<isChecked.size();i++){
          if (i==position){
              isChecked.set(i,true);
          }else {
              isChecked.set(i,false);
          }
      }
       notifyDataSetChanged();
    }
    public String getSelectedFriend(){
        // Empty when nothing is checked; otherwise the first checked member's IM number.
        String selectedId = "";
        for (int i=0;i<isChecked.size();i++) {
            if (isChecked.get(i)) {
                selectedId = memberList.get(i).getIm_number();
                break;
            }
        }
        return selectedId;
    }



}
