/*
 * Wraps the prescription list payload in the ResponseVo envelope; the parcel constructor only
 * hands the parcel to super and reads nothing into data.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisPrescriptionListResponseVo extends ResponseVo {
    private HisPrescriptionListDataVo data;

    protected HisPrescriptionListResponseVo(Parcel in) {
        super(in);
    }

    public HisPrescriptionListDataVo getData() {
        return data;
    }

    public void setData(HisPrescriptionListDataVo data) {
        this.data = data;
    }
}
