package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

import static stubserver.Api.body;
import static stubserver.Api.byId;
import static stubserver.Api.first;
import static stubserver.Api.num;
import static stubserver.Api.str;
import static stubserver.Api.where;
import static stubserver.Web.esc;
import static stubserver.Web.html;

/**
 * The e-store: categories (shop_categories), goods (shop_goods, each in a category by cat_id), each user's cart rows
 * (shop_cart: a goods and its count), orders (shop_orders: goods lines with the price paid) and delivery addresses
 * (delivery_addresses, at most one default per user); and the shop's web pages computed from them.
 */
final class Store {

    /** Order status codes and their names. */
    static final String[] ORDER_STATUS = {"待付款", "待发货", "待收货", "已完成"};

    private Store() {
    }

    static void register(StubServer s) {
        // Answer: {status, data:{goods_attr_value, product_attr_value:[{attr_value}], product_info:{goods_name,
        // product_price}, goods_gallery_list:[{name}]}} (ProdDetailProtocol).
        s.route("/api/goods/product_info", req -> {
            JsonObject g = byId(s, "shop_goods", req.get("product_id", ""));
            if (g == null) {
                throw new StubServer.ApiError(40001, "商品不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("product_id", str(g, "id"));
            info.addProperty("goods_name", str(g, "goods_name"));
            info.addProperty("product_price", str(g, "price"));
            info.addProperty("product_number", str(g, "stock"));
            JsonObject spec = new JsonObject();
            spec.addProperty("attr_value", str(g, "spec"));
            JsonArray specs = new JsonArray();
            specs.add(spec);
            JsonArray gallery = new JsonArray();
            for (String picture : Api.strs(g, "pictures")) {
                JsonObject p = new JsonObject();
                p.addProperty("name", picture);
                gallery.add(p);
            }
            JsonObject data = new JsonObject();
            data.add("goods_attr_value", g.has("attrs") ? g.get("attrs").deepCopy() : new JsonArray());
            data.add("product_attr_value", specs);
            data.add("product_info", info);
            data.add("goods_gallery_list", gallery);
            JsonObject out = body();
            out.add("data", data);
            return out;
        });

        // Answer: {status, car_list:[{rec_id, product_id, name, description, imgUrl, price, count, max_number}]}
        // (ShoppingCart), the rows of the user that user_id or the session cookie names.
        s.route("/api/car/car_list", req -> {
            String uid = str(shopper(s, req), "user_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : where(s.table("shop_cart"), r -> str(r, "user_id").equals(uid))) {
                JsonObject row = e.getAsJsonObject();
                JsonObject g = byId(s, "shop_goods", str(row, "goods_id"));
                JsonObject out = new JsonObject();
                out.addProperty("rec_id", str(row, "rec_id"));
                out.addProperty("product_id", str(g, "id"));
                out.addProperty("name", str(g, "goods_name"));
                out.addProperty("description", str(g, "spec").trim());
                out.addProperty("imgUrl", Api.strs(g, "pictures").isEmpty() ? "" : Api.strs(g, "pictures").get(0));
                out.addProperty("price", num(g, "price"));
                out.addProperty("count", (int) num(row, "count"));
                out.addProperty("max_number", (int) num(g, "stock"));
                list.add(out);
            }
            JsonObject out = body();
            out.add("car_list", list);
            return out;
        });
        // Answer: the envelope without data (CommonProtocol would take a data object for a login).
        s.route("/api/car/car_update", req -> {
            JsonObject row = cartRow(s, req);
            int number = req.getInt("product_number", 0);
            if (number < 1) {
                throw new StubServer.ApiError(40003, "数量至少为1");
            }
            if (number > num(byId(s, "shop_goods", str(row, "goods_id")), "stock")) {
                throw new StubServer.ApiError(40004, "库存不足");
            }
            row.addProperty("count", number);
            return done("修改成功");
        });
        s.route("/api/car/car_del", req -> {
            remove(s.table("shop_cart"), cartRow(s, req));
            return done("删除成功");
        });

        // Answer: {status, order:{order_count, order_list:[order]}} (ProdOrderListProtocol), newest first.
        s.route("/api/order/order_list", req -> {
            String uid = str(Api.user(s, req), "user_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.sorted(where(s.table("shop_orders"), o -> str(o, "user_id").equals(uid)),
                    Comparator.comparing((JsonObject o) -> str(o, "add_time")).reversed())) {
                list.add(order(s, e.getAsJsonObject()));
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_count", list.size());
            order.add("order_list", list);
            JsonObject out = body();
            out.add("order", order);
            return out;
        });
        // Answer: {status, order_info:order} (ProdOrderDetailProtocol2).
        s.route("/api/order/order_info", req -> {
            String uid = str(Api.user(s, req), "user_id");
            String id = req.get("order_id", "");
            JsonObject o = first(s.table("shop_orders"), r -> str(r, "order_id").equals(id) && str(r, "user_id").equals(uid));
            if (o == null) {
                throw new StubServer.ApiError(40005, "订单不存在");
            }
            JsonObject out = body();
            out.add("order_info", order(s, o));
            return out;
        });

        // Answer: {status, address_list:[TakeGoodsAddressBean]} (AddressListProtocol).
        s.route("/api/user/address_list", req -> {
            String uid = str(Api.user(s, req), "user_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : where(s.table("delivery_addresses"), a -> str(a, "user_id").equals(uid))) {
                list.add(address(s, e.getAsJsonObject()));
            }
            JsonObject out = body();
            out.add("address_list", list);
            return out;
        });
        // Answer: {status, address_info:TakeGoodsAddressBean} (AddressDetailProtocol).
        s.route("/api/user/address_info", req -> {
            JsonObject out = body();
            out.add("address_info", address(s, addressOf(s, req)));
            return out;
        });
        s.route("/api/user/address_add", req -> {
            JsonObject u = Api.user(s, req);
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(s.newId()));
            a.addProperty("user_id", str(u, "user_id"));
            a.addProperty("is_default", "0");
            fill(a, req);
            s.table("delivery_addresses").add(a);
            if ("1".equals(req.get("is_default"))) {
                makeDefault(s, a);
            }
            return done("添加成功");
        });
        // An empty is_default keeps the address's default flag as it is.
        s.route("/api/user/address_update", req -> {
            JsonObject a = addressOf(s, req);
            fill(a, req);
            if ("1".equals(req.get("is_default"))) {
                makeDefault(s, a);
            } else if ("0".equals(req.get("is_default"))) {
                a.addProperty("is_default", "0");
            }
            return done("修改成功");
        });
        s.route("/api/user/address_del", req -> {
            remove(s.table("delivery_addresses"), addressOf(s, req));
            return done("删除成功");
        });
        s.route("/api/user/address_default", req -> {
            makeDefault(s, addressOf(s, req));
            return done("设置成功");
        });
        pages(s);
    }

    /**
     * The shop's web pages that H5ShopActivity loads (links are paths on the shop's own host, as the pages come from
     * it): the index (categories and all goods), a category's goods, a goods' detail with its add-to-cart form, the
     * add (POST) and the cart of the user that the session cookie uCode names, and the user's orders.
     */
    static void pages(StubServer s) {
        s.page("/wap", req -> html("商城", categories(s) + "<h2>全部商品</h2>" + goodsList(s, g -> true)
                + "<p><a href=\"/wap/goods/cart\">购物车</a> <a href=\"/wap/order/myorderlist\">我的订单</a></p>"));
        // The Home tab's shop rows open this list with the category's id (category_id); without one it holds all goods.
        s.page("/wap/goods/goodslist", req -> {
            String cat = req.get("category_id", "");
            JsonObject c = byId(s, "shop_categories", cat);
            if (!cat.isEmpty() && c == null) {
                return html("提示", "<p>分类不存在</p><p><a href=\"/wap\">返回商城</a></p>");
            }
            return html(c == null ? "全部商品" : str(c, "name"), categories(s)
                    + goodsList(s, g -> cat.isEmpty() || str(g, "cat_id").equals(cat)));
        });
        s.page("/wap/goods/detail", req -> {
            JsonObject g = byId(s, "shop_goods", req.get("goods_id", ""));
            if (g == null) {
                return html("提示", "<p>商品不存在</p><p><a href=\"/wap\">返回商城</a></p>");
            }
            StringBuilder b = new StringBuilder();
            for (String picture : Api.strs(g, "pictures")) {
                b.append("<img src=\"").append(esc(picture)).append("\">");
            }
            b.append("<p class=\"price\">￥").append(esc(str(g, "price"))).append("</p>")
                    .append("<p>规格：").append(esc(str(g, "spec").trim())).append("</p>")
                    .append("<p>").append(esc(str(g, "brief"))).append("</p>")
                    .append("<p>库存：").append((int) num(g, "stock")).append("</p>")
                    .append("<form method=\"post\" action=\"/wap/goods/cart/add\">")
                    .append("<input type=\"hidden\" name=\"goods_id\" value=\"").append(esc(str(g, "id"))).append("\">")
                    .append("数量 <input type=\"number\" name=\"number\" value=\"1\" min=\"1\">")
                    .append("<input type=\"submit\" value=\"加入购物车\"></form>")
                    .append("<p><a href=\"/wap/goods/cart\">购物车</a></p>");
            return html(str(g, "goods_name"), b.toString());
        });
        // The same goods adds to the count of its row; the row's count may not pass the stock. Answers the cart.
        s.page("/wap/goods/cart/add", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            if (u == null) {
                return notLoggedIn();
            }
            String uid = str(u, "user_id");
            JsonObject g = byId(s, "shop_goods", req.get("goods_id", ""));
            if (g == null) {
                return html("提示", "<p>商品不存在</p><p><a href=\"/wap\">返回商城</a></p>");
            }
            int number = req.getInt("number", 0);
            String back = "<p><a href=\"/wap/goods/detail?goods_id=" + esc(str(g, "id")) + "\">返回商品</a></p>";
            if (number < 1) {
                return html("提示", "<p>数量至少为1</p>" + back);
            }
            JsonObject row = first(s.table("shop_cart"), r -> str(r, "user_id").equals(uid) && str(r, "goods_id").equals(str(g, "id")));
            int had = row == null ? 0 : (int) num(row, "count");
            if (had + number > num(g, "stock")) {
                return html("提示", "<p>库存不足</p><p>库存" + (int) num(g, "stock") + "件，购物车中已有" + had + "件</p>" + back);
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("rec_id", String.valueOf(s.newId()));
                row.addProperty("user_id", uid);
                row.addProperty("goods_id", str(g, "id"));
                s.table("shop_cart").add(row);
            }
            row.addProperty("count", had + number);
            return cart(s, uid, "<p>已加入购物车</p>");
        });
        s.page("/wap/goods/cart", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            return u == null ? notLoggedIn() : cart(s, str(u, "user_id"), "");
        });
        // The user's orders, newest first; status (a code of ORDER_STATUS) filters when sent.
        s.page("/wap/order/myorderlist", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            if (u == null) {
                return notLoggedIn();
            }
            String uid = str(u, "user_id");
            String status = req.get("status", "");
            StringBuilder b = new StringBuilder("<ul>");
            JsonArray mine = where(s.table("shop_orders"), o -> str(o, "user_id").equals(uid)
                    && (status.isEmpty() || str(o, "status").equals(status)));
            for (JsonElement e : Api.sorted(mine, Comparator.comparing((JsonObject o) -> str(o, "add_time")).reversed())) {
                JsonObject o = order(s, e.getAsJsonObject());
                b.append("<li><p>订单号：").append(esc(str(o, "order_sn"))).append(" ").append(esc(str(o, "order_status")))
                        .append("</p><p>").append(esc(str(o, "add_time"))).append("</p>");
                for (JsonElement l : o.getAsJsonArray("goods_list")) {
                    JsonObject line = l.getAsJsonObject();
                    b.append("<p>").append(esc(str(line, "goods_name"))).append(" ￥").append(esc(str(line, "goods_price")))
                            .append(" ×").append(esc(str(line, "goods_number"))).append("</p>");
                }
                b.append("<p>合计：￥").append(str(o, "goods_amount")).append("</p></li>");
            }
            b.append("</ul>").append(mine.size() == 0 ? "<p>暂无订单</p>" : "");
            return html("我的订单", b.toString());
        });
    }

    /** The categories in their order, each a link to its goods list. */
    static String categories(StubServer s) {
        StringBuilder b = new StringBuilder("<h2>商品分类</h2><ul>");
        for (JsonElement e : Api.sorted(s.table("shop_categories"), Comparator.comparingDouble(c -> num(c, "sort")))) {
            JsonObject c = e.getAsJsonObject();
            b.append("<li><a href=\"/wap/goods/goodslist?category_id=").append(esc(str(c, "id"))).append("\">")
                    .append(esc(str(c, "name"))).append("</a></li>");
        }
        return b.append("</ul>").toString();
    }

    /** The goods that match, each a link to its detail with its price. */
    static String goodsList(StubServer s, java.util.function.Predicate<JsonObject> test) {
        JsonArray goods = where(s.table("shop_goods"), test);
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            b.append("<li><a href=\"/wap/goods/detail?goods_id=").append(esc(str(g, "id"))).append("\">")
                    .append(esc(str(g, "goods_name"))).append("</a> ￥").append(esc(str(g, "price"))).append("</li>");
        }
        return b.append("</ul>").append(goods.size() == 0 ? "<p>暂无商品</p>" : "").toString();
    }

    /** The user's cart rows and the total, the sum of price × count. */
    static String cart(StubServer s, String uid, String notice) {
        StringBuilder b = new StringBuilder(notice).append("<ul>");
        double total = 0;
        JsonArray rows = where(s.table("shop_cart"), r -> str(r, "user_id").equals(uid));
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject g = byId(s, "shop_goods", str(row, "goods_id"));
            b.append("<li><a href=\"/wap/goods/detail?goods_id=").append(esc(str(g, "id"))).append("\">")
                    .append(esc(str(g, "goods_name"))).append("</a> ").append(esc(str(g, "spec").trim()))
                    .append(" ￥").append(esc(str(g, "price"))).append(" ×").append((int) num(row, "count")).append("</li>");
            total += num(g, "price") * num(row, "count");
        }
        b.append("</ul>").append(rows.size() == 0 ? "<p>购物车是空的</p>" : "")
                .append(String.format("<p>合计：￥%.2f</p><p><a href=\"/wap\">继续购物</a></p>", total));
        return html("购物车", b.toString());
    }

    static String notLoggedIn() {
        return html("提示", "<p>请先登录</p>");
    }

    /**
     * The user whom user_id names (Api.user), or without user_id the one whose login token is the session cookie
     * uCode (the cart list is fetched with no parameters).
     */
    static JsonObject shopper(StubServer s, StubServer.Req req) {
        if (!req.get("user_id", "").isEmpty()) {
            return Api.user(s, req);
        }
        return Api.sessionUser(s, req);
    }

    /** The user's cart row that rec_id names. */
    static JsonObject cartRow(StubServer s, StubServer.Req req) {
        String uid = str(Api.user(s, req), "user_id");
        String id = req.get("rec_id", "");
        JsonObject row = first(s.table("shop_cart"), r -> str(r, "rec_id").equals(id) && str(r, "user_id").equals(uid));
        if (row == null) {
            throw new StubServer.ApiError(40002, "购物车中没有该商品");
        }
        return row;
    }

    /** An order with its goods' names and its amount, the sum of price × count over its lines. */
    static JsonObject order(StubServer s, JsonObject o) {
        JsonObject out = Api.view(o, "user_id", "status", "goods");
        int status = (int) num(o, "status");
        out.addProperty("order_status", status >= 0 && status < ORDER_STATUS.length ? ORDER_STATUS[status] : "");
        JsonArray lines = new JsonArray();
        double amount = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", str(line, "goods_id"));
            item.addProperty("goods_name", str(byId(s, "shop_goods", str(line, "goods_id")), "goods_name"));
            item.addProperty("goods_number", str(line, "count"));
            item.addProperty("goods_price", str(line, "price"));
            lines.add(item);
            amount += num(line, "price") * num(line, "count");
        }
        out.add("goods_list", lines);
        out.addProperty("goods_amount", String.format("%.2f", amount));
        return out;
    }

    /** The user's address that address_id names. */
    static JsonObject addressOf(StubServer s, StubServer.Req req) {
        String uid = str(Api.user(s, req), "user_id");
        String id = req.get("address_id", "");
        JsonObject a = first(s.table("delivery_addresses"), r -> str(r, "id").equals(id) && str(r, "user_id").equals(uid));
        if (a == null) {
            throw new StubServer.ApiError(40006, "收货地址不存在");
        }
        return a;
    }

    /** An address with the names of its province, city and district. */
    static JsonObject address(StubServer s, JsonObject a) {
        JsonObject out = Api.view(a, "user_id");
        for (String level : new String[]{"province", "city", "district"}) {
            out.addProperty(level + "_name", str(byId(s, "areas", str(a, level + "_id")), "name"));
        }
        return out;
    }

    /** Takes the sent fields of an address; a consignee and a phone are required. */
    static void fill(JsonObject a, StubServer.Req req) {
        if (req.get("consignee", "").trim().isEmpty()) {
            throw new StubServer.ApiError(40007, "请输入收货人姓名");
        }
        if (req.get("phone", "").trim().isEmpty()) {
            throw new StubServer.ApiError(40008, "请输入手机");
        }
        for (String key : new String[]{"consignee", "phone", "tel", "zipcode", "province_id", "city_id", "district_id", "address"}) {
            if (req.get(key) != null) {
                a.addProperty(key, req.get(key).trim());
            }
        }
    }

    /** The address becomes its user's only default one. */
    static void makeDefault(StubServer s, JsonObject a) {
        for (JsonElement e : where(s.table("delivery_addresses"), o -> str(o, "user_id").equals(str(a, "user_id")))) {
            e.getAsJsonObject().addProperty("is_default", "0");
        }
        a.addProperty("is_default", "1");
    }

    static void remove(JsonArray table, JsonObject record) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == record) {
                table.remove(i);
                return;
            }
        }
    }

    /** The envelope without data, with the message the app shows. */
    static JsonObject done(String msg) {
        JsonObject out = body();
        out.addProperty("msg", msg);
        return out;
    }
}
