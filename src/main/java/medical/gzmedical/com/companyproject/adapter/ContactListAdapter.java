/*
 * Shows a contact list in a RecyclerView with an optional header view at adapter position 0. When
 * a header is set, each content row at adapter position p reads list entry p-1; otherwise it reads
 * entry p. Each bound contact shows a name, an avatar and a first-letter title that is hidden when
 * the entry above shares the letter, and its name and avatar are written to UserCacheManager.
 * Tapping a contact opens FriendDetailActivity with its IM number, and a long press hands a
 * position and the bean to the registered long-click listener.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.FriendListDetailBean;
import medical.gzmedical.com.companyproject.cache.UserCacheManager;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.FriendDetailActivity;

/**
 * 通讯录
 */
public class ContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext ;
    /**
     * Held by reference, not copied, so setData and removeItem change the caller's list as well.
     */
    private ArrayList<FriendListDetailBean> contactList;

    public ContactListAdapter(Context mContext, ArrayList<FriendListDetailBean> contactList ) {
        this.mContext = mContext ;
        this.contactList=contactList;
    }
    /**
     * Replaces the contents in place and does not notify the view, so the caller must refresh it
     * afterwards.
     */
    public void setData(List<FriendListDetailBean> data) {
        contactList.clear();
        contactList.addAll(data);
    }
    /**
     * Optional; when non-null it takes adapter position 0 and shifts every contact down by one.
     */
    private View headerView;

    // 判断是不是头部
    private static final int TYPE_HEADER = 1;
    // 判断是不是内容
    private static final int TYPE_NORMAL = 0;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public View getHeaderView() {
        return headerView;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    private OnItemClickListener onItemClickListener ;
    public interface OnItemLongClickListener {
        void onItemLongClick( int position,FriendListDetailBean bean);
    }
    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickLitener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener= onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header row reuses the single headerView instance given to setHeaderView.
        if(headerView != null && viewType == TYPE_HEADER) {
            return new FriendListHolder(headerView);
        }
        // Inflated with a null parent, so the item root's layout params are not taken from the
        // RecyclerView.
        View  view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_list,null);
        return new FriendListHolder( view);

    }

    @Override
    public int getItemViewType(int position) {
        if(headerView == null) {
            return TYPE_NORMAL;
        }
        if(headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's layout position is read once here and used for every later index, including
        // inside the click handlers that capture it at bind time.
        final int pos = holder.getLayoutPosition();
        // For contact rows this listener is replaced by the one set further down, so
        // onItemClickListener only fires for the header row.
        if (this.onItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          onItemClickListener.onItemClick(holder.itemView,pos);
                      }
                  }
            );}

        // 如果是头部，就不展示
        if(getItemViewType(pos) == TYPE_HEADER) return;



        if (holder instanceof FriendListHolder) {
            // Subtracts one for the header; for example, with a header, adapter position 3 shows
            // contactList entry 2.
            final FriendListDetailBean cb = contactList.get(headerView == null ? pos : pos - 1);
            FriendListHolder friendHolder = (FriendListHolder)holder;

            // Only named contacts are cached, and an empty sort name clears the label so a
            // recycled row does not keep an old name.
            if (!TextUtils.isEmpty(cb.getSort_name())){
                friendHolder.Name.setText(cb.getSort_name());
                //更新本地保存的用户信息
                UserCacheManager.save(cb.getIm_number(), cb.getSort_name(),cb.getHead_img());
            } else {
                friendHolder.Name.setText("");
            }

            // A tag that differs from the new URL resets the image to the default avatar before
            // Glide's load, which uses the same drawable as its placeholder and error image.
            String tag = (String) friendHolder.mFriendImg.getTag();
            if (!TextUtils.equals(cb.getHead_img(),tag)) {
                friendHolder.mFriendImg.setImageResource(R.drawable.ease_default_avatar);
            }

            Glide.with(mContext).load(cb.getHead_img()).placeholder(R.drawable.ease_default_avatar).error(R.drawable.ease_default_avatar).into(friendHolder.mFriendImg);
            friendHolder.Title.setText(cb.getFirstLetter());

            // With a header, adapter position p shows entry p-1, so entry p-2 is the contact
            // above. For example, letters A, A, B give a visible A title, a hidden one, then a
            // visible B. Positions 0 and 1 always show the title.
            if (position > 1) {
                if (contactList.get(position - 2).getFirstLetter().equals(cb.getFirstLetter())) { // 如果和上一个item的tag不一致，则认为是一个新的分类
                    friendHolder.Title.setVisibility(View.GONE);
                } else {
                    friendHolder.Title.setVisibility(View.VISIBLE);
                }
            } else {
                friendHolder.Title.setVisibility(View.VISIBLE);
            }
            // Replaces any listener set at the top of this method; the contact captured in cb
            // supplies the userId extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, FriendDetailActivity.class)
                            .putExtra("userId",cb.getIm_number()));
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener!=null){
                        // Passes pos - 1, which is cb's list index when a header is present.
                        // Returning false leaves the long press unconsumed.
                        onItemLongClickListener.onItemLongClick(pos - 1,cb);
                    }
                    return false;
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // Adds one extra row for the header when one is set.
        return headerView == null ? contactList.size() : contactList.size() + 1;
    }

    class FriendListHolder extends RecyclerView.ViewHolder {

        TextView Title;                // 标题栏
        TextView Name;    // 姓名
        ImageView mFriendImg;  // 头像图片
        LinearLayout mItem; // 最外部 Layout

        public FriendListHolder(View itemView) {
            super(itemView);
            // Header holders skip the lookups, so their view fields stay null; onBindViewHolder
            // returns before it touches them.
            if( itemView == headerView)return ;
            Title = (TextView) itemView.findViewById(androidx.media.R.id.title);
            Name = (TextView) itemView.findViewById(R.id.name);   // 姓名
            mFriendImg = (ImageView) itemView.findViewById(R.id.iv_friendImg);  // 头像图片
            mItem = (LinearLayout) itemView.findViewById(R.id.item); // 最外部 Layout
        }


    }
    //获取imId
    public String getImId(int position){
        // Takes a raw contactList index with no header offset applied.
        return contactList.get(position).getIm_number();
    }
    //删除item
    public void removeItem(int pos){
        // Indices at or past the list size are ignored; after a removal the whole list is redrawn
        // rather than a single item.
        if (pos<contactList.size()){
            contactList.remove(pos);
            notifyDataSetChanged();
        }
    }

}
