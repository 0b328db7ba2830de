/*
 * Lists friends with a checkbox each for picking invitees. A boolean list parallel to the friend
 * list holds each row's checked state by position. convert restores that state, the checkbox
 * listener writes it, and a tap on the row flips the checkbox. When setSelectList has supplied a
 * RecyclerView, each row tap rebuilds the chosen friends and shows them in a horizontal strip
 * through SelectFriendAdapter. getSelectedFriend returns the im numbers of checked friends in list
 * order.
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

public class InviteFriendListAdapter extends XCommentAdapter<FriendListDetailBean> {
    private Context context;
    private RecyclerView selectList;
    private List<FriendListDetailBean> friendList;
    private SelectFriendAdapter adapter;


    public InviteFriendListAdapter(Context context, int layoutId, List<FriendListDetailBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        // The flag list is sized once here from the initial data, so it matches the friend list
        // only while that list keeps the same length.
        initChecked(datas.size());
        friendList = datas;
    }

    private List<Boolean> isChecked;


    @Override
    public void convert(final ViewHolder holder, FriendListDetailBean friend, final int pos) {
        ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
        ivPic.setVisibility(View.VISIBLE);
        // Clearing cancels any load still pending from the row's earlier friend before the default
        // avatar is shown. The URL is then loaded only when it is longer than 10 characters.
        Glide.with(mContext).clear(ivPic);
        ivPic.setImageResource(R.drawable.ease_default_avatar);
        if (UIUtils.isNotNullOrEmptyText(friend.getHead_img()) && friend.getHead_img().length() > 10) {
            Glide.with(mContext).load(friend.getHead_img()).into(ivPic);
        }

        // The display name uses the remark name first, then the nick name, then the user name. If
        // all are empty, the text is cleared.
        if (!TextUtils.isEmpty(friend.getRemark_name())) {
            holder.setTexts(R.id.tv_friendId, "" + friend.getRemark_name());
        } else if (!TextUtils.isEmpty(friend.getNick_name())) {
            holder.setTexts(R.id.tv_friendId, friend.getNick_name());
        } else if (!TextUtils.isEmpty(friend.getUser_name())) {
            holder.setTexts(R.id.tv_friendId, friend.getUser_name());
        } else {
            holder.setTexts(R.id.tv_friendId, "");
        }
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_check);
        // a recycled view still carries the listener bound to its previous position
        checkBox.setOnCheckedChangeListener(null);
        // The state comes from the flags while the listener is detached, so these setChecked calls
        // do not write back into the flags.
        if (isChecked.get(pos)) {
            holder.itemView.setSelected(true);
            checkBox.setChecked(true);
        } else {
            holder.itemView.setSelected(false);
            checkBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setChecked fires the checkbox listener at once, so the flag for pos is updated
                // before getSelectFriendBean reads the flags below.
                if (isChecked.get(pos)) {
                    checkBox.setChecked(false);
                    holder.itemView.setSelected(false);
                } else {
                    checkBox.setChecked(true);
                    holder.itemView.setSelected(true);
                }
                // Only a row tap refreshes the strip, because the checkbox listener updates the
                // flags alone.
                if (selectList != null) {
                    setSelectFriendDatas(selectList, getSelectFriendBean());
                }
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                modifyChecked(pos, b);
            }
        });
    }

    private void initChecked(int len) {
        isChecked = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            isChecked.add(false);
        }
    }

    private void modifyChecked(int pos, boolean currentCheck) {
        // A position past the end of the flag list is ignored.
        if (pos < isChecked.size()) {
            isChecked.set(pos, currentCheck);
        }
    }

    private void setSelectFriendDatas(RecyclerView view, List<FriendListDetailBean> lists) {
        // The first call sets a horizontal layout on the given RecyclerView and attaches a new
        // SelectFriendAdapter. Later calls only refresh that adapter with the new selection.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            view.setLayoutManager(layoutManager);
            adapter = new SelectFriendAdapter(context, lists);
            view.setAdapter(adapter);
        } else {
            adapter.refresh(lists);
        }
    }

    private List<FriendListDetailBean> getSelectFriendBean() {
        List<FriendListDetailBean> lists = new ArrayList<>();
        // For example, flags [false, true, true] give friends 1 and 2, in list order.
        for (int i = 0; i < isChecked.size(); i++) {
            if (isChecked.get(i)) {
                lists.add(friendList.get(i));
            }
        }
        return lists;
    }

    public void setSelectList(RecyclerView view) {
        selectList = view;
    }


    /**
     * Walks the flags the same way as getSelectFriendBean, but collects each checked friend's im
     * number.
     */
    public List<String> getSelectedFriend() {
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < isChecked.size(); i++) {
            if (isChecked.get(i)) {
                lists.add(friendList.get(i).getIm_number());
            }
        }
        return lists;
    }

}
