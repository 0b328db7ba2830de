/*
 * Shows the detail of one prescription: its number, its status, two expandable text blocks and a
 * fixed, non-scrolling list of its medicines. Data is passed to the five-argument constructor and
 * stored in the arguments bundle. onCreateView reads it back, and init applies it to the views.
 * The inner MedicalAdapter fills one item_medical3 row per medicine, setting each text only when
 * the matching field has content.
 */
package medical.gzmedical.com.companyproject.ui.fragment.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.model.user.HisPrescriptionDetailOrderSubVo;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.ExpandableTextView;

/**
 * 处方单详情
 */

public class HisPrescriptionDetailFragment extends Fragment {

    // 处方编号
    private TextView mPrescriptNum;
    // 处方药品列表
    private XRecyclerView mMedicalList;
    // 温馨提示
    private ExpandableTextView mClaim;
    // 医生嘱咐
    private ExpandableTextView mMarks;
    // 处方单状态
    private TextView mPrescriptStatus;

    /**
     * Set from the arguments in onCreateView and handed to the adapter as its data.
     */
    private List<HisPrescriptionDetailOrderSubVo> medicineList;
    private View view;

    private String caseNo;
    private String memo;
    private String useTips;
    private String statusZh;

    /**
     * Android needs this constructor when it re-creates the fragment; the arguments bundle saved
     * from the other constructor is restored onto the new instance.
     */
    public HisPrescriptionDetailFragment() {
    }

    /**
     * All data arrives through this constructor and goes in the arguments, which a page restored
     * after the activity is recreated gets back; onCreateView reads them into the fields.
     */
    public HisPrescriptionDetailFragment(List<HisPrescriptionDetailOrderSubVo> orderSubs, String caseNo,
                                         String memo, String useTips, String statusZh) {
        Bundle args = new Bundle();
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        args.putSerializable("orderSubs", (Serializable) orderSubs);
        args.putString("caseNo", caseNo);
        args.putString("memo", memo);
        args.putString("useTips", useTips);
        args.putString("statusZh", statusZh);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unchecked cast back from the bundle. All fields are re-read from the arguments on every
        // view creation, and they must be set before init uses them.
        medicineList = (List<HisPrescriptionDetailOrderSubVo>) getArguments().getSerializable("orderSubs");
        caseNo = getArguments().getString("caseNo");
        memo = getArguments().getString("memo");
        useTips = getArguments().getString("useTips");
        statusZh = getArguments().getString("statusZh");
        view = inflater.inflate(R.layout.fragment_his_prescription_detail, null);
        mPrescriptNum = (TextView) view.findViewById(R.id.tv_prescriptNum);
        mMedicalList = (XRecyclerView) view.findViewById(R.id.xrv_medicalList);
        mClaim = (ExpandableTextView) view.findViewById(R.id.etv_claim);
        mMarks = (ExpandableTextView) view.findViewById(R.id.etv_marks);
        mPrescriptStatus = (TextView) view.findViewById(R.id.tv_prescriptStatus);
        init();
        return view;
    }

    private void init() {
        // An empty or null number shows the placeholder text instead, so this field never stays
        // blank.
        if (!TextUtils.isEmpty(caseNo)) {
            mPrescriptNum.setText(caseNo);
        } else {
            mPrescriptNum.setText("未生成");
        }
        // With no status, the layout's own text for this view is kept.
        if (!TextUtils.isEmpty(statusZh)) {
            mPrescriptStatus.setText(statusZh);
        }
        // Nulls become empty strings before they reach the expandable views.
        mClaim.setText(useTips == null ? "" : useTips);
        mMarks.setText(memo == null ? "" : memo);
        // Pull-to-refresh and load-more are both turned off, since the whole list comes in with
        // the arguments.
        mMedicalList.setPullRefreshEnabled(false);
        mMedicalList.setLoadingMoreEnabled(false);
        // Vertical scrolling is disabled here, so the list itself never scrolls its rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mMedicalList.setLayoutManager(layoutManager);
        mMedicalList.setAdapter(new MedicalAdapter(getActivity(), R.layout.item_medical3, medicineList));
    }

    /**
     * Binds one medicine to each row; the position argument is not used.
     */
    private class MedicalAdapter extends XCommentAdapter<HisPrescriptionDetailOrderSubVo> {

        public MedicalAdapter(Context context, int layoutId, List<HisPrescriptionDetailOrderSubVo> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, HisPrescriptionDetailOrderSubVo medicine, int position) {
            // Each field is written only when it is non-empty; otherwise the view keeps whatever
            // text it already has.
            if (!TextUtils.isEmpty(medicine.getListorder())) {
                holder.setTexts(R.id.tv_medicalOrderNum, medicine.getListorder());
            }
            if (!TextUtils.isEmpty(medicine.getGoods_name())) {
                holder.setTexts(R.id.tv_medicalName, medicine.getGoods_name());
            }
            if (!TextUtils.isEmpty(medicine.getNum())) {
                holder.setTexts(R.id.tv_MedicalCount, medicine.getNum());
            }
            if (!TextUtils.isEmpty(medicine.getUnit())) {
                holder.setTexts(R.id.tv_MedicalUnit, medicine.getUnit());
            }
            if (!TextUtils.isEmpty(medicine.getSingle())) {
                holder.setTexts(R.id.tv_MedicalSingle, medicine.getSingle());
            }
            if (!TextUtils.isEmpty(medicine.getTips())) {
                holder.setTexts(R.id.tv_medicalClaim, medicine.getTips());
            }
        }
    }

}
