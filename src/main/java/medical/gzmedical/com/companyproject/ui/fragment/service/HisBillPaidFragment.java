/*
 * Shows a pull-to-refresh list of bill records, created with type string "2". onCreateView builds
 * an empty HisBillAdapter and attaches it to the XRecyclerView. It then attaches a
 * HisBilPaidListLoadListener, which holds this fragment and the adapter, and calls refresh so the
 * first load starts at once. The two getters give code holding the fragment the list and the
 * adapter.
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
import medical.gzmedical.com.companyproject.adapter.user.HisBillAdapter;
import medical.gzmedical.com.companyproject.listener.user.HisBilPaidListLoadListener;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;

public class HisBillPaidFragment extends Fragment {

    private XRecyclerView mWaitForPayList;
    private View view;
    private HisBillAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wait_for_pay, null);
        mWaitForPayList = (XRecyclerView)view.findViewById(R.id.xrv_waitToPayList);
        adapter = new HisBillAdapter(getActivity(), R.layout.item_wait_for_pay, new ArrayList<>());
        // This value is the only setup difference from the paying-bills page, which passes "1" and
        // otherwise uses the same layouts and adapter class.
        adapter.setTypeString("2");
        mWaitForPayList.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        mWaitForPayList.setAdapter(adapter);
        mWaitForPayList.setLoadingListener(new HisBilPaidListLoadListener(this, adapter));
        mWaitForPayList.refresh();
        return view;
    }

    public XRecyclerView getmWaitForPayList() {
        return mWaitForPayList;
    }

    public HisBillAdapter getAdapter() {
        return adapter;
    }
}
