/*
 * Holds the prescription item list of a list response; getList returns null until setList stores a
 * list.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisPrescriptionListDataVo {

    private String page;
    private List<HisPrescriptionListItemVo> list;

    public List<HisPrescriptionListItemVo> getList() {
        return list;
    }

    public void setList(List<HisPrescriptionListItemVo> list) {
        this.list = list;
    }

}
