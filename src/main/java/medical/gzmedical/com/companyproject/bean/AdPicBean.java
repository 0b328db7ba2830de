/*
 * Holds the ad picture list from the response; callers use its first entry.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * App 广告图（slide/slide_list，cat_id 为 4），取第一张
 */
public class AdPicBean {

    /**
     * Null until set; it may also be empty, so check before taking the first item.
     */
    private List<Ad> slide_list;

    public List<Ad> getSlide_list() {
        return slide_list;
    }

    public void setSlide_list(List<Ad> slide_list) {
        this.slide_list = slide_list;
    }

    /**
     * 一张广告图
     */
    public static class Ad {

        /**
         * The image address is kept as a plain string with no validation.
         */
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

}
