/*
 * Nests the group list one level down: getData().getGroup_list() yields GroupBean entries. Both
 * data and the list are null until set, so each step needs a null check.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 我的群列表
 */
public class GroupListBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * 群列表
     */
    public static class Data {

        private List<GroupBean> group_list;

        public List<GroupBean> getGroup_list() {
            return group_list;
        }

        public void setGroup_list(List<GroupBean> group_list) {
            this.group_list = group_list;
        }
    }

}
