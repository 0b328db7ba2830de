/*
 * Shows one user's profile and switches it between a friend layout (settings, tags, more, message,
 * video) and a non-friend layout that only offers adding the user as a contact. initSuccessView
 * reads the user from the intent. initData then starts two independent server calls:
 * checkIsMyFriend sets isMyFriend, and getMyFriendDatas stores friendInfo and fills the screen
 * through setFriendInfo. Either reply may arrive first, so setFriendInfo always shows the friend
 * controls and then calls notFriend when isMyFriend is "0", while checkIsMyFriend calls notFriend
 * on its own. The messaging, video, settings and tag actions read friendInfo, so they only toast
 * until a detail reply has been stored.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.ui.EaseVideoCallActivity;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.FriendDetailBean;
import medical.gzmedical.com.companyproject.bean.FriendInfoBean;
import medical.gzmedical.com.companyproject.bean.IsFriendBean;
import medical.gzmedical.com.companyproject.bean.NotFriendUser;
import medical.gzmedical.com.companyproject.bean.NotFriendUserDataDetail;
import medical.gzmedical.com.companyproject.bean.User;
import medical.gzmedical.com.companyproject.listener.FriendListener;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ChatActivity;
import medical.gzmedical.com.companyproject.utils.EMUtils;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class FriendDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.iv_right)
    ImageView mRight;
    @BindView(R.id.iv_FriendPic)
    ImageView mFriendPic;
    @BindView(R.id.tv_friendName)
    TextView mFriendName;
    @BindView(R.id.tv_bbCount)
    TextView mBBCount;
    @BindView(R.id.tv_friendNickName)
    TextView mFriendNickName;
    @BindView(R.id.tv_setTagAndMarks)
    TextView mSetTagAndMarks;
    @BindView(R.id.tv_addr)
    TextView mAddress;
    @BindView(R.id.btn_sendMessage)
    Button mSendMessage;
    @BindView(R.id.btn_addToContact)
    Button mAddToContact;
    @BindView(R.id.btn_videoContact)
    Button mVideoContact;
    @BindView(R.id.tv_more)
    TextView mMore;
    @BindView(R.id.ll_bbCount)
    LinearLayout mLLBBCount;
    @BindView(R.id.ll_nickName)
    LinearLayout mLLNickName;
    @BindView(R.id.ll_phone)
    LinearLayout mLLPhone;
    @BindView(R.id.tv_phone)
    TextView mPhone;
    @BindView(R.id.ll_describe)
    LinearLayout mLLDescribe;
    @BindView(R.id.tv_describe)
    TextView mDescribe;
    @BindView(R.id.exist)
    ImageView mBack;
    /**
     * User passed in the "user_detail" extra; it may be null, and when its friend flag is "0" the
     * non-friend layout is filled right away from its fields.
     */
    private User mUser;
    /**
     * IM id of the profile owner, used for the friend check, both detail requests, the non-friend
     * lookup and as the fallback when adding a contact.
     */
    private String username;
    /**
     * Server detail of the profile owner; it stays null until a detail reply with data and detail
     * arrives, and the message, video, settings and tag actions check it first.
     */
    private FriendInfoBean friendInfo;
    //记录是否为好友
    private String is_friend = "";
    /**
     * Result of the friend check: empty until a reply arrives, "0" for not a friend, "1"
     * otherwise; FriendListener.onAdd also sets "1".
     */
    private String isMyFriend ="";
    private ProgressDialog progressDialog;
    private boolean nowBecomeFriend = false;
    private String typeString;

    /**
     * Inflates and binds the layout, then reads the extras. A non-empty "userId" extra wins, and
     * only when it is absent or empty does the passed user's IM number become username, e.g. no
     * "userId" and a user with IM number "u42" give username "u42".
     */
    @Override
    protected View initSuccessView() {

        View view = View.inflate(FriendDetailActivity.this, R.layout.activity_friend_detail, null);
        ButterKnife.bind(this, view);
        typeString = getIntent().getStringExtra("type");
        is_friend = getIntent().getStringExtra("is_friend");
        mUser = getIntent().getParcelableExtra("user_detail");
        username = getIntent().getStringExtra("userId");
        LogUtils.e("用户用户："+mUser);

        if(mUser != null && TextUtils.isEmpty(username)){
            username = mUser.getIm_number();
        }
        return view;

    }

    /**
     * Starts the friend check first and the detail fetch last; when the passed user already says
     * "0", the non-friend layout is applied here without waiting for either reply.
     */
    @Override
    public void initData() {
        checkIsMyFriend();
        mRight.setVisibility(View.VISIBLE);
        mRight.setImageResource(R.mipmap.setting);
        if (mUser != null && mUser.getIs_friend().equals("0")) {
            notFriend();
        }
        getMyFriendDatas();
    }

    /**
     * Maps the friend-check reply onto isMyFriend: a null result or the exact not-friend message
     * gives "0" and switches to the non-friend layout. Any other result, including one with an
     * empty message, gives "1" and leaves the layout alone.
     */
    private void checkIsMyFriend() {
        NetUtils.isFriend(username, new SuccessListener() {

            @Override
            public void onSuccess(String json,Object object) {
                LogUtils.e("是否是好友："+json);
                IsFriendBean isFriendBean = (IsFriendBean)object;
                if(isFriendBean != null){
                    if(!TextUtils.isEmpty(isFriendBean.getMsg()) && isFriendBean.getMsg().equals("不是好友关系")){
                        isMyFriend = "0";
                        notFriend();
                    }else{
                        isMyFriend = "1";
                    }
                }else{
                    isMyFriend = "0";
                    notFriend();
                }

            }

            // A failed check leaves isMyFriend unchanged, so on first load it stays empty and no
            // "0" branch in setFriendInfo or onResume fires.
            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Hides every friend-only control and shows the add button. The passed user's fields are shown
     * first when its flag is "0", then replaced by the server's copy if loadNotFriendUser returns a
     * detail.
     */
    private void notFriend(){
        mRight.setVisibility(View.GONE);
        mSetTagAndMarks.setVisibility(View.GONE);
        mMore.setVisibility(View.GONE);
        mSendMessage.setVisibility(View.GONE);
        mVideoContact.setVisibility(View.GONE);
        mLLBBCount.setVisibility(View.GONE);
        mLLNickName.setVisibility(View.GONE);
        mAddToContact.setVisibility(View.VISIBLE);
        if (mUser != null && mUser.getIs_friend().equals("0")) {
            setSearchFriendData();
        }
        // Runs on every call, so each switch to the non-friend layout issues a fresh user lookup
        // whose reply overwrites the fields filled from mUser.
        loadNotFriendUser();
    }

    /**
     * 如果不是好友，获取用户数据
     */
    private void loadNotFriendUser(){

        NetUtils.getUser(username, new SuccessListener() {
            @Override
            public void onSuccess(String json,Object object) {
                LogUtils.e("获取用户:" + json);
                NotFriendUser notFriendUser = (NotFriendUser)object;

                // Only a reply with data and detail is applied; otherwise the fields shown earlier
                // stay as they were.
                if(notFriendUser != null && notFriendUser.getData() != null && notFriendUser.getData().getDetail() != null){
                    //处理数据
                    setNotUserMsg(notFriendUser.getData().getDetail());
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });

    }

    /**
     * 使用搜索好友的返回值接口
     */
    private void setSearchFriendData() {

        // Name and nickname are only overwritten when non-empty, but phone and address are always
        // written. The address shows "province city" only when both are present, e.g. province "P"
        // and city "C" give "P C", while an empty city clears the field.
        if (!TextUtils.isEmpty(mUser.getUser_name())) {
            mFriendName.setText("" + mUser.getUser_name());
        }
        if (!TextUtils.isEmpty(mUser.getNick_name())) {
            mFriendNickName.setText(mUser.getNick_name());
        }
        mBBCount.setText(mUser.getPhone());

        if (!TextUtils.isEmpty(mUser.getProvince()) && !TextUtils.isEmpty(mUser.getCity())) {
            mAddress.setText(mUser.getProvince() + " " + mUser.getCity());
        }else{
            mAddress.setText("");
        }

        // Glide loads the head image URL into the avatar view.
        Glide.with(this).load(mUser.getHead_img()).into(mFriendPic);

    }

    /**
     * 设置搜索到的用户的数据
     * @param notFriendUserDataDetail
     */
    private void setNotUserMsg(NotFriendUserDataDetail notFriendUserDataDetail) {
        // Same field rules as setSearchFriendData, but fed from the server lookup; that reply
        // comes later, so its values replace the ones taken from the passed user.
        if (!TextUtils.isEmpty(notFriendUserDataDetail.getUser_name())) {
            mFriendName.setText("" + notFriendUserDataDetail.getUser_name());
        }
        if (!TextUtils.isEmpty(notFriendUserDataDetail.getNick_name())) {
            mFriendNickName.setText(notFriendUserDataDetail.getNick_name());
        }
        mBBCount.setText(notFriendUserDataDetail.getPhone());

        if (!TextUtils.isEmpty(notFriendUserDataDetail.getProvince()) && !TextUtils.isEmpty(notFriendUserDataDetail.getCity())) {
            mAddress.setText(notFriendUserDataDetail.getProvince() + " " + notFriendUserDataDetail.getCity());
        }else{
            mAddress.setText("");
        }

        Glide.with(this).load(notFriendUserDataDetail.getHead_img()).into(mFriendPic);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mRight.setOnClickListener(this);
        mSetTagAndMarks.setOnClickListener(this);
        mMore.setOnClickListener(this);
        mSendMessage.setOnClickListener(this);
        mAddToContact.setOnClickListener(this);
        mVideoContact.setOnClickListener(this);

        // Registers a listener through EMUtils. When a contact is added it marks the user as a
        // friend and refetches the detail, and because isMyFriend is then "1", setFriendInfo
        // leaves the friend layout showing.
        EMUtils.setFriendListener(new FriendListener() {
            @Override
            public void onAdd() {
                isMyFriend = "1";
                getMyFriendDatas();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.iv_right:
                startActivityPutExtra(MessageSettingActivity.class);
                break;
            //给好友加标签
            case R.id.tv_setTagAndMarks:
                startActivityPutExtra(MarksActivity.class);
                break;
            //跳转到更多
            case R.id.tv_more:
                // Builds the extras for MoreActivity: commonGroup and source are fixed, and
                // company, position and address fall back to empty strings when friendInfo is null
                // or the value is empty.
                Bundle bundle = new Bundle();
                bundle.putString("commonGroup", "0");
                bundle.putString("source", "示例健康");
                if (friendInfo != null && UIUtils.isNotNullOrEmptyText(friendInfo.getCompany())) {
                    bundle.putString("company", friendInfo.getCompany());
                } else {
                    bundle.putString("company", "");
                }
                if (friendInfo != null && UIUtils.isNotNullOrEmptyText(friendInfo.getPosition())) {
                    bundle.putString("position", friendInfo.getPosition());
                } else {
                    bundle.putString("position", "");
                }
                if (friendInfo != null && UIUtils.isNotNullOrEmptyText(friendInfo.getAddress())) {
                    bundle.putString("address", friendInfo.getAddress());
                } else {
                    bundle.putString("address", "");
                }
                startActivity(new Intent(UIUtils.getContext(), MoreActivity.class).putExtras(bundle));
                break;
            //跳转到聊天界面
            case R.id.btn_sendMessage:
                // Messaging needs friendInfo with an IM number; the chat opens as chatType 1, with
                // the IM number as conversation id.
                if(friendInfo == null){
                    UIUtils.centerToast("此医生不在线");
                    return;
                }

                if (!TextUtils.isEmpty(friendInfo.getIm_number())) {
                    startActivity(new Intent(FriendDetailActivity.this, ChatActivity.class).putExtra("conversationId", friendInfo.getIm_number()).putExtra("chatType",1));
                }else{
                    UIUtils.centerToast("此医生不在线");
                }
                // Reached whether or not the chat was opened, so an empty IM number shows the
                // toast and still closes this screen; a null friendInfo returns above and keeps it
                // open.
                finish();

                break;
            //加到联系人
            case R.id.btn_addToContact:
                // Prefers the passed user's IM number whenever it is not null, even if it is
                // empty; otherwise falls back to username, and does nothing when that is empty
                // too.
                if (mUser != null && mUser.getIm_number() != null) {
                    EMUtils.AddToContacts(this, mUser.getIm_number());
                } else {
                    if (!TextUtils.isEmpty(username)) {
                        EMUtils.AddToContacts(this, username);
                    }
                }
                break;
            //视频通话
            case R.id.btn_videoContact:
                startVideoCall();
                break;
            default:
                break;
        }
    }

    /**
     * 启动传入的Activity，并带上好友的信息
     */
    private void startActivityPutExtra(Class cl) {
        // The settings and tag screens both need friendInfo with a non-empty IM number; otherwise
        // a toast asks to reload and nothing starts.
        if (friendInfo == null || !UIUtils.isNotNullOrEmptyText(friendInfo.getIm_number())) {
            UIUtils.centerToast("请重新加载该页面");
            return;
        }
        Intent intent = new Intent(UIUtils.getContext(), cl);
        intent.putExtra("friendIm", friendInfo.getIm_number());
        intent.putExtra("avatar_url", friendInfo.getHead_img());
        // marks takes the first non-empty of remark name, nickname and user name, e.g. an empty
        // remark and nickname "Lee" give "Lee"; phone stays empty unless the detail has one.
        String marks = "";
        String phone = "";
        //获取API返回的数据：备注名-昵称-账号，三者择一
        if(!TextUtils.isEmpty(friendInfo.getRemark_name())){
            marks += friendInfo.getRemark_name();
        }else if(!TextUtils.isEmpty(friendInfo.getNick_name())){
            marks += friendInfo.getNick_name();
        }else{
            marks += friendInfo.getUser_name();
        }
        //获取API返回的数据：手机号
        if(!TextUtils.isEmpty(friendInfo.getPhone())){
            phone = friendInfo.getPhone();
        }

        intent.putExtra("marks", marks);
        intent.putExtra("phone", phone);
        // Position, company, address and describe are sent as empty strings when the detail has
        // null, so all four extras are always present.
        if (friendInfo.getPosition() != null) {
            intent.putExtra("position", friendInfo.getPosition());
        } else {
            intent.putExtra("position", "");
        }
        if (friendInfo.getCompany() != null) {
            intent.putExtra("company", friendInfo.getCompany());
        } else {
            intent.putExtra("company", "");
        }
        if (friendInfo.getAddress() != null) {
            intent.putExtra("address", friendInfo.getAddress());
        } else {
            intent.putExtra("address", "");
        }
        if (friendInfo.getDescribe() != null) {
            intent.putExtra("describe", friendInfo.getDescribe());
        } else {
            intent.putExtra("describe", "");
        }
        startActivity(intent);
    }

    /**
     * 获取好友的详情
     */
    public void getMyFriendData() {

        // Posts the stored "im_user" value as my_number and username as friend_number, and applies
        // a reply with data and detail through setFriendInfo, without the phone-number update that
        // getMyFriendDatas makes first.
        String url = "http://api.medical.example/api/im2/getFriendDetail";
        OkHttpClientManager.Param param1 = new OkHttpClientManager.Param("my_number", Utils.getValue("im_user"));
        OkHttpClientManager.Param param2 = new OkHttpClientManager.Param("friend_number", username);

        CommontNetMethod.getReturnResult(url, new OkHttpClientManager.Param[]{param1, param2}, FriendDetailBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String json, Object object) {
                LogUtils.e("好友详情：" + json);
                Log.e("getFriendDetail",json);
                FriendDetailBean bean = (FriendDetailBean) object;

                if(bean.getData() == null){
                    Log.e("fdb","it is a null");
                }

                if (bean != null && bean.getData() != null && bean.getData().getDetail() != null) {
                    friendInfo = bean.getData().getDetail();
                    setFriendInfo(friendInfo);
                    Log.e("运行到这里2","test");
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * 获取好友的详情
     */
    public void getMyFriendDatas(){

        // Main detail fetch, called from initData, onResume and after a contact is added. A reply
        // with data and detail is stored in friendInfo before anything else, since the click
        // handlers read it.
        NetUtils.getFriendDetail(username, new SuccessListener() {
            @Override
            public void onSuccess(String json,Object object) {
                LogUtils.e("好友详情：" + json);
                FriendDetailBean bean = (FriendDetailBean) object;

                if (bean != null && bean.getData() != null && bean.getData().getDetail() != null) {
                    friendInfo = bean.getData().getDetail();

                    EMUserInfo eMUserInfo = new EMUserInfo();
                    eMUserInfo.setUserId(EMClient.getInstance().getCurrentUser());
                    eMUserInfo.setNickname(friendInfo.getNick_name());
                    eMUserInfo.setAvatarUrl(friendInfo.getHead_img());
                    eMUserInfo.setPhoneNumber(friendInfo.getPhone());
                    // Only when the profile being viewed belongs to the signed-in IM user is that
                    // user's own IM info updated with nickname, avatar and phone; the outcome of
                    // the update is ignored.
                    if (username != null && username.equals(EMClient.getInstance().getCurrentUser())) EMClient.getInstance().userInfoManager().updateOwnInfo(eMUserInfo, new EMValueCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });

                    setFriendInfo(friendInfo);
                    Log.e("运行到这里1","test");
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });

    }

    /**
     * 设置好友的数据
     *
     * @param friendInfo
     */
    private void setFriendInfo(final FriendInfoBean friendInfo) {
        // Fills the profile from the detail and then decides the layout. The IM own-info update
        // below again runs only for the signed-in user's own profile, and carries just nickname
        // and avatar.
        Log.e("setFriendInfo",friendInfo.getNick_name()+"    "+isFinishing());

        EMUserInfo eMUserInfo = new EMUserInfo();
        eMUserInfo.setNickname(friendInfo.getNick_name());
        eMUserInfo.setAvatarUrl(friendInfo.getHead_img());
        if (username != null && username.equals(EMClient.getInstance().getCurrentUser())) EMClient.getInstance().userInfoManager().updateOwnInfo(eMUserInfo, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("setFriendInfo","设置成功");
            }

            @Override
            public void onError(int i, String s) {

            }
        });


        // The title prefers remark, then nickname, then user name, while the second line prefers
        // nickname, then remark. For example, remark "Dr W" and nickname "wang" show "Dr W" over
        // "wang", and an empty remark shows "wang" on both.
        if (!TextUtils.isEmpty(friendInfo.getRemark_name())) {
            mFriendName.setText("" + friendInfo.getRemark_name());
        }else if(!TextUtils.isEmpty(friendInfo.getNick_name())){
            mFriendName.setText("" + friendInfo.getNick_name());
        }else{
            mFriendName.setText("" + friendInfo.getUser_name());
        }
        if (!TextUtils.isEmpty(friendInfo.getNick_name())) {
            mFriendNickName.setText("" + friendInfo.getNick_name());
        }else if(!TextUtils.isEmpty(friendInfo.getRemark_name())){
            mFriendNickName.setText("" + friendInfo.getRemark_name());
        }else{
            mFriendNickName.setText("" + friendInfo.getUser_name());
        }

        mBBCount.setText("" + friendInfo.getPhone());
        if (UIUtils.isNotNullOrEmptyText(friendInfo.getAddress())) {
            mAddress.setText("" + friendInfo.getAddress());
        }else{
            mAddress.setText("");
        }
        // A non-empty mobile shows the phone and describe rows; the tag control hidden here is
        // made visible again below unless the activity is finishing.
        if (UIUtils.isNotNullOrEmptyText(friendInfo.getMobile())) {
            mLLPhone.setVisibility(View.VISIBLE);
            mLLDescribe.setVisibility(View.VISIBLE);
            mSetTagAndMarks.setVisibility(View.GONE);
            mPhone.setText(friendInfo.getMobile());

            if (UIUtils.isNotNullOrEmptyText(friendInfo.getDescribe())) {
                mDescribe.setText(friendInfo.getDescribe());
            }
        }

        // Stops before the image load and the layout switch when the activity is closing, so a
        // late reply starts no Glide load for it.
        if (isFinishing()) {
            return;
        }

        Glide.with(this).load(friendInfo.getHead_img()).into(mFriendPic);

        // The friend layout is applied first and notFriend afterwards, so a known "0" from the
        // friend check always ends on the non-friend layout, whichever reply came first.
        mRight.setVisibility(View.VISIBLE);
        mSetTagAndMarks.setVisibility(View.VISIBLE);
        mMore.setVisibility(View.VISIBLE);
        mSendMessage.setVisibility(View.VISIBLE);
        mVideoContact.setVisibility(View.VISIBLE);
        mLLBBCount.setVisibility(View.VISIBLE);
        mLLNickName.setVisibility(View.VISIBLE);
        mAddToContact.setVisibility(View.GONE);
        if (isMyFriend != null && isMyFriend.equals("0")) {
            notFriend();
        }

    }

    /**
     * video 通话
     */
    protected void startVideoCall() {
        // A video call needs a live IM connection, friendInfo and a non-empty IM number; it starts
        // a single video call to that number in EaseVideoCallActivity with no extra data.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(FriendDetailActivity.this, R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            if(friendInfo == null){
                UIUtils.centerToast("此医生不在线");
                return;
            }
            if (!TextUtils.isEmpty(friendInfo.getIm_number())) {

                EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VIDEO_CALL,friendInfo.getIm_number(), null, EaseVideoCallActivity.class);

            }else{
                UIUtils.centerToast("此医生不在线");
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // && binds tighter than ||, so this reads as (passed flag "0") or (check result "0").
        // Either one re-applies the non-friend layout before the detail is refetched for a
        // non-empty username.
        if(mUser != null && mUser.getIs_friend().equals("0") || !TextUtils.isEmpty(isMyFriend) && isMyFriend.equals("0") ){
            notFriend();

        }
        if(!TextUtils.isEmpty(username)){
            getMyFriendDatas();
        }
    }
}
