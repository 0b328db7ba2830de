/*
 * Wraps a checking report detail payload in the ResponseVo envelope; the parcel constructor only
 * passes the parcel to super and leaves data untouched.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisReportCheckingDetailResponseVo extends ResponseVo {
    private HisReportCheckingDetailDataVo data;

    protected HisReportCheckingDetailResponseVo(Parcel in) {
        super(in);
    }

    public HisReportCheckingDetailDataVo getData() {
        return data;
    }

    public void setData(HisReportCheckingDetailDataVo data) {
        this.data = data;
    }
}
