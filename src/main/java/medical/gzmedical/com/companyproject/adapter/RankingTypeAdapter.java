/*
 * Fills a list of ranking categories, each cell showing a name and a thumbnail, with an optional
 * last cell that only shows a check-more label. The check-more cell is a null entry that the
 * constructor appends to the category list. So getCount includes it, and getView must recognise it
 * by position before reading a category.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.RankingTypeBean;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class RankingTypeAdapter extends BaseAdapter {
    private boolean hasCheckMore;
    private List<RankingTypeBean.Cat> catList;
    private Context context;

    /**
     * Appends to the caller's list object itself; a null hasCheckMore throws on unboxing.
     */
    public RankingTypeAdapter(Context context, List<RankingTypeBean.Cat> catList, Boolean hasCheckMore) {
        this.context = context;
        this.catList = catList;
        this.hasCheckMore=hasCheckMore;

        if (hasCheckMore){
            this.catList.add(null);
        }
    }

    @Override
    public int getCount() {
        return catList.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null, and getItemId is always 0, so click handlers must look up categories by
        // position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view==null){
            holder=new Holder();
            // Inflated without a parent, so the layout params on the root in the XML are not
            // applied.
            View itemView= LayoutInflater.from(context).inflate(R.layout.item_rankingtype,null);
            holder.checkMore=itemView.findViewById(R.id.tv_checkMore);
            holder.rankingTypeName=itemView.findViewById(R.id.tv_rankingTypeTxt);
            holder.rankingTypeImg=itemView.findViewById(R.id.iv_rankingTypeImg);
            itemView.setTag(holder);
            view=itemView;
        }else {
            holder= (Holder) view.getTag();
        }
        //如果显示查看全部按钮
        if (hasCheckMore&&i==catList.size()-1){
            holder.rankingTypeImg.setVisibility(View.INVISIBLE);
            holder.rankingTypeName.setVisibility(View.INVISIBLE);
            holder.checkMore.setVisibility(View.VISIBLE);
        }else {
            holder.rankingTypeImg.setVisibility(View.VISIBLE);
            holder.rankingTypeName.setVisibility(View.VISIBLE);
            holder.checkMore.setVisibility(View.GONE);
            RankingTypeBean.Cat cat=catList.get(i);
            holder.rankingTypeName.setText(cat.getName()+"");
            // Reset to the default image first, so a recycled cell never keeps another category's
            // picture when this one has no thumbnail.
            holder.rankingTypeImg.setImageResource(R.mipmap.wutu);
            if (UIUtils.isNotNullOrEmptyText(cat.getThumb())){
                Glide.with(context).load(cat.getThumb()).into(holder.rankingTypeImg);
            }

        }
        return view;
    }

    class Holder{
        TextView checkMore;
        TextView rankingTypeName;
        ImageView rankingTypeImg;
    }
}
