/*
 * Wraps a checking report list payload in the ResponseVo envelope; the parcel constructor only
 * passes the parcel to super and leaves data untouched.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisReportCheckingListResponseVo extends ResponseVo {
    private HisReportCheckingListDataVo data;

    protected HisReportCheckingListResponseVo(Parcel in) {
        super(in);
    }

    public HisReportCheckingListDataVo getData() {
        return data;
    }

    public void setData(HisReportCheckingListDataVo data) {
        this.data = data;
    }
}
