/*
 * Groups the billed line items of one order. subs is null until set and is returned as stored, not
 * copied.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisBillDetailOrderVo {
    private List<HisBillDetailOrderSubVo> subs;

    public List<HisBillDetailOrderSubVo> getSubs() {
        return subs;
    }

    public void setSubs(List<HisBillDetailOrderSubVo> subs) {
        this.subs = subs;
    }
}
