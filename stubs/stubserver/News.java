package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;

import static stubserver.Api.body;
import static stubserver.Api.byId;
import static stubserver.Api.first;
import static stubserver.Api.num;
import static stubserver.Api.sessionUser;
import static stubserver.Api.sorted;
import static stubserver.Api.str;
import static stubserver.Api.where;

/**
 * Health news and the doctors' community. Health news: categories (news_cats) and their articles (news_articles).
 * Doctors' articles (doctor_articles, each by a doctor of doctors) and what users wrote on them
 * (article_comments: a comment has an empty comment_id, a reply names the comment it belongs to), with the users'
 * thumbs-up (comment_thumbups). The app sends comments and replies without user_id: they are the user's whose
 * session cookie (uCode, set by login) comes with them.
 */
final class News {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** Comments that an article's detail shows before "all comments". */
    static final int DETAIL_COMMENTS = 3;

    private News() {
    }

    static void register(StubServer s) {
        // Answer: {status, cat_list:[{cat_id, cat_name}]} (ArcticleCategoryBean) by sort.
        s.route("/api/article/article_cat", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : sorted(s.table("news_cats"), Comparator.comparingDouble(c -> num(c, "sort")))) {
                JsonObject cat = new JsonObject();
                cat.addProperty("cat_id", str(e.getAsJsonObject(), "id"));
                cat.addProperty("cat_name", str(e.getAsJsonObject(), "name"));
                list.add(cat);
            }
            JsonObject out = body();
            out.add("cat_list", list);
            return out;
        });
        // Answer: the envelope with data {article_list:[{article_id, title, add_time}]} (ArcticleListBean): one
        // page of the category's articles (of all when cat_id is empty), newest first.
        s.route("/api/article/article_list", req -> {
            String cat = req.get("cat_id", "");
            JsonArray found = newest(where(s.table("news_articles"), a -> cat.isEmpty() || str(a, "cat_id").equals(cat)));
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.page(found, req.getInt("page", 1), Api.pageSize(req))) {
                JsonObject a = Api.view(e.getAsJsonObject(), "id", "content");
                a.addProperty("article_id", str(e.getAsJsonObject(), "id"));
                list.add(a);
            }
            JsonObject data = new JsonObject();
            data.add("article_list", list);
            return StubServer.ok(data);
        });
        // Answer: {status, article_info:{title, author, add_time, content}} (ArcticleDetailBean).
        s.route("/api/article/article_info", req -> {
            JsonObject a = byId(s, "news_articles", req.get("article_id", ""));
            if (a == null) {
                throw new StubServer.ApiError(10004, "文章不存在");
            }
            JsonObject out = body();
            out.add("article_info", Api.view(a, "id", "cat_id"));
            return out;
        });

        // Answer: {status, page_total, article_list:[ArticleBean]} (ArticleListBean): one page of the doctors'
        // articles whose title, author or text hold the keyword, newest first.
        s.route("/api/index/doctor_article_list", req -> {
            String keyword = req.get("keyword", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : newest(s.table("doctor_articles"))) {
                JsonObject a = article(s, e.getAsJsonObject());
                if ((str(a, "title") + str(a, "author") + str(a, "content")).contains(keyword)) {
                    a.remove("content");
                    found.add(a);
                }
            }
            int size = Api.pageSize(req);
            JsonObject out = body();
            out.addProperty("page_total", Api.pages(found, size));
            out.add("article_list", Api.page(found, req.getInt("page", 1), size));
            return out;
        });
        // Answer: {status, article:{title, author, add_time, content, comment_count, comment_list}}
        // (ArticleDetailBean) with the newest comments; each reading counts as a view (web_count).
        s.route("/api/index/article_info", req -> {
            JsonObject a = doctorArticle(s, req.get("article_id", ""));
            a.addProperty("web_count", String.valueOf((int) num(a, "web_count") + 1));
            JsonObject article = article(s, a);
            JsonArray list = new JsonArray();
            for (JsonElement c : Api.page(comments(s, str(a, "id")), 1, DETAIL_COMMENTS)) {
                list.add(Api.view(comment(s, req, c.getAsJsonObject()), "id", "thumbup_count", "is_thumbup"));
            }
            article.add("comment_list", list);
            JsonObject out = body();
            out.add("article", article);
            return out;
        });
        // Answer: {status, page_total, comment_list:[ArticleComment2Bean]} (CommentListBean): a page of the article's
        // comments, newest first.
        s.route("/api/index/comment_list", req -> {
            String id = doctorArticle(s, req.get("article_id", "")).get("id").getAsString();
            return comments(s, req, comments(s, id));
        });
        // Answer: as comment_list: a page of the comment's replies, oldest first.
        s.route("/api/doctor_article/reply_list", req -> {
            JsonObject c = stored(s, req.get("comment_id", ""));
            String id = str(c, "id");
            return comments(s, req, sorted(where(s.table("article_comments"), r -> str(r, "comment_id").equals(id)),
                    Comparator.comparing((JsonObject r) -> str(r, "add_time")).thenComparingDouble(r -> num(r, "id"))));
        });
        // Answer: the envelope, data null (CommonProtocol would take a data object's user_id for the user's own).
        s.route("/api/doctor_article/comment_add", req -> {
            JsonObject u = sessionUser(s, req);
            String content = content(req);
            JsonObject a = doctorArticle(s, req.get("article_id", ""));
            add(s, u, str(a, "id"), "", content);
            return StubServer.ok(JsonNull.INSTANCE);
        });
        // A reply to a reply joins the replies of the comment that one belongs to.
        s.route("/api/doctor_article/reply_add", req -> {
            JsonObject u = sessionUser(s, req);
            String content = content(req);
            JsonObject c = stored(s, req.get("comment_id", ""));
            String root = str(c, "comment_id").isEmpty() ? str(c, "id") : str(c, "comment_id");
            add(s, u, str(c, "article_id"), root, content);
            return StubServer.ok(JsonNull.INSTANCE);
        });
    }

    /** The records newest first (by add_time, then by id). */
    static JsonArray newest(JsonArray all) {
        return sorted(all, Comparator.comparing((JsonObject o) -> str(o, "add_time"))
                .thenComparingDouble(o -> num(o, "id")).reversed());
    }

    static JsonObject doctorArticle(StubServer s, String id) {
        JsonObject a = byId(s, "doctor_articles", id);
        if (a == null) {
            throw new StubServer.ApiError(10004, "文章不存在");
        }
        return a;
    }

    static JsonObject stored(StubServer s, String id) {
        JsonObject c = byId(s, "article_comments", id);
        if (c == null) {
            throw new StubServer.ApiError(10004, "评论不存在");
        }
        return c;
    }

    static String content(StubServer.Req req) {
        String content = req.get("content", "").trim();
        if (content.isEmpty()) {
            throw new StubServer.ApiError(10005, "请输入评论内容");
        }
        return content;
    }

    /** A doctor's article as the lists show it: its author and department from its doctor, its comment count. */
    static JsonObject article(StubServer s, JsonObject a) {
        JsonObject out = Api.view(a, "id", "doctor_id");
        JsonObject d = byId(s, "doctors", str(a, "doctor_id"));
        out.addProperty("article_id", str(a, "id"));
        out.addProperty("author", str(d, "doctor_name"));
        out.addProperty("cat_name", Keshi.name(s, str(d, "keshi_id")));
        out.addProperty("comment_count", String.valueOf(comments(s, str(a, "id")).size()));
        out.addProperty("web_count", String.valueOf((int) num(a, "web_count")));
        return out;
    }

    /** The article's comments (not the replies), newest first. */
    static JsonArray comments(StubServer s, String articleId) {
        return newest(where(s.table("article_comments"),
                c -> str(c, "article_id").equals(articleId) && str(c, "comment_id").isEmpty()));
    }

    static JsonObject comments(StubServer s, StubServer.Req req, JsonArray all) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Api.page(all, req.getInt("page", 1), Api.pageSize(req))) {
            list.add(comment(s, req, e.getAsJsonObject()));
        }
        JsonObject out = body();
        out.addProperty("page_total", Api.pages(all, Api.pageSize(req)));
        out.add("comment_list", list);
        return out;
    }

    /** A comment or reply with its writer's name and picture and its thumbs-up (is_thumbup: the session user's). */
    static JsonObject comment(StubServer s, StubServer.Req req, JsonObject c) {
        String id = str(c, "id");
        String uid = str(c, "user_id");
        JsonObject u = first(s.table("users"), o -> str(o, "user_id").equals(uid));
        JsonObject me = Api.sessionUserOrNull(s, req);
        JsonArray thumbs = where(s.table("comment_thumbups"), t -> str(t, "comment_id").equals(id));
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("truename", str(u, "truename"));
        out.addProperty("head_img", str(u, "head_img"));
        out.addProperty("add_time", str(c, "add_time"));
        out.addProperty("content", str(c, "content"));
        out.addProperty("thumbup_count", thumbs.size());
        out.addProperty("is_thumbup", me != null && where(thumbs, t -> str(t, "user_id").equals(str(me, "user_id"))).size() > 0 ? 1 : 0);
        return out;
    }

    static void add(StubServer s, JsonObject u, String articleId, String commentId, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(s.newId()));
        c.addProperty("article_id", articleId);
        c.addProperty("comment_id", commentId);
        c.addProperty("user_id", str(u, "user_id"));
        c.addProperty("content", content);
        c.addProperty("add_time", LocalDateTime.now().format(TIME));
        s.table("article_comments").add(c);
    }
}
