/*
 * Wraps the article detail response, whose nested Article carries the text fields, the total
 * comment count and a short list of comments. The outer object only holds the Article, which stays
 * null until set.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 文章详情
 */
public class ArticleDetailBean {

    /**
     * Callers must null-check this before reading the detail fields.
     */
    private Article article;

    public Article getArticle() {
        return article;
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    /**
     * 文章正文，带评论数和前几条评论
     */
    public static class Article {

        private String title;
        private String author;
        private String add_time;
        /**
         * The body is kept exactly as received, with no processing here.
         */
        private String content;
        /**
         * The total is a String and can be larger than comment_list.size(), because the list holds
         * only the first few comments.
         */
        private String comment_count;
        /**
         * This list may be null or shorter than comment_count. Show a "more" entry from
         * comment_count, not from the list length.
         */
        private List<ArticleCommentBean> comment_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public List<ArticleCommentBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<ArticleCommentBean> comment_list) {
            this.comment_list = comment_list;
        }
    }

}
