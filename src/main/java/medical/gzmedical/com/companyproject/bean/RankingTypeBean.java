/*
 * Lists hospital ranking categories, each with an id, a name and a thumbnail string; the outer
 * class only wraps cat_list.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 医院排行榜的分类
 */
public class RankingTypeBean {

    /**
     * Null until set; check it before iterating.
     */
    private List<Cat> cat_list;

    public List<Cat> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<Cat> cat_list) {
        this.cat_list = cat_list;
    }

    /**
     * 一个排行榜分类
     */
    public static class Cat {

        /**
         * Kept as a string even if it looks numeric, so compare with equals, not ==.
         */
        private String id;
        private String name;
        private String thumb;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

}
