package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.GuidePageActivity;
import medical.gzmedical.com.companyproject.ui.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** First start: privacy terms, main screen, guide pages, then the Home tab with doctors from the server. */
    @Test
    public void launcherReachesHomeTabWithServerData() {
        AppDriver app = new AppDriver();
        app.launch(SplashActivity.class);
        assertTrue("privacy dialog", app.runUntil(5000, a -> AppDriver.dialog() != null));
        assertTrue(app.click("同意"));

        assertTrue("guide pages", app.runUntil(10000, a -> a.current instanceof GuidePageActivity));
        ViewPager2 pager = app.current.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        app.step();
        app.current.findViewById(R.id.toHomeBtn).performClick();

        assertTrue("main screen", app.runUntil(5000, a -> a.current instanceof MainActivity));
        JsonObject first = AppDriver.server().table("doctors").get(0).getAsJsonObject();
        String name = first.get("doctor_name").getAsString();
        assertTrue("home shows " + name, app.runUntil(15000, a -> a.screenTexts().contains(name)));
        MainActivity main = (MainActivity) app.current;
        assertEquals(0, main.getmViewPager().getCurrentItem());
        assertNotNull(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().orElse(null));
    }
}
