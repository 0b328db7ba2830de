/*
 * Shows the hospitals that treat one disease, a disease given by the intent extras diseaseId,
 * diseaseName and introduce, in a paged pull-to-refresh list whose header holds a search box and
 * the disease introduction. initSuccessView inflates the page and the header and reads the extras;
 * initData uses those views and values. Each change of filter (sort dialog, area picker, returned
 * search name) and each pull-to-refresh sets page to 1 and calls getNearbyHospital, and load-more
 * increments page first. The response goes to setDatas, which rebuilds the list for page 1 and
 * appends otherwise. page is shared by all these paths, and the callbacks step it back when a
 * later page comes back empty or fails.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.StarHospitalAdapter;
import medical.gzmedical.com.companyproject.adapter.wrapper.HeaderAndFooterWrapper;
import medical.gzmedical.com.companyproject.bean.StarHospitalBean;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.view.ChangeAddressPopwindow;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnSelectedListener;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * @ClassName: FindByDiseaseHospitalActivity
 * @Description: 按病症找医院
 */

public class FindByDiseaseHospitalActivity extends BaseActivity {

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.xrv_hospitalList)
    XRecyclerView mHospitalList;
    @BindView(R.id.rl_order)
    RelativeLayout mOrder;
    @BindView(R.id.rl_area)
    RelativeLayout mArea;
    @BindView(R.id.tv_order)
    TextView mTVOrder;
    @BindView(R.id.tv_area)
    TextView mTVArea;

    /**
     * The header views are looked up in headView rather than bound by ButterKnife, because the
     * header is inflated on its own and only attached to the list in setDatas.
     */
    private RelativeLayout mSearch;
    private EditText mETSearch;
    private TextView mWhat;
    private TextView mWhatDeatail;
    private TextView mCheckMore;
    /**
     * Lives in the header; setDatas shows it when the first page has no hospitals and hides it
     * otherwise.
     */
    private TextView mNoDatas;
    private StarHospitalAdapter shAdapter;
    private View headView;
    private AlertDialog dialog;
    /**
     * Overwritten in initSuccessView by getStringExtra, so these become null when the extra is
     * absent, which is why initData checks them.
     */
    private String diseaseName = "";
    private String introduce = "";

    // 定位信息
    private String lat = "";
    private String lng = "";

    //特殊参数
    private String disease_id = "";
    /**
     * keshi_id and province_id are never reassigned here, so every request sends them as empty
     * strings; city_id comes from the stored city or the area picker, and name from
     * onActivityResult.
     */
    private String keshi_id = "";
    private String city_id = "";
    private String province_id = "";
    private String name = "";

    //排序信息
    private int page = 1;
    /**
     * radius and order are never reassigned here, so every request sends them empty; only sort
     * changes, through the order dialog.
     */
    private String radius = "";
    private String sort = "";
    private String order = "";

    /**
     * Request code compared in onActivityResult; only a result carrying this code updates the name
     * filter.
     */
    private int request = 1;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_findby_disease_hospital, null);
        // Binding must follow inflation, because ButterKnife looks the @BindView ids up inside
        // this view.
        ButterKnife.bind(this, view);
        disease_id = getIntent().getStringExtra("diseaseId");
        diseaseName = getIntent().getStringExtra("diseaseName");
        introduce = getIntent().getStringExtra("introduce");

        // Inflated with no parent, so the view is free to be added later as the list header by
        // HeaderAndFooterWrapper.
        headView = LayoutInflater.from(this).inflate(R.layout.header_search, null);
        mSearch = (RelativeLayout) headView.findViewById(R.id.rl_search);
        mETSearch = (EditText) headView.findViewById(R.id.et_search);
        mWhat = (TextView) headView.findViewById(R.id.tv_what);
        mWhatDeatail = (TextView) headView.findViewById(R.id.tv_whatDetail);
        mCheckMore = (TextView) headView.findViewById(R.id.tv_checkMore);
        mNoDatas = (TextView) headView.findViewById(R.id.tv_noData);

        return view;
    }

    @Override
    public void initData() {
        // A stored city id becomes the default city filter and a stored city name the area label;
        // without them city_id stays "" and the label keeps its layout text.
        String cityId = Utils.getValue("city_id");
        String city = Utils.getValue("city");
        if (UIUtils.isNotNullOrEmptyText(cityId)) {
            city_id = cityId;
        }
        if (UIUtils.isNotNullOrEmptyText(city)) {
            mTVArea.setText(city);
        }
        getNearbyHospital();
        if (UIUtils.isNotNullOrEmptyText(diseaseName)) {
            mTitle.setText(diseaseName);
        } else {
            mTitle.setText("疾病");
        }
        // The null check keeps the text from reading "什么是null?"; with no disease name it reads
        // "什么是?".
        mWhat.setText("什么是" + (diseaseName == null ? "" : diseaseName) + "?");
        if (!UIUtils.isNotNullOrEmptyText(introduce)) {
            mWhatDeatail.setText("暂无简介");
        } else {
            mWhatDeatail.setText(introduce);
        }
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSort();
            }
        });
        mArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showArea();
            }
        });
        // Refresh restarts at page 1, so setDatas replaces the list; load-more raises page before
        // the call, and the callbacks lower it again if that page fails or is empty.
        mHospitalList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getNearbyHospital();
            }

            @Override
            public void onLoadMore() {
                page++;
                getNearbyHospital();
            }
        });
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the header row and the field open the search screen with flag "hospital"
                // and finish this screen, so it is not kept underneath.
                startActivity(new Intent(UIUtils.getContext(), SearchDiseaseActivity.class).
                        putExtra("flag", "hospital"));
                finish();
            }
        });
        mETSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UIUtils.getContext(), SearchDiseaseActivity.class).
                        putExtra("flag", "hospital"));
                finish();
            }
        });

        /**
         * --------查看疾病简介---------
         */
        mCheckMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UIUtils.getContext(), DiseaseIntroduceActivity.class).
                        putExtra("diseaseName", diseaseName).
                        putExtra("introduce", introduce));
            }
        });
    }

    /**
     * @Description: 选择排序方式
     */

    private void selectedSort() {
        // The callback's first value is the label shown on the sort button and the second the sort
        // key sent as the "sort" parameter.
        DialogUtil.showOrderDialog(FindByDiseaseHospitalActivity.this, this, sort, new OnSelectedListener() {
            @Override
            public void onSelected(String selecteItemValue1, String selecteItemValue2) {
                page = 1;
                mTVOrder.setText("" + selecteItemValue1);
                sort = selecteItemValue2;
                // Coordinates are sent only for the "distance" sort; any other choice clears lat
                // and lng so later requests carry no position.
                if (sort.equals("distance")) {
                    lat = Utils.getValue("latitude");
                    lng = Utils.getValue("longitude");
                } else {
                    lat = "";
                    lng = "";
                }
                getNearbyHospital();
            }
        });
    }

    /**
     * @Description: 选择地区
     */

    private void showArea() {
        // The picker opens preset to a fixed province, city and district; only the chosen city's
        // id and name are used, while province and district are ignored.
        ChangeAddressPopwindow popwindow = new ChangeAddressPopwindow(FindByDiseaseHospitalActivity.this);
        popwindow.setAddress(
                "广东",
                "深圳",
                "福田区");
        popwindow.showAtLocation(mArea, Gravity.BOTTOM, 0, 0);
        popwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
            @Override
            public void onClick(AreaBean province, AreaBean city, AreaBean area) {
                page = 1;
                city_id = city.getId();
                mTVArea.setText("" + city.getName());
                getNearbyHospital();
            }
        });
    }

    /**
     * @Description: 获取医院列表
     */

    private void getNearbyHospital() {
        // The loading dialog is created once, on the first page-1 call, and is re-shown for every
        // later call instead of being built again.
        if (page == 1 && dialog == null) {
            dialog = DialogUtil.showLoading(FindByDiseaseHospitalActivity.this);
        } else {
            dialog.show();
        }
        // Every request carries all filter fields plus the current page, so a filter change only
        // has to update a field, set page and call this method.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/hospital_searchListnew",
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("lat", lat),
                        new OkHttpClientManager.Param("lng", lng),
                        new OkHttpClientManager.Param("disease_id", disease_id),
                        new OkHttpClientManager.Param("keshi_id", keshi_id),
                        new OkHttpClientManager.Param("city_id", city_id),
                        new OkHttpClientManager.Param("province_id", province_id),
                        new OkHttpClientManager.Param("name", name),
                        new OkHttpClientManager.Param("page", String.valueOf(page)),
                        new OkHttpClientManager.Param("raidus", radius),
                        new OkHttpClientManager.Param("sort", sort),
                        new OkHttpClientManager.Param("order", order),
                }, StarHospitalBean.class, new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object object) {
                        StarHospitalBean bean = (StarHospitalBean) object;
                        // Both completion calls run whichever gesture started the request, so
                        // neither spinner is left running. They come first, because
                        // refreshComplete clears the no-more state set below.
                        mHospitalList.refreshComplete();
                        mHospitalList.loadMoreComplete();
                        // An empty list on page 1 shows the header's no-data text through
                        // setDatas; on a later page it marks the end, e.g. page 3 empty sets page
                        // back to 2 and turns off load-more.
                        if (bean != null && bean.getHospital_list() != null) {
                            List<StarHospitalBean.StarHospital> list = bean.getHospital_list();
                            setDatas(list);
                            if (list.size() <= 0) {
                                UIUtils.centerToast("没有更多数据");
                                if (page > 1) {
                                    page--;
                                    mHospitalList.setNoMore(true);
                                }
                            }
                        } else {
                            // A missing response or list is treated as the end of data, stepping
                            // page back and stopping load-more.
                            UIUtils.centerToast("没有更多数据");
                            page--;
                            mHospitalList.setNoMore(true);
                        }
                        // The dialog is dismissed on every success path, including empty or
                        // missing data.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        UIUtils.toast(error);
                        // A failed later page is stepped back so the next load-more asks for the
                        // same page again, e.g. failing page 4 leaves page at 3; page 1 is never
                        // lowered.
                        if (page > 1) {
                            page--;
                        }
                        mHospitalList.refreshComplete();
                        mHospitalList.loadMoreComplete();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * @Description: 设置医院列表
     */

    private void setDatas(List<StarHospitalBean.StarHospital> starHospitals) {
        // For page 1 a new adapter, layout manager and header wrapper replace whatever the list
        // showed, so a refresh or a new filter starts clean, and the header is added again each
        // time. Later pages go to refreshDatas on the existing adapter, and an empty later page
        // reaches it with an empty list.
        if (page == 1) {
            if (starHospitals.size() <= 0) {
                mNoDatas.setVisibility(View.VISIBLE);
            } else {
                mNoDatas.setVisibility(View.GONE);
            }
            shAdapter = new StarHospitalAdapter(this, R.layout.item_star_hospital, starHospitals);
            mHospitalList.setLayoutManager(new MyLinearLayoutManager(this));
            HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(shAdapter);
            headerAndFooterWrapper.addHeaderView(headView);
            mHospitalList.setAdapter(headerAndFooterWrapper);
            mHospitalList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        } else {
            shAdapter.refreshDatas(starHospitals);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is ignored, which covers a cancelled screen that set no data.
        if (data == null)
            return;
        if (requestCode == request) {
            // The returned name becomes the search text and a filter in every later request, and
            // the list restarts at page 1.
            name = data.getStringExtra("name");
            mETSearch.setText(name);
            page = 1;
            getNearbyHospital();
        }
    }
}
