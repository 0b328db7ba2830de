/*
 * Wraps a single health-news article in article_info, whose title, author, add_time and content
 * are all stored as plain text with no processing.
 */
package medical.gzmedical.com.companyproject.bean.healthnews;

/**
 * One health-news article (article_info).
 */
public class ArcticleDetailBean {
    /**
     * Null until set, so getArticle_info().getTitle() on an unset bean throws a
     * NullPointerException.
     */
    private ArticleInfo article_info;

    public ArticleInfo getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ArticleInfo article_info) {
        this.article_info = article_info;
    }

    public static class ArticleInfo {
        private String title;
        private String author;
        /**
         * Kept as a String and never parsed, so any date formatting is left to the caller.
         */
        private String add_time;
        /**
         * Stored exactly as given; no markup is stripped or escaped here.
         */
        private String content;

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
    }
}
