/*
 * Wraps the group-detail answer; data is a GroupInfoBean, null until setData is called.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 群详情（im2/getGroupUsers）：群信息和成员列表
 */
public class GroupDetailBean {

    private GroupInfoBean data;

    public GroupInfoBean getData() {
        return data;
    }

    public void setData(GroupInfoBean data) {
        this.data = data;
    }
}
