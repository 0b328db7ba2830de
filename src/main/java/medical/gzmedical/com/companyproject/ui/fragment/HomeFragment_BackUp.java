/*
 * Builds the home screen: it inflates the layout, wires every tile to one click handler that opens
 * the matching activity, fills a carousel from slide JSON cached in Utils storage, loads a single
 * ad image, and keeps a city label current. The city comes, in turn, from the stored "city" value
 * or a fixed default, then from a pool thread that polls the location utility, then from the city
 * picker result or the stored value again on resume. The polling thread and the main thread share
 * stillRun, pollToken and city, and the thread hands the city back through mHandler. Each label
 * change also notifies one static LocationChangeListener.
 */
package medical.gzmedical.com.companyproject.ui.fragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.BaseApplication;
import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.AdPicBean;
import medical.gzmedical.com.companyproject.bean.SlideBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.listener.LocationChangeListener;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.WebErrorActivity;
import medical.gzmedical.com.companyproject.ui.activity.eStoreActivity.H5ShopActivity;
import medical.gzmedical.com.companyproject.ui.activity.healthNews.HealthNewsActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ArticleActivity;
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
import medical.gzmedical.com.companyproject.utils.BannerUtils;
import medical.gzmedical.com.companyproject.utils.JsonSyncUtils;
import medical.gzmedical.com.companyproject.utils.QRCodeUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * Serves as the one click listener for all tiles and as the carousel listener, so onClick
 * dispatches on view id and OnBannerClick receives the slide position.
 */
public class HomeFragment_BackUp extends Fragment implements View.OnClickListener, OnBannerListener {
    /**
     * Receives the image of the first ad entry through Glide in getAd, and only once the request
     * succeeds.
     */
    private ImageView mAdPic;
    private RelativeLayout mCheckOne;//检验科
    private RelativeLayout mWinnowDepartment;// 就诊科室
    private RelativeLayout mBuyFast;//快捷买药
    private RelativeLayout mDoctorChatCommunity;//名医面对面
    private RelativeLayout mAsk;//问医生
    private RelativeLayout mSeekDoctor;//寻找私人医生
    private RelativeLayout mDoctorArrive;//找医生上门
    private RelativeLayout mMjqy;//名坚祺颐
    private RelativeLayout mAmbulance;//救护车
    private RelativeLayout mPrivateDoctor;//私人医生
    private RelativeLayout mConsultation;//预约门诊
    private RelativeLayout mChangePlace;//就诊地址
    private RelativeLayout mOperation;//预约手术
    private RelativeLayout mHealthSchool;//健康课堂
    /**
     * Hidden as soon as the view is created, yet still configured by initBanner and given this
     * fragment as its click listener.
     */
    private Banner banner;
    private RelativeLayout mFamilyDoctorMore;
    private RelativeLayout mYEBJ;
    private RelativeLayout mXSEHL;
    private RelativeLayout mETXLJK;
    private RelativeLayout mNXGA;
    private RelativeLayout mYCQHH;
    private RelativeLayout mLNBHL;
    private RelativeLayout mStoreMore;// 健康商城
    private RelativeLayout mStroreMedicine;
    private RelativeLayout mStoreRemedy;
    private RelativeLayout mStoreWC;
    private RelativeLayout mStroreMan;
    private RelativeLayout MStroreWoman;
    private RelativeLayout mStroreMachine;
    private RelativeLayout mSearch;// 搜索框
    private EditText mETSearch;// 搜索
    private TextView mLocation;//地址
    private RelativeLayout mBookingRegister;//预约挂号
    private RelativeLayout mRankingList;
    private RelativeLayout mShop; // 电商
    private RelativeLayout mCommunity;//社区
    private RelativeLayout mSmartLead;//智能导诊
    /**
     * The city-row container; clicking it opens the city picker with request code 2, which
     * onActivityResult matches.
     */
    private LinearLayout mLLLocation;
    private RelativeLayout mSpecialty;//特产
    private RelativeLayout mNutrition;//营养品
    private RelativeLayout mMedicienFood;//保健品
    private RelativeLayout mHairdressing;//医疗器械
    private RelativeLayout mToArticle;//营养资讯
    private ImageView mIVLocation;
    private LinearLayout mScan;//二维码扫描


    /**
     * Passed with permissionRequestCode, both 1, to QRCodeUtils.startScan from the ll_scan click.
     */
    private int REQUEST_CODE = 1;
    private int RESULT_CODE_QR_SCAN = 161;
    private int permissionRequestCode = 1;
    /**
     * Set by each getLocationMessage call and cleared by the polling thread once a city is found.
     */
    boolean stillRun = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view; the fragment host attaches the returned view itself.
        View view = View.inflate(UIUtils.getContext(), R.layout.fragment_home, null);
        banner = view.findViewById(R.id.banner);
        banner.setVisibility(View.GONE);
        mCheckOne = view.findViewById(R.id.rl_checkone);
        mWinnowDepartment = view.findViewById(R.id.rl_winnowDepartment);
        mBuyFast = view.findViewById(R.id.rl_buyfast);
        mDoctorChatCommunity = view.findViewById(R.id.rl_doctorchat_community);
        mAsk = view.findViewById(R.id.rl_ask);
        mSeekDoctor = view.findViewById(R.id.rl_seekdoctor);
        mDoctorArrive = view.findViewById(R.id.rl_doctorArrive);
        mMjqy = view.findViewById(R.id.rl_mjqy);
        mAmbulance = view.findViewById(R.id.rl_ambulance);
        mPrivateDoctor = view.findViewById(R.id.rl_privateDoctor);
        mConsultation = view.findViewById(R.id.rl_consultation);
        mChangePlace = view.findViewById(R.id.rl_yyzz);
        mOperation = view.findViewById(R.id.rl_operation);
        mAdPic = view.findViewById(R.id.iv_add_pic);
        mFamilyDoctorMore = view.findViewById(R.id.rl_familyDoctor);
        mYEBJ = view.findViewById(R.id.rl_yebj);
        mXSEHL = view.findViewById(R.id.rl_xsehl);
        mETXLJK = view.findViewById(R.id.rl_etxljk);
        mNXGA = view.findViewById(R.id.rl_nxga);
        mYCQHH = view.findViewById(R.id.rl_ycqhh);
        mLNBHL = view.findViewById(R.id.rl_lnbhl);
        mStoreMore = view.findViewById(R.id.rl_storeMore);
        mStroreMedicine = view.findViewById(R.id.rl_storeMedicine);
        mStoreRemedy = view.findViewById(R.id.rl_storeRemedy);
        mStoreWC = view.findViewById(R.id.rl_storeWomenChildren);
        mStroreMan = view.findViewById(R.id.rl_storeMan);
        MStroreWoman = view.findViewById(R.id.rl_storeWoMan);
        mStroreMachine = view.findViewById(R.id.rl_storeMachine);
        mSearch = view.findViewById(R.id.rl_search);
        mETSearch = view.findViewById(R.id.et_search);
        mLocation = view.findViewById(R.id.tv_location);
        mBookingRegister = view.findViewById(R.id.rl_bookingRegister);
        mRankingList = view.findViewById(R.id.rl_rankingList);
        mShop = view.findViewById(R.id.rl_shop);
        mCommunity = view.findViewById(R.id.rl_community);
        mSmartLead = view.findViewById(R.id.rl_smartLead);
        mLLLocation = view.findViewById(R.id.ll_location);
        mSpecialty = view.findViewById(R.id.rl_specialty);
        mNutrition = view.findViewById(R.id.rl_nutrition);
        mMedicienFood = view.findViewById(R.id.rl_medicinFood);
        mHairdressing = view.findViewById(R.id.rl_hairdressing);
        mToArticle = view.findViewById(R.id.rl_toArticle);
        mIVLocation=view.findViewById(R.id.iv_location);
        mHealthSchool = view.findViewById(R.id.rl_healthSchool);
        mScan=view.findViewById(R.id.ll_scan);


        // These calls must follow the findViewById lookups, because setCity writes to mLocation
        // and initBanner configures banner. initBanner runs at once from whatever slide JSON an
        // earlier session cached, and getSlidePic rebuilds it when fresh data arrives.
        initDatas();
        initListener();
        initBanner();
        getAd();
        return view;
    }

    /**
     * Every registered view shares this fragment as its listener; onClick ignores any id that has
     * no case.
     */
    private void initListener() {
        mCheckOne.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mETSearch.setOnClickListener(this);
        mLocation.setOnClickListener(this);
        mIVLocation.setOnClickListener(this);
        mWinnowDepartment.setOnClickListener(this);
        mBuyFast.setOnClickListener(this);
        mDoctorChatCommunity.setOnClickListener(this);
        mDoctorArrive.setOnClickListener(this);
        mMjqy.setOnClickListener(this);
        mAmbulance.setOnClickListener(this);
        mPrivateDoctor.setOnClickListener(this);
        mConsultation.setOnClickListener(this);
        mChangePlace.setOnClickListener(this);
        mOperation.setOnClickListener(this);
        mFamilyDoctorMore.setOnClickListener(this);
        mYEBJ.setOnClickListener(this);
        mXSEHL.setOnClickListener(this);
        mETXLJK.setOnClickListener(this);
        mNXGA.setOnClickListener(this);
        mYCQHH.setOnClickListener(this);
        mLNBHL.setOnClickListener(this);
        mStoreMore.setOnClickListener(this);
        mStroreMedicine.setOnClickListener(this);
        mStoreRemedy.setOnClickListener(this);
        mStoreWC.setOnClickListener(this);
        mStroreMan.setOnClickListener(this);
        MStroreWoman.setOnClickListener(this);
        mStroreMachine.setOnClickListener(this);
        mAsk.setOnClickListener(this);
        mSeekDoctor.setOnClickListener(this);
        mBookingRegister.setOnClickListener(this);
        mRankingList.setOnClickListener(this);
        mShop.setOnClickListener(this);
        mCommunity.setOnClickListener(this);
        mSmartLead.setOnClickListener(this);
        mLLLocation.setOnClickListener(this);
        mSpecialty.setOnClickListener(this);
        mNutrition.setOnClickListener(this);
        mMedicienFood.setOnClickListener(this);
        mHairdressing.setOnClickListener(this);
        mToArticle.setOnClickListener(this);
        mHealthSchool.setOnClickListener(this);
        mScan.setOnClickListener(this);
    }

    /**
     * Static, so one listener is shared by all instances of this fragment, and each call to
     * setLocationChangeListener replaces the one before.
     */
    private static LocationChangeListener locationChangeListener;

    /**
     * Asks for slide category "3", then shows a first city label before location polling starts. A
     * stored city that is null or empty falls back to the fixed default.
     */
    private void initDatas() {
        getSlidePic("3");
        if (Utils.getValue("city") != null && Utils.getValue("city").length() > 0) {
            setCity(Utils.getValue("city"));
        } else {
            setCity("广州市");
        }

        // 获取定位信息
        if (mHandler == null) {
            // The no-argument Handler binds to the Looper of the creating thread, which is the
            // main thread here, so setCity touches the view on the UI thread. The null check means
            // one handler serves every view this instance recreates.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        if (msg.what == 1) {
                            // Reads the city field, which the polling thread sets before it sends
                            // message 1.
                            setCity(city);
                        }
                    }
                }
            };
        }
        // Started on every view creation.
        getLocationMessage();
    }

    /**
     * Notifies the listener before the label changes. That happens on every call from initDatas,
     * the handler, onActivityResult and onResume, even when the city is unchanged.
     */
    private void setCity(String city) {
        if (locationChangeListener != null) {
            locationChangeListener.OnLocationChange();
        }
        // mLocation must already be bound; onResume checks for this before it calls setCity.
        mLocation.setText(city);
    }

    /**
     * Uses only the first entry of slide_list. Each level is null-checked, so a missing list, an
     * empty list or a null first entry leaves the image untouched. A failure does nothing.
     */
    private void getAd() {
        NetUtils.getAdPic(new SuccessListener() {
            @Override
            public void onSuccess(String response, Object result) {
                AdPicBean picBean = (AdPicBean) result;
                if (picBean != null) {
                    if (picBean.getSlide_list() != null) {
                        if (picBean.getSlide_list().size() > 0) {
                            if (picBean.getSlide_list().get(0) != null) {
                                AdPicBean.Ad adBean = picBean.getSlide_list().get(0);
                                // getActivity() can be null if the response arrives after the
                                // fragment detached, and Glide needs a live activity, so the load
                                // is skipped then.
                                if (!TextUtils.isEmpty(adBean.getImg_url()) && getActivity() != null) {
                                    Glide.with(getActivity()).load(adBean.getImg_url()).into(mAdPic);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Nearly every case starts an activity with UIUtils.getContext() as the Intent context.
        // Tiles for unrelated topics may open the same screen, for example the five tiles that
        // open SearchAllDoctorActivity.
        switch (view.getId()) {
            case R.id.rl_ask://问医生
                startActivity(new Intent(UIUtils.getContext(), AskActivity.class));
                break;
            case R.id.rl_mjqy://名坚祺颐
                startActivity(new Intent(UIUtils.getContext(), MJQYActivity.class));
                break;
            case R.id.rl_seekdoctor:// 私人医生
                startActivity(new Intent(UIUtils.getContext(), SYZDActivity.class));
                break;
            case R.id.rl_winnowDepartment:// 就诊科室
                startActivity(new Intent(UIUtils.getContext(), JXKSActivity.class));
                break;
            case R.id.rl_doctorArrive:// 找医生上门
                startActivity(new Intent(UIUtils.getContext(), FindHospital_Doctor_Activity.class));
                break;
            case R.id.rl_ycqhh:// 月子护航
                startActivity(new Intent(UIUtils.getContext(), SearchAllDoctorActivity.class));
                break;
            case R.id.rl_lnbhl:// 老年陪护陪诊
                startActivity(new Intent(UIUtils.getContext(), SearchAllDoctorActivity.class));
                break;
            case R.id.rl_nutrition://营养品
                // The four web-catalog tiles open WebsiteActivity with an empty title; only the
                // category_id in the URL extra differs between them.
                startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class).putExtra("title","").putExtra("url","http://goods.example/wap/goods/goodslist?category_id=1"));
                break;
            case R.id.rl_medicinFood:// 保健品
                startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class).putExtra("title","").putExtra("url","http://goods.example/wap/goods/goodslist?category_id=123"));
                break;
            case R.id.rl_specialty:// 特产
                startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class).putExtra("title","").putExtra("url","http://goods.example/wap/goods/goodslist?category_id=96"));
                break;
            case R.id.rl_hairdressing:// 医疗器械
                startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class).putExtra("title","").putExtra("url","http://goods.example/wap/goods/goodslist?category_id=125"));
                break;
            case R.id.ll_location:
                // Request code 2 is the only value onActivityResult acts on.
                startActivityForResult(new Intent(UIUtils.getContext(), SelectCityActivity.class), 2);
                break;
            case R.id.et_search:
            case R.id.rl_search:
                // The et_search field and the rl_search container both fall through to the same
                // search screen, flagged as a hospital home search.
                startActivity(new Intent(UIUtils.getContext(), SearchActivity.class).putExtra("flag", "hospital_home"));
                break;
            case R.id.rl_etxljk://儿童学龄健康
                startActivity(new Intent(UIUtils.getContext(), SearchAllDoctorActivity.class));
                break;
            case R.id.rl_nxga://女性内心关爱
                startActivity(new Intent(UIUtils.getContext(), SearchAllDoctorActivity.class));
                break;
            case R.id.rl_yebj://月嫂保健
                startActivity(new Intent(UIUtils.getContext(), SearchAllDoctorActivity.class));
                break;
            case R.id.rl_xsehl://新生儿呵护
                startActivity(new Intent(UIUtils.getContext(), SearchAllDoctorActivity.class));
                break;
            case R.id.rl_storeMore://健康商城
                // The network check decides between the shop page in H5ShopActivity and
                // WebErrorActivity. Each case gives WebErrorActivity a "url" extra of its own,
                // which differs here from the rl_shop case below.
                if (Utils.isNetworkAvailable()) {
                    startActivity(new Intent(UIUtils.getContext(), H5ShopActivity.class).putExtra("url", "http://portal.example/wap"));
                } else {
                    startActivity(new Intent(UIUtils.getContext(), WebErrorActivity.class).putExtra("url", "http://rewards.example/points/index.html"));
                }
                break;
            case R.id.rl_shop://电商
                if (Utils.isNetworkAvailable()) {
                    startActivity(new Intent(UIUtils.getContext(), H5ShopActivity.class).putExtra("url", "http://portal.example/wap"));
                } else {
                    startActivity(new Intent(UIUtils.getContext(), WebErrorActivity.class).putExtra("url", "http://portal.example/wap"));
                }
                break;
            case R.id.rl_community://社区
                // Guests go to LoginActivity; the tile does not return to the community screen
                // after login.
                if(Utils.isLogin()){
                    startActivity(new Intent(UIUtils.getContext(), MyCommunityActivity.class));
                }else{
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                }
                break;
            case R.id.rl_smartLead://智能导诊
                // Shows a centered toast and opens nothing.
                UIUtils.centerToast("正在研发中...");
                break;
            case R.id.rl_rankingList:
                startActivity(new Intent(UIUtils.getContext(), HospitalRankingListActivity.class).putExtra("type", "综合"));
                break;
            case R.id.rl_bookingRegister://预约挂号
                // Delegates to a static method on MainActivity instead of starting an activity
                // from here.
                MainActivity.selectMessage();
                break;
            case R.id.rl_healthSchool:
                startActivity(new Intent(UIUtils.getContext(), HealthNewsActivity.class));
                break;
            case R.id.rl_toArticle:
                startActivity(new Intent(UIUtils.getContext(), ArticleActivity.class));
                break;
            case R.id.ll_scan://二维码
                // Passes getActivity(), so the scan and permission results go to the host
                // activity, identified by these two request codes.
                QRCodeUtils.startScan(getActivity(), permissionRequestCode, REQUEST_CODE);
                break;
        }
    }


    /**
     * 轮播点击
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        // The position indexes slides, which initBanner filled in the same order as the image list
        // given to the banner. Slide i therefore opens its own link in WebsiteActivity with an
        // empty title.
        startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class).putExtra("title", "").putExtra("url", slides.get(position).getLink()));
    }

    private void getSlidePic(String catId) {
        // Sends cat_id as a request parameter. On success the raw response string is cached under
        // "SlideJson" and the banner is rebuilt from that cache, not from the parsed object. A
        // failure leaves both the cache and the current banner as they were.
        CommontNetMethod.getReturnResult("http://api.portal.example/api/slide/slide_list", new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("cat_id", catId)}, SlideBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object parsed) {
                Utils.putValue("SlideJson", result);
                Log.d("url", result);
                initBanner();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private ArrayList<String> list_path;
    private ArrayList<String> list_title;
    private List<SlideBean.Slide> slides;

    /**
     * Builds new path and title lists on each call, so a refresh replaces the old slides instead
     * of adding to them. A missing or unparsable cache gives a null bean, and the banner is then
     * set up with two empty lists.
     */
    private void initBanner() {
        list_path = new ArrayList<>();
        list_title = new ArrayList<>();
        // Parses whatever the last successful getSlidePic stored, so the first screen after
        // install shows no slides until the network reply arrives.
        SlideBean slideBean = (SlideBean) JsonSyncUtils.parseJson(SlideBean.class, Utils.getValue("SlideJson"));
        if (slideBean != null) {
            slides = slideBean.getSlide_list();
            for (int i = 0; i < slides.size(); i++) {
                list_path.add(slides.get(i).getImg_url());
                list_title.add(slides.get(i).getSlide_name());
            }
        }
        // The image URLs and titles are passed as parallel lists, one entry per slide, in slide
        // order.
        BannerUtils.initBanner(banner, 1, list_path, list_title);
        // Set again on each rebuild so clicks keep reaching OnBannerClick.
        banner.setOnBannerListener(this);
    }

    /**
     * Created once in initDatas and used by the polling thread to pass control back to the main
     * thread.
     */
    private Handler mHandler;
    /**
     * Written on the main thread and read in the loop on a pool thread; volatile lets the loop see
     * a replacement or a null promptly.
     */
    private volatile Object pollToken;

    // 获取定位信息
    protected void getLocationMessage() {
        // Polls on a pool thread every 5 seconds until the location utility reports a non-null
        // city. The loop ends when stillRun is cleared, when onDestroyView or a later call
        // replaces pollToken, or on an interrupt, which is logged.
        final Object token = new Object();
        // A fresh token for each call makes an older loop, perhaps still asleep, fail its identity
        // check and exit, so at most one loop keeps polling.
        pollToken = token;
        // Resets the flag that a previous successful poll cleared, so a recreated view polls
        // again.
        stillRun = true;
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // Both conditions are checked only between iterations, so a stop request takes
                // effect after the current sleep of up to five seconds.
                while (stillRun && token == pollToken) {
                    if (BaseApplication.locationUtil.getCity() != null) {
                        // Stored in the field before the message is sent, because the handler
                        // reads city and not the message.
                        city = BaseApplication.locationUtil.getCity();
                        mHandler.sendEmptyMessage(1);
                        // One non-null city ends polling; later location changes are not picked up
                        // until getLocationMessage runs again.
                        stillRun = false;
                    } else {
                        try {
                            // A five-second interval between checks of the location utility.
                            Thread.sleep(5 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            }
        });

    }


    /**
     * Shared between the polling thread, which writes it, and the handler on the main thread,
     * which passes it to setCity.
     */
    String city;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Defaults to empty, so a result with no intent leaves the label unchanged. Only request
        // code 2, from the city row, is handled, and resultCode is not checked.
        String content = "";
        if (data != null) {
            content = data.getStringExtra("city");
        }
        //选择地址
        if (requestCode == 2 && content != "" && content.length() > 0) {
            // The picked city goes only to the label and the listener; it is not written to the
            // stored "city" value here.
            setCity(content);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the token stops the polling loop at its next check, so it does not keep running
        // for a view that no longer exists.
        pollToken = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the stored city on each resume, after onCreateView. A stored value therefore
        // replaces the default, and the listener fires on every resume while a city is stored.
        if (Utils.getValue("city") != null && Utils.getValue("city").length() > 0) {
            // On the first resume, the null check keeps setCity from writing to a label that has
            // not been bound yet.
            if (mLocation != null) {
                setCity(Utils.getValue("city"));
            }
        }
    }

    /**
     * Static, so it can be called before any instance exists; the listener then serves every
     * instance's setCity.
     */
    public static void setLocationChangeListener(LocationChangeListener l) {
        locationChangeListener = l;
    }


}
