package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import medical.gzmedical.com.companyproject.ease.common.repositories.EMClientRepository;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.GuidePageActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ChatActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.AddContactActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.ContactListActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.FriendDetailActivity;
import medical.gzmedical.com.companyproject.ui.view.PopupMenu;
import medical.gzmedical.com.companyproject.utils.LoginUtils;
import medical.gzmedical.com.companyproject.utils.PrivacyAgreementUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/** The Messages tab and chat: conversations, chat between accounts, contacts, groups, reporting (data-chat.json). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void returningUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("first_install", Context.MODE_PRIVATE).edit()
                .putInt(PrivacyAgreementUtils.VersionName, 1).putInt(GuidePageActivity.VersionName, GuidePageActivity.Version).apply();
    }

    /** Logs in through the app's login, which logs the account's chat (IM) id in too. */
    private void login(String phone, String password) {
        Utils.putBooleanValue("isLogin", false);
        LoginUtils.login(phone, password, new EMClientRepository());
        assertTrue("logged in", app.runUntil(5000, a -> Utils.isLogin() && EMClient.getInstance().getCurrentUser().endsWith(phone)));
    }

    /** Starts the app and opens the Messages tab. */
    private void messagesTab() {
        app.launch(SplashActivity.class);
        assertTrue(app.runUntil(10000, a -> a.current instanceof MainActivity && a.current.findViewById(R.id.rb_message) != null));
        app.current.findViewById(R.id.rb_message).performClick();
        app.runUntil(500, a -> false);
    }

    private boolean shows(String text) {
        boolean ok = app.runUntil(4000, a -> a.screenTexts().contains(text));
        if (!ok) {
            System.out.println(app.current + " " + app.screenTexts());
        }
        return ok;
    }

    /** Taps the list row that shows the text. */
    private void tapRow(String text) {
        android.view.View v = find(app.current.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) {
            v = (android.view.View) v.getParent();
        }
        assertNotNull(text, v);
        v.performClick();
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()))) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Opens a chat the way a screen of the app does and sends a text with the kit's input bar. */
    private void send(String to, String text) {
        app.launch(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("conversationId", to).putExtra("chatType", to.startsWith("kwu") ? 1 : 2));
        app.runUntil(500, a -> false);
        ((EditText) app.current.findViewById(com.hyphenate.easeui.R.id.et_sendmessage)).setText(text);
        app.current.findViewById(com.hyphenate.easeui.R.id.btn_send).performClick();
        app.runUntil(500, a -> false);
    }

    /** Taps a row of the title-bar menu that the screen keeps in the named field. */
    private void menu(Activity activity, String field, int row) {
        PopupMenu popup = ReflectionHelpers.getField(activity, field);
        ListView list = popup.getContentView().findViewById(R.id.title_list);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void messagesTabListsConversationsWithUnreadCounts() {
        login("13800000002", "654321");
        send("kwu13800000001", "您好，我想咨询");
        send("kwu13800000001", "血压偏高怎么办");
        login("13800000001", "123456");
        messagesTab();
        assertTrue(shows("血压偏高怎么办"));
        assertTrue(app.screenTexts().contains("2"));
        tapRow("血压偏高怎么办");
        assertTrue(app.runUntil(3000, a -> a.current instanceof ChatActivity));
        assertTrue(shows("您好，我想咨询"));
    }

    @Test
    public void searchAStrangerAndAddAsFriend() {
        login("13800000001", "123456");
        messagesTab();
        assertTrue(app.click("通讯录"));
        assertTrue(app.runUntil(3000, a -> a.current instanceof ContactListActivity));
        assertTrue(shows("王叔"));
        app.current.findViewById(R.id.iv_right).performClick();
        menu(app.current, "titlePopup", 1);
        app.runUntil(1000, a -> false);
        tapRow("手机号搜索");
        assertTrue(app.runUntil(3000, a -> a.current instanceof AddContactActivity));
        ((EditText) app.current.findViewById(R.id.edit_note)).setText("13800000002");
        assertTrue(app.click("搜索"));
        assertTrue(app.runUntil(3000, a -> a.current instanceof FriendDetailActivity));
        assertTrue(shows("李芳"));
        assertTrue(app.click("添加到通讯录"));
        assertTrue(app.runUntil(3000, a -> a.screenTexts().contains("操作成功")));
        System.out.println("FD " + app.screenTexts());
    }
}
