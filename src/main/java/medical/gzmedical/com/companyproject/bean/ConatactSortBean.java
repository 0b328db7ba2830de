/*
 * Holds the index letter of a contact in the sorted contact list, where "@" sorts first and
 * non-letters sort last.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 按首字母排序的联系人，letter 为首字母（"@" 排最前，非字母排最后）
 */
public class ConatactSortBean {

    private String letter;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
