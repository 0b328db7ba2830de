package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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

import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.eStoreActivity.H5ShopActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.AllHospitalAreaActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.AskActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.FindHospital_Doctor_Activity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.GuidePageActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.HospitalRankingListActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SYZDActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchAllStationActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectCityActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WenZhenActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WenZhenDoctorDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.utils.PrivacyAgreementUtils;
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
        System.setProperty("stub.location", "23.13,113.26,广东省,广州市,越秀区,广东省广州市越秀区中山五路");
        RuntimeEnvironment.getApplication().getSharedPreferences("first_install", Context.MODE_PRIVATE).edit()
                .putInt(PrivacyAgreementUtils.VersionName, 1).putInt(GuidePageActivity.VersionName, GuidePageActivity.Version).apply();
        app = new AppDriver();
        app.launch(SplashActivity.class);
        assertTrue(app.runUntil(10000, a -> a.current instanceof MainActivity));
        main = (MainActivity) app.current;
        // the Treat tab behind asks for the location at start; the user allows it
        assertTrue(app.runUntil(3000, a -> shadowOf(main).getLastRequestedPermission() != null));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }

    @Test
    public void homeShowsServerDataAndEachEntryOpensItsScreen() {
        List<String> doctors = names(AppDriver.server().table("doctors"), "doctor_name", 2);
        List<String> shops = new ArrayList<>();
        int banners = 0;
        for (JsonElement e : AppDriver.server().table("slides")) {
            JsonObject slide = e.getAsJsonObject();
            if (slide.get("cat_id").getAsString().equals("5")) {
                shops.add(slide.get("slide_name").getAsString());
            }
            banners += slide.get("cat_id").getAsString().equals("3") ? 1 : 0;
        }
        assertTrue(app.runUntil(10000, a -> a.screenTexts().containsAll(doctors) && a.screenTexts().containsAll(shops)
                && text(R.id.tv_location).equals("广州市")));
        // the recommended list keeps two doctors; the banner has a dot per slide
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.xrv_starHospital1)).getAdapter().getItemCount());
        ViewGroup bottom = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(1);
        assertEquals(banners, ((ViewGroup) bottom.getChildAt(1)).getChildCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.rl_search, SearchActivity.class);
        entries.put(R.id.et_search, SearchActivity.class);
        entries.put(R.id.ll_location, SelectCityActivity.class);
        entries.put(R.id.ll_scan, com.google.zxing.activity.CaptureActivity.class);
        entries.put(R.id.rl_ask, AskActivity.class);
        entries.put(R.id.rl_seekdoctor, SYZDActivity.class);
        entries.put(R.id.rl_doctorArrive, FindHospital_Doctor_Activity.class);
        entries.put(R.id.textView21, FindHospital_Doctor_Activity.class);
        entries.put(R.id.rl_rankingList, HospitalRankingListActivity.class);
        entries.put(R.id.rl_myDrive, LoginActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            Intent opened = open(main.findViewById(entry.getKey()));
            assertEquals(entry.getValue().getName(), opened.getComponent().getClassName());
        }
        RecyclerView shop = main.findViewById(R.id.home_shop);
        Intent shopPage = open(shop.getChildAt(1));
        assertEquals(H5ShopActivity.class.getName(), shopPage.getComponent().getClassName());
        assertEquals(slideLink(shops.get(1)), shopPage.getStringExtra("url"));
        RecyclerView doctorList = main.findViewById(R.id.xrv_starHospital1);
        View secondDoctor = doctorList.getChildAt(doctorList.getChildCount() - 1);
        assertEquals(WenZhenDoctorDetailActivity.class.getName(), open(secondDoctor).getComponent().getClassName());
        Intent ask = open(secondDoctor.findViewById(R.id.textView26));
        assertEquals(WenZhenActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(doctors.get(1), ask.getStringExtra("DoctorName"));
        // booking switches to the tabs instead of opening a screen
        main.findViewById(R.id.rl_bookingRegister).performClick();
        assertEquals(3, main.getmViewPager().getCurrentItem());
    }

    @Test
    public void chosenCityShowsOnHome() {
        assertTrue(app.runUntil(8000, a -> text(R.id.tv_location).equals("广州市")));
        main.findViewById(R.id.ll_location).performClick();
        SelectCityActivity city = cityList();
        List<String> hot = new ArrayList<>();
        ViewGroup grid = city.findViewById(R.id.gv_hotCity);
        for (int i = 0; i < grid.getChildCount(); i++) {
            hot.add(((TextView) grid.getChildAt(i).findViewById(R.id.bt_hotCity)).getText().toString());
        }
        List<String> expected = new ArrayList<>();
        for (JsonElement e : AppDriver.server().table("hot_cities")) {
            expected.add(area(e.getAsJsonObject().get("city_id").getAsString()).get("name").getAsString());
        }
        assertEquals(expected, hot);
        assertTrue(app.click("上海市"));
        returnTo(city);
        assertEquals("上海市", text(R.id.tv_location));
        assertEquals("310100", Utils.getValue("city_id"));

        // the located city, then a city from the lettered list
        main.findViewById(R.id.ll_location).performClick();
        city = cityList();
        assertEquals("上海市", ((TextView) city.findViewById(R.id.bt_currentCity)).getText().toString());
        city.findViewById(R.id.bt_currentCity).performClick();
        SelectCityActivity located = city;
        assertTrue(app.runUntil(3000, a -> text(located, R.id.bt_currentCity).equals("广州市")));
        RecyclerView list = city.findViewById(R.id.rv_provinceList);
        View row = null;
        for (int i = 1; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString().equals("株洲市")) {
                row = list.getChildAt(i);
            }
        }
        row.performClick();
        returnTo(city);
        assertEquals("株洲市", text(R.id.tv_location));
        assertEquals("430200", Utils.getValue("city_id"));
        assertEquals("湖南省", Utils.getValue("province"));
    }

    /** Cities sort by the pinyin initial of their name; the letter shows over the first city of its group only. */
    @Test
    public void cityListIsGroupedByInitial() {
        main.findViewById(R.id.ll_location).performClick();
        SelectCityActivity city = cityList();
        RecyclerView list = city.findViewById(R.id.rv_provinceList);
        Map<String, String> group = new LinkedHashMap<>();
        List<String> titles = new ArrayList<>();
        String letter = null;
        for (int i = 1; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title.getVisibility() == View.VISIBLE) {
                letter = title.getText().toString();
                titles.add(letter);
            }
            group.put(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString(), letter);
        }
        List<String> sorted = new ArrayList<>(titles);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, titles);
        assertEquals(titles.size(), new java.util.HashSet<>(titles).size());
        int cities = 0;
        for (JsonElement e : AppDriver.server().table("areas")) {
            cities += e.getAsJsonObject().get("level").getAsString().equals("2") ? 1 : 0;
        }
        assertEquals(cities, group.size());
        // 长沙 and 重庆 read their first character as "chang" and "chong"
        assertEquals("C", group.get("长沙市"));
        assertEquals("C", group.get("重庆市"));
        assertEquals("S", group.get("深圳市"));
        assertEquals("S", group.get("上海市"));
        assertEquals("Z", group.get("株洲市"));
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
        assertTrue(app.runUntil(5000, a -> a.screenTexts().contains("湘潭市")));
        ListView list = area.findViewById(R.id.lv_allHospitalAreaList);
        assertEquals(3, list.getCount());
        assertTrue(app.screenTexts().containsAll(List.of("选择城市", "长沙市", "株洲市", "湘潭市")));
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(area.isFinishing());
        assertEquals(1, shadowOf(area).getResultCode());
        assertEquals("430300", shadowOf(area).getResultIntent().getStringExtra("city_id"));
        assertEquals("湘潭市", shadowOf(area).getResultIntent().getStringExtra("city_name"));
    }

    @Test
    public void siteSearchFindsHospitalsDoctorsAndGoods() {
        main.findViewById(R.id.rl_search).performClick();
        assertTrue(app.runUntil(3000, a -> a.current instanceof SearchActivity));
        SearchActivity search = (SearchActivity) app.current;
        EditText word = search.findViewById(R.id.et_search);
        word.setText("人民");
        List<String> hospitals = matching("hospitals", "name", "人民");
        assertTrue(app.runUntil(3000, a -> a.screenTexts().containsAll(hospitals)));
        assertEquals(hospitals.size(), ((ListView) search.findViewById(R.id.lv_tipList)).getCount());

        word.setText("维生素");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(app.runUntil(3000, a -> a.current instanceof SearchAllStationActivity));
        List<String> goods = matching("goods", "goods_name", "维生素");
        assertTrue(app.runUntil(3000, a -> a.screenTexts().containsAll(goods)));

        EditText again = app.current.findViewById(R.id.et_search);
        again.setText("骨科");
        assertTrue(app.click("医生"));
        assertTrue(app.runUntil(3000, a -> a.screenTexts().containsAll(List.of("刘晓燕", "马文涛"))));
        again.setText("人民");
        assertTrue(app.click("医院"));
        assertTrue(app.runUntil(3000, a -> a.screenTexts().containsAll(hospitals)));
        assertTrue(app.screenTexts().contains("广东省广州市广州市越秀区盘福路1号"));
    }

    /** An empty word searches nothing; a word that matches nothing shows no tips and empty result lists. */
    @Test
    public void emptyAndUnmatchedSearches() {
        main.findViewById(R.id.rl_search).performClick();
        assertTrue(app.runUntil(3000, a -> a.current instanceof SearchActivity));
        SearchActivity search = (SearchActivity) app.current;
        EditText word = search.findViewById(R.id.et_search);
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
        ListView hospitals = app.current.findViewById(R.id.xl_hospitalList);
        assertEquals(0, hospitals.getAdapter().getCount() - hospitals.getHeaderViewsCount() - hospitals.getFooterViewsCount());
    }

    // --- helpers ---

    private String text(int id) {
        return text(main, id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and gives the screen it asked for, without starting it. */
    private Intent open(View view) {
        view.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("nothing opened", next);
        return next;
    }

    /** Follows Home's request to the city list and waits until the list is built. */
    private SelectCityActivity cityList() {
        assertTrue(app.runUntil(3000, a -> a.current instanceof SelectCityActivity));
        SelectCityActivity city = (SelectCityActivity) app.current;
        assertTrue(app.runUntil(5000, a -> a.screenTexts().contains("株洲市") && a.screenTexts().contains("北京市")));
        return city;
    }

    /** Back on Home, hands it what the closed screen answered, as Android does. */
    private void returnTo(Activity closed) {
        assertTrue(app.runUntil(3000, a -> a.current == main));
        shadowOf(main).receiveResult(new Intent(RuntimeEnvironment.getApplication(), closed.getClass()),
                shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    private static JsonObject area(String id) {
        for (JsonElement e : AppDriver.server().table("areas")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String slideLink(String name) {
        for (JsonElement e : AppDriver.server().table("slides")) {
            if (e.getAsJsonObject().get("slide_name").getAsString().equals(name)) {
                return e.getAsJsonObject().get("link").getAsString();
            }
        }
        return null;
    }

    private static List<String> names(Iterable<JsonElement> table, String key, int max) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : table) {
            if (out.size() < max) {
                out.add(e.getAsJsonObject().get(key).getAsString());
            }
        }
        return out;
    }

    private static List<String> matching(String table, String key, String word) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : AppDriver.server().table(table)) {
            String name = e.getAsJsonObject().get(key).getAsString();
            if (name.contains(word)) {
                out.add(name);
            }
        }
        return out;
    }
}
