/*
 * Holds one bookable time range as start and end text plus a remaining-count text; parse the
 * count, for example Integer.parseInt(getNum()) > 0, to test whether places are left.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 排班里的一个可预约时间段，num 为剩余号数
 */
public class IntervalBean {

    private String start;
    private String end;
    private String num;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
