package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import medical.gzmedical.com.companyproject.ease.common.repositories.EMClientRepository;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.ForgetPasswordActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.RegistActivity;
import medical.gzmedical.com.companyproject.utils.LoginUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final AppDriver app = new AppDriver();

    /** The login screen on which the terms were ticked (each screen starts unticked). */
    private android.app.Activity agreedOn;

    @After
    public void settle() {
        AppDriver.settle();
    }

    /** Taps the text once the screen shows it (a screen builds its view after its loading page). */
    private void tap(String text) {
        assertTrue(text, app.runUntil(10000, a -> a.click(text)));
    }

    /** The stored record of that table whose phone is the given one, or null. */
    private static JsonObject stored(String table, String phone) {
        for (JsonElement e : AppDriver.server().table(table)) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject user(String phone) {
        return stored("users", phone);
    }

    /** The code the server issued to the phone (the user reads it from the text message). */
    private static String code(String phone) {
        return stored("sms_codes", phone).get("code").getAsString();
    }

    private static String other(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /** Types the account into the login screen, agrees to the terms and taps login. */
    private void login(String phone, String password) {
        app.type(R.id.et_account, phone);
        app.type(R.id.et_password, password);
        if (agreedOn != app.current) {
            app.current.findViewById(R.id.agreeImg).performClick();
            agreedOn = app.current;
        }
        tap("登录");
    }

    /** From the My tab: empty fields and a wrong password give the code's messages; the right one signs in. */
    @Test
    public void loginFromMyTab() {
        AppDriver.returningUser();
        app.launch(SplashActivity.class);
        assertTrue(app.runUntil(10000, AppDriver::onMain));
        app.current.findViewById(R.id.rb_my).performClick();
        assertTrue(app.runUntil(10000, a -> a.screenTexts().contains("登陆/注册")));
        app.current.findViewById(R.id.civ_headimg).performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof LoginActivity));

        tap("登录");
        assertTrue(app.toast("请输入账号"));
        app.type(R.id.et_account, "13800000001");
        tap("登录");
        assertTrue(app.toast("请输入密码"));
        login("13800000001", "1234567");
        assertTrue(app.toast("手机号或密码错误"));
        assertFalse(Utils.isLogin());

        login("13800000001", "123456");
        assertTrue(app.runUntil(10000, AppDriver::onMain));
        JsonObject u = user("13800000001");
        assertEquals("1001", Utils.getValue("user_id"));
        assertEquals(u.get("token").getAsString(), Utils.getValue("token"));
        assertEquals(u.get("token").getAsString(), Utils.getValue("uCode"));
        assertEquals("kwu13800000001", EMClient.getInstance().getCurrentUser());
        assertTrue(app.runUntil(10000, a -> a.screenTexts().contains("张小明")));
    }

    /** With a saved account and password the start screen logs in by itself and opens the main screen. */
    @Test
    public void splashLogsInWithSavedAccount() {
        AppDriver.returningUser();
        LoginUtils.login("13800000002", "654321", new EMClientRepository());
        assertTrue(app.runUntil(10000, a -> !Utils.getValue("my_password").isEmpty()));
        String first = Utils.getValue("token");

        app.launch(SplashActivity.class);
        assertTrue(app.runUntil(10000, AppDriver::onMain));
        String token = user("13800000002").get("token").getAsString();
        assertNotEquals(first, token);
        assertEquals(token, Utils.getValue("token"));
        app.current.findViewById(R.id.rb_my).performClick();
        assertTrue(app.runUntil(10000, a -> a.screenTexts().contains("李芳")));
    }

    /** Registering takes the SMS code the server issued; the new account then logs in. */
    @Test
    public void registerWithSmsCode() {
        String phone = "13912340001";
        app.launch(LoginActivity.class);
        tap("注册");
        assertTrue(app.runUntil(10000, a -> a.current instanceof RegistActivity));
        tap("注册");
        assertTrue(app.toast("请输入手机号码"));

        app.type(R.id.et_phoneNum, phone);
        tap("获取验证码");
        assertTrue(app.toast("验证码已发送至139****0001"));
        String code = code(phone);
        app.type(R.id.et_code, other(code));
        app.type(R.id.et_password, "newpass1");
        app.current.findViewById(R.id.agreeImg).performClick();
        tap("注册");
        assertTrue(app.toast("验证码错误"));
        assertNull(user(phone));

        app.type(R.id.et_code, code);
        tap("注册");
        assertTrue(app.toast("注册成功"));
        assertTrue(app.runUntil(10000, a -> a.current instanceof LoginActivity && !a.current.isFinishing()));
        login(phone, "newpass1");
        assertTrue(app.runUntil(10000, a -> Utils.isLogin()));
        assertEquals(user(phone).get("user_id").getAsString(), Utils.getValue("user_id"));
    }

    /** A reset with the issued code replaces the password: the new one logs in, the old one no longer does. */
    @Test
    public void resetPasswordWithSmsCode() {
        String phone = "13700000077";
        app.launch(LoginActivity.class);
        tap("忘记密码");
        assertTrue(app.runUntil(10000, a -> a.current instanceof ForgetPasswordActivity));
        tap("获取验证码");
        assertTrue(app.toast("请输入手机号"));

        app.type(R.id.et_phoneNum, phone);
        tap("获取验证码");
        assertTrue(app.toast("验证码已发送至137****0077"));
        String code = code(phone);
        app.type(R.id.et_code, other(code));
        app.type(R.id.et_password, "found456");
        app.type(R.id.et_passwordAgain, "found456");
        tap("提交");
        assertTrue(app.toast("验证码错误"));

        app.type(R.id.et_code, code);
        tap("提交");
        assertTrue(app.toast("密码已重置，请重新登录"));
        assertTrue(app.runUntil(10000, a -> a.current instanceof LoginActivity && !a.current.isFinishing()));
        login(phone, "lost123");
        assertTrue(app.toast("手机号或密码错误"));
        login(phone, "found456");
        assertTrue(app.runUntil(10000, AppDriver::onMain));
        assertEquals("1077", Utils.getValue("user_id"));
    }

    /** A reset whose new password and its repetition differ gets the screen's message and leaves the password. */
    @Test
    public void resetPasswordNeedsTheSamePasswordTwice() {
        String phone = "13700000077";
        String password = user(phone).get("password").getAsString();
        app.launch(LoginActivity.class);
        tap("忘记密码");
        assertTrue(app.runUntil(10000, a -> a.current instanceof ForgetPasswordActivity));
        app.type(R.id.et_phoneNum, phone);
        tap("获取验证码");
        assertTrue(app.toast("验证码已发送至137****0077"));
        app.type(R.id.et_code, code(phone));
        app.type(R.id.et_password, "found789");
        app.type(R.id.et_passwordAgain, "found798");
        tap("提交");
        assertTrue(app.toast("两次输入的密码不一致"));
        assertEquals(password, user(phone).get("password").getAsString());
    }

    /** QQ and WeChat sign-in: only with the terms ticked, and their stand-ins leave the user signed out. */
    @Test
    public void thirdPartySignInLeavesTheUserSignedOut() {
        app.launch(LoginActivity.class);
        assertTrue(app.runUntil(10000, a -> a.current.findViewById(R.id.rl_qq) != null));
        app.current.findViewById(R.id.rl_qq).performClick();
        assertTrue(app.toast("请同意用户协议!"));
        app.current.findViewById(R.id.agreeImg).performClick();
        app.current.findViewById(R.id.rl_qq).performClick();
        assertTrue(app.toast("登录失败"));
        app.current.findViewById(R.id.rl_weixin).performClick();
        app.runUntil(1000, a -> false);
        assertTrue(app.current instanceof LoginActivity);
        assertFalse(Utils.isLogin());
    }
}
