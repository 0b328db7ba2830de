/*
 * Wraps the waiting list payload in the ResponseVo envelope; the parcel constructor only hands the
 * parcel to super and reads nothing into data.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisWaitingListResponseVo extends ResponseVo {
    private HisWaitingListDataVo data;

    protected HisWaitingListResponseVo(Parcel in) {
        super(in);
    }

    public HisWaitingListDataVo getData() {
        return data;
    }

    public void setData(HisWaitingListDataVo data) {
        this.data = data;
    }
}
