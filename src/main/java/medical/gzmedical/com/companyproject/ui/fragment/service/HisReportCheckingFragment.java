/*
 * Builds a pull-to-refresh list of report entries, using HisReportCheckingAdapter over item_report
 * rows in the fragment_examine_report layout. onCreateView attaches an empty adapter and a
 * HisReportCheckingListLoadListener, which is given this fragment and the adapter. It then calls
 * refresh to start the first load. The getters expose the list and the adapter to code holding the
 * fragment.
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
import medical.gzmedical.com.companyproject.adapter.user.HisReportCheckingAdapter;
import medical.gzmedical.com.companyproject.listener.user.HisReportCheckingListLoadListener;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;

public class HisReportCheckingFragment extends Fragment {

    private XRecyclerView mReportList;
    private View view;
    private HisReportCheckingAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_examine_report, null);
        mReportList = (XRecyclerView)view.findViewById(R.id.xrv_reportList);
        adapter = new HisReportCheckingAdapter(getActivity(), R.layout.item_report, new ArrayList<>());
        mReportList.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        mReportList.setAdapter(adapter);
        // The listener gets this fragment rather than only the list, so it can reach both the list
        // and the adapter through the public getters.
        mReportList.setLoadingListener(new HisReportCheckingListLoadListener(this, adapter));
        mReportList.refresh();
        return view;
    }

    public XRecyclerView getmReportList() {
        return mReportList;
    }

    public HisReportCheckingAdapter getAdapter() {
        return adapter;
    }
}
