/*
 * Wraps the checking report list. list is null until set, so check it before iterating.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisReportCheckingListDataVo {
    private List<HisReportCheckingListItemVo> list;

    public List<HisReportCheckingListItemVo> getList() {
        return list;
    }

    public void setList(List<HisReportCheckingListItemVo> list) {
        this.list = list;
    }
}
