/*
 * Wraps a waiting detail payload in the shared ResponseVo envelope and exposes it through one data
 * field with a plain getter and setter.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisWaitingDetailResponseVo extends ResponseVo {

    private HisWaitingDetailDataVo data;

    protected HisWaitingDetailResponseVo(Parcel in) {
        super(in);
    }

    public HisWaitingDetailDataVo getData() {
        return data;
    }

    public void setData(HisWaitingDetailDataVo data) {
        this.data = data;
    }
}
