/*
 * Binds shop slide entries into rows: the image URL goes to img_shop, and the slide name and
 * message go to the two text views. The context it keeps is the same one passed to the parent
 * adapter.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.HomeShopResponse;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

public class HomeShopAdapter extends XCommentAdapter<HomeShopResponse.Bean> {
    private  Context context;

    public HomeShopAdapter(Context context, int layoutId, List<HomeShopResponse.Bean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, HomeShopResponse.Bean bean, int position) {
        ImageView imgShop = (ImageView) holder.getView(R.id.img_shop);
        TextView tvShopName = (TextView) holder.getView(R.id.tv_shop_name);
        TextView tvShopDes = (TextView) holder.getView(R.id.tv_shop_des);
        // All three views are set on every bind, so a recycled row shows only the current bean's
        // values.
        Glide.with(context).load(bean.getImg_url()).into(imgShop);
        tvShopName.setText(bean.getSlide_name());
        tvShopDes.setText(bean.getSlide_msg());
    }
}
