/*
 * Wraps the inspection report list. list is null until set, so check it before iterating.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisReportInspectionListDataVo {
    private List<HisReportInspectionListItemVo> list;

    public List<HisReportInspectionListItemVo> getList() {
        return list;
    }

    public void setList(List<HisReportInspectionListItemVo> list) {
        this.list = list;
    }
}
