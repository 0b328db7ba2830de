/*
 * Two Robolectric tests of how the app starts. A first-time start must show the privacy dialog,
 * then the guide pages, then the main screen on its Home tab, with the first doctor of the stub
 * server's doctors table. A returning user, set up by AppDriver.returningUser before launch, goes
 * from the splash straight to the main screen. There each bottom tab must move the pager to its
 * own index and resume its own fragment, and the live tab must list the newest broadcast with
 * status "1". After each test, whether it passed or not, AppDriver.settle runs.
 */
package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.GuidePageActivity;
import medical.gzmedical.com.companyproject.ui.fragment.HomeFragment;
import medical.gzmedical.com.companyproject.ui.fragment.LiveFragment;
import medical.gzmedical.com.companyproject.ui.fragment.MessageFragment;
import medical.gzmedical.com.companyproject.ui.fragment.MyFragment;
import medical.gzmedical.com.companyproject.ui.fragment.TreatFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    /** First start: privacy terms, main screen, guide pages, then the Home tab with doctors from the server. */
    @Test
    public void launcherReachesHomeTabWithServerData() {
        AppDriver app = new AppDriver();
        app.launch(SplashActivity.class);
        // The first dialog to appear is taken as the privacy terms, and the next line fails unless
        // it offers 同意.
        assertTrue("privacy dialog", app.runUntil(30000, a -> AppDriver.dialog() != null));
        assertTrue(app.click("同意"));

        assertTrue("guide pages", app.runUntil(30000, a -> a.current instanceof GuidePageActivity));
        ViewPager2 pager = app.current.findViewById(R.id.viewPager);
        // Jumps straight to the last guide page, because the button that leaves the guide is
        // tapped there after a single step.
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        app.step();
        app.current.findViewById(R.id.toHomeBtn).performClick();

        assertTrue("main screen", app.runUntil(30000, AppDriver::onMain));
        // The expected name is read from the server's first doctor row, so the check follows
        // whatever the seed data holds.
        JsonObject first = AppDriver.server().table("doctors").get(0).getAsJsonObject();
        String name = first.get("doctor_name").getAsString();
        assertTrue("home shows " + name, app.runUntil(30000, a -> a.screenTexts().contains(name)));
        MainActivity main = (MainActivity) app.current;
        // Pager index 0 is the Home page.
        assertEquals(0, main.getmViewPager().getCurrentItem());
        assertNotNull(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().orElse(null));
    }

    /** A returning user: the splash leads to the main screen, and each bottom tab shows its own page. */
    @Test
    public void everyTabOpensItsScreen() {
        // This must come before the driver and the launch, so that the splash treats the user as
        // one who has already started the app.
        AppDriver.returningUser();
        AppDriver app = new AppDriver();
        app.launch(SplashActivity.class);
        assertTrue(app.runUntil(30000, AppDriver::onMain));
        MainActivity main = (MainActivity) app.current;
        // tabs and pages are parallel arrays: entry i is both the tab to click and the pager index
        // and fragment class it must bring up.
        int[] tabs = {R.id.rb_home, R.id.rb_treat, R.id.rb_live, R.id.rb_message, R.id.rb_my};
        Class<?>[] pages = {HomeFragment.class, TreatFragment.class, LiveFragment.class, MessageFragment.class, MyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // The condition is never true, so this only runs the app for 500 ms while the tab
            // switch settles.
            app.runUntil(500, a -> false);
            assertEquals(i, main.getmViewPager().getCurrentItem());
            Class<?> page = pages[i];
            Fragment shown = main.getSupportFragmentManager().getFragments().stream()
                    .filter(page::isInstance).findFirst().orElse(null);
            assertNotNull(page.getSimpleName(), shown);
            // isShown also needs every ancestor of the view to be visible, so a page that exists
            // but sits behind another page fails.
            assertTrue(page.getSimpleName(), shown.isResumed() && shown.getView() != null && shown.getView().isShown());
        }
        // the newest broadcast on air heads the list
        JsonObject newest = null;
        // Keeps the row with the largest create_time among those with status "1"; if two tie, the
        // first one wins. The table must hold at least one such row, or newest stays null.
        for (com.google.gson.JsonElement e : AppDriver.server().table("lives")) {
            JsonObject l = e.getAsJsonObject();
            if ("1".equals(l.get("status").getAsString())
                    && (newest == null || l.get("create_time").getAsLong() > newest.get("create_time").getAsLong())) {
                newest = l;
            }
        }
        String live = newest.get("title").getAsString();
        main.findViewById(R.id.rb_live).performClick();
        assertTrue("live list shows " + live, app.runUntil(30000, a -> a.screenTexts().contains(live)));
    }
}
