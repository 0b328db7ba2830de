package medical.gzmedical.com.companyproject.model;

import java.io.Serializable;

/**
 * One choice of a filter menu: the text shown to the user (value) and the id sent to the server
 * (id), e.g. new FilterEntity("推荐排序", "1").
 */
public class FilterEntity implements Serializable {

    private String value;
    private String id;

    public FilterEntity(String value, String id) {
        this.value = value;
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
