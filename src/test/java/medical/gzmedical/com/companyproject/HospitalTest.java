package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

import medical.gzmedical.com.companyproject.ease.common.repositories.EMClientRepository;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.GuidePageActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.DoctorHomePageActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.DoctorIntroActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalsDoctorActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitlaDepartmentActivity;
import medical.gzmedical.com.companyproject.utils.LoginUtils;
import medical.gzmedical.com.companyproject.utils.PrivacyAgreementUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/** Hospital and doctor pages: details, departments, comments, community records, a doctor's page and reviews. */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the lists lay out all their rows
@Config(qualifiers = "h2000dp")
public class HospitalTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void returningUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("first_install", Context.MODE_PRIVATE).edit()
                .putInt(PrivacyAgreementUtils.VersionName, 1).putInt(GuidePageActivity.VersionName, GuidePageActivity.Version).apply();
    }

    private void login(String phone, String password) {
        LoginUtils.login(phone, password, new EMClientRepository());
        assertTrue("logged in", app.runUntil(5000, a -> Utils.isLogin()));
    }

    /** The stored records of the table that pass the test. */
    private static int count(String table, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonElement e : AppDriver.server().table(table)) {
            n += test.test(e.getAsJsonObject()) ? 1 : 0;
        }
        return n;
    }

    private static boolean is(JsonObject o, String... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            if (!o.has(keyValues[i]) || !keyValues[i + 1].equals(o.get(keyValues[i]).getAsString())) {
                return false;
            }
        }
        return true;
    }

    private void tap(int id) {
        assertTrue(app.runUntil(5000, a -> a.current.findViewById(id) != null));
        app.current.findViewById(id).performClick();
    }

    private void type(int id, String text) {
        assertTrue(app.runUntil(5000, a -> a.current.findViewById(id) != null));
        ((EditText) app.current.findViewById(id)).setText(text);
    }

    /** Clicks the row (the nearest clickable view) that holds the text. */
    private void tapRow(String text) {
        assertTrue(shows(text));
        View v = find(app.current.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            ViewParent p = v.getParent();
            v = (View) p;
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()).trim())) {
            return v;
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

    private boolean toast(String text) {
        return app.runUntil(5000, a -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private boolean shows(String... texts) {
        boolean ok = app.runUntil(6000, a -> a.screenTexts().containsAll(List.of(texts)));
        if (!ok) {
            System.out.println("screen " + app.current + ": " + app.screenTexts());
        }
        return ok;
    }

    private boolean at(Class<? extends Activity> cls) {
        return app.runUntil(5000, a -> cls.isInstance(a.current));
    }

    private void hospital(String id) {
        app.launch(HospitalDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), HospitalDetailActivity.class)
                .putExtra("hospitalId", id));
    }

    /** Job 1: a hospital's page, collecting it twice, its departments and their doctors, and all its doctors. */
    @Test
    public void hospitalDetailDepartmentsDoctorsAndCollect() {
        login("13800000001", "123456");
        hospital("1");
        assertTrue(shows("广州市第一人民医院", "广州市越秀区盘福路1号", "020-81048888"));
        Predicate<JsonObject> collected = f -> is(f, "user_id", "1001", "type", "hospital", "target_id", "1");
        tap(R.id.iv_collect);
        assertTrue(app.runUntil(5000, a -> count("favorites", collected) == 1));
        tap(R.id.iv_collect);
        assertTrue(app.runUntil(5000, a -> count("favorites", collected) == 0));

        tapRow("预约挂号");
        assertTrue(at(HospitlaDepartmentActivity.class));
        assertTrue(shows("心血管内科", "消化内科", "眼科"));
        tapRow("眼科");
        assertTrue(at(HospitalsDoctorActivity.class));
        assertTrue(shows("冯晓婷"));
        assertTrue(!app.screenTexts().contains("陈志远"));

        hospital("2");
        assertTrue(shows("中山大学附属第一医院"));
        tapRow("医生介绍");
        assertTrue(at(DoctorIntroActivity.class));
        assertTrue(shows("刘晓燕", "吴海峰"));
        tapRow("吴海峰");
        assertTrue(at(DoctorHomePageActivity.class));
        assertTrue(shows("吴海峰", "耳鼻喉科-中山大学附属第一医院"));
    }
}
