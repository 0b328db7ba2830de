/*
 * Wraps the advice list payload in the ResponseVo envelope; the parcel constructor only hands the
 * parcel to super and reads nothing into data.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisAdviceListResponseVo extends ResponseVo {
    private HisAdviceListDataVo data;

    protected HisAdviceListResponseVo(Parcel in) {
        super(in);
    }

    public HisAdviceListDataVo getData() {
        return data;
    }

    public void setData(HisAdviceListDataVo data) {
        this.data = data;
    }
}
