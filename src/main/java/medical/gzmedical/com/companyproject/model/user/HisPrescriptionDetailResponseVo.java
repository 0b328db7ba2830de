/*
 * Wraps a prescription detail payload in the shared ResponseVo envelope and exposes it through one
 * data field with a plain getter and setter.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisPrescriptionDetailResponseVo extends ResponseVo {
    private HisPrescriptionDetailDataVo data;

    protected HisPrescriptionDetailResponseVo(Parcel in) {
        super(in);
    }

    public HisPrescriptionDetailDataVo getData() {
        return data;
    }

    public void setData(HisPrescriptionDetailDataVo data) {
        this.data = data;
    }
}
