/*
 * Holds the map search suggestions as search_list, each entry just a name, with plain accessors.
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

import java.util.List;

/**
 * Search suggestions of the map search (search_list).
 */
public class SearchListBean {
    /**
     * Null until set, so a null check comes before showing suggestions.
     */
    private List<SearchList> search_list;

    public List<SearchList> getSearch_list() {
        return search_list;
    }

    public void setSearch_list(List<SearchList> search_list) {
        this.search_list = search_list;
    }

    public static class SearchList {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
