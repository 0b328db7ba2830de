/*
 * Adapter for the disease list. convert marks the row at selectPosition as selected with blue
 * text, marks every other row unselected with grey text, and then shows the disease name or a
 * fallback.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.DiseaseBean;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 按疾病找: 右侧疾病列表, 选中的一项蓝色
 */
public class FindByDiseaseRightListAdapter extends XCommentAdapter<DiseaseBean> {
    /**
     * -1 表示没有选中项
     */
    private int selectPosition = -1;

    public FindByDiseaseRightListAdapter(Context context, int layoutId, List<DiseaseBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, DiseaseBean diseaseBean, int position) {
        TextView tv_diseaseName = holder.getView(R.id.tv_diseaseName);
        // Both branches reset the selected state and the colour because rows are recycled. With
        // selectPosition at -1 no position matches. The match is by row index, not by bean, so if
        // datas changes order the highlight stays on the same index.
        if (selectPosition == position) {
            holder.itemView.setSelected(true);
            tv_diseaseName.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            holder.itemView.setSelected(false);
            tv_diseaseName.setTextColor(mContext.getResources().getColor(R.color.greyII));
        }
        // A null or empty name shows "无", so the row never appears blank.
        if (UIUtils.isNotNullOrEmptyText(diseaseBean.getName())) {
            holder.setTexts(R.id.tv_diseaseName, diseaseBean.getName());
        } else {
            holder.setTexts(R.id.tv_diseaseName, "无");
        }
    }

    /**
     * 刷新全部行, 清掉之前的选中
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
