/*
 * Shows a medication detail as a list of orders. Each row holds a nested XRecyclerView of that
 * order's drugs and an optional prescription label. Every bind builds a fresh
 * HisMedicineDetailSubAdapter from the order's subs and its status_zh, and that status is shared
 * by all the drugs in the order.
 */
package medical.gzmedical.com.companyproject.adapter.user;

import android.content.Context;
import android.text.TextUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.model.user.HisMedicineDetailOrderVo;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

/**
 * 用药详情适配器，每项内嵌 subAdapter 显示药品
 */
public class HisMedicineDetailAdapter extends XCommentAdapter<HisMedicineDetailOrderVo> {
    /**
     * Refers only to the sub adapter made by the latest convert call, so it points at whichever
     * row was bound last, not at any fixed row.
     */
    HisMedicineDetailSubAdapter adapter;
    public HisMedicineDetailAdapter(Context context, int layoutId, List<HisMedicineDetailOrderVo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, HisMedicineDetailOrderVo orderVo, int i) {
        XRecyclerView xRecyclerView = holder.getView(R.id.xrv_medicineList);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        // Turning nested scrolling off leaves scroll gestures to the outer list.
        xRecyclerView.setNestedScrollingEnabled(false);
         adapter = new HisMedicineDetailSubAdapter(mContext, R.layout.item_medical4, orderVo.getSubs(),orderVo.getStatus_zh());
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.refresh();
        // An empty label skips the write, so the view keeps its previous text.
        if (!TextUtils.isEmpty(orderVo.getLabel())){
            holder.setTexts(R.id.tv_prescriptLabel,orderVo.getLabel());
        }
    }

}
