/*
 * Wraps the bill list payload in the ResponseVo envelope; the parcel constructor only passes the
 * parcel to super and leaves data alone.
 */
package medical.gzmedical.com.companyproject.model.user;

import android.os.Parcel;

import medical.gzmedical.com.companyproject.model.ResponseVo;

public class HisBillListResponseVo extends ResponseVo {
    private HisBillListDataVo data;

    protected HisBillListResponseVo(Parcel in) {
        super(in);
    }

    public HisBillListDataVo getData() {
        return data;
    }

    public void setData(HisBillListDataVo data) {
        this.data = data;
    }
}
