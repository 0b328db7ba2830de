/*
 * Holds one disease category: its name and a list of diseases, each with an id, a name and an
 * introduce text. All values are plain accessors with no defaults.
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

import java.util.List;

/**
 * A disease category (cat_name) and its diseases (list).
 */
public class DiseaseListBean {
    /**
     * The category label and the disease list are set separately, so either can be null without
     * the other.
     */
    private String cat_name;
    /**
     * Null until set.
     */
    private List<DiseaseList> list;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<DiseaseList> getList() {
        return list;
    }

    public void setList(List<DiseaseList> list) {
        this.list = list;
    }

    public static class DiseaseList {
        private String id;
        private String name;
        /**
         * Stored as given and not trimmed or shortened.
         */
        private String introduce;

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

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
