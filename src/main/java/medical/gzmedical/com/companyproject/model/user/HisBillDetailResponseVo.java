/*
 * Wraps a bill detail payload in the shared ResponseVo envelope and exposes it through one data
 * field with a plain getter and setter.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisBillDetailResponseVo extends ResponseVo {
    private HisBillDetailDataVo data;

    protected HisBillDetailResponseVo(Parcel in) {
        super(in);
    }

    public HisBillDetailDataVo getData() {
        return data;
    }

    public void setData(HisBillDetailDataVo data) {
        this.data = data;
    }
}
