/*
 * Holds one int, the unread total, which stays 0 when never set.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 未读消息总数（common/getMessageCount）
 */
public class UnReadMsgBean {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
