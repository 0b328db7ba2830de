/*
 * Lists outpatient bills. convert writes patient, order code, registration number, department,
 * time and amount into text views and makes the row open HisBillDetailActivity. The bill id goes
 * in as "pkg_id" and typeString as "type", so callers set it through setTypeString before rows are
 * tapped. If it is never set, the extra holds null.
 */
package medical.gzmedical.com.companyproject.adapter.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.model.user.OutpatientServiceListBean;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisBillDetailActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class HisBillAdapter extends XCommentAdapter<OutpatientServiceListBean>{
    /**
     * The constructor does not set this, so it stays null until setTypeString is called. It is
     * read when a row is clicked, not when it is bound, so a later change also applies to rows
     * already shown.
     */
    private String typeString;
    public HisBillAdapter(Context context, int layoutId, List<OutpatientServiceListBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * No redraw is needed because nothing on screen depends on this value.
     */
    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    @Override
    public void convert(ViewHolder holder, final OutpatientServiceListBean bill, int position) {
        // Each field is written when non-empty; an empty value clears the view's existing
        // text.
        if (UIUtils.isNotNullOrEmptyText(bill.getPatient_name())){
            holder.setTexts(R.id.tv_patientName,bill.getPatient_name());
        }else{
            holder.setTexts(R.id.tv_patientName,"");
        }
        if (UIUtils.isNotNullOrEmptyText(bill.getOrder_code())){
            holder.setTexts(R.id.tv_orderCode,bill.getOrder_code());
        }else{
            holder.setTexts(R.id.tv_orderCode,"");
        }
        if (UIUtils.isNotNullOrEmptyText(bill.getRegistration_number())){
            holder.setTexts(R.id.tv_registrationNumber,bill.getRegistration_number());
        }else{
            holder.setTexts(R.id.tv_registrationNumber,"");
        }
        if (UIUtils.isNotNullOrEmptyText(bill.getDepartment_name())){
            holder.setTexts(R.id.tv_departmentName,bill.getDepartment_name());
        }else{
            holder.setTexts(R.id.tv_departmentName,"");
        }
        if (UIUtils.isNotNullOrEmptyText(bill.getAddtime_str())){
            holder.setTexts(R.id.tv_addTime, bill.getAddtime_str());
        }else{
            holder.setTexts(R.id.tv_addTime, "");
        }
        // Amount is shown exactly as given with no unit, unlike HisBillDetailAdapter, which adds
        // 元.
        if (UIUtils.isNotNullOrEmptyText(bill.getAmount())){
            holder.setTexts(R.id.tv_amount, bill.getAmount());
        }else{
            holder.setTexts(R.id.tv_amount, "");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty id makes the tap do nothing.
                if (UIUtils.isNotNullOrEmptyText(bill.getId())){
                    mContext.startActivity(new Intent(mContext,HisBillDetailActivity.class).putExtra("pkg_id",bill.getId()).putExtra("type",typeString));
                }
            }
        });
    }


}
