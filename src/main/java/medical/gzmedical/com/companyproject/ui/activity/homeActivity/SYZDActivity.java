/*
 * Shows hospitals as numbered markers on an AMap map and as a paged list. The place searched comes
 * from the device location, a stored province and city, or an area picked in a popup. A place name
 * is turned into coordinates by an asynchronous geocode. onGeocodeSearched then runs the map
 * search (getHospitalList) and, when a place was chosen by name, the list search
 * (getHospitalList2). Province and city ids are looked up on a pool thread, and the results are
 * posted back through the main-thread handler before any view or request uses them. Fields such as
 * curPage, province_id, city_id and the isSelectAndMove and isFirst flags carry state between
 * these callbacks, so the order of calls matters.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.CustomerAdapter;
import medical.gzmedical.com.companyproject.adapter.SYZDAdapter;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalListBean;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalDetailActivity;
import medical.gzmedical.com.companyproject.ui.view.ChangeAddressPopwindow;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.ui.view.dialog.DiseaseDialogUtils;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnSelectedListener;
import medical.gzmedical.com.companyproject.ui.view.dialog.SelectDiseaseDialog;
import medical.gzmedical.com.companyproject.utils.Amap.AMapUtil;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.BitmapUtils;
import medical.gzmedical.com.companyproject.utils.MakerManagerUtils;
import medical.gzmedical.com.companyproject.utils.PermissionUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * Serves as its own click, geocode, location, location-source and marker-click listener, so every
 * callback runs on this one instance and shares its fields.
 */
public class SYZDActivity extends Activity implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener, LocationSource, AMap.OnMarkerClickListener {
    private AMap aMap;
    /**
     * Province name from the latest successful fix; getProvinceId uses a default province when it
     * is empty.
     */
    private String userProvince = "";
    /**
     * provinceId and cityId are set by the pool-thread name lookups and by the area popup; they
     * are separate from province_id and city_id, which are the values the hospital requests send.
     */
    private String provinceId;

    View mActionBar;
    MapView mapView;
    ImageView mBack;
    TextView mTitle;
    TextView mSwitch;
    ImageView mRecord;
    ImageView mMine;
    ImageView mArea;
    ImageView mLocationPic;
    Button mOrder;
    Button mFiltrate;
    private String cityId;
    LinearLayout mLL;
    TextView mHospitalName;
    TextView mHospitalAddress;
    TextView mDistance;
    ImageView mMarkerImg;
    LinearLayout mToThere;
    private List<Marker> hospitalsMarker;

    private String userCity = "";
    private String userAd;
    Bundle bundle;
    /**
     * Coordinates of the last successful fix; they stay 0.0 until a fix arrives or the stored
     * values parse. The locate button moves the camera here.
     */
    private double userLat;
    private double userLon;
    /**
     * Centre of the current search, set by each fix and by each geocode result.
     */
    private double selectLat;
    private double selectLon;
    String currentProvinceId;
    String currentCityId;
    String province_;
    String city_;
    String Ad;
    String selectCity;

    /**
     * Created with the activity on the main thread, so runnables posted to it run on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    private MakerManagerUtils markerManager;
    private CustomerAdapter adapter;
    /**
     * Set by activate and cleared by deactivate; the first fix is passed to it to draw the
     * location dot.
     */
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * True until the first successful fix. Only that fix moves the camera, fills bundle, stores
     * the coordinates and starts the id lookup and searches.
     */
    private boolean isFirst = true;
    private int permissionRequestCode = 1;
    /**
     * Set when a place is chosen by name (stored province and city, or the area popup). The next
     * geocode result reloads the list from page 1 and clears the flag, and onResume does not
     * restart location while it is set.
     */
    private boolean isSelectAndMove = false;
    private boolean clickAble = false;
    private String clickHospitalId;
    /**
     * 1-based page for the list request, shared by refresh, load more, the sort and filter choices
     * and the geocode result.
     */
    private int curPage = 1;
    /**
     * Kept as strings exactly as sent to the server; cleared when an area is picked.
     */
    private String lat = "";
    private String lng = "";
    private String disease_id = "";// 疾病id
    /**
     * Filter and sort values sent as request parameters; each stays an empty string until it is
     * set.
     */
    private String keshi_id = "";
    private String city_id = "";
    private String province_id = "";
    private String name = "";
    private String radius = "";
    private String sort = "";
    private String order = "";
    private SYZDAdapter syzdAdapter;
    private boolean isHospitalListVisible = false;
    View includeHospitalView;
    XRecyclerView mHospitalList;
    private Activity activity;
    private View activityRootView;

    private GeocodeSearch geocodeSearch;
    /**
     * Marker highlighted by the previous click, with its index, so its normal icon can be restored
     * when another marker is picked.
     */
    private Marker lastMarker;
    private int lastIndex;
    private SelectDiseaseDialog selectDiseaseDialog;
    private String defaultItem = "";
    /**
     * Positions last chosen in the disease dialog, passed back to it so it reopens at the same
     * selection; these are the values before any choice.
     */
    private int bigD = -2;
    private int smallD = -1;
    private int rightPos = -1;
    /**
     * Loading dialog created on the first page-1 request and shown again for later page-1
     * requests.
     */
    private AlertDialog dialog;
    private GeocodeAddress geocodeAddress;
    /**
     * Marker for the area picked in the popup; null until an area is picked, and replaced on each
     * pick.
     */
    private Marker geoMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first so mapView exists; mapView.onCreate must run before initData,
        // whose initMaps asks the view for its map.
        super.onCreate(savedInstanceState);
        activity = this;
        initView();
        mapView.onCreate(savedInstanceState);
        initData();
    }

    void initView() {
        // The layout must be set before binding or finding views, because every lookup below reads
        // from it.
        setContentView(R.layout.activity_syzd);
        ButterKnife.bind(this);
        mActionBar = findViewById(R.id.topBar);
        mActionBar.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("社医直达");
        mTitle.setTextColor(getResources().getColor(R.color.white));
        mSwitch.setText("切换列表");
        mSwitch.setTextColor(getResources().getColor(R.color.white));
        mSwitch.setVisibility(View.VISIBLE);
        activityRootView=findViewById(R.id.rootview);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
    }

    void initData() {
        bundle = new Bundle();
        initMaps();
        // Location is started below without waiting for the permission result.
        PermissionUtils.checkPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, permissionRequestCode);
        final String mProvince = Utils.getValue("province");
        final String mCity = Utils.getValue("city");
        initLoc();

        // A failure reading the stored coordinates is swallowed, and lat and lng keep their empty
        // defaults.
        try {
            lat = Utils.getValue("latitude");
            lng = Utils.getValue("longitude");
        } catch (Exception e) {

        }

        setMap();
        initListener();

        // The geocoder must exist before any getLatLon call; the background branch below reaches
        // getLatLon only through the handler, after this point.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // With a stored province and city, the ids are resolved on a pool thread and the geocode
        // request is posted back to the main thread. isSelectAndMove makes that geocode's result
        // reload the list.
        if (mProvince != null && mProvince.length() > 0 &&
                mCity != null && mCity.length() > 0) {
            ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                @Override
                public void run() {
                    isSelectAndMove = true;
                    provinceId = getProvinceId(mProvince);//根据省份名，返回省份id
                    cityId = getCityId(provinceId, mProvince, mCity);
                    // Unparsable stored coordinates leave userLat and userLon unchanged.
                    try {
                        userLat = Double.parseDouble(Utils.getValue("latitude"));
                        userLon = Double.parseDouble(Utils.getValue("longitude"));
                    } catch (NumberFormatException numberException) {

                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Example: stored province A and city B are geocoded as the single
                            // address string AB, with no city restriction.
                            getLatLon(mProvince + mCity, "");
                        }
                    });
                }
            });


        } else {
            mLocationClient.startLocation();
        }
        // Location starts in either case, so the first-fix setup in onLocationChanged also runs
        // when stored values were used.
        mLocationClient.startLocation();
    }

    void initListener() {
        mBack.setOnClickListener(this);
        mRecord.setOnClickListener(this);
        mArea.setOnClickListener(this);
        mMine.setOnClickListener(this);
        mSwitch.setOnClickListener(this);
        mLocationPic.setOnClickListener(this);
        mOrder.setOnClickListener(this);
        mFiltrate.setOnClickListener(this);
        // the hospital search, handed the position and city that the first fix keeps in bundle, and the area searched
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("province_id", province_id);
                bundle.putString("city_id", city_id);
                startActivity(new Intent(SYZDActivity.this, MapSearchActivity.class).putExtra("bundle", bundle));
            }
        });

        // Pull-to-refresh restarts at page 1. Load more advances curPage first, and
        // getHospitalList2 steps it back if that page is empty or fails.
        mHospitalList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                curPage = 1;
                getHospitalList2();
            }

            @Override
            public void onLoadMore() {
                curPage++;
                getHospitalList2();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.exist:
                finish();
                break;
            // 记录社区
            case R.id.iv_record:
                startActivity(new Intent(this, RecordCommunityDataActivity.class));
                break;
            // 区域
            case R.id.iv_Area:
                showArea();
                break;
            // 个人中心
            case R.id.iv_mine:
                // A missing or empty user_id is treated as not logged in.
                if (Utils.getValue("user_id") == null || Utils.getValue("user_id").length() <= 0) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // 我的订单
                    startActivity(new Intent(this, ConsultOrderActivity.class));
                }
                break;
            case R.id.iv_locationPic:
                // Centres on the last known fix, then restarts updates; because isFirst is already
                // false, later fixes only refresh the stored fields.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(userLat, userLon)));
                mLocationClient.startLocation();
                break;
            // 切换列表
            case R.id.tv_rightText:
                // Only shows or hides the list overlay; its rows are not reloaded here.
                isHospitalListVisible = !isHospitalListVisible;
                if (isHospitalListVisible) {
                    includeHospitalView.setVisibility(View.VISIBLE);
                    mSwitch.setText("切换地图");
                } else {
                    includeHospitalView.setVisibility(View.GONE);
                    mSwitch.setText("切换列表");
                }
                break;
            // 筛选
            case R.id.btn_filtrate:
                selectDisease();
                break;
            // 排序
            case R.id.btn_order:
                // The dialog reports a label and a value. The label goes on the button. The value
                // is kept as defaultItem, which preselects the dialog next time, and is also sent
                // as order.
                DiseaseDialogUtils.showOrderDialog(activity, activity, defaultItem, new OnSelectedListener() {
                    @Override
                    public void onSelected(String selecteItemValue1, String selecteItemValue2) {
                        mOrder.setText(selecteItemValue1);
                        defaultItem = selecteItemValue2;
                        order = defaultItem;
                        getHospitalList2();
                    }
                });
                break;
        }
    }

    /**
     * 选择疾病筛选列表
     */
    private void selectDisease() {
        // One dialog is created lazily and reused. The position listener is set again on each
        // open, and the three positions it reports are kept for the next open.
        if (selectDiseaseDialog == null) {
            selectDiseaseDialog = new SelectDiseaseDialog(activity);
        }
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

        selectDiseaseDialog.showSelectDisease(this, activity, Gravity.RIGHT | Gravity.BOTTOM, bigD, smallD, rightPos, new OnSelectedListener() {
            @Override
            public void onSelected(String selecteItemValue1, String selecteItemValue2) {
                // disease_id is stored for the map search, which sends it; the list reload below
                // sends page, province, city and order only.
                mFiltrate.setText(selecteItemValue1 + "");
                disease_id = selecteItemValue2;    /** 疾病id*/
                getHospitalList2();

            }
        });
    }

    /**
     * 地址选择
     */
    private void showArea() {
        ChangeAddressPopwindow popwindow = new ChangeAddressPopwindow(this);
        // The popup opens preset to a fixed default province, city and district.
        popwindow.setAddress("广东", "深圳", "福田区");  //添加默认地址
        popwindow.showAtLocation(mArea, Gravity.BOTTOM, 0, 0);
        //单击监听listener
        popwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
            @Override
            public void onClick(AreaBean province, AreaBean city, AreaBean area) {
                // Clearing lat and lng drops the old coordinate filter for the new area.
                lat = "";
                lng = "";
                // Both the request ids (province_id, city_id) and the lookup ids (provinceId,
                // cityId) come straight from the popup, so no name lookup is needed.
                province_id = province.getId();     /** 省id*/
                city_id = city.getId();             /** 城市id*/
                UIUtils.toast(province.getName() + city.getName() + area.getName());
                currentProvinceId = province.getId();
                currentCityId = city.getId();
                province_ = province.getName();
                city_ = city.getName();
                provinceId = currentProvinceId;
                cityId = currentCityId;
                Ad = area.getName();
                // Set before the geocode so that its result reloads the list from page 1.
                isSelectAndMove = true;
                getLatLon(province.getName() + city.getName() + area.getName(), "");

                selectCity = city.getName();

                // The previous area marker is destroyed so that only one remains; the new marker
                // gets its position and snippet in onGeocodeSearched.
                if (geoMarker != null) {
                    geoMarker.destroy();
                }
                geoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).title(province.getName()).icon(BitmapDescriptorFactory.defaultMarker()));

            }
        });
    }

    /**
     * Map search: sends every filter plus the given coordinates and, on success, redraws the
     * markers through setDatas. The loading dialog appears only for page 1. Both callbacks dismiss
     * it and end the list's refresh and load-more states.
     */
    private void getHospitalList(final String lat, final String lng) {
        if (curPage == 1 && dialog == null) {
            dialog = DialogUtil.showLoading(SYZDActivity.this);
        } else if (curPage == 1) {
            dialog.show();
        }

        // A non-empty stored city_id takes priority over a city chosen in the area popup.
        if (!TextUtils.isEmpty(Utils.getValue("city_id"))) {
            city_id = Utils.getValue("city_id");
        }

        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/hospital_searchList",
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("page", String.valueOf(curPage)),
                        new OkHttpClientManager.Param("name", name),
                        new OkHttpClientManager.Param("province_id", province_id),
                        new OkHttpClientManager.Param("city_id", city_id),
                        new OkHttpClientManager.Param("keshi_id", keshi_id),
                        new OkHttpClientManager.Param("disease_id", disease_id),
                        new OkHttpClientManager.Param("lat", lat),
                        new OkHttpClientManager.Param("lng", lng),
                        new OkHttpClientManager.Param("raidus", radius),
                        new OkHttpClientManager.Param("sort", sort),
                        new OkHttpClientManager.Param("order", order)},
                HospitalListBean.class,
                new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object resultObj) {
                        HospitalListBean hospitalListBean = (HospitalListBean) resultObj;
                        // An empty list still replaces the markers and shows the "no more data"
                        // toast. curPage is shared with the paged list, so this request leaves
                        // it alone.
                        if (hospitalListBean != null && hospitalListBean.getHospital_list() != null) {
                            setDatas(hospitalListBean.getHospital_list());
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        mHospitalList.refreshComplete();
                        mHospitalList.loadMoreComplete();
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        UIUtils.toast(errorMessage);
                        mHospitalList.refreshComplete();
                        mHospitalList.loadMoreComplete();
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }
                });

    }

    /**
     * List search: sends page, province, city and order, and replaces or appends rows through
     * setDatas2. A stored city_id overrides the field here as well.
     */
    private void getHospitalList2() {
        if (curPage == 1 && dialog == null) {
            dialog = DialogUtil.showLoading(SYZDActivity.this);
        } else if (curPage == 1) {
            dialog.show();
        }

        if (!TextUtils.isEmpty(Utils.getValue("city_id"))) {
            city_id = Utils.getValue("city_id");
        }

        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/hospital_searchList",
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("page", String.valueOf(curPage)),
                        new OkHttpClientManager.Param("province_id", province_id),
                        new OkHttpClientManager.Param("city_id", city_id),
                        new OkHttpClientManager.Param("order", order)},
                HospitalListBean.class,
                new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object resultObj) {
                        HospitalListBean hospitalListBean = (HospitalListBean) resultObj;
                        if (hospitalListBean != null && hospitalListBean.getHospital_list() != null && hospitalListBean.getHospital_list().size() > 0) {
                            setDatas2(hospitalListBean.getHospital_list());
                        } else {
                            // An empty page steps curPage back so the next load more asks for the
                            // same page again. Example: load more from page 3 asks for page 4; if
                            // it is empty, curPage returns to 3. An empty first page leaves
                            // curPage at 0, so the next load more asks for page 1 and rebuilds the
                            // adapter.
                            curPage--;
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        mHospitalList.refreshComplete();
                        mHospitalList.loadMoreComplete();
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        UIUtils.toast(errorMessage);
                        mHospitalList.refreshComplete();
                        mHospitalList.loadMoreComplete();
                        // The same step back happens on failure, so the next load more retries the
                        // failed page.
                        curPage--;
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }
                });

    }

    /**
     * 设置地图上的点，设置属性等
     */
    private void setDatas(List<HospitalListBean.HospitalInfo> starHospitals) {
        // An empty list still goes on to clear the old markers and install an empty marker set.
        if (starHospitals.size() == 0) {
            UIUtils.centerToast("没有更多数据");
        }
        // Old markers are removed before the new manager replaces the only reference to them.
        if (markerManager != null) {
            markerManager.removeFromMap();
        }
        markerManager = new MakerManagerUtils(aMap, starHospitals);
        markerManager.addToMap();
        // The camera is fitted to the markers, and then the zoom is set to 12 around whatever
        // centre that fit produced.
        markerManager.zoomToSpan();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12f));
        // adapter is the info-window adapter from initMaps; it gets the same list so its windows
        // match the markers.
        if (adapter != null) {
            adapter.setStarHospitals(starHospitals);
        }
    }

    private void setDatas2(List<HospitalListBean.HospitalInfo> starHospitals) {
        if (starHospitals.size() == 0) {
            UIUtils.centerToast("没有更多数据");
        }

        // Page 1 builds a fresh adapter and layout manager, which drops the old rows; later pages
        // go to the existing adapter's refreshDatas.
        if ((curPage) == 1) {//第一页直接适配数据
            syzdAdapter = new SYZDAdapter(this, R.layout.item_star_hospital, starHospitals);
            mHospitalList.setLayoutManager(new MyLinearLayoutManager(SYZDActivity.this));
            mHospitalList.setAdapter(syzdAdapter);

        } else {
            syzdAdapter.refreshDatas(starHospitals);
        }

    }

    // 根据province的名字获取到对应的provinceId
    private String getProvinceId(String userProvince) {
        // Runs on a pool thread. Returns the id of the first province whose name contains the
        // given name, so a shorter name still matches a longer list entry. An empty name is first
        // replaced by a default province. Returns null if nothing matches.
        List<AreaBean> list = ApiUtils.getProvinceList();
        String provinceId = null;
        for (AreaBean province : list) {
            if (userProvince.length() < 1) {
                userProvince = "广东省";
            }
            if (province.getName().contains(userProvince)) {
                provinceId = province.getId();
                break;
            }
        }
        return provinceId;
    }

    private String getCityId(String provincedId, String userProvince, String userCity) {
        // Also runs on a pool thread. Returns the id of the city in the given province whose name
        // equals userCity exactly, or null. An empty city name is replaced by a default city.
        // lastChar, the province name's final character, chooses which lookup branch runs.
        String lastChar = "";
        String cityId = null;
        if (userProvince.length() > 0)
            lastChar = userProvince.substring(userProvince.length() - 1, userProvince.length());
        if (userCity.length() < 1) {
            userCity = "广州市";
        }
        if (lastChar.equals("市")) {
            List<AreaBean> cities = ApiUtils.getCityList(provincedId);
            for (AreaBean area : cities) {
                if (area.getName().equals(userCity)) {
                    cityId = area.getId();
                    break;
                }
            }
        } else {
            List<AreaBean> cities = ApiUtils.getCityList(provincedId);
            for (AreaBean area : cities) {
                if (area.getName().equals(userCity)) {
                    cityId = area.getId();
                    break;
                }
            }
        }
        return cityId;
    }

    private void initMaps() {
        // An existing map is kept, so a second call only replaces the info-window adapter.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        adapter = new CustomerAdapter(this);
        aMap.setInfoWindowAdapter(adapter);
    }

    private void setMap() {
        UiSettings uis = aMap.getUiSettings();// 获取地图UI操作实例
        // This activity is registered as the location source before the location layer is enabled,
        // so the map calls activate and the dot is drawn through mListener.
        aMap.setOnMarkerClickListener(this);
        aMap.setLocationSource(this);// 设置定位监听
        uis.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap.showIndoorMap(true);
        // 设置自定义定位蓝点
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location));// 设置定位蓝点的Style
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 配置定位参数
     */
    private void initLoc() {
        // 初始化定位
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        // onLocationChanged reads province, city and district from each fix for the id lookups, so
        // address details are required.
        mLocationOption.setNeedAddress(true);//设置返回逆地理地址信息
        mLocationOption.setOnceLocation(false);//设置为连续定位
        mLocationOption.setWifiActiveScan(false);//设置不开启wifi主动扫描
        mLocationOption.setMockEnable(true);//设置允许使用模拟位置
        mLocationOption.setInterval(10000);//设置定位间隔为10000毫秒
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * 地址查询经纬度
     */
    private void getLatLon(String address, String city_name) {
        GeocodeQuery query = new GeocodeQuery(address, city_name);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        // The result arrives later in onGeocodeSearched on this activity.
        geocodeSearch.getFromLocationNameAsyn(query);// 发起异步地理编码请求
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Both the map view and the location client created in onCreate are released here.
        mLocationClient.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Location restarts on return only when no name-based move is waiting for its geocode
        // result.
        if (!isSelectAndMove) {
            // 返回之后进入定位状态
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Continuous updates are stopped while the activity is hidden and restarted in onResume.
        mLocationClient.stopLocation();// 停止定位
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view's state is forwarded so mapView.onCreate can restore it from
        // savedInstanceState.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Left empty: only forward geocodes are started here.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only code 1000 is handled, and other codes end silently. The first address in the result
        // is used, and the camera animates to it at zoom 15.
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                geocodeAddress = result.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(
                                        geocodeAddress.getLatLonPoint().getLatitude(),
                                        geocodeAddress.getLatLonPoint().getLongitude()),
                                15));

                // A pending name-based move reloads the list from page 1 and clears the flag, so
                // later geocodes do not reload the list again.
                if (isSelectAndMove) {
                    curPage = 1;
                    getHospitalList2();
                    isSelectAndMove = false;
                }

                // 通过已保存的省市查询时还没有创建标记
                if (geoMarker != null) {
                    geoMarker.setSnippet(geocodeAddress.getFormatAddress());
                    geoMarker.setPosition(new LatLng(geocodeAddress.getLatLonPoint().getLatitude(),
                            geocodeAddress.getLatLonPoint().getLongitude()));
                    geoMarker.showInfoWindow();
                }

                String addressName = geocodeAddress.getFormatAddress();
                // The geocoded place becomes the search centre, and the map search runs with its
                // coordinates, which replaces the markers.
                selectLat = geocodeAddress.getLatLonPoint().getLatitude();
                selectLon = geocodeAddress.getLatLonPoint().getLongitude();
                if (geoMarker != null) {
                    geoMarker.hideInfoWindow();
                }
                getHospitalList(String.valueOf(selectLat), String.valueOf(selectLon));
                // 设置该标记不可点击
                if (geoMarker != null) {
                    geoMarker.setClickable(false);
                }
            } else {
                UIUtils.toast("对不起，没有搜索到相关数据");
            }
        }
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Every successful fix updates the user and search coordinates and the address; only the
        // first fix runs the one-off setup below.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();
                //定位成功回调信息，设置相关消息
                userLat = amapLocation.getLatitude();
                userLon = amapLocation.getLongitude();

                userProvince = amapLocation.getProvince();
                userCity = amapLocation.getCity();
                userAd = amapLocation.getDistrict();

                clickAble = true;

                selectLat = userLat;
                selectLon = userLon;

                if (isFirst) {
                    province_ = userProvince;
                    city_ = userCity;
                    Ad = userAd;
                    bundle.putDouble("startLat", selectLat);
                    bundle.putDouble("startLon", userLon);
                    bundle.putString("currentCity", city_);
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                    // mListener is set by activate once the location layer is on; this call draws
                    // the first position.
                    mListener.onLocationChanged(amapLocation);

                    ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            // The lookups run on a pool thread, and the searches are posted back
                            // to the main thread.
                            provinceId = getProvinceId(userProvince);//根据定位的省份名称返回provinceId
                            cityId = getCityId(provinceId, userProvince, userCity);

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The coordinates are read back from storage rather than from
                                    // this fix. The map search is skipped when none are stored,
                                    // while the list search always runs.
                                    lat = Utils.getValue("latitude");
                                    lng = Utils.getValue("longitude");
                                    if (!TextUtils.isEmpty(lat)) {
                                        getHospitalList(lat, lng);
                                    }
                                    getHospitalList2();
                                }
                            });
                        }
                    });
                    // Stores this fix for the map search, for later launches and for the route
                    // button's start point.
                    Utils.putValue("latitude", String.valueOf(selectLat));
                    Utils.putValue("longitude", String.valueOf(selectLon));
                    StringBuffer sb = new StringBuffer();
                    sb.append(amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getProvince() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                    isFirst = false;
                }
            } else if (amapLocation.getErrorCode() == 4) {
                UIUtils.toast("网络异常,定位失败");
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(), "定位失败,请检查手机网络是否可用或是否已经对本应用开放位置权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Called by the map when the location layer is enabled; the listener is kept for the first
        // fix.
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // After this, mListener is null until the map calls activate again.
        mListener = null;
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Finds the clicked marker's index in the manager's list; markers outside that list, such
        // as the area marker, fall through unchanged.
        if (markerManager != null) {
            hospitalsMarker = markerManager.getMarkerList();
            if (hospitalsMarker != null) {
                for (int i = 0; i < hospitalsMarker.size(); i++) {
                    if (marker.equals(hospitalsMarker.get(i))) {
                        // The index i is also the hospital's position in the manager's data; it
                        // gives the icon number and the hospital id.
                        mLL.setVisibility(View.VISIBLE);
                        mHospitalName.setText(marker.getTitle());
                        mHospitalAddress.setText(marker.getSnippet());
                        mMarkerImg.setImageBitmap(BitmapUtils.getBitmap(this, i + 1, R.layout.blue_makerbitmap));
                        // 计算到该医院的距离
                        final LatLng latlng = marker.getPosition();
                        // AMapUtil computes the distance to the marker's position; an empty result
                        // shows fallback text instead.
                        String dis = AMapUtil.getDistanceString(String.valueOf(latlng.latitude), String.valueOf(latlng.longitude));
                        if (!TextUtils.isEmpty(dis)) {
                            mDistance.setText(dis);
                        } else {
                            mDistance.setText("无法计算距离");
                        }

                        // The clicked marker gets the highlighted icon. The previous marker, if it
                        // is a different one, gets its normal icon back using the index saved with
                        // it.
                        marker.setIcon(BitmapUtils.getBitmapDescriptor(this, i, R.layout.blue_makerbitmap));

                        if (lastMarker != null && !lastMarker.equals(marker)) {
                            //将之前被点击的marker置为原来的状态
                            lastMarker.setIcon(BitmapUtils.getBitmapDescriptor(this, lastIndex, R.layout.makerbitmap));
                        }
                        // These listeners are rebound on every click so they capture this marker
                        // and its position.
                        mToThere.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();

                                // The route start comes from the stored coordinates, not from the
                                // live fix; without them the route screen is not opened.
                                String startLat = Utils.getValue("latitude");
                                String startLon = Utils.getValue("longitude");
                                if (TextUtils.isEmpty(startLat) || TextUtils.isEmpty(startLon)) {
                                    UIUtils.toast("请定位后再尝试");
                                    return;
                                }
                                bundle.putDouble("startLat", Double.parseDouble(startLat));
                                bundle.putDouble("startLon", Double.parseDouble(startLon));
                                bundle.putDouble("endLat", latlng.latitude);
                                bundle.putDouble("endLon", latlng.longitude);
                                bundle.putString("currentCity", "" + userCity);
                                bundle.putString("addressName", "" + marker.getSnippet());
                                startActivity(new Intent(SYZDActivity.this, ToThereActivity.class).putExtras(bundle));
                            }
                        });

                        mHospitalAddress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtil.showText(SYZDActivity.this, marker.getSnippet());
                            }
                        });

                        // clickHospitalId is a field, so the name listener opens whichever
                        // hospital was clicked last.
                        if (markerManager.getHospitalInfo(i) != null) {
                            clickHospitalId = String.valueOf(markerManager.getHospitalInfo(i).getId());
                        }

                        mHospitalName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(SYZDActivity.this, HospitalDetailActivity.class).putExtra("hospitalId", clickHospitalId));
                            }
                        });

                        // Remembered so that the next click can restore this marker's normal icon.
                        lastMarker = marker;
                        lastIndex = i;
                    }
                }
            }
        }

        // Returning false leaves the map's default marker-click handling in place.
        return false;
    }
}
