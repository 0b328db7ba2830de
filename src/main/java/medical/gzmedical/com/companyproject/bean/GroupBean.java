/*
 * Pairs a group's display name with its chat group number, both Strings that stay null until set;
 * GroupListBean.Data holds a list of these.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 我加入的一个群，group_number 为环信群 id
 */
public class GroupBean {

    private String name;
    private String group_number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup_number() {
        return group_number;
    }

    public void setGroup_number(String group_number) {
        this.group_number = group_number;
    }
}
