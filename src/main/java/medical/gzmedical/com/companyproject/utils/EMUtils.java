/*
 * Wraps the Hyphenate chat SDK and the clinic IM endpoints for contacts, blacklists and groups.
 * Local contacts come from DemoHelper's shared map. They are filtered, tagged with initial letters
 * and sorted into one reused static list. Deleting, blacklisting, joining a group and adding a
 * friend through the SDK each block, so they run on a new Thread and post their results back with
 * UIUtils.runOnUiThread. Blacklisting calls moveToBlackFromServer after the SDK call succeeds, so
 * both sides record the block. Server-side friend and group requests go through CommontNetMethod
 * or NetUtils callbacks. A FriendListener registered with setFriendListener is notified only by
 * AddToContacts.
 */
package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.AddFriendBean;
import medical.gzmedical.com.companyproject.bean.AddMembers;
import medical.gzmedical.com.companyproject.bean.UserDao;
import medical.gzmedical.com.companyproject.ease.DemoHelper;
import medical.gzmedical.com.companyproject.listener.DeleteFriendListener;
import medical.gzmedical.com.companyproject.listener.FriendListener;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ChatActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.FriendDetailActivity;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class EMUtils {

    /**
     * A single list instance is returned by every getContactList call and is refilled in place.
     * Any list a caller kept from an earlier call changes on the next call.
     */
    private static List<EaseUser> contactList = new ArrayList<>();
    /**
     * Holds the map last fetched from DemoHelper; it is also the lock used while iterating.
     */
    private static Map<String, EaseUser> contactsMap;
    /**
     * Static and set through setFriendListener; it stays registered until replaced, and may be
     * null.
     */
    private static FriendListener friendListener;

    //获取本地的环信联系人
    public static List<EaseUser> getContactList() {
        // The list is cleared before the map is checked, so a null map leaves it empty as well as
        // returning null.
        contactList.clear();
        // 获取设置contactlist
        contactsMap = DemoHelper.getInstance().getContactList();
        if (contactsMap == null) {
            return null;
        }
        // Locking on the map keeps iteration consistent with other code that synchronizes on the
        // same map object.
        synchronized (contactsMap) {
            Iterator<Map.Entry<String, EaseUser>> iterator = contactsMap.entrySet().iterator();
            // The blacklist is read once before the loop; entries whose key is in it are left out,
            // together with the four fixed placeholder keys.
            List<String> blackList = EMClient.getInstance().contactManager().getBlackListUsernames();
            // 过滤掉特殊条目和黑名单中的用户
            while (iterator.hasNext()) {
                Map.Entry<String, EaseUser> entry = iterator.next();
                if (!entry.getKey().equals("item_new_friends")
                        && !entry.getKey().equals("item_groups")
                        && !entry.getKey().equals("item_chatroom")
                        && !entry.getKey().equals("item_robots")
                        && !blackList.contains(entry.getKey())) {
                    //获取此user
                    EaseUser user = entry.getValue();
                    // The initial letter must be set before sorting because the comparator reads
                    // it.
                    EaseCommonUtils.setUserInitialLetter(user);
                    contactList.add(user);
                }
            }
        }
        // 排序
        Collections.sort(contactList, new Comparator<EaseUser>() {
            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                // Same initials sort by nickname. "#" always sorts after any other letter. For
                // example, initials "B", "#", "A" sort to A, B, #.
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return lhs.getNickname().compareTo(rhs.getNickname());
                } else {
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }

            }
        });

        return contactList;
    }

    //本地删除环信联系人
    public static void deleteContact(final Context context, final EaseUser tobeDeleteUser, final DeleteFriendListener deleteFriendListener) {
        String deletingMsg = context.getResources().getString(R.string.deleting);
        final String deleteFailedMsg = context.getResources().getString(R.string.Delete_failed);
        // The progress dialog cannot be dismissed by an outside tap; it is closed on both the
        // success and failure paths.
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage(deletingMsg);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The server-side delete runs first, so if it throws, the local database and
                    // the in-memory map keep the contact.
                    EMClient.getInstance().contactManager().deleteContact(tobeDeleteUser.getUsername());
                    // remove user from memory and database
                    UserDao dao = new UserDao(context);
                    dao.deleteContact(tobeDeleteUser.getUsername());
                    // Removing the user from DemoHelper's map keeps later getContactList calls
                    // from showing the deleted user.
                    DemoHelper.getInstance().getContactList().remove(tobeDeleteUser.getUsername());

                    UIUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            deleteFriendListener.OnSuccess(tobeDeleteUser);
                        }
                    });
                } catch (final Exception e) {
                    // Any exception, including one from the local database step, reports failure
                    // to the listener and shows the SDK message after the failure text.
                    UIUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            deleteFriendListener.OnFaild();
                            pd.dismiss();
                            Toast.makeText(context, deleteFailedMsg + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                }

            }
        }).start();

    }

    //本地环信添加黑名单
    public static void moveToBlacklist(final Context context, final String username) {
        final ProgressDialog pd = new ProgressDialog(context);
        String movingMsg = context.getResources().getString(R.string.Is_moved_into_blacklist);
        context.getResources().getString(R.string.Move_into_blacklist_success);
        final String moveFailedMsg = context.getResources().getString(R.string.Move_into_blacklist_failure);
        pd.setMessage(movingMsg);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The SDK call blocks, so it runs on a new thread while the progress dialog is shown.
        new Thread(new Runnable() {
            public void run() {
                try {
                    //移入黑名单
                    EMClient.getInstance().contactManager().addUserToBlackList(username, false);
                    UIUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            // The clinic server is told about the block only after the SDK call
                            // has succeeded; an SDK failure skips this request.
                            moveToBlackFromServer(username);
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    UIUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            Toast.makeText(context, moveFailedMsg, Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        }).start();
    }

    /**
     * Sends a join application with the fixed reason "求加入". On success it opens a group chat
     * (chatType 2) for that group id; an SDK exception only shows a failure toast.
     */
    public static void addToGroup(final Context context, final String groupid) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                final String applyReason = "求加入";

                try {
                    EMClient.getInstance().groupManager().applyJoinToGroup(groupid, applyReason);
                    UIUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            UIUtils.centerToast("加群成功");
                            context.startActivity(new Intent(context, ChatActivity.class).
                                    putExtra("chatType", 2).
                                    putExtra("conversationId", groupid));
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    UIUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            UIUtils.centerToast("加群失败");
                        }
                    });
                }
            }
        }).start();
    }

    //环信添加好友
    public static void hxAddContact(final Context context, final String friendIm) {
        // Adding yourself is refused with a dialog before any network work.
        if (EMClient.getInstance().getCurrentUser().equals(friendIm)) {
            new EaseAlertDialog(context, R.string.not_add_myself).show();
            return;
        }

        // An existing contact gets a different message depending on whether it is blacklisted; in
        // both cases no request is sent.
        if (DemoHelper.getInstance().getContactList().containsKey(friendIm)) {
            //let the user know the contact already in your contact list
            if (EMClient.getInstance().contactManager().getBlackListUsernames().contains(friendIm)) {
                new EaseAlertDialog(context, "此用户已是你好友(被拉黑状态)，从黑名单列表中移出即可").show();
                return;
            }
            new EaseAlertDialog(context, R.string.This_user_is_already_your_friend).show();
            return;
        }


        new Thread(new Runnable() {
            public void run() {
                try {
                    //好友申请理由取自字符串资源
                    String reason = context.getResources().getString(R.string.Add_a_friend);
                    // The request reason comes from a string resource. On success the single chat
                    // (chatType 1) with that user opens right away.
                    EMClient.getInstance().contactManager().addContact(friendIm, reason);
                    UIUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(context, "添加成功", Toast.LENGTH_LONG).show();
                            context.startActivity(new Intent(context, ChatActivity.class).
                                    putExtra("chatType", 1).
                                    putExtra("conversationId", friendIm));
                        }
                    });
                } catch (final Exception e) {
                    UIUtils.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(context, context.getResources().getString(R.string.Request_add_buddy_failure) + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Replaces the shared listener used by AddToContacts; passing null turns the callback off.
     */
    public static void setFriendListener(FriendListener friendListener) {
        EMUtils.friendListener = friendListener;
    }

    //服务器设置黑名单
    public static void moveToBlackFromServer(String im_friend){
       String url="http://api.clinic.example/api/im/friend_stop";
        OkHttpClientManager.Param[] params={
                new OkHttpClientManager.Param("my_number",Utils.getValue("im_user")),
                new OkHttpClientManager.Param("friend_number",im_friend)
        };
        // Sends the current user's IM number ("im_user") and the friend's number. The toast shows
        // either the success text or the error string from the callback.
        CommontNetMethod.upLoad(url, params, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object bean) {
                UIUtils.centerToast("加入黑名单成功");
            }

            @Override
            public void onFailed(String error) {
                UIUtils.centerToast(error);
            }
        });
    }

    //通过服务器加群
    public static void joinToGroup(final String groupId){
        // The result is judged by the message text: "操作成功" means added, a message containing
        // "已在群组" is shown as-is, and anything else, including an empty message, shows a generic
        // failure.
        NetUtils.addMember(groupId, Utils.getValue("im_user"), new SuccessListener() {
            @Override
            public void onSuccess(String result, Object bean) {
                LogUtils.e("加群："+result);
                AddMembers addMembers= (AddMembers) bean;
                if (addMembers!=null){
                    if (!TextUtils.isEmpty(addMembers.getMsg())&&addMembers.getMsg().equals("操作成功")){
                        UIUtils.centerToast("添加成功");
                    }else if (!TextUtils.isEmpty(addMembers.getMsg())&&addMembers.getMsg().contains("已在群组")){
                        UIUtils.centerToast(addMembers.getMsg());
                    }else{
                        UIUtils.centerToast("添加失败");
                    }
                }else{
                    UIUtils.centerToast("添加群异常,请重试");
                }
            }

            @Override
            public void onFailed(String error) {
                UIUtils.centerToast("添加群异常,请重试");
            }
        });
    }

    public static void AddToContacts(final Activity context,final String friendIm){
        context.getResources().getString(R.string.Is_sending_a_request);
        // The request is sent only when both the stored IM user and friendIm are non-empty;
        // otherwise "参数有误" is shown.
        if (UIUtils.isNotNullOrEmptyText(Utils.getValue("im_user"))&&UIUtils.isNotNullOrEmptyText(friendIm)){
            String url="http://api.clinic.example/api/im2/addFriend";
            OkHttpClientManager.Param[] params={
                    new OkHttpClientManager.Param("my_number",Utils.getValue("im_user")),
                    new OkHttpClientManager.Param("friend_number",friendIm)
            };
            CommontNetMethod.getReturnResult(url, params, AddFriendBean.class, new SuccessListener() {
                @Override
                public void onSuccess(String result, Object bean) {
                    LogUtils.e("添加好友："+result);
                    AddFriendBean friendBean= (AddFriendBean) bean;
                    if (friendBean!=null){
                        if (!TextUtils.isEmpty(friendBean.getMsg())){
                            // The listener fires only on the exact success message, and only when
                            // the caller is a FriendDetailActivity and a listener is registered.
                            if (friendBean.getMsg().equals("操作成功")&&context!=null&&context instanceof FriendDetailActivity&&friendListener!=null){
                                friendListener.onAdd();
                            }
                            // Any non-empty server message is shown in a dialog, success or not. A
                            // bean with an empty message shows nothing.
                            new EaseAlertDialog(context, friendBean.getMsg()).show();
                        }
                    }else{
                        UIUtils.centerToast("添加失败");
                    }
                }

                @Override
                public void onFailed(String error) {
                    UIUtils.centerToast(error);
                }
            });
        }else{
            UIUtils.centerToast("参数有误");
        }
    }

}
