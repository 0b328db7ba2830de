/*
 * Robolectric tests that drive the app's hospital and doctor screens through one AppDriver, then
 * check what the screens show and what the test server stored. Before each test, returningUser
 * deep-copies every table in TABLES and clears FileProvider's static root cache. After each test,
 * restore hands those copies back and clears the stub location property, so writes to those tables
 * do not carry over between tests. Tests move between screens with tap, tapRow, menu and at, wait
 * on conditions with runUntil, and read stored records with count and is.
 */
package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import medical.gzmedical.com.companyproject.bean.HisHospitalBean;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.model.ActionItem;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.DoCommentActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.DoctorIntroDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.HospitalIntroduceActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.NetFriendCommentsActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.OnlineConsultRecordActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.RecordCommunityDataActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SYZDActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchAllStationActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.VoteAllCommentActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.VoteForDoctorActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.VoteSuccessActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.FollowDoctrosActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.DoctorHomePageActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.DoctorIntroActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalCommentActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalsDoctorActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitlaDepartmentActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.PatientCommentActivity;
import medical.gzmedical.com.companyproject.utils.DES;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/** Hospital and doctor pages: details, departments, comments, community records, a doctor's page and reviews. */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the lists lay out all their rows
@Config(qualifiers = "h2000dp")
public class HospitalTest {

    /**
     * JUnit builds a new instance of this class for each test, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    /** The stored collections these tests add to, kept to be put back after each test (the server serves all test classes). */
    private static final String[] TABLES = {"hospitals", "hospital_details", "hospital_comments", "uploads", "favorites", "doctor_comments", "users", "sms_codes"};
    /**
     * Keyed by table name and filled by returningUser; the copies are deep because tests such as
     * hospitalCommentsOfMoreThanOnePage and clinicListShowsAHospitalWithoutPictures change the
     * live arrays in place.
     */
    private final Map<String, JsonArray> saved = new HashMap<>();

    /**
     * JUnit runs this after each test, even one whose assertion failed, so the tables come back
     * either way.
     */
    @After
    public void restore() {
        AppDriver.settle();
        saved.forEach(AppDriver::restoreTable);
        // Two tests set this property before opening the clinic map; clearing it stops their
        // location from reaching later tests.
        System.clearProperty("stub.location");
    }

    /**
     * The copies are taken before AppDriver.returningUser runs, so restore also undoes whatever
     * that call writes to these tables.
     */
    @Before
    public void returningUser() {
        for (String name : TABLES) {
            saved.put(name, AppDriver.server().table(name).deepCopy());
        }
        // each test has its own storage folders; FileProvider keeps the first one's roots in a static cache
        ((Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        AppDriver.returningUser();
    }

    /**
     * Calling Class.forName with the class's own name initializes CommontNetMethod on the test's
     * thread before the login request.
     */
    private void login(String phone, String password) {
        // as at the app's start, where the Home tab first sends a request on the main thread: CommontNetMethod's
        // handler belongs to the thread that loads the class (the doctor page would load it on a work thread)
        try {
            Class.forName(CommontNetMethod.class.getName());
        } catch (ClassNotFoundException e) {
            // The class is named by a literal, so this branch only turns the checked exception
            // into a test failure.
            throw new AssertionError(e);
        }
        app.login(phone, password);
    }

    /** The stored records of the table that pass the test, read under the server's lock, as its handlers write. */
    private static int count(String table, Predicate<JsonObject> test) {
        // Adds one for each record the predicate accepts. For example, three favorites with one
        // matching user, type and target give 1. The nested count in
        // hospitalCommentsWriteOneWithAPhoto takes this monitor again from the same thread, which
        // Java's reentrant locks allow.
        synchronized (AppDriver.server()) {
            int n = 0;
            for (JsonElement e : AppDriver.server().table(table)) {
                n += test.test(e.getAsJsonObject()) ? 1 : 0;
            }
            return n;
        }
    }

    /**
     * Takes alternating keys and values and accepts the object only if every key is present and
     * its value, read as a string, equals the given one. A stored number 4 therefore matches "4",
     * and an empty list accepts any object. The count of arguments must be even, or the loop reads
     * past the end of the array.
     */
    private static boolean is(JsonObject o, String... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            // The has check comes first so that get is never asked for a missing key.
            if (!o.has(keyValues[i]) || !keyValues[i + 1].equals(o.get(keyValues[i]).getAsString())) {
                return false;
            }
        }
        return true;
    }

    private void tap(int id) {
        // Screens fill in after their requests return, so the view may not exist yet. The wait
        // gives it five seconds, and the assertion fails the test rather than letting findViewById
        // return null to the click.
        assertTrue(app.runUntil(5000, a -> a.current.findViewById(id) != null));
        app.current.findViewById(id).performClick();
    }

    /** Clicks the row (the nearest clickable view) that holds the text. */
    private void tapRow(String text) {
        assertTrue(app.shows(text));
        View v = AppDriver.find(app.current.getWindow().getDecorView(), text);
        // Rows take the click on a container, not on the view holding the text, so the walk climbs
        // to the first ancestor with a listener. The text must sit inside such a row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Takes a photo for the form's picture grid: the camera writes the file that the form named, and answers OK. */
    private void photo(Activity form, int grid, String file) throws Exception {
        // The form needs mounted external storage and the camera permission before it offers the
        // camera, so both are set up first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The result below carries no data, so the form can only read the file at the path it gave
        // the camera. The file is written first, and its name must match that path.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), file))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GridView pictures = form.findViewById(grid);
        // Before any photo the grid holds a single cell; clicking it opens the chooser.
        assertTrue(app.runUntil(3000, a -> pictures.getChildCount() == 1));
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        assertTrue(app.shows("拍照"));
        app.click("拍照");
        // The form's started intent is taken from the shadow instead of opening a camera, and its
        // action is checked to be image capture.
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Answering OK with null data makes the form pick up the file written above.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Two entries means one photo was added next to the existing cell.
        assertEquals(2, pictures.getAdapter().getCount());
    }

    private boolean at(Class<? extends Activity> cls) {
        // This returns false after five seconds rather than failing, so callers wrap it in
        // assertTrue.
        return app.runUntil(5000, a -> cls.isInstance(a.current));
    }

    private void hospital(String id) {
        // The id travels as a string extra named hospitalId.
        app.launch(HospitalDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), HospitalDetailActivity.class)
                .putExtra("hospitalId", id));
    }

    /** A hospital's page, collecting it twice, its departments and their doctors, and all its doctors. */
    @Test
    public void hospitalDetailDepartmentsDoctorsAndCollect() {
        login("13800000001", "123456");
        // the clinic map locates the device; the hospital page shows its distance from there
        System.setProperty("stub.location", AppDriver.YUEXIU);
        app.launch(SYZDActivity.class);
        // Waiting for the stored latitude before opening the hospital page makes sure a location
        // exists to measure the distance from. Without it, the distance check could run first.
        assertTrue(app.runUntil(10000, a -> !Utils.getValue("latitude").isEmpty()));
        hospital("1");
        // The distance text depends on the stub location and the stored coordinates of hospital 1.
        assertTrue(app.shows("广州市第一人民医院", "广州市越秀区盘福路1号", "020-81048888", "977米"));
        Predicate<JsonObject> collected = f -> is(f, "user_id", "1001", "type", "hospital", "target_id", "1");
        // The icon toggles. The first tap must add exactly one favorite, and the second must
        // remove it again.
        tap(R.id.iv_collect);
        assertTrue(app.runUntil(5000, a -> count("favorites", collected) == 1));
        tap(R.id.iv_collect);
        assertTrue(app.runUntil(5000, a -> count("favorites", collected) == 0));

        tapRow("预约挂号");
        assertTrue(at(HospitlaDepartmentActivity.class));
        assertTrue(app.shows("心血管内科", "消化内科", "眼科"));
        tapRow("眼科");
        assertTrue(at(HospitalsDoctorActivity.class));
        assertTrue(app.shows("冯晓婷"));
        // The doctor checked here must be absent, so the list is shown filtered to the chosen
        // department rather than listing all of the hospital's doctors.
        assertFalse(app.screenTexts().contains("陈志远"));

        // A second hospital is opened directly, without going back through the first.
        hospital("2");
        assertTrue(app.shows("中山大学附属第一医院"));
        tapRow("医生介绍");
        assertTrue(at(DoctorIntroActivity.class));
        assertTrue(app.shows("刘晓燕", "吴海峰"));
        tapRow("吴海峰");
        assertTrue(at(DoctorHomePageActivity.class));
        assertTrue(app.shows("吴海峰", "耳鼻喉科-中山大学附属第一医院"));
    }

    /** A hospital's comments, writing one with a photo (an empty text gets the screen's message), and the
     *  comments on the hospital's introduction page and on the My tab. */
    @Test
    public void hospitalCommentsWriteOneWithAPhoto() throws Exception {
        login("13800000001", "123456");
        hospital("1");
        tap(R.id.tv_moreComment);
        assertTrue(at(HospitalCommentActivity.class));
        assertTrue(app.shows("医生很专业，复诊流程清楚。", "张小明", "护士态度很好。", "周雨"));

        hospital("3");
        tapRow("就诊评价");
        assertTrue(at(DoCommentActivity.class));
        // The form is kept because later launches replace app.current.
        Activity form = app.current;
        ((RatingBar) form.findViewById(R.id.rt_hospitalLevel)).setRating(4);
        ((RatingBar) form.findViewById(R.id.rt_serviceLevel)).setRating(5);
        // Submitting before any text or photo tests the empty-text rule alone.
        app.click("提交评论");
        assertTrue(app.toast("评论内容不能为空或字数不能少于20"));

        photo(form, R.id.gv_uploadImg, "photo_0.jpg");
        app.type(R.id.met_commentContent, "中医调理效果不错，推拿师傅手法专业。");
        app.click("药物治疗");
        app.click("提交评论");
        assertTrue(app.toast("评论成功"));
        // The score 4 comes from the rating set on the hospital bar above, and the treatment from
        // the option clicked.
        Predicate<JsonObject> mine = c -> is(c, "user_id", "1001", "hospital_id", "3", "hospital_score", "4", "treat", "药物治疗");
        // The next check loops over uploads and, for each one, counts this user's comments whose
        // comment_file equals that upload's id. Exactly one upload must pass, so the picture
        // points to a single stored upload.
        assertEquals(1, count("hospital_comments", mine));
        // its picture is the uploaded file
        assertEquals(1, count("uploads", u -> count("hospital_comments", c -> mine.test(c) && is(c, "comment_file", u.get("id").getAsString())) == 1));

        // the hospital's introduction page, from a hospital list, and its comments page
        app.launch(HospitalIntroduceActivity.class, new Intent(RuntimeEnvironment.getApplication(), HospitalIntroduceActivity.class)
                .putExtra("addressName", "广东省中医院").putExtra("hospital_id", "3"));
        // The heading count is checked together with the new text, so the page is shown reading
        // the comment stored by the submit above.
        assertTrue(app.shows("网友点评(1)", "中医调理效果不错，推拿师傅手法专业。", "020-81887233"));
        tap(R.id.rl_comments);
        assertTrue(at(NetFriendCommentsActivity.class));
        assertTrue(app.shows("张小明", "中医调理效果不错，推拿师傅手法专业。"));
        GridView pictures = app.current.findViewById(R.id.gv_ImgContent);
        // The adapter is set only after the load, so it is tested for null before its count; one
        // entry is the uploaded photo.
        assertTrue(app.runUntil(3000, a -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 1));

        // My tab: my hospital comments
        app.launch(HospitalCommentActivity.class);
        // Opened without extras, this page lists the signed-in user's own comments from both
        // hospitals.
        assertTrue(app.shows("中医调理效果不错，推拿师傅手法专业。", "医生很专业，复诊流程清楚。"));
        // The other user's comment must not appear.
        assertFalse(app.screenTexts().contains("护士态度很好。"));
    }

    /** Signed out, a consult from a hospital row of the site search gets the server's message. */
    @Test
    public void hospitalRowConsultSignedOutGetsTheServersMessage() {
        // as Home's search bar opens it
        app.launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("flag", "hospital_home"));
        EditText word = app.current.findViewById(R.id.et_search);
        word.setText("第一人民");
        // This sends the keyboard's search action that a user's search key would send, which
        // triggers the screen's editor listener.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(app.runUntil(10000, a -> a.current instanceof SearchAllStationActivity));
        // click returns whether the text was found, so the tab switch is asserted.
        assertTrue(app.click("医院"));
        assertTrue(app.shows("广州市第一人民医院"));
        assertTrue(app.click("咨询客服"));
        assertTrue(app.runUntil(5000, a -> AppDriver.dialog() != null));
        ((EditText) AppDriver.dialog().findViewById(R.id.et_consultTitle)).setText("体检套餐怎么预约");
        assertTrue(app.click("提交"));
        // No login happens in this test, and the refusal arrives as a toast after the dialog's
        // submit.
        assertTrue(app.toast("请先登录"));
    }

    /** The comments page of a hospital with more comments than a page of 10 opens, and its footer brings the
     *  next page. */
    @Test
    public void hospitalCommentsOfMoreThanOnePage() {
        // This is the live table, not a copy, so records added here are served at once and undone
        // by restore.
        JsonArray comments = AppDriver.server().table("hospital_comments");
        for (int i = 1; i <= 5; i++) {
            // Each copy takes every other field from the table's first record and only gets a new
            // id, text and time. The ids run 6101 to 6105.
            JsonObject c = comments.get(0).getAsJsonObject().deepCopy();
            c.addProperty("id", String.valueOf(6100 + i));
            c.addProperty("comment", "第" + i + "次复诊，一切顺利。");
            c.addProperty("add_time", "2026-12-0" + i + " 09:00");
            comments.add(c);
        }
        app.launch(NetFriendCommentsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NetFriendCommentsActivity.class)
                .putExtra("hospital_id", "1"));
        // The newest copy must appear on the first page.
        assertTrue(app.shows("第5次复诊，一切顺利。"));
        RecyclerView list = app.current.findViewById(R.id.rv_commentsList);
        // The last item is taken as the footer; it must be scrolled into view and laid out before
        // it can be clicked.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        assertTrue(app.runUntil(3000, a -> list.getLayoutManager().findViewByPosition(last) != null));
        list.getLayoutManager().findViewByPosition(last).performClick();
        // This older comment is expected only once the footer has loaded the next page.
        assertTrue(app.shows("医生很专业，复诊流程清楚。"));
    }

    /** A community record from the clinic map: the form's own message, its area and photo, and the
     *  record in the hospital list. */
    @Test
    public void communityRecordShowsInTheHospitalList() throws Exception {
        app.launch(SYZDActivity.class);
        tap(R.id.iv_record);
        assertTrue(at(RecordCommunityDataActivity.class));
        // The form is kept because photo needs it after the address picker.
        Activity form = app.current;
        // Submitting empty checks the name rule before any field is filled.
        app.click("提交资料");
        assertTrue(app.toast("社区名字不能为空"));
        app.type(R.id.et_communityName, "石牌社区卫生站");
        app.type(R.id.et_principal, "林医生");
        app.type(R.id.et_contactWay, "13912345678");
        app.type(R.id.et_fixedPhone, "020-38888888");
        tap(R.id.tv_address);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The picker's areas are read by reflection. A non-null area id shows its lists have
        // loaded, so the province and city ids read next are set.
        assertTrue(app.runUntil(10000, a -> ((AreaBean) ReflectionHelpers.getField(picker, "currArea")).getId() != null));
        String province = ((AreaBean) ReflectionHelpers.getField(picker, "currProvince")).getId();
        String city = ((AreaBean) ReflectionHelpers.getField(picker, "currCity")).getId();
        // Confirming copies the chosen area to the form; the two ids are kept to match the stored
        // record.
        picker.getContentView().findViewById(R.id.btn_myinfo_sure).performClick();

        // The photo file name must match the name this form gives the camera.
        photo(form, R.id.gv_hospitalPic, "photos_0.jpg");
        // a server that answers the photo with an empty body: the form says the upload failed
        com.sun.net.httpserver.HttpServer empty = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // The body is read in full before answering, so the upload finishes writing. Length -1
        // tells HttpServer to send no body with the 200 status.
        empty.createContext("/", x -> {
            x.getRequestBody().readAllBytes();
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        empty.start();
        // Port 0 let the system pick a free port. serverAt runs the block with that address, so
        // only this submit reaches the empty server.
        AppDriver.serverAt("http://127.0.0.1:" + empty.getAddress().getPort(), () -> {
            app.click("提交资料");
            assertTrue(app.toast("网络错误"));
        });
        // A delay of 0 stops at once. The next submit goes to the normal server and must succeed.
        empty.stop(0);
        app.click("提交资料");
        assertTrue(app.toast("提交成功"));
        assertTrue(at(SYZDActivity.class));
        // Exactly one stored hospital must carry the name, the chosen province and city, and one
        // image.
        assertEquals(1, count("hospitals", h -> is(h, "name", "石牌社区卫生站", "province_id", province, "city_id", city)
                && h.getAsJsonArray("images").size() == 1));

        // the hospital list of that city (the Treat tab's list and map ask for it so)
        HisHospitalBean[] found = new HisHospitalBean[1];
        // Page 1 with only province and city set and every other filter empty. The result lands in
        // a one-element array because the anonymous class can only capture effectively final
        // locals.
        NetUtils.getHospitalList("1", "", province, city, "", "", "", "", "", "", "", new SuccessListener() {
            @Override
            public void onSuccess(String result, Object bean) {
                found[0] = (HisHospitalBean) bean;
            }

            @Override
            public void onFailed(String error) {
            }
        });
        assertTrue(app.runUntil(5000, a -> found[0] != null));
        // The thumbnail must point into the upload path, so the list uses the uploaded photo.
        assertTrue(found[0].getHospital_list().stream().anyMatch(h -> h.getName().equals("石牌社区卫生站") && h.getThumb().contains("/static/upload_")));
    }

    /** The clinic list shows a hospital that has no pictures. */
    @Test
    public void clinicListShowsAHospitalWithoutPictures() {
        for (JsonElement h : AppDriver.server().table("hospitals")) {
            if (is(h.getAsJsonObject(), "id", "1")) {
                // add replaces any existing images value, so hospital 1 is served with an empty
                // array.
                h.getAsJsonObject().add("images", new JsonArray());
            }
        }
        System.setProperty("stub.location", AppDriver.YUEXIU);
        app.launch(SYZDActivity.class);
        tap(R.id.tv_rightText);
        View list = app.current.findViewById(R.id.xrv_hospitalList);
        // The wait searches only inside the list view, so a match elsewhere on screen does not
        // count.
        assertTrue(app.runUntil(10000, a -> AppDriver.find(list, "广州市第一人民医院") != null));
    }

    private void doctorPage(String id) {
        // The same id goes into both the id extra and the doctorHisId extra.
        app.launch(DoctorHomePageActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorHomePageActivity.class)
                .putExtra("id", id).putExtra("doctorHisId", id));
    }

    /** Picks an entry of the doctor page's menu. */
    private void menu(String entry) {
        tap(R.id.iv_more);
        // The menu is the most recent popup window; its list adapter may be set after it opens,
        // hence the wait.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title_list);
        assertTrue(app.runUntil(3000, a -> list.getAdapter() != null));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(((ActionItem) list.getAdapter().getItem(i)).mTitle.toString())) {
                // Each item's mTitle is compared as text, and a null view is passed since only the
                // position is used here.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test if no entry matches, instead of clicking nothing.
        throw new AssertionError("no menu entry " + entry);
    }

    /** Following a doctor from the doctor's home page puts it in the follow list; unfollowing from the
     *  doctor's detail page takes it out. */
    @Test
    public void followAndUnfollowADoctor() {
        login("13800000001", "123456");
        doctorPage("2002");
        assertTrue(app.shows("刘晓燕", "骨科-中山大学附属第一医院", "患者评价(1)", "手术很成功，恢复快。"));
        tap(R.id.tv_checkMore);
        assertTrue(at(PatientCommentActivity.class));
        assertTrue(app.shows("患者评价(1)", "手术很成功，恢复快。"));
        doctorPage("2002");
        assertTrue(app.shows("刘晓燕"));
        tap(R.id.iv_isFollow);
        assertTrue(app.toast("收藏成功"));
        Predicate<JsonObject> follows = f -> is(f, "user_id", "1001", "type", "doctor", "target_id", "2002");
        // Exactly one follow must exist after the first tap, not a duplicate.
        assertEquals(1, count("favorites", follows));

        app.launch(FollowDoctrosActivity.class);
        // The two other doctors are already followed in the stored data and should remain.
        assertTrue(app.shows("刘晓燕", "陈志远", "黄伯仁"));
        tapRow("刘晓燕");
        assertTrue(at(DoctorIntroDetailActivity.class));
        assertTrue(app.shows("刘晓燕", "中山大学附属第一医院"));
        // Unfollowing is done from the detail page's menu and then confirmed in its dialog.
        menu("取消关注");
        assertTrue(app.shows("确定取消关注此医生？"));
        app.click("确定");
        assertTrue(app.runUntil(5000, a -> count("favorites", follows) == 0));
        // The list is opened again so it reloads from the server after the removal.
        app.launch(FollowDoctrosActivity.class);
        assertTrue(app.shows("陈志远", "黄伯仁"));
        assertFalse(app.screenTexts().contains("刘晓燕"));
    }

    /** On the page of a doctor the user already follows, the heart takes the follow back. */
    @Test
    public void heartOfAFollowedDoctorUnfollows() {
        login("13800000001", "123456");
        // This doctor is already followed, so the heart asks for confirmation rather than adding a
        // favorite.
        doctorPage("2001");
        assertTrue(app.shows("陈志远"));
        tap(R.id.iv_isFollow);
        assertTrue(app.shows("取消收藏此医生？"));
        app.click("确定");
        assertTrue(app.runUntil(5000, a -> count("favorites", f -> is(f, "user_id", "1001", "type", "doctor", "target_id", "2001")) == 0));
    }

    /** A doctor's page whose request fails (the network is down) shows no details of the doctor opened before. */
    @Test
    public void aDoctorPageThatFailsShowsNotTheDoctorBefore() {
        login("13800000001", "123456");
        // Doctor 2001 is opened first so its details are the ones that could carry over to the
        // failing page.
        app.launch(DoctorIntroDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorIntroDetailActivity.class)
                .putExtra("doctor_id", "2001"));
        assertTrue(app.shows("陈志远"));
        AppDriver.serverOutOfReach(() -> {
            app.launch(DoctorIntroDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorIntroDetailActivity.class)
                    .putExtra("doctor_id", "2002"));
            // The condition is never true, so this always waits the full second, giving the failed
            // request time to finish. The result is ignored on purpose.
            app.runUntil(1000, a -> false);
            assertFalse(app.screenTexts().contains("陈志远"));
        });
    }

    /** A doctor's detail page, its consultations, and a vote by a new account without a nickname: no score
     *  gets the screen's message. */
    @Test
    public void voteForADoctorAndReadTheReviews() {
        String phone = "13912340023";
        // The register_sms request stores a code in the sms_codes table, and the next line reads
        // it back by phone and type.
        AppDriver.page("/api/user_center/register_sms", "phone=" + phone);
        String code = AppDriver.server().table("sms_codes").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(o -> is(o, "phone", phone, "type", "register")).findFirst().get().get("code").getAsString();
        // The password is sent as its md5 hash, while login takes the plain one. The new account
        // has no nickname.
        AppDriver.page("/api/user_center/register", "phone=" + phone + "&password=" + DES.md5("newpass1") + "&sms_code=" + code);
        login(phone, "newpass1");
        app.launch(DoctorIntroDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorIntroDetailActivity.class)
                .putExtra("doctor_id", "2001"));
        assertTrue(app.shows("陈志远", "广州市第一人民医院", "TA的评价 （2）", "在线问诊（2)", "心慌胸闷"));
        tap(R.id.rl_onlineConsult);
        assertTrue(at(OnlineConsultRecordActivity.class));
        assertTrue(app.shows("心慌胸闷", "血压偏高要不要换药"));

        app.launch(DoctorIntroDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorIntroDetailActivity.class)
                .putExtra("doctor_id", "2001"));
        assertTrue(app.shows("陈志远"));
        tap(R.id.rl_allComment);
        assertTrue(at(VoteAllCommentActivity.class));
        tap(R.id.btn_vote);
        assertTrue(at(VoteForDoctorActivity.class));
        Activity vote = app.current;
        // Submitting with no score checks the rating rule before any bar is touched.
        app.click("提交");
        assertTrue(app.toast("请打分"));
        rate(vote.findViewById(R.id.rt_effect), 4);
        rate(vote.findViewById(R.id.rt_attitude), 3);
        app.type(R.id.et_textComment, "复查很仔细");
        app.click("提交");
        assertTrue(at(VoteSuccessActivity.class));
        // The user id is read from the app's stored values, because the new account's id is not
        // known beforehand.
        assertEquals(1, count("doctor_comments", c -> is(c, "user_id", Utils.getValue("user_id"), "doctor_id", "2001", "effect_score", "4",
                "service_score", "3", "comment", "复查很仔细")));

        app.launch(DoctorIntroDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorIntroDetailActivity.class)
                .putExtra("doctor_id", "2001"));
        // The count rises from two to three. The reviewer shows in a masked form because the
        // account has no nickname.
        assertTrue(app.shows("TA的评价 （3）", "复查很仔细", "1**"));
    }

    /** Rates as the user does, by touching the bar. */
    private static void rate(RatingBar bar, int stars) {
        // setRating reports its change with fromUser false. The direct listener call then reports
        // it with true, as a touch would, so listeners that act only on user changes see it. The
        // bar must already have a listener.
        bar.setRating(stars);
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
    }
}
