package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

import medical.gzmedical.com.companyproject.factory.FragmentFactory;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.eStoreActivity.H5ShopActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.AllHospitalAreaActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.AskActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.FindHospital_Doctor_Activity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.HospitalRankingListActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SYZDActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchAllStationActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectCityActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WenZhenActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WenZhenDoctorDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.utils.Utils;

/** The Home tab: its dashboard and entries, the city choice, and the site search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeTest {

    private AppDriver app;
    private MainActivity main;

    /** A returning user on a device in Guangzhou opens the app and reaches the Home tab. */
    @Before
    public void openHome() {
        System.setProperty("stub.location", AppDriver.YUEXIU);
        AppDriver.returningUser();
        app = new AppDriver();
        app.launch(SplashActivity.class);
        assertTrue(app.runUntil(10000, AppDriver::onMain));
        main = (MainActivity) app.current;
        // a page behind asks for the location at start; the user allows it (answers come back in order)
        app.runUntil(3000, a -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
    }

    @After
    public void leaveDevice() {
        AppDriver.settle();
        System.clearProperty("stub.location");
    }

    @Test
    public void homeShowsServerDataAndEachEntryOpensItsScreen() {
        List<String> doctors = names("doctors", "doctor_name", d -> true).subList(0, 2);
        List<String> shops = names("slides", "slide_name", o -> o.get("cat_id").getAsString().equals("5"));
        int banners = names("slides", "slide_name", o -> o.get("cat_id").getAsString().equals("3")).size();
        assertTrue(app.runUntil(10000, a -> a.screenTexts().containsAll(doctors) && a.screenTexts().containsAll(shops)
                && text(main, R.id.tv_location).equals("广州市")));
        RecyclerView doctorList = main.findViewById(R.id.xrv_starHospital1);
        assertEquals(2, doctorList.getAdapter().getItemCount());
        // the banner shows a dot per slide
        ViewGroup bottom = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(1);
        assertEquals(banners, ((ViewGroup) bottom.getChildAt(1)).getChildCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Object[][] entries = {{R.id.rl_search, SearchActivity.class}, {R.id.et_search, SearchActivity.class},
                {R.id.ll_location, SelectCityActivity.class}, {R.id.ll_scan, CaptureActivity.class},
                {R.id.rl_ask, AskActivity.class}, {R.id.rl_seekdoctor, SYZDActivity.class},
                {R.id.rl_doctorArrive, FindHospital_Doctor_Activity.class}, {R.id.textView21, FindHospital_Doctor_Activity.class},
                {R.id.rl_rankingList, HospitalRankingListActivity.class}, {R.id.rl_myDrive, LoginActivity.class},
                {R.id.rl_shop, H5ShopActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), open(main.findViewById((Integer) entry[0])).getComponent().getClassName());
        }
        Intent shopPage = open(((RecyclerView) main.findViewById(R.id.home_shop)).getChildAt(1));
        assertEquals(H5ShopActivity.class.getName(), shopPage.getComponent().getClassName());
        assertEquals(names("slides", "link", o -> o.get("slide_name").getAsString().equals(shops.get(1))).get(0),
                shopPage.getStringExtra("url"));
        View secondDoctor = doctorList.getChildAt(doctorList.getChildCount() - 1);
        assertEquals(WenZhenDoctorDetailActivity.class.getName(), open(secondDoctor).getComponent().getClassName());
        Intent ask = open(secondDoctor.findViewById(R.id.textView26));
        assertEquals(WenZhenActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(doctors.get(1), ask.getStringExtra("DoctorName"));
        // booking opens no screen: it switches to the Treat and then the Message tab
        main.findViewById(R.id.rl_bookingRegister).performClick();
        assertEquals(3, main.getmViewPager().getCurrentItem());
    }

    @Test
    public void chosenCityShowsOnHome() {
        assertTrue(app.runUntil(8000, a -> text(main, R.id.tv_location).equals("广州市")));
        main.findViewById(R.id.ll_location).performClick();
        SelectCityActivity city = cityList();
        ViewGroup grid = city.findViewById(R.id.gv_hotCity);
        List<String> hot = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            hot.add(text(grid.getChildAt(i), R.id.bt_hotCity));
        }
        List<String> expected = new ArrayList<>();
        for (String id : names("hot_cities", "city_id", o -> true)) {
            expected.addAll(names("areas", "name", o -> o.get("id").getAsString().equals(id)));
        }
        assertEquals(expected, hot);
        assertTrue(app.click("上海市"));
        returnTo(city);
        assertEquals("上海市", text(main, R.id.tv_location));
        assertEquals("310100", Utils.getValue("city_id"));

        // the stored choice, the located city, then a city from the lettered list
        main.findViewById(R.id.ll_location).performClick();
        SelectCityActivity again = cityList();
        assertEquals("上海市", text(again, R.id.bt_currentCity));
        again.findViewById(R.id.bt_currentCity).performClick();
        assertTrue(app.runUntil(3000, a -> text(again, R.id.bt_currentCity).equals("广州市")));
        cityRows(again).get("株洲市").performClick();
        returnTo(again);
        assertEquals("株洲市", text(main, R.id.tv_location));
        assertEquals("430200", Utils.getValue("city_id"));
        assertEquals("湖南省", Utils.getValue("province"));
    }

    /** Home's page, built again on coming back from another tab, shows the located city again. */
    @Test
    public void locatedCityShowsAgainOnReturningToHome() {
        assertTrue(app.runUntil(10000, a -> text(main, R.id.tv_location).equals("广州市")));
        main.findViewById(R.id.rb_message).performClick();
        assertTrue(app.runUntil(3000, a -> main.findViewById(R.id.tv_location) == null));
        main.findViewById(R.id.rb_home).performClick();
        assertTrue(app.runUntil(10000, a -> text(main, R.id.tv_location).equals("广州市")));
    }

    /** Cities sort by the pinyin initial of their name; the letter shows over the first city of its group only. */
    @Test
    public void cityListIsGroupedByInitial() {
        main.findViewById(R.id.ll_location).performClick();
        SelectCityActivity city = cityList();
        Map<String, String> group = new LinkedHashMap<>();
        List<String> titles = new ArrayList<>();
        for (Map.Entry<String, View> row : cityRows(city).entrySet()) {
            View title = row.getValue().findViewById(R.id.title);
            if (title.getVisibility() == View.VISIBLE) {
                titles.add(text(row.getValue(), R.id.title));
            }
            group.put(row.getKey(), titles.get(titles.size() - 1));
        }
        assertEquals(new ArrayList<>(new TreeSet<>(titles)), titles);
        assertEquals(names("areas", "name", o -> o.get("level").getAsString().equals("2")).size(), group.size());
        // 长 and 重 are read "chang" and "chong" in these names
        assertEquals(List.of("C", "C", "S", "S", "Z"), List.of(group.get("长沙市"), group.get("重庆市"),
                group.get("深圳市"), group.get("上海市"), group.get("株洲市")));
        city.onLetterSelected("Z");
        assertEquals("Z", text(city, R.id.tip));
        assertEquals(View.VISIBLE, city.findViewById(R.id.tip).getVisibility());
    }

    /** A province's cities, as the hospital search opens them; the tapped city goes back with result code 1. */
    @Test
    public void areaListReturnsTheTappedCity() {
        AllHospitalAreaActivity area = app.launch(AllHospitalAreaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllHospitalAreaActivity.class)
                        .putExtra("province_id", "430000").putExtra("province_name", "湖南省"));
        assertTrue(app.runUntil(5000, a -> a.screenTexts().containsAll(List.of("选择城市", "长沙市", "株洲市", "湘潭市"))));
        ListView list = area.findViewById(R.id.lv_allHospitalAreaList);
        assertEquals(3, list.getCount());
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(area.isFinishing());
        assertEquals(1, shadowOf(area).getResultCode());
        assertEquals("430300", shadowOf(area).getResultIntent().getStringExtra("city_id"));
        assertEquals("湘潭市", shadowOf(area).getResultIntent().getStringExtra("city_name"));
    }

    @Test
    public void siteSearchFindsHospitalsDoctorsAndGoods() {
        EditText word = searchPage();
        word.setText("人民");
        List<String> hospitals = names("hospitals", "name", o -> o.get("name").getAsString().contains("人民"));
        assertTrue(app.runUntil(3000, a -> a.screenTexts().containsAll(hospitals)));
        assertEquals(hospitals.size(), ((ListView) app.current.findViewById(R.id.lv_tipList)).getCount());

        word.setText("维生素");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(app.runUntil(3000, a -> a.current instanceof SearchAllStationActivity));
        List<String> goods = names("goods", "goods_name", o -> o.get("goods_name").getAsString().contains("维生素"));
        assertTrue(app.runUntil(3000, a -> a.screenTexts().containsAll(goods)));
        // each result page comes back when its screen is made anew (turned, or restored after the app was away)
        app.recreate();
        assertTrue(app.runUntil(3000, a -> a.screenTexts().containsAll(goods)));
        EditText again = app.current.findViewById(R.id.et_search);
        // the site search asks for doctors of Chinese medicine (leechcraft 1)
        again.setText("针灸");
        assertTrue(app.click("医生"));
        assertTrue(app.runUntil(3000, a -> a.screenTexts().contains("黄伯仁")));
        app.recreate();
        again = app.current.findViewById(R.id.et_search);
        again.setText("人民");
        assertTrue(app.click("医院"));
        assertTrue(app.runUntil(3000, a -> a.screenTexts().containsAll(hospitals)));
        assertTrue(app.screenTexts().contains("广东省广州市广州市越秀区盘福路1号"));
        // sorted by distance, the hospitals nearest the device come first
        again.setText("医院");
        app.current.findViewById(R.id.iv_allStationSearch).performClick();
        assertTrue(app.runUntil(3000, a -> a.screenTexts().contains("北京协和医院")));
        app.current.findViewById(R.id.ll_recommend).performClick();
        ListView sorts = app.current.findViewById(R.id.lv_right);
        assertTrue(app.runUntil(3000, a -> sorts.getCount() == 4));
        sorts.performItemClick(null, 1, 1);
        assertTrue(app.runUntil(3000, a -> a.screenTexts().indexOf("广东省中医院") >= 0
                && a.screenTexts().indexOf("广东省中医院") < a.screenTexts().indexOf("广州市第一人民医院")));
        app.recreate();
    }

    /** An empty word searches nothing; a word that matches nothing shows no tips and empty result lists. */
    @Test
    public void emptyAndUnmatchedSearches() {
        EditText word = searchPage();
        Activity search = app.current;
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        word.setText("没有这家医院");
        app.runUntil(1500, a -> false);
        assertEquals(search, app.current);
        assertEquals(View.GONE, search.findViewById(R.id.ll_searchTips).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_historyList).getVisibility());

        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(app.runUntil(3000, a -> a.current instanceof SearchAllStationActivity));
        assertTrue(app.runUntil(3000, a -> a.screenTexts().contains("没有更多数据了")));
        assertTrue(app.click("医院"));
        assertTrue(app.runUntil(3000, a -> a.screenTexts().contains("没有更多数据了")));
        ListView found = app.current.findViewById(R.id.xl_hospitalList);
        assertEquals(0, found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount());
    }

    /** Deleting one search from the history leaves the others in their order, the latest first. */
    @Test
    public void deletingOneSearchKeepsTheHistoryOrder() {
        EditText word = searchPage();
        for (String w : List.of("阿莫西林", "体检套餐", "牙齿矫正")) {
            word.setText(w);
            open(app.current.findViewById(R.id.iv_search));
        }
        app.current.finish();
        assertTrue(app.runUntil(3000, a -> a.current == main));
        ListView history = searchPage().getRootView().findViewById(R.id.lv_historyList);
        assertTrue(app.runUntil(3000, a -> a.screenTexts().containsAll(List.of("牙齿矫正", "体检套餐", "阿莫西林"))));
        history.getOnItemLongClickListener().onItemLongClick(history, history.getChildAt(1), 1, 1);
        assertTrue(app.click("确定"));
        app.current.finish();
        assertTrue(app.runUntil(3000, a -> a.current == main));
        searchPage();
        assertTrue(app.runUntil(3000, a -> a.screenTexts().containsAll(List.of("牙齿矫正", "阿莫西林"))));
        List<String> shown = app.screenTexts();
        assertTrue(!shown.contains("体检套餐") && shown.indexOf("牙齿矫正") < shown.indexOf("阿莫西林"));
    }

    /**
     * The main screen's pages behind Home that nothing in the code turns to: the consultation page's scripted
     * greeting, and the doctors it offers once the symptoms are sent; the map page's hospitals round the device.
     */
    @Test
    public void consultationAndMapPages() {
        main.getmViewPager().setCurrentItem(FragmentFactory.HOME_ZIXUN, false);
        assertTrue(app.runUntil(5000, a -> a.screenTexts().contains("您好，我是您的医生助手。")));
        List<String> doctors = names("doctors", "doctor_name", d -> true);
        // the user's own words show in the chat, then the doctors offered
        ((EditText) main.findViewById(R.id.et_search)).setText("头痛三天");
        main.findViewById(R.id.button5).performClick();
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).contains("头痛三天"));
        assertTrue(app.runUntil(5000, a -> a.screenTexts().containsAll(doctors.subList(0, 3))));

        // the map page sets itself up only when it is the page shown as its view is made (not beside another)
        main.getmViewPager().setCurrentItem(FragmentFactory.FRAGMENT_HOME, false);
        app.runUntil(500, a -> false);
        main.getmViewPager().setCurrentItem(FragmentFactory.HOME_SHEFUFRAGMENT_MAP, false);
        AMap map = ((MapView) main.findViewById(R.id.mv_maps)).getMap();
        assertTrue(app.runUntil(5000, a -> map.getMapScreenMarkers().size() > 1));
        assertTrue(map.getMapScreenMarkers().stream().anyMatch(m -> "广东省中医院".equals(m.getTitle())));

        // leaving the app before the consultation page's greeting has come: nothing runs for the closed screen
        main.getmViewPager().setCurrentItem(FragmentFactory.FRAGMENT_HOME, false);
        app.runUntil(500, a -> false);
        main.getmViewPager().setCurrentItem(FragmentFactory.HOME_ZIXUN, false);
        main.finish();
        app.runUntil(2000, a -> false);
        // and leaving it before the doctors offered have come
        main = app.launch(MainActivity.class);
        main.getmViewPager().setCurrentItem(FragmentFactory.HOME_ZIXUN, false);
        assertTrue(app.runUntil(5000, a -> a.screenTexts().contains("您好，我是您的医生助手。")));
        synchronized (AppDriver.server()) {
            // the server answers only once the screen is gone
            main.findViewById(R.id.button5).performClick();
            main.finish();
            app.runUntil(1000, a -> false);
        }
        app.runUntil(2000, a -> false);
    }

    // --- helpers ---

    private static String text(Object in, int id) {
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view and gives the screen it asked for, without starting it. */
    private Intent open(View view) {
        view.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        return next;
    }

    private EditText searchPage() {
        main.findViewById(R.id.rl_search).performClick();
        assertTrue(app.runUntil(3000, a -> a.current instanceof SearchActivity && a.current.findViewById(R.id.et_search) != null));
        return app.current.findViewById(R.id.et_search);
    }

    /** Follows Home's request to the city list and waits until the list is built. */
    private SelectCityActivity cityList() {
        assertTrue(app.runUntil(3000, a -> a.current instanceof SelectCityActivity));
        assertTrue(app.runUntil(5000, a -> a.screenTexts().containsAll(List.of("株洲市", "北京市"))));
        return (SelectCityActivity) app.current;
    }

    /** The rows of the city list (after its hot-city header), by city name. */
    private static Map<String, View> cityRows(Activity city) {
        RecyclerView list = city.findViewById(R.id.rv_provinceList);
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 1; i < list.getChildCount(); i++) {
            rows.put(text(list.getChildAt(i), R.id.name), list.getChildAt(i));
        }
        return rows;
    }

    /** Back on Home, hands it what the closed screen answered, as Android does. */
    private void returnTo(Activity closed) {
        assertTrue(app.runUntil(3000, a -> a.current == main));
        shadowOf(main).receiveResult(new Intent(RuntimeEnvironment.getApplication(), closed.getClass()),
                shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    /** The values of key in the server's records of table that pass the test. */
    private static List<String> names(String table, String key, Predicate<JsonObject> test) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : AppDriver.server().table(table)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject().get(key).getAsString());
            }
        }
        return out;
    }
}
