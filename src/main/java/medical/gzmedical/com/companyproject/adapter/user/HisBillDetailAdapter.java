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

    /**
     * Writes each field only when non-empty, so a blank value leaves the view as it was.
     */
    @Override
    public void convert(ViewHolder holder, HisBillDetailOrderSubVo s, int i) {
        if (!TextUtils.isEmpty(s.getTips())){
            holder.setTexts(R.id.tv_goodsType,s.getTips());
        }
        if (!TextUtils.isEmpty(s.getGoods_name())){
            holder.setTexts(R.id.tv_goodsName,s.getGoods_name());
        }
        if (!TextUtils.isEmpty(s.getNum())){
            holder.setTexts(R.id.tv_goodsCount,s.getNum());
        }
        if (!TextUtils.isEmpty(s.getUnit())){
            holder.setTexts(R.id.tv_unit,s.getUnit());
        }
        // Price and amount get the "元" suffix, e.g. "12.50" shows as "12.50元"; count and unit are
        // shown bare.
        if (!TextUtils.isEmpty(s.getPrice())){
            holder.setTexts(R.id.tv_goodsPrice,s.getPrice()+"元");
        }
        if (!TextUtils.isEmpty(s.getAmount())){
            holder.setTexts(R.id.tv_goodsCost,s.getAmount()+"元");
        }
    }

}
