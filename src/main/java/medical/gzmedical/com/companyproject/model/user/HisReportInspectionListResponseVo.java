/*
 * Wraps an inspection report list payload in the ResponseVo envelope; the parcel constructor only
 * passes the parcel to super and leaves data untouched.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisReportInspectionListResponseVo extends ResponseVo {
    private HisReportInspectionListDataVo data;

    protected HisReportInspectionListResponseVo(Parcel in) {
        super(in);
    }

    public HisReportInspectionListDataVo getData() {
        return data;
    }

    public void setData(HisReportInspectionListDataVo data) {
        this.data = data;
    }
}
