package medical.gzmedical.com.companyproject.model;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level filter entry (a province, a department, a disease category) and the second-level
 * choices under it.
 */
public class FilterTwoEntity implements Serializable {

    private String type;
    private List<FilterEntity> list;

    public FilterTwoEntity(String type, List<FilterEntity> list) {
        this.type = type;
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<FilterEntity> getList() {
        return list;
    }

    public void setList(List<FilterEntity> list) {
        this.list = list;
    }
}
