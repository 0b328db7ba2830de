/*
 * Builds the same medicine-order list as the received page, but drives it with
 * HisMedicineReceivingListLoadListener. onCreateView creates an empty HisMedicineAdapter over
 * item_doctors_advice_check rows and attaches it together with the listener, which receives this
 * fragment and the adapter. It then calls refresh so loading begins as soon as the view exists.
 */
package medical.gzmedical.com.companyproject.ui.fragment.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.user.HisMedicineAdapter;
import medical.gzmedical.com.companyproject.listener.user.HisMedicineReceivingListLoadListener;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;

public class HisMedicineReceivingFragment extends Fragment {

    private XRecyclerView mPrescripList;
    private HisMedicineAdapter adapter;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_medicine_order, null);
        mPrescripList = (XRecyclerView)view.findViewById(R.id.xrv_medicineList);
        mPrescripList.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        // The adapter starts over an empty ArrayList, so the page shows no rows until data is
        // added to this adapter.
        adapter = new HisMedicineAdapter(getActivity(), R.layout.item_doctors_advice_check, new ArrayList<>());
        mPrescripList.setAdapter(adapter);
        mPrescripList.setLoadingListener(new HisMedicineReceivingListLoadListener(this, adapter));
        mPrescripList.refresh();
        return view;
    }

    public XRecyclerView getmPrescripList() {
        return mPrescripList;
    }

    public HisMedicineAdapter getAdapter() {
        return adapter;
    }
}
