/*
 * Shows one instant-consult order in a list row and opens the order detail screen when the row is
 * tapped. initHolderView inflates the layout, binds the four text views and attaches the click
 * listener once. refreshHolderView is then called for each item and stores the context and order.
 * The listener reads them at click time, so a tap always acts on the order bound most recently.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.listViewBean.InstantConsultOrderBean;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.FamousDoctorOrderDetailActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class InstantConsultHolder extends BaseHolder<InstantConsultOrderBean> {


    TextView mOrderTime;
    TextView mDocotrMessage;
    TextView mPatientMessage;
    TextView mStatus;
    private View view;
    private Context mContext;
    /**
     * Last order passed to refreshHolderView. The click listener reads it, so it must be set
     * before the row is tapped.
     */
    private InstantConsultOrderBean mOrder;

    @Override
    public View initHolderView() {
        view = View.inflate(UIUtils.getContext(), R.layout.item_famous_doctor_order, null);
        ButterKnife.bind(this, view);

        initListener();
        return view;
    }

    @Override
    public void refreshHolderView(Context context, InstantConsultOrderBean data) {
        mContext = context;
        mOrder = data;
        // Shows add_time without its last three characters; for example, a 19-character value
        // keeps its first 16.
        mOrderTime.setText(data.getAdd_time().substring(0, data.getAdd_time().length() - 3));
        mDocotrMessage.setText("问诊医生：" + data.getDoctor_name());
        // When the user is null, the patient line is left as it was, which may be text from an
        // earlier bound order.
        if (data.getUser() != null)
            mPatientMessage.setText("患者：" + data.getUser());
        // Only status "0" and "1" set a label; any other value leaves the previous status text in
        // place.
        if (data.getStatus().equals("0"))
            mStatus.setText("进行中");
        else if (data.getStatus().equals("1"))
            mStatus.setText("已完成");
    }

    private void initListener() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra comes from the stored order, and "time" carries the full add_time
                // rather than the shortened text shown in the row.
                Intent intent = new Intent(mContext, FamousDoctorOrderDetailActivity.class);
                intent.putExtra("status",mOrder.getStatus());
                intent.putExtra("doctor_id",mOrder.getDoctor_id());
                intent.putExtra("user_id",mOrder.getUser_id());
                intent.putExtra("number",mOrder.getOrder_sn());
                intent.putExtra("time",mOrder.getAdd_time());
                intent.putExtra("order_id",mOrder.getOrder_id());
                mContext.startActivity(intent);
            }
        });
    }


}
