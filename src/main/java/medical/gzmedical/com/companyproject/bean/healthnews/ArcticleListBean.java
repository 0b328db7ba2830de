/*
 * Models a page of articles nested two levels deep, ArcticleListBean.data.article_list, each entry
 * holding an id, a title and an add time as text. Neither level sets defaults, so each step of the
 * chain may be null.
 */
package medical.gzmedical.com.companyproject.bean.healthnews;

import java.util.List;

/**
 * A page of health-news articles (data.article_list).
 */
public class ArcticleListBean {
    /**
     * Extra wrapper level, so a list read goes through getData() first, and that call returns null
     * when data was never set.
     */
    private MData data;

    public MData getData() {
        return data;
    }

    public void setData(MData data) {
        this.data = data;
    }

    public static class MData {
        /**
         * Null until set, even when data itself is present.
         */
        private List<ArcticleList> article_list;

        public List<ArcticleList> getArticle_list() {
            return article_list;
        }

        public void setArticle_list(List<ArcticleList> article_list) {
            this.article_list = article_list;
        }

        public static class ArcticleList {
            /**
             * The id is text and is not checked; it is kept beside the title and add time of the
             * same entry.
             */
            private String article_id;
            private String title;
            private String add_time;

            public String getArticle_id() {
                return article_id;
            }

            public void setArticle_id(String article_id) {
                this.article_id = article_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}
