/*
 * Lists the drugs of one medication order. Each row shows name, count, unit, the single field and
 * a status string that is shared by every row. The status comes from the constructor and can be
 * replaced with setStatus, which redraws all rows. Empty fields skip the write and leave the
 * view's earlier text.
 */
package medical.gzmedical.com.companyproject.adapter.user;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.model.user.HisMedicineDetailOrderSubVo;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

public class HisMedicineDetailSubAdapter extends XCommentAdapter<HisMedicineDetailOrderSubVo> {
    /**
     * One value for the whole adapter rather than one per item.
     */
    private String status;
    public HisMedicineDetailSubAdapter(Context context, int layoutId, List<HisMedicineDetailOrderSubVo> datas,String status) {
        super(context,layoutId,datas);
        this.status = status;
    }

    @Override
    public void convert(ViewHolder holder, HisMedicineDetailOrderSubVo subVo, int i) {
        if (!TextUtils.isEmpty(subVo.getGoods_name())){
            holder.setTexts(R.id.tv_medicalName,subVo.getGoods_name());
        }
        if (!TextUtils.isEmpty(subVo.getNum())){
            holder.setTexts(R.id.tv_MedicalCount,subVo.getNum());
        }
        if (!TextUtils.isEmpty(subVo.getUnit())){
            holder.setTexts(R.id.tv_MedicalUnit,subVo.getUnit());
        }
        if (!TextUtils.isEmpty(subVo.getSingle())){
            holder.setTexts(R.id.tv_MedicalSingle,subVo.getSingle());
        }
        if (!TextUtils.isEmpty(status)){
            holder.setTexts(R.id.tv_MedicalStatus,status);
        }
    }

    public void setStatus(String status) {
        this.status = status;
        // Rebinds every row so the new status is shown. An empty status leaves each row's status
        // text unchanged.
        notifyDataSetChanged();
    }
}
