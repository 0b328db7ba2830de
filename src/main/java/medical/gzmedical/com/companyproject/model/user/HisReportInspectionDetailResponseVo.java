/*
 * Wraps an inspection report detail payload in the ResponseVo envelope; the parcel constructor
 * only passes the parcel to super and leaves data untouched.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisReportInspectionDetailResponseVo extends ResponseVo {
    private HisReportInspectionDetailDataVo data;

    protected HisReportInspectionDetailResponseVo(Parcel in) {
        super(in);
    }

    public HisReportInspectionDetailDataVo getData() {
        return data;
    }

    public void setData(HisReportInspectionDetailDataVo data) {
        this.data = data;
    }
}
