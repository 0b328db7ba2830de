/*
 * Lists a hospital's departments and picks what a tap on one does from the type code held in the
 * adapter. Type "1", set through setBaseData, opens the page class given there with the department
 * and hospital ids. Type "2", set through setDialog, reports the chosen department to a listener
 * and closes the dialog. One of the two setters must run before any row is tapped, because the
 * click handler reads typeString at that moment.
 */
package medical.gzmedical.com.companyproject.adapter.doctor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.HisHospitalDepartmentBean;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnSelectedListener;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * ==============================================
 * 描    述：科室列表
 */
public class DepartmentAdapter extends XCommentAdapter<HisHospitalDepartmentBean> {
    private String hospitalId;  //医院id
    private Class cls;  //要跳转的页面
    private String typeString; //判断类型 1跳转科室详情，2 弹出框选择科室
    private AlertDialog dialog;
    private OnSelectedListener onSelectedListener;


    public DepartmentAdapter(Context context, int layoutId, List<HisHospitalDepartmentBean> datas) {
        super(context, layoutId, datas);
    }

    //科室详情跳转用的
    public void setBaseData(String hospital, Class cls, String type) {
        this.hospitalId = hospital;
        this.cls = cls;
        this.typeString = type;
    }

    //弹出框选择科室用的
    public void setDialog(AlertDialog dialog, String type, String hospitalId, OnSelectedListener onSelectedListener) {
        this.dialog = dialog;
        this.typeString = type;
        this.hospitalId = hospitalId;
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    public void convert(ViewHolder holder, final HisHospitalDepartmentBean bean, final int pos) {
        if (UIUtils.isNotNullOrEmptyText(bean.getDepartment_name())) {
            holder.setTexts(R.id.tv_diseaseName, bean.getDepartment_name());
        }
        holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.rl_bg_selector));

        //科室的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured by the listener, so the tap acts on the department this row
                // held when it was last converted.
                doDiferentOperate(bean);
            }
        });
    }

    private void doDiferentOperate(HisHospitalDepartmentBean bean) {
        if (typeString.equals("1")) {
            // Passes the department id as "keshiId" and the hospital id from setBaseData as
            // "hospitalId". cls must be an Activity class for startActivity to resolve it.
            mContext.startActivity(new Intent(mContext, cls).putExtra("keshiId", bean.getKeshi_id()).putExtra("hospitalId", hospitalId));
        } else if (typeString.equals("2")) {
            // With type "2" nothing happens unless a dialog was given. The listener is optional,
            // but once a dialog exists it is dismissed either way.
            if (dialog != null) {
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(bean.getDepartment_name(), bean.getKeshi_id());
                }
                dialog.dismiss();
            }
        }
    }


}
