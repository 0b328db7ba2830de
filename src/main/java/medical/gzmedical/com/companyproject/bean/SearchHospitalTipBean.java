/*
 * Wraps the suggestion list for hospital search; each suggestion carries only a name.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 搜医院时的联想提示
 */
public class SearchHospitalTipBean {

    /**
     * Null until set, so an answer without suggestions needs a null check before iterating.
     */
    private List<TipHospital> search_list;

    public List<TipHospital> getSearch_list() {
        return search_list;
    }

    public void setSearch_list(List<TipHospital> search_list) {
        this.search_list = search_list;
    }

    /**
     * 一条提示（医院名）
     */
    public static class TipHospital {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
