/*
 * Shows a paged hospital list loaded from a search service, with sort, disease-filter and
 * name-search controls. Each control writes into the shared query fields (name, sort, lat/lng,
 * disease_id, page) and then calls getNearbyHospital, which sends all of those fields as request
 * parameters. Its success callback passes the list to setDatas, which builds a new adapter when
 * page is 1 and otherwise hands the rows to the existing adapter. Pull-to-refresh resets page to 1
 * and load-more raises it; an empty or failed later page steps it back. initSuccessView binds the
 * views, so it has to run before initData and initListener use them.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.StarHospitalAdapter;
import medical.gzmedical.com.companyproject.bean.StarHospitalBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnSelectedListener;
import medical.gzmedical.com.companyproject.ui.view.dialog.SelectDiseaseDialog;
import medical.gzmedical.com.companyproject.utils.AdaptiveScreenUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class NearbyHospitalActivity extends BaseActivity {
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.ll_location)
    LinearLayout mLocation;
    @BindView(R.id.tv_address)
    TextView mAddress;
    @BindView(R.id.xrv_hospitalList)
    XRecyclerView mHospitalList;
    @BindView(R.id.rl_order)
    RelativeLayout mOrder;
    @BindView(R.id.rl_filtrate)
    RelativeLayout mFiltrate;
    @BindView(R.id.tv_order)
    TextView mTVOrder;
    @BindView(R.id.tv_filtrate)
    TextView mTVFiltrate;
    @BindView(R.id.rl_search)
    RelativeLayout mSearch;
    @BindView(R.id.et_search)
    EditText mETSearch;

    /**
     * Created only in setDatas on page 1 and reused for every later page, so a later page must
     * never be requested before page 1 has succeeded.
     */
    private StarHospitalAdapter shAdapter;

    /**
     * Both search entries pass this to startActivityForResult, and onActivityResult compares
     * against it.
     */
    private int request = 1;//请求码
    /**
     * lat and lng start from the stored location and are reloaded only when the "distance" sort is
     * chosen; any other sort clears them to empty strings.
     */
    private String lat = "";   //纬度
    private String lng = "";   //经度
    private String disease_id = ""; //病种id
    private String keshi_id = "";   //科室id
    private String city_id = "";    //城市id
    private String province_id = "";    //省份id
    private String name = "";   //名称
    /**
     * One-based page to request; refresh, a new sort, a new disease filter and a new search all
     * reset it to 1 before requesting.
     */
    private int page = 1;        //页数
    private String radius = ""; //区间距离
    private String sort = "";   //排序
    private String order = "";  //排序方式 asc  desc
    /**
     * These three positions are fed back into the disease dialog on each open, so it reopens at
     * the last selection; -2, -1 and -1 are what it receives on the first open.
     */
    private int bigD = -2;
    private int smallD = -1;
    private int rightPos = -1;
    /**
     * Built lazily on the first filter tap and kept for later opens.
     */
    private SelectDiseaseDialog selectDiseaseDialog;
    private String word;
    /**
     * Loading indicator, created on the first page-1 request and shown again on later requests.
     */
    private AlertDialog dialog;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_nearby_hospital, null);
        ButterKnife.bind(this, view);

        // A non-empty "word" extra seeds the name filter, so the first request in initData is
        // already a name search.
        word = getIntent().getStringExtra("word");
        if (UIUtils.isNotNullOrEmptyText(word)) {
            name = word;
        }
        return view;
    }

    @Override
    public void initData() {
        AdaptiveScreenUtils.assistActivity(findViewById(android.R.id.content));
        // The stored coordinates are read before the first request, so it carries a location even
        // though no sort has been chosen yet.
        lat = Utils.getValue("latitude");
        lng = Utils.getValue("longitude");
        getNearbyHospital();
        mTitle.setText("相关医院");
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
                selectedOrder();
            }
        });
        mFiltrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDisease();
            }
        });
        // Refresh goes back to page 1 so setDatas replaces the adapter; load-more asks for the
        // next page, which setDatas adds to the existing adapter.
        mHospitalList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getNearbyHospital();
            }

            @Override
            public void onLoadMore() {
                page += 1;
                getNearbyHospital();
            }
        });
        // The bar and the text box both open the same search screen; its answer arrives in
        // onActivityResult.
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UIUtils.getContext(),SearchActivity.class);
                intent.putExtra("flag","hospital");
                startActivityForResult(intent, request);
            }
        });
        mETSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UIUtils.getContext(),SearchActivity.class);
                intent.putExtra("flag","hospital");
                startActivityForResult(intent, request);
            }
        });

    }

    /**
     * 选择排序
     */
    private void selectedOrder() {
        DialogUtil.showOrderDialog(this, NearbyHospitalActivity.this, sort, new OnSelectedListener() {
            @Override
            public void onSelected(String selecteItemValue1, String selecteItemValue2) {
                // Reset to page 1 so the re-sorted result replaces the list instead of being added
                // to it.
                page = 1;
                mTVOrder.setText(selecteItemValue1 + "");
                sort = selecteItemValue2;
                // Only the "distance" sort sends coordinates, for example choosing it re-reads the
                // stored latitude and longitude, while choosing any other sort sends empty lat and
                // lng.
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
     * 选择病种
     */
    private void selectDisease() {
        if (selectDiseaseDialog == null) {
            selectDiseaseDialog = new SelectDiseaseDialog(this);
        }

        // The listener is set again on every open; it records each position the user picks, which
        // selectDisease passes back on the next open.
        selectDiseaseDialog.setSelectPostionListener(new SelectDiseaseDialog.SelectPostionListener() {
            @Override
            public void OnSelectBigDepartmentLisener(int bdPos) {
                bigD = bdPos;
            }

            @Override
            public void OnSelectSmallDepartmentListener(int sdPos) {
                smallD = sdPos;
            }

            @Override
            public void OnSelectRightPosListener(int Pos) {
                rightPos = Pos;
            }
        });
        selectDiseaseDialog.showSelectDisease(this, this, bigD, smallD, rightPos, new OnSelectedListener() {
            @Override
            public void onSelected(String selecteItemValue1, String selecteItemValue2) {
                // The selected label goes on the filter tab and the second value becomes
                // disease_id for the new page-1 request.
                page = 1;
                mTVFiltrate.setText(selecteItemValue1 + "");
                disease_id = selecteItemValue2;
                getNearbyHospital();
            }
        });
    }

    /**
     * 请求医院列表
     */
    private void getNearbyHospital() {

        if (page == 1 && dialog == null) {
            dialog = DialogUtil.showLoading(this);
        } else {
            dialog.show();
        }

        // Every query field is sent as a string parameter, empty ones as empty values; the
        // response is parsed into StarHospitalBean before onSuccess receives it.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/hospital_searchListnew", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("disease_id", disease_id),
                new OkHttpClientManager.Param("keshi_id", keshi_id),
                new OkHttpClientManager.Param("city_id", city_id),
                new OkHttpClientManager.Param("province_id", province_id),
                new OkHttpClientManager.Param("name", name),
                new OkHttpClientManager.Param("page", String.valueOf(page)),
                new OkHttpClientManager.Param("raidus", radius),
                new OkHttpClientManager.Param("lat", lat),
                new OkHttpClientManager.Param("lng", lng),
                new OkHttpClientManager.Param("sort", sort),
                new OkHttpClientManager.Param("order", order)
        }, StarHospitalBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object o) {
                StarHospitalBean bean = (StarHospitalBean) o;
                // Both completion calls run whichever gesture started the request, so neither the
                // header nor the footer indicator is left spinning. They come first, because
                // refreshComplete clears the no-more state set below.
                mHospitalList.refreshComplete();
                mHospitalList.loadMoreComplete();
                if (bean != null && bean.getHospital_list() != null) {
                    List<StarHospitalBean.StarHospital> hospital_list = bean.getHospital_list();
                    // setDatas runs before the size check, so an empty first page still installs
                    // an adapter with no rows.
                    setDatas(hospital_list);
                    if (hospital_list.size() <= 0) {
                        UIUtils.topToast(NearbyHospitalActivity.this, "没有更多数据");
                        // Stepping back keeps the counter on the last page that had rows: if page
                        // 3 comes back empty, page returns to 2 and load-more is switched off.
                        if (page > 1) {
                            page--;
                            mHospitalList.setNoMore(true);
                        }
                    }
                } else {
                    // A missing bean or missing list is treated like an exhausted list: the page
                    // steps back and load-more is switched off.
                    UIUtils.topToast(NearbyHospitalActivity.this, "没有更多数据");
                    page--;
                    mHospitalList.setNoMore(true);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
                // Only later pages step back, so the next load-more asks for the same page again;
                // a failed page 1 stays at 1.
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
     * On page 1 it builds a new adapter and layout manager and shows the refresh time in the pull
     * header; on later pages it passes the rows to the existing adapter's refreshDatas.
     */
    private void setDatas(List<StarHospitalBean.StarHospital> starHospitals) {
        if (page == 1) {
            shAdapter = new StarHospitalAdapter(this, R.layout.item_star_hospital, starHospitals);
            mHospitalList.setLayoutManager(new MyLinearLayoutManager(this));
            mHospitalList.setAdapter(shAdapter);
            mHospitalList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        } else {
            shAdapter.refreshDatas(starHospitals);
        }
    }

    /**
     * A search result carrying data for this request code replaces the name filter, shows it in
     * the search box and reloads from page 1; when no data comes back, the current filter stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        //处理搜索页返回的结果
        if (requestCode == request) {
            name = data.getStringExtra("name");
            mETSearch.setText(name);

            page = 1;
            getNearbyHospital();
        }
    }

}
