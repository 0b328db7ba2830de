/*
 * Fills HisBillDetailActivity from the reply to a single-bill request. It sets the header text
 * fields, chooses between the bottom bar and the paying item from the activity's typeString, and
 * lists the bill's line items. When the reply carries an order code, it also attaches a pay
 * handler. Every step runs inside one try block, so an exception skips the remaining steps, but
 * the medical list's refresh and load-more indicators are still stopped at the end. setListAdapter
 * builds a fresh adapter for each reply.
 */
package medical.gzmedical.com.companyproject.listener.user;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.user.HisBillDetailAdapter;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.user.HisBillDetailDataVo;
import medical.gzmedical.com.companyproject.model.user.HisBillDetailOrderSubVo;
import medical.gzmedical.com.companyproject.model.user.HisBillDetailOrderVo;
import medical.gzmedical.com.companyproject.model.user.HisBillDetailResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisBillDetailActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.PayUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class HisBillDetailInitCallback extends OkHttpClientManager.ResultCallback<String> {
    private HisBillDetailActivity activity;
    /**
     * Replaced by setListAdapter on each reply that has line items and not otherwise read.
     */
    private HisBillDetailAdapter adapter;
    public HisBillDetailInitCallback(HisBillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.e("//=====tester=========>>>"+"onError:"+e.getMessage());
        // On failure only the indicators are stopped, and the fields keep whatever text they
        // already show.
        activity.getmMedicalList().refreshComplete();
        activity.getmMedicalList().loadMoreComplete();
    }

    @Override
    public void onResponse(final String response) {
        Gson gson = new Gson();
        try {
            LogUtils.e("//=====tester=========>>>"+response);
            final HisBillDetailDataVo billDetail = gson.fromJson(response, HisBillDetailResponseVo.class).getData();
            // Every field is written only when the reply has a non-empty value, so missing values
            // leave the view's existing text in place. The hospital name is checked with a UIUtils
            // helper instead of TextUtils.
            if (UIUtils.isNotNullOrEmptyText(billDetail.getHospital_name()))
                activity.getmHospitalName().setText(billDetail.getHospital_name());
            if (!TextUtils.isEmpty(billDetail.getPatient_name()))
                activity.getmPatientName().setText(billDetail.getPatient_name());
            if (!TextUtils.isEmpty(billDetail.getOrder_code()))
                activity.getmOrderCode().setText(billDetail.getOrder_code());
            if (!TextUtils.isEmpty(billDetail.getDepartment_name()))
                activity.getmDepartmentName().setText(billDetail.getDepartment_name());
            if (!TextUtils.isEmpty(billDetail.getAddtime_str()))
                activity.getmAddTime().setText(billDetail.getAddtime_str());
            if (!TextUtils.isEmpty(billDetail.getDoctor_name()))
                activity.getmDoctorName().setText(billDetail.getDoctor_name());
            // The same amount fills two views, each with the "元" suffix. For example, "12.50"
            // becomes "12.50元".
            if (!TextUtils.isEmpty(billDetail.getAmount())) {
                activity.getmShouldAmount().setText(billDetail.getAmount() + "元");
                activity.getmShouldCost().setText(billDetail.getAmount() + "元");
            }
            // The o_amount value fills a second pair of views in the same way.
            if (!TextUtils.isEmpty(billDetail.getO_amount())) {
                activity.getmAmount().setText(billDetail.getO_amount() + "元");
                activity.getmCost().setText(billDetail.getO_amount() + "元");
            }
            if (!TextUtils.isEmpty(billDetail.getRegistration_number()))
                activity.getmRegistrationNumber().setText(billDetail.getRegistration_number());
            // A typeString of "1" shows the bottom bar and hides the paying item. Any other value
            // does the reverse.
            if (activity.typeString.equals("1")) {
                activity.getmBottom().setVisibility(View.VISIBLE);
                activity.getmPayingShowItem().setVisibility(View.GONE);
            } else {
                activity.getmBottom().setVisibility(View.GONE);
                activity.getmPayingShowItem().setVisibility(View.VISIBLE);
            }
            // A null or empty order list skips this block, so no adapter is installed for this
            // reply.
            if (billDetail.getOrders() != null && billDetail.getOrders().size() > 0) {
                List<HisBillDetailOrderVo> datas = billDetail.getOrders();
                List<HisBillDetailOrderSubVo> detailSub = new ArrayList<HisBillDetailOrderSubVo>();
                // The sub-items of all orders are flattened into one list. For example, orders
                // with 2 and 3 sub-items give 5 rows, and orders with null or empty sub-items add
                // nothing.
                for (int i = 0; i < datas.size(); i++) {
                    List<HisBillDetailOrderSubVo> subs = datas.get(i).getSubs();
                    if (subs != null && subs.size() > 0) {
                        detailSub.addAll(subs);
                    }
                }
                setListAdapter(detailSub);
                }

            // The pay button gets a listener only when an order code exists. billDetail is final so the
            // click uses this reply's code.
            if (!TextUtils.isEmpty(billDetail.getOrder_code())) {
                // Setting a new listener replaces any earlier one on the pay view.
                activity.getmPay().setOnClickListener (new View.OnClickListener()
                {
                    @Override
                    public void onClick (View v)
                    {
                        PayUtils.doPay(activity,billDetail.getOrder_code());
                    }
                });
            }

        } catch (Exception e) {
            // The exception is only logged, and fields already set before the failure stay filled.
            LogUtils.e("//=====tester=========>>>"+"onResponse Error"+e.getMessage());
        }
        activity.getmMedicalList().refreshComplete();
        activity.getmMedicalList().loadMoreComplete();
    }
    /**
     * Installs a new HisBillDetailAdapter and layout manager on the medical list, replacing any
     * earlier ones, with one row per sub-item.
     */
    private void setListAdapter(List<HisBillDetailOrderSubVo> itemList) {

        adapter = new HisBillDetailAdapter(activity, R.layout.item_medical,itemList);
        activity.getmMedicalList().setLayoutManager(new MyLinearLayoutManager(activity));
        activity.getmMedicalList().setAdapter(adapter);
    }
}
