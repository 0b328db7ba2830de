/*
 * Shows one avatar per friend in a RecyclerView, loading the image from each friend's head image
 * path with Glide. The adapter holds the list it is given, and refresh swaps in a new list
 * reference and redraws all rows. Each bind first resets the image view to a placeholder, then
 * starts a network load only when the path passes a length check. Holders cache the single
 * ImageView looked up once per inflated row.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.FriendListDetailBean;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 功能： 选择好友头像列表
 **/
public class SelectFriendAdapter extends RecyclerView.Adapter<SelectFriendAdapter.Holder> {
    private Context mContext;
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    private List<FriendListDetailBean> list;

    public SelectFriendAdapter(Context ctx, List<FriendListDetailBean> list) {
        mContext = ctx;
        this.list = list;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the parent does not apply the item root's layout
        // parameters.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_select_friend, null));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Any pending load is cleared and the placeholder set first, so a recycled view neither shows the previous friend's
        // avatar while loading nor keeps it when this friend has no image.
        Glide.with(mContext).clear(holder.iv);
        holder.iv.setImageResource(R.mipmap.wutu);
        // Glide receives a path only when it is non-empty and longer than ten characters. A
        // shorter value keeps the placeholder image.
        if (UIUtils.isNotNullOrEmptyText(list.get(position).getHead_img()) && list.get(position).getHead_img().length() > 10) {//加载网络图片头像
            Glide.with(mContext).load(list.get(position).getHead_img()).into(holder.iv);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference instead of copying it, then redraws every row, because no finer
     * change notification is given.
     */
    public void refresh(List<FriendListDetailBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    class Holder extends RecyclerView.ViewHolder {
        ImageView iv;

        public Holder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_selectFriend);
        }
    }
}
