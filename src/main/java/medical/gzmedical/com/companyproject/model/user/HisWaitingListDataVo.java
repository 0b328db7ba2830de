/*
 * Holds the waiting item list of a list response; getList returns null until setList stores a
 * list.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisWaitingListDataVo {

    private String page;
    private List<HisWaitingListItemVo> list;

    public List<HisWaitingListItemVo> getList() {
        return list;
    }

    public void setList(List<HisWaitingListItemVo> list) {
        this.list = list;
    }


}
