/*
 * Holds the medicine item list of a list response; getList returns null until setList stores a
 * list.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisMedicineListDataVo {
    private String page;
    private List<HisMedicineListItemVo> list;

    public List<HisMedicineListItemVo> getList() {
        return list;
    }

    public void setList(List<HisMedicineListItemVo> list) {
        this.list = list;
    }
}
