/*
 * Shows the small steps of a plan. Each row gets a title, a time range, a remark after the 说明：
 * label, and a nested XRecyclerView that lists the step's goods through MedicineListAdapter. The
 * nested list has pull-refresh and load-more turned off, so it only shows the goods handed in. The
 * context stored here is passed to each inner adapter and layout manager.
 */
package medical.gzmedical.com.companyproject.adapter.recyclerView;

import android.content.Context;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.SmallStepListBean;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.MyTextView2;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 计划小步骤的列表适配器
 */
public class SmallStepAdapter extends XCommentAdapter<SmallStepListBean> {
    private Context context;
    public SmallStepAdapter(Context context, int layoutId, List<SmallStepListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }


    @Override
    public void convert(ViewHolder holder, SmallStepListBean smallStepListBean, int j) {

        holder.setTexts(R.id.tv_title,smallStepListBean.getStep_name());
        // Builds "(start-end)". For example, star_time "08:00" and end_time "09:00" give
        // "(08:00-09:00)". A null time appears as the text "null".
        holder.setTexts(R.id.tv_hourTime, "(" + smallStepListBean.getStar_time() + "-" + smallStepListBean.getEnd_time() + ")");




        //显示说明
        MyTextView2 mtv_declare = holder.getView(R.id.mtv_declare);
        mtv_declare.setText1("说明：");
        // Text2 shows a non-empty remark; otherwise it is cleared and only the "说明：" label shows.
        if (UIUtils.isNotNullOrEmptyText(smallStepListBean.getRemark())){
            // Concatenating with "" hands setText2 a String whatever getRemark returns.
            mtv_declare.setText2(""+ smallStepListBean.getRemark());
        } else {
            mtv_declare.setText2("");
        }


        //显示药品列表
        XRecyclerView xrv_medicineList = holder.getView(R.id.xrv_medicineList);
        // Both are set on each bind because the nested list has no paging of its own and only
        // displays the step's goods.
        xrv_medicineList.setPullRefreshEnabled(false);
        xrv_medicineList.setLoadingMoreEnabled(false);
        // A new MedicineListAdapter is built on every bind; a null step_goods sets no adapter at
        // all and hides the list.
        if (smallStepListBean.getStep_goods()!=null){
            xrv_medicineList.setVisibility(View.VISIBLE);
            MedicineListAdapter medicineListAdapter = new MedicineListAdapter(context, R.layout.item_plan_detail_goods, smallStepListBean.getStep_goods());

            // A fresh layout manager is made on each bind, because a RecyclerView's layout manager
            // cannot be attached to two lists at once.
            xrv_medicineList.setLayoutManager(new MyLinearLayoutManager(context));

            xrv_medicineList.setAdapter(medicineListAdapter);
        } else {
            xrv_medicineList.setVisibility(View.GONE);
        }

    }



}
