/*
 * Shows a paged list of live items loaded from a server, with pull-to-refresh, load-more and a
 * button that opens the start-live screen. onCreateView finds the views and calls initData, which
 * binds an adapter to a shared list and starts the first load through the refresh listener. Each
 * request goes through getLiveList, and its callback updates totalPage and the list, then calls
 * setData to bind the result. curPage, totalPage and list are shared by the listener, the network
 * callbacks and setData.
 */
package medical.gzmedical.com.companyproject.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.LiveItemAdapter;
import medical.gzmedical.com.companyproject.bean.LiveListResponse;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ReadyStartLiveActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class LiveFragment extends Fragment implements View.OnClickListener {
    private XRecyclerView mLiveRecyclerView;
    private TextView mTvStartLive;
    private LiveItemAdapter liveItemAdapter;
    private List<LiveListResponse.LiveListBean> list;

    /**
     * Set to 1 by onRefresh and raised before each load-more request; a failed load-more lowers it
     * again.
     */
    private int curPage = 1;//当前页面
    /**
     * Stays 0 until the first successful response sets it from page_total.
     */
    private int totalPage = 0;//总页面

    private View mEmptyView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(UIUtils.getContext(), R.layout.fragment_live, null);

        mLiveRecyclerView = (XRecyclerView) view.findViewById(R.id.recycler_live_list);
        mTvStartLive = (TextView) view.findViewById(R.id.tv_start_live);
        mEmptyView = view.findViewById(R.id.id_empty_view);
        mLiveRecyclerView.setEmptyView(mEmptyView);
        mTvStartLive.setOnClickListener(this);

        initData();
        return view;
    }

    private void initData() {
        mLiveRecyclerView.setPullRefreshEnabled(true);//设置是否可以下拉刷新
        // Load-more stays off until a response reports more pages than the current one.
        mLiveRecyclerView.setLoadingMoreEnabled(false);//设置是否可以上拉加载
        list = new ArrayList<>();
        liveItemAdapter = new LiveItemAdapter(getContext(), R.layout.live_adapter_item, list);
        mLiveRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        mLiveRecyclerView.setAdapter(liveItemAdapter);


        mLiveRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                curPage = 1;
                getLiveList();
            }

            @Override
            public void onLoadMore() {
                curPage++;
                // With totalPage 3 and curPage raised from 3 to 4, no request is sent and the
                // load-more spinner is simply stopped.
                if (curPage <= totalPage) {//页面不能大于总页面
                    getLiveList();
                } else {
                    mLiveRecyclerView.loadMoreComplete();
                }
            }
        });
        // Starts the first page load through the onRefresh listener above.
        mLiveRecyclerView.refresh();

    }

    private void getLiveList() {
        String controlPath = "http://api.example/api/live/live_list";
        // The only request parameter is the current page number, sent as a string.
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("page", String.valueOf(curPage)),
        };
        CommontNetMethod.getReturnResult(controlPath, params, LiveListResponse.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object result) {
                LiveListResponse liveListResponse = (LiveListResponse) result;
                if (liveListResponse != null) {
                    totalPage = liveListResponse.getPage_total();
                    // With page_total 5, page 2 turns load-more on, while page 5 turns it off.
                    if (totalPage <= curPage) {
                        mLiveRecyclerView.setLoadingMoreEnabled(false);
                    } else {
                        mLiveRecyclerView.setLoadingMoreEnabled(true);
                    }
                    // Page 1 replaces the list, even with an empty page, and later pages append
                    // to it; an empty or missing later page leaves the current items as they are.
                    if (curPage == 1) {
                        list.clear();
                    }
                    if (liveListResponse.getArticle_list() != null && liveListResponse.getArticle_list().size() > 0) {
                        list.addAll(liveListResponse.getArticle_list());
                    }
                }
                // The same callback serves both refresh and load-more, so both spinners are
                // stopped whichever one started the request.
                setData();
                mLiveRecyclerView.refreshComplete();
                mLiveRecyclerView.loadMoreComplete();
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
                // A failed load-more steps back so the next attempt asks for the same page again;
                // page 1 is never lowered.
                if (curPage > 1) {
                    curPage--;
                }
                setData();
                mLiveRecyclerView.refreshComplete();
                mLiveRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * 填充数据
     */
    private void setData() {
        // Page 1 builds a new adapter and layout manager over the list, while later pages pass the
        // grown list to refreshDatas on the existing adapter.
        if (curPage == 1) {
            liveItemAdapter = new LiveItemAdapter(getContext(), R.layout.live_adapter_item, list);
            mLiveRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
            mLiveRecyclerView.setAdapter(liveItemAdapter);
        } else {
            liveItemAdapter.refreshDatas(list);
        }
        if (list == null || list.size() == 0) {
            // Sets the empty view again whenever the list ends up with no items.
            mLiveRecyclerView.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the start-live button has a case; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.tv_start_live:
                getActivity().startActivity(new Intent(getActivity(), ReadyStartLiveActivity.class));
                break;
        }
    }
}
