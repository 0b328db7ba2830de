package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.BookingRegisterActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.FindByDiseaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.FindByDiseaseDoctorActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.FindHospitalActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MoreDepartmentActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MoreDepartmentActivity2;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ZJYYActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.FindByDiseaseHospitalActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.FindHospital_Doctor_Activity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.HospitalRankingListActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.JXKSActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MJQYActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MapSearchActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MapSearchResultActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MenuActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SeekForDoctorActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.YYZZActivity2;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.YYZZFindDoctorActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.QYOnlineActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchAllDoctorActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectionDepartment2Activity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.NearbyHospitalActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SYZDActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchDiseaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ToThereActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WenZhenDoctorDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.SelectLocationActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.ToSelectDoctorActivity;

/**
 * Finding doctors and hospitals: by disease or department, the rankings, the map and the nearby clinics. A tall
 * screen lets every row of the short lists show at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class FindTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    /** Starts the program as a returning user and waits for the main screen and the filter lists. */
    private static AppDriver start() {
        AppDriver.returningUser();
        AppDriver app = new AppDriver();
        app.launch(SplashActivity.class);
        assertTrue(app.runUntil(10000, a -> a.current instanceof MainActivity && a.current.findViewById(R.id.rl_doctorArrive) != null));
        // the splash's filter lists are filled on a pool thread, the recommend list last; its two seconds mostly cover that
        assertTrue(app.runUntil(10000, a -> SplashActivity.getFilterData() != null && SplashActivity.getFilterData().getRecommend() != null));
        return app;
    }

    /** Waits until the activity of that class is on top with its view of that id. */
    private static boolean reach(AppDriver app, Class<?> cls, int id) {
        return app.runUntil(5000, a -> cls.isInstance(a.current) && a.current.findViewById(id) != null);
    }

    private static boolean shows(AppDriver app, String text) {
        return app.runUntil(8000, a -> find(a.root(), text) != null);
    }

    /** Taps the text as a finger does: the clickable view or the list row under it takes the tap. */
    private static void tap(AppDriver app, String text) {
        View v = find(app.root(), text);
        ViewParent parent = v.getParent();
        while (!v.isClickable() && !(parent instanceof RecyclerView) && !(parent instanceof AdapterView)) {
            v = (View) parent;
            parent = v.getParent();
        }
        if (!v.isClickable() && parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
    }

    /** A tap on the wheel one row below its centre, which turns it to the next row. */
    /** A view's own state that no getter shows (the area picker's wheels and lists). */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** In the area picker that opens: the first province's second city (深圳) and its first district, confirmed. */
    private static void pickSecondCity(AppDriver app) {
        // the wheels listen once the area lists have come
        assertTrue(app.runUntil(10000, a -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && !((java.util.List<?>) field(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.wv_address_area), "scrollingListeners")).isEmpty()));
        PopupWindow area = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Object areas = field(area, "areaAdapter");
        tapBelowCentre(area.getContentView().findViewById(R.id.wv_address_city));   // the next city: 深圳
        assertTrue(app.runUntil(10000, a -> field(area, "areaAdapter") != areas));   // its districts have come
        area.getContentView().findViewById(R.id.btn_myinfo_sure).performClick();
    }

    private static java.util.List<String> titles(AMap map) {
        return map.getMapScreenMarkers().stream().map(Marker::getTitle).collect(java.util.stream.Collectors.toList());
    }

    private static void tapBelowCentre(View wheel) {
        touch(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f + wheel.getHeight() / 5f);
    }

    /** A finger's tap on the tag with that text, which its flow layout takes by where it was touched. */
    private static void tapTag(AppDriver app, String text) {
        View tag = (View) find(app.root(), text).getParent();
        touch((View) tag.getParent(), tag.getLeft() + tag.getWidth() / 2f, tag.getTop() + tag.getHeight() / 2f);
    }

    private static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The shown text view (not a field being typed in) with that text. */
    private static View find(View v, String text) {
        if (v instanceof TextView && !(v instanceof EditText) && text.equals(String.valueOf(((TextView) v).getText()).trim()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Home > find a doctor > by disease > a disease: the hospitals that treat it; choosing a city narrows them, and
     * a disease that no hospital of that city treats shows the empty view.
     */
    @Test
    public void findHospitalsByDiseaseAndNarrowByArea() {
        AppDriver app = start();
        app.current.findViewById(R.id.rl_doctorArrive).performClick();
        assertTrue(app.runUntil(5000, a -> a.current instanceof FindHospital_Doctor_Activity));
        assertTrue("ranking categories", shows(app, "心血管"));
        assertTrue("star doctors", shows(app, "陈志远"));

        app.current.findViewById(R.id.iv_findByDisease).performClick();
        assertTrue(app.runUntil(5000, a -> a.current instanceof FindByDiseaseActivity));
        assertTrue("common diseases", shows(app, "颈椎病"));
        tap(app, "颈椎病");
        assertTrue(app.runUntil(5000, a -> a.current instanceof FindByDiseaseHospitalActivity));
        assertTrue(shows(app, "广州市第一人民医院"));
        assertTrue(app.screenTexts().contains("深圳市人民医院"));

        app.current.findViewById(R.id.rl_area).performClick();
        pickSecondCity(app);
        assertTrue(app.screenTexts().toString(), app.runUntil(5000, a -> !a.screenTexts().contains("广州市第一人民医院")
                && a.screenTexts().contains("深圳市人民医院")));
        assertFalse(app.screenTexts().contains("暂无数据"));

        // search another disease: none of the chosen city's hospitals treats it
        app.current.findViewById(R.id.rl_search).performClick();
        assertTrue(app.runUntil(5000, a -> a.current instanceof SearchDiseaseActivity));
        ((TextView) app.current.findViewById(R.id.et_search)).setText("不存在的病");
        app.current.findViewById(R.id.iv_search).performClick();
        assertTrue(app.runUntil(5000, a -> "没有搜索结果".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) app.current.findViewById(R.id.et_search)).setText("耳聋");
        app.current.findViewById(R.id.iv_search).performClick();
        assertTrue(shows(app, "耳聋"));
        tap(app, "耳聋");
        assertTrue(app.runUntil(5000, a -> a.current instanceof FindByDiseaseHospitalActivity && a.screenTexts().contains("什么是耳聋?")));
        assertTrue("the empty view", app.screenTexts().contains("暂无数据"));
        assertFalse(app.screenTexts().contains("中山大学附属第一医院"));
    }

    /**
     * The area picker opens again on the city confirmed before, here one without districts (佛山), and its wheels
     * still turn: the next city picked (珠海) is the one applied.
     */
    @Test
    public void areaPickerReopensOnACityWithoutDistricts() {
        AppDriver app = start();
        app.current.findViewById(R.id.rl_doctorArrive).performClick();
        assertTrue(reach(app, FindHospital_Doctor_Activity.class, R.id.iv_findByDisease));
        app.current.findViewById(R.id.iv_findByDisease).performClick();
        assertTrue(app.runUntil(5000, a -> a.current instanceof FindByDiseaseActivity));
        assertTrue(shows(app, "颈椎病"));
        tap(app, "颈椎病");
        assertTrue(reach(app, FindByDiseaseHospitalActivity.class, R.id.rl_area));

        app.current.findViewById(R.id.rl_area).performClick();
        PopupWindow first = listening(app, null);
        Object areas = field(first, "areaAdapter");
        tapBelowCentre(first.getContentView().findViewById(R.id.wv_address_city));   // 深圳
        assertTrue(app.runUntil(10000, a -> field(first, "areaAdapter") != areas));
        tapBelowCentre(first.getContentView().findViewById(R.id.wv_address_city));   // 佛山
        assertTrue(app.runUntil(10000, a -> "佛山市".equals(((AreaBean) field(first, "currCity")).getName())));
        first.getContentView().findViewById(R.id.btn_myinfo_sure).performClick();
        assertTrue(shows(app, "佛山市"));

        app.current.findViewById(R.id.rl_area).performClick();
        PopupWindow again = listening(app, first);
        tapBelowCentre(again.getContentView().findViewById(R.id.wv_address_city));   // 珠海
        assertTrue(app.runUntil(10000, a -> "珠海市".equals(((AreaBean) field(again, "currCity")).getName())));
        again.getContentView().findViewById(R.id.btn_myinfo_sure).performClick();
        assertTrue(shows(app, "珠海市"));
    }

    /** The area picker that opened after the one given, once its wheels listen (its area lists have come). */
    private static PopupWindow listening(AppDriver app, PopupWindow before) {
        assertTrue(app.runUntil(10000, a -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before
                && !((java.util.List<?>) field(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.wv_address_area), "scrollingListeners")).isEmpty()));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Finding a hospital: the disease chosen in the filter narrows the list of hospitals; finding by disease: a
     * department lists only its diseases.
     */
    @Test
    public void diseaseAndDepartmentChoicesNarrowTheLists() {
        AppDriver app = start();
        app.current.findViewById(R.id.rl_doctorArrive).performClick();
        assertTrue(reach(app, FindHospital_Doctor_Activity.class, R.id.iv_findByHospital));
        app.current.findViewById(R.id.iv_findByHospital).performClick();
        assertTrue(reach(app, NearbyHospitalActivity.class, R.id.rl_filtrate));
        assertTrue(shows(app, "湖南省人民医院"));
        app.current.findViewById(R.id.rl_filtrate).performClick();
        assertTrue(app.runUntil(5000, a -> AppDriver.dialog() != null));
        assertTrue("common diseases", shows(app, "中耳炎"));
        tap(app, "中耳炎");
        assertTrue(app.runUntil(5000, a -> !a.screenTexts().contains("湖南省人民医院")));
        assertTrue(shows(app, "北京协和医院"));
        assertTrue(app.screenTexts().contains("中山大学附属第一医院"));
        assertFalse(app.screenTexts().contains("广州市第一人民医院"));

        app.current.finish();
        assertTrue(reach(app, FindHospital_Doctor_Activity.class, R.id.iv_findByDisease));
        app.current.findViewById(R.id.iv_findByDisease).performClick();
        assertTrue(app.runUntil(5000, a -> a.current instanceof FindByDiseaseActivity));
        assertTrue(shows(app, "外科"));
        tap(app, "外科");
        assertTrue(app.runUntil(5000, a -> !a.screenTexts().contains("高血压")));
        assertTrue(shows(app, "腰椎间盘突出"));
        assertTrue(app.screenTexts().contains("颈椎病"));
    }

    /** Finding by disease: after the common diseases, the department tapped before lists its own diseases again. */
    @Test
    public void departmentAfterCommonDiseasesListsItsDiseases() {
        AppDriver app = start();
        app.current.findViewById(R.id.rl_doctorArrive).performClick();
        assertTrue(reach(app, FindHospital_Doctor_Activity.class, R.id.iv_findByDisease));
        app.current.findViewById(R.id.iv_findByDisease).performClick();
        assertTrue(reach(app, FindByDiseaseActivity.class, R.id.tv_commonDisease));
        assertTrue(shows(app, "高血压"));
        assertTrue(shows(app, "外科"));
        tap(app, "外科");
        assertTrue(app.runUntil(5000, a -> !a.screenTexts().contains("高血压") && a.screenTexts().contains("腰椎间盘突出")));
        app.current.findViewById(R.id.tv_commonDisease).performClick();
        assertTrue(shows(app, "高血压"));
        tap(app, "外科");
        assertTrue(app.runUntil(5000, a -> !a.screenTexts().contains("高血压") && a.screenTexts().contains("腰椎间盘突出")));
    }

    /** A ranking category lists its doctors; a doctor's page shows the doctor's fees, hours and patients' comments. */
    @Test
    public void rankingListLeadsToTheDoctorsPage() {
        AppDriver app = start();
        app.current.findViewById(R.id.rl_doctorArrive).performClick();
        assertTrue(reach(app, FindHospital_Doctor_Activity.class, R.id.gv_rankingType));
        assertTrue(shows(app, "心血管"));
        tap(app, "心血管");
        assertTrue(reach(app, HospitalRankingListActivity.class, R.id.xrv_ranking_List));
        assertTrue(shows(app, "心血管医生排行榜"));
        assertTrue(shows(app, "陈志远"));
        assertTrue("the category's doctors alone", app.screenTexts().contains("赵红梅") && !app.screenTexts().contains("刘晓燕"));
        tap(app, "陈志远");
        assertTrue(reach(app, WenZhenDoctorDetailActivity.class, R.id.textView6));
        assertTrue(shows(app, "广州市第一人民医院"));
        assertTrue(app.screenTexts().contains("150元/次"));
        assertTrue(app.screenTexts().contains("接诊时间：08:30-12:00"));
        assertTrue(app.screenTexts().contains("陈医生很耐心，血压控制得很好。"));
    }

    /**
     * The Treat tab's nearby clinics: the map shows the hospitals round the device's position, a marker leads to the
     * route screen, and the clinic list follows the order chosen.
     */
    @Test
    public void nearbyClinicsOnTheMapAndInTheList() {
        System.setProperty("stub.location", AppDriver.YUEXIU);
        try {
            AppDriver app = start();
            MainActivity main = (MainActivity) app.current;
            main.findViewById(R.id.rb_treat).performClick();
            assertTrue(shows(app, "附近诊所"));
            tap(app, "附近诊所");
            assertTrue(reach(app, SYZDActivity.class, R.id.mv_maps));
            AMap map = ((MapView) app.current.findViewById(R.id.mv_maps)).getMap();
            assertTrue(app.runUntil(5000, a -> map.getMapScreenMarkers().size() > 1));
            Marker tcm = map.getMapScreenMarkers().stream().filter(m -> "广东省中医院".equals(m.getTitle())).findFirst().get();
            map.performMarkerClick(tcm);
            assertTrue(shows(app, "广州市越秀区大德路111号"));
            assertTrue("distance from the device", app.screenTexts().contains("920米"));
            tap(app, "到这里去");
            assertTrue(reach(app, ToThereActivity.class, R.id.top_title));
            assertTrue(shows(app, "终点：广州市越秀区大德路111号"));
            // each way: the straight way's length, its time at the way's speed, the one step that names the end
            assertTrue(app.shows("全程920米，约2分钟", "乘坐直达公交，中山纪念堂上车，经过0站，广东省中医院下车"));
            app.current.findViewById(R.id.rb_drive).performClick();
            assertTrue(app.shows("全程920米，约1分钟", "沿直线行驶920米到达广东省中医院"));
            app.current.findViewById(R.id.rb_walk).performClick();
            assertTrue(app.shows("全程920米，约11分钟", "沿直线步行920米到达广东省中医院"));

            app.current.finish();
            app.runUntil(1000, a -> a.current instanceof SYZDActivity);
            app.current.finish();
            assertTrue(app.runUntil(3000, AppDriver::onMain));
            // the clinic list: the Treat tab's second page, beside the doctor booking page
            assertTrue(shows(app, "综合排序"));
            assertTrue("nearest first", app.screenTexts().indexOf("广东省中医院") < app.screenTexts().indexOf("中山大学附属第一医院"));
            // a drag on the page that is shown opens no more maps, however many steps it takes
            View tabs = find(app.root(), "附近诊所");
            while (!(tabs instanceof TabLayout)) {
                tabs = (View) tabs.getParent();
            }
            ViewPager pager = ((View) tabs.getParent()).findViewById(R.id.vp_viewPager);
            pager.beginFakeDrag();
            for (int i = 0; i < 3; i++) {
                pager.fakeDragBy(-200);
            }
            pager.endFakeDrag();
            app.step();
            assertTrue(app.current == main);
            tap(app, "综合排序");
            assertTrue(app.runUntil(3000, a -> AppDriver.dialog() != null));
            tap(app, "好评优先");
            assertTrue(app.runUntil(5000, a -> a.screenTexts().indexOf("中山大学附属第一医院") >= 0
                    && a.screenTexts().indexOf("中山大学附属第一医院") < a.screenTexts().indexOf("广东省中医院")));
        } finally {
            System.clearProperty("stub.location");
        }
    }

    /** The clinics map's area filter: the area picked is geocoded, and the markers and the list reload with its hospitals. */
    @Test
    public void areaFilterReloadsTheClinicsMap() {
        AppDriver app = start();
        app.current.findViewById(R.id.rl_seekdoctor).performClick();
        assertTrue(reach(app, SYZDActivity.class, R.id.iv_Area));
        AMap map = ((MapView) app.current.findViewById(R.id.mv_maps)).getMap();
        assertTrue("located", app.runUntil(10000, a -> titles(map).contains("广州市第一人民医院")));
        app.current.findViewById(R.id.iv_Area).performClick();
        pickSecondCity(app);
        assertTrue(titles(map).toString(), app.runUntil(10000, a -> titles(map).contains("深圳市人民医院")
                && !titles(map).contains("广州市第一人民医院")));
        tap(app, "切换列表");
        assertTrue(app.screenTexts().toString(), app.runUntil(10000, a -> a.screenTexts().contains("深圳市人民医院")
                && !a.screenTexts().contains("广州市第一人民医院")));
    }

    /**
     * The Treat tab's booking page: the places for a typed word; the one chosen comes back to the page, whose doctors
     * are then listed nearest to it first.
     */
    @Test
    public void chosenLocationLeadsToTheDoctorsRoundIt() {
        AppDriver app = start();
        MainActivity main = (MainActivity) app.current;
        main.findViewById(R.id.rb_treat).performClick();
        app.open(R.id.tv_locationAddress, SelectLocationActivity.class);
        Activity picker = app.current;
        app.type(R.id.et_inputAddress, "天河");
        assertTrue(shows(app, "天河城"));
        assertTrue(app.screenTexts().contains("天河社区卫生服务中心"));
        tap(app, "天河城");
        assertTrue(app.runUntil(5000, a -> a.current == main));
        AppDriver.result(main, picker);
        assertTrue(shows(app, "天河城"));
        app.open(R.id.btn_selectDoctor, ToSelectDoctorActivity.class);
        assertTrue(app.shows("刘晓燕", "陈志远"));
        assertTrue("nearest first", app.screenTexts().indexOf("刘晓燕") < app.screenTexts().indexOf("陈志远"));
        // the next page, which fails while the network is down, is asked for again on the next try
        com.jcodecraeer.xrecyclerview.XRecyclerView list = app.current.findViewById(R.id.xrv_doctorList);
        java.util.Map<String, String> asked = ((ToSelectDoctorActivity) app.current).getFilterParams();
        java.util.function.Predicate<AppDriver> asksAgain = a -> {
            list.scrollToPosition(list.getAdapter().getItemCount());
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            return !"1".equals(asked.get("page"));
        };
        AppDriver.serverOutOfReach(() -> {
            assertTrue(app.runUntil(5000, asksAgain));
            app.runUntil(2000, a -> false);
        });
        asked.put("page", "1");
        assertTrue(app.runUntil(5000, asksAgain));
        org.junit.Assert.assertEquals("2", asked.get("page"));
    }

    /**
     * Home's tiles: the folk-doctor diseases lead to the doctors who treat the one tapped; the chosen departments
     * lead to a department's doctors; a private-doctor tile opens the doctor search with its filter bar.
     */
    @Test
    public void homeTilesLeadToDiseasesDepartmentsAndDoctors() {
        AppDriver app = start();
        MainActivity main = (MainActivity) app.current;
        main.findViewById(R.id.rl_mjqy).performClick();
        assertTrue(reach(app, MJQYActivity.class, R.id.gv_ynzz));
        assertTrue(shows(app, "冠心病"));
        assertTrue(app.screenTexts().contains("胃溃疡"));
        tap(app, "高血压");
        assertTrue(reach(app, QYOnlineActivity.class, R.id.listView));
        assertTrue(shows(app, "赵红梅"));
        assertTrue(app.screenTexts().toString(), app.screenTexts().contains("陈志远"));
        assertFalse(app.screenTexts().contains("刘晓燕"));
        app.current.finish();
        assertTrue(reach(app, MJQYActivity.class, R.id.gv_ynzz));
        app.current.finish();
        assertTrue(app.runUntil(3000, a -> a.current == main));

        main.findViewById(R.id.rl_winnowDepartment).performClick();
        assertTrue(reach(app, JXKSActivity.class, R.id.rv_canDoList));
        assertTrue(shows(app, "心血管内科"));
        tapTag(app, "骨科");
        assertTrue(reach(app, SelectionDepartment2Activity.class, R.id.top_title));
        assertTrue(shows(app, "刘晓燕"));
        assertTrue(app.screenTexts().toString(), app.screenTexts().contains("马文涛"));
        assertFalse(app.screenTexts().contains("陈志远"));
        app.current.finish();
        app.runUntil(1000, a -> a.current instanceof JXKSActivity);
        app.current.finish();
        assertTrue(app.runUntil(3000, a -> a.current == main));

        main.findViewById(R.id.rl_yebj).performClick();
        assertTrue(reach(app, SearchAllDoctorActivity.class, R.id.real_filterView));
        assertTrue(shows(app, "私人医生"));
        assertTrue(app.screenTexts().containsAll(java.util.List.of("地区", "科室", "综合排序")));
    }

    /**
     * The doctors' list pulled past its refresh height: a second finger that touches and lifts meanwhile does not
     * refresh it; lifting the last finger does.
     */
    @Test
    public void secondFingerDoesNotRefreshThePulledList() {
        AppDriver app = start();
        app.current.findViewById(R.id.rl_mjqy).performClick();
        assertTrue(reach(app, MJQYActivity.class, R.id.gv_ynzz));
        assertTrue(shows(app, "高血压"));
        tap(app, "高血压");
        assertTrue(reach(app, QYOnlineActivity.class, R.id.listView));
        assertTrue(shows(app, "赵红梅"));
        View list = app.current.findViewById(R.id.listView);
        float x = list.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 40, 0));
        }
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains("松开刷新数据"));
        list.dispatchTouchEvent(secondFinger(t, t + 120, MotionEvent.ACTION_POINTER_DOWN, x, 410));
        list.dispatchTouchEvent(secondFinger(t, t + 140, MotionEvent.ACTION_POINTER_UP, x, 410));
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains("松开刷新数据"));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 160, MotionEvent.ACTION_UP, x, 410, 0));
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains("正在刷新..."));
        assertTrue(app.runUntil(5000, a -> AppDriver.texts(list).contains("赵红梅") && !AppDriver.texts(list).contains("正在刷新...")));
    }

    /** A touch event of two fingers, the second of which goes down or up (the first stays where it is). */
    private static MotionEvent secondFinger(long down, long at, int action, float x, float y) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i].x = x + i * 100;
            coords[i].y = y;
        }
        return MotionEvent.obtain(down, at, action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /**
     * The referral screens (nothing in the code opens their host, so the departments screen is launched over the main screen): a
     * department leads to the referral dates, whose menu leads to the doctor search; there Chinese medicine and a
     * city narrow the doctors.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void referralMenuLeadsToTheDoctorSearch() {
        AppDriver app = start();
        app.launch(YYZZActivity2.class);
        assertTrue(shows(app, "妇产科"));
        tap(app, "内科");
        assertTrue(reach(app, YYZZFindDoctorActivity.class, R.id.iv_menu2));
        app.current.findViewById(R.id.iv_menu2).performClick();
        assertTrue(reach(app, MenuActivity.class, R.id.btn_seekForDoctor));
        tap(app, "找医生");
        assertTrue(reach(app, SeekForDoctorActivity.class, R.id.vp_seekFor));
        assertTrue(shows(app, "黄伯仁"));
        assertTrue(app.screenTexts().containsAll(java.util.List.of("陈志远", "刘晓燕")));
        tap(app, "中医");
        assertTrue(app.runUntil(5000, a -> !a.screenTexts().contains("陈志远")));
        assertTrue(shows(app, "黄伯仁"));
        tap(app, "全部");
        assertTrue(shows(app, "陈志远"));
        tap(app, "地区");
        assertTrue(shows(app, "湖南省"));
        tap(app, "湖南省");
        assertTrue(shows(app, "长沙市"));
        tap(app, "长沙市");
        assertTrue(app.runUntil(5000, a -> !a.screenTexts().contains("陈志远")));
        assertTrue(shows(app, "赵红梅"));
        assertFalse(app.screenTexts().contains("黄伯仁"));
    }

    /** The map's search: the hospitals searched most, the code's message for an empty word, tips as one types, results. */
    @Test
    public void mapSearchFindsHospitalsByName() {
        AppDriver app = start();
        app.current.findViewById(R.id.rl_seekdoctor).performClick();
        assertTrue(reach(app, SYZDActivity.class, R.id.tv_search));
        AMap map = ((MapView) app.current.findViewById(R.id.mv_maps)).getMap();
        assertTrue("located", app.runUntil(5000, a -> map.getMapScreenMarkers().size() > 1));
        app.current.findViewById(R.id.tv_search).performClick();
        assertTrue(reach(app, MapSearchActivity.class, R.id.et_search));
        assertTrue(shows(app, "天河社区卫生服务中心"));
        app.current.findViewById(R.id.iv_search).performClick();
        assertTrue(app.runUntil(2000, a -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) app.current.findViewById(R.id.et_search)).setText("人民");
        assertTrue(shows(app, "湖南省人民医院"));
        assertFalse(app.screenTexts().contains("天河社区卫生服务中心"));
        app.current.findViewById(R.id.iv_search).performClick();
        assertTrue(reach(app, MapSearchResultActivity.class, R.id.et_search));
        assertTrue(shows(app, "湖南省人民医院"));
        assertTrue("nearest first", app.screenTexts().indexOf("广州市第一人民医院") < app.screenTexts().indexOf("深圳市人民医院"));
        assertFalse(app.screenTexts().contains("广东省中医院"));
        assertFalse(app.screenTexts().contains("广东省中医院"));
    }

    /** The map search's results offline: another filter panel does not keep offering the panel before's departments. */
    @Test
    public void offlineFilterPanelDropsTheDepartmentsShownBefore() {
        AppDriver app = start();
        app.current.findViewById(R.id.rl_seekdoctor).performClick();
        assertTrue(reach(app, SYZDActivity.class, R.id.tv_search));
        app.current.findViewById(R.id.tv_search).performClick();
        assertTrue(reach(app, MapSearchActivity.class, R.id.et_search));
        ((TextView) app.current.findViewById(R.id.et_search)).setText("人民");
        app.current.findViewById(R.id.iv_search).performClick();
        assertTrue(reach(app, MapSearchResultActivity.class, R.id.real_filterView));
        assertTrue(shows(app, "湖南省人民医院"));
        View filter = app.current.findViewById(R.id.real_filterView);
        filter.findViewById(R.id.ll_department).performClick();
        assertTrue(app.runUntil(5000, a -> AppDriver.texts(filter).contains("外科")));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            filter.findViewById(R.id.ll_illness).performClick();
            assertTrue(app.toast("网络错误，请稍后再试"));
            assertFalse(AppDriver.texts(filter).toString(), AppDriver.texts(filter).contains("外科"));
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online);
        }
    }

    /** The map search's results in Guangzhou, sorted by distance, come nearest first from where the search started. */
    @Test
    public void mapSearchResultsSortByDistance() {
        AppDriver app = start();
        Bundle start = new Bundle();
        start.putDouble("startLat", 23.13);
        start.putDouble("startLon", 113.26);
        start.putString("province_id", "440000");
        start.putString("city_id", "440100");
        start.putString("currentCity", "广州市");
        app.launch(MapSearchResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapSearchResultActivity.class)
                .putExtra("bundle", start).putExtra("keyword", ""));
        assertTrue(shows(app, "中山大学附属第一医院"));
        app.current.findViewById(R.id.ll_recommend).performClick();
        assertTrue(shows(app, "距离优先"));
        tap(app, "距离优先");
        assertTrue("nearest first", app.runUntil(5000, a -> a.screenTexts().contains("广东省中医院")
                && a.screenTexts().indexOf("广东省中医院") < a.screenTexts().indexOf("中山大学附属第一医院")));
    }

    /**
     * Screens that nothing in the code opens, launched over the main screen: booking by disease (a disease's
     * doctors; the best rated recommended), finding a hospital (rankings, star hospitals) and the clinic booking.
     */
    @Test
    public void bookingAndHospitalScreens() {
        AppDriver app = start();
        app.launch(BookingRegisterActivity.class);
        assertTrue(shows(app, "冠心病"));
        assertTrue(app.screenTexts().containsAll(java.util.List.of("心脑血管", "五官疾病", "高血压")));
        assertTrue(shows(app, "陈志远"));
        assertTrue("best rated first", app.screenTexts().indexOf("黄伯仁") < app.screenTexts().indexOf("陈志远"));
        tapTag(app, "冠心病");
        assertTrue(app.runUntil(5000, a -> a.current instanceof FindByDiseaseDoctorActivity));
        assertTrue(shows(app, "陈志远"));
        assertFalse(app.screenTexts().contains("赵红梅"));

        app.launch(FindHospitalActivity.class);
        assertTrue(shows(app, "湖南省人民医院"));
        tap(app, "骨科");
        assertTrue(reach(app, HospitalRankingListActivity.class, R.id.xrv_ranking_List));
        assertTrue(shows(app, "骨科医生排行榜"));

        app.launch(ZJYYActivity.class);
        assertTrue(shows(app, "诊间预约"));

        // every department's more link of the online visits opens the departments page
        app.launch(MoreDepartmentActivity.class).findViewById(R.id.tv_gwkMore).performClick();
        assertTrue(app.runUntil(5000, a -> a.current instanceof MoreDepartmentActivity2));
    }
}
