/*
 * Builds a pull-to-refresh list of bill records tagged with type string "1". onCreateView attaches
 * an empty HisBillAdapter and a HisBillPayingListLoadListener, which is given this fragment and
 * the adapter, then calls refresh to trigger the first load. The getters expose the list and
 * adapter to whoever holds the fragment.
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
import medical.gzmedical.com.companyproject.listener.user.HisBillPayingListLoadListener;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;

public class HisBillPayingFragment extends Fragment {

    private XRecyclerView mWaitForPayList;
    private View view;
    private HisBillAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wait_for_pay, null);
        mWaitForPayList = (XRecyclerView)view.findViewById(R.id.xrv_waitToPayList);
        adapter = new HisBillAdapter(getActivity(), R.layout.item_wait_for_pay, new ArrayList<>());
        adapter.setTypeString("1");
        mWaitForPayList.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        mWaitForPayList.setAdapter(adapter);
        mWaitForPayList.setLoadingListener(new HisBillPayingListLoadListener(this, adapter));
        // Refresh must come after setLoadingListener, because XRecyclerView's refresh runs the
        // listener's onRefresh; with no listener set, the first load would not start.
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
