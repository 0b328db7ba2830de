/*
 * Robolectric tests that drive the app's messaging screens through AppDriver against one fake
 * server shared by all test classes, and check both what the screens show and the rows the server
 * stored. Several tests log in as different accounts in turn, so one process plays both ends of a
 * chat or a friend request. The private helpers find views by their visible text, climb to the
 * ancestor that takes the tap, and pass a finished screen's result back to the screen that started
 * it. The doctor_comments table is copied when each test instance is built and restored
 * afterwards, because one test adds a rating to it.
 */
package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import medical.gzmedical.com.companyproject.bean.InviteMessgeDao;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.PrescribePrescriptionActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ChatActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.EditActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ExitGroupDialog;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.GroupUserListActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.OtherGroupDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.AddContactActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.ContactListActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.FriendDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.MarksActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.MessageSettingActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.MoreActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.NewFriendsMsgActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.ReportActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.ReportMsgActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectFriendActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectMultyFriendForAddActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectMultyFriendForDelActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.CreateGroupActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.MyGroupActivity;
import medical.gzmedical.com.companyproject.ui.view.PopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** The Messages tab and chat: conversations, chat between accounts, contacts, groups, reporting (data-chat.json). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own driver and its own
     * copy of the doctor_comments table.
     */
    private final AppDriver app = new AppDriver();

    /** The doctors' reviews, put back after each test (the server serves all test classes). */
    private final JsonArray reviews = AppDriver.server().table("doctor_comments").deepCopy();

    /**
     * Runs after every test, including those that never touch doctor_comments, so no test has to
     * remember to restore the table itself.
     */
    @After
    public void restoreReviews() {
        // Settling comes first, so the table is put back only after the test's pending work has
        // run.
        AppDriver.settle();
        AppDriver.restoreTable("doctor_comments", reviews);
    }

    @Before
    public void returningUser() {
        // Every test starts from the returning-user state, and then logs in explicitly as the
        // account it needs.
        AppDriver.returningUser();
    }

    /** Logs in through the app's login, which logs the account's chat (IM) id in too. */
    private void login(String phone, String password) {
        app.login(phone, password);
        // Chat ids are the phone with a prefix, e.g. "kwu13800000001" ends with "13800000001", so
        // the suffix check shows the chat login followed the app login.
        assertTrue("logged in", app.runUntil(5000, a -> EMClient.getInstance().getCurrentUser().endsWith(phone)));
    }

    /** Starts the app and opens the Messages tab. */
    private void messagesTab() {
        app.launch(SplashActivity.class);
        // Waits up to 10 s for the splash to give way to the main screen and for the Messages tab
        // button to exist before tapping it.
        assertTrue(app.runUntil(10000, a -> a.current instanceof MainActivity && a.current.findViewById(R.id.rb_message) != null));
        app.current.findViewById(R.id.rb_message).performClick();
        // The condition is never true, so the wait runs its full 500 ms and lets the tab load its
        // list.
        app.runUntil(500, a -> false);
    }

    /** Taps the row that shows the text, in the dialog on top or else in the activity. */
    private void tapRow(String text) {
        // Searches the root that app.root() gives, which is the dialog on top when there is one.
        View v = AppDriver.find(app.root(), text);
        // The text view itself is often not the clickable view, so the loop climbs to the nearest
        // ancestor with a click listener, e.g. the list row around a message preview.
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        // Fails with the searched text as its message when no view showing it was found.
        assertNotNull(text, v);
        v.performClick();
    }

    /** Opens a one-to-one chat the way a screen of the app does and sends a text. */
    private void send(String to, String text) {
        // Starts the chat screen directly with the two extras it reads: the conversation's id and
        // a chat type of 1.
        app.launch(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("conversationId", to).putExtra("chatType", 1));
        // Gives the chat screen 500 ms to load before typing.
        app.runUntil(500, a -> false);
        type(text);
    }

    /** Types a text into the chat's input bar and sends it. */
    private void type(String text) {
        ((EditText) app.current.findViewById(R.id.et_sendmessage)).setText(text);
        app.current.findViewById(R.id.btn_send).performClick();
        // Lets the send finish before the caller switches account or screen.
        app.runUntil(500, a -> false);
    }

    /** Taps a row of the title-bar menu that the screen keeps in the named field. */
    private void menu(Activity activity, String field, int row) {
        // The popup is a private field of the screen, read by reflection under the name the caller
        // gives.
        PopupMenu popup = ReflectionHelpers.getField(activity, field);
        ListView list = popup.getContentView().findViewById(R.id.title_list);
        // Builds the row's view through the adapter and clicks it with position and id both equal
        // to row, as a real tap would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void messagesTabListsConversationsWithUnreadCounts() {
        // Account 13800000003 sends two texts to 13800000001, then the test switches to the
        // receiver to see them arrive.
        login("13800000003", "abc123");
        send("kwu13800000001", "您好，我想咨询");
        send("kwu13800000001", "血压偏高怎么办");
        login("13800000001", "123456");
        // Opened before the Messages tab so the list can show the remark name instead of the raw
        // chat id.
        app.launch(ContactListActivity.class); // the contact list keeps the friends' names: this one's remark
        assertTrue(app.shows("王叔"));
        messagesTab();
        // The conversation row shows the latest of the two texts as its preview.
        assertTrue(app.shows("王叔", "血压偏高怎么办"));
        // "2" is the unread count of the two messages sent above.
        assertTrue(app.screenTexts().contains("2"));
        tapRow("血压偏高怎么办");
        assertTrue(app.runUntil(3000, a -> a.current instanceof ChatActivity));
        // The older text is also in the chat, so both messages arrived.
        assertTrue(app.shows("王叔", "您好，我想咨询")); // the name is the chat's title
    }

    /** Looking at a friend, in the contact list and on the friend's page, leaves one's own chat profile alone (it took
     *  the friend's name). */
    @Test
    public void viewingAFriendKeepsTheOwnChatProfile() {
        login("13800000001", "123456");
        app.launch(ContactListActivity.class);
        assertTrue(app.shows("王叔"));
        // The check runs both before and after visiting the friend. A null name from publishedName
        // passes, since only the friend's name "王健康" counts as a failure.
        assertFalse("王健康".equals(publishedName("kwu13800000001")));
        tapRow("王叔");
        assertTrue(app.runUntil(3000, a -> a.current instanceof FriendDetailActivity));
        assertTrue(app.shows("王叔", "王健康"));
        assertFalse("王健康".equals(publishedName("kwu13800000001")));
    }

    /** The nickname that the account's chat profile shows to others, or null. */
    private static String publishedName(String user) {
        // A one-element array lets the anonymous callback write a value the method can return.
        String[] name = new String[1];
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(new String[]{user}, new EMValueCallBack<Map<String, EMUserInfo>>() {
            @Override
            public void onSuccess(Map<String, EMUserInfo> infos) {
                // Null when the answer holds no entry for the asked id.
                name[0] = infos.containsKey(user) ? infos.get(user).getNickName() : null;
            }

            @Override
            public void onError(int error, String message) {
            }
        });
        // Returns only what the callback set before fetchUserInfoByUserId returned; if the answer
        // comes later, the result is null.
        return name[0];
    }

    @Test
    public void searchAStrangerAddRemarkBlockAndDelete() {
        login("13800000001", "123456");
        messagesTab();
        assertTrue(app.click("通讯录"));
        assertTrue(app.runUntil(3000, a -> a.current instanceof ContactListActivity));
        assertTrue(app.shows("王叔"));
        app.current.findViewById(R.id.iv_right).performClick();
        // Row 1 of the contact list's title menu leads to the search choices, one of which is the
        // phone search.
        menu(app.current, "titlePopup", 1);
        app.runUntil(1000, a -> false);
        tapRow("手机号搜索");
        assertTrue(app.runUntil(3000, a -> a.current instanceof AddContactActivity));
        ((EditText) app.current.findViewById(R.id.edit_note)).setText("13800000002");
        assertTrue(app.click("搜索"));
        assertTrue(app.runUntil(3000, a -> a.current instanceof FriendDetailActivity));
        assertTrue(app.shows("李芳"));
        assertTrue(app.click("添加到通讯录"));
        // Waits for the success dialog, which the next line closes with OK.
        assertTrue(app.runUntil(3000, a -> a.screenTexts().contains("操作成功")));
        app.click("OK");
        // The add is checked from the new friend's side: a row with my_number "kwu13800000002" and
        // friend_number "kwu13800000001".
        assertNotNull(friendRow("kwu13800000002", "kwu13800000001"));
        // now a friend: the page offers chat and remarks
        assertTrue(app.shows("发消息"));
        assertTrue(app.click("设置备注和标签"));
        assertTrue(app.runUntil(3000, a -> a.current instanceof MarksActivity));
        ((EditText) app.current.findViewById(R.id.et_marks)).setText("李芳(同事)");
        ((EditText) app.current.findViewById(R.id.et_company)).setText("市一医院");
        assertTrue(app.click("保存"));
        JsonObject row = friendRow("kwu13800000001", "kwu13800000002");
        // Rereads the field of the row fetched above until the saved remark shows there, for up to
        // 3 s.
        assertTrue(app.runUntil(3000, a -> row.get("remark_name").getAsString().equals("李芳(同事)")));
        // The company comes from the same save as the remark, so it is read without another wait.
        assertEquals("市一医院", row.get("company").getAsString());
        app.launch(ContactListActivity.class);
        assertTrue(app.shows("李芳(同事)"));
        // the friend's settings: block, then delete
        tapRow("李芳(同事)");
        assertTrue(app.runUntil(3000, a -> a.current instanceof FriendDetailActivity));
        assertTrue(app.shows("李芳(同事)")); // the friend's details came
        assertTrue(app.click("更多"));
        assertTrue(app.runUntil(3000, a -> a.current instanceof MoreActivity));
        assertTrue(app.shows("市一医院"));
        // The More page shows "0个" for this friend.
        assertTrue(app.screenTexts().contains("0个"));
        app.current.finish();
        assertTrue(app.runUntil(3000, a -> a.current instanceof FriendDetailActivity));
        app.current.findViewById(R.id.iv_right).performClick();
        assertTrue(app.runUntil(3000, a -> a.current instanceof MessageSettingActivity));
        tapRow("加入黑名单");
        // The first tap opens a confirming dialog whose row has the same text, so tapRow, which
        // searches the dialog first, hits that row.
        tapRow("加入黑名单"); // the dialog's confirming row
        assertTrue(app.runUntil(3000, a -> "加入黑名单成功".equals(ShadowToast.getTextOfLatestToast())));
        // The block must reach both the chat client's own blacklist and the server, where it is
        // the single row.
        assertTrue(EMClient.getInstance().contactManager().getBlackListUsernames().contains("kwu13800000002"));
        assertEquals(1, AppDriver.server().table("im_blacklist").size());
        assertTrue(app.click("删除好友"));
        // As with blocking, the second tap on the same text confirms in the dialog.
        assertTrue(app.click("删除好友")); // the dialog's
        // Waits until AppDriver.onMain holds before reading the toast.
        assertTrue(app.runUntil(3000, AppDriver::onMain));
        assertTrue(ShadowToast.showedToast("删除成功"));
        // Deleting removes the friendship in both directions, so neither row remains.
        assertEquals(null, friendRow("kwu13800000001", "kwu13800000002"));
        assertEquals(null, friendRow("kwu13800000002", "kwu13800000001"));
    }

    /** The stored group of that name, or null. */
    private static JsonObject group(String name) {
        // A linear scan that returns the first group with the exact name.
        for (JsonElement e : AppDriver.server().table("im_groups")) {
            if (e.getAsJsonObject().get("group_name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        // Null when no stored group has that name, e.g. after a rename the old name finds nothing.
        return null;
    }

    /** Hands the result of the activity that just finished to the one that started it for a result. */
    private void result(Activity caller) {
        // Passes the current screen as the one that finished, so call this while the result-giving
        // screen is still current.
        AppDriver.result(caller, app.current);
    }

    @Test
    public void createAGroupWithAFriendAndChatInIt() {
        login("13800000001", "123456");
        app.launch(ContactListActivity.class);
        assertTrue(app.shows("群聊"));
        tapRow("群聊");
        assertTrue(app.runUntil(3000, a -> a.current instanceof MyGroupActivity));
        tapRow("新建群聊");
        assertTrue(app.runUntil(3000, a -> a.current instanceof CreateGroupActivity));
        assertTrue(app.shows("王叔"));
        // Saving with no name gives the name prompt first, so the name check comes before the
        // member check.
        assertTrue(app.click("保存"));
        assertEquals("请输入群昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) app.current.findViewById(R.id.ed_group_name)).setText("家庭群");
        assertTrue(app.click("保存"));
        // With a name but no member picked, the member prompt is the toast.
        assertEquals("请至少选择一个成员", ShadowToast.getTextOfLatestToast());
        tapRow("王叔");
        assertTrue(app.click("保存"));
        assertTrue(app.runUntil(3000, a -> a.current instanceof MyGroupActivity));
        assertTrue(app.shows("家庭群"));
        JsonObject g = group("家庭群");
        // The stored members are the creator followed by the one friend picked, compared as the
        // array's JSON text.
        assertEquals("[\"kwu13800000001\",\"kwu13800000003\"]", g.get("members").toString());
        tapRow("家庭群");
        assertTrue(app.runUntil(3000, a -> a.current instanceof ChatActivity));
        type("大家好");
        assertTrue(app.shows("大家好"));
        // Switches to the other member to check the group message was delivered.
        login("13800000003", "abc123");
        app.launch(ContactListActivity.class);
        // Opening the contact list first lets the chat show the sender's name rather than the chat
        // id.
        assertTrue(app.shows("张小明"));
        messagesTab();
        assertTrue(app.shows("大家好"));
        tapRow("大家好");
        assertTrue(app.runUntil(3000, a -> a.current instanceof ChatActivity));
        assertTrue(app.shows("张小明", "大家好")); // the sender's name on the message
    }

    @Test
    public void leaveAGroupFromItsDetails() {
        login("13800000001", "123456");
        app.launch(MyGroupActivity.class);
        tapRow("高血压交流群");
        assertTrue(app.runUntil(3000, a -> a.current instanceof ChatActivity));
        // 会议聊天 lists the other members to invite
        app.current.findViewById(R.id.btn_more).performClick();
        // Gives the extra menu 300 ms to open before tapping its row.
        app.runUntil(300, a -> false);
        tapRow("会议聊天");
        assertTrue(app.runUntil(3000, a -> a.current instanceof GroupUserListActivity));
        assertTrue(app.shows("王健康"));
        // 张小明 is the logged-in account, so the invite list leaves oneself out.
        assertFalse(app.screenTexts().contains("张小明"));
        app.current.finish();
        assertTrue(app.runUntil(3000, a -> a.current instanceof ChatActivity));
        app.current.findViewById(R.id.right_layout).performClick();
        assertTrue(app.runUntil(3000, a -> a.current instanceof OtherGroupDetailActivity));
        // Kept because later screens finish back into this one and their results must be handed to
        // it.
        Activity details = app.current;
        assertTrue(app.shows("高血压交流群"));
        // my nickname in the group
        details.findViewById(R.id.ll_myGroupNickName).performClick();
        assertTrue(app.runUntil(3000, a -> a.current instanceof EditActivity));
        ((EditText) app.current.findViewById(R.id.edittext)).setText("小明爸爸");
        assertTrue(app.click("保存"));
        // The edit screen has finished, so its result is handed to the details screen, which shows
        // and saves the new nickname.
        result(details);
        assertTrue(app.shows("小明爸爸"));
        // The nickname is stored per member id under the group's nicknames object.
        assertEquals("小明爸爸", group("高血压交流群").getAsJsonObject("nicknames").get("kwu13800000001").getAsString());
        app.current.findViewById(R.id.btn_exit_grp).performClick();
        assertTrue(app.runUntil(3000, a -> a.current instanceof ExitGroupDialog));
        assertTrue(app.click("退出群聊"));
        // The leave dialog's result goes to the details screen, which then closes back to the
        // chat.
        result(details);
        assertTrue(app.runUntil(3000, a -> a.current instanceof ChatActivity));
        app.current.onBackPressed();
        assertTrue(app.runUntil(3000, a -> a.current instanceof MyGroupActivity));
        // The group name must not appear at any time during the 1.5 s, so the check is negated.
        assertFalse(app.runUntil(1500, a -> a.screenTexts().contains("高血压交流群")));
        // Only the other member is left in the stored group.
        assertEquals("[\"kwu13800000003\"]", group("高血压交流群").get("members").toString());
    }

    @Test
    public void theOwnerRenamesAddsAndRemovesMembersAndHandsTheGroupOver() {
        login("13800000003", "abc123");
        app.launch(MyGroupActivity.class);
        tapRow("糖尿病互助群");
        assertTrue(app.runUntil(3000, a -> a.current instanceof ChatActivity));
        app.current.findViewById(R.id.right_layout).performClick();
        assertTrue(app.runUntil(3000, a -> a.current instanceof OtherGroupDetailActivity));
        Activity details = app.current;
        // Only the owner's details page is expected to offer disbanding, which shows the owner's
        // view opened.
        assertTrue(app.shows("解散群聊"));
        tapRow("群名称");
        assertTrue(app.runUntil(3000, a -> a.current instanceof EditActivity));
        ((EditText) app.current.findViewById(R.id.edittext)).setText("糖友互助群");
        assertTrue(app.click("保存"));
        result(details);
        assertTrue(app.runUntil(3000, a -> "修改群名成功".equals(ShadowToast.getTextOfLatestToast())));
        // Looked up by the new name, so a missing rename would fail here with a null group.
        JsonObject g = group("糖友互助群");
        // the members' grid ends with an add and a remove cell
        ViewGroup grid = details.findViewById(R.id.mgv_memberList);
        // Two members plus the add and remove cells give four children.
        assertTrue(app.runUntil(3000, a -> grid.getChildCount() == 4));
        // Index 2 is the first cell after the two members, i.e. the add cell.
        grid.getChildAt(2).performClick();
        assertTrue(app.runUntil(3000, a -> a.current instanceof SelectMultyFriendForAddActivity));
        assertTrue(app.shows("张小明"));
        tapRow("张小明");
        // The picker is kept because it is the screen whose result the details page must receive.
        Activity picker = app.current;
        assertTrue(app.click("保存"));
        AppDriver.result(details, picker);
        assertTrue(app.runUntil(3000, a -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        // The added member is appended after the two existing ones.
        assertEquals("[\"kwu13800000003\",\"kwu13800000002\",\"kwu13800000001\"]", g.get("members").toString());
        // Three members plus the two cells give five children, so the remove cell is now at index
        // 4.
        assertTrue(app.runUntil(3000, a -> grid.getChildCount() == 5));
        grid.getChildAt(4).performClick();
        assertTrue(app.runUntil(3000, a -> a.current instanceof SelectMultyFriendForDelActivity));
        assertTrue(app.shows("李芳"));
        tapRow("李芳");
        Activity remover = app.current;
        assertTrue(app.click("保存"));
        AppDriver.result(details, remover);
        assertTrue(app.runUntil(3000, a -> "移除成功".equals(ShadowToast.getTextOfLatestToast())));
        // Removing 李芳 takes kwu13800000002 out and keeps the order of the rest.
        assertEquals("[\"kwu13800000003\",\"kwu13800000001\"]", g.get("members").toString());
        tapRow("群主转让");
        assertTrue(app.runUntil(3000, a -> a.current instanceof SelectFriendActivity));
        assertTrue(app.shows("张小明"));
        tapRow("张小明");
        Activity owner = app.current;
        assertTrue(app.click("保存"));
        // The picker finishes only after the server answers, so its result is handed over only
        // once it is finishing.
        assertTrue(app.runUntil(3000, a -> owner.isFinishing()));
        AppDriver.result(details, owner);
        assertTrue(app.runUntil(3000, a -> "转让群组成功".equals(ShadowToast.getTextOfLatestToast())));
        // Ownership passed to kwu13800000001, the member picked.
        assertEquals("kwu13800000001", g.get("owner").getAsString());
    }

    @Test
    public void reportAChatUserWithAPhotoNeedsADescription() throws Exception {
        login("13800000001", "123456");
        app.launch(FriendDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), FriendDetailActivity.class)
                .putExtra("userId", "kwu13800000003"));
        assertTrue(app.shows("王叔"));
        app.current.findViewById(R.id.iv_right).performClick();
        assertTrue(app.runUntil(3000, a -> a.current instanceof MessageSettingActivity));
        tapRow("举报");
        assertTrue(app.runUntil(3000, a -> a.current instanceof ReportActivity));
        ListView types = app.current.findViewById(R.id.lv_reportType);
        // Picks the second report type by its row view and position 1.
        types.performItemClick(types.getChildAt(1), 1, 1);
        // Retries the click until the next button exists and takes the tap.
        assertTrue(app.runUntil(3000, a -> a.click("下一步")));
        // Submits with neither photo nor description, which must fail.
        assertTrue(app.runUntil(3000, a -> a.current instanceof ReportMsgActivity && a.click("提交")));
        assertTrue(app.runUntil(3000, a -> "提交失败！".equals(ShadowToast.getTextOfLatestToast())));
        photo(app.current);
        ((EditText) app.current.findViewById(R.id.et_textDescribe)).setText("发广告");
        assertTrue(app.click("提交"));
        assertTrue(app.runUntil(3000, a -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject c = AppDriver.server().table("im_complaints").get(0).getAsJsonObject();
        // Joining the three fields lets one assertion check them all: user 1001, type 1 and the
        // description typed above.
        assertEquals("1001 1 发广告", c.get("user_id").getAsString() + " " + c.get("type").getAsString() + " " + c.get("description").getAsString());
        // its photo is the uploaded file
        JsonArray uploads = AppDriver.server().table("uploads");
        // The complaint's chats field holds the id of the newest upload, i.e. the photo taken in
        // photo().
        assertEquals(uploads.get(uploads.size() - 1).getAsJsonObject().get("id").getAsString(), c.get("chats").getAsString());
    }

    /** Takes a photo for the report's picture grid: the camera writes the file the form named and answers OK. */
    private void photo(Activity form) throws Exception {
        // The form writes the photo to external storage, so the storage must look mounted and the
        // camera permission granted before the tap.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Writes a 40×40 PNG under the name the form gave the camera, so the file exists when the
        // result comes back.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "photo_0.jpg"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GridView pictures = form.findViewById(R.id.gv_uploadImg);
        // Before any photo the grid has one cell, which opens the photo choices.
        assertTrue(app.runUntil(3000, a -> pictures.getChildCount() == 1));
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        assertTrue(app.click("拍照"));
        // The camera is not started for real; its intent is taken from the shadow to check it and
        // send back its result.
        Intent camera = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Answers OK with no data, since the form reads the file it named rather than the result's
        // data.
        Shadows.shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        // After the photo the adapter holds two items instead of one.
        assertEquals(2, pictures.getAdapter().getCount());
    }

    /** Taps the button with that text in the row that shows the name. */
    private void tapInRow(String name, String button) {
        // Unlike tapRow, searches only the current activity's window.
        View v = AppDriver.find(app.current.getWindow().getDecorView(), name);
        View b = null;
        // Climbs from the name's view until an ancestor contains the button, so the button taken
        // is the one in the same row.
        while (v != null && (b = AppDriver.find(v, button)) == null) {
            v = (View) v.getParent();
        }
        assertNotNull(button, b);
        b.performClick();
    }

    @Test
    public void friendRequestsAreAgreedToOrRefused() throws Exception {
        // two other clients ask 13800000002 to be friends while it is away
        login("13800000003", "abc123");
        // Sent straight through the chat client, not the app, while 13800000002 is logged out.
        EMClient.getInstance().contactManager().addContact("kwu13800000002", "我是王健康");
        login("13800000001", "123456");
        EMClient.getInstance().contactManager().addContact("kwu13800000002", "我是张小明");
        login("13800000002", "654321");
        // the requests arrive as the chat login finishes
        assertTrue(app.runUntil(3000, a -> new InviteMessgeDao(RuntimeEnvironment.getApplication()).getUnreadMessagesCount() == 2));
        app.launch(ContactListActivity.class);
        assertTrue(app.shows("申请与通知"));
        tapRow("申请与通知");
        assertTrue(app.runUntil(3000, a -> a.current instanceof NewFriendsMsgActivity));
        assertTrue(app.shows("我是王健康"));
        assertTrue(app.shows("我是张小明"));
        // Agreeing leads to a success dialog that is then closed with OK.
        tapInRow("我是王健康", "同意");
        assertTrue(app.runUntil(3000, a -> a.screenTexts().contains("操作成功")));
        app.click("OK");
        assertTrue(app.shows("已同意"));
        tapInRow("我是张小明", "拒绝");
        assertTrue(app.shows("已拒绝"));
        // Agreeing stores the friendship in both directions.
        assertNotNull(friendRow("kwu13800000002", "kwu13800000003"));
        assertNotNull(friendRow("kwu13800000003", "kwu13800000002"));
    }

    @Test
    public void consultADoctorWithAHealthFileAndOpenThePrescription() {
        login("13800000001", "123456");
        // the consultation screen hands the doctor's chat id to the friend page
        app.launch(FriendDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), FriendDetailActivity.class)
                .putExtra("userId", "kwd2002"));
        assertTrue(app.shows("刘晓燕"));
        assertTrue(app.click("添加到通讯录"));
        assertTrue(app.runUntil(3000, a -> a.screenTexts().contains("操作成功")));
        app.click("OK");
        assertTrue(app.shows("发消息"));
        assertTrue(app.click("发消息"));
        assertTrue(app.runUntil(3000, a -> a.current instanceof ChatActivity));
        app.current.findViewById(R.id.btn_more).performClick();
        app.runUntil(300, a -> false);
        tapRow("发送健康档案");
        // The health files load after the menu row, so the wait is for one named file's text.
        assertTrue(app.runUntil(3000, a -> a.screenTexts().contains("张明  34岁  男")));
        assertTrue(app.click("张明  34岁  男"));
        assertTrue(app.shows("健康档案："));
        JsonObject consult = AppDriver.server().table("consults").get(0).getAsJsonObject();
        // The consult links user 1001 to the doctor's chat id and the chosen health file 3001.
        assertEquals("1001 kwd2002 3001", consult.get("from_id").getAsString() + " " + consult.get("to_id").getAsString()
                + " " + consult.get("healthy_file_id").getAsString());
        // 医生评价: skill (first row) 3 stars, service 5 as it starts
        tapRow("医生评价"); // the input's extra menu is still open
        // Waits for a dialog that has the star row, since another dialog may be on top at first.
        assertTrue(app.runUntil(3000, a -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.start13) != null));
        AppDriver.dialog().findViewById(R.id.start13).performClick();
        ((EditText) AppDriver.dialog().findViewById(R.id.appraise)).setText("耐心细致");
        AppDriver.dialog().findViewById(R.id.wToolsDialogConfirmId).performClick();
        assertTrue(app.runUntil(3000, a -> AppDriver.dialog() == null));
        assertTrue(app.shows("耐心细致"));
        JsonArray stored = AppDriver.server().table("doctor_comments");
        JsonObject review = stored.get(stored.size() - 1).getAsJsonObject();
        // The latest stored rating holds doctor 2002, user 1001, skill 3, service 5 and the
        // comment.
        assertEquals("2002 1001 3 5 耐心细致", review.get("doctor_id").getAsString() + " " + review.get("user_id").getAsString() + " "
                + review.get("effect_score").getAsString() + " " + review.get("service_score").getAsString() + " " + review.get("comment").getAsString());
        // the doctor's own client answers with a prescription card
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login("kwd2002", "doctor", null);
        EMMessage card = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        // A custom body with the event name the chat screen shows as a prescription card, with its
        // fields as string params.
        EMCustomMessageBody body = new EMCustomMessageBody("prescribe_prescription");
        Map<String, String> params = new HashMap<>();
        params.put("msg", "高血压1级");
        params.put("name", "张明");
        params.put("sex", "1");
        params.put("rp", "硝苯地平缓释片 10mg 每日两次");
        body.setParams(params);
        card.addBody(body);
        card.setTo("kwu13800000001");
        EMClient.getInstance().chatManager().sendMessage(card);
        // Logs the patient back in through the app, which also logs the chat account back in.
        login("13800000001", "123456");
        messagesTab();
        // No name for the doctor is known here, so the conversation shows the raw chat id.
        assertTrue(app.shows("kwd2002"));
        tapRow("kwd2002");
        assertTrue(app.runUntil(3000, a -> a.current instanceof ChatActivity));
        assertTrue(app.shows("医生为你开具了药方："));
        // The card shows the diagnosis, and tapping it opens the prescription page.
        tapRow("高血压1级");
        assertTrue(app.runUntil(3000, a -> a.current instanceof PrescribePrescriptionActivity));
        assertTrue(app.shows("硝苯地平缓释片 10mg 每日两次"));
        // The card's sex value "1" is expected to show as 男.
        assertTrue(app.screenTexts().contains("男"));
    }

    /** The server's stored friendship of me with other, or null. */
    private static JsonObject friendRow(String me, String other) {
        // The direction matters: me must be my_number and other friend_number, so a one-sided
        // friendship is found only from its own side.
        for (JsonElement e : AppDriver.server().table("friends")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("my_number").getAsString().equals(me) && f.get("friend_number").getAsString().equals(other)) {
                return f;
            }
        }
        // Null when no such row is stored, which the delete test uses to check removal.
        return null;
    }
}
