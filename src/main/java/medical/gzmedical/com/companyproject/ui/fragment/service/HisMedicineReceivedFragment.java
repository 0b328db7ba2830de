/*
 * Builds a pull-to-refresh list of medicine orders, using HisMedicineAdapter with the
 * item_doctors_advice_check row layout. onCreateView sets the layout manager and attaches an empty
 * adapter. It then attaches a HisMedicineReceivedListLoadListener, which is given this fragment
 * and the adapter, and calls refresh to start the first load. The getters let code holding the
 * fragment reach the list and the adapter.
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
import medical.gzmedical.com.companyproject.listener.user.HisMedicineReceivedListLoadListener;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class HisMedicineReceivedFragment extends Fragment {

    private XRecyclerView mPrescripList;
    private HisMedicineAdapter adapter;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_medicine_order, null);
        mPrescripList = (XRecyclerView)view.findViewById(R.id.xrv_medicineList);
        mPrescripList.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        // Writes a fixed marker at error level each time the view is created. Apart from the
        // listener class, this line is the only difference from the receiving page.
        LogUtils.e("//=====devuser=========>>>Received");
        adapter = new HisMedicineAdapter(getActivity(), R.layout.item_doctors_advice_check, new ArrayList<>());
        mPrescripList.setAdapter(adapter);
        mPrescripList.setLoadingListener(new HisMedicineReceivedListLoadListener(this, adapter));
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
