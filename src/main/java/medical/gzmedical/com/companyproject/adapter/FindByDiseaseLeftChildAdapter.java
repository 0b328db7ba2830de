/*
 * Shows department child entries as a list in which one row at a time can be highlighted, tracked
 * by position. It also offers a check that reports whether a position differs from the one last
 * recorded.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentChildBean;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class FindByDiseaseLeftChildAdapter extends XCommentAdapter<DepartmentChildBean> {
    /**
     * -1 means no row is highlighted.
     */
    private int selectPosition = -1;
    private int oldSelectPosition = -1;

    public FindByDiseaseLeftChildAdapter(Context context, int layoutId, List<DepartmentChildBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, DepartmentChildBean departmentChildBean, final int position) {
        TextView tv_diseaseName = holder.getView(R.id.tv_diseaseName);
        // Both branches set the selection state and the text colour, so a recycled row loses an
        // old highlight.
        if (selectPosition == position) {
            holder.itemView.setSelected(true);
            tv_diseaseName.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            holder.itemView.setSelected(false);
            tv_diseaseName.setTextColor(mContext.getResources().getColor(R.color.greyII));
        }

        // Names get a bullet prefix; an empty name shows 无 instead.
        if (UIUtils.isNotNullOrEmptyText(departmentChildBean.getName())){
            holder.setTexts(R.id.tv_diseaseName,"● "+ departmentChildBean.getName());
        }else {
            holder.setTexts(R.id.tv_diseaseName,"无");
        }

    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }



    /**
     * Returns true only when position differs from the last recorded position, and then records
     * it. For example, calls with 2, 2, 3 give true, false, true. The first call returns true for
     * any position other than -1.
     */
    public boolean isGetData(int position){
        boolean  isGet;
        if (oldSelectPosition!=position){
            isGet=true;
            oldSelectPosition=position;
        }else {
            isGet=false;
        }
        return  isGet;

    }



}
