/*
 * Adds two derived, client-side values to a friend record, plus a natural order for sorting friend
 * lists. setSort_name reads the three name fields, so it must run after they are filled.
 * setFirstLetter normalises whatever letter the caller passes. compareTo reads both derived
 * fields, treating a null letter as "#" and a null name as empty.
 */
package medical.gzmedical.com.companyproject.bean;

import android.text.TextUtils;

/**
 * 好友列表里的一位好友。
 * sort_name and firstLetter are not sent by the server: the list screens call setSort_name() and
 * then setFirstLetter(...) before grouping and sorting by letter.
 */
public class FriendListDetailBean implements Comparable<FriendListDetailBean> {

    private String user_name;
    private String nick_name;
    private String remark_name;
    private String im_number;
    private String head_img;
    private String phone;
    private String sort_name;
    private String firstLetter;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getIm_number() {
        return im_number;
    }

    public void setIm_number(String im_number) {
        this.im_number = im_number;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSort_name() {
        return sort_name;
    }

    /**
     * 显示和排序用的名字：备注名优先，其次昵称，最后用户名（都为空时为 ""）。
     */
    public void setSort_name() {
        // TextUtils.isEmpty treats null and "" alike, so an empty remark name falls through; for
        // example, remark "" with nick "abc" gives sort_name "abc".
        if (!TextUtils.isEmpty(remark_name)) {
            sort_name = remark_name;
        } else if (!TextUtils.isEmpty(nick_name)) {
            sort_name = nick_name;
        } else if (!TextUtils.isEmpty(user_name)) {
            sort_name = user_name;
        } else {
            // Empty rather than null, so compareTo and later string work get no null from this
            // branch.
            sort_name = "";
        }
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    /**
     * 分组字母：字母转成大写，其余（空、数字、符号）都归到 "#"。
     */
    public void setFirstLetter(String firstLetter) {
        // Only the first character counts, and it must be a letter below 128, that is ASCII. A
        // Chinese character passes isLetter but fails the range test and lands in "#". Examples:
        // "apple" gives "A", and "3x" gives "#".
        if (firstLetter != null && firstLetter.length() > 0
                && Character.isLetter(firstLetter.charAt(0)) && firstLetter.charAt(0) < 128) {
            this.firstLetter = firstLetter.substring(0, 1).toUpperCase();
        } else {
            this.firstLetter = "#";
        }
    }

    /**
     * 按分组字母排序，"#" 排在最后；同一字母内按 sort_name 排。
     */
    @Override
    public int compareTo(FriendListDetailBean other) {
        // A letter never set counts as "#", so unprepared items sort to the end instead of
        // throwing.
        String l1 = firstLetter == null ? "#" : firstLetter;
        String l2 = other.firstLetter == null ? "#" : other.firstLetter;
        if (!l1.equals(l2)) {
            // "#" goes after every letter even though '#' sorts before 'A' in plain string order;
            // for example, "#" against "B" returns 1.
            if ("#".equals(l1)) {
                return 1;
            }
            if ("#".equals(l2)) {
                return -1;
            }
            return l1.compareTo(l2);
        }
        // Within one letter, names are compared by char code, so case matters: "Zed" sorts before
        // "abe".
        String n1 = sort_name == null ? "" : sort_name;
        String n2 = other.sort_name == null ? "" : other.sort_name;
        return n1.compareTo(n2);
    }
}
