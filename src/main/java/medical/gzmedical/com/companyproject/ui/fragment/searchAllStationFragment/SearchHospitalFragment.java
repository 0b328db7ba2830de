/*
 * Searches hospitals by keyword and pages through the results in an XListView that sits under a
 * FilterView5 filter bar. initData reads the keyword, posts the first request to the handler and
 * reads the stored user coordinates. initSuccessView inflates the layout, binds mLv and mFiltrate
 * through ButterKnife, asks for location permission and wires the listeners. Every request goes
 * through getSelectHospitalList, which sends the page, keyword, department or disease id, sort key
 * and coordinates; its callback builds a new adapter for page 1 and appends rows for later pages.
 * The list and filter listeners reset the shared fields curPage, keshiId, diseaseId and sort
 * before each new query.
 */
package medical.gzmedical.com.companyproject.ui.fragment.searchAllStationFragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.HospitalListAdapter;
import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.FilterData;
import medical.gzmedical.com.companyproject.model.FilterEntity;
import medical.gzmedical.com.companyproject.model.FilterTwoEntity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.view.filterView.FilterView5;
import medical.gzmedical.com.companyproject.utils.PermissionUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.location.LocationUtil;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class SearchHospitalFragment extends BaseFragment {

    XListView mLv;
    FilterView5 mFiltrate;
    private ProgressDialog progDialog = null;
    private HospitalListBean hospitalListBean;
    private List<HospitalListBean.HospitalInfo> hospitalLists;
    /**
     * Page last requested: load-more increments it, and onFailed steps it back after a later page
     * fails.
     */
    private int curPage = 1;
    /**
     * Page count from the latest successful response; it starts at 0, so a load-more before any
     * response (curPage 2 > 0) just reports no more data.
     */
    private int totalPage = 0;
    private String provinceId = "";
    private String cityId = "";
    /**
     * keshiId and diseaseId are never both set by the filters: picking a department clears the
     * disease, and picking a disease clears the department.
     */
    private String keshiId = "";
    private String diseaseId = "";
    private String keyword = "";
    /**
     * Sort key sent with each request; the recommend filter switches it among "id", "distance",
     * "comment" and "level".
     */
    private String sort = "id";
    private String userCity = "";
    /**
     * Stay 0 when no stored coordinate is found; the values actually sent are the string forms
     * below.
     */
    private double userLat = 0;
    private double userLon = 0;
    /**
     * Set once in initData from userLat/userLon (0 becomes "0.0"), so later coordinate changes do
     * not reach the requests.
     */
    private String latString = "";
    private String lngString = "";
    private FilterData filterData;
    private HospitalListAdapter adapter;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the fragment.
     */
    private Handler handler = new Handler();


    public SearchHospitalFragment() {
    }

    /**
     * 接收从界面获取的搜索关键字，放在参数里：界面重建后恢复的页面也能取回
     */
    public SearchHospitalFragment(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public View initSuccessView() {
        // mLv and mFiltrate are filled from this layout by ButterKnife.bind, which must run before
        // the lines below use them.
        View view = View.inflate(getActivity(), R.layout.fragment_allstation_search_hospital, null);
        ButterKnife.bind(this, view);
        mLv.setPullRefreshEnable(false);
        mLv.setPullLoadEnable(true);
        // The filter options come from SplashActivity's static getter and are handed to mFiltrate
        // in initListener.
        filterData = SplashActivity.getFilterData();
        // Asks for both fine and coarse location, with request code 1.
        PermissionUtils.checkPermission(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        initListener();
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initData() {
        keyword = getArguments().getString("keyword");
        // The first fetch is posted to the handler instead of being called here, so
        // getSelectHospitalList, which shows a dialog and sets the list adapter, runs on the
        // handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                getSelectHospitalList(curPage, keyword, provinceId, cityId, keshiId, diseaseId, sort);
            }
        });

        // Reads the stored coordinates, or starts a location lookup when either key is absent.
        getUserLatLon();
        latString = String.valueOf(userLat);
        lngString = String.valueOf(userLon);
        return LoadingPager.LoadedResult.SUCCESS;
    }


    private void initListener() {
        mFiltrate.setFilterData(getActivity(), filterData);
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 with the current keyword, filters and sort.
                curPage = 1;
                getSelectHospitalList(curPage, keyword, provinceId, cityId, keshiId, diseaseId, sort);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the check: with totalPage 3 and curPage 3, the
                // next pull makes curPage 4, which is above 3, so the code only stops the footer
                // and fetches nothing.
                curPage++;
                if (curPage <= totalPage) {
                    getSelectHospitalList(curPage, keyword, provinceId, cityId, keshiId, diseaseId, sort);
                } else {
                    mLv.stopLoadMore();
                    mLv.setNoMoreData();

                }
            }
        });

        mFiltrate.setOnFilterClickListener(new FilterView5.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                mFiltrate.show(position);
            }
        });


        mFiltrate.setOnItemDepartmentClickListener(new FilterView5.OnItemDepartmentClickListener() {
            @Override
            public void onItemDepartmentClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {

                // Every filter choice restarts at page 1, so the response replaces the adapter
                // instead of being appended.
                curPage = 1;
                diseaseId = "";
                keshiId = rightEntity.getValue();
                getSelectHospitalList(curPage, keyword, provinceId, cityId, keshiId, diseaseId, sort);
            }
        });

        mFiltrate.setOnItemIllnessClickListener(new FilterView5.OnItemIllnessClickListener() {
            @Override
            public void onItemIllnessClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
                curPage = 1;
                diseaseId = rightEntity.getValue();
                keshiId = "";
                getSelectHospitalList(curPage, keyword, provinceId, cityId, keshiId, diseaseId, sort);
            }
        });

        mFiltrate.setOnItemRecommendClickListener(new FilterView5.OnItemRecommendClickListener() {
            @Override
            public void onItemRecommendClick(FilterEntity entity) {
                curPage = 1;
                String id = entity.getId();
                // The recommend filter's ids run "1" to "4"; others leave the previous sort in place.
                if ("1".equals(id)) {
                    sort = "id";
                } else if ("2".equals(id)) {
                    sort = "distance";
                } else if ("3".equals(id)) {
                    sort = "comment";
                } else if ("4".equals(id)) {
                    sort = "level";
                }

                getSelectHospitalList(curPage, keyword, provinceId, cityId, keshiId, diseaseId, sort);
            }
        });

    }

    private void getUserLatLon() {
        // The stored latitude and longitude are used only when both keys return non-null; an empty
        // string gives 0.
        if (Utils.getValue("latitude") != null && Utils.getValue("longitude") != null) {
            String lat = Utils.getValue("latitude");

            if (lat != null && lat.length() != 0) {
                userLat = Double.parseDouble(lat);
            } else {
                userLat = 0;
            }

            String lon = Utils.getValue("longitude");

            if (lon != null && lon.length() != 0) {
                userLon = Double.parseDouble(lon);
            } else {
                userLon = 0;
            }
        } else {
            // When either key is missing, a location lookup starts but userLat/userLon keep their
            // current values for this call.
            LocationUtil locationUtil = new LocationUtil(UIUtils.getContext());
            locationUtil.startLocation();
        }
    }

    private void getSelectHospitalList(int page, String name, String provinceId, String cityId, String keshi_id, String disease_id, String sort) {

        // Only first-page loads show the spinner, and the check reads the curPage field rather
        // than the page argument; later pages rely on the list footer.
        if (curPage == 1) {
            showProgressDialog(getActivity(), "正在加载");
        }

        // The lat and lng parameters take the strings fixed in initData, not the live
        // userLat/userLon.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("page", String.valueOf(page)),
                new OkHttpClientManager.Param("name", name),
                new OkHttpClientManager.Param("keshi_id", keshi_id),
                new OkHttpClientManager.Param("disease_id", disease_id),
                new OkHttpClientManager.Param("sort", sort),
                new OkHttpClientManager.Param("lat", latString),
                new OkHttpClientManager.Param("lng", lngString),
        };

        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/hospital_searchList", params, HospitalListBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {
                List<HospitalListBean.HospitalInfo> hospitalInfos = null;
                // A null parsed object leaves hospitalInfos null, which then takes the
                // no-more-data path below.
                if (object != null) {
                    hospitalListBean = (HospitalListBean) object;
                    totalPage = hospitalListBean.getPage_total();
                    hospitalInfos = hospitalListBean.getHospital_list();

                    // Page 1 gets a fresh adapter, so rows from an earlier query or filter are
                    // dropped. An empty result still gets an empty ArrayList so the adapter has a
                    // list to append to later. Later pages append to hospitalLists and notify the
                    // existing adapter.
                    if (curPage == 1) {
                        if (hospitalInfos.size() > 0) {

                            hospitalLists = hospitalInfos;
                            adapter = new HospitalListAdapter(getActivity(), mLv, hospitalLists);
                            mLv.setAdapter(adapter);
                        } else {
                            hospitalLists = new ArrayList<>();
                            adapter = new HospitalListAdapter(getActivity(), mLv, hospitalLists);
                            mLv.setAdapter(adapter);
                        }
                    } else {
                        hospitalLists.addAll(hospitalInfos);
                        adapter.notifyDataSetChanged();
                    }
                }
                mLv.stopRefresh();
                mLv.stopLoadMore();
                // A missing or empty page, such as a keyword with no hospitals, marks the footer
                // as having no more data.
                if (hospitalInfos == null || hospitalInfos.size() < 1) {
                    mLv.setNoMoreData();
                }
                // Uses the same condition as showProgressDialog, so the spinner opened for page 1
                // is closed.
                if (curPage == 1) {
                    dissmissProgressDialog();
                }
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
                mLv.stopRefresh();
                mLv.stopLoadMore();
                // A failed later page is rolled back so the next pull asks for it again: a failure
                // on page 3 leaves curPage at 2, and load-more requests 3 again.
                if (curPage > 1) {
                    curPage--;
                }
                if (curPage == 1) {
                    dissmissProgressDialog();

                }
            }
        });
    }

    /**
     * One ProgressDialog is kept for the fragment and built with the first context passed in; each
     * call resets its style and message and shows it. The back key can cancel it, but a touch
     * outside cannot.
     */
    public void showProgressDialog(Context context, String message) {
        if (progDialog == null)
            progDialog = new ProgressDialog(context);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage(message);
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    public void dissmissProgressDialog() {
        if (progDialog != null)
            progDialog.dismiss();
    }
}
