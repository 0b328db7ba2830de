/*
 * Holds one symptom name and the diseases it points to in disease_attr, each disease just a name.
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

import java.util.List;

/**
 * A symptom and the diseases it points to (disease_attr).
 */
public class ZZListBean {
    private String name;
    /**
     * Null until set; the element type is the nested class disease declared below.
     */
    private List<disease> disease_attr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<disease> getDisease_attr() {
        return disease_attr;
    }

    public void setDisease_attr(List<disease> disease_attr) {
        this.disease_attr = disease_attr;
    }

    /**
     * Nested type whose only field is a name.
     */
    public static class disease {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
