/*
 * Sets up the same report list as the checking page, but with HisReportInspectionAdapter and
 * HisReportInspectionListLoadListener. onCreateView inflates fragment_examine_report and attaches
 * an empty adapter over item_report rows. It also attaches the listener, which holds this fragment
 * and the adapter, and calls refresh to load at once. The getters hand the list and the adapter to
 * code holding the fragment.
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
import medical.gzmedical.com.companyproject.adapter.user.HisReportInspectionAdapter;
import medical.gzmedical.com.companyproject.listener.user.HisReportInspectionListLoadListener;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;

public class HisReportInspectionFragment extends Fragment {

    private XRecyclerView mReportList;
    private View view;
    private HisReportInspectionAdapter adapter;

    private int curPage = 1;
    private int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_examine_report, null);
        mReportList = (XRecyclerView)view.findViewById(R.id.xrv_reportList);
        adapter = new HisReportInspectionAdapter(getActivity(), R.layout.item_report, new ArrayList<>());
        mReportList.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        mReportList.setAdapter(adapter);
        mReportList.setLoadingListener(new HisReportInspectionListLoadListener(this, adapter));
        // Called last, after the adapter and listener are in place, because XRecyclerView's
        // refresh invokes the listener's onRefresh.
        mReportList.refresh();
        return view;
    }

    public XRecyclerView getmReportList() {
        return mReportList;
    }

    public HisReportInspectionAdapter getAdapter() {
        return adapter;
    }
}
