/*
 * Holds a bill list made of OutpatientServiceListBean items; getList returns null until setList
 * stores a list.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisBillListDataVo {
    private List<OutpatientServiceListBean> list;

    public List<OutpatientServiceListBean> getList() {
        return list;
    }

    public void setList(List<OutpatientServiceListBean> list) {
        this.list = list;
    }
}
