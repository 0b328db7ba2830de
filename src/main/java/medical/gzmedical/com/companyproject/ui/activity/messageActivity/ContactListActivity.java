/*
 * Shows the signed-in user's friends as a sorted list fetched from the app server. A header links
 * to new-friend requests and groups, and a popup menu offers group creation, adding friends and QR
 * scanning. initSuccessView finds the views, and initData sets up the title and menu and starts
 * the first fetch. Every successful fetch runs getDatas, then getSortFriend, then setData, which
 * builds a new adapter and header each time. The header items exist only after setData has run, so
 * refresh and the sync listeners rely on at least one completed fetch.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import com.google.zxing.activity.CaptureActivity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.melleno.utils.WToolsStringSortUtils;

import java.util.ArrayList;
import java.util.Collections;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.ContactListAdapter;
import medical.gzmedical.com.companyproject.bean.ContactListBean;
import medical.gzmedical.com.companyproject.bean.DeleteFriendBean;
import medical.gzmedical.com.companyproject.bean.FriendListDetailBean;
import medical.gzmedical.com.companyproject.bean.InviteMessgeDao;
import medical.gzmedical.com.companyproject.ease.DemoHelper;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.ActionItem;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.CreateGroupActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.MyGroupActivity;
import medical.gzmedical.com.companyproject.ui.view.ContactItemView;
import medical.gzmedical.com.companyproject.ui.view.PopupMenu;
import medical.gzmedical.com.companyproject.ui.view.SideBarView;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.QRCodeUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class ContactListActivity extends BaseActivity implements SideBarView.LetterSelectListener{
    TextView mTitle;
    ImageView mRightImg;
    ImageView mBack;
    RecyclerView mContactList;
    SideBarView mSideBarView;
    TextView mTip;

    private BlackListSyncListener blackListSyncListener;
    private InviteMessgeDao inviteMessgeDao;
    private ContactSyncListener contactSyncListener;
    private ContactInfoSyncListener contactInfoSyncListener;
    /**
     * Both items are assigned only in initHeader, which runs from setData. Before the first
     * successful fetch they are null.
     */
    private ContactItemView applicationItem, groupItem;
    /**
     * Holds the last friend list from the server, unfiltered. getSortFriend reads it and updates
     * each entry's sort name and first letter in place.
     */
    private ArrayList<FriendListDetailBean> list;
    private ContactListAdapter adapter;
    /**
     * The sync listeners hide this view when their sync finishes.
     */
    private View loadingView;
    //扫码
    private int REQUEST_CODE = 1;
    private int RESULT_CODE_QR_SCAN = 161;
    private int permissionRequestCode = 1;
    private PopupMenu titlePopup;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_contact_list, null);
        // After the ButterKnife call, every field is assigned again directly with findViewById.
        ButterKnife.bind(this, view);
        mTitle = view.findViewById(R.id.top_title);
        mRightImg = view.findViewById(R.id.iv_right);
        mBack = view.findViewById(R.id.exist);
        mContactList = view.findViewById(R.id.rv_contactList);
        mSideBarView = view.findViewById(R.id.sideBarView);
        mTip = view.findViewById(R.id.tip);
        loadingView = LayoutInflater.from(this).inflate(R.layout.em_layout_loading_data, null);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("通讯录");
        mRightImg.setImageResource(R.drawable.em_add);
        getDatas();
        mSideBarView.setOnLetterSelectListen(this);
        //添加好友等弹出框
        titlePopup = new PopupMenu(this, AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        titlePopup.addAction(new ActionItem(this, "发起群聊", R.mipmap.make_group));
        titlePopup.addAction(new ActionItem(this, "添加朋友", R.mipmap.add_friend));
        titlePopup.addAction(new ActionItem(this, "扫一扫", R.mipmap.scan3));

        titlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the menu opens. Any way the popup closes
                // restores full brightness.
                UIUtils.darkenBackground(ContactListActivity.this, 1f);
            }
        });
        titlePopup.setItemOnClickListener(new PopupMenu.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(ContactListActivity.this, CreateGroupActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(ContactListActivity.this, SelectAddContactWayActivity.class));
                        break;
                    case 2:
                        QRCodeUtils.startScan(ContactListActivity.this, permissionRequestCode, REQUEST_CODE);
                        break;
                    default:
                        break;
                }

            }
        });
        // These three listeners are created here but are not registered anywhere in this class.
        contactSyncListener = new ContactSyncListener();
        blackListSyncListener = new BlackListSyncListener();
        contactInfoSyncListener = new ContactInfoSyncListener();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactListActivity.this.finish();
            }
        });

        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titlePopup.show(v);      //设置当前显示的popupWindow为0.5的透明值
                UIUtils.darkenBackground(ContactListActivity.this, 0.5f);
            }
        });
    }

    /**
     * Fetches the list again and updates the unread marker on the new-friends item. The DAO is
     * created on the first call. Because applicationItem is set only by setData, this needs an
     * earlier fetch to have completed.
     */
    private void refresh() {
        getDatas();
        if (inviteMessgeDao == null) {
            inviteMessgeDao = new InviteMessgeDao(this);
        }
        if (inviteMessgeDao.getUnreadMessagesCount() > 0) {
            applicationItem.showUnreadMsgView();
        } else {
            applicationItem.hideUnreadMsgView();
        }
    }

    /**
     * Sends the stored im_user value as my_number. On success, the parsed ContactListBean goes
     * through getSortFriend. On failure the error text is shown as a centred toast.
     */
    private void getDatas() {
        // 获取好友列表
        final String url = "http://api.example/api/im2/showFriends";
        OkHttpClientManager.Param param = new OkHttpClientManager.Param("my_number", Utils.getValue("im_user"));
        CommontNetMethod.getReturnResult(url, new OkHttpClientManager.Param[]{param}, ContactListBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object object) {
                Log.e("im_user",Utils.getValue("im_user"));
                Log.e("friends",result);
                LogUtils.e("好友列表："+result);
                ContactListBean contactListBean = (ContactListBean) object;
                // If the bean, its data or its friend list is null, nothing changes, and the list
                // on screen stays as it was.
                if (contactListBean != null && contactListBean.getData() != null &&
                        contactListBean.getData().getFriend_list() != null) {
                    list = (ArrayList<FriendListDetailBean>) contactListBean.getData().getFriend_list();
                    for (FriendListDetailBean bean:list){
                        // Only the entry whose im_number matches the current IM account is used.
                        // For example, if the account is a1, just the row with im_number a1 has
                        // its nickname, avatar and phone pushed to the IM server as the user's own
                        // profile.
                        if (!EMClient.getInstance().getCurrentUser().equals(bean.getIm_number())) {
                            continue;
                        }
                        EMUserInfo userInfo=new EMUserInfo();
                        userInfo.setUserId(EMClient.getInstance().getCurrentUser());
                        userInfo.setNickname(bean.getNick_name());
                        userInfo.setAvatarUrl(bean.getHead_img());
                        userInfo.setPhoneNumber(bean.getPhone());
                        // Both callbacks are empty, so the outcome of the profile update is never
                        // reported.
                        EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {

                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                    }

                    getSortFriend();
                }
            }

            @Override
            public void onFailed(String error) {
                UIUtils.centerToast(error);
            }
        });
    }

    /**
     * The three letter callbacks only drive the tip view: it appears on touch, shows the current
     * letter while dragging, and hides on release. The list is not scrolled.
     */
    @Override
    public void onLetterSelected(String letter) {
        mTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLetterChanged(String letter) {
        mTip.setText(letter);
    }

    @Override
    public void onLetterReleased(String letter) {
        mTip.setVisibility(View.GONE);
        mTip.invalidate();
    }

    /**
     * Gives each friend a sort name and a first letter, and keeps only entries whose sort name is
     * not empty. For example, three friends where one has an empty sort name leave two rows, which
     * are then ordered by the beans' own comparison. An empty server list still reaches setData,
     * so the header is shown with no rows.
     */
    private void getSortFriend() {
        ArrayList<FriendListDetailBean> friendList = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSort_name();
                list.get(i).setFirstLetter(WToolsStringSortUtils.getFirstLetter(list.get(i).getSort_name()));
                if (!TextUtils.isEmpty(list.get(i).getSort_name())) {
                    friendList.add(list.get(i));
                }
            }
            //对好友列表进行排序
            Collections.sort(friendList);
            setData(friendList);
        } else {
            setData(friendList);
        }
    }

    /**
     * A new adapter and layout manager are set on every call, so scroll position and any earlier
     * adapter state are replaced.
     */
    private void setData(final ArrayList<FriendListDetailBean> list) {
        adapter = new ContactListAdapter(this, list);
        mContactList.setLayoutManager(new MyLinearLayoutManager(this));
        mContactList.setAdapter(adapter);
        // initHeader assigns applicationItem and groupItem, so it must run before their click
        // listeners are set just below.
        adapter.setHeaderView(initHeader());
        applicationItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ContactListActivity.this, NewFriendsMsgActivity.class));
            }
        });
        groupItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ContactListActivity.this, MyGroupActivity.class));
            }
        });
        // A long press opens the delete dialog for that friend's IM number. pos is the position
        // given by the adapter and is used unchanged for removal.
        adapter.setOnItemLongClickListener(new ContactListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final int pos, FriendListDetailBean cb) {
                DialogUtil.showDeleteFriendDialog(ContactListActivity.this, cb.getIm_number(), new SuccessListener() {
                    @Override
                    public void onSuccess(String result, Object object) {
                        DeleteFriendBean bean=(DeleteFriendBean) object;
                        // The row is removed only when the reply message is exactly 操作成功. Any
                        // other reply leaves the list unchanged and shows nothing.
                        if (bean!=null&&!TextUtils.isEmpty(bean.getMsg())&&bean.getMsg().equals("操作成功")){
                            adapter.removeItem(pos);
                            UIUtils.centerToast("删除成功");
                            // The contact list is fetched from the IM server on a separate thread,
                            // away from the UI thread. A HyphenateException there is only printed.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        EMClient.getInstance().contactManager().getAllContactsFromServer();
                                    } catch (HyphenateException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }

                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
            }
        });
    }

    /**
     * The header is inflated without a parent, and its two contact items are stored in fields for
     * setData and refresh.
     */
    private View initHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.em_contacts_header, null);
        applicationItem = (ContactItemView) view.findViewById(R.id.application_item);
        groupItem = (ContactItemView) view.findViewById(R.id.group_item);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is compared with the constant in CaptureActivity, not with this class's
        // RESULT_CODE_QR_SCAN field. The scanned text is read from the qr_scan_result extra.
        if (resultCode == CaptureActivity.RESULT_CODE_QR_SCAN) {
            QRCodeUtils.dealWithResult(ContactListActivity.this, data.getExtras().getString("qr_scan_result"));

        }

    }

    /**
     * After a contact sync, hides the loading view on the UI thread either way. On success it
     * refreshes, and on failure it shows a long toast.
     */
    class ContactSyncListener implements DemoHelper.DataSyncListener {
        @Override
        public void onSyncComplete(final boolean success) {
            EMLog.d("TAGGGGGGGGGGGGGGGG", "on contact list sync success:" + success);
            ContactListActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ContactListActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            if (success) {
                                loadingView.setVisibility(View.GONE);
                                refresh();
                            } else {
                                Toast.makeText(ContactListActivity.this, getResources().getString(R.string.get_failed_please_check), Toast.LENGTH_LONG).show();
                                loadingView.setVisibility(View.GONE);
                            }

                        }

                        ;
                    });

                }
            });
        }
    }

    /**
     * Refreshes whenever a blacklist sync finishes, whether or not it succeeded.
     */
    class BlackListSyncListener implements DemoHelper.DataSyncListener {
        @Override
        public void onSyncComplete(final boolean success) {
            ContactListActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the first start asks in initData, once the list is built (an answer before it had no list to fill)
        if (mContactList != null) {
            getDatas();
        }
    }

    /**
     * Hides the loading view whenever a contact-info sync finishes, and refreshes only if the sync
     * succeeded.
     */
    class ContactInfoSyncListener implements DemoHelper.DataSyncListener {
        @Override
        public void onSyncComplete(final boolean success) {
            EMLog.d("TAGGGGGGGGGGGGGGGG", "on contactinfo list sync success:" + success);
            ContactListActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                    if (success) {
                        refresh();
                    }
                }
            });
        }
    }

}
