/*
 * Robolectric tests of the shop, the cart, orders and delivery addresses. Each test drives the
 * app's screens through AppDriver and checks the rows of the stub server's JSON tables, which it
 * reads directly. H5 shop pages are fetched from the server with AppDriver.page. A link is
 * followed by resolving its href against the WebView's last loaded URL and handing it to the
 * shop's WebViewClient. JUnit builds a new instance for each test, so every test gets a fresh
 * driver and a deep copy of shop_cart, which @After puts back. str and num read fields as strings,
 * treating a missing key as "".
 */
package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.eStoreActivity.H5ShopActivity;
import medical.gzmedical.com.companyproject.ui.activity.eStoreActivity.ProdDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyOrderActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.AddTakeGoodAddressActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.CartActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.EditTakeGoodAddressActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.TakeGoodsAddressActivity;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * JUnit makes a new instance per test method, so no driver state carries over between tests.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Copied when the instance is built, before the test touches the cart; deepCopy keeps later
     * in-place edits of the rows out of the saved copy.
     */
    private final JsonArray cartKept = AppDriver.server().table("shop_cart").deepCopy();

    /** Puts the cart back for the tests after this one. */
    @After
    public void restoreCart() {
        AppDriver.settle();
        AppDriver.restoreTable("shop_cart", cartKept);
    }

    /**
     * A Home shop row opens the H5 shop at its category; another category's link, a goods' page and its form put the
     * goods in the cart, which the My tab's cart shows with the total; a cart row opens the product detail.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void homeShopRowOpensTheShopWhoseGoodsGoIntoTheCart() {
        // This user's cart rows are the ones with user_id 1002, which is how the totals below read
        // them.
        MainActivity main = app.loggedInMain("13800000002", "654321");
        // the "more shop" tile opens the shop's index
        app.open(R.id.rl_storeMore, H5ShopActivity.class);
        // The shadow gives the URL the activity loaded; the page itself is fetched from the
        // server, with no form data, to check its content.
        String index = shadowOf((WebView) app.current.findViewById(R.id.wv_web)).getLastLoadedUrl();
        assertTrue(AppDriver.page(index, null).contains(">家用器械</a>"));
        app.current.onBackPressed();
        assertTrue(app.runUntil(2000, a -> a.current == main));
        // The slide of category 5; once Home has loaded it (up to 15 s), its slide_name text
        // appears and the text's parent takes the tap.
        JsonObject entry = first("slides", o -> str(o, "cat_id").equals("5"));
        assertTrue(app.runUntil(15000, a -> text(str(entry, "slide_name")) != null));
        ((View) text(str(entry, "slide_name")).getParent()).performClick();
        // Waits until the shop's WebView has loaded exactly the slide's link, not just until the
        // shop screen is open.
        assertTrue(app.runUntil(5000, a -> a.current instanceof H5ShopActivity && a.current.findViewById(R.id.wv_web) != null
                && str(entry, "link").equals(shadowOf((WebView) a.current.findViewById(R.id.wv_web)).getLastLoadedUrl())));
        WebView web = app.current.findViewById(R.id.wv_web);
        String page = AppDriver.page(str(entry, "link"), null);
        assertTrue(page.contains("<h1>" + str(entry, "slide_name") + "</h1>") && page.contains(">家用器械</a>"));
        // The link's category_id query parameter names the category whose goods the page must
        // list, and no others.
        showsGoodsOf(page, Uri.parse(str(entry, "link")).getQueryParameter("category_id"));

        // Following 家用器械 must lead to the goods of category 88.
        page = AppDriver.page(follow(web, page, "家用器械"), null);
        showsGoodsOf(page, "88");
        String url = follow(web, page, "电子体温计");
        page = AppDriver.page(url, null);
        for (String shown : new String[]{"￥39.90", "规格：腋下/口腔", "十秒快测，蜂鸣提示", "库存：8", "/static/goods308_2.png\""}) {
            assertTrue(shown, page.contains(shown));
        }
        // Posts the page's add form for two units of goods 308.
        page = AppDriver.page(action(url, page), "goods_id=308&number=2");
        assertTrue(page.contains("已加入购物车") && page.contains("电子体温计</a> 腋下/口腔 ￥39.90 ×2"));
        // The expected total is price × count summed over every cart row of user 1002; a 39.90 row
        // with count 2 adds 79.80 to the others. It is formatted with two decimals, as the page
        // and the cart show it.
        double all = 0;
        for (JsonObject row : cart("1002")) {
            all += num(goods(row), "price") * num(row, "count");
        }
        assertTrue(page.contains(String.format("合计：￥%.2f", all)));
        app.current.onBackPressed();
        assertTrue(app.runUntil(2000, a -> a.current == main));

        main.findViewById(R.id.rb_my).performClick();
        // One step lets the My page come up before its cart entry is tapped.
        app.step();
        main.findViewById(R.id.rl_myCart).performClick();
        assertTrue(app.runUntil(5000, a -> a.current instanceof CartActivity && text("电子体温计") != null));
        // 全选 ticks every row, so the cart total must equal the same sum that the shop page showed.
        assertTrue(app.click("全选"));
        assertEquals(String.format("合计 ￥%.2f", all), total());
        ((View) text("电子体温计").getParent()).performClick();
        assertTrue(app.runUntil(5000, a -> a.current instanceof ProdDetailActivity && a.screenTexts().contains("电子体温计 腋下/口腔")));
        assertTrue(app.screenTexts().contains("￥39.90"));
        // the detail tab draws the pictures in its WebView
        assertTrue(app.runUntil(3000, a -> a.current.findViewById(R.id.wv_web) != null));
        // The detail tab passes its HTML to loadDataWithBaseURL, and the shadow keeps the last
        // data passed.
        assertTrue(shadowOf((WebView) app.current.findViewById(R.id.wv_web)).getLastLoadDataWithBaseURL().data.contains("/static/goods308_2.png"));
        // the screen can be made anew (turned, or restored after the app was away) with its product tabs
        app.recreate();
        // Runs the recreated screen for a second; the test fails if recreating it or running it
        // throws.
        app.runUntil(1000, a -> false);
    }

    /** Adding to the cart needs a login; the same goods adds to its row's count, which may not pass the stock. */
    @Test
    public void addingToTheCartNeedsALoginAndKeepsWithinTheStock() {
        String url = "https://shop.example/wap/goods/detail?goods_id=309";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), H5ShopActivity.class).putExtra("url", url);
        app.launch(H5ShopActivity.class, open);
        // The address of the add form, resolved against the product page's URL.
        String add = action(url, AppDriver.page(url, null));
        // Before signing in, the server refuses the add.
        assertTrue(AppDriver.page(add, "goods_id=309&number=1").contains("<p>请先登录</p>"));
        app.login("13800000003", "abc123");
        app.launch(H5ShopActivity.class, open);
        // The first add of two units is taken; its reply is not checked.
        AppDriver.page(add, "goods_id=309&number=2");
        // A second add of two would bring the row to 4, past the stock, so it is refused.
        assertTrue(AppDriver.page(add, "goods_id=309&number=2").contains("<p>库存不足</p>"));
        JsonObject row = first("shop_cart", o -> str(o, "user_id").equals("1003") && str(o, "goods_id").equals("309"));
        // The refused add left the row at 2.
        assertEquals(2, (int) num(row, "count"));
        // One more unit brings the same row to 3, which is allowed: 2 + 1 = 3 is taken where 2 + 2
        // = 4 was not.
        String page = AppDriver.page(add, "goods_id=309&number=1");
        assertTrue(page.contains("艾灸贴</a> 10贴/盒 ￥45.00 ×3"));
        assertEquals(3, (int) num(row, "count"));
        // The repeated adds grew one row instead of making new ones, so user 1003 still has two
        // rows.
        assertEquals(2, cart("1003").size());
    }

    /** The goods on the page are exactly those of the category. */
    private static void showsGoodsOf(String page, String category) {
        for (JsonElement e : AppDriver.server().table("shop_goods")) {
            JsonObject g = e.getAsJsonObject();
            // The goods name is the message; a goods of another category that shows up fails as
            // surely as a missing one of this category.
            assertEquals(str(g, "goods_name"), str(g, "cat_id").equals(category), page.contains(">" + str(g, "goods_name") + "</a>"));
        }
    }

    /** Taps the page's link with that text as the WebView would: the shop's client decides, else the view loads it. */
    private static String follow(WebView web, String page, String text) {
        // The link text goes into the pattern as it is, so it must hold no regex metacharacters;
        // the href is the attribute right before that exact text.
        Matcher m = Pattern.compile("href=\"([^\"]*)\">" + text + "</a>").matcher(page);
        assertTrue(text, m.find());
        // Undoes the &amp; escaping of the HTML attribute, then resolves a relative href against
        // the URL the view last loaded.
        String url = URI.create(shadowOf(web).getLastLoadedUrl()).resolve(m.group(1).replace("&amp;", "&")).toString();
        // As a WebView does, the client may take the URL itself; if it does not, the view loads
        // it.
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
        // Whichever path was taken, the view must end up with this URL loaded.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        return url;
    }

    /** The address that the page's form posts to. */
    private static String action(String url, String page) {
        // The first form posted with method post; a relative action is resolved against the page's
        // own URL.
        Matcher m = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\"").matcher(page);
        assertTrue(m.find());
        return URI.create(url).resolve(m.group(1)).toString();
    }

    /** The cart shows the user's rows; "+" and deleting go to the server and change the total, the count and the rows left. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void cartSendsCountChangesAndDeletions() {
        app.login("13800000001", "123456");
        app.launch(CartActivity.class);
        // Rows come in table order; the test uses the first two, so user 1001 needs at least two.
        List<JsonObject> rows = cart("1001");
        JsonObject row = rows.get(0);
        String name = str(goods(row), "goods_name");
        assertTrue(app.runUntil(5000, a -> text(name) != null));
        // The title counts the user's rows.
        assertTrue(app.screenTexts().contains("购物车(" + rows.size() + ")"));
        // The first cart row of user 1002 must not show here, so that goods must not also be in
        // user 1001's cart.
        assertFalse(app.screenTexts().contains(str(goods(first("shop_cart", o -> str(o, "user_id").equals("1002"))), "goods_name")));

        // The name's parent's parent is the whole cart item, which holds the checkbox and the
        // count control.
        View item = (View) text(name).getParent().getParent();
        // Ticks only this row, so the total below covers it alone.
        item.findViewById(R.id.checkbox).performClick();
        // The count is taken before the "+" tap for comparison.
        int count = (int) num(row, "count");
        ((ViewGroup) item.findViewById(R.id.num_control)).getChildAt(2).performClick();
        // Child 2 of num_control was tapped as "+"; waiting on the server's row shows that the
        // change reached the server.
        assertTrue(app.runUntil(5000, a -> num(row, "count") == count + 1));
        // Only the ticked row counts, e.g. price 12.50 with count 1 raised to 2 gives "合计 ￥25.00".
        assertTrue(app.runUntil(2000, a -> total().equals(String.format("合计 ￥%.2f", num(goods(row), "price") * (count + 1)))));

        assertTrue(app.click("管理"));
        // 删除 under 管理 removes the ticked row.
        assertTrue(app.click("删除"));
        assertTrue(app.runUntil(5000, a -> !cart("1001").contains(row)));
        assertTrue(text(name) == null);
        // No ticked row is left, so the total drops to zero.
        assertEquals("合计 ￥0.00", total());
        assertTrue(app.screenTexts().contains("购物车(" + (rows.size() - 1) + ")"));
        String left = str(goods(rows.get(1)), "goods_name");
        ((View) text(left).getParent()).performClick();
        // The spec is trimmed because the detail shows the name, one space, then the spec.
        assertTrue(app.runUntil(5000, a -> a.current instanceof ProdDetailActivity && a.screenTexts().contains(left + " " + str(goods(rows.get(1)), "spec").trim())));
    }

    /** A count that the server refuses shows its message, and the row keeps the stored count. */
    @Test
    public void cartCountRefusedByTheServerStaysAsStored() {
        app.login("13800000001", "123456");
        app.launch(CartActivity.class);
        JsonObject row = cart("1001").get(0);
        JsonObject goods = goods(row);
        String name = str(goods, "goods_name");
        int count = (int) num(row, "count");
        assertTrue(app.runUntil(5000, a -> text(name) != null));
        // The stock is kept and set to the current count, so one more unit is refused; finally
        // puts it back, because this JSON object is the server's own row.
        JsonElement stock = goods.get("stock");
        goods.addProperty("stock", count);
        try {
            ((ViewGroup) ((View) text(name).getParent().getParent()).findViewById(R.id.num_control)).getChildAt(2).performClick();
            assertTrue(app.toast("库存不足"));
            // Child 1 of num_control shows the count; it must return to the stored value after the
            // refusal.
            assertTrue(app.runUntil(2000, a -> String.valueOf(count).equals(((TextView) ((ViewGroup) ((View) text(name).getParent()
                    .getParent()).findViewById(R.id.num_control)).getChildAt(1)).getText().toString())));
        } finally {
            goods.add("stock", stock);
        }
        // The server's row was not changed.
        assertEquals(count, (int) num(row, "count"));
    }

    /** The total is the sum of price × count over the ticked rows. */
    @Test
    public void cartTotalSumsTheTickedRows() {
        app.login("13800000002", "654321");
        app.launch(CartActivity.class);
        List<JsonObject> rows = cart("1002");
        String name = str(goods(rows.get(0)), "goods_name");
        assertTrue(app.runUntil(5000, a -> text(name) != null));
        double all = 0;
        for (JsonObject row : rows) {
            all += num(goods(row), "price") * num(row, "count");
        }
        assertTrue(app.click("全选"));
        assertEquals(String.format("合计 ￥%.2f", all), total());
        // Waits for the row to be ticked by 全选, so that the tap below unticks it.
        assertTrue(app.runUntil(2000, a -> ((CheckBox) ((View) text(name).getParent().getParent()).findViewById(R.id.checkbox)).isChecked()));
        ((View) text(name).getParent().getParent()).findViewById(R.id.checkbox).performClick();
        // The total drops by exactly that row's price × count.
        assertEquals(String.format("合计 ￥%.2f", all - num(goods(rows.get(0)), "price") * num(rows.get(0), "count")), total());
    }

    /** The orders: the user's own, newest first, each with its amount; one opens its detail. */
    @Test
    public void ordersListTheUsersOrdersAndOneOpensItsDetail() {
        app.login("13800000001", "123456");
        app.launch(MyOrderActivity.class);
        assertTrue(app.runUntil(5000, a -> a.current instanceof MyOrderActivity && text("订单号：SO202403180002") != null));
        List<String> texts = app.screenTexts();
        // Newest first: order 0002 must come above order 0001.
        assertTrue(texts.indexOf("订单号：SO202403180002") < texts.indexOf("订单号：SO202401050001"));
        assertFalse(texts.contains("订单号：SO202402020003"));
        assertTrue(texts.contains("合计：￥106.50"));
        assertTrue(texts.contains("合计：￥249.00"));

        ListView list = app.current.findViewById(R.id.lv_order);
        // Tapping the first row opens the order's detail in a dialog.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(app.runUntil(5000, a -> AppDriver.dialog() != null));
        assertTrue(String.join("\n", app.screenTexts()).contains("枸杞菊花茶 ×3"));
    }

    /** Checkout opens the delivery addresses; a new one needs a name and a phone, and is stored, edited and deleted. */
    @Test
    public void cartCheckoutOpensTheAddressesWhereOneIsAddedEditedAndDeleted() {
        app.login("13800000003", "abc123");
        app.launch(CartActivity.class);
        assertTrue(app.runUntil(5000, a -> text("医用外科口罩") != null));
        assertTrue(app.click("结算"));
        assertTrue(app.runUntil(5000, a -> a.current instanceof TakeGoodsAddressActivity && text("麓山路8号") != null));
        // Kept so backTo can check for this same instance and restart it.
        TakeGoodsAddressActivity list = (TakeGoodsAddressActivity) app.current;

        assertTrue(app.click("新建收货地址"));
        assertTrue(app.runUntil(5000, a -> a.current instanceof AddTakeGoodAddressActivity && text("保存") != null));
        // An empty form is refused; the name is asked for first.
        assertTrue(app.click("保存"));
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        app.type(R.id.et_receiverName, "李四");
        assertTrue(app.click("保存"));
        // With a name but no phone, the phone is asked for next.
        assertEquals("请输入手机", ShadowToast.getTextOfLatestToast());
        app.type(R.id.et_receiverPhone, "13900000009");
        app.type(R.id.et_zipcode, "510000");
        pickRegion();
        assertEquals("广东省广州市越秀区", ((TextView) app.current.findViewById(R.id.tv_select)).getText().toString());
        app.type(R.id.et_detailAddress, "北京路1号");
        assertTrue(app.click("保存"));
        // Waits until the saved address reaches the server's table.
        assertTrue(app.runUntil(10000, a -> first("delivery_addresses", o -> str(o, "consignee").equals("李四")) != null));
        JsonObject added = first("delivery_addresses", o -> str(o, "consignee").equals("李四"));
        assertEquals("1003", str(added, "user_id"));
        // The district id stored is the one of the region that was picked.
        assertEquals("440104", str(added, "district_id"));
        backTo(list);

        row("北京路1号").findViewById(R.id.btn_editAddress).performClick();
        assertTrue(app.runUntil(5000, a -> a.current instanceof EditTakeGoodAddressActivity && text("北京路1号") != null));
        app.type(R.id.et_detailAddress, "北京路2号");
        assertTrue(app.click("保存"));
        // The test holds the same JSON object, so the edit must change the stored row in place.
        assertTrue(app.runUntil(5000, a -> str(added, "address").equals("北京路2号")));
        assertTrue(app.runUntil(5000, a -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        backTo(list);

        row("北京路2号").findViewById(R.id.btn_delete).performClick();
        // Deleting asks for confirmation first.
        assertTrue(app.click("确定"));
        assertTrue(app.runUntil(5000, a -> text("北京路2号") == null));
        assertTrue(first("delivery_addresses", o -> str(o, "consignee").equals("李四")) == null);
    }

    /** A street typed before the region is picked is the one stored. */
    @Test
    public void addressKeepsTheStreetTypedBeforeTheRegion() {
        // The table is copied and put back at the end, so the address added here does not stay.
        JsonArray kept = AppDriver.server().table("delivery_addresses").deepCopy();
        app.login("13800000003", "abc123");
        app.launch(AddTakeGoodAddressActivity.class);
        assertTrue(app.runUntil(5000, a -> text("保存") != null));
        app.type(R.id.et_receiverName, "赵六");
        app.type(R.id.et_receiverPhone, "13900000008");
        app.type(R.id.et_zipcode, "510000");
        // The street is typed before the region is picked, which is the order this test checks.
        app.type(R.id.et_detailAddress, "中山路5号");
        pickRegion();
        assertTrue(app.click("保存"));
        assertTrue(app.runUntil(10000, a -> first("delivery_addresses", o -> str(o, "consignee").equals("赵六")) != null));
        assertEquals("中山路5号", str(first("delivery_addresses", o -> str(o, "consignee").equals("赵六")), "address"));
        AppDriver.restoreTable("delivery_addresses", kept);
    }

    /** Choosing another default leaves one default address, and the rows can still be deleted. */
    @Test
    public void oneDefaultAddressAtATime() {
        app.login("13800000001", "123456");
        app.launch(TakeGoodsAddressActivity.class);
        JsonObject old = first("delivery_addresses", o -> str(o, "user_id").equals("1001") && str(o, "is_default").equals("1"));
        // Any other address of user 1001 besides the current default.
        JsonObject other = first("delivery_addresses", o -> str(o, "user_id").equals("1001") && o != old);
        assertTrue(app.runUntil(5000, a -> text(str(other, "address")) != null));
        row(str(other, "address")).findViewById(R.id.rb_defaultAddress).performClick();
        assertTrue(app.runUntil(5000, a -> str(other, "is_default").equals("1")));
        // Across all users' rows, user 1001 now has exactly one default, the one just chosen.
        for (JsonElement e : AppDriver.server().table("delivery_addresses")) {
            JsonObject a = e.getAsJsonObject();
            assertEquals(a == other, str(a, "user_id").equals("1001") && str(a, "is_default").equals("1"));
        }
        assertTrue(app.runUntil(5000, a -> ((RadioButton) row(str(other, "address")).findViewById(R.id.rb_defaultAddress)).isChecked()));
        assertFalse(((RadioButton) row(str(old, "address")).findViewById(R.id.rb_defaultAddress)).isChecked());

        // Deleting the old default must leave the new one as the default.
        row(str(old, "address")).findViewById(R.id.btn_delete).performClick();
        assertTrue(app.click("确定"));
        assertTrue(app.runUntil(5000, a -> text(str(old, "address")) == null));
        assertTrue(first("delivery_addresses", o -> o == old) == null);
        assertEquals("1", str(other, "is_default"));
    }

    /** Opens the area picker from the address form and confirms the region it has loaded. */
    private void pickRegion() {
        app.current.findViewById(R.id.tv_select).performClick();
        // The area picker is the latest popup window the shadow application has seen.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(app.runUntil(5000, a -> loaded(picker)));
        // Confirms whatever region the picker loaded; the tests expect 广东省广州市越秀区 with district
        // 440104.
        picker.getContentView().findViewById(R.id.btn_myinfo_sure).performClick();
    }

    /** Whether the area picker has loaded its provinces, cities and districts (its choice has a district). */
    private static boolean loaded(PopupWindow picker) {
        try {
            // Reads the picker's private currArea field by reflection; a name on it means the area
            // data has loaded.
            java.lang.reflect.Field area = picker.getClass().getDeclaredField("currArea");
            area.setAccessible(true);
            return ((AreaBean) area.get(picker)).getName() != null;
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at once instead of timing out.
            throw new IllegalStateException(e);
        }
    }

    /** Back on the address list after a form closed: Android restarts it, and it fetches the list again. */
    private void backTo(TakeGoodsAddressActivity list) {
        assertTrue(app.runUntil(5000, a -> a.current == list));
        // Restarting the list makes it fetch the addresses again, so the form's change shows in
        // it.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
    }

    /** The list row (its holder's view) that shows the text. */
    private View row(String text) {
        assertTrue(app.runUntil(5000, a -> text(text) != null));
        // The text's parent is the holder's view, where the row's buttons are found.
        return (View) text(text).getParent();
    }

    private String total() {
        // The cart's total text, in the form "合计 ￥x.xx".
        return ((TextView) app.current.findViewById(R.id.tv_costTotal)).getText().toString();
    }

    /** The shown TextView with exactly that text, in the dialog on top or else in the activity. */
    private TextView text(String text) {
        // Searches from app.root(), which is the dialog on top if there is one.
        return (TextView) AppDriver.find(app.root(), text);
    }

    private static List<JsonObject> cart(String userId) {
        // Rows in table order, the same JsonObjects the server holds, so edits made by the server
        // show in them.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : AppDriver.server().table("shop_cart")) {
            if (str(e.getAsJsonObject(), "user_id").equals(userId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject goods(JsonObject cartRow) {
        // The shop_goods row whose id matches the cart row's goods_id, or null.
        return first("shop_goods", o -> str(o, "id").equals(str(cartRow, "goods_id")));
    }

    private static JsonObject first(String table, java.util.function.Predicate<JsonObject> test) {
        for (JsonElement e : AppDriver.server().table(table)) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        // Null when no row passes, which the tests use to show a row is gone.
        return null;
    }

    private static String str(JsonObject o, String key) {
        // A missing key reads as "", so num on a missing key throws NumberFormatException.
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        return Double.parseDouble(str(o, key));
    }
}
