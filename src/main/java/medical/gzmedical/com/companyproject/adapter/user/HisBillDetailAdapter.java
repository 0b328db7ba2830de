/*
 * Lists the items of a bill: type tip, goods name, count, unit, price and amount, with 元 added
 * after price and amount. Unlike the list adapters, an empty field skips the write, so that view
 * keeps whatever text it already had.
 */
package medical.gzmedical.com.companyproject.adapter.user;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.model.user.HisBillDetailOrderSubVo;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

/**
 * 缴费
 */
public class HisBillDetailAdapter extends XCommentAdapter<HisBillDetailOrderSubVo> {
    public HisBillDetailAdapter(Context context, int layoutId, List<HisBillDetailOrderSubVo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, HisBillDetailOrderSubVo item, int i) {
        if (!TextUtils.isEmpty(item.getTips())){
            holder.setTexts(R.id.tv_goodsType,item.getTips());
        }
        if (!TextUtils.isEmpty(item.getGoods_name())){
            holder.setTexts(R.id.tv_goodsName,item.getGoods_name());
        }
        // num is a String here, since TextUtils.isEmpty takes a CharSequence.
        if (!TextUtils.isEmpty(item.getNum())){
            holder.setTexts(R.id.tv_goodsCount,item.getNum());
        }
        if (!TextUtils.isEmpty(item.getUnit())){
            holder.setTexts(R.id.tv_unit,item.getUnit());
        }
        if (!TextUtils.isEmpty(item.getPrice())){
            // A price of "12.5" shows as "12.5元". The unit appears only when price is non-empty.
            holder.setTexts(R.id.tv_goodsPrice,item.getPrice()+"元");
        }
        if (!TextUtils.isEmpty(item.getAmount())){
            holder.setTexts(R.id.tv_goodsCost,item.getAmount()+"元");
        }
    }

}
