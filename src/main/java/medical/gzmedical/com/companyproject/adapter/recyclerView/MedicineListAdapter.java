/*
 * Lists the goods of a plan step. convert puts the goods name and SKU name into two text views and
 * loads the goods image with Glide into the row's ImageView. SmallStepAdapter builds one of these
 * for each step's nested list.
 */
package medical.gzmedical.com.companyproject.adapter.recyclerView;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.GoodsBean;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

/**
 * 计划详情中的药品列表
 */
public class MedicineListAdapter extends XCommentAdapter<GoodsBean> {
    /**
     * Used as the Glide context for image loads.
     */
    private Context context;
    public MedicineListAdapter(Context context, int layoutId, List<GoodsBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, GoodsBean stepGoods, int i) {
        holder.setTexts(R.id.tv_medicineTitle,stepGoods.getGoods_name());
        holder.setTexts(R.id.tv_medicineIntro, stepGoods.getSku_name());
        ImageView iv = holder.getView(R.id.iv_medicineImg);
        // Loads only when img_src is non-null and longer than 10 characters; shorter values
        // cancel any pending load and clear iv.
        if (stepGoods.getImg_src()!=null&&stepGoods.getImg_src().length()>10) {
            Glide.with(context).load(stepGoods.getImg_src()).into(iv);
        } else {
            // The cast picks the String overload of load, since a bare null would be ambiguous.
            Glide.with(context).load((String) null).into(iv);
        }
    }
}
