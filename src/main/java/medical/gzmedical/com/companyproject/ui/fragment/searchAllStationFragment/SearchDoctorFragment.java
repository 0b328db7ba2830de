/*
 * Shows a paged list of doctors that match a search keyword. The keyword travels in the fragment's
 * arguments, and initData fetches page 1 with a direct ApiUtils call. initSuccessView then builds
 * the XListView, binds a DoctorListAdapter to that first list and installs the pull listeners.
 * Refresh and load-more each fetch on a pool thread and hand the result to the UI thread, so
 * curPage, doctorBeanList and pageDoctors are state shared between those threads.
 */
package medical.gzmedical.com.companyproject.ui.fragment.searchAllStationFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import java.util.List;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.DoctorListBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.factory.XListViewFactory;
import medical.gzmedical.com.companyproject.ui.holder.SeekForDoctorHolder;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class SearchDoctorFragment extends BaseFragment {
    /**
     * Sent to the API as the string "1" on every request; nothing in this class changes it.
     */
    private int type = 1;
    /**
     * Last page fetched: load-more advances it before each request and rolls it back when that
     * page comes back empty.
     */
    private int curPage = 1;
    private List<DoctorListBean.DoctorList> doctorLists;
    private XListView mLv;
    private DoctorListAdapter mAdapter;
    private int totalPage;
    private String keyword;
    private List<DoctorBean> doctorBeanList;
    private List<DoctorBean> pageDoctors;

    public SearchDoctorFragment() {
    }

    /**
     * Keeping the keyword in the arguments Bundle lets initData read it back with getArguments(),
     * and the framework restores arguments when it recreates the fragment through the no-arg
     * constructor.
     */
    public SearchDoctorFragment(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public View initSuccessView() {
        mLv = XListViewFactory.createListView();
        // initDatas builds the adapter around doctorBeanList, so it relies on initData having set
        // that list first.
        initDatas();
        initListener();
        return mLv;
    }

    @Override
    protected LoadingPager.LoadedResult initData() {
        keyword = getArguments().getString("keyword");
        // Only the page, type and keyword are given; the other four filter arguments are empty
        // strings. The result may be null, yet SUCCESS is still returned and initDatas deals with
        // the null case.
        doctorBeanList = ApiUtils.getDoctorList(curPage, String.valueOf(type), "", "", keyword, "", "");
        return LoadingPager.LoadedResult.SUCCESS;
    }

    private void initDatas() {
        mLv.setPullRefreshEnable(false);
        mLv.setPullLoadEnable(true);
        mLv.setDividerHeight(0);
        mAdapter = new DoctorListAdapter(getContext(), mLv, this.doctorBeanList);
        mLv.setAdapter(mAdapter);
        // A null or empty first page, such as a keyword with no matches, marks the footer as
        // having no more data right away.
        if (this.doctorBeanList == null || this.doctorBeanList.size() < 1) {
            mLv.setNoMoreData();
        }
    }

    private void initListener() {
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh restarts at page 1 and replaces doctorBeanList only when the
                        // call returns a list, so a null result keeps the old rows.
                        curPage = 1;
                        //重新请求数据
                        pageDoctors = ApiUtils.getDoctorList(curPage, String.valueOf(type), "", "", keyword, "", "");
                        if (pageDoctors != null)
                            doctorBeanList = pageDoctors;
                        // The list view and adapter are only touched on the UI thread, so the
                        // result is handed over through UIUtils.runOnUiThread.
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mLv.stopRefresh();
                                mAdapter.notifyDataSetChanged();
                                if (pageDoctors == null || pageDoctors.size() < 1) {
                                    mLv.setNoMoreData();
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
                        // The page is advanced before the request so the call asks for the next
                        // page, e.g. curPage 1 becomes 2 and page 2 is fetched.
                        curPage += 1;
                        pageDoctors = ApiUtils.getDoctorList(curPage, String.valueOf(type), "", "", keyword, "", "");
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-empty page is appended to doctorBeanList and the adapter
                                // is told its data changed.
                                if (pageDoctors != null && pageDoctors.size() > 0) {
                                    doctorBeanList.addAll(pageDoctors);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty or null page undoes the increment, so curPage stays
                                    // at the last page that had data: asking for page 3 and
                                    // getting nothing puts it back to 2 and shows no more data.
                                    curPage -= 1;
                                    mLv.stopLoadMore();
                                    mLv.setNoMoreData();
                                }
                                // Ends the footer's loading state after either branch.
                                mLv.stopLoadMore();
                            }
                        });

                    }
                });

            }
        });


    }

    /**
     * Supplies SeekForDoctorHolder as the row holder; SuperBaseAdapter renders the list it is
     * given.
     */
    class DoctorListAdapter extends SuperBaseAdapter<DoctorBean> {

        public DoctorListAdapter(Context context, AbsListView absListView, List<DoctorBean> dataSource) {
            super(context, absListView, dataSource);
        }

        @Override
        public BaseHolder<DoctorBean> getSpecialHolder() {
            return new SeekForDoctorHolder();
        }
    }


}
