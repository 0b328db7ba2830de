/*
 * Holds the cached list of all cities, where each entry is a nested CityInfo with snake_case
 * fields.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 本地缓存的全部城市（{"status":1,"city":[...]}）
 */
public class CityNames {

    /**
     * Null until set.
     */
    private List<CityInfo> city;

    public List<CityInfo> getCity() {
        return city;
    }

    public void setCity(List<CityInfo> city) {
        this.city = city;
    }

    /**
     * 缓存里的一个城市
     */
    public static class CityInfo {

        /**
         * All four fields are Strings and stay null when absent.
         */
        private String province_id;
        private String province_name;
        private String city_id;
        private String city_name;

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
    }

}
