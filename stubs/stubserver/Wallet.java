package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.Api.body;
import static stubserver.Api.first;
import static stubserver.Api.num;
import static stubserver.Api.str;
import static stubserver.Api.where;

/**
 * The user's wallet and health plans. A user's balance is the sum of the user's entries in balance_water (sign "1"
 * income, otherwise expense). A top-up is a recharge_orders record that stays unpaid until a payment service confirms
 * it (none does here), so it adds no entry; a withdrawal adds an expense entry. Bank cards are in bank_cards (the banks
 * one can bind in banks), pay passwords in pay_passwords (as the app sends them: DES.md5Pwd), plans in plans and their
 * unpaid orders in plan_orders.
 */
final class Wallet {

    private Wallet() {
    }

    static void register(StubServer s) {
        // Answer: {status, accountSum} (BalanceBean, whole body).
        s.route("/api/user_balance/get_balance", req -> {
            JsonObject out = body();
            out.addProperty("accountSum", money(balance(s, str(Api.user(s, req), "user_id"))));
            return out;
        });
        // Answer: {status, list:{data:[WaterBean], total, current_page, last_page}} (BalanceWaterBean), newest first.
        s.route("/api/user_balance/balanceWater", req -> {
            JsonArray mine = entries(s, str(Api.user(s, req), "user_id"));
            int size = Api.pageSize(req);
            int page = req.getInt("page", 1);
            JsonArray data = new JsonArray();
            for (JsonElement e : Api.page(mine, page, size)) {
                data.add(Api.view(e.getAsJsonObject(), "user_id"));
            }
            JsonObject list = new JsonObject();
            list.add("data", data);
            list.addProperty("total", mine.size());
            list.addProperty("current_page", page);
            list.addProperty("last_page", Api.pages(mine, size));
            JsonObject out = body();
            out.add("list", list);
            return out;
        });
        // The app sends only the entry's id; its session cookie names the user. Answer: {status, info:{...}}.
        s.route("/api/user_balance/balanceWaterInfo", req -> {
            String uid = str(Api.sessionUser(s, req), "user_id");
            String id = req.get("id", "");
            JsonObject e = first(s.table("balance_water"), o -> str(o, "id").equals(id) && str(o, "user_id").equals(uid));
            if (e == null) {
                throw new StubServer.ApiError(10004, "记录不存在");
            }
            JsonObject out = body();
            out.add("info", Api.view(e, "user_id"));
            return out;
        });

        // Top-up: a pay number, then the order under it, stored unpaid. Answers {status, pay_no} (DealOrderBean,
        // CreateRechargeOrderBean).
        s.route("/api/user_balance/get_pay_no", req -> {
            Api.user(s, req);
            JsonObject out = body();
            out.addProperty("pay_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.newId());
            return out;
        });
        s.route("/api/user_balance/createRechargeOrder", req -> {
            JsonObject u = Api.user(s, req);
            String no = req.get("out_trade_no", "");
            double amount = amount(req, "recharge_money");
            if (no.isEmpty()) {
                throw new StubServer.ApiError(10002, "订单号不能为空");
            }
            if (!(amount > 0)) {
                throw new StubServer.ApiError(10003, "充值金额不能为0");
            }
            if (order(s, no) != null) {
                throw new StubServer.ApiError(10005, "订单已存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(s.newId()));
            o.addProperty("pay_no", no);
            o.addProperty("user_id", str(u, "user_id"));
            o.addProperty("recharge_money", money(amount));
            o.addProperty("status", "0");
            o.addProperty("create_time", now());
            s.table("recharge_orders").add(o);
            JsonObject out = body();
            out.addProperty("pay_no", no);
            return out;
        });
        // The order data for an unpaid order that the app hands to its payment stand-ins. Answers {status, res}.
        s.route("/api/pay/v2_alipay", req -> {
            JsonObject o = unpaid(s, req);
            JsonObject out = body();
            out.addProperty("res", "order_no=" + str(o, "pay_no") + "&amount=" + str(o, "recharge_money"));
            return out;
        });
        s.route("/api/pay/wechatPay", req -> {
            JsonObject o = unpaid(s, req);
            Map<String, String> res = new LinkedHashMap<>();
            res.put("appid", "YOUR_WECHAT_APP_ID");
            res.put("partnerid", "stubserver");
            res.put("prepayid", md5(str(o, "pay_no")).substring(0, 24));
            res.put("noncestr", md5(str(o, "pay_no") + str(o, "create_time")).substring(0, 16));
            res.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            res.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
            res.put("sign", md5(signed.toString()));
            JsonObject json = new JsonObject();
            res.forEach(json::addProperty);
            JsonObject out = body();
            out.add("res", json);
            return out;
        });
        s.route("/api/pay/unionpay", req -> {
            JsonObject o = unpaid(s, req);
            JsonObject res = new JsonObject();
            res.addProperty("tn", String.valueOf(Math.abs((long) md5(str(o, "pay_no")).hashCode())) + str(o, "id"));
            JsonObject out = body();
            out.add("res", res);
            return out;
        });

        // Answer: {status, bank_list:[BankBean]} (BankListBean), the banks a card can be bound with.
        s.route("/api/index/bank_list", req -> {
            JsonObject out = body();
            out.add("bank_list", s.table("banks"));
            return out;
        });
        // Answer: {status, bank_list:[BankCardBean]} (BankCardListBean): the user's cards with their bank's name.
        s.route("/api/user_balance/bank_list", req -> {
            String uid = str(Api.user(s, req), "user_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : where(s.table("bank_cards"), c -> str(c, "user_id").equals(uid))) {
                JsonObject c = Api.view(e.getAsJsonObject(), "user_id");
                c.addProperty("bank_name", str(bank(s, str(c, "bank_id")), "bank_name"));
                list.add(c);
            }
            JsonObject out = body();
            out.add("bank_list", list);
            return out;
        });
        // bank_add / bank_update answer the envelope without data (CommonProtocol would take data's user_id).
        s.route("/api/user_balance/bank_add", req -> {
            String uid = str(Api.user(s, req), "user_id");
            String no = card(s, req);
            if (first(s.table("bank_cards"), c -> str(c, "user_id").equals(uid) && str(c, "account_number").equals(no)) != null) {
                throw new StubServer.ApiError(10006, "该银行卡已绑定");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(s.newId()));
            c.addProperty("user_id", uid);
            fill(c, req);
            // the user's first card is the default one
            c.addProperty("is_default", where(s.table("bank_cards"), o -> str(o, "user_id").equals(uid)).size() == 0 ? "1" : "0");
            s.table("bank_cards").add(c);
            return body();
        });
        s.route("/api/user_balance/bank_update", req -> {
            String uid = str(Api.user(s, req), "user_id");
            String id = req.get("user_bank_id", "");
            JsonObject c = first(s.table("bank_cards"), o -> str(o, "id").equals(id) && str(o, "user_id").equals(uid));
            if (c == null) {
                throw new StubServer.ApiError(10004, "银行卡不存在");
            }
            card(s, req);
            fill(c, req);
            return body();
        });
        // A withdrawal to one of the user's cards: the pay password must match and the cash be within the balance;
        // it is stored as an expense entry.
        s.route("/api/user_balance/balanceWithdrawals", req -> {
            JsonObject u = Api.user(s, req);
            String uid = str(u, "user_id");
            String cardId = req.get("bank_id", "");
            JsonObject c = first(s.table("bank_cards"), o -> str(o, "id").equals(cardId) && str(o, "user_id").equals(uid));
            double cash = amount(req, "cash");
            if (c == null) {
                throw new StubServer.ApiError(10004, "请选择银行卡");
            }
            if (!(cash > 0)) {
                throw new StubServer.ApiError(10003, "提现金额不能为0");
            }
            String pay = str(first(s.table("pay_passwords"), o -> str(o, "user_id").equals(uid)), "pay_password");
            if (pay.isEmpty()) {
                throw new StubServer.ApiError(10007, "请先设置支付密码");
            }
            if (!pay.equalsIgnoreCase(req.get("pay_password", ""))) {
                throw new StubServer.ApiError(10008, "支付密码错误");
            }
            if (cash > balance(s, uid) + 1e-9) {
                throw new StubServer.ApiError(10009, "余额不足");
            }
            String no = str(c, "account_number");
            JsonObject e = new JsonObject();
            e.addProperty("id", String.valueOf(s.newId()));
            e.addProperty("user_id", uid);
            e.addProperty("pay_id", "W" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + e.get("id").getAsString());
            e.addProperty("type_name", "提现");
            e.addProperty("number", money(cash));
            e.addProperty("sign", "0");
            e.addProperty("pay_type", str(bank(s, str(c, "bank_id")), "bank_name") + " 尾号" + no.substring(Math.max(0, no.length() - 4)));
            e.addProperty("text", "提现到银行卡");
            e.addProperty("create_time", now());
            s.table("balance_water").add(e);
            // the profile (user_info) shows the same balance
            u.addProperty("balance", money(balance(s, uid)));
            return body();
        });

        // The pay password, as the app sends it (DES.md5Pwd); the session cookie names the user. A set one can only
        // be changed with the old one.
        s.route("/api/user/set_pay_password", req -> {
            String uid = str(Api.sessionUser(s, req), "user_id");
            String pay = req.get("pay_password", "");
            if (pay.isEmpty()) {
                throw new StubServer.ApiError(10003, "请输入支付密码");
            }
            JsonObject p = first(s.table("pay_passwords"), o -> str(o, "user_id").equals(uid));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("user_id", uid);
                s.table("pay_passwords").add(p);
            } else if (!str(p, "pay_password").equalsIgnoreCase(req.get("old_password", ""))) {
                throw new StubServer.ApiError(10008, "原支付密码错误");
            }
            p.addProperty("pay_password", pay);
            return body();
        });

        // Answer: {status, page_total, plan_list:[{plan_id, plan_name, doctor_name, add_time}]} (PlanBean), newest
        // first.
        s.route("/api/user_plan/plan_list", req -> {
            String uid = str(Api.user(s, req), "user_id");
            JsonArray mine = Api.sorted(where(s.table("plans"), p -> str(p, "user_id").equals(uid)),
                    Comparator.comparing((JsonObject p) -> str(p, "add_time")).reversed());
            int size = Api.pageSize(req);
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.page(mine, req.getInt("page", 1), size)) {
                JsonObject p = e.getAsJsonObject();
                JsonObject v = new JsonObject();
                v.addProperty("plan_id", str(p, "id"));
                v.addProperty("plan_name", str(p, "plan_name"));
                v.addProperty("doctor_name", str(Api.first(s.table("doctors"), d -> str(d, "id").equals(str(p, "doctor_id"))), "doctor_name"));
                v.addProperty("add_time", str(p, "add_time"));
                list.add(v);
            }
            JsonObject out = body();
            out.addProperty("page_total", Api.pages(mine, size));
            out.add("plan_list", list);
            return out;
        });
        // Answer: {status, goods_list:[GoodsBean], plan_info:{step_list:[BigStepListBean]}} (PlanDetailBean); goods_list
        // holds each goods the steps use, once.
        s.route("/api/user_plan/plan_info", req -> {
            JsonObject p = plan(s, req);
            JsonArray goods = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement day : p.getAsJsonArray("step_list")) {
                for (JsonElement step : day.getAsJsonObject().getAsJsonArray("step_list")) {
                    JsonArray used = step.getAsJsonObject().getAsJsonArray("step_goods");
                    for (JsonElement g : used == null ? new JsonArray() : used) {
                        if (seen.add(str(g.getAsJsonObject(), "goods_name") + "/" + str(g.getAsJsonObject(), "sku_name"))) {
                            goods.add(g);
                        }
                    }
                }
            }
            JsonObject info = Api.view(p, "user_id");
            info.addProperty("plan_id", str(p, "id"));
            JsonObject out = body();
            out.add("goods_list", goods);
            out.add("plan_info", info);
            return out;
        });
        // Paying a plan: its order is stored unpaid (one per plan) for the shop's payment page that the app opens
        // next. Answer: the envelope without data, with out_trade_no and total_amount.
        s.route("/api/user_plan/plan_pay", req -> {
            JsonObject p = plan(s, req);
            String id = str(p, "id");
            JsonObject o = first(s.table("plan_orders"), x -> str(x, "plan_id").equals(id));
            if (o != null && "1".equals(str(o, "status"))) {
                throw new StubServer.ApiError(10010, "该计划已支付");
            }
            if (o == null) {
                o = new JsonObject();
                o.addProperty("out_trade_no", "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.newId());
                o.addProperty("user_id", str(p, "user_id"));
                o.addProperty("plan_id", id);
                o.addProperty("total_amount", str(p, "price"));
                o.addProperty("status", "0");
                o.addProperty("create_time", now());
                s.table("plan_orders").add(o);
            }
            JsonObject out = body();
            out.addProperty("out_trade_no", str(o, "out_trade_no"));
            out.addProperty("total_amount", str(o, "total_amount"));
            return out;
        });
    }

    /** The user's entries, newest first. */
    static JsonArray entries(StubServer s, String uid) {
        return Api.sorted(where(s.table("balance_water"), e -> str(e, "user_id").equals(uid)),
                Comparator.comparing((JsonObject e) -> str(e, "create_time")).reversed());
    }

    /** The sum of the user's entries: income ("1") added, expense taken off. */
    static double balance(StubServer s, String uid) {
        double sum = 0;
        for (JsonElement e : entries(s, uid)) {
            JsonObject o = e.getAsJsonObject();
            sum += ("1".equals(str(o, "sign")) ? 1 : -1) * num(o, "number");
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** A money field of the request, 0 when it is no number. */
    static double amount(StubServer.Req req, String key) {
        try {
            return Double.parseDouble(req.get(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject order(StubServer s, String no) {
        return first(s.table("recharge_orders"), o -> str(o, "pay_no").equals(no));
    }

    /** The unpaid top-up order that out_trade_no names. */
    static JsonObject unpaid(StubServer s, StubServer.Req req) {
        JsonObject o = order(s, req.get("out_trade_no", ""));
        if (o == null) {
            throw new StubServer.ApiError(10004, "订单不存在");
        }
        if (!"0".equals(str(o, "status"))) {
            throw new StubServer.ApiError(10005, "订单已支付");
        }
        return o;
    }

    static JsonObject bank(StubServer s, String id) {
        return first(s.table("banks"), b -> str(b, "bank_id").equals(id));
    }

    /** Checks a card form (bank_add, bank_update) and gives its card number. */
    static String card(StubServer s, StubServer.Req req) {
        if (bank(s, req.get("bank_id", "")) == null) {
            throw new StubServer.ApiError(10004, "请选择银行卡");
        }
        String no = req.get("bank_no", "").trim();
        if (no.isEmpty() || req.get("account_name", "").trim().isEmpty() || req.get("mobile", "").trim().isEmpty()) {
            throw new StubServer.ApiError(10002, "请填写完整的银行卡信息");
        }
        return no;
    }

    /** The form's fields under the names the card list answers with. */
    static void fill(JsonObject c, StubServer.Req req) {
        c.addProperty("bank_id", req.get("bank_id", ""));
        c.addProperty("branch_bank_name", req.get("bank_address", ""));
        c.addProperty("realname", req.get("account_name", ""));
        c.addProperty("account_number", req.get("bank_no", "").trim());
        c.addProperty("mobile", req.get("mobile", ""));
    }

    /** The user's plan that plan_id names. */
    static JsonObject plan(StubServer s, StubServer.Req req) {
        String uid = str(Api.user(s, req), "user_id");
        String id = req.get("plan_id", "");
        JsonObject p = first(s.table("plans"), o -> str(o, "id").equals(id) && str(o, "user_id").equals(uid));
        if (p == null) {
            throw new StubServer.ApiError(10004, "计划不存在");
        }
        return p;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
