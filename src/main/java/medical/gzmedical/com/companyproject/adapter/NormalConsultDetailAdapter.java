/*
 * Shows the replies of a regular consultation in a RecyclerView, each row with the replier's name,
 * time, content and a floor label. New pages are appended to the list given to the constructor,
 * and the whole list is redrawn.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.CommConsultDetailBean;

/**
 * 常规会诊详情
 */

public class NormalConsultDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CommConsultDetailBean.Comment> commentList;

    public NormalConsultDetailAdapter(Context context,List<CommConsultDetailBean.Comment> commentList) {
        this.context=context;
        this.commentList=commentList;
    }

    /**
     * Adds to the caller's list object itself, so the caller's list grows too.
     * notifyDataSetChanged is needed because every floor label depends on the total size.
     */
    public void refreshDatas(List<CommConsultDetailBean.Comment> data){
        for (CommConsultDetailBean.Comment comment:data) {
            commentList.add(comment);
        }
        NormalConsultDetailAdapter.this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_replylist, parent, false);
        return new NormalConsultDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        NormalConsultDetailHolder detailHolder= (NormalConsultDetailHolder) holder;
        CommConsultDetailBean.Comment comment=commentList.get(position);
        detailHolder.replyName.setText(comment.getUser_name());
        detailHolder.replyTime.setText(comment.getAdd_time());
        detailHolder.replyContent.setText(comment.getContent());
        // Floors count down from the top: with 5 comments, position 0 shows 5楼 and position 4
        // shows 1楼. Appending therefore renumbers earlier rows.
        detailHolder.floor.setText(commentList.size()-position+"楼");
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    class  NormalConsultDetailHolder extends RecyclerView.ViewHolder{

        TextView replyName;
        TextView replyTime;
        TextView replyContent;
        TextView floor;

        public NormalConsultDetailHolder(View itemView) {
            super(itemView);
            replyName=itemView.findViewById(R.id.tv_replyName);
            replyTime=itemView.findViewById(R.id.tv_replyTime);
            replyContent=itemView.findViewById(R.id.tv_replyContent);
            floor=itemView.findViewById(R.id.tv_floor);
        }
    }

}
