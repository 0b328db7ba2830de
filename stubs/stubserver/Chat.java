package stubserver;

import static stubserver.Api.body;
import static stubserver.Api.first;
import static stubserver.Api.str;
import static stubserver.Api.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app server's IM side: friends ("friends", one row per direction, with the remark the owner of the row wrote),
 * chat groups ("im_groups": group_id, group_name, owner, members, nicknames), black list and reports of chat users.
 * The IM calls name the account by its IM number (my_number); that account must have logged in. Most answers are
 * read from the whole body: {status, msg, data:{...}}; the app checks msg "操作成功".
 */
final class Chat {

    static final String DONE = "操作成功";

    private Chat() {
    }

    static void register(StubServer s) {
        // ---- friends ----
        // Answer: {data:{friend_list:[FriendListDetailBean]}} (ContactListBean), in the order they became friends.
        s.route("/api/im2/showFriends", req -> {
            String me = str(imUser(s, req.get("my_number", "")), "im_number");
            JsonArray list = new JsonArray();
            for (JsonElement e : where(s.table("friends"), f -> str(f, "my_number").equals(me))) {
                list.add(friend(s, e.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("friend_list", list);
            return StubServer.ok(data);
        });
        // Answer: {status, friend_list:[FriendBean]} at the top level (FriendListBean), for the user id.
        s.route("/api/im/friend_list", req -> {
            JsonObject u = first(s.table("users"), o -> str(o, "user_id").equals(req.get("uid", "")));
            String me = str(u, "im_number");
            JsonArray list = new JsonArray();
            for (JsonElement e : where(s.table("friends"), f -> !me.isEmpty() && str(f, "my_number").equals(me))) {
                list.add(friend(s, e.getAsJsonObject()));
            }
            JsonObject out = body();
            out.add("friend_list", list);
            return out;
        });
        // Answer: {data: User} (SearchIMUserBean): the account with that phone, is_friend "1" or "0"; none: status 0.
        s.route("/api/im2/searchUser", req -> {
            String me = str(imUser(s, req.get("my_number", "")), "im_number");
            String phone = req.get("phone", "").trim();
            JsonObject u = first(s.table("users"), o -> str(o, "phone").equals(phone) && !str(o, "im_number").isEmpty());
            if (u == null) {
                throw new StubServer.ApiError(40004, "没有此联系人");
            }
            JsonObject data = profile(s, u);
            data.addProperty("is_friend", isFriend(s, me, str(u, "im_number")) ? "1" : "0");
            return StubServer.ok(data);
        });
        // Answer: {msg} (IsFriendBean): "不是好友关系" unless my_number has friend_number as a friend.
        s.route("/api/im2/isFriend", req -> {
            String me = str(imUser(s, req.get("my_number", "")), "im_number");
            return msg(isFriend(s, me, req.get("friend_number", "")) ? "是好友关系" : "不是好友关系");
        });
        // Answer: {data:{detail:{...}}} (NotFriendUser): the public profile of the account named by my_number.
        s.route("/api/im2/getUser", req -> {
            JsonObject u = byIm(s, req.get("my_number", ""));
            if (u == null) {
                throw new StubServer.ApiError(40004, "用户不存在");
            }
            JsonObject data = new JsonObject();
            data.add("detail", profile(s, u));
            return StubServer.ok(data);
        });
        // Answer: {data:{detail: FriendInfoBean}} (FriendDetailBean): the friend with the remark, phone, company...
        // that my_number wrote; a stranger is no friend (status 0).
        s.route("/api/im2/getFriendDetail", req -> {
            String me = str(imUser(s, req.get("my_number", "")), "im_number");
            JsonObject row = row(s, me, req.get("friend_number", ""));
            if (row == null) {
                throw new StubServer.ApiError(40005, "不是好友关系");
            }
            JsonObject detail = friend(s, row);
            for (String key : new String[]{"describe", "mobile", "company", "position", "address"}) {
                detail.addProperty(key, str(row, key));
            }
            JsonObject data = new JsonObject();
            data.add("detail", detail);
            return StubServer.ok(data);
        });
        // Answer: {msg} (AddFriendBean): both accounts list each other from now on.
        s.route("/api/im2/addFriend", req -> {
            String me = str(imUser(s, req.get("my_number", "")), "im_number");
            String other = req.get("friend_number", "");
            if (byIm(s, other) == null || other.equals(me)) {
                return msg("用户不存在");
            }
            if (isFriend(s, me, other)) {
                return msg("你们已经是好友了");
            }
            s.table("friends").add(newRow(me, other));
            if (!isFriend(s, other, me)) {
                s.table("friends").add(newRow(other, me));
            }
            return msg(DONE);
        });
        // Answer: {msg} (MarksBean): the remark and notes my_number keeps on the friend.
        s.route("/api/im2/remarkFriend", req -> {
            String me = str(imUser(s, req.get("my_number", "")), "im_number");
            JsonObject row = row(s, me, req.get("friend_number", ""));
            if (row == null) {
                return msg("不是好友关系");
            }
            for (String key : new String[]{"remark_name", "describe", "mobile", "company", "position", "address"}) {
                row.addProperty(key, req.get(key, ""));
            }
            return msg(DONE);
        });
        // Answer: {msg} (DeleteFriendBean): the friendship ends on both sides.
        s.route("/api/im2/deleteFriend", req -> {
            String me = str(imUser(s, req.get("my_number", "")), "im_number");
            String other = req.get("friend_number", "");
            JsonArray friends = s.table("friends");
            boolean removed = false;
            for (int i = friends.size() - 1; i >= 0; i--) {
                JsonObject f = friends.get(i).getAsJsonObject();
                if ((str(f, "my_number").equals(me) && str(f, "friend_number").equals(other))
                        || (str(f, "my_number").equals(other) && str(f, "friend_number").equals(me))) {
                    friends.remove(i);
                    removed = true;
                }
            }
            return msg(removed ? DONE : "不是好友关系");
        });
        // Answer: the envelope (CommonProtocol): friend_number goes on my_number's black list.
        s.route("/api/im/friend_stop", req -> {
            String me = str(imUser(s, req.get("my_number", "")), "im_number");
            String other = req.get("friend_number", "");
            if (byIm(s, other) == null) {
                throw new StubServer.ApiError(40004, "用户不存在");
            }
            if (first(s.table("im_blacklist"), b -> str(b, "my_number").equals(me) && str(b, "friend_number").equals(other)) == null) {
                JsonObject b = new JsonObject();
                b.addProperty("my_number", me);
                b.addProperty("friend_number", other);
                s.table("im_blacklist").add(b);
            }
            return StubServer.ok(new JsonObject());
        });

        // ---- groups ----
        // Answer: {msg, data:{group_id}}: the owner and the members (comma separated IM numbers) form the group.
        s.route("/api/im2/createGroup", req -> {
            String owner = str(imUser(s, req.get("owner_im", "")), "im_number");
            String name = req.get("group_name", "").trim();
            if (name.isEmpty()) {
                throw new StubServer.ApiError(40006, "请输入群昵称");
            }
            JsonObject g = new JsonObject();
            g.addProperty("group_id", String.valueOf(s.newId()));
            g.addProperty("group_name", name);
            g.addProperty("desc", req.get("group_desc", ""));
            g.addProperty("owner", owner);
            JsonArray members = new JsonArray();
            members.add(owner);
            for (String m : split(req.get("members_im", ""))) {
                if (byIm(s, m) != null && !contains(members, m)) {
                    members.add(m);
                }
            }
            g.add("members", members);
            g.add("nicknames", new JsonObject());
            s.table("im_groups").add(g);
            JsonObject out = msg(DONE);
            JsonObject data = new JsonObject();
            data.addProperty("group_id", Api.str(g, "group_id"));
            out.add("data", data);
            return out;
        });
        // Answer: {data:{group_list:[{name, group_number}]}} (GroupListBean): the groups the account is in.
        s.route("/api/im2/getGroupsForUser", req -> {
            String me = str(imUser(s, req.get("im_number", "")), "im_number");
            JsonArray list = new JsonArray();
            for (JsonElement e : where(s.table("im_groups"), g -> contains(g.getAsJsonArray("members"), me))) {
                JsonObject g = e.getAsJsonObject();
                JsonObject b = new JsonObject();
                b.addProperty("name", str(g, "group_name"));
                b.addProperty("group_number", str(g, "group_id"));
                list.add(b);
            }
            JsonObject data = new JsonObject();
            data.add("group_list", list);
            return StubServer.ok(data);
        });
        // Answer: {data:{group_info:{group_name, owner_uid, owner_im}, user_list:[GroupMemberList]}} (GroupDetailBean).
        s.route("/api/im2/getGroupUsers", req -> {
            JsonObject g = group(s, req.get("group_number", req.get("group_id", "")));
            JsonObject info = new JsonObject();
            info.addProperty("group_name", str(g, "group_name"));
            info.addProperty("owner_im", str(g, "owner"));
            info.addProperty("owner_uid", str(byIm(s, str(g, "owner")), "user_id"));
            JsonArray users = new JsonArray();
            JsonObject nicknames = g.getAsJsonObject("nicknames");
            for (JsonElement m : g.getAsJsonArray("members")) {
                JsonObject u = byIm(s, m.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("group_id", str(g, "group_id"));
                row.addProperty("im_number", m.getAsString());
                row.addProperty("group_nickname", str(nicknames, m.getAsString()));
                JsonObject ui = new JsonObject();
                ui.addProperty("user_name", str(u, "truename"));
                ui.addProperty("nick_name", str(u, "nickname"));
                ui.addProperty("group_nickname", str(nicknames, m.getAsString()));
                ui.addProperty("head_img", str(u, "head_img"));
                row.add("info", ui);
                users.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("group_info", info);
            data.add("user_list", users);
            return StubServer.ok(data);
        });
        // Answer: {msg} (AddMembers): the accounts (comma separated) join; one already in gives "已在群组".
        s.route("/api/im2/addGroupMember", req -> {
            JsonObject g = group(s, req.get("group_id", ""));
            JsonArray members = g.getAsJsonArray("members");
            List<String> add = split(req.get("members_im", ""));
            for (String m : add) {
                if (contains(members, m)) {
                    return msg(m + "已在群组中");
                }
                if (byIm(s, m) == null) {
                    return msg("用户不存在");
                }
            }
            add.forEach(members::add);
            return msg(add.isEmpty() ? "请选择成员" : DONE);
        });
        // Answer: {msg, error} (MoveMembers): the accounts leave the group; the owner stays.
        s.route("/api/im2/deleteGroupMember", req -> {
            JsonObject g = group(s, req.get("group_id", ""));
            List<String> gone = split(req.get("im_numbers", ""));
            if (gone.isEmpty() || gone.contains(str(g, "owner"))) {
                JsonObject out = msg("移除失败");
                out.addProperty("error", gone.isEmpty() ? "请选择成员" : "不能移除群主");
                return out;
            }
            remove(g.getAsJsonArray("members"), gone);
            return msg(DONE);
        });
        // Answer: {msg} (ChangeGroupName).
        s.route("/api/im2/modifyGroupInfo", req -> {
            JsonObject g = group(s, req.get("group_id", ""));
            String name = req.get("group_name", "").trim();
            if (name.isEmpty()) {
                return msg("群名称不能为空");
            }
            g.addProperty("group_name", name);
            return msg(DONE);
        });
        // Answer: {msg, data: the nickname} (ChangeGroupNickName): the logged-in user's nickname in the group.
        s.route("/api/im2/modifyGroupMemberNickname", req -> {
            JsonObject g = group(s, req.get("group_id", ""));
            String me = str(Api.sessionUser(s, req), "im_number");
            if (!contains(g.getAsJsonArray("members"), me)) {
                return msg("你不在该群组");
            }
            String nickname = req.get("nickname", "").trim();
            g.getAsJsonObject("nicknames").addProperty(me, nickname);
            JsonObject out = msg("修改成功");
            out.addProperty("data", nickname);
            return out;
        });
        // Answer: {msg} (ChangeGroupOwner): a member becomes the owner.
        s.route("/api/im2/changeGroupOwner", req -> changeOwner(s, group(s, req.get("group_id", "")), req.get("newowner_im", "")));
        // Answer: the envelope (CommonProtocol): the owner my_number hands the group to user_number.
        s.route("/api/im/group_update_admin", req -> {
            String me = str(imUser(s, req.get("my_number", "")), "im_number");
            JsonObject g = group(s, req.get("group_id", ""));
            if (!str(g, "owner").equals(me)) {
                throw new StubServer.ApiError(40007, "只有群主才能进行操作");
            }
            JsonObject out = changeOwner(s, g, req.get("user_number", ""));
            if (!DONE.equals(str(out, "msg"))) {
                throw new StubServer.ApiError(40008, str(out, "msg"));
            }
            return StubServer.ok(new JsonObject());
        });
        // Answer: {msg} (ExistGroupBean): my_number leaves; an owner leaving hands the group to the next member,
        // and the last one to leave ends it.
        s.route("/api/im2/quitGroup", req -> {
            String me = str(imUser(s, req.get("my_number", "")), "im_number");
            JsonObject g = group(s, req.get("group_id", ""));
            JsonArray members = g.getAsJsonArray("members");
            if (!contains(members, me)) {
                return msg("你不在该群组");
            }
            remove(members, Arrays.asList(me));
            if (members.size() == 0) {
                s.table("im_groups").remove(g);
            } else if (str(g, "owner").equals(me)) {
                g.addProperty("owner", members.get(0).getAsString());
            }
            return msg(DONE);
        });
        // The chat service's roster of groups, which its SDK (the com.hyphenate stand-in) reads: [{group_id,
        // group_name, owner, members}].
        s.route("/chat/groups", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("im_groups")) {
                out.add(Api.view(e.getAsJsonObject(), "nicknames", "desc"));
            }
            return out;
        });

        // ---- consults ----
        // Answer: {status: 1, msg} at the top level (ResultBean): the user starts a consultation with the chat
        // account to_id and hands it one of the user's own health files.
        s.route("/api/consult_userlist/user_consult_add", req -> {
            String uid = req.get("from_id", "");
            JsonObject u = first(s.table("users"), o -> str(o, "user_id").equals(uid));
            if (u == null || str(u, "token").isEmpty()) {
                throw new StubServer.ApiError(StubServer.NOT_LOGGED_IN, "请先登录");
            }
            if (byIm(s, req.get("to_id", "")) == null) {
                throw new StubServer.ApiError(40004, "用户不存在");
            }
            JsonObject file = Api.byId(s, "contacts", req.get("healthy_file_id", ""));
            if (file == null || !str(file, "user_id").equals(uid)) {
                throw new StubServer.ApiError(40011, "健康档案不存在");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(s.newId()));
            for (String key : new String[]{"from_id", "to_id", "type", "healthy_file_id", "refer_id"}) {
                c.addProperty(key, req.get(key, ""));
            }
            c.addProperty("add_time", System.currentTimeMillis() / 1000);
            s.table("consults").add(c);
            return msg(DONE);
        });

        // ---- reports ----
        // Answer: the envelope (CommonProtocol): the logged-in user's report of a chat user, with the picture ids.
        s.route("/api/user/im_complaint", req -> {
            JsonObject u = Api.sessionUser(s, req);
            String description = req.get("description", "").trim();
            if (description.isEmpty()) {
                throw new StubServer.ApiError(40009, "请填写举报内容");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(s.newId()));
            c.addProperty("user_id", str(u, "user_id"));
            for (String key : new String[]{"type", "target", "chats", "source"}) {
                c.addProperty(key, req.get(key, ""));
            }
            c.addProperty("description", description);
            c.addProperty("add_time", System.currentTimeMillis() / 1000);
            s.table("im_complaints").add(c);
            return StubServer.ok(new JsonObject());
        });
    }

    /** The account with that IM number that has logged in; otherwise "not logged in". */
    static JsonObject imUser(StubServer s, String im) {
        JsonObject u = byIm(s, im);
        if (u == null || str(u, "token").isEmpty()) {
            throw new StubServer.ApiError(StubServer.NOT_LOGGED_IN, "请先登录");
        }
        return u;
    }

    /** The user with that IM number, or else the doctor whose chat id (hx_id) it is, or null. */
    static JsonObject byIm(StubServer s, String im) {
        if (im.isEmpty()) {
            return null;
        }
        JsonObject u = first(s.table("users"), o -> str(o, "im_number").equals(im));
        return u != null ? u : first(s.table("doctors"), d -> str(d, "hx_id").equals(im));
    }

    static JsonObject msg(String msg) {
        JsonObject out = body();
        out.addProperty("msg", msg);
        return out;
    }

    static JsonObject row(StubServer s, String me, String other) {
        return first(s.table("friends"), f -> str(f, "my_number").equals(me) && str(f, "friend_number").equals(other));
    }

    static boolean isFriend(StubServer s, String me, String other) {
        return row(s, me, other) != null;
    }

    static JsonObject newRow(String me, String other) {
        JsonObject f = new JsonObject();
        f.addProperty("my_number", me);
        f.addProperty("friend_number", other);
        f.addProperty("remark_name", "");
        return f;
    }

    /** A user's public profile: names, IM number, phone, picture and the names of its province and city. */
    static JsonObject profile(StubServer s, JsonObject u) {
        JsonObject p = new JsonObject();
        if (u.has("hx_id")) {
            // a doctor: the name and picture of the doctor's page, the hospital's province and city
            JsonObject h = Api.byId(s, "hospitals", str(u, "hospital_id"));
            p.addProperty("im_number", str(u, "hx_id"));
            p.addProperty("user_name", str(u, "doctor_name"));
            p.addProperty("nick_name", str(u, "doctor_name"));
            p.addProperty("phone", "");
            p.addProperty("head_img", str(u, "doctor_thumb"));
            p.addProperty("province", str(Api.byId(s, "areas", str(h, "province_id")), "name"));
            p.addProperty("city", str(Api.byId(s, "areas", str(h, "city_id")), "name"));
            return p;
        }
        p.addProperty("im_number", str(u, "im_number"));
        p.addProperty("user_name", str(u, "truename"));
        p.addProperty("nick_name", str(u, "nickname"));
        p.addProperty("phone", str(u, "phone"));
        p.addProperty("head_img", str(u, "head_img"));
        p.addProperty("province", str(Api.byId(s, "areas", str(u, "province_id")), "name"));
        p.addProperty("city", str(Api.byId(s, "areas", str(u, "city_id")), "name"));
        return p;
    }

    /** A friend as the lists show it: the friend's profile and the remark the row's owner gave it. */
    static JsonObject friend(StubServer s, JsonObject row) {
        JsonObject f = profile(s, byIm(s, str(row, "friend_number")));
        f.addProperty("remark_name", str(row, "remark_name"));
        return f;
    }

    static JsonObject group(StubServer s, String id) {
        JsonObject g = first(s.table("im_groups"), o -> str(o, "group_id").equals(id));
        if (g == null) {
            throw new StubServer.ApiError(40010, "群组不存在");
        }
        return g;
    }

    static JsonObject changeOwner(StubServer s, JsonObject g, String owner) {
        if (!contains(g.getAsJsonArray("members"), owner)) {
            return msg("新群主须是群成员");
        }
        g.addProperty("owner", owner);
        return msg(DONE);
    }

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String p : csv.split(",")) {
            if (!p.trim().isEmpty() && !out.contains(p.trim())) {
                out.add(p.trim());
            }
        }
        return out;
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(v)) {
                return true;
            }
        }
        return false;
    }

    static void remove(JsonArray a, List<String> values) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (values.contains(a.get(i).getAsString())) {
                a.remove(i);
            }
        }
    }
}
