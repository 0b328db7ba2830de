/*
 * Holds the result of bookmarking a hospital, where msg "收藏成功" means saved.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 收藏医院的返回，msg 为 "收藏成功" 表示已收藏
 */
public class CornerHospitalBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
