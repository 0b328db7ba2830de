/*
 * Wraps the medicine list payload in the ResponseVo envelope; the parcel constructor only hands
 * the parcel to super and reads nothing into data.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisMedicineListResponseVo extends ResponseVo {
    private HisMedicineListDataVo data;

    protected HisMedicineListResponseVo(Parcel in) {
        super(in);
    }

    public HisMedicineListDataVo getData() {
        return data;
    }

    public void setData(HisMedicineListDataVo data) {
        this.data = data;
    }
}
