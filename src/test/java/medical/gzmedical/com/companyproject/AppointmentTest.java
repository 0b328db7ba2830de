package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyAppointmentActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyAppointmentDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.HomeContactListActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.AppointmentMsgActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.DoctorHomePageActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.EditContentActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.SearchDiseaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.ToSelectDoctorActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DiseaseDialogUtils;

/** Appointments: booking a registration from the Treat tab, the newer booking flow, and my appointments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AppointmentTest {

    private AppDriver app;

    @After
    public void settle() {
        AppDriver.settle();
    }

    /** A returning user, logged in through the app, on the main screen. */
    @Before
    public void main() {
        app = new AppDriver();
        app.loggedInMain("13800000001", "123456");
    }

    /** The shown dialog on top (a loading dialog shown after it and closed does not hide it). */
    private static Dialog top() {
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                top = d;
            }
        }
        return top;
    }

    private View root() {
        Dialog d = top();
        return d != null ? d.getWindow().getDecorView() : app.current.getWindow().getDecorView();
    }

    private boolean shows(String text) {
        return app.runUntil(10000, a -> AppDriver.texts(root()).contains(text));
    }

    private void tap(String text) {
        assertTrue(text, shows(text));
        AppDriver.find(root(), text).performClick();
    }

    /** The row of a list (the child of the list) that holds the text. */
    private View row(String text) {
        assertTrue(text, shows(text));
        View v = AppDriver.find(root(), text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView || v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Hands the finished screen's result back to the screen that asked for it, as the system does. */
    private void back(Activity asker) {
        Activity picker = app.current;
        assertTrue(app.runUntil(10000, a -> a.current == asker));
        AppDriver.result(asker, picker);
    }

    private static JsonObject booking(String patientId, String date, String interval) {
        for (JsonElement e : AppDriver.server().table("registrations")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("patient_id").getAsString().equals(patientId) && r.get("date").getAsString().equals(date)
                    && r.get("interval").getAsString().equals(interval)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Treat tab: the doctors with sessions, a doctor's page and its schedule, a free interval, the patient and the
     * disease, then payment, which the payment stand-in leaves unpaid.
     */
    @Test
    public void bookRegistration() {
        Activity main = app.current;
        main.findViewById(R.id.rb_treat).performClick();
        app.open(R.id.tv_disease, SearchDiseaseActivity.class);
        // 全部 lists the departments; tapped again while the first list of diseases is still arriving
        View all = app.current.findViewById(R.id.tv_all);
        boolean listed = false;
        for (int i = 0; i < 3 && !listed; i++) {
            all.performClick();
            listed = app.runUntil(5000, a -> AppDriver.find(a.root(), "外科") != null);
        }
        assertTrue(listed);
        row("外科").performClick();
        View diseases = app.current.findViewById(R.id.xrv_diseaseList);
        assertTrue(app.runUntil(10000, a -> AppDriver.find(diseases, "腰椎间盘突出") != null));
        ((View) AppDriver.find(diseases, "全部").getParent()).performClick();
        back(main);
        assertTrue(shows("外科-全部"));
        app.open(R.id.btn_selectDoctor, ToSelectDoctorActivity.class);
        assertTrue(shows("刘晓燕"));
        assertFalse(AppDriver.texts(root()).contains("陈志远"));
        row("刘晓燕").performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof DoctorHomePageActivity));
        String tomorrow = LocalDate.now().plusDays(1).toString();
        row("1天后").findViewById(R.id.btn_doAppointment).performClick();
        assertTrue(shows("14:00-14:30"));
        assertTrue(shows("下午"));
        row("14:00-14:30").findViewById(R.id.btn_doAppointment).performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof AppointmentMsgActivity));
        Activity msg = app.current;
        assertTrue(shows("中山大学附属第一医院"));
        msg.findViewById(R.id.btn_doPay).performClick();
        assertTrue(app.toast("请选择一个患者"));

        app.open(R.id.tv_diseaseMsg, EditContentActivity.class);
        ((TextView) app.current.findViewById(R.id.et_content)).setText("腰痛两周");
        app.current.findViewById(R.id.tv_rightText).performClick();
        back(msg);
        assertTrue(shows("腰痛两周"));
        confirm("张建华");
        assertTrue(app.runUntil(10000, a -> a.current instanceof PayActivity));
        back(msg);
        assertTrue(shows("支付失败！"));
        JsonObject r = booking("3002", tomorrow, "14:00-14:30");
        assertNotNull(r);
        assertEquals("1001", r.get("user_id").getAsString());
        assertEquals("2002", r.get("doctor_id").getAsString());
        assertEquals("0", r.get("status").getAsString());
    }

    /** On the booking screen: the patient, then payment (which first books the interval). */
    private Activity confirm(String patient) {
        assertTrue(app.runUntil(10000, a -> a.current instanceof AppointmentMsgActivity));
        Activity msg = app.current;
        app.open(R.id.ll_treatPerson, HomeContactListActivity.class);
        row(patient).performClick();
        back(msg);
        msg.findViewById(R.id.btn_doPay).performClick();
        return msg;
    }

    /**
     * Slot rules: a booked interval is no longer free (the doctor list's time dialog shows it full) and booking it
     * again gets the server's message; a past date has no intervals.
     */
    @Test
    public void bookedSlotIsGoneAndPastDateHasNone() {
        app.current.findViewById(R.id.rb_treat).performClick();
        app.open(R.id.btn_selectDoctor, ToSelectDoctorActivity.class);
        Activity list = app.current;
        row("刘晓燕").findViewById(R.id.btn_doAppointment).performClick();
        row("14:30-15:00").findViewById(R.id.btn_doAppointment).performClick();
        Activity first = confirm("张明");
        assertTrue(app.runUntil(10000, a -> a.current instanceof PayActivity));
        assertNotNull(booking("3001", LocalDate.now().toString(), "14:30-15:00"));

        app.launch(AppointmentMsgActivity.class, first.getIntent());
        confirm("张明");
        assertTrue(app.toast("该时段已约满，请选择其他时段"));

        app.launch(ToSelectDoctorActivity.class, list.getIntent());
        row("刘晓燕").findViewById(R.id.btn_doAppointment).performClick();
        assertTrue(app.runUntil(10000, a -> "约满".equals(((TextView) row("14:30-15:00").findViewById(R.id.btn_doAppointment)).getText().toString())));
        assertEquals("预约", ((TextView) row("14:00-14:30").findViewById(R.id.btn_doAppointment)).getText().toString());

        Dialog today = top();
        DiseaseDialogUtils.showAppointmentTime(app.current, app.current, "2002", LocalDate.now().minusDays(1).toString(), "2");
        assertTrue(app.runUntil(10000, a -> top() != today && top() != null && top().findViewById(R.id.tv_week) != null));
        assertFalse(AppDriver.texts(root()).contains("预约"));
        assertEquals(1, AppDriver.server().table("registrations").asList().stream()
                .filter(e -> e.getAsJsonObject().get("interval").getAsString().equals("14:30-15:00")
                        && e.getAsJsonObject().get("date").getAsString().equals(LocalDate.now().toString())).count());
    }

    /** Taps a list's row as a finger does. */
    private void tapRow(String text) {
        View v = row(text);
        if (v.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
    }

    /** Types into the edit dialog that the row opens and confirms it. */
    private void edit(int rowId, String text) {
        app.current.findViewById(rowId).performClick();
        assertTrue(app.runUntil(5000, a -> top() != null && top().findViewById(R.id.editText) != null));
        Dialog d = top();
        ((TextView) d.findViewById(R.id.editText)).setText(text);
        d.findViewById(R.id.confirm).performClick();
    }

    /**
     * The newer flow from a ranked doctor's page: a day's morning session, an interval, the patient's health file,
     * phone and disease (a wrong phone number gets the code's message), then the booking shows as made.
     */
    @Test
    public void bookInTheNewerFlow() {
        app.current.findViewById(R.id.rl_doctorArrive).performClick();
        // the ranking grid's 心血管 (star doctors of that department, listed below, may show it first)
        assertTrue(app.runUntil(10000, a -> a.current.findViewById(R.id.gv_rankingType) != null
                && AppDriver.texts(a.current.findViewById(R.id.gv_rankingType)).contains("心血管")));
        tapRow("心血管");
        tapRow("陈志远");
        app.open(R.id.makeAppointment, com.melleno.ContainerHomeActivity.class);
        androidx.recyclerview.widget.RecyclerView days = app.current.findViewById(R.id.appointmentRecyclerView);
        assertTrue(app.runUntil(10000, a -> days.getAdapter().getItemCount() == 7 && days.getChildCount() > 2));
        LocalDate day = LocalDate.now().plusDays(2);
        days.getChildAt(2).findViewById(R.id.register1).performClick();
        assertTrue(shows("08:30 - 09:00"));
        tap("下一步");
        assertTrue(app.toast("请选择就诊时间段!"));
        row("08:30 - 09:00").performClick();
        tap("下一步");
        assertTrue(shows("就诊日期: " + day));

        tap("提交预约");
        assertTrue(app.toast("请选择就诊人的健康档案!"));
        app.current.findViewById(R.id.infoContent2).performClick();
        tap("张建华  62岁  男");
        edit(R.id.infoContent3, "1380000");
        edit(R.id.infoContent4, "心悸");
        tap("提交预约");
        assertTrue(app.toast("请填写正确的联系电话!"));
        edit(R.id.infoContent3, "13800000001");
        tap("提交预约");
        assertTrue(shows("完成"));
        assertTrue(AppDriver.texts(root()).contains("张建华"));
        assertTrue(AppDriver.texts(root()).contains("08:30 - 09:00"));
        JsonObject r = booking("3002", day.toString(), "08:30-09:00");
        assertNotNull(r);
        assertEquals("心悸", r.get("disease_name").getAsString());
        assertEquals("13800000001", r.get("mobile").getAsString());
    }

    /** My tab's appointments: this user's bookings only, the latest first; a booking opens its page. */
    @Test
    public void myAppointments() {
        app.current.findViewById(R.id.rb_my).performClick();
        app.open(R.id.rl_myAppointment, MyAppointmentActivity.class);
        assertTrue(shows("我的预约"));
        assertTrue(shows("周敏  小儿内科"));
        List<String> texts = AppDriver.texts(root());
        assertTrue(texts.indexOf("周敏  小儿内科") < texts.indexOf("黄伯仁  针灸推拿"));
        assertTrue(texts.contains("就诊人：张建华"));
        assertTrue(texts.contains("2026-12-02 周三 下午 15:00-15:30"));
        assertTrue(texts.contains("待支付  30.00元"));
        assertTrue(texts.contains("已支付  60.00元"));
        assertFalse(texts.contains("就诊人：李芳"));
        row("黄伯仁  针灸推拿").performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof MyAppointmentDetailActivity));
        String url = shadowOf(((MyAppointmentDetailActivity) app.current).wvWeb).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppDriver.server().baseUrl() + "/wap/registration/detail?registration_id=7001"));
    }
}
