/*
 * Builds and refreshes the personal-center screen: the header shows the user's avatar, nickname,
 * balance, level and favorites count, and below it are menu rows and a pager of family contacts.
 * onCreateView binds every view and makes the fragment the click listener for all of them. Each
 * onResume then branches on login state. When logged in, it fetches the user detail on a pool
 * thread and posts initView back to the UI thread, and it separately requests the contact list to
 * fill the pager. onClick maps each row to an activity, sending most rows to LoginActivity when
 * logged out, and onSaveInstanceState depends on the host being MainActivity.
 */
package medical.gzmedical.com.companyproject.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.viewpagerindicator.CirclePageIndicator;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.HomeContactVPAdapter;
import medical.gzmedical.com.companyproject.bean.HomeContactListbean;
import medical.gzmedical.com.companyproject.bean.apiBean.UserInfoBean;
import medical.gzmedical.com.companyproject.cache.UserCacheManager;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyAppointmentActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.CartActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyCollectionActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyCommentActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyCommunityActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyDoctorActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyFamilyContactActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyHelpActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalCommentActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyOrderActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyPassActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MySeeRecordActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.BalanceActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.BluetoothActivity1;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.FamousDoctorOrderActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.MyMessageActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.NotificationListActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.MyPlanActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.SettingActivity;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.ShareUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class MyFragment extends Fragment implements View.OnClickListener {
    //菜单item
    private RelativeLayout mMy;
    //机构入驻
    private RelativeLayout mInstitutionSettlement;
    //设置
    private TextView mSetting;
    //我的
    private TextView mTVMy;
    //余额
    private RelativeLayout mOpenBalance;
    //我的等级
    private RelativeLayout mRLLevel;
    //我的预约
    private RelativeLayout mMyAppointment;
    //我的问诊
    private RelativeLayout mMyInquiry;
    //保健器械
    private RelativeLayout mMyDevice;
    //我的购物车
    private RelativeLayout mMyCart;
    //我的商品订单
    private RelativeLayout mGoodsOrder;
    //家庭联系人
    private RelativeLayout mHomeContact;
    //就诊记录
    private RelativeLayout mTreatHistory;
    //我的社区
    private RelativeLayout mMyCommunity;
    //我的医生
    private RelativeLayout mMyDoctor;
    //分享
    private RelativeLayout mShare;
    //我医院的评价
    private RelativeLayout mHospitalComment;
    //我的评论
    private RelativeLayout mMyComment;
    //实名认证
    private RelativeLayout mRealName;
    //帮助与反馈
    private RelativeLayout mHelp;


    /**
     * Written by the pool thread in onResume and read only by initView after it is posted to the
     * UI thread; if the fetch yields null, initView leaves the header unchanged.
     */
    private UserInfoBean mUser;
    /**
     * The pager shows one page per family contact; setHealthDocData gives it a new adapter each
     * time a contact list arrives.
     */
    private ViewPager mVp;
    private HomeContactVPAdapter contactAdapter;
    /**
     * The indicator is rebound to mVp in setHealthDocData, so its dots follow whatever adapter the
     * pager currently holds.
     */
    private CirclePageIndicator mIndicator;
    /**
     * The add-contact entry stays visible until a non-null contact list arrives, and then it is
     * hidden with GONE.
     */
    private View addContact;
    /**
     * The favorites count is only overwritten when the fetched value is non-empty, so an empty
     * value leaves the previous text in place.
     */
    private TextView mCollectCount;
    private TextView myCollectionView;

    /**
     * Every view reference used by onResume and initView is assigned here, and the lifecycle
     * always runs onCreateView before onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with the application context and no parent, so any layout params on
        // the layout's root are not applied against a container.
        View view = View.inflate(UIUtils.getContext(), R.layout.fragment_my, null);

        //设置顶部头像
        mHeadImg = (CircleImageView) view.findViewById(R.id.civ_headimg);
        //设置
        mSetting = (TextView) view.findViewById(R.id.tv_setting);
        //昵称
        mNickName = (TextView) view.findViewById(R.id.tv_nickName);
        //收藏
        mCollectCount = (TextView) view.findViewById(R.id.tv_collectCount);
        // This is the "my collection" entry; in onClick it checks login itself rather than going
        // through UIUtils.
        myCollectionView = (TextView) view.findViewById(R.id.myCollection);
        //余额
        mBalance = (TextView) view.findViewById(R.id.tv_balance);
        //我的等级
        mLevel = (TextView) view.findViewById(R.id.tv_level);
        //个人资料
        mTVMy = (TextView) view.findViewById(R.id.tv_my);
        //个人资料
        mMy = (RelativeLayout) view.findViewById(R.id.rl_my);
        //余额
        mOpenBalance = (RelativeLayout) view.findViewById(R.id.rl_openBalance);
        //我的等级
        mRLLevel = (RelativeLayout) view.findViewById(R.id.rl_level);
        //我的预约
        mMyAppointment = (RelativeLayout) view.findViewById(R.id.rl_myAppointment);
        //我的问诊
        mMyInquiry = (RelativeLayout) view.findViewById(R.id.rl_myInquiry);
        //我的购物车
        mMyCart = (RelativeLayout) view.findViewById(R.id.rl_myCart);
        //我的商品订单
        mGoodsOrder = (RelativeLayout) view.findViewById(R.id.rl_goodsOrder);
        //家庭联系人
        mHomeContact = (RelativeLayout) view.findViewById(R.id.rl_homeContact);
        //就诊记录
        mTreatHistory = (RelativeLayout) view.findViewById(R.id.rl_treatHistory);
        //我的社区
        mMyCommunity = (RelativeLayout) view.findViewById(R.id.rl_myCommunity);
        //我的医生
        mMyDoctor = (RelativeLayout) view.findViewById(R.id.rl_myDoctor);
        //我医院的评价
        mHospitalComment = (RelativeLayout) view.findViewById(R.id.rl_hospitalComment);
        //我的评论
        mMyComment = (RelativeLayout) view.findViewById(R.id.rl_myComment);
        //实名认证
        mRealName = (RelativeLayout) view.findViewById(R.id.rl_realName);
        //帮助与反馈
        mHelp = (RelativeLayout) view.findViewById(R.id.rl_help);

        // Contact pager, indicator and add-contact entry are bound here but stay empty until
        // onResume's contact request succeeds.
        mVp = (ViewPager) view.findViewById(R.id.vp_homeContact);
        mIndicator = (CirclePageIndicator) view.findViewById(R.id.home_indicator);
        addContact = view.findViewById(R.id.in_addContact);


        // The device row uses the id rl_myDrive, and onClick matches that same id.
        mMyDevice = (RelativeLayout) view.findViewById(R.id.rl_myDrive);
        mInstitutionSettlement = (RelativeLayout) view.findViewById(R.id.institutionSettlement);

        //分享
        mShare = (RelativeLayout) view.findViewById(R.id.share);
        //消息盒子
        view.findViewById(R.id.rl_notification).setOnClickListener(this);
        //我的计划
        view.findViewById(R.id.rl_myPlan).setOnClickListener(this);
        // The listeners must be set after all the lookups above, because iniListener dereferences
        // every field. The notification and plan rows got their listeners inline, so they are not
        // in that method.
        iniListener();
        return view;
    }

    /**
     * These header views are declared here but assigned in onCreateView. initView and onResume
     * write to them, and both depend on that assignment having already happened.
     */
    private CircleImageView mHeadImg;
    private TextView mNickName;
    private TextView mBalance;
    private TextView mLevel;

    private final String ALL = "all";

    /**
     * Copies the fetched user into the header and persists parts of it. The balance and nickname
     * go into Utils key-value storage, and the IM cache entry is saved under the stored "im_user"
     * id. When mUser is null nothing happens. The avatar is loaded only when the head_img string
     * is non-empty, otherwise the previous image stays.
     */
    private void initView() {
        if (mUser != null) {
            if (!TextUtils.isEmpty(mUser.getHead_img())) {
                Glide.with(UIUtils.getContext()).load(mUser.getHead_img()).into(mHeadImg);
            }
            // An empty or null nickname shows a fixed placeholder, but the raw value is still
            // stored under "nickname" a few lines below.
            mNickName.setText(TextUtils.isEmpty(mUser.getNickname()) ? "未设置呢称" : mUser.getNickname());
            mBalance.setText(mUser.getBalance());
            // The balance is stored under the key "balance" so that other screens can read it
            // without refetching.
            Utils.putValue("balance",mUser.getBalance());
            mLevel.setText(mUser.getMember_level());

            if (!TextUtils.isEmpty(mUser.getFavorites_count()))
                mCollectCount.setText(mUser.getFavorites_count());
            //设置用户缓存信息
            Utils.putValue("nickname", mUser.getNickname());
            // The nickname is read back from the key it was just written to, so the cache receives
            // this fetch's nickname together with this fetch's avatar URL.
            UserCacheManager.save(Utils.getValue("im_user"),Utils.getValue("nickname"),mUser.getHead_img());
            // String.valueOf keeps the log call from failing when the avatar URL is null, and logs
            // the text "null" instead.
            Log.e("mUserPath",String.valueOf(mUser.getHead_img()));
        }
    }


    /**
     * This runs on every return to the fragment, so profile and contacts are refetched each time
     * rather than once.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When logged out, only the avatar and name are reset; balance, level, count and the
        // contact pager keep whatever they last showed.
        if (!Utils.isLogin()) {
            mHeadImg.setImageResource(R.mipmap.default_headpic);
            mNickName.setText("登陆/注册");
        }else {

            // The user detail is fetched only when a network is available, but the contact list
            // request below is made either way.
            if (Utils.isNetworkAvailable()) {
                //加载个人中心数据
                ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        //用户详情
                        mUser = ApiUtils.getUserDetail(Utils.getValue("user_id"));
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initView();
                            }
                        });
                    }
                });
            }
            //家庭联系人
            NetUtils.getHomeContactList(new SuccessListener() {
                @Override
                public void onSuccess(String response, Object obj) {
                    HomeContactListbean listbean = (HomeContactListbean) obj;
                    // A non-null list, even an empty one, replaces the pager adapter and hides the
                    // add-contact entry. On failure nothing changes, and the previous pager stays.
                    if (listbean != null && listbean.getContacts_list() != null) {
                        setHealthDocData(listbean);
                        addContact.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(String errorMessage) {

                }
            });
        }
    }

    /**
     * Registers this fragment for every bound row, so each click is routed through onClick's
     * switch on the view id.
     */
    private void iniListener() {
        mHeadImg.setOnClickListener(this);
        mSetting.setOnClickListener(this);
        mTVMy.setOnClickListener(this);
        mMy.setOnClickListener(this);
        mOpenBalance.setOnClickListener(this);
        myCollectionView.setOnClickListener(this);
        mRLLevel.setOnClickListener(this);
        mMyInquiry.setOnClickListener(this);
        mMyCart.setOnClickListener(this);
        mGoodsOrder.setOnClickListener(this);
        mMyAppointment.setOnClickListener(this);
        mHomeContact.setOnClickListener(this);
        mTreatHistory.setOnClickListener(this);
        mMyCommunity.setOnClickListener(this);
        mMyDoctor.setOnClickListener(this);
        mHospitalComment.setOnClickListener(this);
        mMyComment.setOnClickListener(this);
        mRealName.setOnClickListener(this);
        mHelp.setOnClickListener(this);
        addContact.setOnClickListener(this);
        mMyDevice.setOnClickListener(this);
        mInstitutionSettlement.setOnClickListener(this);
        mShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The avatar, the "my" label and the "my" row share one case and open the same screen.
        // Rows use either UIUtils.checkLogingAndOpenActivity or an explicit isLogin check that
        // falls back to LoginActivity. The inquiry, institution, share and add-contact cases have
        // no login check.
        switch (v.getId()) {
            case R.id.civ_headimg://头像
            case R.id.tv_my:
            case R.id.rl_my:
                UIUtils.checkLogingAndOpenActivity(getActivity(), MyMessageActivity.class);
                break;
            case R.id.myCollection://我的收藏
                if (Utils.isLogin())
                    startActivity(new Intent(UIUtils.getContext(), MyCollectionActivity.class));
                else
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;
            // The notification and plan rows registered their listeners in onCreateView, yet are
            // handled in this same switch.
            case R.id.rl_notification://消息盒子
                UIUtils.checkLogingAndOpenActivity(getActivity(), NotificationListActivity.class);
                break;
            case R.id.tv_setting://设置
                UIUtils.checkLogingAndOpenActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.rl_openBalance://余额
                UIUtils.checkLogingAndOpenActivity(getActivity(), BalanceActivity.class);
                break;
            // The level page opens in WebsiteActivity with an empty "title" extra and a fixed
            // "url" extra.
            case R.id.rl_level://我的等级
                if (Utils.isLogin())
                    startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class)
                            .putExtra("title", "")
                            .putExtra("url", "http://app.wap.healthapp.example/jtym/user_level?nohead=1"));
                else
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;
            case R.id.rl_myAppointment://我的预约
                if (Utils.isLogin())
                    startActivity(new Intent(UIUtils.getContext(), MyAppointmentActivity.class));
                else
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;
            case R.id.rl_myInquiry://我的问诊
                // The inquiry row passes type "0" to the order screen and opens it without
                // checking login.
                startActivity(new Intent(UIUtils.getContext(), FamousDoctorOrderActivity.class)
                        .putExtra("type", "0"));
                break;
            case R.id.rl_myDrive://保健器械
                if (Utils.isLogin()) {
                    startActivity(new Intent(UIUtils.getContext(), BluetoothActivity1.class));
                } else {
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                }
                break;
            case R.id.rl_myCart://我的购物车
                if (Utils.isLogin())
                    startActivity(new Intent(getActivity(), CartActivity.class));
                else
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;
            case R.id.rl_goodsOrder://我的商品订单
                if (Utils.isLogin())
                    startActivity(new Intent(UIUtils.getContext(), MyOrderActivity.class));
                else
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;

            // This row starts MyFamilyContactActivity with "title" and "url" extras, the same
            // extra keys WebsiteActivity receives.
            case R.id.rl_homeContact://家庭联系人
                if (Utils.isLogin())
                    startActivity(new Intent(UIUtils.getContext(), MyFamilyContactActivity.class)
                            .putExtra("title", "")
                            .putExtra("url", "http://app.wap.healthapp.example/family/index?nohead=1&source=android"));
                else
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;
            case R.id.rl_treatHistory://就诊记录
                if (Utils.isLogin())
                    startActivity(new Intent(UIUtils.getContext(), MySeeRecordActivity.class));
                else
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;
            case R.id.rl_myCommunity://我的社区
                if (Utils.isLogin())
                    startActivity(new Intent(UIUtils.getContext(), MyCommunityActivity.class));
                else
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;
            case R.id.rl_myDoctor://我的医生
                if (Utils.isLogin())
                    startActivity(new Intent(UIUtils.getContext(), MyDoctorActivity.class));
                else
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;
            // Institution settlement opens its page without checking login.
            case R.id.institutionSettlement://机构入驻
                startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class)
                        .putExtra("title", "")
                        .putExtra("url", "http://wap.healthapp.example/join/index"));
                break;

            case R.id.rl_hospitalComment://我医院的评价
                if (Utils.isLogin())
                    startActivity(new Intent(UIUtils.getContext(), HospitalCommentActivity.class));
                else
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;
            case R.id.rl_myComment://我的评论
                if (Utils.isLogin())
                    startActivity(new Intent(UIUtils.getContext(), MyCommentActivity.class));
                else
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;
            case R.id.rl_realName://实名认证

                if (Utils.isLogin())
                    startActivity(new Intent(UIUtils.getContext(), MyPassActivity.class));
                else
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;
            case R.id.rl_help://帮助与反馈
                if (Utils.isLogin())
                    startActivity(new Intent(UIUtils.getContext(), MyHelpActivity.class));
                else
                    startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;
            case R.id.rl_myPlan://我的计划
                UIUtils.checkLogingAndOpenActivity(getActivity(), MyPlanActivity.class);
                break;
            // Sharing opens a dialog from ShareUtils with the host activity instead of starting an
            // activity.
            case R.id.share://分享应用
                ShareUtils.showDialog(getActivity());
                break;
            // The add-contact entry always opens LoginActivity, and it is only visible until a
            // contact list has been received.
            case R.id.in_addContact://添加/登录家庭联系人
                startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
                break;
        }
    }

    //我的订单
    private void toMyOrder(String title, String orderType) {
        // The order type is appended as the "status" query value of a fixed list URL. For example,
        // orderType "2" produces "...&status=2&nohead=1&source=android". A logged-out user is sent
        // to LoginActivity.
        if (Utils.isLogin())
            startActivity(new Intent(UIUtils.getContext(), MyOrderActivity.class)
                    .putExtra("title", title)
                    .putExtra("url", "http://healthapp.example/wap/order/myorderlist?shop_id=0&status=" + orderType + "&nohead=1&source=android"));
        else
            startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
    }

    //网站连接
    private void toWebSite(String title, String url) {
        // The given relative path is appended to a fixed site root; for example,
        // "jtym/user_level?nohead=1" yields the same address as the level row.
        if (Utils.isLogin()) {
            startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class)
                    .putExtra("title", title)
                    .putExtra("url", "http://app.wap.healthapp.example/" + url));
        } else
            startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
    }

    /**
     * Opens the community screen with a fixed forum URL in the "url" extra, or LoginActivity when
     * logged out.
     */
    private void toBBS() {
        if (Utils.isLogin())
            startActivity(new Intent(UIUtils.getContext(), MyCommunityActivity.class)
                    .putExtra("title", "")
                    .putExtra("url", "http://bbs.forum.example/?nohead=1&source=android&"));
        else
            startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
    }

    /**
     * Each call builds a new adapter on the child fragment manager, so the contact pages belong to
     * this fragment's lifecycle. The indicator is then bound to that pager again, with snapping
     * on.
     */
    private void setHealthDocData(HomeContactListbean hcl) {
        contactAdapter = new HomeContactVPAdapter(getChildFragmentManager());
        //设置数据
        contactAdapter.setData(hcl.getContacts_list());
        //设置适配器
        mVp.setAdapter(contactAdapter);
        //设置圆形指示器
        mIndicator.setViewPager(mVp);
        // Snap moves the indicator dot only when a page settles, not while a page is being
        // dragged.
        mIndicator.setSnap(true);
        //重置圆形指示器的滚动状态
        mIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
    }


    /**
     * The host activity is cast to MainActivity, so hosting this fragment in another activity
     * throws ClassCastException here. When isConflict is set it is saved as true, otherwise the
     * host's getCurrentAccountRemoved is called.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (((MainActivity) getActivity()).isConflict) {
            outState.putBoolean("isConflict", true);
        } else {
            ((MainActivity) getActivity()).getCurrentAccountRemoved();
        }
    }


}
