/*
 * Update check result: a status int and data holding the latest version number and package
 * address.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 检查更新的返回，status 为 1 表示成功
 */
public class UpgradeResultBean {

    private int status;
    /**
     * Null until set; check status and data before reading ver_num.
     */
    private Data data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * 最新版本：版本号和安装包地址
     */
    public static class Data {

        /**
         * An int, so comparing versions is plain arithmetic: a value of 12 against a local 11
         * means a newer build.
         */
        private int ver_num;
        private String appfile;

        public int getVer_num() {
            return ver_num;
        }

        public void setVer_num(int ver_num) {
            this.ver_num = ver_num;
        }

        public String getAppfile() {
            return appfile;
        }

        public void setAppfile(String appfile) {
            this.appfile = appfile;
        }
    }

}
