/*
 * Holds a department's id and name together with the list of its sub-departments, each a
 * DepartmentChildBean.
 */
package medical.gzmedical.com.companyproject.bean.apiBean;

import java.util.List;

/**
 * A department (科室) of the "keshi" list with its sub-departments in child.
 */
public class DepartmentBean {
    private String id;
    private String name;
    /**
     * Null until setChild runs; the list is stored as given, without copying or checks.
     */
    private List<DepartmentChildBean> child;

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

    public List<DepartmentChildBean> getChild() {
        return child;
    }

    public void setChild(List<DepartmentChildBean> child) {
        this.child = child;
    }
}
