/*
 * Holds the list of health-news categories, each an id and a name kept as text, with plain getters
 * and setters.
 */
package medical.gzmedical.com.companyproject.bean.healthnews;

import java.util.List;

/**
 * The health-news categories (cat_list).
 */
public class ArcticleCategoryBean {
    /**
     * Stays null until set, so callers check for null before looping over it.
     */
    private List<CategoryList> cat_list;

    public List<CategoryList> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<CategoryList> cat_list) {
        this.cat_list = cat_list;
    }

    public static class CategoryList {
        private String cat_id;
        private String cat_name;

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }
    }
}
