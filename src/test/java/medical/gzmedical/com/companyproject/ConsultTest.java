package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.AddNewDocumentActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.AskActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MJQYActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.QYOnlineActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.CheckByYouselfActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyFamilyContactActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyFamilyContactAddActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyFamilyContactEditActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectAskForWhoActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectSymptomActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ZZAnalyzeActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.CheckPersonalMessageActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.CommitPersonalMessageActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ConsultOrderActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SYZDActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchAllStationActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.FamousDoctorOrderDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SelectKeshiActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.FamousDoctorOrderActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.HomeContactListActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.NormalConsultDetailActivity;

/** Consultation: free questions and their answers, paid consults and their orders, patients and contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ConsultTest {

    private AppDriver app;

    @After
    public void settle() {
        AppDriver.settle();
    }

    /** A returning user, logged in through the app, on the Home tab. */
    @Before
    public void home() {
        app = new AppDriver();
        app.loggedInMain("13800000001", "123456");
    }

    /** Taps the list row that shows the text. */
    private void tapRow(String text) {
        row(text).performClick();
    }

    /** The list row that shows the text. */
    private View row(String text) {
        assertTrue(text, app.shows(text));
        View v = AppDriver.find(app.current.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof AdapterView || v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Picks the item of a list screen by position, as a tap on its row does. */
    private void pick(int listId, int position) {
        assertTrue(app.runUntil(10000, a -> a.current.findViewById(listId) != null
                && ((ListView) a.current.findViewById(listId)).getAdapter() != null));
        ListView list = app.current.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Hands the picker's result back to the screen that asked for it, as the system does on finish. */
    private void back(Activity asker) {
        Activity picker = app.current;
        assertTrue(app.runUntil(10000, a -> a.current == asker));
        AppDriver.result(asker, picker);
    }

    private static JsonObject stored(String table, String key, String value) {
        for (JsonElement e : AppDriver.server().table(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Home's ask tile: for whom, the department and the symptoms; an empty symptom gives the code's message. */
    @Test
    public void askFreeQuestion() {
        app.open(R.id.rl_ask, AskActivity.class);
        Activity ask = app.current;
        assertTrue(app.runUntil(10000, a -> a.current.findViewById(R.id.btn_next) != null));
        ask.findViewById(R.id.btn_next).performClick();
        assertTrue(app.toast("请选择为谁咨询"));

        app.open(R.id.rl_consultant, HomeContactListActivity.class);
        tapRow("张建华");
        back(ask);
        app.open(R.id.rl_department, SelectKeshiActivity.class);
        assertTrue(app.shows("消化内科"));
        pick(R.id.Search_more_morelist, 1);
        back(ask);
        assertTrue(app.shows("张建华"));
        assertTrue(app.shows("消化内科"));

        ask.findViewById(R.id.btn_next).performClick();
        assertTrue(app.toast("请填写症状描述"));
        app.type(R.id.et_symptom, "头痛三天，伴有低烧");
        app.type(R.id.et_medical_history, "高血压");
        ask.findViewById(R.id.rbtn_allergic_yes).performClick();
        ask.findViewById(R.id.btn_next).performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof FamousDoctorOrderActivity));

        JsonObject p = stored("problems", "content", "头痛三天，伴有低烧");
        assertNotNull(p);
        assertEquals("1001", p.get("user_id").getAsString());
        assertEquals("3002", p.get("patient_id").getAsString());
        assertEquals("12", p.get("keshi").getAsString());
        assertEquals("高血压", p.get("history").getAsString());
        assertEquals("2", p.get("allergy").getAsString());
        assertTrue(app.shows("头痛三天，伴有低烧"));
        assertTrue(app.shows("咳嗽两周，夜间加重"));
        tapRow("头痛三天，伴有低烧");
        assertTrue(app.runUntil(10000, a -> a.current instanceof NormalConsultDetailActivity));
        assertTrue(app.shows("咨询者：张建华"));
        assertTrue(app.shows("科室：消化内科"));
        assertTrue(app.shows("是否有过敏史：有"));
        assertTrue(app.shows("既往病史：高血压"));
    }

    /** My tab's consults, second tab: another question with the doctor's answer; a reply is stored and shown. */
    @Test
    public void readAnswersAndReply() {
        myQuestions();
        tapRow("饭后胃胀，偶尔反酸");
        assertTrue(app.runUntil(10000, a -> a.current instanceof NormalConsultDetailActivity));
        assertTrue(app.shows("建议少食多餐，必要时做胃镜检查"));
        assertTrue(app.shows(stored("problems", "id", "8001").get("web_count").getAsString()));

        reply("");
        assertTrue(app.toast("评论内容不能为空"));
        reply("好的，谢谢医生");
        assertTrue(app.toast("评论成功"));
        JsonObject c = stored("problem_comments", "content", "好的，谢谢医生");
        assertEquals("8001", c.get("problem_id").getAsString());
        assertEquals(2, AppDriver.server().table("problem_comments").size());
    }

    /** My tab's consults, second tab: a user with 25 questions reads them ten a page, to the last page. */
    @Test
    public void questionsLoadPageByPage() {
        com.google.gson.JsonArray problems = AppDriver.server().table("problems");
        com.google.gson.JsonArray kept = problems.deepCopy();
        try {
            addQuestions(problems, 23);
            myQuestions();
            ListView list = (ListView) row("饭后胃胀，偶尔反酸").getParent();
            for (int rows : new int[]{20, 25}) {
                View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
                View more = AppDriver.find(footer, "查看更多");
                assertNotNull("more to load", more);
                ((View) more.getParent()).performClick();
                assertTrue(app.runUntil(10000, a -> questionRows(list) == rows));
            }
        } finally {
            AppDriver.restoreTable("problems", kept);
        }
    }

    /** My tab's consults, second tab: a load-more whose request fails (the network is down) repeats no question. */
    @Test
    public void aFailedLoadMoreRepeatsNoQuestion() {
        com.google.gson.JsonArray problems = AppDriver.server().table("problems");
        com.google.gson.JsonArray kept = problems.deepCopy();
        try {
            addQuestions(problems, 12);
            myQuestions();
            ListView list = (ListView) row("饭后胃胀，偶尔反酸").getParent();
            int rows = questionRows(list);
            AppDriver.serverOutOfReach(() -> {
                View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
                ((View) AppDriver.find(footer, "查看更多").getParent()).performClick();
                app.runUntil(10000, a -> "没有更多数据了".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                        || questionRows(list) != rows);
            });
            assertEquals(rows, questionRows(list));
        } finally {
            AppDriver.restoreTable("problems", kept);
        }
    }

    /** Adds as many questions of the first user to the stored ones. */
    private static void addQuestions(com.google.gson.JsonArray problems, int count) {
        for (int i = 10; i < 10 + count; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", "90" + i);
            p.addProperty("user_id", "1001");
            p.addProperty("content", "问题" + i);
            p.addProperty("add_time", "2026-11-01 08:" + i);
            problems.add(p);
        }
    }

    /** The question rows a list shows, its header and footer left out. */
    private static int questionRows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** My tab, my consults, swiped to the free questions' tab. */
    private void myQuestions() {
        app.current.findViewById(R.id.rb_my).performClick();
        app.open(R.id.rl_myInquiry, FamousDoctorOrderActivity.class);
        ((androidx.viewpager.widget.ViewPager) app.current.findViewById(R.id.pager)).setCurrentItem(1);
    }

    /** Opens the reply dialog, writes the text and submits it. */
    private void reply(String text) {
        app.current.findViewById(R.id.rl_bottom).performClick();
        assertTrue(app.runUntil(5000, a -> AppDriver.dialog() != null));
        ((EditText) AppDriver.dialog().findViewById(R.id.et_replyContent)).setText(text);
        assertTrue(app.click("提交"));
    }

    /** A hospital of the site search takes a consult: an empty title gives the code's message; the order is
     *  stored unpaid, shows in progress among the orders of the find-a-doctor map, and is cancelled there. */
    @Test
    public void hospitalConsultOrder() {
        app.open(R.id.rl_search, SearchActivity.class);
        EditText word = app.current.findViewById(R.id.et_search);
        word.setText("第一人民");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(app.runUntil(10000, a -> a.current instanceof SearchAllStationActivity));
        assertTrue(app.click("医院"));
        assertTrue(app.shows("广州市第一人民医院"));
        consult("");
        assertTrue(app.toast("请填写咨询标题"));
        consult("体检套餐怎么预约");
        assertTrue(app.toast("生成订单成功"));
        JsonObject o = stored("consult_orders", "title", "体检套餐怎么预约");
        assertEquals("1001 1 1 0 0", String.join(" ", o.get("user_id").getAsString(), o.get("type").getAsString(),
                o.get("hospital_id").getAsString(), o.get("status").getAsString(), o.get("pay_status").getAsString()));

        while (!(app.current instanceof MainActivity)) {
            app.current.finish();
            app.runUntil(300, a -> false);
        }
        app.open(R.id.rl_seekdoctor, SYZDActivity.class);
        app.open(R.id.iv_mine, ConsultOrderActivity.class);
        String sn = o.get("order_sn").getAsString();
        assertTrue(app.shows(sn));
        assertTrue(app.screenTexts().containsAll(java.util.Arrays.asList("广州市第一人民医院", "进行中", "中山大学附属第一医院", "已结束", "很满意")));
        androidx.recyclerview.widget.RecyclerView list = app.current.findViewById(R.id.rv_consultOrderList);
        list.getChildAt(0).findViewById(R.id.bt_cancleOrder).performClick();
        assertTrue(app.runUntil(5000, a -> AppDriver.dialog() != null));
        assertTrue(app.click("确定"));
        assertTrue(app.shows("已取消订单"));
        assertEquals("2", o.get("status").getAsString());
    }

    /** My hospital consults: a rating picked in a completion form that was closed is not sent with the next form. */
    @Test
    public void completionFormAsksForItsOwnRating() {
        JsonObject o = stored("consult_orders", "order_id", "8201").deepCopy();
        o.addProperty("order_id", "8299");
        o.addProperty("order_sn", "ZX202612108299");
        o.addProperty("status", "0");
        AppDriver.server().table("consult_orders").add(o);
        try {
            app.open(R.id.rl_seekdoctor, SYZDActivity.class);
            app.open(R.id.iv_mine, ConsultOrderActivity.class);
            View row = row("ZX202612108299");
            row.findViewById(R.id.bt_completeOrder).performClick();
            assertTrue(app.runUntil(5000, a -> AppDriver.dialog() != null));
            AppDriver.dialog().findViewById(R.id.rb_satisfaction).performClick();
            assertTrue(app.click("取消"));
            row.findViewById(R.id.bt_completeOrder).performClick();
            assertTrue(app.runUntil(5000, a -> AppDriver.dialog() != null));
            ((EditText) AppDriver.dialog().findViewById(R.id.et_cost)).setText("80");
            ((EditText) AppDriver.dialog().findViewById(R.id.et_remarks)).setText("回复及时");
            assertTrue(app.click("提交"));
            assertTrue(app.toast("请填写完整评价信息"));
            assertEquals("0", o.get("status").getAsString());
        } finally {
            AppDriver.server().table("consult_orders").remove(o);
        }
    }

    /** A doctor's consult form from Home's disease tiles: a patient picked in a form that was closed is not sent
     *  with the next form, which asks for its own patient. */
    @Test
    public void doctorConsultFormAsksForItsOwnPatient() {
        app.open(R.id.rl_mjqy, MJQYActivity.class);
        View tile = row("高血压");
        AdapterView<?> tiles = (AdapterView<?>) tile.getParent();
        tiles.performItemClick(tile, tiles.getPositionForView(tile), 0);
        assertTrue(app.runUntil(10000, a -> a.current instanceof QYOnlineActivity));
        Activity doctors = app.current;
        row("赵红梅").findViewById(R.id.btn_freeConsult).performClick();
        assertTrue(app.runUntil(5000, a -> AppDriver.dialog() != null));
        AppDriver.dialog().findViewById(R.id.rl_selectPatient).performClick();
        // the form stays open over its screen while the patient list is on top
        assertTrue(app.runUntil(10000, a -> a.current instanceof HomeContactListActivity
                && AppDriver.find(a.current.getWindow().getDecorView(), "张建华") != null));
        View patient = AppDriver.find(app.current.getWindow().getDecorView(), "张建华");
        while (!(patient.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            patient = (View) patient.getParent();
        }
        patient.performClick();
        back(doctors);
        assertTrue(app.shows("张建华"));
        assertTrue(app.click("取消"));

        row("赵红梅").findViewById(R.id.btn_freeConsult).performClick();
        assertTrue(app.runUntil(5000, a -> AppDriver.dialog() != null));
        ((EditText) AppDriver.dialog().findViewById(R.id.et_consultTitle)).setText("血压忽高忽低");
        assertTrue(app.click("提交"));
        assertTrue(app.toast("请选择患者"));
        assertFalse(AppDriver.server().table("consult_orders").asList().stream().map(JsonElement::getAsJsonObject)
                .anyMatch(o -> o.has("title") && "血压忽高忽低".equals(o.get("title").getAsString())));
    }

    /** Opens the consult form of the first hospital row, writes the title and submits it. */
    private void consult(String title) {
        assertTrue(app.click("咨询客服"));
        assertTrue(app.runUntil(5000, a -> AppDriver.dialog() != null));
        ((EditText) AppDriver.dialog().findViewById(R.id.et_consultTitle)).setText(title);
        assertTrue(app.click("提交"));
    }

    /** My tab's consults, first tab: the doctors' orders; one in progress is finished with its cost (none given:
     *  the code's message). */
    @Test
    public void doctorConsultOrders() {
        app.current.findViewById(R.id.rb_my).performClick();
        app.open(R.id.rl_myInquiry, FamousDoctorOrderActivity.class);
        assertTrue(app.shows("问诊医生：陈志远"));
        assertTrue(app.screenTexts().containsAll(java.util.Arrays.asList("患者：张建华", "进行中", "问诊医生：刘晓燕", "已完成")));
        assertTrue(!app.screenTexts().contains("患者：李芳"));
        tapRow("问诊医生：陈志远");
        assertTrue(app.runUntil(10000, a -> a.current instanceof FamousDoctorOrderDetailActivity));
        assertTrue(app.shows("陈志远"));
        assertTrue(app.screenTexts().containsAll(java.util.Arrays.asList("问诊中", "ZX202612058202", "广州市第一人民医院")));
        finish("");
        assertTrue(app.toast("请填写价格"));
        finish("60");
        assertTrue(app.shows("已结束"));
        JsonObject o = stored("consult_orders", "order_id", "8202");
        assertEquals("1 60", o.get("status").getAsString() + " " + o.get("price").getAsString());
    }

    /** Writes the cost in the order's completion form (opened when not open yet) and submits it. */
    private void finish(String price) {
        if (AppDriver.dialog() == null) {
            assertTrue(app.click("完成"));
            assertTrue(app.runUntil(5000, a -> AppDriver.dialog() != null));
        }
        ((EditText) AppDriver.dialog().findViewById(R.id.et_cost)).setText(price);
        assertTrue(app.click("提交"));
    }

    /** The symptom self-check, from Home's smart guide tile: the body part
     *  tapped lists its symptoms, another part chosen lists its own, a symptom opens the analysis; the
     *  symptom-list tab lists the parts. */
    @Test
    public void symptomSelfCheck() {
        app.current.findViewById(R.id.rl_smartLead).performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof CheckByYouselfActivity));
        androidx.viewpager.widget.ViewPager pager = app.current.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        assertTrue(app.shows("背部"));
        assertTrue(app.screenTexts().containsAll(java.util.Arrays.asList("全身", "发热", "乏力")));
        pager.setCurrentItem(0);
        assertTrue(app.runUntil(10000, a -> a.current.findViewById(R.id.iv_male_font_head) != null));
        app.current.findViewById(R.id.iv_male_font_head).performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof SelectSymptomActivity));
        assertTrue(app.shows("视物模糊"));
        assertTrue(app.screenTexts().containsAll(java.util.Arrays.asList("头部", "头痛", "头晕")));
        assertFalse(app.screenTexts().contains("反酸"));
        pick(R.id.Search_more_mainlist, 5);
        assertTrue(app.shows("反酸"));
        assertFalse(app.screenTexts().contains("头晕"));
        pick(R.id.Search_more_morelist, 0);
        assertTrue(app.runUntil(10000, a -> a.current instanceof ZZAnalyzeActivity));
    }

    /** Patients: the self-check's member list picks one and adds one (an empty name gives the code's message);
     *  the patient files, which a doctor consult opens, edit one and delete one; the family contacts follow. */
    @Test
    public void patientsAddEditDelete() {
        Activity check = app.launch(CheckByYouselfActivity.class);
        assertTrue(app.runUntil(10000, a -> a.current.findViewById(R.id.rl_select) != null));
        check.findViewById(R.id.rl_select).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView askers = pop.findViewById(R.id.lv_patient);
        assertEquals(2, askers.getAdapter().getCount());
        askers.getAdapter().getView(1, null, askers).performClick();
        assertEquals("张建华(男, 62)", ((TextView) check.findViewById(R.id.tv_select)).getText().toString());
        check.findViewById(R.id.rl_select).performClick();
        pop.findViewById(R.id.rl_addsomeone).performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof AddNewDocumentActivity));
        app.current.findViewById(R.id.btn_create).performClick();
        assertTrue(app.toast("请输入称呼"));
        app.type(R.id.et_username, "王小丽");
        ((TextView) app.current.findViewById(R.id.tv_birthday)).setText("2015-06-01");
        app.current.findViewById(R.id.rbtn_woman).performClick();
        app.current.findViewById(R.id.btn_create).performClick();
        assertTrue(app.toast("提交成功"));
        assertTrue(app.runUntil(10000, a -> a.current == check && askers.getAdapter().getCount() == 3));
        JsonObject added = stored("contacts", "name", "王小丽");
        String age = String.valueOf(java.time.Period.between(java.time.LocalDate.of(2015, 6, 1), java.time.LocalDate.now()).getYears());
        assertEquals("1001 2 " + age, added.get("user_id").getAsString() + " " + added.get("sex").getAsString() + " " + added.get("age").getAsString());

        app.launch(CheckPersonalMessageActivity.class);
        assertTrue(app.shows("王小丽"));
        assertTrue(app.click("新增个人信息"));
        assertTrue(app.runUntil(10000, a -> a.current instanceof CommitPersonalMessageActivity && a.current.findViewById(R.id.btn_commit) != null));
        app.current.findViewById(R.id.btn_commit).performClick();
        assertTrue(app.toast("名字不能为空"));
        app.current.finish();
        row("张建华").findViewById(R.id.tv_edit).performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof CommitPersonalMessageActivity));
        assertTrue(app.runUntil(10000, a -> "张建华".equals(((EditText) a.current.findViewById(R.id.et_name)).getText().toString())));
        app.type(R.id.et_diseaseHistory, "高血压");
        app.current.findViewById(R.id.btn_commit).performClick();
        assertTrue(app.toast("修改成功"));
        assertTrue(app.runUntil(10000, a -> a.current instanceof CheckPersonalMessageActivity));
        assertEquals("高血压", stored("contacts", "name", "张建华").get("medical_history").getAsString());
        row("王小丽").findViewById(R.id.tv_delete).performClick();
        assertTrue(app.runUntil(10000, a -> !a.screenTexts().contains("王小丽")));
        assertNull(stored("contacts", "name", "王小丽"));

        app.launch(HomeContactListActivity.class);
        assertTrue(app.shows("张建华"));
        assertTrue(app.screenTexts().contains("张明"));
        assertFalse(app.screenTexts().contains("王小丽"));

        // for whom a question is: back on the list while the network is down, its rows stay and one is picked
        Activity who = app.launch(SelectAskForWhoActivity.class);
        assertTrue(app.shows("张建华"));
        AppDriver.serverOutOfReach(() -> {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(who);
            assertTrue(app.toast("网络错误"));
        });
        ((View) AppDriver.find(who.getWindow().getDecorView(), "张建华").getParent()).findViewById(R.id.rb_select).performClick();
        who.findViewById(R.id.btn_sbumit).performClick();
        assertEquals("张建华", shadowOf(who).getResultIntent().getStringExtra("who"));
    }

    /** Family contacts on the site's pages: the contact list's add and edit open the add form and that contact's
     *  edit form, which close when their page goes back to the family list; the My tab's row opens that list. */
    @Test
    public void familyContactPages() {
        app.open(R.id.rl_ask, AskActivity.class);
        app.open(R.id.rl_consultant, HomeContactListActivity.class);
        Activity list = app.current;
        assertTrue(app.runUntil(5000, a -> a.click("添加")));
        assertTrue(app.runUntil(10000, a -> a.current instanceof MyFamilyContactAddActivity));
        backToFamilyList("/family/add_family.html");
        assertTrue(app.runUntil(10000, a -> a.current == list));
        row("张建华").findViewById(R.id.tv_edit).performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof MyFamilyContactEditActivity));
        backToFamilyList("/family/edit_family.html?id=3002&");
        assertTrue(app.runUntil(10000, a -> a.current == list));

        while (!(app.current instanceof MainActivity)) {
            app.current.finish();
            app.runUntil(300, a -> false);
        }
        app.current.findViewById(R.id.rb_my).performClick();
        app.open(R.id.rl_homeContact, MyFamilyContactActivity.class);
        assertTrue(app.runUntil(10000, a -> a.current.findViewById(R.id.wv_web) != null
                && String.valueOf(shadowOf((android.webkit.WebView) a.current.findViewById(R.id.wv_web)).getLastLoadedUrl()).contains("/family/index?")));
    }

    /** Checks the page the web form loaded, then follows the page's link back to the family list. */
    private void backToFamilyList(String page) {
        assertTrue(app.runUntil(10000, a -> a.current.findViewById(R.id.wv_web) != null));
        android.webkit.WebView web = app.current.findViewById(R.id.wv_web);
        assertTrue(app.runUntil(10000, a -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains(page)));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://app.wap.medapp.example/family/index");
    }
}
