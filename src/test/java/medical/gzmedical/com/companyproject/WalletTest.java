package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.AddBankCardActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.BalanceActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.CashToCardActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.GetPayDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.GetPayListActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.MyBankCardActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.MyPlanActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.PlanDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.PlanPayActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.RechargeActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.RechargeMoneyActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.SelectedBankCardActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.SetPayPassword;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.SettingActivity;
import medical.gzmedical.com.companyproject.utils.DES;

/** The wallet (balance, history, top-up, bank cards, withdrawal, pay password) and health plans, from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private final AppDriver app = new AppDriver();

    @After
    public void settle() {
        AppDriver.settle();
    }

    /**
     * Logs the user in through the app, opens the main screen's My tab and taps the row with that id. The device has a
     * position (as after the splash screen's init2): without one each Home tab keeps a pool thread polling for it.
     */
    private void myTab(String phone, String password, int row) {
        System.setProperty("stub.location", "23.1367,113.3245,广东省,广州市,天河区,天河路100号");
        BaseApplication.getInstance().init2();
        app.login(phone, password);
        AppDriver.returningUser();
        app.launch(MainActivity.class);
        assertTrue(shows(MainActivity.class, "我的"));
        app.current.findViewById(R.id.rb_my).performClick();
        assertTrue(app.runUntil(5000, a -> a.current.findViewById(row) != null));
        app.current.findViewById(row).performClick();
        app.runUntil(3000, a -> !(a.current instanceof MainActivity));
    }

    private boolean shows(Class<? extends Activity> screen, String... texts) {
        boolean ok = app.runUntil(5000, a -> screen.isInstance(a.current) && a.screenTexts().containsAll(java.util.Arrays.asList(texts)));
        if (!ok) {
            System.out.println(app.current.getClass().getSimpleName() + " shows " + app.screenTexts());
        }
        return ok;
    }

    /** Taps the row that holds the text (its nearest clickable parent). */
    private void tap(String text) {
        View v = AppDriver.find(app.root(), text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The item of the list that shows the text. */
    private View row(int list, String text) {
        ViewGroup g = app.current.findViewById(list);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (AppDriver.find(g.getChildAt(i), text) != null) {
                return g.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    private String toastAfter(String button) {
        ShadowToast.reset();
        assertTrue(button, app.click(button));
        app.runUntil(10000, a -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonArray rows(String table, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : AppDriver.server().table(table)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** The user's balance is the sum of the stored entries; the history lists them and one opens its detail. */
    @Test
    public void balanceHistoryAndEntryDetail() {
        myTab("13800000001", "123456", R.id.rl_openBalance);
        double sum = 0;
        for (JsonElement e : rows("balance_water", o -> o.get("user_id").getAsString().equals("1001"))) {
            JsonObject o = e.getAsJsonObject();
            sum += ("1".equals(o.get("sign").getAsString()) ? 1 : -1) * o.get("number").getAsDouble();
        }
        assertEquals("128.50", String.format("%.2f", sum));
        assertTrue(shows(BalanceActivity.class, "128.50"));

        tap("明细");
        assertTrue(shows(GetPayListActivity.class, "挂号费", "-51.50", "充值", "+30.00"));
        tap("充值");
        assertTrue(shows(GetPayDetailActivity.class, "R202402020910457003", "+30.00", "微信支付", "2024-02-02 09:10:45", "无"));
    }

    /** With the server out of reach the history says so: a failed request reaches the screen's onFailed. */
    @Test
    public void historyWithTheServerOutOfReachSaysSo() {
        myTab("13800000001", "123456", R.id.rl_openBalance);
        assertTrue(shows(BalanceActivity.class, "128.50"));
        AppDriver.serverOutOfReach(() -> {
            ShadowToast.reset();
            tap("明细");
            assertTrue(app.toast("网络错误"));
        });
    }

    /** Top-up: an empty or zero amount gets the screen's message; an amount is stored as an unpaid order, Alipay answers
     * unpaid and the balance stays. */
    @Test
    public void topUpIsStoredUnpaidAndTheBalanceStays() {
        myTab("13800000001", "123456", R.id.rl_openBalance);
        String balance = String.format("%.2f", balance());
        tap("充值");
        assertTrue(shows(RechargeMoneyActivity.class, "￥" + balance));
        assertEquals("充值金额不能为空", toastAfter("立即充值"));
        app.type(R.id.et_money, "0");
        assertEquals("充值金额不能为0", toastAfter("立即充值"));
        app.type(R.id.et_money, "66.6");
        app.click("立即充值");
        assertTrue(shows(RechargeActivity.class, "￥66.6"));
        assertTrue(app.runUntil(5000, a -> rows("recharge_orders", o -> o.get("recharge_money").getAsString().equals("66.60")).size() == 1));
        JsonObject order = rows("recharge_orders", o -> o.get("recharge_money").getAsString().equals("66.60")).get(0).getAsJsonObject();
        assertEquals("1001", order.get("user_id").getAsString());
        assertEquals("0", order.get("status").getAsString());

        app.runUntil(1000, a -> false);
        app.click("支付宝支付");
        assertEquals("支付失败", toastAfter("确认支付"));
        assertTrue(shows(BalanceActivity.class, balance));
        assertEquals("0", order.get("status").getAsString());
    }

    /** Bank cards: the card form asks for a bank first; a card bound with a picked bank is listed, and one is edited. */
    @Test
    public void bankCardsAreAddedAndEdited() {
        myTab("13800000002", "654321", R.id.rl_openBalance);
        for (String[] card : new String[][]{{"中国建设银行", "6217000011112222"}, {"招商银行", "6225880099990000"}}) {
            tap("银行卡");
            assertTrue(shows(MyBankCardActivity.class, "添加银行卡"));
            tap("添加银行卡");
            assertTrue(shows(AddBankCardActivity.class));
            Activity form = app.current;
            assertEquals("请选择银行卡", toastAfter("确定"));
            tap("选择银行");
            assertTrue(shows(SelectedBankCardActivity.class, card[0]));
            Activity picker = app.current;
            tap(card[0]);
            app.step();
            shadowOf(form).receiveResult(new Intent(form, SelectedBankCardActivity.class),
                    shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            app.type(R.id.et_cardCity, "深圳南山支行");
            app.type(R.id.et_name, "李芳");
            app.type(R.id.et_phoneNum, "13800000002");
            app.type(R.id.et_cardNum, card[1]);
            app.type(R.id.et_cardNumII, card[1]);
            app.click("确定");
            assertEquals("提交成功", toastAfter("确定"));
            assertTrue(shows(MyBankCardActivity.class, card[0], card[1]));
            app.current.finish();
            app.step();
        }
        JsonArray mine = rows("bank_cards", o -> o.get("user_id").getAsString().equals("1002"));
        assertEquals(2, mine.size());
        assertEquals("1", mine.get(0).getAsJsonObject().get("is_default").getAsString());
        assertEquals("0", mine.get(1).getAsJsonObject().get("is_default").getAsString());

        tap("银行卡");
        assertTrue(shows(MyBankCardActivity.class, "6225880099990000"));
        row(R.id.rv_myCard, "6225880099990000").findViewById(R.id.ll_modify).performClick();
        assertTrue(shows(AddBankCardActivity.class, "招商银行", "6225880099990000"));
        app.type(R.id.et_cardCity, "深圳福田支行");
        app.click("确定");
        assertEquals("提交成功", toastAfter("确定"));
        assertTrue(shows(MyBankCardActivity.class, "深圳福田支行", "深圳南山支行"));
    }

    /** The balance BalanceActivity shows once it has loaded. */
    private double balance() {
        assertTrue(app.runUntil(5000, a -> a.current instanceof BalanceActivity && a.current.findViewById(R.id.tv_balance) != null
                && !((TextView) a.current.findViewById(R.id.tv_balance)).getText().toString().isEmpty()));
        return Double.parseDouble(((TextView) app.current.findViewById(R.id.tv_balance)).getText().toString());
    }

    /** Asks CashToCardActivity to withdraw the amount and types the pay password 112233 on its keypad. */
    private String withdraw(String amount) {
        app.type(R.id.et_withdrawBalance, amount);
        app.click("确认提现");
        GridView keys = AppDriver.dialog().findViewById(R.id.gv_gridView);
        ShadowToast.reset();
        for (int key : new int[]{0, 0, 1, 1, 2, 2}) {
            keys.performItemClick(null, key, 0);
        }
        app.runUntil(5000, a -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Withdrawal: the screen checks the amount against the balance it shows; the server takes one within the
     * balance off it with the pay password, and refuses one above it. */
    @Test
    public void withdrawalWithinTheBalanceLowersIt() {
        myTab("13800000003", "abc123", R.id.rl_openBalance);
        double balance = balance();
        tap("提现");
        assertTrue(shows(CashToCardActivity.class, "招商银行", "6225880133445566"));
        assertEquals("提现金额不能为空", toastAfter("确认提现"));
        app.type(R.id.et_withdrawBalance, "0");
        assertEquals("提现余额不能为0", toastAfter("确认提现"));
        app.type(R.id.et_withdrawBalance, String.valueOf(balance + 1));
        assertEquals("余额不足", toastAfter("确认提现"));
        assertEquals("提交成功", withdraw("8.50"));
        assertTrue(shows(BalanceActivity.class, String.format("%.2f", balance - 8.5)));
        Predicate<JsonObject> mine = o -> o.get("type_name").getAsString().equals("提现") && o.get("user_id").getAsString().equals("1003");
        assertEquals("8.50", rows("balance_water", mine).get(0).getAsJsonObject().get("number").getAsString());

        // spent elsewhere meanwhile: the screen still shows the balance before, the server refuses
        tap("提现");
        assertTrue(shows(CashToCardActivity.class, "招商银行"));
        AppDriver.server().table("balance_water").add(JsonParser.parseString("{id:'7999', user_id:'1003', type_name:'问诊支付', sign:'0', "
                + "number:'" + (balance - 10) + "', create_time:'2024-03-05 08:00:00'}"));
        assertEquals("余额不足", withdraw("5"));
        assertEquals(1, rows("balance_water", mine).size());
    }

    /** Pay password from the settings: two different entries get the screen's message; the server keeps it as
     * DES.md5Pwd and a change needs the old one. */
    @Test
    public void payPasswordIsSetFromTheSettings() {
        myTab("13800000002", "654321", R.id.tv_setting);
        assertTrue(app.runUntil(5000, a -> a.current instanceof SettingActivity));
        app.current.findViewById(R.id.rl_setPayPassword).performClick();
        assertTrue(shows(SetPayPassword.class, "设置支付密码"));
        app.type(R.id.et_newPassword, "135790");
        app.type(R.id.et_repeatePassword, "135791");
        assertEquals("请输入正确密码格式", toastAfter("提交"));
        app.type(R.id.et_repeatePassword, "135790");
        assertEquals("设置成功", toastAfter("提交"));
        assertEquals(DES.md5Pwd("135790"), rows("pay_passwords", o -> o.get("user_id").getAsString().equals("1002"))
                .get(0).getAsJsonObject().get("pay_password").getAsString());
        app.type(R.id.et_newPassword, "246802");
        app.type(R.id.et_repeatePassword, "246802");
        assertEquals("设置失败", toastAfter("提交"));
        app.type(R.id.et_originalPassword, "135790");
        assertEquals("设置成功", toastAfter("提交"));
        assertEquals(DES.md5Pwd("246802"), rows("pay_passwords", o -> o.get("user_id").getAsString().equals("1002"))
                .get(0).getAsJsonObject().get("pay_password").getAsString());
    }

    /** Health plans: the list, one plan's days, steps and goods, and paying it stores an unpaid order and opens the
     * shop's payment page; another plan's order-payment page (from its cost) stores its unpaid order too. */
    @Test
    public void plansListDetailAndPayment() {
        myTab("13800000001", "123456", R.id.rl_myPlan);
        assertTrue(shows(MyPlanActivity.class, "慢性胃炎调理计划", "郑丽华", "高血压饮食与用药计划", "陈志远"));
        row(R.id.xrv_myPlanList, "高血压饮食与用药计划").findViewById(R.id.tv_check).performClick();
        assertTrue(shows(PlanDetailActivity.class, "第1天", "晨起测血压", "(07:00-07:30)", "电子血压计", "早餐后服药"));
        app.click("立即支付");
        assertTrue(app.runUntil(5000, a -> a.current instanceof WebsiteActivity));
        JsonArray orders = rows("plan_orders", o -> o.get("user_id").getAsString().equals("1001"));
        assertEquals(1, orders.size());
        assertEquals("0", orders.get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("199.00", orders.get(0).getAsJsonObject().get("total_amount").getAsString());

        app.launch(MyPlanActivity.class);
        assertTrue(shows(MyPlanActivity.class, "慢性胃炎调理计划"));
        row(R.id.xrv_myPlanList, "慢性胃炎调理计划").findViewById(R.id.tv_check).performClick();
        assertTrue(shows(PlanDetailActivity.class, "查看费用"));
        app.click("查看费用");
        assertTrue(shows(PlanPayActivity.class, "订单支付", "慢性胃炎调理计划", "微信支付"));
        tap("微信支付");
        app.click("支付宝支付");
        assertTrue(shows(PlanPayActivity.class, "支付宝支付"));
        app.click("确认支付");
        assertTrue(app.runUntil(5000, a -> rows("plan_orders", o -> o.get("plan_id").getAsString().equals("9002")).size() == 1));
        JsonObject order = rows("plan_orders", o -> o.get("plan_id").getAsString().equals("9002")).get(0).getAsJsonObject();
        assertEquals("0", order.get("status").getAsString());
        assertEquals("129.00", order.get("total_amount").getAsString());
    }
}
