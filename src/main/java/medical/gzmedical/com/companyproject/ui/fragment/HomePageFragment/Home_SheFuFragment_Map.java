/*
 * A map screen that finds the user's position with the AMap location client, turns a chosen or
 * remembered region name into coordinates with the geocoder, and loads a hospital search list that
 * is drawn as numbered markers. Setup in onCreateView runs only when the fragment is user-visible.
 * It creates the map, the location client and the geocoder, and then either restores a stored
 * province and city or waits for a location fix. A location fix or a geocode answer issues a list
 * request. A successful response replaces the markers through a marker manager. Tapping a marker
 * fills a bottom panel with name, address and distance, plus actions for the route screen and the
 * hospital detail screen. The request helpers share state through fields: curPage, the id and
 * coordinate strings, the loading dialog, and the isFirst and isSelectAndMove flags.
 */
package medical.gzmedical.com.companyproject.ui.fragment.HomePageFragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.CustomerAdapter;
import medical.gzmedical.com.companyproject.adapter.SYZDAdapter;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalListBean;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ToThereActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalDetailActivity;
import medical.gzmedical.com.companyproject.ui.view.ChangeAddressPopwindow;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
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
 * The fragment is its own listener for view clicks, geocode answers, location fixes and marker
 * taps, and it is also the location source behind the map's my-location layer.
 */
public class Home_SheFuFragment_Map extends FragmentBaseParent implements View.OnClickListener,GeocodeSearch.OnGeocodeSearchListener,AMapLocationListener,LocationSource,AMap.OnMarkerClickListener {

    /**
     * Created with no Looper argument, so it posts to the thread that builds the fragment;
     * pool-thread tasks use it to get back there before touching the map or starting requests.
     */
    private Handler handler=new Handler();
    MapView mapView; //地图控件
    private AMap aMap;
    /**
     * Created in initData and filled with startLat, startLon and currentCity on the first
     * successful fix.
     */
    Bundle bundle;                 //保存首次定位的起点信息
    //定位
    private AMapLocationClient mLocationClient = null;
    /**
     * Replaced by a fresh option object in initLoc before it is applied.
     */
    private AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    /**
     * Set by activate when the map turns on its location layer and cleared by deactivate; the
     * first fix is forwarded to it so the map draws the user's dot.
     */
    private OnLocationChangedListener mListener = null;
    /**
     * Gates the one-time work in onLocationChanged; onDestroyView sets it back to true so a
     * rebuilt view repeats that work.
     */
    private boolean isFirst = true;
    private View view;
    private int permissionRequestCode = 1;
    private String userProvince = "";
    private String userCity = "";
    private String userAd;
    private double userLat;
    private double userLon;
    private boolean clickAble = false;

   /**
    * Id of the hospital behind the last tapped marker, read when the panel's name is tapped.
    */
   private String clickHospitalId;


    /**
     * While true, onResume does not restart location, and the next geocode answer resets curPage
     * to 1 and calls getHospitalList2.
     */
    private boolean isSelectAndMove = false;//选择地区后为true,地理编码完成后重置
    private CustomerAdapter adapter;
    @Override
    protected void OnLoadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is always inflated, but the map and widgets are bound only when the fragment is
        // user-visible; otherwise mapView stays null, and the lifecycle methods below skip all map
        // work because they check for null.
        view = inflater.inflate(R.layout.home_fragment_shefu_map, null);
        if (getUserVisibleHint()) {
            mapView = (MapView) view.findViewById(R.id.mv_maps);
            // MapView needs the host's lifecycle forwarded: onCreate here, then onResume, onPause,
            // onDestroy and onSaveInstanceState in the overrides below.
            mapView.onCreate(savedInstanceState);
            mLocationPic = (ImageView) view.findViewById(R.id.iv_locationPic);
            mArea = (ImageView) view.findViewById(R.id.iv_Area);
            mLL=(LinearLayout)view.findViewById(R.id.ll_1);
            mHospitalName=(TextView)view.findViewById(R.id.tv_hospitalName);
            mHospitalAddress=(TextView)view.findViewById(R.id.tv_hospitalAddress);
            mMarkerImg=(ImageView)view.findViewById(R.id.iv_markerImg);
            mDistance=(TextView)view.findViewById(R.id.tv_distance);
            mToThere=(LinearLayout)view.findViewById(R.id.ll_toThere);
            Log.e("mapfrag", "..........onCreateView..........");
            initView();
            initData();

        }
        return view;
    }
    private View activityRootView;
    void initView(){
        activityRootView = view.findViewById(R.id.rootview);
        // setStatusBarColor exists only from API 21, hence the version check.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
    }

    void initData(){
        bundle = new Bundle();                                   //初始化全局 bundle
        // Must run before setMap and before any marker is added, since both use aMap.
        initMaps();
        PermissionUtils.checkPermission(getActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, permissionRequestCode);
        final String mProvince = Utils.getValue("province");
        final String mCity_ = Utils.getValue("city");
        // Creates mLocationClient, so it must come before any startLocation call in this method.
        initLoc();
        try {
            // Stored coordinate strings; an exception leaves lat and lng at their previous values.
            lat = Utils.getValue("latitude");
            lng = Utils.getValue("longitude");
        }catch (Exception e){}


        setMap();
        initListener();
        // The geocoder is assigned here, before the posted runnable below can call getLatLon; that
        // runnable only runs after a pool task finishes and posts back.
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);

        // A previously chosen region is restored when both stored names are non-empty. The id
        // lookups run on a pool thread, and the map work is posted back through the handler.
        if (mProvince != null && mProvince.length() > 0 && mCity_ != null && mCity_.length() > 0) {//如果上次选择过地区
            ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                @Override
                public void run() {
                    // Set so the geocode answer for the restored region reloads page 1.
                    isSelectAndMove = true;
                    provinceId = getProvinceId(mProvince);
                      cityId = getCityId(provinceId, mProvince, mCity_);
                    try {
                        // A malformed stored number is ignored, which keeps the earlier userLat
                        // and userLon (0.0 on a fresh fragment).
                        userLat = Double.parseDouble(Utils.getValue("latitude"));
                        userLon = Double.parseDouble(Utils.getValue("longitude"));
                    } catch (NumberFormatException e) {
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The marker must exist before the geocode answer arrives, because
                            // onGeocodeSearched moves it without a null check.
                            if (geoMarker == null) {
                                geoMarker = aMap.addMarker(new MarkerOptions()
                                        .anchor(0.5f, 0.5f)
                                        .title(mProvince)
                                        .icon(BitmapDescriptorFactory
                                                .defaultMarker()));
                            }
                            // The query is the province and city names joined, with an empty city
                            // filter.
                            getLatLon(mProvince + mCity_, "");
                        }
                    });
                }
            });
        } else {
            mLocationClient.startLocation();
        }

        // Continuous location starts in both branches, so a restored region still receives a user
        // fix; on the first fix that also triggers the list requests.
        mLocationClient.startLocation();            //开启定位

    }

    void initListener(){
        mLocationPic.setOnClickListener(this);
        mArea.setOnClickListener(this);
    }
    ImageView mLocationPic;//定位按钮
    ImageView mArea;//选地区
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_locationPic:
                // Restarts location; once isFirst is false, later fixes only refresh the user
                // fields.
                mLocationClient.startLocation();
                break;
            case R.id.iv_Area:
                showArea();
                break;

            case R.id.btn_filtrate://筛选
                selectDisease();
                break;
        }

    }
    private SYZDAdapter syzdAdapter;

    /**
     * 出现popupWindow选地区
     */
    private void showArea() {
        // The popup is preset to a fixed default region and anchored at the bottom of mArea's
        // window.
        ChangeAddressPopwindow popwindow = new ChangeAddressPopwindow(getActivity());
        popwindow.setAddress("广东", "深圳", "福田区");
        popwindow.showAtLocation(mArea, Gravity.BOTTOM, 0, 0);
        popwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
            @Override
            public void onClick(AreaBean province, AreaBean city, AreaBean area) {
                // Clears the coordinate strings so values read from storage are not kept for the
                // new region.
                lat = "";//重置
                lng = "";//重置
                // These ids are sent with list requests, but a non-empty stored city_id replaces
                // city_id in both request methods.
                province_id = province.getId();
                city_id = city.getId();
                UIUtils.toast(province.getName() + city.getName() + area.getName());
                currentProvinceId = province.getId();
                currentCityId = city.getId();
                province_ = province.getName();
                city_ = city.getName();
                provinceId = currentProvinceId;
                cityId = ((currentCityId));
                Ad = area.getName();
                // Set before the geocode call so its answer reloads page 1.
                isSelectAndMove = true;
                getLatLon(province.getName() + city.getName() + area.getName(), "");
                selectCity = city.getName();
                // Only one geocode marker is kept. It is titled with the province here and
                // positioned when the geocode answer arrives.
                if (geoMarker != null) {
                    geoMarker.destroy();
                }
                geoMarker = aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .title(province.getName())
                        .icon(BitmapDescriptorFactory
                                .defaultMarker()));
            }
        });
    }


    String currentProvinceId;
    String currentCityId;
    String province_;
    String city_;

    private String provinceId;
    private String cityId;
    String Ad;
    /**
     * Coordinates as strings, read from the stored latitude and longitude values.
     */
    private String lat = "";
    private String lng = "";
    private String disease_id = "";
    private String keshi_id = "";
    private String city_id = "";
    private String province_id = "";
    private String name = "";

    /**
     * radius, sort and order start empty and are sent as they stand.
     */
    private String radius = "";
    private String sort = "";
    private String order = "";
    /**
     * Rebuilt by setDatas on every successful result; onMarkerClick returns false while it is
     * null.
     */
    private MakerManagerUtils markerManager;
    /**
     * One loading dialog is created lazily and reused; it is shown only for page 1 and dismissed
     * on every response.
     */
    private AlertDialog dialog;
    /**
     * Page number sent with requests; it is stepped back by one when a response is empty or fails.
     */
    private int curPage=1;
    /**
     * Requests one page with only page, province_id, city_id and order. On success with a non-null
     * list it only reads the list; a null bean or list, or a failure, steps curPage back.
     */
    private void getHospitalList2() {
        if (curPage == 1 && dialog == null) {
            dialog = DialogUtil.showLoading(getActivity());
        } else if (curPage == 1) {
            dialog.show();
        }
        // A stored city_id takes precedence over the id picked in the region popup.
        if (!TextUtils.isEmpty(Utils.getValue("city_id"))) {
            city_id = Utils.getValue("city_id");
        }
        CommontNetMethod.getReturnResult("https://api.hospital-service.example/api/hospital/hospital_searchList", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("page", String.valueOf(curPage)), new OkHttpClientManager.Param("province_id", province_id),
                new OkHttpClientManager.Param("city_id", city_id), new OkHttpClientManager.Param("order", order)},  HospitalListBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object object) {
                HospitalListBean mHospitalListBean = (HospitalListBean) object;
                if (mHospitalListBean != null && mHospitalListBean.getHospital_list() != null) {
                    mHospitalListBean.getHospital_list();

                } else {
                    // With curPage at 1 this makes it 0; at 0 neither dialog branch runs on the
                    // next call, so no loading dialog appears until a geocode answer resets the
                    // page to 1.
                    curPage--;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
                curPage--;

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Replaces all hospital markers: the old set is removed, a new manager adds the new set, and
     * the camera is fitted to its span. An empty list still clears the old markers after the
     * toast.
     */
    private void setDatas(List<HospitalListBean.HospitalInfo> starHospitals) {
        if (starHospitals.size() == 0) {
            UIUtils.centerToast("没有更多数据");
        }
        if (markerManager != null) {
            markerManager.removeFromMap();
        }
        markerManager = new MakerManagerUtils(aMap, starHospitals);       //生成管理器
        markerManager.addToMap();                                                   //加入地图
        markerManager.zoomToSpan();
        // Applied after zoomToSpan, so the final zoom is always 12 around the span's centre.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12f));

        // The same list is handed to the info-window adapter set in initMaps.
        if (adapter != null) {
            adapter.setStarHospitals(starHospitals);
        }
    }
    /**
     * Page 1 builds a new adapter from the list; later pages pass the list to the existing
     * adapter's refreshDatas, which needs an earlier page-1 call to have created it.
     */
    private void setDatas2(List<HospitalListBean.HospitalInfo> starHospitals) {
        if (starHospitals.size() == 0) {
            UIUtils.centerToast("没有更多数据");
        }

        if (curPage == 1) {
            syzdAdapter = new SYZDAdapter(getActivity(), R.layout.item_star_hospital, starHospitals);

        } else {
            syzdAdapter.refreshDatas(starHospitals);
        }
    }
    /**
     * Returns the id of the first listed province whose name contains the given text, so a short
     * name matches a longer listed name that includes it. Empty input falls back to a fixed
     * default name, and null is returned when nothing matches.
     */
    private String getProvinceId(String userProvince) {
        String ProvinceId = null;
        for (AreaBean areaBean : ApiUtils.getProvinceList()) {
            String provinceName = areaBean.getName();
            if (userProvince.length() < 1) {
                userProvince = "广东省";
            }
            if (provinceName.contains(userProvince)) {
                ProvinceId = areaBean.getId();
                break;
            }
        }
        return ProvinceId;
    }

    /**
     * Returns the id of the city in the province's list whose name equals the given one exactly,
     * or null. Empty input falls back to a fixed default name. The suffix check on the province
     * name picks between two branches that run the same lookup, so it does not change the result.
     */
    private String getCityId(String provinceId, String provinceName, String city) {
        String currentCityId = null;
        boolean isShi = false;
        String s = "";
        if (provinceName.length() > 0) {
            s = provinceName.substring(provinceName.length() - 1, provinceName.length());
        }
        if ("市".equals(s)) isShi = true;
        if (city.length() < 1) {
            city = "广州市";
        }

        if (isShi) {
            List<AreaBean> cityList = ApiUtils.getCityList(provinceId);
            for (AreaBean city1 : cityList) {
                if (city1.getName().equals(city)) {
                    currentCityId = city1.getId();
                    break;
                }
            }
        } else {
            List<AreaBean> cityList = ApiUtils.getCityList(provinceId);
            for (AreaBean city1 : cityList) {
                if (city1.getName().equals(city)) {
                    currentCityId = city1.getId();
                    break;
                }
            }
        }
        return currentCityId;
    }

    private Marker geoMarker;                                          //地理编码结果标记


    /**
     * 初始化AMap对象
     */
    private void initMaps() {
        // aMap is fetched once per MapView; onDestroyView nulls it so a rebuilt view fetches the
        // new map.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
          // A new adapter is set as the info-window adapter each time; setDatas feeds it the
          // hospital list.
          adapter = new CustomerAdapter(getActivity());
        aMap.setInfoWindowAdapter(adapter);
    }

    /**
     * 设置一些amap的属性
     */
    private void setMap() {
        UiSettings mUiSettings = aMap.getUiSettings();//获取UiSettings
        aMap.setOnMarkerClickListener(this);
        // With this source set, enabling the my-location layer below makes the map call activate,
        // which supplies mListener.
        aMap.setLocationSource(this);// 设置定位监听
        // The built-in button is hidden; iv_locationPic restarts location through onClick instead.
        mUiSettings.setMyLocationButtonEnabled(false); // 是否显示定位按钮
        aMap.setMyLocationEnabled(true);
        aMap.showIndoorMap(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);     //禁止手旋转地图。
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location));
        myLocationStyle.radiusFillColor(Color.TRANSPARENT); //设置定位的精度圈的填充颜色，透明色
        myLocationStyle.strokeColor(Color.TRANSPARENT);   //设置定位的精度圈的边框颜色，透明色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 初始化定位类
     */
    private void initLoc() {
        //初始化client
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        // High accuracy with address fields and a fix every 10000 ms; every fix calls
        // onLocationChanged, but only the first one moves the camera and loads lists.
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this); //设置定位监听
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //设置定位模式为高精度模式
        mLocationOption.setNeedAddress(true); //返回地址信息
        mLocationOption.setOnceLocation(false);// 持续定位
        mLocationOption.setWifiActiveScan(false); //不强制刷新WIFI
        mLocationOption.setMockEnable(true); //允许模拟位置
        mLocationOption.setInterval(10000); //设置定位间隔,单位毫秒
        mLocationClient.setLocationOption(mLocationOption);// 给定位客户端对象设置定位参数
    }


    private GeocodeSearch geocodeSearch;
    private GeocodeAddress geocodeAddress;
    private double selectLat, selectLon;
    String selectCity;

    private void selectDisease() {

    }
    /**
     * 地理编码搜索
     */
    private void getLatLon(final String name, final String cityName) {
        // Both callers pass an empty cityName, so the query carries only the joined region names.
        GeocodeQuery query = new GeocodeQuery(name, cityName);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("mapfrag", "onPause()+stopLocation");
        if (mapView != null) {
            mapView.onPause();
            // Location is stopped only if the map was bound, matching onResume, which restarts it
            // only in that case.
            mLocationClient.stopLocation();//暂停定位
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("mapfrag", "onResume()+startLocation :" + getUserVisibleHint());
        if (getUserVisibleHint() && mapView != null) {
            mapView.onResume();
            // Skips restarting location while a region geocode is pending.
            if (!isSelectAndMove) {
                mLocationClient.startLocation();
            }
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("mapfrag", "onDetach()+stopLocation");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("mapfrag", "onStop()+stopLocation");
    }

    @Override
    public void onDestroyView() {          //销毁地图
        super.onDestroyView();
        Log.e("mapfrag", "onDestroyView+stopLocation");
        if (mapView != null) {
            // mapView is nulled before onDestroy is called directly, so the null check there skips
            // a second destroy of the same map.
            mapView.onDestroy();
            mapView = null;
            aMap = null;
            mLocationClient.onDestroy();
            onDestroy();
            // Lets the next view repeat the first-fix camera move and list loading.
            isFirst = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("mapfrag", "onDestroy+stopLocation...........");
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing to save when the map was never bound because the fragment was not visible.
        if (mapView == null) {
            return;
        }
        mapView.onSaveInstanceState(outState);
        Log.e("mapfrag", "onSaveInstanceState()+onSaveInstanceState");
    }

    //地理编码查询回调
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Only result code 1000 is handled; any other code is ignored without a toast.
        if (rCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                // Only the first geocode match is used.
                geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);

                // Zooms to 15 here; a later successful list response from setDatas resets the zoom
                // to 12.
                aMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(geocodeAddress.getLatLonPoint().getLatitude(),
                                geocodeAddress.getLatLonPoint().getLongitude()), 15));

                // The page-1 reload happens once per region selection or restore; clearing the
                // flag keeps later geocode answers from repeating it.
                if (isSelectAndMove) {
                    curPage=1;
                    getHospitalList2();
                    isSelectAndMove = false;
                }
                // geoMarker is dereferenced without a check; both paths that call getLatLon create
                // it first.
                geoMarker.setSnippet(geocodeAddress.getFormatAddress());
                geoMarker.setPosition(new LatLng(geocodeAddress.getLatLonPoint().getLatitude(),
                        geocodeAddress.getLatLonPoint().getLongitude()));
                geoMarker.showInfoWindow();
                geocodeAddress.getFormatAddress();
                // The geocoded point becomes the search centre and is sent as lat and lng in the
                // request below.
                selectLat = geocodeAddress.getLatLonPoint().getLatitude();
                selectLon = geocodeAddress.getLatLonPoint().getLongitude();
                geoMarker.hideInfoWindow();

                // Uses the current curPage, which is 1 if the branch above just reset it.
                getHospitalList(String.valueOf(selectLat), String.valueOf(selectLon));

                geoMarker.setClickable(false);//设置地图图标不可点击
            } else {
                UIUtils.toast("对不起，没有搜索到相关数据");
            }
        }
    }

    /**
     * 请求列表
     *
     * @param lat
     * @param lng
     */
    private void getHospitalList(String lat, String lng) {
        if (curPage == 1 && dialog == null) {
            dialog = DialogUtil.showLoading(getActivity());
        } else if (curPage == 1) {
            dialog.show();
        }
        if (!TextUtils.isEmpty(Utils.getValue("city_id"))) {
            city_id = Utils.getValue("city_id");
        }
        CommontNetMethod.getReturnResult("https://api.hospital-service.example/api/hospital/hospital_searchList", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("page", String.valueOf(curPage)), new OkHttpClientManager.Param("name", name),
                new OkHttpClientManager.Param("province_id", province_id), new OkHttpClientManager.Param("city_id", city_id),
                new OkHttpClientManager.Param("keshi_id", keshi_id), new OkHttpClientManager.Param("disease_id", disease_id),
                new OkHttpClientManager.Param("lat", lat), new OkHttpClientManager.Param("lng", lng),
                new OkHttpClientManager.Param("raidus", radius), new OkHttpClientManager.Param("sort", sort),
                new OkHttpClientManager.Param("order", order)},   HospitalListBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object object) {
                HospitalListBean mHospitalListBean = (HospitalListBean) object;
                if (mHospitalListBean != null && mHospitalListBean.getHospital_list() != null) {
                    // The list goes to setDatas even when it is empty, which clears the old
                    // markers.
                    List<HospitalListBean.HospitalInfo> starHospitals = mHospitalListBean.getHospital_list();
                    setDatas(starHospitals);
                } else {
                    curPage--;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
                curPage--;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    }


    /**
     * 定位结果回调
     *
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，并显示标志
                aMapLocation.getLocationType();
                userLat = aMapLocation.getLatitude();
                userLon = aMapLocation.getLongitude();
                userProvince = aMapLocation.getProvince();
                userCity = aMapLocation.getCity();
                userAd = aMapLocation.getDistrict();
                clickAble = true;

                selectLat = userLat;
                selectLon = userLon;
                // The first fix stores the start point, centres the camera without changing zoom,
                // and hands the fix to mListener to draw the location dot.
                if (isFirst) {//首次定位显示在地图
                    province_ = userProvince;                     //用户首次定位省份
                    city_ = userCity;                                 //用户首次定位城市
                    Ad = userAd;                                    //用户首次定位县区
                    bundle.putDouble("startLat", userLat);       //首次定位起点纬度
                    bundle.putDouble("startLon", userLon);
                    bundle.putString("currentCity", city_);   //首次定位到的城市
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    mListener.onLocationChanged(aMapLocation);
                    // Province and city ids are resolved on a pool thread; the requests are then
                    // posted back to the handler's thread.
                    ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            provinceId = getProvinceId(userProvince);
                         cityId = getCityId(provinceId, userProvince, userCity);
                            handler.post(new Runnable() {
                                public void run() {
                                    // The coordinates are read from storage rather than from this
                                    // fix; the putValue calls below store this fix there.
                                    lat=Utils.getValue("latitude");
                                    lng = Utils.getValue("longitude");
                                    // The full search runs only when a stored latitude exists,
                                    // while getHospitalList2 runs either way.
                                    if(!TextUtils.isEmpty(lat)) {
                                       getHospitalList(lat, lng);
                                    }
                                    getHospitalList2();
                                }
                            });
                        }
                    });
                    // Stored as strings; the route button and the next initData read them back.
                    Utils.putValue("latitude", String.valueOf(selectLat));
                    Utils.putValue("longitude", String.valueOf(selectLon));
                    StringBuffer sb = new StringBuffer();
                    sb.append(aMapLocation.getCountry() + aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getProvince() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());

                    // Later fixes only refresh the fields above.
                    isFirst = false;
                }
            } else if (aMapLocation.getErrorCode() == 4) {
                UIUtils.toast("网络异常,定位失败");
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                Toast.makeText(getActivity().getApplicationContext(), "定位失败,请检查手机网络是否可用或是否已经对本应用开放位置权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map once setMyLocationEnabled(true) is applied with this fragment as the
        // location source.
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    /**
     * The previously selected marker and its index, kept so its normal icon can be restored on the
     * next tap.
     */
    private Marker lastMarker ;
    private int lastIndex;
    TextView mHospitalName;//医院名称
    TextView mDistance;//距离

    TextView mHospitalAddress;//地址
    ImageView mMarkerImg;//图标
    LinearLayout mLL;
    LinearLayout mToThere;//到那里去
    private List<Marker> hospitalsMarker;
    /**
     * Finds the tapped marker's index in the manager's list, fills the panel, highlights the
     * marker and resets the previous one. Returning false leaves the map's default marker handling
     * in place, and a tap on any other marker, such as the geocode marker, only gets that default
     * handling.
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {

        if(markerManager == null){
            return false;
        }
        hospitalsMarker = markerManager.getMarkerList();
        if (hospitalsMarker == null) {
           return false;
        }
        for(int i=0;i<hospitalsMarker.size();i++) {
            if(marker.equals(hospitalsMarker.get(i))){
                mLL.setVisibility(View.VISIBLE);
                mHospitalName.setText(marker.getTitle());
                mHospitalAddress.setText(marker.getSnippet());
                // The panel image is built from index i + 1, while the marker icon below uses
                // index i.
                mMarkerImg.setImageBitmap(BitmapUtils.getBitmap(getActivity(),i+1,R.layout.blue_makerbitmap));
                final LatLng latlng=marker.getPosition();
                // The distance is computed from the marker's position; an empty result shows a
                // fallback text.
                String distanceString = AMapUtil.getDistanceString(String.valueOf(latlng.latitude),String.valueOf(latlng.longitude));
                if (!TextUtils.isEmpty(distanceString)) {
                    mDistance.setText(distanceString);
                } else {
                    mDistance.setText("无法计算距离");
                }
                marker.setIcon(BitmapUtils.getBitmapDescriptor(getActivity(),i,R.layout.blue_makerbitmap));
                // The previous marker gets the normal layout back only when a different marker is
                // tapped.
                if(lastMarker != null && !lastMarker.equals(marker)){
                    lastMarker.setIcon(BitmapUtils.getBitmapDescriptor(getActivity(),lastIndex,R.layout.makerbitmap));
                }

                // The listeners are replaced on each tap, so the route, address and name actions
                // always refer to the most recently tapped marker.
                mToThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The route needs stored coordinates; without them only a toast is shown.
                        if (TextUtils.isEmpty(Utils.getValue("latitude")) || TextUtils.isEmpty(Utils.getValue("longitude"))) {
                            UIUtils.toast("请定位后再尝试");
                            return;
                        }
                        Bundle bundle=new Bundle();
                        // The start point comes from the stored coordinates and the end point from
                        // the tapped marker's position.
                        bundle.putDouble("startLat", Double.parseDouble(Utils.getValue("latitude")));
                        bundle.putDouble("startLon",Double.parseDouble(Utils.getValue("longitude")));
                        bundle.putDouble("endLat", latlng.latitude);
                        bundle.putDouble("endLon", latlng.longitude);
                        bundle.putString("currentCity", ""+userCity);
                        bundle.putString("addressName",""+ marker.getSnippet());
                        startActivity(new Intent(getActivity(),ToThereActivity.class).putExtras(bundle));
                    }
                });
                mHospitalAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.showText(getActivity(),marker.getSnippet());
                    }
                });
                // If the manager has no info for this index, the id from the previous tap stays in
                // place.
                if(markerManager.getHospitalInfo(i)!=null) {
                    clickHospitalId = String.valueOf(markerManager.getHospitalInfo(i).getId());
                }
                mHospitalName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), HospitalDetailActivity.class).putExtra("hospitalId",clickHospitalId));
                    }
                });
                // Remembered so the next tap can restore this marker's normal icon.
                lastMarker=marker;
                lastIndex=i;
            }
        }

        return false;
    }
}
