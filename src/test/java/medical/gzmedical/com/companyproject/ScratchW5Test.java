package medical.gzmedical.com.companyproject;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class ScratchW5Test {
    void show(Class<? extends Activity> c) {
        AppDriver app = new AppDriver();
        try {
            app.launch(c);
            app.runUntil(4000, a -> false);
            System.out.println("SCREEN " + c.getSimpleName() + " " + app.current.getClass().getSimpleName() + " " + app.screenTexts());
        } catch (Throwable t) {
            System.out.println("SCREEN " + c.getSimpleName() + " FAILED " + t);
            t.printStackTrace(System.out);
        }
    }
    @Test public void a() { show(YYZZActivity2.class); }
    @Test public void b() { show(YYZZFindDoctorActivity.class); }
    @Test public void c() { show(SeekForDoctorActivity.class); }
    @Test public void d() { show(FindHospitalActivity.class); }
    @Test public void e() { show(ZJYYActivity.class); }
    @Test public void f() { show(MapSearchActivity.class); }
    @Test public void g() { show(BookingRegisterActivity.class); }
    @Test public void h() { show(MenuActivity.class); }
    @Test public void i() { show(MoreDepartmentActivity2.class); }
}
