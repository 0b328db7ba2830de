/*
 * Holds a list of hot cities, each a Hot_City with the city's id and name and its province's id
 * and name, all as Strings. The outer list is null until setHot_city runs. The nested class is
 * static, so its entries exist without an outer HotCity instance.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 热门城市列表
 */
public class HotCity {

    private List<Hot_City> hot_city;

    public List<Hot_City> getHot_city() {
        return hot_city;
    }

    public void setHot_city(List<Hot_City> hot_city) {
        this.hot_city = hot_city;
    }

    /**
     * 一个热门城市，id 为城市 id
     */
    public static class Hot_City {

        private String id;
        private String city_name;
        /**
         * Province id and name are repeated in each city, so grouping by province means comparing
         * these strings.
         */
        private String province_id;
        private String province_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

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
    }

}
