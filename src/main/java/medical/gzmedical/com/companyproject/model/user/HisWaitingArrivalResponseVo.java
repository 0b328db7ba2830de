/*
 * Wraps a waiting arrival payload in the shared ResponseVo envelope and exposes it through one
 * data field with a plain getter and setter.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisWaitingArrivalResponseVo extends ResponseVo {
    private HisWaitingArrivalDataVo data;

    protected HisWaitingArrivalResponseVo(Parcel in) {
        super(in);
    }

    public HisWaitingArrivalDataVo getData() {
        return data;
    }

    public void setData(HisWaitingArrivalDataVo data) {
        this.data = data;
    }
}
