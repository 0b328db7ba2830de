/*
 * Carries one page of hospitals: a list of HospitalInfo entries and the page count. Each entry
 * holds text fields for identity, type, place, web site and position, a float star rating, and a
 * list of ImgSrc pictures. page_total is an int, unlike most values in these beans, so it can be
 * compared against a page number without parsing.
 */
package medical.gzmedical.com.companyproject.bean.apiBean;

import java.util.List;

/**
 * A page of hospitals: hospital_list and the number of pages, page_total.
 */
public class HospitalListBean {
    private List<HospitalInfo> hospital_list;
    /**
     * A primitive int that is 0 when never set, so a loop such as page < page_total then fetches
     * no further pages.
     */
    private int page_total;

    public List<HospitalInfo> getHospital_list() {
        return hospital_list;
    }

    public void setHospital_list(List<HospitalInfo> hospital_list) {
        this.hospital_list = hospital_list;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public static class HospitalInfo {
        private String id;
        private String name;
        private String type_name;
        private String province_name;
        private String city_name;
        private String address;
        private String website;
        /**
         * posx and posy are text; this bean does not fix which one is longitude and which
         * latitude.
         */
        private String posx;
        private String posy;
        /**
         * A float, unlike the text star of HospitalIntroduceBean.HospitalInfoBean; it is 0.0 when
         * never set, so an unrated hospital and a missing value look the same.
         */
        private float star;
        /**
         * Null until set; each element wraps one picture string in src.
         */
        private List<ImgSrc> img_src;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getPosx() {
            return posx;
        }

        public void setPosx(String posx) {
            this.posx = posx;
        }

        public String getPosy() {
            return posy;
        }

        public void setPosy(String posy) {
            this.posy = posy;
        }

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public List<ImgSrc> getImg_src() {
            return img_src;
        }

        public void setImg_src(List<ImgSrc> img_src) {
            this.img_src = img_src;
        }

        public static class ImgSrc {
            private String src;

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }
        }
    }
}
