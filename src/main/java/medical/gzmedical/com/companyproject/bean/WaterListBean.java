/*
 * Holds one page of income and expense records as a list of WaterBean entries, each a short
 * summary with id, type name, amount, sign and time as text.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 收支流水的一页
 */
public class WaterListBean {

    /**
     * Null until setData runs; the list is stored as given, so changes made through the list that
     * getData returns show up in the bean.
     */
    private List<WaterBean> data;

    public List<WaterBean> getData() {
        return data;
    }

    public void setData(List<WaterBean> data) {
        this.data = data;
    }

    /**
     * 一条收支记录，sign 为 "1" 是收入，其余是支出
     */
    public static class WaterBean {

        private String id;
        private String type_name;
        private String number;
        private String sign;
        /**
         * Plain text; no date format is checked or parsed here.
         */
        private String create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

}
