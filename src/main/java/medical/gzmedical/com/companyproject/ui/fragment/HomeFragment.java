/*
 * Builds a medical app's home screen and sends each tile tap to a screen for search, city choice,
 * QR scanning, doctors, departments, news, community or the shop. At view creation it starts
 * requests for the slideshow, the nearby-doctor list and a shop grid, and each SuccessListener
 * callback fills its own view. Slide data passes through a stored JSON string that initBanner
 * reads, so the banner can be built from stored data and rebuilt after a fetch. The header city
 * comes from a pool thread that polls location every five seconds and hands the result to a
 * main-thread Handler, or from the city picker's result. The volatile stillRun flag, shared by the
 * poll thread and onDestroyView, ends that poll.
 */
package medical.gzmedical.com.companyproject.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.BaseApplication;
import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.HomeShopAdapter;
import medical.gzmedical.com.companyproject.adapter.NewDoctorAdapter;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.AdPicBean;
import medical.gzmedical.com.companyproject.bean.HomeShopResponse;
import medical.gzmedical.com.companyproject.bean.SlideBean;
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.listener.LocationChangeListener;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.WebErrorActivity;
import medical.gzmedical.com.companyproject.ui.activity.eStoreActivity.H5ShopActivity;
import medical.gzmedical.com.companyproject.ui.activity.healthNews.HealthNewsActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ArticleActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ChatCommunityActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.CheckByYouselfActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.AskActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.FindHospital_Doctor_Activity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.HospitalRankingListActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.JXKSActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MJQYActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyCommunityActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SYZDActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchAllDoctorActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectCityActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.BluetoothActivity1;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.BannerUtils;
import medical.gzmedical.com.companyproject.utils.JsonSyncUtils;
import medical.gzmedical.com.companyproject.utils.QRCodeUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 说明：首页
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Search text box; a tap on it goes to the same case in onClick as the search bar, so it opens
     * SearchActivity.
     */
    private EditText mETSearch;
    //问咨询医
    private RelativeLayout mAsk;
    //王牌产品
    private LinearLayout ll1;
    //王牌产品
    private LinearLayout ll2;
    //寻求义诊
    private RelativeLayout mSeekDoctor;
    //医生到位
    private RelativeLayout mDoctorArrive;
    //看牙商城
    private RelativeLayout mShop;
    //看牙商城
    private RelativeLayout mShop2;
    //看牙商城
    private RelativeLayout mShop3;
    //星级医院停靠站
    private XRecyclerView mStartHospital;
    //我的设备
    private RelativeLayout mMyDevice;
    //搜索
    private RelativeLayout mSearch;
    //预约挂号
    private RelativeLayout mBookingRegister;
    //医院排行榜
    private RelativeLayout mRankingList;
    //查找附近的医生
    private TextView mFindDoctor;
    //定位城市
    private TextView mLocation;
    //轮播图
    private Banner banner;
    //定位
    private static LocationChangeListener locationChangeListener;
    //轮播图图片路径
    private ArrayList<String> list_path;
    //轮播图图片标题
    private ArrayList<String> list_title;
    //code
    private int REQUEST_CODE = 1;
    private int RESULT_CODE_QR_SCAN = 0xA1;
    /**
     * Passed to QRCodeUtils.startScan together with REQUEST_CODE; both are 1.
     */
    private int permissionRequestCode = 1;
    //滑动轮播图Json
    private List<SlideBean.Slide> slides;
    //附近医生列表
    private List<FindDoctorBean.DoctorList> nearbyDoctors = new ArrayList<>();
    //附近医生适配器
    private NewDoctorAdapter doctorAdapter;

    /**
     * Created once in initDatas on the thread that runs onCreateView, so handleMessage runs there
     * and may update mLocation.
     */
    private Handler mHandler;


    private RecyclerView mRecyclerShop;
    private HomeShopAdapter homeShopAdapter;

    /**
     * Looks up every view first, because the init calls at the end use those fields and would fail
     * on a null view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = View.inflate(UIUtils.getContext(), R.layout.fragment_home_tow, null);
        mAsk = (RelativeLayout) view.findViewById(R.id.rl_ask);
        mSeekDoctor = (RelativeLayout) view.findViewById(R.id.rl_seekdoctor);
        mDoctorArrive = (RelativeLayout) view.findViewById(R.id.rl_doctorArrive);
        mStartHospital = (XRecyclerView) view.findViewById(R.id.xrv_starHospital1);
        mMyDevice = (RelativeLayout) view.findViewById(R.id.rl_myDrive);
        mRecyclerShop = (RecyclerView) view.findViewById(R.id.home_shop);
        mSearch = (RelativeLayout) view.findViewById(R.id.rl_search);
        mETSearch = (EditText) view.findViewById(R.id.et_search);
        mBookingRegister = (RelativeLayout) view.findViewById(R.id.rl_bookingRegister);
        mRankingList = (RelativeLayout) view.findViewById(R.id.rl_rankingList);
        mShop = (RelativeLayout) view.findViewById(R.id.rl_shop);
        mShop2 = (RelativeLayout) view.findViewById(R.id.rl_shop2);
        mShop3 = (RelativeLayout) view.findViewById(R.id.rl_shop1);
        mFindDoctor = (TextView) view.findViewById(R.id.textView21);
        // the tiles of the health news, articles, community, smart guide, departments, doctors and shop, which onClick handles
        for (int id : new int[]{R.id.rl_healthSchool, R.id.rl_toArticle, R.id.rl_doctorchat_community, R.id.rl_community,
                R.id.rl_smartLead, R.id.rl_mjqy, R.id.rl_winnowDepartment, R.id.rl_yebj, R.id.rl_xsehl, R.id.rl_ycqhh,
                R.id.rl_nxga, R.id.rl_lnbhl, R.id.rl_etxljk, R.id.rl_storeMore}) {
            view.findViewById(id).setOnClickListener(this);
        }
        mLocation = (TextView) view.findViewById(R.id.tv_location);
        banner = (Banner) view.findViewById(R.id.banner);
        view.findViewById(R.id.ll_location).setOnClickListener(this);
        view.findViewById(R.id.ll_scan).setOnClickListener(this);
        // initDatas must run first: it creates mHandler before getLocationMessage starts the
        // thread that posts to it. initBanner then shows whatever slide JSON is already stored, so
        // the banner has content before any new response arrives.
        initDatas();
        initListener();
        initBanner();
        getAd();
        getShopList();
        return view;
    }



    /**
     * Requests the ad groups and shows the children of the group whose id is 5 in a three-column
     * grid. Each tapped cell opens H5ShopActivity with that item's link.
     */
    private void getShopList() {
        CommontNetMethod.getReturnResult("http://api.clinic-app.example/api/slide/index_ad_list", null, HomeShopResponse.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object parsed) {
                HomeShopResponse homeShopResponse = (HomeShopResponse) parsed;
                List<HomeShopResponse.Bean> ldy = null;
                List<HomeShopResponse.ShopBean> data = homeShopResponse.getData();
                // If several groups have id 5, the last one wins because the loop keeps assigning.
                for (HomeShopResponse.ShopBean datum : data) {
                    if (datum.getId() == 5) {
                        ldy = datum.getSon();
                    }
                }
                // When no group has id 5, or its child list is empty, the grid gets no adapter or
                // layout manager and stays empty.
                if (ldy != null && ldy.size() > 0) {
                    mRecyclerShop.setLayoutManager(new GridLayoutManager(getContext(),3));
                    homeShopAdapter = new HomeShopAdapter(getContext(), R.layout.home_shop_item, ldy);
                    mRecyclerShop.setAdapter(homeShopAdapter);
                    homeShopAdapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, Object itemDta) {
                            // Reads the link from the adapter's own list at the tapped position,
                            // so the cell and the URL always match.
                            getContext().startActivity(new Intent(getActivity(), H5ShopActivity.class).putExtra("url", homeShopAdapter.getDataList().get(position).getLink()));
                        }
                    });
                }

            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * Routes every tap to this fragment's onClick, which tells the views apart by id.
     */
    private void initListener() {
        mSearch.setOnClickListener(this);
        mETSearch.setOnClickListener(this);
        mDoctorArrive.setOnClickListener(this);
        mMyDevice.setOnClickListener(this);
        mAsk.setOnClickListener(this);
        mSeekDoctor.setOnClickListener(this);
        mBookingRegister.setOnClickListener(this);
        mRankingList.setOnClickListener(this);
        mShop.setOnClickListener(this);
        mShop2.setOnClickListener(this);
        mShop3.setOnClickListener(this);
        mFindDoctor.setOnClickListener(this);
    }

    /**
     * Starts the slide request, prepares the Handler, then loads doctors and starts the location
     * poll.
     */
    private void initDatas() {
        getSlidePic("3");
        if (mHandler == null) {
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // Message 1 is only sent by the location thread after it has stored the
                        // found city in the city field.
                        case 1:
                            setCity(city);
                            break;
                    }
                }
            };
        }

        //星级医院停靠站
        mStartHospital.setPullRefreshEnabled(false);
        // Both pull-to-refresh and load-more are off, so this list only shows what
        // getNearbyDoctors gives it.
        mStartHospital.setLoadingMoreEnabled(false);
        //获取附近医生
        getNearbyDoctors();
        //获取城市定位
        getLocationMessage();
    }

    /**
     * One loading dialog per fragment, built on the first doctor request and only shown again on
     * later calls.
     */
    private AlertDialog dialog;

    /**
     * Fetches the doctor list and shows at most its first two entries in a list that does not
     * scroll on its own. The loading dialog is closed on both success and failure.
     */
    private void getNearbyDoctors() {
        if (dialog == null) {
            dialog = DialogUtil.showLoading(getActivity());
        } else {
            dialog.show();
        }
        CommontNetMethod.getReturnResult("http://api.clinic-app.example/api/doctor_list/doctor_listnew", null, FindDoctorBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object parsed) {
                FindDoctorBean findDoctorBean = (FindDoctorBean) parsed;
                if (findDoctorBean != null) {
                    if (findDoctorBean.getDoctor_list() != null) {
                        int i = 0;
                        // Clearing first keeps a repeated call from adding to the doctors of an
                        // earlier call.
                        if (nearbyDoctors.size() > 0) {
                            nearbyDoctors.clear();
                        }
                        // 最多取前两条
                        for (FindDoctorBean.DoctorList doctorList : findDoctorBean.getDoctor_list()) {
                            nearbyDoctors.add(doctorList);
                            i++;
                            // The counter goes up after each add, so a list of five stops after
                            // the second add (i becomes 2). A list of one adds just that doctor
                            // and ends the loop.
                            if (i == 2) {
                                break;
                            }
                        }
                        //创建Adapter
                        doctorAdapter = new NewDoctorAdapter(getActivity(), R.layout.home_doctior_item, nearbyDoctors);
                        //禁止纵向滚动的线性布局
                        MyLinearLayoutManager gl = new MyLinearLayoutManager(getActivity()) {
                            // Vertical scrolling is off so this short list does not scroll inside
                            // the page that holds it.
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        mStartHospital.setLayoutManager(gl);
                        mStartHospital.setAdapter(doctorAdapter);
                    }
                }
                // Runs even when the response or its doctor list is null, so the loading dialog
                // always closes after a reply.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String error) {
                // The error text goes to the user as a toast before the dialog closes.
                UIUtils.toast(error);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * 获取广告图片
     */
    private void getAd() {
        NetUtils.getAdPic(new SuccessListener() {
            @Override
            public void onSuccess(String result, Object parsed) {
                AdPicBean jsonResult = (AdPicBean) parsed;
                if (jsonResult != null) {
                    if (jsonResult.getSlide_list() != null && jsonResult.getSlide_list().size() > 0) {
                        if (jsonResult.getSlide_list().get(0) != null) {
                            if (!TextUtils.isEmpty(jsonResult.getSlide_list().get(0).getImg_url())) {
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. The shop tiles and the community and device tiles first check
        // network or login state before choosing a screen.
        switch (view.getId()) {
            case R.id.et_search:
            case R.id.rl_search://搜索
                // The "hospital_home" flag is sent as the "flag" extra to SearchActivity.
                startActivity(new Intent(UIUtils.getContext(), SearchActivity.class).putExtra("flag", "hospital_home"));
                break;
            case R.id.ll_location://定位
                // Request code 2 is the one onActivityResult checks before it reads the chosen
                // city.
                startActivityForResult(new Intent(UIUtils.getContext(), SelectCityActivity.class), 2);
                break;
            case R.id.ll_scan://扫描二维码
                QRCodeUtils.startScan(getActivity(), permissionRequestCode, REQUEST_CODE);
                break;
            case R.id.rl_ask://问答
                startActivity(new Intent(UIUtils.getContext(), AskActivity.class));
                break;
            case R.id.rl_bookingRegister://预约挂号
                // Calls both MainActivity static methods in this order and starts no new activity.
                MainActivity.selectTreat();
                MainActivity.selectMessage();
                break;
            case R.id.rl_seekdoctor://寻求义诊
                startActivity(new Intent(UIUtils.getContext(), SYZDActivity.class));
                break;
            case R.id.rl_myDrive://我的设备
                // Without a login the user goes to LoginActivity, and the device screen is not
                // opened.
                if (Utils.isLogin()) {
                    startActivity(new Intent(UIUtils.getContext(), BluetoothActivity1.class));
                } else {
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                }
                break;
            case R.id.rl_doctorArrive://医生到位
                startActivity(new Intent(UIUtils.getContext(), FindHospital_Doctor_Activity.class));
                break;
            case R.id.rl_rankingList://医院排行榜
                // The ranking screen gets a fixed "type" extra.
                startActivity(new Intent(UIUtils.getContext(), HospitalRankingListActivity.class).putExtra("type", "综合"));
                break;
            case R.id.rl_specialty:
                startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class).putExtra("title", "").putExtra("url", "http://pcshop.partner-mall.example/wap/goods/goodslist?category_id=96"));
                break;
            case R.id.textView21://查找附近医生
                startActivity(new Intent(UIUtils.getContext(), FindHospital_Doctor_Activity.class));
                break;
            case R.id.rl_shop://看牙商城
            case R.id.rl_storeMore://更多商城
                // With a network the shop web page opens in H5ShopActivity; without one
                // WebErrorActivity is shown with another URL.
                if (Utils.isNetworkAvailable()) {
                    Intent intent = new Intent(UIUtils.getContext(), H5ShopActivity.class);
                    intent.putExtra("url", "http://clinic-app.example/wap");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(UIUtils.getContext(), WebErrorActivity.class).putExtra("url", "http://demo.points-mall.example/points/index.html"));
                }
                break;
            case R.id.rl_medicinFood:
                startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class).putExtra("title", "").putExtra("url", "http://pcshop.partner-mall.example/wap/goods/goodslist?category_id=123"));
                break;
            case R.id.rl_hairdressing:
                startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class).putExtra("title", "").putExtra("url", "http://pcshop.partner-mall.example/wap/goods/goodslist?category_id=125"));
                break;
            case R.id.rl_nutrition:
                startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class).putExtra("title", "").putExtra("url", "http://pcshop.partner-mall.example/wap/goods/goodslist?category_id=1"));
                break;
            case R.id.rl_toArticle://医健起源
                startActivity(new Intent(UIUtils.getContext(), ArticleActivity.class));
                break;
            case R.id.rl_mjqy://医健企业
                startActivity(new Intent(UIUtils.getContext(), MJQYActivity.class));
                break;
            // These department tiles all open the same doctor search, with no extra saying which
            // tile was tapped.
            case R.id.rl_yebj:	/*耳聋*/
            case R.id.rl_xsehl: /*小儿推拿*/
            case R.id.rl_ycqhh: /*眼病*/
            case R.id.rl_nxga: /*颈椎腰椎病*/
            case R.id.rl_lnbhl:
                startActivity(new Intent(UIUtils.getContext(), SearchAllDoctorActivity.class));
                break;
            case R.id.rl_etxljk: /* 儿童心理*/
                startActivity(new Intent(UIUtils.getContext(), SearchAllDoctorActivity.class));
                break;
            case R.id.rl_winnowDepartment://精选科室
                startActivity(new Intent(UIUtils.getContext(), JXKSActivity.class));
                break;
            case R.id.rl_healthSchool://健康学校
                startActivity(new Intent(UIUtils.getContext(), HealthNewsActivity.class));
                break;
            case R.id.rl_smartLead://智能导诊: the symptom self-check
                startActivity(new Intent(UIUtils.getContext(), CheckByYouselfActivity.class));
                break;
            case R.id.rl_doctorchat_community://名医面对面
                startActivity(new Intent(UIUtils.getContext(), ChatCommunityActivity.class));
                break;
            case R.id.rl_community:
                // Same login rule as the device tile: without a login, LoginActivity opens.
                if (Utils.isLogin()){
                    startActivity(new Intent(UIUtils.getContext(), MyCommunityActivity.class));
                }else{
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                }
                break;
        }
    }

    /*********  滚动轮播图相关******************/
    //广告图
    private void getSlidePic(final String cat_id) {
        // cat_id is sent as the only request parameter.
        OkHttpClientManager.Param[] slideParam = new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("cat_id", cat_id)};
        CommontNetMethod.getReturnResult("http://api.clinic-app.example/api/slide/slide_list", slideParam, SlideBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object parsed) {
                // The raw response is saved under "SlideJson" so initBanner, which reads only that
                // stored value, can parse it again and use it now and on later view creations.
                Utils.putValue("SlideJson", result);
                Log.d("url", result);
                initBanner();
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * 轮播图配置
     */
    private void initBanner() {
        // The lists are rebuilt on each call, so calling again after a fetch replaces the slides
        // and does not add duplicates.
        list_path = new ArrayList<>();
        list_title = new ArrayList<>();
        // Parses whatever was last stored under "SlideJson".
        SlideBean slideBean = (SlideBean) JsonSyncUtils.parseJson(SlideBean.class, Utils.getValue("SlideJson"));
        // When parsing gives null, the banner is still set up, but with empty path and title
        // lists.
        if (slideBean != null) {
            slides = slideBean.getSlide_list();
            for (int i = 0; i < slides.size(); i++) {
                // Paths and titles are added at the same index, so the two lists stay the same
                // length.
                list_path.add(slides.get(i).getImg_url());
                list_title.add(slides.get(i).getSlide_name());
            }
        }
        // Hands the image paths and titles to BannerUtils.initBanner.
        BannerUtils.initBanner(banner, 1, list_path, list_title);
    }

    /**
     * Set to true by each getLocationMessage call, and cleared when a city is found or the view is
     * destroyed.
     */
    volatile boolean stillRun = true;
    /**
     * Written by the poll thread just before it sends message 1, and read when the Handler runs
     * setCity(city).
     */
    String city;

    /**
     * Starts a pool task that asks the shared location helper for a city every five seconds until
     * it has one or stillRun is cleared. The first check is immediate, so a city that appears on
     * the third check is shown after about ten seconds (null at 0 s, null at 5 s, found at 10 s).
     */
    protected void getLocationMessage() {

        // Set to true before the task starts so a new call polls again after an earlier poll was
        // stopped.
        stillRun = true;
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {

            @Override
            public void run() {
                // 每 5 秒轮询一次，直到拿到定位城市
                while (stillRun) {
                    // getCity is called twice, once to test and once to store, and the stored
                    // value is what is shown.
                    if (BaseApplication.locationUtil.getCity() != null) {
                        city = BaseApplication.locationUtil.getCity();
                        // The Handler takes the UI update to its own thread, because this loop
                        // runs on a pool thread.
                        mHandler.sendEmptyMessage(1);
                        // Ends the loop after one delivery, so the header is set at most once per
                        // poll.
                        stillRun = false;
                    } else {
                        try {
                            // A stop request made during this sleep takes effect only after the
                            // sleep ends and the loop condition is checked again.
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    private void setCity(String city) {
        // Called only from the Handler and from onActivityResult, so the TextView is updated only
        // from those two places.
        mLocation.setText(city);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts empty so a result with no data leaves the header unchanged.
        String city = "";
        if (data != null) {
            city = data.getStringExtra("city");
        }
        // Only results from the city picker (request code 2) that carry a non-empty city update
        // the header.
        if (requestCode == 2 && city != "" && city.length() > 0) {
            setCity(city);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag before the view is torn down makes the poll loop exit at its next
        // check.
        stillRun = false;
        super.onDestroyView();
    }

    /**
     * Stores the listener in a static field, so one value is shared by every instance of this
     * fragment.
     */
    public static void setLocationChangeListener(LocationChangeListener locationChangeListener) {
        HomeFragment.locationChangeListener = locationChangeListener;
    }
}
