/*
 * Shows hospital search results for a start position and region passed in by the previous screen.
 * initSuccessView inflates the layout, binds the view fields and reads the position, region ids
 * and keyword from the launching Intent. initData then builds a GetHospitalListUtil around the
 * result list, filter view and progress dialog, and runs the first search. Every later search goes
 * through the same helper. The search button reruns it with the typed keyword. A city picked in
 * SelectCityActivity comes back through onActivityResult and reruns it with no keyword. The region
 * ids and keyword live in fields that all these paths share.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.listViewBean.SearchListBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.FilterData;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.view.filterView.FilterView5;
import medical.gzmedical.com.companyproject.utils.GetHospitalListUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 地图上的搜索结果界面
 */
public class MapSearchResultActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    EditText mETSearch;
    ImageView mIVSearch;
    LinearLayout mSelectArea;
    TextView mArea;
    FilterView5 realFilterView;
    XListView mResultList;

    private FilterData filterData;
    private Activity mActivity;
    private ProgressDialog progDialog;
    private GetHospitalListUtil getHospitalListUtil;
    double userLat;
    double userLon;
    private String latString = "";
    private String lngString = "";
    String userCity;
    String userProvince;
    String userAd;
    private String provinceId = "";
    private String cityId = "";
    private String keshiId = "";
    private String diseaseId = "";
    private String keyword = "";
    /**
     * Sort key sent with every search; no code in this class changes it.
     */
    private String sort = "id";
    private String result;
    private SearchListBean searchListBean;
    private List<SearchListBean.SearchList> list;
    private Bundle bundle;
    AlertDialog builder;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_mapsearchresult, null);
        ButterKnife.bind(this, view);
        // The launching Intent must carry a Bundle under "bundle"; without one, the getDouble call
        // below throws on null.
        bundle = getIntent().getBundleExtra("bundle");
        userLat = bundle.getDouble("startLat");
        userLon = bundle.getDouble("startLon");
        userProvince = bundle.getString("userProvince");
        userCity = bundle.getString("currentCity");
        userAd = bundle.getString("userAd");
        // Bundle.getString returns null for a missing key, so these two lines can replace the
        // empty-string defaults with null.
        provinceId = bundle.getString("province_id");
        cityId = bundle.getString("city_id");
        mResultList.setPullRefreshEnable(true);
        mResultList.setPullLoadEnable(true);
        keyword = getIntent().getStringExtra("keyword");
        latString = String.valueOf(userLat);
        lngString = String.valueOf(userLon);
        mETSearch.setText(keyword);
        mActivity = this;
        filterData = SplashActivity.getFilterData();
        progDialog = new ProgressDialog(this);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("搜索结果");
        mArea.setText(userCity);
        // Returning false leaves each touch unconsumed, so the title behaves as if it had no touch
        // listener.
        mTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Uses mActivity and progDialog, which initSuccessView sets, so that method must have run
        // first.
        getHospitalListUtil = new GetHospitalListUtil(UIUtils.getContext(), mActivity, mResultList, realFilterView, filterData, progDialog);
        getHospitalListUtil.setRefreshEnabled(true);
        // First search: the Intent's keyword within the given province and city, with no
        // department or disease filter. In this class keshiId and diseaseId are only ever empty.
        getHospitalListUtil.doSearch(keyword, provinceId, cityId, keshiId, diseaseId, sort, userLat, userLon);
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIVSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mETSearch.getText().toString() == null || mETSearch.getText().toString().length() == 0) {
                    UIUtils.toast("请输入搜索内容");
                } else {
                    keyword = mETSearch.getText().toString();
                    // Only the keyword changes here; province and city stay as last chosen.
                    // getHospitalListUtil must already exist, which only initData provides.
                    getHospitalListUtil.doSearch(keyword, provinceId, cityId, keshiId, diseaseId, sort, userLat, userLon);
                }
            }
        });
        mSelectArea
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 2 is the value onActivityResult checks to recognise a
                        // returned city choice.
                        startActivityForResult(new Intent(UIUtils.getContext(), SelectCityActivity.class), 2);
                    }
                });

    }

    /**
     * 通过关键字进行查寻
     * @param s
     */
    private void doSearchDatas(final String s) {
        // A null or empty keyword stops here with a prompt. The request runs on a pool thread,
        // which writes result, searchListBean and list. A failed request or an unparsable answer is
        // only logged and leaves those fields as they were.
        if (s == null || s.length() == 0) {
            UIUtils.toast("请输入搜索内容");
            return;
        }
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    result = OkHttpClientManager.postAsString("http://api.medsearch.example/api/hospital/hospital_search", new OkHttpClientManager.Param("keyword", s));
                    Gson gson = new Gson();
                    // Gson returns null for a null or empty response body, which is why the bean
                    // is checked before its list is read.
                    searchListBean = gson.fromJson(result, SearchListBean.class);
                    if (searchListBean != null) {
                        list = new ArrayList<>();
                        list = searchListBean.getSearch_list();
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent overwrites the region fields, whatever the request code; an extra
        // that is missing becomes null.
        if (data != null) {
            provinceId = data.getStringExtra("province_id");
            userProvince = data.getStringExtra("province");
            cityId = data.getStringExtra("city_id");
            userCity = data.getStringExtra("city");
        }
        if (requestCode == 2) {//当地区列表选择后，重新获取数据
            if (data != null) {
                mArea.setText(userCity);
                // Clearing keyword, department and disease makes the new search list every
                // hospital in the chosen city. For example, after searching one keyword and then
                // picking another city, the list shows all that city's hospitals. The search box
                // still holds the old text, and the search button will send it again.
                keyword = "";
                keshiId = "";
                diseaseId = "";
                getHospitalListUtil.doSearch("", provinceId, cityId, "", "", sort, userLat, userLon);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the filter view is showing, Back only resets it; a further press leaves the
        // activity.
        if (realFilterView.isShowing()) {
            realFilterView.resetAllStatus();
            return;
        }
        super.onBackPressed();
    }


}
