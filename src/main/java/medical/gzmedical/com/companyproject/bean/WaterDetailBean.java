/*
 * Holds the detail of one income or expense record: an outer holder with a single info field, and
 * the nested WaterInfo that carries the record's id, amount, sign, pay type, time and text, all as
 * strings.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 收支流水详情
 */
public class WaterDetailBean {

    /**
     * Null until setInfo runs, and getInfo hands back the same object, so a caller must check for
     * null before reading the record.
     */
    private WaterInfo info;

    public WaterInfo getInfo() {
        return info;
    }

    public void setInfo(WaterInfo info) {
        this.info = info;
    }

    /**
     * 一条收支记录的详情，sign 为 "1" 是收入，其余是支出
     */
    public static class WaterInfo {

        private String pay_id;
        /**
         * The amount is kept as text, so any arithmetic needs parsing first; null or blank values
         * are passed through unchanged.
         */
        private String number;
        /**
         * Kept as raw text with no trimming or normalization, so " 1" or "01" stays distinct from
         * "1".
         */
        private String sign;
        private String pay_type;
        private String create_time;
        private String text;

        public String getPay_id() {
            return pay_id;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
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

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
