/*
 * End-to-end Robolectric tests that drive the app's screens through one AppDriver and check the
 * results against the tables of the driver's server. The tests cover live broadcasting, QR codes
 * that are shown and scanned, WebView pages with their session cookie and JavaScript bridge, the
 * UnionPay handoff, and a BLE health device. Six of the eight tests begin from a logged-in
 * MainActivity. Each test acts by clicks or direct bridge and callback calls, then asserts on
 * app.current, screen texts, toasts, recorded intents or stored rows. The live and plan tests copy
 * a server table before changing it and put it back with AppDriver.restoreTable.
 */
package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.SimpleWebActivity;
import medical.gzmedical.com.companyproject.ui.activity.WebErrorActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyPassActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MySeeRecordActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.MyPlanActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.OtherGroupDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisArrivalActivity;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisPrescriptionDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.DoctorHomePageActivity;
import com.unionpay.uppay.PayActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.LiveHomeActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ReadyStartLiveActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.StartLiveActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.FriendDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.QRCodeActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectAddContactWayActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.BluetoothActivity1;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.MyMessageActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalDetailActivity;
import medical.gzmedical.com.companyproject.utils.AndroidtoJs;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * RobolectricTestRunner runs the activities on the JVM with shadows, so started activities,
 * results, logs and Bluetooth state are recorded and can be read or driven from the test.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    /**
     * JUnit makes a new test instance for each test method, so this driver is per test; server(),
     * settle(), page() and the other static calls are reached through the class instead.
     */
    private final AppDriver app = new AppDriver();

    /**
     * JUnit runs this after every test, failed ones included, so AppDriver.settle happens before
     * the next test starts.
     */
    @After
    public void settle() {
        AppDriver.settle();
    }

    /** Live tab: start a live (an empty title is refused), it is stored and heads the list, and a viewer opens it. */
    @Test
    public void startedLiveShowsInListAndOpensForViewer() {
        // The lives stored later are checked against uid 1001, which the assertions take to be
        // this phone number's account.
        MainActivity main = app.loggedInMain("13800000001", "123456");
        main.findViewById(R.id.rb_live).performClick();
        // The list shows the "进入直播" button text only when at least one live is listed, so this
        // waits for the first load.
        assertTrue(app.runUntil(30000, a -> a.screenTexts().contains("进入直播")));
        // every live over: the list pulled again is empty
        JsonArray kept = AppDriver.server().table("lives").deepCopy();
        // kept is a deep copy taken before the status edit, so restoring it brings back the
        // original status values; a plain reference would carry the edits along.
        AppDriver.server().table("lives").forEach(l -> l.getAsJsonObject().addProperty("status", "0"));
        XRecyclerView lives = main.findViewById(R.id.recycler_live_list);
        // The list does not reload by itself; refresh makes it fetch again so the status change
        // can show as an empty list.
        lives.refresh();
        assertTrue(app.runUntil(10000, a -> !a.screenTexts().contains("进入直播")));
        // The table is restored before the new live starts, so the final list holds the original
        // lives plus this one.
        AppDriver.restoreTable("lives", kept);
        assertTrue(app.click("我要直播"));
        assertTrue(app.runUntil(10000, a -> a.current instanceof ReadyStartLiveActivity));
        assertTrue(app.click("开始直播"));
        // With both fields empty the start is refused with a toast and no broadcaster screen
        // opens.
        assertTrue(app.toast("请输入直播昵称"));

        // The nanoTime suffix keeps the title unique, so the later list check finds this run's
        // live and not one left by an earlier run.
        String title = "术后康复问答" + System.nanoTime();
        ((EditText) app.current.findViewById(R.id.ed_live_name)).setText(title);
        ((EditText) app.current.findViewById(R.id.ed_live_des)).setText("康复科医生答疑");
        assertTrue(app.click("开始直播"));
        assertTrue("broadcaster screen", app.runUntil(30000, a -> a.current instanceof StartLiveActivity));
        // Takes the last row of lives, which relies on the new live being appended at the end of
        // the table.
        JsonObject stored = AppDriver.server().table("lives").get(AppDriver.server().table("lives").size() - 1).getAsJsonObject();
        assertEquals(title, stored.get("title").getAsString());
        assertEquals("1001", stored.get("uid").getAsString());
        // The broadcaster screen is handed the same channel that the server stored for the live.
        assertEquals(stored.get("channel").getAsString(), app.current.getIntent().getStringExtra("channel"));
        // The expected log line is built from the stored channel and uid 1001, and it is compared
        // with equals, so the format has to match the logged text exactly.
        String joined = String.format("onJoinChannelSuccess channel %s uid %d", stored.get("channel").getAsString(), 1001);
        // ShadowLog keeps android.util.Log output by tag; the join is confirmed from the
        // StartLiveActivity tag's messages.
        assertTrue("anchor joins as its user", app.runUntil(5000, a -> ShadowLog.getLogsForTag("StartLiveActivity").stream().anyMatch(l -> l.msg.equals(joined))));
        assertTrue(app.click("结束直播"));
        // Ending the live should bring the app back to the main screen before the list is
        // refreshed.
        assertTrue(app.runUntil(10000, AppDriver::onMain));

        // lives still belongs to main, which stayed alive under the live screens, so refreshing it
        // reloads the Live tab.
        lives.refresh();
        assertTrue("list shows the new live", app.runUntil(30000, a -> a.screenTexts().contains(title)));
        assertTrue(app.click("进入直播"));
        assertTrue("viewer screen", app.runUntil(30000, a -> a.current instanceof LiveHomeActivity));
        assertEquals(title, ((TextView) app.current.findViewById(R.id.tv_live_name)).getText().toString());
        FrameLayout video = app.current.findViewById(R.id.live_home);
        // The viewer shows video as a single SurfaceView placed in the live_home container once it
        // has joined.
        assertTrue("viewer joins the channel", app.runUntil(5000, a -> video.getChildCount() == 1 && video.getChildAt(0) instanceof SurfaceView));
        assertTrue(app.current instanceof LiveHomeActivity);
    }

    /** The text of the QR code that QRCodeActivity shows, decoded with the served zxing core. */
    private String shownQrCode() throws Exception {
        // The drawable can be set after QRCodeActivity appears, so the wait covers both the
        // activity and the picture.
        assertTrue(app.runUntil(10000, a -> a.current instanceof QRCodeActivity
                && ((ImageView) a.current.findViewById(R.id.iv_qrcodePic)).getDrawable() != null));
        // The cast assumes the picture was set as a BitmapDrawable.
        Bitmap b = ((BitmapDrawable) ((ImageView) app.current.findViewById(R.id.iv_qrcodePic)).getDrawable()).getBitmap();
        // One int per pixel; a 300 by 300 code needs 90000 entries.
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Copies ARGB pixels row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // RGBLuminanceSource turns the pixels into luminance and HybridBinarizer into black and
        // white. PURE_BARCODE tells the reader that the image holds only an upright code, and
        // decode throws if no code is found, hence the throws clause.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** QR codes encode what their page hands over: my data's code my IM account, a group's page (opened as the
     * group chat opens it) the group's id; decoding the picture gives it back. */
    @Test
    public void qrCodesDecodeToWhatTheyEncode() throws Exception {
        // For this login the expected IM account is the phone number prefixed with kwu.
        app.loggedInMain("13800000001", "123456");
        app.launch(MyMessageActivity.class);
        assertTrue(app.runUntil(10000, a -> a.current.findViewById(R.id.rl_myQRCode) != null));
        app.current.findViewById(R.id.rl_myQRCode).performClick();
        assertEquals("kwu13800000001", shownQrCode());
        // Decoding again and comparing with the stored im_user ties the code to what the app
        // saved, not only to a literal.
        assertEquals(Utils.getValue("im_user"), shownQrCode());

        // Both extras carry the same id, the one the group's code is expected to hold.
        app.launch(OtherGroupDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OtherGroupDetailActivity.class)
                .putExtra("groupId", "174326815932417").putExtra("group_server_id", "174326815932417"));
        app.current.findViewById(R.id.ll_groupQrCode).performClick();
        assertEquals("174326815932417", shownQrCode());
    }

    /** The camera (its stand-in) reads the text; the scanner hands it back to the page that asked for it. */
    private void scan(Activity page, int button, String text) {
        // The text goes into the system property named by CaptureActivity.SCAN_PROPERTY before the
        // capture screen is built, so it must be set first.
        System.setProperty(CaptureActivity.SCAN_PROPERTY, text);
        page.findViewById(button).performClick();
        // Robolectric only records startActivityForResult; this pops the request the click made,
        // including its request code.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        // Builds the capture screen from the recorded intent and runs it through setup, which sets
        // its result.
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        // Feeds the capture screen's result code and data to the asking page's onActivityResult,
        // as the system would when it finishes.
        shadowOf(page).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Add-contact page and Home: a scanned web address opens in the app's browser; one's own account is refused,
     * another's opens that user's page. */
    @Test
    public void scannedCodeOpensWhatItSays() {
        // main is kept for the Home screen's scan button used at the end.
        MainActivity main = app.loggedInMain("13800000001", "123456");
        // Camera permission is granted on the application before any scan, so the app's permission
        // check finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity page = app.launch(SelectAddContactWayActivity.class);
        assertTrue(app.runUntil(10000, a -> page.findViewById(R.id.ll_takeScan) != null));
        // Scanning one's own IM account, the value stored at login, must be refused with a toast.
        scan(page, R.id.ll_takeScan, Utils.getValue("im_user"));
        assertTrue(app.toast("不能添加自己为好友"));

        // An address on the driver's server, so the opened page has something to load.
        String url = AppDriver.server().baseUrl() + "/static/notice.html";
        scan(page, R.id.ll_takeScan, url);
        assertTrue(app.runUntil(10000, a -> a.current instanceof WebsiteActivity));
        assertEquals(url, app.current.getIntent().getStringExtra("url"));

        // A different account scanned from Home opens that user's detail page with the scanned id
        // as userId.
        scan(main, R.id.ll_scan, "kwu13800000002");
        assertTrue(app.runUntil(10000, a -> a.current instanceof FriendDetailActivity));
        assertEquals("kwu13800000002", app.current.getIntent().getStringExtra("userId"));
        assertTrue(app.shows("李芳", "广东省 深圳市")); // the page has the scanned user's answer before the next scan
        // The same address scanned from Home also goes to WebsiteActivity, so both scan entries
        // handle web addresses.
        scan(main, R.id.ll_scan, url);
        assertTrue(app.runUntil(10000, a -> a.current instanceof WebsiteActivity));
        assertEquals(url, app.current.getIntent().getStringExtra("url"));
    }

    /** A web page opens with the user's session; its bridge calls reach the code they name (pay without an order is refused). */
    @Test
    public void webPageCarriesSessionAndBridgeOpensScreens() {
        // Logging in first makes a token exist; LoginActivity is then opened only to reach its
        // privacy policy link.
        app.loggedInMain("13800000001", "123456");
        app.launch(LoginActivity.class);
        app.current.findViewById(R.id.privacyPolicy).performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof WebsiteActivity && a.current.findViewById(R.id.wv_web) != null));
        String url = "https://healthapp.example/public/static/user_privacy.html";
        WebView web = app.current.findViewById(R.id.wv_web);
        assertTrue(app.runUntil(10000, a -> url.equals(shadowOf(web).getLastLoadedUrl())));
        // Row 0 of users is taken as the logged-in account, whose token should be the session
        // cookie.
        String token = AppDriver.server().table("users").get(0).getAsJsonObject().get("token").getAsString();
        // Exact equality means uCode is the only cookie stored for this address.
        assertEquals("uCode=" + token, CookieManager.getInstance().getCookie(url));

        // The bridge object is registered under the name test, the same prefix the served pages
        // use in their javascript:test.x() links.
        AndroidtoJs js = (AndroidtoJs) shadowOf(web).getJavascriptInterface("test");
        // An empty order number is refused with a toast before any payment starts.
        js.pay("");
        assertTrue(app.toast("订单号为空，无法支付"));
        // The page is held so the next three intents are read from its shadow in the order the
        // bridge calls made them.
        Activity page = app.current;
        // The two arguments map to doctorHisId and id, in that order.
        js.toDoctorHomePage("H2001", "2001");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DoctorHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("H2001", next.getStringExtra("doctorHisId"));
        assertEquals("2001", next.getStringExtra("id"));
        js.toPrescriptionDetail("31");
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(HisPrescriptionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("id"));
        js.arrival("R88");
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(HisArrivalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R88", next.getStringExtra("registration_id"));
        // hello puts its argument at the end of the toast text.
        js.hello("!");
        assertTrue(app.toast("JS调用了Android的hello方法!"));

        // This call is waited on through app.current instead of the recorded intent, so the
        // hospital screen really opens.
        js.toHospitalDetail("1");
        assertTrue(app.runUntil(10000, a -> a.current instanceof HospitalDetailActivity));
        assertEquals("1", app.current.getIntent().getStringExtra("hospitalId"));
        // the hospital's own page; a page that fails to load gives the error page, whose retry loads it again
        app.current.findViewById(R.id.ll_hospitalInfo).performClick();
        // The about page is opened in SimpleWebActivity, which is the screen the error case below
        // works on.
        assertTrue(app.runUntil(10000, a -> a.current instanceof SimpleWebActivity && a.current.findViewById(R.id.wv_web) != null));
        String about = "http://app.hospital.example/hospital_about?id=1";
        WebView simple = app.current.findViewById(R.id.wv_web);
        assertEquals(about, shadowOf(simple).getLastLoadedUrl());
        // The served page for id 1 is that hospital's page, shown by its title.
        assertTrue(AppDriver.page(about, null).contains("<title>广州市第一人民医院</title>"));
        // Calls the app's WebViewClient error callback directly with a host-lookup failure on the
        // main frame, as if the page could not be reached.
        shadowOf(simple).getWebViewClient().onReceivedError(simple, mainFrame(about), new android.webkit.WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        assertTrue(app.runUntil(10000, a -> a.current instanceof WebErrorActivity && a.screenTexts().contains("访问网络错误")));
        // Retry has to bring back SimpleWebActivity and load the same about address again.
        assertTrue(app.click("重新加载"));
        assertTrue(app.runUntil(10000, a -> a.current instanceof SimpleWebActivity));
        assertEquals(about, shadowOf((WebView) app.current.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    /**
     * Builds the request passed to onReceivedError: a main-frame GET for url that is not a
     * redirect and has no gesture or headers, so the error reads as the page itself failing.
     */
    private static android.webkit.WebResourceRequest mainFrame(String url) {
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    /** A visitor at the splash's privacy dialog opens the service agreement and the privacy policy: each page the
     * WebView loads is the stored document. */
    @Test
    public void privacyDialogOpensServedDocuments() {
        // No login here; the splash runs as for a first-time visitor.
        app.launch(SplashActivity.class);
        assertTrue("privacy dialog", app.runUntil(30000, a -> AppDriver.dialog() != null));
        // Each row holds the dialog link to click, the expected page title and a phrase from the
        // document's body.
        for (String[] doc : new String[][]{{"《用户服务协议》", "用户服务协议", "在线问诊的意见仅供参考"}, {"《隐私政策》", "隐私政策", "位置信息"}}) {
            // Comparing with before makes the wait need a fresh WebsiteActivity; on the second
            // pass the first document's screen would otherwise pass at once.
            Activity before = app.current;
            assertTrue(app.click(doc[0]));
            assertTrue(app.runUntil(10000, a -> a.current != before && a.current instanceof WebsiteActivity
                    && a.current.findViewById(R.id.wv_web) != null && shadowOf((WebView) a.current.findViewById(R.id.wv_web)).getLastLoadedUrl() != null));
            String url = shadowOf((WebView) app.current.findViewById(R.id.wv_web)).getLastLoadedUrl();
            String page = AppDriver.page(url, null);
            // The page is the failure message, so a wrong document shows its HTML.
            assertTrue(page, page.contains("<title>" + doc[1] + "</title>") && page.contains(doc[2]));
        }
    }

    /** The bridge call that a page holds as a link: its method and argument, e.g. test.pay('R1') gives pay, R1. */
    private static String[] bridgeCall(String page, String method) {
        // Matches javascript:test.method('arg') with optional quotes. Group 1 is the method and
        // group 2 is everything up to a quote or a closing parenthesis, so test.toLogin() gives
        // toLogin and an empty argument. method is inserted unquoted, so it is read as regex; the
        // names passed are plain letters.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("javascript:test\\.(" + method + ")\\('?([^')]*)'?\\)").matcher(page);
        // Only the first matching link is used; on failure the page is printed.
        assertTrue(page, m.find());
        return new String[]{m.group(1), m.group(2)};
    }

    /** The My tab's real-name and visit-record pages are WebActivities: each loads its address with the user's uCode
     * as cookie, and the server's page shows that user's identity and bookings; the record page's pay call for an
     * unpaid booking opens the UnionPay control, whose unpaid answer the page shows; once the session is replaced by a
     * login elsewhere, the page asks to log in, and its log-in call opens the login screen and closes the page. */
    @Test
    public void myTabWebPagesShowTheUsersDataPayAndLogIn() {
        MainActivity main = app.loggedInMain("13800000001", "123456");
        main.findViewById(R.id.rb_my).performClick();
        // open clicks the row in the My tab and expects the named screen.
        app.open(R.id.rl_realName, MyPassActivity.class);
        assertTrue(app.runUntil(10000, a -> a.screenTexts().contains("实名认证")));
        WebView web = app.current.findViewById(R.id.wv_web);
        // The page address carries nohead=1 and source=android as query parameters.
        String url = "http://app.wap.healthapp.example/user/realname?nohead=1&source=android";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        String token = AppDriver.server().table("users").get(0).getAsJsonObject().get("token").getAsString();
        // startsWith, unlike the exact match used for the privacy page, lets other cookies follow
        // uCode here.
        assertTrue(CookieManager.getInstance().getCookie(url).startsWith("uCode=" + token));
        String page = AppDriver.page(url, null);
        assertTrue(page, page.contains("已认证") && page.contains("姓名：张明") && page.contains("4401**********0011"));
        // Finishing returns to main, which the next open needs as the current screen.
        app.current.finish();

        // the contact pager's health record: the contact's id in the page's file name
        assertTrue(app.runUntil(10000, a -> a.current == main));
        app.open(R.id.rl_healthMsg, WebsiteActivity.class);
        assertTrue(app.runUntil(5000, a -> shadowOf((WebView) a.current.findViewById(R.id.wv_web)).getLastLoadedUrl() != null));
        String record = shadowOf((WebView) app.current.findViewById(R.id.wv_web)).getLastLoadedUrl();
        // The record address must use https.
        assertTrue("the health data goes encrypted", record.startsWith("https://"));
        page = AppDriver.page(record, null);
        assertTrue(page, page.contains("姓名：张明") && page.contains("手机号：13800000001"));
        app.current.finish();

        assertTrue(app.runUntil(10000, a -> a.current == main));
        app.open(R.id.rl_treatHistory, MySeeRecordActivity.class);
        Activity records = app.current;
        web = records.findViewById(R.id.wv_web);
        page = AppDriver.page(shadowOf(web).getLastLoadedUrl(), null);
        // The order number is taken from the page's first pay link.
        String no = bridgeCall(page, "pay")[1];
        // That number must be an unpaid (status 0) registration of user 1001, so the page lists
        // the user's own bookings.
        assertTrue(page, AppDriver.server().table("registrations").asList().stream().map(com.google.gson.JsonElement::getAsJsonObject)
                .anyMatch(r -> r.get("out_trade_no").getAsString().equals(no) && r.get("user_id").getAsString().equals("1001")
                        && r.get("status").getAsString().equals("0")));
        AndroidtoJs js = (AndroidtoJs) shadowOf(web).getJavascriptInterface("test");
        js.pay(no);
        // The pay call reaches UnionPay through an activity started for a result, found among what
        // records started.
        ShadowActivity.IntentForResult asked = unionPayAsked(records);
        // The transaction number handed to the control begins with TN and the order number.
        assertTrue(asked.intent.getStringExtra(PayActivity.EXTRA_TN).startsWith("TN" + no));
        Activity control = Robolectric.buildActivity(PayActivity.class, asked.intent).setup().get();
        // The control's result goes back to records, which shows "支付失败！" for the unpaid answer.
        shadowOf(records).receiveResult(asked.intent, shadowOf(control).getResultCode(), shadowOf(control).getResultIntent());
        assertTrue(app.runUntil(5000, a -> a.screenTexts().contains("支付失败！")));
        // Dismisses the failure dialog before the session is replaced.
        app.click("确定");

        // A second login of the same account replaces the stored token, so the session cookie held
        // by the page is out of date.
        app.login("13800000001", "123456");
        // token still holds the value from before the new login, so this waits until row 0 has a
        // new one.
        assertTrue(app.runUntil(20000, a -> !token.equals(AppDriver.server().table("users").get(0).getAsJsonObject().get("token").getAsString())));
        // The served page for the same address now carries a toLogin link.
        assertEquals("toLogin", bridgeCall(AppDriver.page(shadowOf(web).getLastLoadedUrl(), null), "toLogin")[0]);
        js.toLogin();
        assertTrue(app.runUntil(10000, a -> a.current instanceof LoginActivity));
        // records must be finishing, so the record page closes as the login screen opens.
        assertTrue(records.isFinishing());
    }

    /** My plans' pay opens the shop's payment page: the server's page shows the plan's unpaid order, and the page's
     * pay call asks the UnionPay control to pay that order. */
    @Test
    public void planPaymentPageShowsUnpaidOrderAndPaysIt() {
        // The copy lets the plan orders be put back at the end, whatever the payment steps
        // changed.
        com.google.gson.JsonArray kept = AppDriver.server().table("plan_orders").deepCopy();
        MainActivity main = app.loggedInMain("13800000001", "123456");
        main.findViewById(R.id.rb_my).performClick();
        app.open(R.id.rl_myPlan, MyPlanActivity.class);
        assertTrue(app.shows("高血压饮食与用药计划"));
        assertTrue(app.click("支付"));
        // The wait needs the WebView to have loaded an address, since the page is fetched from
        // that address next.
        assertTrue(app.runUntil(10000, a -> a.current instanceof WebsiteActivity && a.current.findViewById(R.id.wv_web) != null
                && shadowOf((WebView) a.current.findViewById(R.id.wv_web)).getLastLoadedUrl() != null));
        Activity page = app.current;
        WebView web = page.findViewById(R.id.wv_web);
        String html = AppDriver.page(shadowOf(web).getLastLoadedUrl(), null);
        String no = bridgeCall(html, "pay")[1];
        // orElseThrow fails the test if the pay link's number is not in plan_orders.
        JsonObject order = AppDriver.server().table("plan_orders").asList().stream().map(com.google.gson.JsonElement::getAsJsonObject)
                .filter(o -> o.get("out_trade_no").getAsString().equals(no)).findFirst().orElseThrow();
        assertEquals("1001", order.get("user_id").getAsString());
        // The amount shown must be the order's stored total_amount after the yuan sign.
        assertTrue(html, html.contains("应付金额：¥" + order.get("total_amount").getAsString()));

        ((AndroidtoJs) shadowOf(web).getJavascriptInterface("test")).pay(no);
        // As on the record page, the transaction number begins with TN and the order number.
        assertTrue(unionPayAsked(page).intent.getStringExtra(PayActivity.EXTRA_TN).startsWith("TN" + no));
        AppDriver.restoreTable("plan_orders", kept);
    }

    /** The UnionPay control's request, among what the page started for a result. */
    private ShadowActivity.IntentForResult unionPayAsked(Activity page) {
        // A one-element array carries the found request out of the lambda, which can only capture
        // effectively final locals.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        assertTrue(app.runUntil(10000, a -> {
            // Each check pops one recorded request; any request for another screen is dropped and
            // not seen again.
            ShadowActivity.IntentForResult r = shadowOf(page).getNextStartedActivityForResult();
            // Intents without a component are skipped before the class name is compared.
            if (r != null && r.intent.getComponent() != null
                    && PayActivity.class.getName().equals(r.intent.getComponent().getClassName())) {
                asked[0] = r;
            }
            // Once asked[0] is set, the condition stays true whatever later pops return.
            return asked[0] != null;
        }));
        // Not null whenever the assertion above passed.
        return asked[0];
    }

    /** Health device: found by its name, connected, and a blood-pressure reading it sends shows on the data page. */
    @Test
    public void deviceReadingShowsAfterConnecting() {
        // Location permissions, the BLE feature and an enabled adapter are all set before the page
        // launches.
        android.app.Application ctx = RuntimeEnvironment.getApplication();
        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = ((BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothActivity1 page = app.launch(BluetoothActivity1.class);
        assertTrue(app.runUntil(10000, a -> page.findViewById(R.id.ble_name_item) != null));

        // The page finds the device by its name, so the name is set on the shadow before
        // discovery.
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("BLE Device01");
        // Sends the discovery broadcast that a scan would send, carrying the device.
        ctx.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // A connect attempt shows up as a BluetoothGatt recorded on the device's shadow.
        assertTrue("connects", app.runUntil(10000, a -> !shadowOf(device).getBluetoothGatts().isEmpty()));
        // Reports the connection as done, which reaches the page's gatt callback as a connected
        // state change.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        TextView state = page.findViewById(R.id.textView19);
        assertTrue(app.runUntil(10000, a -> "已连接".equals(state.getText().toString())));

        // the device notifies: 血压 (34), regular rhythm (00), 120 / 080 mmHg, pulse 072
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        // The reading arrives in the byte-array argument of the callback, and the characteristic
        // is a new notify one with a random UUID.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, new BluetoothGattCharacteristic(
                java.util.UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0),
                new byte[]{(byte) 0xAA, 0x34, 0x00, 0x12, 0x00, (byte) 0x80, 0x07, 0x20});
        // The reading is checked after the device's name item is clicked.
        page.findViewById(R.id.ble_name_item).performClick();
        // AppDriver.texts gathers the texts under the page's decor view, where the reading
        // appears.
        assertTrue(app.runUntil(10000, a -> AppDriver.texts(page.getWindow().getDecorView()).contains("高压120 mmHg")));
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("心率72 /min"));

        // the screen goes away and comes back: the device's next reading (130 / 085) still shows
        android.app.Instrumentation screen = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Stop, restart and start keep the same activity instance and the same gatt, as when the
        // user leaves the screen and comes back.
        screen.callActivityOnStop(page);
        screen.callActivityOnRestart(page);
        screen.callActivityOnStart(page);
        // The second frame carries only the digits the comment above gives for the new reading.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, new BluetoothGattCharacteristic(
                java.util.UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0),
                new byte[]{(byte) 0xAA, 0x34, 0x00, 0x13, 0x00, (byte) 0x85, 0x08, 0x00});
        // The new reading still reaches the page after it comes back to the front.
        assertTrue(app.runUntil(10000, a -> AppDriver.texts(page.getWindow().getDecorView()).contains("高压130 mmHg")));
    }
}
