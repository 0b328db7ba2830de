/*
 * Robolectric tests that drive the app from a returning user's Home tab through AppDriver and
 * check both what the screens show and what the server's tables hold. home() runs before each test
 * and waits for the main screen, and settle() runs after it. The helpers find a list row by its
 * text, look up stored comments by their content, read the comment adapter's data, and post text
 * through the comment dialog. The paging test adds rows to article_comments, then settles and puts
 * back a deep copy of the table in its finally block.
 */
package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.ArticleComment2Bean;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.healthNews.HealthNewsActivity;
import medical.gzmedical.com.companyproject.ui.activity.healthNews.NewsDetailsActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ArticleActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ArticleDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ChatCommunityActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.CommentActivity;
import medical.gzmedical.com.companyproject.utils.Utils;

/** Health news by category, and the doctors' articles with their comments and replies, from the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Assigned in home() after AppDriver.returningUser(), so each test gets a new driver started
     * from that state.
     */
    private AppDriver app;

    @After
    public void settle() {
        AppDriver.settle();
    }

    /** A returning user's start: the splash leads to the Home tab. */
    @Before
    public void home() {
        AppDriver.returningUser();
        app = new AppDriver();
        app.launch(SplashActivity.class);
        assertTrue(app.runUntil(20000, AppDriver::onMain));
    }

    /** The list row that shows the text. */
    private View row(String text) {
        // Climbs from the view that shows the text to the direct child of a RecyclerView, which is
        // the item view. The text must sit inside a RecyclerView row for the loop to stop.
        View v = AppDriver.find(app.current.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Matches the content exactly; the tests append System.nanoTime() to their texts so that only
     * this run's comment matches.
     */
    private static JsonObject stored(String content) {
        for (JsonElement e : AppDriver.server().table("article_comments")) {
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The comments that the list holds, on screen or not. */
    @SuppressWarnings("unchecked")
    private static List<String> comments(XRecyclerView list) {
        // Reads the adapter's data list rather than the views, so comments scrolled off screen or
        // not yet bound still count; the cast expects the list's adapter to be an XCommentAdapter.
        return ((XCommentAdapter<ArticleComment2Bean>) list.getAdapter()).getDataList().stream()
                .map(ArticleComment2Bean::getContent).collect(java.util.stream.Collectors.toList());
    }

    /** Taps the control, writes the text into the comment dialog it opens and sends it. */
    private void comment(View control, String text) {
        // Clears earlier toasts so the wait below and the caller's checks see only the toast from
        // this submission.
        ShadowToast.reset();
        control.performClick();
        // The wait is not asserted; if no dialog opens, the next line fails instead.
        app.runUntil(1000, a -> AppDriver.dialog() != null);
        ((EditText) AppDriver.dialog().findViewById(R.id.met_commentContent)).setText(text);
        assertTrue(app.click("提交"));
        app.runUntil(5000, a -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** The texts of the health news page of that category tab. */
    private List<String> page(int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". A page
        // that is not yet made or has no view gives an empty list, so runUntil keeps polling until
        // the page is there.
        Fragment f = ((FragmentActivity) app.current).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_viewPager + ":" + position);
        return f == null || f.getView() == null ? List.of() : AppDriver.texts(f.getView());
    }

    @Test
    public void healthNewsByCategoryAndArticle() {
        app.open(R.id.rl_healthSchool, HealthNewsActivity.class);
        TabLayout tabs = app.current.findViewById(R.id.tl_navigation);
        // Four category tabs, with 疾病科普 at index 1; the next checks show each page lists only its
        // own category's articles.
        assertTrue(app.runUntil(10000, a -> tabs.getTabCount() == 4));
        assertEquals("疾病科普", String.valueOf(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        assertTrue(app.runUntil(10000, a -> page(1).contains("高血压患者日常需要注意什么")));
        assertFalse(page(1).contains("久坐族的颈椎保养指南"));
        assertTrue(app.runUntil(10000, a -> page(0).contains("久坐族的颈椎保养指南")));
        // the category pages come back when the screen is made anew (turned, or restored after the app was away)
        app.recreate();
        assertTrue(app.runUntil(10000, a -> page(1).contains("高血压患者日常需要注意什么")));

        row("认识糖尿病的早期信号").performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof NewsDetailsActivity));
        assertTrue("content as text", app.shows("多饮、多尿、多食、体重下降是常见信号。\n出现上述症状应及时就医检查血糖。"));
        assertTrue(app.screenTexts().containsAll(List.of("周敏", "2024-03-01 14:20")));

        // back to Home: 医健起源 lists the articles of every category
        app.current.findViewById(R.id.exist).performClick();
        // The step lets the detail screen's finish take effect, so the second back tap lands on
        // the news list and returns to Home.
        app.step();
        app.current.findViewById(R.id.exist).performClick();
        assertTrue(app.runUntil(5000, AppDriver::onMain));
        app.open(R.id.rl_toArticle, ArticleActivity.class);
        assertTrue(app.shows("高血压患者日常需要注意什么"));
        assertTrue(app.screenTexts().contains("久坐族的颈椎保养指南"));
    }

    /** Opens the newest doctor's article from Home's 名医面对面. */
    private void newestDoctorArticle() {
        app.open(R.id.rl_doctorchat_community, ChatCommunityActivity.class);
        assertTrue(app.shows("冠心病患者如何安全运动"));
        row("冠心病患者如何安全运动").performClick();
        assertTrue(app.runUntil(10000, a -> a.current instanceof ArticleDetailActivity));
        assertTrue(app.shows("陈志远"));
    }

    @Test
    public void commentAndReplyShowInTheirLists() {
        // Logged in as the account with user_id 1001, which the stored comment is checked against
        // below.
        app.login("13800000001", "123456");
        newestDoctorArticle();

        // The nanoTime suffix keeps the text unique across runs, so stored(text) finds this
        // comment and no older one.
        String text = "运动时心率控制在多少合适？" + System.nanoTime();
        comment(app.current.findViewById(R.id.rl_doComment), text);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1001", stored(text).get("user_id").getAsString());

        app.open(R.id.rl_toCommentActivity, CommentActivity.class);
        assertTrue("comment shows", app.shows(text));
        assertTrue(app.screenTexts().contains("张明"));

        String reply = "控制在最大心率的六成左右。" + System.nanoTime();
        comment(row(text).findViewById(R.id.tv_doComment), reply);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A reply is stored as a new comment whose comment_id is the id of the comment it answers.
        assertEquals(stored(text).get("id"), stored(reply).get("comment_id"));
        ((XRecyclerView) app.current.findViewById(R.id.xrv_commentList)).refresh();
        assertTrue("reply shows", app.shows("张明:" + reply));

        // a reply to a reply joins the comment's replies
        String again = "谢谢医生。" + System.nanoTime();
        comment(row("张明:" + reply).findViewById(R.id.tv_doChildReply), again);
        // Even though this one answers a reply, it keeps the top-level comment's id as its
        // comment_id.
        assertEquals(stored(text).get("id"), stored(again).get("comment_id"));
        ((XRecyclerView) app.current.findViewById(R.id.xrv_commentList)).refresh();
        assertTrue("second reply shows", app.shows("张明:" + again));

        // more than a page: ten newer comments fill the first page, and the next page brings the older ones
        com.google.gson.JsonArray kept = AppDriver.server().table("article_comments").deepCopy();
        try {
            for (int i = 0; i < 10; i++) {
                JsonObject c = stored(text).deepCopy();
                // For i = 3 this gives id "903", add_time "2099-03-12 03:00" and content "第3条".
                // All ten are newer than the test's comment, so they fill the first page and push
                // that comment to the next.
                c.addProperty("id", "90" + i);
                c.addProperty("add_time", "2099-03-12 0" + i + ":00");
                c.addProperty("content", "第" + i + "条");
                AppDriver.server().table("article_comments").add(c);
            }
            XRecyclerView list = app.current.findViewById(R.id.xrv_commentList);
            list.refresh();
            assertTrue(app.runUntil(5000, a -> comments(list).contains("第0条") && !comments(list).contains(text)));
            // comes to rest on the last comment (under the list's header row), again until the next page is there
            boolean next = app.runUntil(10000, a -> {
                if (comments(list).contains(text)) {
                    return !comments(list).contains("第0条");
                }
                list.scrollToPosition(list.getAdapter().getItemCount());
                list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                return false;
            });
            assertTrue(comments(list).toString(), next);
        } finally {
            // Lets pending requests finish before the table is replaced, so a late answer does not
            // land in the restored table.
            AppDriver.settle();
            AppDriver.restoreTable("article_comments", kept);
        }
    }

    @Test
    public void commentNeedsTextAndLogin() {
        Utils.removeLogin(); // a guest (the HTTP client outlives a test)
        newestDoctorArticle();
        // Counted before any attempt, so the last assertion can show that neither submission
        // stored a row.
        int before = AppDriver.server().table("article_comments").size();

        // An empty comment is refused on the client side with the message, and the dialog stays
        // open for a retry.
        comment(app.current.findViewById(R.id.rl_doComment), "");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue("dialog stays", AppDriver.dialog() != null);

        ShadowToast.reset();
        ((EditText) AppDriver.dialog().findViewById(R.id.met_commentContent)).setText("未登录的评论");
        assertTrue(app.click("提交"));
        // With text but no login, the screen asks the user to log in and stores nothing.
        assertTrue(app.runUntil(5000, a -> "请先登陆".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before, AppDriver.server().table("article_comments").size());
    }
}
