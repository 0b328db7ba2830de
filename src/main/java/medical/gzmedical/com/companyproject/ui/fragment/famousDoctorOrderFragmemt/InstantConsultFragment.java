/*
 * Lists instant-consultation orders with pull-to-refresh and paged load-more. `initData` loads
 * page 1 into `mOrderList`, and `initSuccessView` then wraps that list in an adapter, so the two
 * must run in that order. Both listener callbacks fetch on a pooled worker thread and hand every
 * adapter and view update to the UI thread. The field `curPage` holds the last page known to
 * contain orders.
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
import medical.gzmedical.com.companyproject.bean.listViewBean.InstantConsultOrderBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.factory.XListViewFactory;
import medical.gzmedical.com.companyproject.ui.holder.InstantConsultHolder;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class InstantConsultFragment extends BaseFragment{

    /**
     * The adapter works on this list directly. It is swapped out on refresh and extended on
     * load-more.
     */
    private List<InstantConsultOrderBean> mOrderList;
    private XListView mFamousDoctor;
    /**
     * This is one-based and advances only after a non-empty page.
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
        // Unlike the common-consultation list, this request passes no user id. Its second argument
        // is an empty string.
        mOrderList = ApiUtils.getFamousDoctorOrderList(String.valueOf(curPage),"");
        return checkState(mOrderList);
    }

    private void initDatas() {
        // Because the adapter keeps a reference to `mOrderList`, appending to that list and
        // calling notify is enough to show new rows.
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
                        // The list is reassigned off the UI thread. The old adapter still holds
                        // the previous list, so a fresh adapter is set below.
                        curPage = 1;
                        mOrderList = ApiUtils.getFamousDoctorOrderList(String.valueOf(curPage),"");

                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter = new FamousDoctorAdapter(getContext(), mFamousDoctor, mOrderList);
                                mFamousDoctor.setAdapter(mAdapter);
                                mFamousDoctor.stopRefresh();
                                // If refresh returns nothing, load-more is disabled.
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
                        // The next page is requested without touching `curPage`. For example,
                        // `curPage` 1 requests "2", and `curPage` becomes 2 only if that page has
                        // rows.
                        final List<InstantConsultOrderBean> list = ApiUtils.getFamousDoctorOrderList(String.valueOf(curPage+1),"");
                        if (list.size() > 0) {
                            curPage++;
                            UIUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The list is mutated on the UI thread, where the adapter also
                                    // reads it.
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

                        // This always runs, so the load-more footer is stopped whether or not rows
                        // arrived. An empty page also ends further loading.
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
    private class FamousDoctorAdapter extends SuperBaseAdapter<InstantConsultOrderBean>{

        public FamousDoctorAdapter(Context context, AbsListView mAbsListView, List<InstantConsultOrderBean> dataSource) {
            super(context, mAbsListView, dataSource);
        }

        @Override
        public BaseHolder getSpecialHolder() {
            // Each row is rendered by `InstantConsultHolder`.
            return new InstantConsultHolder();
        }
    }
}
