/*
 * Shows a city picker made of a grid of hot cities fetched from the network, an alphabetical city
 * list with a letter side bar, a search box with a suggestion list, and a button that runs a
 * location lookup. initData starts the hot-city request, sets the refresh flag and calls
 * sortFinish on a pool thread. sortFinish loads the city list from a JSON file on external
 * storage. When that file is missing, or write permission is absent, it builds the list through
 * ApiUtils instead. The parsed data lives in the shared fields cityName2, cityInfo and citys,
 * which the list click handler, the search and the current-city sync all read. Picking a city
 * stores the province and city ids and names through Utils.putValue and finishes with result code
 * 2 from the list or 1 from a suggestion.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.HotCityAdapter;
import medical.gzmedical.com.companyproject.adapter.SelectCityAdapter;
import medical.gzmedical.com.companyproject.bean.CityInfo;
import medical.gzmedical.com.companyproject.bean.CityNames;
import medical.gzmedical.com.companyproject.bean.HotCity;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.bean.area.City;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;
import medical.gzmedical.com.companyproject.ui.view.SideBarView;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.PermissionUtils;
import medical.gzmedical.com.companyproject.utils.PermissionUtils2;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.area.ChineseToEnglish;
import medical.gzmedical.com.companyproject.utils.area.CompareSort;
import medical.gzmedical.com.companyproject.utils.location.LocationListener;
import medical.gzmedical.com.companyproject.utils.location.LocationUtil;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * Implements the side-bar letter callbacks, a TextWatcher that drives the search, and a
 * layout-change listener used to guess when the soft keyboard opens or closes.
 */
public class SelectCityActivity extends BaseActivity implements SideBarView.LetterSelectListener, TextWatcher,View.OnLayoutChangeListener {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.et_search)
    EditText mETSearch;
    @BindView(R.id.iv_search)
    ImageView mIVSearch;

    /**
     * Obtained in initSuccessView and used only by the search box focus listener to show or hide
     * the keyboard.
     */
    InputMethodManager imm;
    @BindView(R.id.sideBar)
    SideBarView mSideBarView;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.provinceList)
    RecyclerView mProvinceList;
    @BindView(R.id.tipList)
    ListView mTipList;
    @BindView(R.id.currentCity)
    Button mCurrentCity;

    private LocationUtil locationUtil;

    /**
     * Root of the inflated content; its layout changes are compared against keyHeight in
     * onLayoutChange.
     */
    private View activityRootView;
    private int screenHeight = 0;
    /**
     * A third of the display height, set in initData; on a 1920-pixel-high display it is 640.
     */
    private int keyHeight = 0;

    /**
     * Together with FileName this gives the cache file path that checkIsLocalHasDatas and
     * getLocalJson2 read, writeToTXT writes, and pull-to-refresh deletes.
     */
    private String filePath = Environment.getExternalStorageDirectory() + "/Baibei/JSON_Data/";
    private String FileName = "allcity.txt";
    /**
     * The header is inflated in initSuccessView and attached to each new list adapter; mHotList is
     * the grid inside it that getHotData fills.
     */
    private View mHeaderView;
    private MyGridView mHotList;
    private List<HotCity.Hot_City> hot_cities;
    private HotCityAdapter hotCityAdapter;
    /**
     * Passed to PermissionUtils.checkPermission as the request code for the permission request
     * made in initData.
     */
    private int permissionRequestCode=1;

    @Override
    protected View initSuccessView() {
        View contentView = View.inflate(UIUtils.getContext(), R.layout.activity_select_city, null);
        // The freshly inflated view has no parent yet, so getRootView returns contentView itself,
        // and the layout listener watches the whole screen content.
        activityRootView = contentView.getRootView();
        activityRootView.addOnLayoutChangeListener(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//获取输入服务

        // The header is inflated here so that mHotList exists before getHotData in initData sets
        // its adapter.
        mHeaderView = inflateHeaderView();
        // The bound fields are used by initData and initListener, so both depend on this binding
        // having been done first.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void initData() {
        mTitle.setText("选择城市");

        // Requests storage and location permissions; later steps such as sortFinish and the
        // location click check the permissions again themselves rather than relying on this call.
        PermissionUtils.checkPermission(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION} ,permissionRequestCode);

        Display display = getWindowManager().getDefaultDisplay();//获取屏幕分辨率
        screenHeight = display.getHeight();
        // Used as the threshold in onLayoutChange: a change in the bottom edge larger than this
        // counts as the keyboard appearing or disappearing.
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3

        // Shows the saved city from preferences, or the placeholder prompt when the saved value is
        // null or empty.
        if (Utils.getValue("city") == null)
        {
            mCurrentCity.setText("点击定位");
        } else if (Utils.getValue("city").length()<1)
        {
            mCurrentCity.setText("点击定位");
        }else
        {
            mCurrentCity.setText(Utils.getValue("city"));
        }

        // The hot-city request runs alongside the city list build, and its failure does not affect
        // the list.
        getHotData();

        // The refreshing flag also means "list not ready". Search from typing and from the search
        // icon is ignored while it is set. It is cleared on the UI thread once the list is built,
        // when no city comes, or when there is no network.
        swipeRefreshLayout.setRefreshing(true);
        //显示城市列表
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // sortFinish does file I/O and ApiUtils calls, so it runs on the pool thread;
                // everything it does to views goes through runOnUiThread.
                sortFinish();
            }
        });
        //定位城市
        locationUtil = new LocationUtil(this, new LocationListener() {
            @Override
            public void locationSuccess() {
                // An empty city from the locator falls back to the placeholder prompt instead of
                // showing a blank button.
                if (locationUtil.getCity().length()<1){
                    mCurrentCity.setText("点击定位");
                }else{
                    mCurrentCity.setText(locationUtil.getCity());
                }
            }

            @Override
            public void locationFailed() {
                mCurrentCity.setText("定位失败");
            }
        });
        // Locating needs both the fine-location permission and a network; otherwise only a toast
        // is shown and the button text stays as it was.
        mCurrentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils2.checkPermission(SelectCityActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)){
                    if (Utils.isNetworkAvailable()) {
                        mCurrentCity.setText("正在定位");
                        locationUtil.startLocation();
                    }else{
                        UIUtils.toast("当前网络不可用，无法进行定位");
                    }
                }else{
                    UIUtils.toast("请授权定位权限再进行定位");
                }
            }
        });

    }

    private void getHotData() {
        // On success with a non-null hot city list, a new HotCityAdapter is set on the header
        // grid; on failure the error message is shown as a toast.
        CommontNetMethod.getReturnResult("http://api.example/api/area/hot_city", new OkHttpClientManager.Param[]{}, HotCity.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object o) {
                if (o != null) {
                    HotCity hotCity = (HotCity) o;
                    hot_cities = hotCity.getHot_city();
                    if (hot_cities != null) {
                        hotCityAdapter = new HotCityAdapter(UIUtils.getContext(), getCurActivity(), hot_cities);
                        mHotList.setAdapter(hotCityAdapter);
                    }
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.toast(errorMessage);
            }
        });
    }

    /**
     * Runs on a worker thread, called from initData and from pull-to-refresh. Write permission
     * chooses between using the cache file and building the list from ApiUtils.
     */
    private void sortFinish() {
        if (PermissionUtils2.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            checkIsLocalHasDatas();
        }else{
            getDataFromServer();
        }
    }

    /**
     * If the file exists, it is read, parsed into cityName2, cityInfo and citys, and sorted. An
     * unreadable file makes getLocalJson2 return null, which parses to empty lists, so only the
     * refresh flag is cleared and the list is left unchanged.
     */
    private void checkIsLocalHasDatas() {
        boolean hasLocalJson = new File(filePath + FileName).exists();
        if (!hasLocalJson) {
            getDataFromServer();
        } else {
            paseJsonDatas2(getLocalJson2());
            if (cityName2 != null && cityName2.size() > 0) {
                getSortCity(cityName2);
            } else {
                stopRefreshing();
            }
        }
    }

    /**
     * Called from the pool thread, so the flag change is posted to the UI thread.
     */
    private void stopRefreshing() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * savaCity refills cityName2 synchronously on this thread before the size check; without a
     * network nothing is rebuilt and a toast is shown instead.
     */
    private void getDataFromServer() {
        if (Utils.isNetworkAvailable()) {
            savaCity();
            if (cityName2 != null && cityName2.size() > 0) {
                getSortCity(cityName2);
            } else {
                stopRefreshing();
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast("网络错误！");
                    swipeRefreshLayout.setRefreshing(false);
                }
            });

        }
    }

    /**
     * Wraps each name in a City with its index letter, sorts with CompareSort, and then hands the
     * list to the UI thread, where the adapter is built and the refresh flag cleared.
     */
    private void getSortCity(List<String> cityName) {
        int size = cityName.size();
        final List<City> cities = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            //创建实例获取数据
            City city = new City();
            city.setName(cityName.get(i));//获取州名
            //获取首字母
            String pinyin = ChineseToEnglish.getFirstSpell(cityName.get(i));//汉字转换成拼音
            // Takes the first character of the first-spell string and upper-cases it; a spell
            // starting with "b" gives "B".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                city.setLetter(sortString.toUpperCase());
            } else {
                city.setLetter("#");
            }
            cities.add(city);
        }
        //将中文列表名称按首字母排序
        Collections.sort(cities, new CompareSort());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recyclerSetListenerAndAdapter(cities);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // The side bar is wired only on a path that has a non-empty city list; before that, letter
        // touches do nothing here.
        mSideBarView.setOnLetterSelectListen(this);
    }

    /**
     * Creates a new adapter on each call, so a refresh replaces the previous list. The header view
     * takes adapter position 0, so item positions are shifted by one: position 3 maps to
     * cities.get(2).
     */
    private void recyclerSetListenerAndAdapter(final List<City> cities) {
        scAdapter = new SelectCityAdapter(this);
        mProvinceList.setLayoutManager(new LinearLayoutManager(this));
        scAdapter.setData(cities);
        mProvinceList.setAdapter(scAdapter);
        scAdapter.setHeaderView(mHeaderView);
        scAdapter.setOnItemClickLitener(new SelectCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            // Position 0 is the hot-city header. Clicks are ignored while refreshing because
            // cityInfo may be being rebuilt on the worker thread at that moment.
            if (position!=0 && !swipeRefreshLayout.isRefreshing()){
                    Toast.makeText(SelectCityActivity.this, cities.get(position-1).getName(), Toast.LENGTH_SHORT)
                            .show();
                String province_id="";
                String province_name="";
                String city_id="";

                // Linear scan by name. If several entries share the name, the last one wins; if
                // none matches, the ids and province stay empty strings.
                for (CityInfo cityInfo : cityInfo) {
                    if (cityInfo.getCityName().equals(cities.get(position-1).getName())) {
                        province_id = cityInfo.getProvinceId();
                        province_name = cityInfo.getProvinceName();
                        city_id = cityInfo.getCityId();
                    }
                }

                Intent intent=new Intent();
                intent.putExtra("province_id",province_id);
                intent.putExtra("province",province_name);
                intent.putExtra("city_id",city_id);
                intent.putExtra("city",cities.get(position-1).getName());

                Utils.putValue("province_id",province_id);
                Utils.putValue("province",province_name);
                Utils.putValue("city_id",city_id);
                Utils.putValue("city",cities.get(position-1).getName());

                // Result code 2 marks a pick from the main list, and 1 a pick from the search
                // suggestions.
                setResult(2,intent);
                finish();
            }
            }
        });

        // If the button text equals a known city name, that city's ids are saved. Placeholder text
        // or a located name that matches nothing leaves the preferences unchanged; citys stays
        // null if savaCity ran without write permission.
        String text = mCurrentCity.getText().toString();
        if (UIUtils.isNotNullOrEmptyText(text) && citys != null) {
            for (int i = 0; i < citys.size(); i++) {
                if (text.equals(citys.get(i).getCity_name())) {
                    Utils.putValue("province_id",citys.get(i).getProvince_id());
                    Utils.putValue("province", citys.get(i).getProvince_name());
                    Utils.putValue("city_id", citys.get(i).getCity_id());
                    Utils.putValue("city", citys.get(i).getCity_name());
                }
            }
        }
    }

    /**
     * 加载列表头
     */
    private View inflateHeaderView() {
        // Inflated without a parent, because the adapter attaches it as its header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_headerview, null);
        mHotList = (MyGridView) headerView.findViewById(R.id.gv_hotCity);
        return headerView;
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without calling setResult.
                finish();
            }
        });

        // Every edit reruns the search through afterTextChanged.
        mETSearch.addTextChangedListener(this);
        mIVSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mETSearch.getText().toString();
                // Ignored while the list is loading, matching the guard in afterTextChanged.
                if (!swipeRefreshLayout.isRefreshing()) {
                    tipCityName(s);
                }
            }
        });

        // Deletes the cache file first, so sortFinish finds no file and rebuilds the list from
        // ApiUtils. Without write permission there is nothing to delete, and sortFinish takes the
        // server path anyway.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (PermissionUtils2.checkPermission(SelectCityActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            deleteFiles(filePath + FileName);
                        }
                        sortFinish();
                    }
                });
            }
        });

        mETSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus forces the keyboard open, and losing focus hides it. Focus moves
                // away when the root view takes it in the touch listeners below.
                if (hasFocus) {
                    //强制显示软件盘
                    imm.showSoftInput(mETSearch, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(mETSearch.getWindowToken(), 0);
                }
            }
        });

        // Moves focus to the root, which takes it from the search box and so hides the keyboard.
        // Returning true consumes the touch.
        activityRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                activityRootView.setFocusable(true);
                activityRootView.setFocusableInTouchMode(true);
                activityRootView.requestFocus();
                return true;
            }
        });
        // Same focus move as on the root, but it returns false so the RecyclerView still scrolls.
        mProvinceList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                activityRootView.setFocusable(true);
                activityRootView.setFocusableInTouchMode(true);
                activityRootView.requestFocus();
                return false;
            }
        });
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms are skipped so that the first layout is not misread. With keyHeight 640,
        // the bottom moving from 1920 to 1100 (a change of 820) hides the side bar, and moving
        // back shows it again.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            mSideBarView.setVisibility(View.INVISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            mSideBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLetterSelected(String letter) {
        // Scrolls the list and shows the big letter tip while the finger is on the side bar.
        setRecyclerViewPosition(letter);
        mTip.setText(letter);
        mTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLetterChanged(String letter) {
        setRecyclerViewPosition(letter);
        mTip.setText(letter);
    }

    @Override
    public void onLetterReleased(String letter) {
        // Hides the tip once the finger leaves the side bar.
        mTip.setVisibility(View.GONE);
        mTip.invalidate();
    }

    /**
     * 设置recyclerView的位置
     *
     * @param letter
     */
    private void setRecyclerViewPosition(String letter) {
        // The adapter returns -1 for a letter with no city, and in that case the list does not
        // scroll.
        int position = scAdapter.getFirstLetterPosition(letter);
        if (position != -1) {
            mProvinceList.scrollToPosition(position);
        }
    }

    /**
     * 下面是封装生成的城市的Json字符串
     */
    private SelectCityAdapter scAdapter;
    /**
     * Parallel lists filled by getAllCitys. cityName2 and cityInfo are also rebuilt by
     * paseJsonDatas2 in the same order, so index i of each refers to the same city.
     */
    private List<String> provinceId;
    private List<String> provinceName;
    private List<String> cityId;
    private List<String> cityName2;
    private List<CityInfo> cityInfo;


    /**
     * 生成所有城市名列表
     */
    private void getAllCitys() {

        // New lists are created on every call, so earlier contents are dropped rather than
        // duplicated.
        provinceId = new ArrayList<String>();
        provinceName = new ArrayList<String>();
        cityName2 = new ArrayList<String>();
        cityId = new ArrayList<String>();
        cityInfo=new ArrayList<CityInfo>();

        List<AreaBean> provinceList = ApiUtils.getProvinceList();
        for (int i = 0; i < provinceList.size(); i++) {
            // Provinces whose names equal either of the two listed literals are left out, together
            // with all their cities.
            if (!provinceList.get(i).getName().equals("其他") && !provinceList.get(i).getName().equals("海外")) {
                String pid = provinceList.get(i).getId();
                String pname = provinceList.get(i).getName();
                provinceId.add(pid);
                provinceName.add(pname);
            }
        }

        for (int i = 0; i < provinceId.size(); i++) {
            // Fetches each kept province's cities; each CityInfo records the province it came
            // from, which the click handlers later copy into the result.
            List<AreaBean> cityList = ApiUtils.getCityList(provinceId.get(i));
            for (int j = 0; j < cityList.size(); j++) {
                CityInfo ci = new CityInfo();
                String cid = cityList.get(j).getId();

                String cname = cityList.get(j).getName();
                ci.setProvinceId(provinceId.get(i));
                ci.setProvinceName(provinceName.get(i));
                ci.setCityId(cid);
                ci.setCityName(cname);
                cityInfo.add(ci);
                cityName2.add(cname);

            }
        }
    }


    /**
     * Builds the cache JSON by string concatenation: an object with status 1 and a "city" array
     * whose field names match the getters paseJsonDatas2 reads through CityNames.
     */
    private String getJsonString2(List<CityInfo> cityInfo) {
        String cityObjects = "";
        for (int i = 0; i < cityInfo.size(); i++) {
            String json = "{" + "\"province_id\":" + "\"" + cityInfo.get(i).getProvinceId() + "\"" + "," + "\"province_name\":" + "\"" + cityInfo.get(i).getProvinceName() + "\""
                    + "," + "\"city_id\":" + "\"" + cityInfo.get(i).getCityId() + "\"" + "," + "\"city_name\":" + "\"" + cityInfo.get(i).getCityName() + "\"" + "}";
            if (i == cityName2.size() - 1) {
                cityObjects = cityObjects + json;
            } else {
                cityObjects = cityObjects + json + ",";
            }
        }
        return "{" + "\"status\":1" + "," + "\"city\":" + "[" + cityObjects + "]" + "}";
    }


    private void createNewFileDrectory() {//创建文件夹
        try {
            File myFolderPath = new File(filePath);
            if (!myFolderPath.exists()) {
                myFolderPath.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

    /**
     * Returns the File object whether or not creation succeeded; a failure is only printed.
     */
    private File createNewFile(String FileName) {//创建文件
        createNewFileDrectory();//创建文件夹
        File myFilePath = null;
        try {
            myFilePath = new File(filePath + FileName);
            if (!myFilePath.exists()) {
                myFilePath.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myFilePath;
    }

    /**
     * Makes sure the file exists, then appends the content plus CRLF at its current end. Any
     * exception is swallowed and the file is deleted, so a failed write leaves no file.
     */
    private void writeToTXT(String strcontent, String filePath, String fileName) {
        createNewFile(fileName);//创建文件
        String strFilePath = filePath + fileName;
        //每次写入时，都换行写
        String strContent = strcontent + "\r\n";
        try {
            File file = new File(strFilePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            raf.seek(file.length());
            raf.write(strContent.getBytes());
            raf.close();
        } catch (Exception e) {
            new File(strFilePath).delete();
        }
    }

    private CityNames cityBean;
    private List<CityNames.CityInfo> citys;

    /**
     * Always rebuilds the list from ApiUtils. With write permission the list is also serialized
     * and parsed back, which fills citys and rebuilds cityName2 and cityInfo from the JSON, and
     * then written to the cache file.
     */
    private void savaCity() {
        getAllCitys();
        //生成Json字符串
        if (PermissionUtils2.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String jsonString2 = getJsonString2(cityInfo);
            paseJsonDatas2(jsonString2);
            writeToTXT(jsonString2, filePath, FileName);
        }
    }

    /**
     * Concatenates the lines without separators, which is enough for JSON. Any read error returns
     * null, and paseJsonDatas2 turns that into empty lists.
     */
    private String getLocalJson2() {
        File myFile = new File(filePath + FileName);
        String res;
        BufferedReader bufferedReader = null;
        try {
            InputStreamReader isr = new InputStreamReader(new FileInputStream(myFile), "UTF-8");
            bufferedReader = new BufferedReader(isr);
            res = "";
            String line;
            while ((line = bufferedReader.readLine()) != null)
                res += line;
        } catch (Exception e) {
            e.printStackTrace();
            res = null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * Clears the existing lists and refills them rather than replacing them. A parse failure or a
     * null input leaves all three collections empty instead of null, so later size checks are
     * safe.
     */
    private void paseJsonDatas2(String jsons) {
        if (cityName2 == null) {
            cityName2 = new ArrayList<String>();
        } else {
            cityName2.clear();
        }

        Gson gson = new Gson();
        try {
            cityBean = gson.fromJson(jsons, CityNames.class);
        } catch (Exception e) {
            cityBean = null;
        }
        citys = cityBean != null ? cityBean.getCity() : null;
        if (citys == null) {
            citys = new ArrayList<CityNames.CityInfo>();
        }
        if (cityInfo == null) {
            cityInfo = new ArrayList<>();
        } else {
            cityInfo.clear();
        }
        for (int i = 0; i < citys.size(); i++) {
            cityName2.add(citys.get(i).getCity_name());
            CityInfo ci = new CityInfo();
            ci.setProvinceId(citys.get(i).getProvince_id());
            ci.setProvinceName(citys.get(i).getProvince_name());
            ci.setCityId(citys.get(i).getCity_id());
            ci.setCityName(citys.get(i).getCity_name());
            cityInfo.add(ci);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String s_cityName = s.toString();
        if (!swipeRefreshLayout.isRefreshing()) {
            tipCityName(s_cityName);
        }
    }

    private List<CityInfo> tipResult;
    private SearchTipsAdapter searchTipsAdapter;

    /**
     * Does nothing until city names are loaded. A non-empty query with matches swaps the main list
     * for the suggestion list; no matches or an empty query restores the main list. A new adapter
     * and click listener are installed on each search.
     */
    private void tipCityName(String s_cityName) {
        if (cityName2 != null && cityName2.size() > 0) {
            if (s_cityName != "" && s_cityName.length() > 0) {
                tipResult = searchArea(cityInfo, s_cityName);
                if (tipResult != null && tipResult.size() > 0) {
                    searchTipsAdapter = new SearchTipsAdapter();
                    mTipList.setAdapter(searchTipsAdapter);
                    mTipList.setVisibility(View.VISIBLE);
                    mProvinceList.setVisibility(View.GONE);

                    setListViewClick();
                } else {
                    mTipList.setVisibility(View.GONE);
                    mProvinceList.setVisibility(View.VISIBLE);
                }
            } else {
                mTipList.setVisibility(View.GONE);
                mProvinceList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 搜索
     *
     * @param area     原始集合
     * @param query    要搜索的对象
     * @return
     */
    private List<CityInfo> searchArea(List<CityInfo> area, String query) {
        // Case-sensitive substring match on the city name only, keeping the source order; a query
        // matching nothing returns an empty list, never null.
        List<CityInfo> results = new ArrayList<>();
        for (CityInfo info : area) {
            if (info.getCityName().contains(query)) {
                results.add(info);
            }
        }
        return results;
    }

    /**
     * 搜索提示的自定义适配器
     */
    class SearchTipsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tipResult.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //先给一个标记
            View view;
            SearchTipsHolder tipsHolder;
            // Reuses a recycled row and its holder when available, so findViewById runs only for
            // newly inflated rows.
            if (convertView == null) {
                //创建一个新view
                tipsHolder = new SearchTipsHolder();
                //找到相应的view
                view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_input_tiplist, null);
                //找到控件
                tipsHolder.result = (TextView) view.findViewById(R.id.tv_result);
                //打一个标记
                view.setTag(tipsHolder);
            } else {
                //缓存存在
                view = convertView;
                //取出标记
                tipsHolder = (SearchTipsHolder) view.getTag();
            }
            tipsHolder.result.setText(tipResult.get(position).getCityName());
            return view;
        }

        /**
         * holder类，缓存列表项的控件
         */
        class SearchTipsHolder {
            TextView result;
        }
    }

    /**
     * 列表项的点击事件监听
     */
    private void setListViewClick() {
        // Reads tipResult at click time, which is the list the adapter is currently showing. It
        // stores the same four values as the main list click, but sets result code 1.
        mTipList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent=new Intent();
                intent.putExtra("province_id",tipResult.get(position).getProvinceId());
                intent.putExtra("province",tipResult.get(position).getProvinceName());
                intent.putExtra("city_id",tipResult.get(position).getCityId());
                intent.putExtra("city",tipResult.get(position).getCityName());

                Utils.putValue("province_id",tipResult.get(position).getProvinceId());
                Utils.putValue("province",tipResult.get(position).getProvinceName());
                Utils.putValue("city_id",tipResult.get(position).getCityId());
                Utils.putValue("city",tipResult.get(position).getCityName());

                setResult(1,intent);
                finish();
            }
        });
    }

    /**
     * Returns true only when the path existed, was a regular file and was deleted; the refresh
     * handler ignores the result.
     */
    private boolean deleteFiles(String strFilePath) {
        //路径为文件且存在则进行删除
        File file = new File(strFilePath);
        return file.exists() && file.isFile() && file.delete();
    }

    @Override
    protected void onResume() {
        // Only delegates to BaseActivity; no state is reloaded on resume.
        super.onResume();
    }
}
