/*
 * Map tab that shows the user's position and nearby hospitals as numbered markers, with a bottom
 * panel for the tapped hospital. onCreateView calls initData, which creates the map view, sets the
 * info-window adapter, builds a repeating high-accuracy location client, styles the map and starts
 * locating. On the first successful fix the fragment stores the coordinates, centres the camera,
 * hands the fix to the map's location layer and fetches hospitals once. Later fixes only update
 * the stored coordinates. Marker taps recolour the chosen marker and fill the panel, and the
 * lifecycle overrides forward to the MapView and the location client.
 */
package medical.gzmedical.com.companyproject.ui.fragment.treatFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.CustomerAdapter;
import medical.gzmedical.com.companyproject.bean.HisHospitalBean;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ToThereActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.Amap.AMapUtil;
import medical.gzmedical.com.companyproject.utils.BitmapUtils;
import medical.gzmedical.com.companyproject.utils.MakerManager2Utils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class MapFragment extends SupportMapFragment implements AMap.OnMarkerClickListener, AMapLocationListener, LocationSource {
    private MapView mapView;
    private View view;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //定位参数
    private AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    private OnLocationChangedListener mListener = null;
    private AMap aMap;
    /**
     * Makes the camera move, hospital fetch and address toast happen once per instance, although
     * fixes keep arriving at the set interval.
     */
    private boolean isFirst = true;

    private CustomerAdapter adapter;
    private ImageView mMarkerImg;
    private TextView mHospitalName, mHospitalAddress;
    private LinearLayout mToThere, mLL;

    private TextView mDistance;
    private List<Marker> hospitalsMarker;
    /**
     * The selected marker and its list index are kept so the next tap can restore that marker's
     * normal icon.
     */
    private Marker lastMarker;
    private int lastIndex;
    private int curPage = 1;
    private String provinceId = "";
    private String cityId = "";
    private String keshiId = "";
    private String diseaseId = "";
    private String lat = "";
    private String lng = "";
    /**
     * None of these filter fields, nor curPage, is reassigned in this class, so getData sends page
     * 1 with the initial empty strings.
     */
    private String raidus = "";
    private String sort = "";
    private String order = "";
    private String userCity = "";
    private MakerManager2Utils markerManager;
 /**
  * Set by the one-argument constructor or else by onAttach; it is used for the location client,
  * info-window adapter, toasts, bitmaps and starting the route activity.
  */
 private Context context;
    public MapFragment(Context context){
        super();
        this.context = context;

    }

    public MapFragment(){
        super();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context given to the constructor is kept; onAttach only fills the field when it is
        // still null.
        if (this.context == null) {
            this.context = context;
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_map, null);
        mapView = view.findViewById(R.id.mv_maps);
        mLL = view.findViewById(R.id.ll_1);
        mMarkerImg = view.findViewById(R.id.iv_markerImg);
        mHospitalName = view.findViewById(R.id.tv_hospitalName);
        mHospitalAddress = view.findViewById(R.id.tv_hospitalAddress);
        mToThere = view.findViewById(R.id.ll_toThere);
        mDistance = view.findViewById(R.id.tv_distance);
        initData(savedInstanceState);
        return view;
    }
    /**
     * Order matters: mapView.onCreate must run before getMap, setMap needs the aMap from initMaps,
     * and startLocation needs the client built by initLoc.
     */
    private void initData(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        initMaps();
        initLoc();
        setMap();
        mLocationClient.startLocation();
    }
    //初始化地图
    private void initMaps() {
        // On first creation the map is just fetched. Otherwise the old map is cleared of overlays
        // and location display is turned back on before the map is fetched again.
        if (aMap == null) {
            aMap = mapView.getMap();
        } else {
            aMap.clear();
            aMap.setLocationSource(this);//设置了定位的监听
            aMap.setMyLocationEnabled(true);//显示自己位置
            aMap = mapView.getMap();
        }
        adapter = new CustomerAdapter(context);
        aMap.setInfoWindowAdapter(adapter);
    }

    /**
     * 设置地图属性和相应监听器
     */
    private void setMap() {
        //地图控制按钮UI
        UiSettings mUiSettings = aMap.getUiSettings();
        //设置地图上的marker点击监听
        aMap.setOnMarkerClickListener(this);
        //设置地图的定位监听接口
        aMap.setLocationSource(this);
        //隐藏地图自带的定位按纽
        mUiSettings.setMyLocationButtonEnabled(false);
        //是否显示自己的位置的小圆点
        aMap.setMyLocationEnabled(true);
        //设置是否显示室内地图
        aMap.showIndoorMap(true);
        //禁止手势旋转
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        //设置我的位置显示的Icon图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location));
        //设置定位位置(小圆点的位置)的精度圈 边框颜色
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        //设置定位位置(小圆点的位置)的精度圈 圆点颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    //初始化定位
    private void initLoc() {
        // Any earlier client is destroyed before a new one is made, so only one client sends
        // updates to this listener.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(context);

        //设置定位回调监听
        mLocationClient.setLocationListener(this);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(false);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10000L);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

    }

    /**
     * 筛选条件
     */
    private void getData() {
        // A null bean or list leaves the current markers in place, and a failure only shows a
        // toast.
        NetUtils.getHospitalList(String.valueOf(curPage), "", provinceId, cityId, keshiId, diseaseId, lng, lat, raidus, sort, order, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object result) {
                HisHospitalBean bean = (HisHospitalBean) result;
                if (bean != null) {
                    if (bean.getHospital_list() != null) {
                        if (markerManager != null) {
                            // The old marker set is removed before a new manager is built, so
                            // repeated fetches don't stack markers; zoomToSpan then fits the
                            // camera to the new set.
                            markerManager.removeFromMap();
                        }
                        markerManager = new MakerManager2Utils(aMap, bean.getHospital_list());
                        markerManager.addToMap();
                        markerManager.zoomToSpan();
                    }
                }

            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.centerToast(errorMessage);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both objects are created in onCreateView, so this teardown relies on the view having
        // been built.
        mapView.onDestroy();
        mLocationClient.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Restarts the updates that onPause stopped, so locating runs only while the fragment is
        // resumed.
        mLocationClient.startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        mLocationClient.stopLocation();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passing the state on lets the MapView restore itself through
        // mapView.onCreate(savedInstanceState) in initData.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Each successful fix overwrites the stored "latitude" and "longitude" strings, which
            // HospitalListFragment reads and the route button parses.
            if (aMapLocation.getErrorCode() == 0) {
                Utils.putValue("latitude", String.valueOf(aMapLocation.getLatitude()));
                Utils.putValue("longitude", String.valueOf(aMapLocation.getLongitude()));
                if (isFirst) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude())));
                    // mListener is the callback the map hands to activate after setLocationSource;
                    // passing the fix to it draws the position icon.
                    mListener.onLocationChanged(aMapLocation);
                    mListener.onLocationChanged(aMapLocation);
                    getData();
                    StringBuffer buffer = new StringBuffer();
                    // The address parts are joined with no separator into one toast line.
                    buffer.append(aMapLocation.getCountry() + "" + aMapLocation.getProvince() + "" + aMapLocation.getCity() + "" + aMapLocation.getDistrict() + "" + aMapLocation.getStreet() + "" + aMapLocation.getStreetNum());
                    Toast.makeText(context, buffer.toString(), Toast.LENGTH_LONG).show();
                    isFirst = false;
                }

            } else if (aMapLocation.getErrorCode() == 4) {
                UIUtils.toast("网络异常,定位失败");
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                Toast.makeText(context, "定位失败,请检查手机网络是否可用或是否已经对本应用开放位置权限！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    //设置标记点监听事件
    @Override
    public boolean onMarkerClick(final Marker marker) {
        // The tapped marker is found by a linear search to get its index i. For the third marker
        // (i = 2) the panel image is built with 3 and the marker icon with 2.
        if (markerManager != null) {
            hospitalsMarker = markerManager.getMarkerList();
            if (hospitalsMarker != null) {
                for (int i = 0; i < hospitalsMarker.size(); i++) {
                    if (marker.equals(hospitalsMarker.get(i))) {
                        mMarkerImg.setImageBitmap(BitmapUtils.getBitmap(context, i + 1, R.layout.blue_makerbitmap));
                        marker.setIcon(BitmapUtils.getBitmapDescriptor(context, i, R.layout.blue_makerbitmap));
                        // The previously chosen marker gets its normal layout back using the saved
                        // lastIndex; tapping the same marker again skips this.
                        if (lastMarker != null && !lastMarker.equals(marker)) {
                            lastMarker.setIcon(BitmapUtils.getBitmapDescriptor(context, lastIndex, R.layout.makerbitmap));
                        }
                        setBottom(marker);
                        lastMarker = marker;
                        lastIndex = i;
                    }
                }
            }
        }
        // Returning false lets the map's own marker-click handling run as well.
        return false;

    }

    private void setBottom(final Marker marker) {
        // The panel stays hidden until the first marker tap.
        mLL.setVisibility(View.VISIBLE);
        mHospitalName.setText(marker.getTitle());
        mHospitalAddress.setText(marker.getSnippet());
        final LatLng latlng = marker.getPosition();
        // The distance is computed from the marker's coordinates as strings; an empty result shows
        // the "cannot compute distance" text instead.
        String str_distance = AMapUtil.getDistanceString(String.valueOf(latlng.latitude), String.valueOf(latlng.longitude));
        if (!TextUtils.isEmpty(str_distance)) {
            mDistance.setText(str_distance);
        } else {
            mDistance.setText("无法计算距离");
        }
        // Both click listeners are replaced on every tap so they capture the current marker and
        // position.
        mToThere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The start point is parsed at click time from the strings stored by
                // onLocationChanged, so those keys must hold numbers by then.
                bundle.putDouble("startLat", Double.parseDouble(Utils.getValue("latitude")));
                bundle.putDouble("startLon", Double.parseDouble(Utils.getValue("longitude")));
                bundle.putDouble("endLat", latlng.latitude);
                bundle.putDouble("endLon", latlng.longitude);
                bundle.putString("currentCity", "" + userCity);
                bundle.putString("addressName", "" + marker.getSnippet());
                context.startActivity(new Intent(context, ToThereActivity.class).putExtras(bundle));
            }
        });

        mHospitalAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出地址窗口
                DialogUtil.showText(context, marker.getSnippet());
            }
        });
    }
}
