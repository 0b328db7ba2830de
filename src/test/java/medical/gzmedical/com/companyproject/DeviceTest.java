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
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import medical.gzmedical.com.companyproject.ease.common.repositories.EMClientRepository;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.GuidePageActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.LiveHomeActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ReadyStartLiveActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.StartLiveActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.QRCodeActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectAddContactWayActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.BluetoothActivity1;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.MyMessageActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalDetailActivity;
import medical.gzmedical.com.companyproject.utils.AndroidtoJs;
import medical.gzmedical.com.companyproject.utils.LoginUtils;
import medical.gzmedical.com.companyproject.utils.PrivacyAgreementUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private final AppDriver app = new AppDriver();

    /** A returning user logged in through the app, on the main screen. */
    private MainActivity loggedInMain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("first_install", Context.MODE_PRIVATE).edit()
                .putInt(PrivacyAgreementUtils.VersionName, 1).putInt(GuidePageActivity.VersionName, GuidePageActivity.Version).apply();
        LoginUtils.login("13800000001", "123456", new EMClientRepository());
        assertTrue("logged in", app.runUntil(10000, a -> Utils.isLogin()));
        app.launch(SplashActivity.class);
        assertTrue(app.runUntil(30000, a -> a.current instanceof MainActivity));
        return (MainActivity) app.current;
    }

    private boolean toast(String text) {
        return app.runUntil(10000, a -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Live tab: start a live (an empty title is refused), it is stored and heads the list, and a viewer opens it. */
    @Test
    public void startedLiveShowsInListAndOpensForViewer() {
        MainActivity main = loggedInMain();
        main.findViewById(R.id.rb_live).performClick();
        assertTrue(app.runUntil(30000, a -> a.screenTexts().contains("进入直播")));
        assertTrue(app.click("我要直播"));
        assertTrue(app.runUntil(10000, a -> a.current instanceof ReadyStartLiveActivity));
        assertTrue(app.click("开始直播"));
        assertTrue(toast("请输入直播昵称"));

        String title = "术后康复问答" + System.nanoTime();
        ((EditText) app.current.findViewById(R.id.ed_live_name)).setText(title);
        ((EditText) app.current.findViewById(R.id.ed_live_des)).setText("康复科医生答疑");
        assertTrue(app.click("开始直播"));
        assertTrue("broadcaster screen", app.runUntil(30000, a -> a.current instanceof StartLiveActivity));
        JsonObject stored = AppDriver.server().table("lives").get(AppDriver.server().table("lives").size() - 1).getAsJsonObject();
        assertEquals(title, stored.get("title").getAsString());
        assertEquals("1001", stored.get("uid").getAsString());
        assertEquals(stored.get("channel").getAsString(), app.current.getIntent().getStringExtra("channel"));
        assertTrue(app.click("结束直播"));
        assertTrue(app.runUntil(10000, a -> a.current instanceof MainActivity));

        ((XRecyclerView) main.findViewById(R.id.recycler_live_list)).refresh();
        assertTrue("list shows the new live", app.runUntil(30000, a -> a.screenTexts().contains(title)));
        assertTrue(app.click("进入直播"));
        assertTrue("viewer screen", app.runUntil(30000, a -> a.current instanceof LiveHomeActivity));
        assertEquals(title, ((TextView) app.current.findViewById(R.id.tv_live_name)).getText().toString());
    }

    /** My data's QR code: the QR page encodes the user's IM account, and decoding the picture gives it back. */
    @Test
    public void myQrCodeDecodesToMyAccount() throws Exception {
        loggedInMain();
        app.launch(MyMessageActivity.class);
        assertTrue(app.runUntil(10000, a -> a.current.findViewById(R.id.rl_myQRCode) != null));
        app.current.findViewById(R.id.rl_myQRCode).performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof QRCodeActivity
                && ((ImageView) a.current.findViewById(R.id.iv_qrcodePic)).getDrawable() != null));
        Bitmap b = ((BitmapDrawable) ((ImageView) app.current.findViewById(R.id.iv_qrcodePic)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals("kwu13800000001", text);
        assertEquals(Utils.getValue("im_user"), text);
    }

    /** The camera (its stand-in) reads the text; the scanner hands it back to the page that asked for it. */
    private void scan(Activity page, String text) {
        System.setProperty(CaptureActivity.SCAN_PROPERTY, text);
        page.findViewById(R.id.ll_takeScan).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        shadowOf(page).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Add-contact page: a scanned web address opens in the app's browser; one's own account is refused. */
    @Test
    public void scannedCodeOpensWhatItSays() {
        loggedInMain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity page = app.launch(SelectAddContactWayActivity.class);
        assertTrue(app.runUntil(10000, a -> page.findViewById(R.id.ll_takeScan) != null));
        scan(page, Utils.getValue("im_user"));
        assertTrue(toast("不能添加自己为好友"));

        String url = AppDriver.server().baseUrl() + "/static/notice.html";
        scan(page, url);
        assertTrue(app.runUntil(10000, a -> a.current instanceof WebsiteActivity));
        assertEquals(url, app.current.getIntent().getStringExtra("url"));
    }

    /** A web page opens with the user's session; its bridge calls reach the code they name (pay without an order is refused). */
    @Test
    public void webPageCarriesSessionAndBridgeOpensScreens() {
        loggedInMain();
        app.launch(LoginActivity.class);
        app.current.findViewById(R.id.privacyPolicy).performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof WebsiteActivity && a.current.findViewById(R.id.wv_web) != null));
        String url = "https://healthapp.example/public/static/user_privacy.html";
        WebView web = app.current.findViewById(R.id.wv_web);
        assertTrue(app.runUntil(10000, a -> url.equals(shadowOf(web).getLastLoadedUrl())));
        String token = AppDriver.server().table("users").get(0).getAsJsonObject().get("token").getAsString();
        assertEquals("uCode=" + token, CookieManager.getInstance().getCookie(url));

        AndroidtoJs js = (AndroidtoJs) shadowOf(web).getJavascriptInterface("test");
        js.pay("");
        assertTrue(toast("订单号为空，无法支付"));
        js.toHospitalDetail("1");
        assertTrue(app.runUntil(10000, a -> a.current instanceof HospitalDetailActivity));
        assertEquals("1", app.current.getIntent().getStringExtra("hospitalId"));
    }

    /** Health device: found by its name, connected, and a blood-pressure reading it sends shows on the data page. */
    @Test
    public void deviceReadingShowsAfterConnecting() {
        android.app.Application ctx = RuntimeEnvironment.getApplication();
        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = ((BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothActivity1 page = app.launch(BluetoothActivity1.class);
        assertTrue(app.runUntil(10000, a -> page.findViewById(R.id.ble_name_item) != null));

        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("BLE Device01");
        ctx.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        assertTrue("connects", app.runUntil(10000, a -> !shadowOf(device).getBluetoothGatts().isEmpty()));
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        TextView state = page.findViewById(R.id.textView19);
        assertTrue(app.runUntil(10000, a -> "已连接".equals(state.getText().toString())));

        // the device notifies: 血压 (34), regular rhythm (00), 120 / 080 mmHg, pulse 072
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, new BluetoothGattCharacteristic(
                java.util.UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0),
                new byte[]{(byte) 0xAA, 0x34, 0x00, 0x12, 0x00, (byte) 0x80, 0x07, 0x20});
        page.findViewById(R.id.ble_name_item).performClick();
        assertTrue(app.runUntil(10000, a -> AppDriver.texts(page.getWindow().getDecorView()).contains("高压120 mmHg")));
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("心率72 /min"));
    }
}
