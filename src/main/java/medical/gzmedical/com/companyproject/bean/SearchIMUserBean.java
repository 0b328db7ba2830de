/*
 * Wraps the found user as data, a Parcelable User ready to pass on.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 按手机号搜索用户（im2/searchUser）
 */
public class SearchIMUserBean {

    private User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }
}
