package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.ease.common.repositories.EMClientRepository;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.AboutUsActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyCollectionActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyDoctorActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyHelpActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MySeeRecordActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.ChangePhoneActivity1;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.ChangePhoneActivity2;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.FollowDoctrosActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.ModifyPasswordActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.MyMessageActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.NickNameActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.NotificationDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.NotificationListActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.SettingActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.SuggestionFeedBackActivity;
import medical.gzmedical.com.companyproject.utils.DES;
import medical.gzmedical.com.companyproject.utils.LoginUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/** The My tab: profile, settings, notifications and the tab's other entries (users 1401-1403 of data-my.json). */
@RunWith(RobolectricTestRunner.class)
public class MyTest {

    private final AppDriver app = new AppDriver();

    @After
    public void settle() {
        AppDriver.settle();
    }

    /** A returning user: the privacy terms were agreed to and the guide pages seen. */
    @Before
    public void returningUser() {
        // where the device is: the location stand-in reports it, so the Home tab stops asking for it
        System.setProperty("stub.location", "23.13,113.32,广东省,广州市,天河区,广东省广州市天河区天河路100号");
        AppDriver.returningUser();
    }

    /** Starts the app (logged in through the app's own login when a phone is given) and shows the My tab. */
    private MainActivity myTab(String phone, String password) {
        if (phone != null) {
            app.login(phone, password);
        }
        app.launch(SplashActivity.class);
        assertTrue(app.runUntil(10000, a -> a.current instanceof MainActivity && a.current.findViewById(R.id.rb_my) != null));
        tap(R.id.rb_my);
        return (MainActivity) app.current;
    }

    private static JsonObject user(String id) {
        return first("users", "user_id", id);
    }

    /** The name of the area that the user's field names. */
    private static String name(JsonObject u, String field) {
        return first("areas", "id", u.get(field).getAsString()).get("name").getAsString();
    }

    /** The first stored record of the table whose key has that value, or null. */
    private static JsonObject first(String table, String key, String value) {
        for (com.google.gson.JsonElement e : AppDriver.server().table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** Clicks the view of the current screen once the screen has loaded it. */
    private void tap(int id) {
        assertTrue(app.runUntil(5000, a -> a.current.findViewById(id) != null));
        app.current.findViewById(id).performClick();
    }

    private boolean at(Class<? extends Activity> cls) {
        return app.runUntil(5000, a -> cls.isInstance(a.current));
    }

    /** The activity the app asked to start last, taken off the queue so that it is not started. */
    private static Intent next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", i);
        return i;
    }

    /** The number of favorites the My tab shows. */
    private static String count(AppDriver a) {
        return ((TextView) a.current.findViewById(R.id.tv_collectCount)).getText().toString();
    }

    /** The view that shows the text when it takes clicks, else its row (list item). */
    private View row(String text) {
        return find(app.root(), text);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.hasOnClickListeners() ? v : (View) v.getParent();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Nickname (with the empty-name message), head image and address are stored and the My tab shows them. */
    @Test
    public void profileChangesAreStoredAndShownOnMyTab() {
        myTab("13900001401", "111111");
        assertTrue(app.shows("陈晓"));
        tap(R.id.rl_my);
        assertTrue(at(MyMessageActivity.class));
        MyMessageActivity profile = (MyMessageActivity) app.current;
        assertTrue(app.shows("陈晓东"));

        tap(R.id.openNickName);
        assertTrue(at(NickNameActivity.class));
        app.type(R.id.et_nickname, "");
        tap(R.id.btn_save3);
        assertTrue(app.toast("请填写昵称"));
        app.type(R.id.et_nickname, "晓晓");
        tap(R.id.btn_save3);
        assertTrue(app.runUntil(5000, a -> a.current == profile));
        assertEquals("晓晓", user("1401").get("nickname").getAsString());

        // the picture the crop screen hands back is uploaded as the head image
        profile.onActivityResult(3, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
        assertTrue(app.runUntil(5000, a -> user("1401").get("head_img").getAsString().contains("/static/head_1401_")));
        assertTrue(app.toast("修改成功"));

        // the address: province, city and district from the server's area lists, then the street
        tap(R.id.openAddress);
        tap(R.id.tv_select);
        android.widget.PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the picker loads the three lists in the background; the district list comes last
        assertTrue(app.runUntil(10000, a -> ((AreaBean) ReflectionHelpers.getField(picker, "currArea")).getId() != null));
        picker.getContentView().findViewById(R.id.btn_myinfo_sure).performClick();
        String region = ((TextView) app.current.findViewById(R.id.tv_select)).getText().toString();
        app.type(R.id.et_detail_address, region + "新港中路1号");
        tap(R.id.btn_address_save);
        assertTrue(app.runUntil(5000, a -> a.current == profile));
        JsonObject u = user("1401");
        assertEquals(region + "新港中路1号", u.get("area").getAsString());
        assertEquals(region, name(u, "province_id") + name(u, "city_id") + name(u, "district_id"));

        // the next start of the app shows the stored nickname on the My tab
        myTab(null, null);
        assertTrue(app.shows("晓晓"));
        // the tab's family contact pages come back when the screen is made anew (turned, or restored after the app was
        // away), once the tab's answers are in
        AppDriver.settle();
        app.recreate();
        app.runUntil(1000, a -> false);
    }

    /** Settings: password change (wrong old password refused), feedback, and logging out ends the session. */
    @Test
    public void passwordFeedbackAndLogout() {
        myTab("13900001402", "222222");
        tap(R.id.tv_setting);
        assertTrue(at(SettingActivity.class));
        tap(R.id.rl_modifyPassword);
        assertTrue(at(ModifyPasswordActivity.class));
        tap(R.id.btn_submit);
        assertTrue(app.toast("请输入密码"));
        app.type(R.id.et_old_password, "000000");
        app.type(R.id.et_new_password, "246810");
        app.type(R.id.et_new_password_again, "246810");
        tap(R.id.btn_submit);
        assertTrue(app.toast("原密码错误"));
        app.type(R.id.et_old_password, "222222");
        tap(R.id.btn_submit);
        assertTrue(app.toast("密码修改成功"));
        assertEquals(DES.md5("246810"), user("1402").get("password").getAsString());

        assertTrue(at(SettingActivity.class));
        tap(R.id.rl_suggestionFeedback);
        assertTrue(at(SuggestionFeedBackActivity.class));
        app.type(R.id.met_suggestion, "太短");
        tap(R.id.bt_send);
        assertTrue(app.toast("至少需要10个字以上"));
        app.type(R.id.met_suggestion, "希望增加夜间门诊的预约时段，谢谢。");
        tap(R.id.bt_send);
        assertTrue(app.toast("提交成功"));
        assertTrue(first("opinions", "user_id", "1402").get("content").getAsString().startsWith("希望增加夜间门诊"));

        assertTrue(at(SettingActivity.class));
        tap(R.id.exist);
        assertTrue(at(MainActivity.class));
        tap(R.id.rl_my);
        assertTrue(at(MyMessageActivity.class));
        tap(R.id.sign_out);
        assertTrue(at(LoginActivity.class));
        assertFalse(Utils.isLogin());
        assertFalse(user("1402").has("token"));
    }

    /** A changed phone number is the account's; deleting the account removes it and its records, it can't log in. */
    @Test
    public void changedPhoneAndDeletedAccount() {
        myTab("13900001403", "333333");
        tap(R.id.rl_my);
        tap(R.id.openPhone);
        assertTrue(at(ChangePhoneActivity1.class));
        app.type(R.id.et_code, "1234");
        tap(R.id.btn_next);
        assertTrue(at(ChangePhoneActivity2.class));
        tap(R.id.btn_save2);
        assertTrue(app.toast("请输入手机号"));
        app.type(R.id.et_phoneNum, "13900001499");
        tap(R.id.btn_save2);
        assertTrue(app.runUntil(5000, a -> "13900001499".equals(user("1403").get("phone").getAsString())));
        assertTrue(at(MyMessageActivity.class));
        tap(R.id.exist);
        assertTrue(at(MainActivity.class));

        tap(R.id.tv_setting);
        assertTrue(at(SettingActivity.class));
        // with the server out of reach the account can't be looked up: the screen says so and stays
        AppDriver.serverOutOfReach(() -> {
            org.robolectric.shadows.ShadowToast.reset();
            tap(R.id.rl_account_cancellation);
            assertTrue(app.click(RuntimeEnvironment.getApplication().getString(R.string.confirm)));
            assertTrue(app.runUntil(10000, a -> org.robolectric.shadows.ShadowToast.showedToast("请先登录")));
        });
        tap(R.id.rl_account_cancellation);
        assertTrue(app.click(RuntimeEnvironment.getApplication().getString(R.string.confirm)));
        assertTrue(at(LoginActivity.class));
        assertFalse(Utils.isLogin());
        assertNull(user("1403"));
        assertNull(first("favorites", "user_id", "1403"));

        LoginUtils.login("13900001499", "333333", new EMClientRepository());
        assertTrue(app.toast("手机号或密码错误"));
        assertFalse(Utils.isLogin());
    }

    /**
     * Settings' pages (privacy terms, about), and the update check against the version the server holds: the same as
     * installed says so, a newer one offers the upgrade.
     */
    @Test
    public void settingsPagesAndUpdateCheck() {
        myTab("13800000001", "123456");
        tap(R.id.tv_setting);
        assertTrue(at(SettingActivity.class));
        tap(R.id.privacyPolicy);
        assertTrue(app.shows("查看协议"));
        row("查看协议").performClick();
        assertTrue(next().getStringExtra("url").endsWith("/user_privacy.html"));
        tap(R.id.rl_aboutUs);
        assertTrue(at(AboutUsActivity.class));
        assertTrue(app.runUntil(5000, a -> a.screenTexts().stream().anyMatch(t -> t.endsWith("版本号：V1.0.20"))));
        tap(R.id.exist);
        assertTrue(at(SettingActivity.class));

        tap(R.id.rl_checkUpdate);
        assertTrue(app.toast("已是最新版本"));

        JsonObject v = first("app_versions", "type", "2");
        v.addProperty("ver_num", 21);
        try {
            tap(R.id.rl_checkUpdate);
            assertTrue(app.shows("app有新版本更新!"));
        } finally {
            v.addProperty("ver_num", 20);
        }
    }

    /** The notification list marks unread items; an opened one shows its text and then shows as read. */
    @Test
    public void notificationReadOnceOpened() {
        myTab("13900001401", "111111");
        tap(R.id.rl_notification);
        assertTrue(at(NotificationListActivity.class));
        assertTrue(app.shows("就诊提醒", "问诊已回复", "系统维护通知"));
        View item = row("就诊提醒");
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_redDot).getVisibility());
        assertEquals(View.GONE, row("系统维护通知").findViewById(R.id.iv_redDot).getVisibility());

        item.performClick();
        assertTrue(at(NotificationDetailActivity.class));
        assertTrue(app.shows("您预约的刘晓燕医生门诊将于明天下午2点开始，请按时就诊。"));
        assertEquals("1", first("messages", "id", "7004").get("is_readed").getAsString());
        tap(R.id.exist);
        assertTrue(at(NotificationListActivity.class));
        assertTrue(app.runUntil(5000, a -> row("就诊提醒").findViewById(R.id.iv_redDot).getVisibility() == View.GONE));
    }

    /** Signed out, the entries send the user to log in; signed in, they open their screens with the user's data. */
    @Test
    public void myTabEntriesNeedLoginAndShowUsersData() {
        myTab(null, null);
        String[] entries = {"个人资料", "设置", "我的收藏", "就诊记录", "我的医生", "消息盒子", "帮助与反馈"};
        Class<?>[] screens = {MyMessageActivity.class, SettingActivity.class, MyCollectionActivity.class,
                MySeeRecordActivity.class, MyDoctorActivity.class, NotificationListActivity.class, MyHelpActivity.class};
        assertTrue(app.shows(entries));
        for (String entry : entries) {
            row(entry).performClick();
            assertEquals(entry, LoginActivity.class.getName(), next().getComponent().getClassName());
        }

        myTab("13900001401", "111111");
        assertTrue(app.runUntil(5000, a -> "3".equals(count(a))));
        for (int i = 0; i < entries.length; i++) {
            row(entries[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }

        // 我的收藏: the hospital the user collected and the doctors the user follows
        row("我的收藏").performClick();
        assertTrue(at(MyCollectionActivity.class));
        assertTrue(app.shows("我的收藏", "广州市第一人民医院", "刘晓燕"));
        assertEquals(2, ((android.widget.ListView) app.current.findViewById(R.id.lv_followDoctors)).getCount());
        tap(R.id.exist);
        assertTrue(at(MainActivity.class));

        // the doctors the user follows, from settings; unfollowing one leaves the other
        tap(R.id.tv_setting);
        assertTrue(at(SettingActivity.class));
        tap(R.id.rl_followDoctors);
        assertTrue(at(FollowDoctrosActivity.class));
        assertTrue(app.shows("关注的医生", "刘晓燕", "吴海峰"));
        row("刘晓燕").findViewById(R.id.btn_cancelFollow).performClick();
        assertTrue(app.click("确定"));
        assertTrue(app.runUntil(5000, a -> !a.screenTexts().contains("刘晓燕") && a.screenTexts().contains("吴海峰")));
        assertNull(first("favorites", "target_id", "2002"));
    }
}
