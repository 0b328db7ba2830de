/*
 * Drives a paged hospital search list by wiring an XListView and a FilterView5 panel to requests
 * against the hospital search endpoint. The current query is kept in fields: keyword, region,
 * department, disease, sort and the user's coordinates. doSearch, pull-to-refresh and every filter
 * click reset curPage to 1 and request page one, while load-more advances curPage until it passes
 * the totalPage from the last reply. Page one installs a fresh adapter, and later pages append to
 * the same list and notify that adapter. Both response callbacks read the curPage field rather
 * than the page argument, so a change to curPage before a reply arrives changes which branch runs.
 */
package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.HospitalListAdapter;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.model.FilterData;
import medical.gzmedical.com.companyproject.model.FilterEntity;
import medical.gzmedical.com.companyproject.model.FilterTwoEntity;
import medical.gzmedical.com.companyproject.ui.view.filterView.FilterView5;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class GetHospitalListUtil {
    /**
     * One-based page of the latest request. totalPage is only updated by a successful reply, so
     * before any reply load-more compares against 0.
     */
    private  int curPage = 1;   //当前页数
    private  int totalPage = 0;//总页数
    private Context context;
    private HospitalListBean hospitalListBean;
    private List<HospitalListBean.HospitalInfo> hospitalLists;
    private HospitalListAdapter adapter;
    private FilterView5 mFiltrate;
    private XListView hospitalListView;
    private Activity activity;
    private FilterData filterData;
    /**
     * May be null, in which case showProgressDialog creates one from context on first use.
     */
    private ProgressDialog progDialog = null;
    private String provinceId = "";
    private String cityId = "";
    private String keshiId = "";
    private String diseaseId = "";
    private String keyword = "";
    /**
     * Sent as the "sort" parameter. It defaults to "id" and is replaced by doSearch or by the sort
     * filter.
     */
    private String sort = "id";
    private double userLat = 0;
    private double userLon = 0;
    /**
     * String forms of the coordinates set by doSearch, which getParams sends. They are sent only
     * when both are longer than three characters, so the initial empty strings and a value of 0
     * (which becomes "0.0") are omitted.
     */
    private String latString = "";
    private String lngString = "";

    /**
     * Runs init immediately, so mFiltrate, hospitalListView and activity must be non-null here. No
     * request is made until doSearch or a list gesture.
     */
    public GetHospitalListUtil(Context context, Activity activity, XListView hospitalListView, FilterView5 mFiltrate, FilterData filterData,ProgressDialog progDialog) {
        this.context = context;
        this.activity = activity;
        this.hospitalListView = hospitalListView;
        this.mFiltrate = mFiltrate;
        this.filterData = filterData;
        this.progDialog=progDialog;
        init();
    }

    private void init() {
        // Fills the filter panel before its listeners are attached.
        mFiltrate.setFilterData(activity, filterData);
        hospitalListView.setPullLoadEnable(true);
        initListener();
    }

    /**
     * Replaces the whole stored query, including sort (taken from reco), and loads page one.
     */
    public void doSearch(String keyword, String province, String city, String department, String ill, String reco,double lat,double lng){
        curPage = 1;
        this.keyword=keyword;
        this.provinceId=province;
        this.cityId=city;
        this.keshiId=department;
        this.diseaseId=ill;
        this.sort=reco;
        this.userLat=lat;
        this.userLon=lng;
        latString=String.valueOf(lat);
        lngString=String.valueOf(lng);
        getSelectHospitalList(curPage, keyword, province, city, department, ill,reco);
    }

    public void setRefreshEnabled(boolean enable) {
        hospitalListView.setPullRefreshEnable(enable);
    }

    private void initListener() {
        hospitalListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps every current filter and only restarts paging.
                curPage = 1;
                // 分页获取医院列表
                getSelectHospitalList(curPage, keyword, provinceId, cityId, keshiId, diseaseId,sort);
            }

            @Override
            public void onLoadMore() {
                // curPage is advanced before the check. For example, with totalPage 3 and curPage
                // 3 it becomes 4, no request is sent, and the list is marked as exhausted.
                curPage++;
                if (curPage <= totalPage) {
                    getSelectHospitalList(curPage, keyword, provinceId, cityId, keshiId, diseaseId,sort);
                } else {
                    hospitalListView.stopLoadMore();
                    hospitalListView.setNoMoreData();
                    UIUtils.toast(UIUtils.getString(R.string.load_more_end));
                }

            }
        });

        // 筛选标题点击，展开对应面板
        mFiltrate.setOnFilterClickListener(new FilterView5.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                mFiltrate.show(position);
            }
        });

        // 科室标签监听
        mFiltrate.setOnItemDepartmentClickListener(new FilterView5.OnItemDepartmentClickListener() {
            @Override
            public void onItemDepartmentClick(FilterTwoEntity menu, FilterEntity item) {
                curPage = 1;
                // Choosing a department clears the disease filter, and the disease listener does
                // the reverse, so after a filter click at most one of the two is sent.
                diseaseId="";
                keshiId=item.getValue();
                getSelectHospitalList(curPage,  keyword,provinceId, cityId, keshiId, diseaseId,sort);
            }
        });
        // 疾病标签监听
        mFiltrate.setOnItemIllnessClickListener(new FilterView5.OnItemIllnessClickListener() {
            @Override
            public void onItemIllnessClick(FilterTwoEntity menu, FilterEntity item) {
                curPage = 1;
                diseaseId=item.getValue();
                keshiId="";
                getSelectHospitalList(curPage, keyword,provinceId, cityId, keshiId, diseaseId,sort);
            }
        });
        // 排序标签监听
        mFiltrate.setOnItemRecommendClickListener(new FilterView5.OnItemRecommendClickListener() {
            @Override
            public void onItemRecommendClick(FilterEntity item) {
                curPage = 1;
                String id= item.getId();
                // Checks use contains in this order, so an id holding several of these digits
                // takes the first match, e.g. "21" gives "id". An id with none of them leaves sort
                // unchanged.
                if (id.contains("1")){
                    sort = "id";
                }else if (id.contains("2")){
                    sort = "distance";
                }else if (id.contains("3")){
                    sort = "comment";
                }else if (id.contains("4")){
                    sort = "level";
                    }
                getSelectHospitalList(curPage, keyword,provinceId, cityId, keshiId, diseaseId,sort);
            }
        });
    }

    // 组装医院列表请求参数，空值不提交
    private Param[] getParams(int page, String keyword, String province, String city, String department, String ill, String reco) {
        List<Param> params=new ArrayList<>();
        // page is always sent, and each other filter only when it is non-empty. Every string
        // argument must be non-null because length() is called on each one.
        Param page1 = new OkHttpClientManager.Param("page", String.valueOf(page));
        Param name = new Param("name", keyword);
        Param province1 = new Param("province_id", province);
        Param city1 = new Param("city_id", city);
        Param department1 = new Param("keshi_id", department);
        Param ill1 = new Param("disease_id", ill);
        Param lat1 = new Param("lat", latString);
        Param lng1 = new Param("lng", lngString);
        Param reco1 = new Param("sort", reco);
        // Fixed radius added only when sorting by distance.
        Param distance = new Param("distance", String.valueOf(20000));
        params.add(page1);
        if (keyword.length()>0)params.add(name);
        if (province.length()>0)params.add(province1);
        if (city.length()>0)params.add(city1);
        if (department.length()>0)params.add(department1);
        if (ill.length()>0)params.add(ill1);
        if (latString.length()>3&&lngString.length()>3){
            params.add(lat1);
            params.add(lng1);
        }
        // With reco "distance" the list ends with sort followed by distance=20000. Any other
        // non-empty reco sends only sort, and an empty reco sends neither.
        if (reco.length()>0){
            params.add(reco1);
            if (reco.equals("distance")){
                if (params.get(params.size()-1)!=distance) params.add(distance);
            }else {
                if (params.get(params.size()-1)==distance) params.remove(params.size()-1);
            }
        }
        return  params.toArray(new Param[params.size()]);
    }

    // 分页获取医院列表
    private void getSelectHospitalList(int page, String keyword, String province, String city, String department, String ill, String reco) {
        // The spinner appears only for first-page loads (searches, refreshes, filter changes), not
        // for load-more.
        if (curPage == 1) {
            showProgressDialog(context, "正在加载");
        }
        Param page1 = new OkHttpClientManager.Param("page", String.valueOf(page));
        Param name = new Param("name", keyword);
        Param province1 = new Param("province_id", province);
        Param city1 = new Param("city_id", city);
        Param department1 = new Param("keshi_id", department);
        Param ill1 = new Param("disease_id", ill);
        Param reco1 = new Param("sort", reco);
        Param[] params={page1,name,province1,city1,department1,ill1,reco1};
        params = getParams(page,keyword,province,city,department,ill,reco);
        CommontNetMethod.getReturnResult("http://api.medical-app.example/api/hospital/hospital_searchList", params, HospitalListBean.class,
                new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object result) {
                        List<HospitalListBean.HospitalInfo> hospitals = null;
                        // A null result skips the list update but still reaches the cleanup below,
                        // which stops both indicators and marks the list as having no more data.
                        if (result != null) {
                            hospitalListBean = (HospitalListBean) result;
                            // Refreshed on every successful page, which bounds later load-more
                            // calls.
                            totalPage = hospitalListBean.getPage_total();
                            hospitals = hospitalListBean.getHospital_list();
                            // Page one builds a new adapter even for an empty result, so the
                            // previous entries are cleared. Later pages append to hospitalLists,
                            // which must already exist from an earlier page-one load.
                            if (curPage == 1) {
                                if (hospitals.size() > 0) {
                                    hospitalLists = hospitals;
                                    adapter = new HospitalListAdapter(activity, hospitalListView, hospitalLists);
                                    hospitalListView.setAdapter(adapter);
                                } else {
                                    hospitalLists = new ArrayList<HospitalListBean.HospitalInfo>();
                                    adapter = new HospitalListAdapter(activity, hospitalListView, hospitalLists);
                                    hospitalListView.setAdapter(adapter);
                                }
                            } else {
                                hospitalLists.addAll(hospitals);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        hospitalListView.stopRefresh();
                        hospitalListView.stopLoadMore();
                        // An empty or missing page marks the list as exhausted.
                        if (hospitals == null || hospitals.size() < 1) {
                            hospitalListView.setNoMoreData();
                        }
                        if (curPage == 1) {
                            dissmissProgressDialog();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        UIUtils.toast(error);
                        hospitalListView.stopRefresh();
                        hospitalListView.stopLoadMore();
                        // Rolls back the increment made by onLoadMore so the next load-more
                        // retries the same page. For example, a failure on page 3 leaves curPage
                        // at 2.
                        if (curPage > 1) {
                            curPage--;
                        }
                        if (curPage == 1) {
                            dissmissProgressDialog();
                        }
                    }
                });
    }

    private void showProgressDialog(Context context, String msg) {
        // Reuses the dialog passed in or created earlier. It can be cancelled with back but not by
        // touching outside it.
        if (progDialog == null)
            progDialog = new ProgressDialog(context);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage(msg);
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
    }

    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }
}
