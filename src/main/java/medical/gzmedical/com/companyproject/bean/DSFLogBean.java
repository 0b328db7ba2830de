/*
 * Wraps the third-party login answer: data holds the signed-in user's id and chat account as two
 * strings, both null until set. data itself is null until setData runs, so check it before reading
 * either value.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 第三方（QQ）登录的返回
 */
public class DSFLogBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * 登录后的用户 id 和环信账号
     */
    public static class Data {

        private String user_id;
        private String im_number;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getIm_number() {
            return im_number;
        }

        public void setIm_number(String im_number) {
            this.im_number = im_number;
        }
    }

}
