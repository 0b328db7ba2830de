/*
 * Wraps an advice detail payload in the shared ResponseVo envelope and exposes it through one data
 * field with a plain getter and setter.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisAdviceDetailResponseVo extends ResponseVo {
    private HisAdviceDetailDataVo data;

    protected HisAdviceDetailResponseVo(Parcel in) {
        super(in);
    }

    public HisAdviceDetailDataVo getData() {
        return data;
    }

    public void setData(HisAdviceDetailDataVo data) {
        this.data = data;
    }
}
