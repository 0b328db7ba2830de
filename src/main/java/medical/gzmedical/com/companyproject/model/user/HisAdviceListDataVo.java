/*
 * Holds the advice item list of a list response; getList returns null until setList stores a list.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisAdviceListDataVo {
    private List<HisAdviceListItemVo> list;

    public List<HisAdviceListItemVo> getList() {
        return list;
    }

    public void setList(List<HisAdviceListItemVo> list) {
        this.list = list;
    }
}
