/*
 * Holds only the id and name of one sub-department, both as text.
 */
package medical.gzmedical.com.companyproject.bean.apiBean;

/**
 * A sub-department of a DepartmentBean.
 */
public class DepartmentChildBean {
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
