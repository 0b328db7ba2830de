/*
 * Holds one featured department as a name and a list of diseases, each disease an id and a name,
 * with plain accessors and no defaults.
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

import java.util.List;

/**
 * A featured department and its diseases.
 */
public class JXKSBean {
    private String name;
    /**
     * Null until set, so callers check before looping.
     */
    private List<Disease> disease_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Disease> getDisease_list() {
        return disease_list;
    }

    public void setDisease_list(List<Disease> disease_list) {
        this.disease_list = disease_list;
    }

    /**
     * Nested type whose only fields are id and name.
     */
    public static class Disease {
        private String id;
        private String name;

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
    }
}
