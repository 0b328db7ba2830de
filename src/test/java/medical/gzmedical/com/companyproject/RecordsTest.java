package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import medical.gzmedical.com.companyproject.model.user.HisReportCheckingListItemVo;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.QRCodeScanResultShowActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.*;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.fragment.service.*;
import medical.gzmedical.com.companyproject.utils.net.FindNetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * Hospital-record queries, opened from the 服务 tab's grid (FindFragment) as a signed-in user, on a phone-sized
 * screen (the detail screens are taller than Robolectric's default one).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RecordsTest {

    @After
    public void leaveTheDevice() {
        AppDriver.settle();
        System.clearProperty("stub.location");
        System.clearProperty("stub.qr_scan");
    }

    /** The unpaid tab lists only the user's patients' unpaid bills, the history tab only their paid ones. */
    @Test
    public void billsSplitPaidFromUnpaid() {
        AppDriver app = hub("13800000001", "123456");
        HisBillActivity bills = open(app, 2, HisBillActivity.class);
        List<String> unpaid = texts(app, bills, HisBillPayingFragment.class, "JF202404180009");
        assertTrue(unpaid.containsAll(List.of("JF202405090021", "张建华", "550.00")));
        assertFalse(unpaid.contains("JF202403050001") || unpaid.contains("JF202404020004"));
        ((TabLayout) bills.findViewById(R.id.tb_tab)).getTabAt(1).select();
        List<String> paid = texts(app, bills, HisBillPaidFragment.class, "JF202403050001");
        assertTrue(paid.contains("131.80") && !paid.contains("JF202404180009") && !paid.contains("JF202406120011"));
    }

    /** A bill's items and totals; paying goes through the UnionPay stand-in, which pays nothing. */
    @Test
    public void billDetailPaysThroughTheStandInAndStaysUnpaid() {
        AppDriver app = hub("13800000001", "123456");
        open(app, 2, HisBillActivity.class);
        shows(app, "JF202404180009");
        tapRow(app, "JF202404180009");
        shows(app, "电子胃镜检查", "280.00元", "328.50元", "303.50元", "郑丽华", "立即缴费");
        Activity detail = app.current;
        app.click("立即缴费");
        assertTrue(app.runUntil(5000, a -> a.current instanceof PayActivity));
        AppDriver.result(detail, app.current);
        shows(app, "支付失败！");
        assertEquals("0", record("his_bills", "7002").get("status").getAsString());
    }

    /** Lab inspections and checks on their own tabs, each opening its results. */
    @Test
    public void reportsShowInspectionsAndChecksWithTheirResults() {
        AppDriver app = hub("13800000001", "123456");
        HisReportActivity reports = open(app, 5, HisReportActivity.class);
        List<String> labs = texts(app, reports, HisReportInspectionFragment.class, "血脂四项(空腹)");
        assertTrue(labs.contains("血常规(静脉血)") && !labs.contains("血常规(指尖血)") && !labs.contains("心脏彩超"));
        tapRow(app, "血常规(静脉血)");
        shows(app, "检验报告详情", "白细胞计数", "6.2/10^9/L", "3.5-9.5", "陈志远");
        back(app);
        ((TabLayout) reports.findViewById(R.id.tb_tab)).getTabAt(1).select();
        List<String> checks = texts(app, reports, HisReportCheckingFragment.class, "心脏彩超");
        assertTrue(checks.contains("腰椎磁共振(平扫)") && !checks.contains("耳内镜检查(右耳)"));
        tapRow(app, "心脏彩超");
        shows(app, "检查报告详情", "左室壁稍增厚，各瓣膜形态及活动未见明显异常。");
    }

    /** Pulling up the checks tab of a user with more than a page of reports brings checks only. */
    @Test
    public void checksLoadMoreBringsChecksOnly() {
        JsonArray kept = AppDriver.server().table("his_reports").deepCopy();
        try {
            JsonObject lab = record("his_reports", "8001");
            for (int i = 1; i <= 10; i++) { // older lab inspections of the same patient
                JsonObject r = lab.deepCopy();
                r.addProperty("id", "88" + i);
                r.addProperty("addtime", lab.get("addtime").getAsLong() - i * 86400);
                AppDriver.server().table("his_reports").add(r);
            }
            AppDriver app = hub("13800000001", "123456");
            HisReportActivity reports = open(app, 5, HisReportActivity.class);
            ((TabLayout) reports.findViewById(R.id.tb_tab)).getTabAt(1).select();
            texts(app, reports, HisReportCheckingFragment.class, "心脏彩超");
            HisReportCheckingFragment checks = (HisReportCheckingFragment) reports.getSupportFragmentManager().getFragments()
                    .stream().filter(HisReportCheckingFragment.class::isInstance).findFirst().orElseThrow();
            checks.getmReportList().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // comes to rest on its last row
            AppDriver.settle();
            for (HisReportCheckingListItemVo r : checks.getAdapter().getDataList()) {
                assertEquals(r.getGoods_name(), "1", record("his_reports", r.getSub_id()).get("type").getAsString());
            }
        } finally {
            AppDriver.settle();
            AppDriver.restoreTable("his_reports", kept);
        }
    }

    /** Prescriptions; a detail shows each prescription on its tab and leads to the doctor's advice. */
    @Test
    public void prescriptionsOpenTheirDetailAndAdvice() {
        AppDriver app = hub("13800000001", "123456");
        open(app, 4, HisPrescriptionActivity.class);
        shows(app, "高血压1级", "慢性胃炎", "腰椎间盘突出");
        assertFalse(app.screenTexts().contains("急性中耳炎"));
        tapRow(app, "腰椎间盘突出");
        shows(app, "西药处方", "中成药处方", "塞来昔布胶囊", "CF202405090012", "刘晓燕", "待领药");
        // the screen can be made anew (turned, or restored after the app was away) with its prescription tabs
        app.recreate();
        shows(app, "西药处方", "查看医嘱");
        app.click("查看医嘱");
        shows(app, "卧硬板床休息两周，避免弯腰搬重物，配合理疗。");
    }

    /** Medicines to collect and collected; a detail with its prescriptions and the collection code. */
    @Test
    public void medicinesSplitByCollectionWithTheirCode() {
        AppDriver app = hub("13800000001", "123456");
        HisMedicineActivity medicines = open(app, 6, HisMedicineActivity.class);
        List<String> toCollect = texts(app, medicines, HisMedicineReceivingFragment.class, "慢性胃炎");
        assertTrue(toCollect.contains("腰椎间盘突出") && !toCollect.contains("高血压1级"));
        ((TabLayout) medicines.findViewById(R.id.tb_tab)).getTabAt(1).select();
        assertFalse(texts(app, medicines, HisMedicineReceivedFragment.class, "高血压1级").contains("慢性胃炎"));
        tapRow(app, "高血压1级");
        shows(app, "西药处方", "苯磺酸氨氯地平片", "已领药");
        app.click("取药码");
        shows(app, "QY60010305");
    }

    /** The doctor's advice of each visit of the user's patients. */
    @Test
    public void adviceListOpensTheDoctorsWords() {
        AppDriver app = hub("13800000002", "654321");
        open(app, 7, HisAdviceActivity.class);
        shows(app, "急性中耳炎", "视疲劳", "李芳");
        assertFalse(app.screenTexts().contains("高血压1级"));
        tapRow(app, "视疲劳");
        shows(app, "减少连续用眼时间，每用眼40分钟远眺休息。");
    }

    /** The queue counts the patients still waiting before the user's; arrival scans; numbers and notices open; 补充's
     * page turns to 发现 and checks its tab, so 服务 turns back. */
    @Test
    public void waitingQueueCountsThePatientsAhead() {
        AppDriver app = hub("13800000001", "123456");
        open(app, 1, HisWaitingActivity.class);
        shows(app, "您前面还有3人，请耐心等待就医", "2024-07-01 上午", "张建华", "你已到院报到，请到尽快到相关科室就诊");
        assertFalse(app.screenTexts().contains("李芳"));
        record("his_queue", "9002").addProperty("status", "1");
        back(app);
        open(app, 1, HisWaitingActivity.class);
        shows(app, "您前面还有2人，请耐心等待就医");
        back(app);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("stub.qr_scan", "REG9005");
        Activity arrival = open(app, 0, HisArrivalActivity.class);
        assertTrue(app.runUntil(3000, a -> a.screenTexts().contains("扫码报到")) && app.click("扫码报到"));
        assertTrue(app.runUntil(3000, a -> a.current != arrival));
        AppDriver.result(arrival, app.current);
        assertTrue(app.runUntil(3000, a -> a.current instanceof QRCodeScanResultShowActivity));
        shows(app, "REG9005");
        back(app);
        back(app);
        open(app, 3, HisFetchNumActivity.class);
        shows(app, "诊间取号");
        back(app);
        app.current.findViewById(R.id.ll_notification).performClick();
        assertTrue(app.runUntil(3000, a -> a.current instanceof HisNotificationActivity));
        back(app);
        MainActivity main = (MainActivity) app.current;
        main.findViewById(R.id.textView44).performClick(); // 补充
        assertTrue(app.runUntil(3000, a -> main.findViewById(R.id.bottom_v) != null));
        main.findViewById(R.id.bottom_v).performClick(); // its dialog turns to 发现 after 3 seconds
        assertTrue(app.runUntil(10000, a -> main.getmViewPager().getCurrentItem() == 2));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_live)).isChecked());
        main.findViewById(R.id.rb_find).performClick();
        assertEquals(8, main.getmViewPager().getCurrentItem()); // the 服务 page
    }

    /** Without login the grid leads to login; another patient's record is refused and shows nothing of it. */
    @Test
    public void anotherPatientsRecordIsRefused() {
        open(hub(null, null), 2, LoginActivity.class);
        AppDriver app = hub("13800000002", "654321");
        app.launch(HisAdviceDetailActivity.class, new Intent(app.current, HisAdviceDetailActivity.class).putExtra("id", "6001"));
        shows(app, "暂无");
        app.launch(HisBillDetailActivity.class, new Intent(app.current, HisBillDetailActivity.class)
                .putExtra("pkg_id", "7002").putExtra("type", "1"));
        app.runUntil(1500, a -> false);
        assertFalse(app.screenTexts().contains("JF202404180009") || app.screenTexts().contains("张明"));
        String[] answer = new String[1];
        FindNetUtils.getCheckReportDetail("8003", new SuccessListener() {
            public void onSuccess(String json, Object o) {
                answer[0] = json;
            }

            public void onFailed(String msg) {
            }
        });
        assertTrue(app.runUntil(5000, a -> answer[0] != null));
        assertTrue(answer[0], answer[0].contains("无权查看其他患者的记录") && !answer[0].contains("心脏"));
    }

    /**
     * Signs in through the app's login (phone null: nobody), starts the program from its splash screen on a device that
     * knows its position, and taps the main screen's 服务 tab.
     */
    private static AppDriver hub(String phone, String password) {
        AppDriver.returningUser();
        System.setProperty("stub.location", "23.13,113.26,广东省,广州市,越秀区,广州市越秀区盘福路1号");
        AppDriver app = new AppDriver();
        if (AppDriver.dialog() != null) {
            AppDriver.dialog().dismiss(); // left by an earlier test
        }
        if (phone != null) {
            app.login(phone, password);
        }
        app.launch(SplashActivity.class);
        assertTrue(app.runUntil(10000, a -> a.current instanceof MainActivity && AppDriver.dialog() == null));
        app.current.findViewById(R.id.rb_find).performClick(); // the 服务 tab
        assertTrue(app.runUntil(3000, a -> grid(a) != null && grid(a).getChildCount() > 7));
        return app;
    }

    private static GridView grid(AppDriver app) {
        return app.current.findViewById(R.id.gv_items);
    }

    /** Taps the grid's cell at that position and waits for the screen it opens. */
    private static <T extends Activity> T open(AppDriver app, int position, Class<T> screen) {
        GridView g = grid(app);
        g.performItemClick(g.getChildAt(position), position, position);
        assertTrue(screen.getSimpleName(), app.runUntil(3000, a -> screen.isInstance(a.current)));
        return screen.cast(app.current);
    }

    private static void shows(AppDriver app, String... texts) {
        boolean ok = app.runUntil(5000, a -> a.screenTexts().containsAll(List.of(texts)));
        assertTrue(app.current.getClass().getSimpleName() + app.screenTexts(), ok);
    }

    /** The texts of the tab page of that class once it shows the expected text. */
    private static List<String> texts(AppDriver app, FragmentActivity host, Class<? extends Fragment> page, String expected) {
        @SuppressWarnings("unchecked") List<String>[] out = new List[1];
        assertTrue(expected, app.runUntil(5000, a -> host.getSupportFragmentManager().getFragments().stream()
                .filter(page::isInstance).anyMatch(f -> (out[0] = AppDriver.texts(f.getView())).contains(expected))));
        return out[0];
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(AppDriver app, String text) {
        View v = AppDriver.find(app.current.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Leaves the screen, and lets the one below finish reloading (the home page's loading dialog). */
    private static void back(AppDriver app) {
        app.current.finish();
        app.runUntil(3000, a -> AppDriver.dialog() == null);
    }

    private static JsonObject record(String table, String id) {
        for (JsonElement e : AppDriver.server().table(table)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }
}
