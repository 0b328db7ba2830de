/*
 * Shows the current user's common-consultation orders in a list that supports pull-to-refresh and
 * paged load-more. `initData` fetches page 1 into `mOrderList`, and it must run before
 * `initSuccessView`, because `initDatas` builds the adapter over that list. Refresh and load-more
 * each fetch on a pooled worker thread, then post every list and view change back to the UI
 * thread. The field `curPage` records the last page that loaded with data.
 */
package medical.gzmedical.com.companyproject.ui.fragment.famousDoctorOrderFragmemt;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import java.util.List;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.listViewBean.CommonConsultOrderBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.factory.XListViewFactory;
import medical.gzmedical.com.companyproject.ui.holder.CommonConsultHolder;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class CommonConsultFragment extends BaseFragment{

    /**
     * The adapter shows this exact list. A refresh replaces the list, while load-more appends to
     * it.
     */
    private List<CommonConsultOrderBean.ProblemList> mOrderList;
    private XListView mFamousDoctor;
    /**
     * This counter is one-based, and it moves forward only after a page actually comes back with
     * rows.
     */
    private int curPage = 1;
    private FamousDoctorAdapter mAdapter;

    @Override
    public View initSuccessView() {
        mFamousDoctor = XListViewFactory.createListView();

        initDatas();

        initListener();

        return mFamousDoctor;
    }

    @Override
    protected LoadingPager.LoadedResult initData() {
        // The user id is read from stored values, and the fetch is for page 1. `checkState` turns
        // the result into the loading pager's state.
        mOrderList = ApiUtils.getCommonConsultOrderList(Utils.getValue("user_id"),String.valueOf(curPage));
        return checkState(mOrderList);
    }

    private void initDatas() {
        // The adapter holds `mOrderList` itself, not a copy. That is why the load-more path can
        // `addAll` to it and then notify.
        mAdapter = new FamousDoctorAdapter(getContext(), mFamousDoctor, mOrderList);
        mFamousDoctor.setAdapter(mAdapter);
        mFamousDoctor.setDividerHeight(0);
    }

    private void initListener(){
        mFamousDoctor.setXListViewListener(new XListView.IXListViewListener(){
            @Override
            public void onRefresh() {
                ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // These assignments happen on the worker thread. The current adapter still
                        // points at the old list, so a new adapter is created below on the UI
                        // thread.
                        curPage = 1;
                        mOrderList = ApiUtils.getCommonConsultOrderList(Utils.getValue("user_id"),String.valueOf(curPage));

                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter = new FamousDoctorAdapter(getContext(), mFamousDoctor, mOrderList);
                                mFamousDoctor.setAdapter(mAdapter);
                                mFamousDoctor.stopRefresh();
                                // An empty first page turns off further load-more.
                                if(mOrderList.size()<1){
                                    mFamousDoctor.setNoMoreData();
                                }
                            }
                        });
                    }
                });

            }

            @Override
            public void onLoadMore() {
                ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The request is for `curPage+1`, but `curPage` is left alone until the
                        // result is checked. For example, with `curPage` 2 the request is for page
                        // "3", and only a non-empty result makes `curPage` 3.
                        final List<CommonConsultOrderBean.ProblemList> list = ApiUtils.getCommonConsultOrderList(Utils.getValue("user_id"),String.valueOf(curPage+1));
                        if (list.size() > 0) {
                            curPage++;
                            UIUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The append runs on the UI thread because the adapter reads
                                    // this same list while drawing.
                                    mOrderList.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }else{
                            UIUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UIUtils.toast(getString(R.string.load_more_end));
                                }
                            });
                        }

                        // This runs in both branches, so the loading footer always stops. An empty
                        // page also marks the end of the data.
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mFamousDoctor.stopLoadMore();
                                if (list.size() < 1) {
                                    mFamousDoctor.setNoMoreData();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 订单ListView的适配器
     */
    private class FamousDoctorAdapter extends SuperBaseAdapter<CommonConsultOrderBean.ProblemList>{

        public FamousDoctorAdapter(Context context, AbsListView mAbsListView, List<CommonConsultOrderBean.ProblemList> dataSource) {
            super(context, mAbsListView, dataSource);
        }

        @Override
        public BaseHolder getSpecialHolder() {
            // Each row is bound by `CommonConsultHolder`.
            return new CommonConsultHolder();
        }
    }
}
