/*
 * Lets the user choose an address in one of three ways and hands it back to the caller through
 * setResult, with an "address" extra and, when known, "lat" and "lng" extras. The three ways are
 * locating the device, tapping a point of interest from an AMap POI search, or tapping an input
 * tip while typing. initData seeds the city from stored values, builds the location helper and
 * runs a first POI search. initListener wires the cancel, city-picker, relocate and search-box
 * handlers. The fields city and isLocation are shared by all paths: city limits both kinds of
 * search, and isLocation decides how doSearchQuery picks a search centre.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.LocationTipAdapter;
import medical.gzmedical.com.companyproject.adapter.PoiResultAdapter;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectCityActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.PermissionUtils2;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.location.LocationListener;
import medical.gzmedical.com.companyproject.utils.location.LocationUtil2;

public class SelectLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener  {
    @BindView(R.id.tv_location)
    TextView mLoction;
    @BindView(R.id.et_inputAddress)
    EditText mInputAddress;
    @BindView(R.id.tv_cancel)
    TextView mCancel;
    @BindView(R.id.tv_locationAddress)
    TextView mLocationAddress;
    @BindView(R.id.tv_reLocation)
    TextView mReLocation;
    @BindView(R.id.xrv_locationList)
    XRecyclerView mLocationList;
    @BindView(R.id.ll_normal)
    LinearLayout mNormalLayout;
    @BindView(R.id.ll_tip)
    LinearLayout mTipLayout;
    @BindView(R.id.xrv_tip)
    XRecyclerView mTips;

    /**
     * Created on the first relocate tap and then reused; locationSuccess adds coordinates and
     * finishes the screen only when this is non-null.
     */
    private AlertDialog dialog;
    /**
     * Request code given to the permission helper; it differs from REQUEST_CODE, which identifies
     * the city-picker result.
     */
    private int permissionRequestCode = 1;
    private LocationUtil2 locationUtil;

    // 请求搜索
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private int currentPage = 0;
    private List<PoiItem> poiItems;
    private PoiResult poiResult; // poi返回的结果
    private PoiResultAdapter poiAdapter;
    private String keyWord = "";
    private LocationTipAdapter tipAdapter;  // 输入的提示
    /**
     * Set true after a successful fix, when doSearchQuery centres on the stored coordinates
     * without checking the city. Reset to false after a city pick, when the centre is used only if
     * the stored address contains the new city.
     */
    private boolean isLocation = false; // 判断是否地理定位
    private static final int REQUEST_CODE = 2;
    /**
     * Taken from mLoction in initData, so it holds the stored city when one exists; it is replaced
     * by the city returned from SelectCityActivity.
     */
    private String city = ""; // 模糊搜索的城市

    @Override
    protected View initSuccessView() {
        View contentView = View.inflate(this, R.layout.activity_select_location, null);
        // The @BindView fields stay null until this bind runs, so initData and initListener must
        // come after initSuccessView.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void initData() {
        // Paging and pull-to-refresh are off for both lists because each search installs a fresh
        // adapter holding one page of results.
        mTips.setLoadingMoreEnabled(false);
        mTips.setPullRefreshEnabled(false);
        mLocationList.setLoadingMoreEnabled(false);
        mLocationList.setPullRefreshEnabled(false);

        // Utils.getValue is the key-value store shared with the location code; the keys "city",
        // "location_address", "latitude" and "longitude" are read throughout this class.
        if (!TextUtils.isEmpty(Utils.getValue("city"))) {
            mLoction.setText(Utils.getValue("city"));
            mLocationAddress.setText(Utils.getValue("city"));
        }

        locationUtil = new LocationUtil2(this, new LocationListener() {
            @Override
            public void locationSuccess() {
                // A result carrying only the address is set here, so even if the user then leaves
                // with Cancel, the caller still receives RESULT_OK with this address.
                mLocationAddress.setText(Utils.getValue("location_address"));
                Intent intent = new Intent();
                intent.putExtra("address", Utils.getValue("location_address"));
                setResult(RESULT_OK, intent);
                // Location is stopped after the first successful fix, so later fixes do not repeat
                // this work.
                locationUtil.stopLocation();
                mLoction.setText(""+locationUtil.city);
                // The dialog is non-null only after a relocate tap, so only a user-started
                // relocation returns coordinates and closes the screen.
                if (dialog != null) {
                    dialog.dismiss();
                    intent.putExtra("lat", locationUtil.getLatitude());
                    intent.putExtra("lng", locationUtil.getLongitude());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // The search below runs even when finish() was just called above.
                isLocation = true;

                doSearchQuery();
            }

            @Override
            public void locationFailed() {
                UIUtils.centerToast("定位失败，请检查网络或权限");
                dialog.dismiss();
            }
        });

        // Read after mLoction may have been set from storage, so the first search uses the stored
        // city.
        city = mLoction.getText().toString();

        // The search box is still empty at this point, so the first POI search has an empty
        // keyword within the city.
        doSearchQuery();
    }

    @Override
    public void initListener() {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mLoction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen city comes back in onActivityResult under REQUEST_CODE.
                startActivityForResult(new Intent(SelectLocationActivity.this, SelectCityActivity.class), REQUEST_CODE);
            }
        });

        mReLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both location permissions are requested together. Once permission is granted,
                // the callback shows the loading dialog (created on the first tap, shown again
                // after that) and starts location.
                PermissionUtils2.checkAndRequestMorePermissions(SelectLocationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, permissionRequestCode, new PermissionUtils2.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        if (dialog == null) {
                            dialog = DialogUtil.showLoading(SelectLocationActivity.this);
                        } else {
                            dialog.show();
                        }
                        locationUtil.startLocation();
                    }
                });

                // This check runs straight after the request is made, so the toast appears
                // whenever coarse permission is not yet held at tap time.
                if (!PermissionUtils2.checkPermission(SelectLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    UIUtils.centerToast("请授权地理定位");
                }
            }
        });

        mLocationAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.isNotNullOrEmptyText(mLocationAddress.getText().toString().trim());
            }
        });

        mInputAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed text decides the panel: any non-blank text shows the tip list, and blank
                // text returns to the nearby-POI list.
                String s = editable.toString().trim();

                if (!TextUtils.isEmpty(s)) {
                    mTipLayout.setVisibility(View.VISIBLE);
                    mNormalLayout.setVisibility(View.GONE);
                } else {
                    mTipLayout.setVisibility(View.GONE);
                    mNormalLayout.setVisibility(View.VISIBLE);
                }

                // A tip request goes out on every change, including empty text. It is limited to
                // the current city, and results arrive in onGetInputtips while the text is still
                // the one asked for.
                InputtipsQuery inputquery = new InputtipsQuery(s, city);
                inputquery.setCityLimit(true);//限制在当前城市
                Inputtips inputTips = new Inputtips(SelectLocationActivity.this, inputquery);
                final String query = s;
                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int rCode) {
                        if (query.equals(mInputAddress.getText().toString().trim())) {
                            SelectLocationActivity.this.onGetInputtips(list, rCode);
                        }
                    }
                });
                inputTips.requestInputtipsAsyn();

            }
        });
    }

    // 开始地理数据的模糊查询
    protected void doSearchQuery() {
        // The keyword is whatever is in the search box at call time, so a city change or a fix
        // re-runs the current text. The page always restarts at 0.
        keyWord = mInputAddress.getText().toString().trim();// 要输入的result去类型筛选
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", city);// 搜索市内
        query.setPageSize(20);// 设置每页返回多少条数据
        query.setPageNum(currentPage);// 设置查询页码

        // Stays null when no usable coordinates are stored, and then the search covers the whole
        // city with no radius. For example, with isLocation false, city "X" and a stored address
        // "X Road 5", the stored point becomes the centre; a stored address without "X" leaves lp
        // null.
        LatLonPoint lp = null;  // 中心点的数据
        if (isLocation) {
            if (!TextUtils.isEmpty(Utils.getValue("latitude")) && !TextUtils.isEmpty(Utils.getValue("longitude"))) {
                lp = new LatLonPoint(Double.parseDouble(Utils.getValue("latitude")),Double.parseDouble(Utils.getValue("longitude")));
            }
        } else {
            if (Utils.getValue("location_address").contains(city) && !TextUtils.isEmpty(Utils.getValue("latitude")) && !TextUtils.isEmpty(Utils.getValue("longitude"))) {
                lp = new LatLonPoint(Double.parseDouble(Utils.getValue("latitude")),Double.parseDouble(Utils.getValue("longitude")));
            }
        }

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        if (lp != null) {
            // A 10000-metre circle around lp.
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 10000, true));// 设置搜索区域为以lp点为圆心，其周围10000米范围
        }

        // The reply arrives in onPoiSearched, because this activity is registered as the listener
        // above.
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The list is replaced only when the code is 1000 and both the result and its query are
        // non-null; otherwise the previous results stay on screen.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始

                if (poiItems != null) {
                    setPoiData(poiItems);

                    for (int i = 0; i < poiItems.size(); i++) {
                        PoiItem poiItem = poiItems.get(i);
                    }

                }
            }
        }
    }

    /**
     * 输入提示结果的回调
     */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Any other code is ignored, and the tip list keeps its previous contents.
        if (rCode == 1000) {// 正确返回
            setTipData(list);
        }
    }

    private void setPoiData(List<PoiItem> poiItems) {
        // A new adapter and layout manager are set on each reply, replacing the old list entirely.
        poiAdapter = new PoiResultAdapter(this, R.layout.item_history_list, poiItems);
        mLocationList.setLayoutManager(new MyLinearLayoutManager(this));
        mLocationList.setAdapter(poiAdapter);
        poiAdapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i, Object o) {
                PoiItem poiValue = poiAdapter.getItemValue(i);

                Intent intent = new Intent();

                // The parts are joined with no separator, so city "A", district "B" and title "C"
                // give "ABC".
                intent.putExtra("address", poiValue.getCityName() + poiValue.getAdName() + poiValue.getTitle());

                intent.putExtra("lat", poiAdapter.getItemValue(i).getLatLonPoint().getLatitude());
                intent.putExtra("lng", poiAdapter.getItemValue(i).getLatLonPoint().getLongitude());
                // The result goes back to the caller with the POI's coordinates, and the screen
                // closes.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void setTipData(List<Tip> nextDataList) {
        tipAdapter = new LocationTipAdapter(this, R.layout.item_history_list, nextDataList);
        mTips.setLayoutManager(new MyLinearLayoutManager(this));
        mTips.setAdapter(tipAdapter);
        tipAdapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i, Object o) {
                Intent intent = new Intent();
                intent.putExtra("address", tipAdapter.getItemValue(i).getName());
                // A tip without a point only gets a toast, and the screen stays open.
                if (tipAdapter.getItemValue(i) != null && tipAdapter.getItemValue(i).getPoint() != null && !TextUtils.isEmpty(tipAdapter.getItemValue(i).getPoint().getLongitude() + "")) {
                    intent.putExtra("lat", tipAdapter.getItemValue(i).getPoint().getLatitude());
                    intent.putExtra("lng", tipAdapter.getItemValue(i).getPoint().getLongitude());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    UIUtils.centerToast("参数有误");
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Every way out of this screen ends here, so location updates stop with it.
        if (locationUtil != null) {
            locationUtil.stopLocation();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is null when SelectCityActivity closes without a result, and then nothing changes.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                // Cleared so that doSearchQuery centres on the stored point only if the stored
                // address matches the newly chosen city.
                isLocation = false;
                city = data.getStringExtra("city");
                mLocationAddress.setText(data.getStringExtra("city"));
                // The city field and the address text take the returned value even if it is empty;
                // only the mLoction label is guarded.
                if (UIUtils.isNotNullOrEmptyText(city)) {
                    mLoction.setText(city);
                }
                doSearchQuery();
            }
        }
    }
}
