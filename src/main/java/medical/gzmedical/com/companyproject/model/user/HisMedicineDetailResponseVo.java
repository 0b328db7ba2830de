/*
 * Wraps a medicine detail payload in the shared ResponseVo envelope and exposes it through one
 * data field with a plain getter and setter.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisMedicineDetailResponseVo extends ResponseVo {
    private HisMedicineDetailDataVo data;

    protected HisMedicineDetailResponseVo(Parcel in) {
        super(in);
    }

    public HisMedicineDetailDataVo getData() {
        return data;
    }

    public void setData(HisMedicineDetailDataVo data) {
        this.data = data;
    }
}
