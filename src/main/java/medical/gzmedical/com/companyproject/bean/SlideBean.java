/*
 * Holds carousel slides, each with image address, title and link; the outer list starts as an
 * empty ArrayList, so reading it before any set gives an empty list rather than null.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图列表（slide/slide_list）
 * The list starts empty, so an answer without it (an error answer) reads as no items.
 */
public class SlideBean {

    private List<Slide> slide_list = new ArrayList<>();

    public List<Slide> getSlide_list() {
        return slide_list;
    }

    /**
     * Replaces the default list outright; passing null here brings back the null case that the
     * default otherwise avoids.
     */
    public void setSlide_list(List<Slide> slide_list) {
        this.slide_list = slide_list;
    }

    /**
     * 一张轮播图：图片地址、标题和点击后打开的链接
     */
    public static class Slide {

        private String img_url;
        private String slide_name;
        /**
         * Kept as the string received; nothing here checks it before use.
         */
        private String link;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getSlide_name() {
            return slide_name;
        }

        public void setSlide_name(String slide_name) {
            this.slide_name = slide_name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

}
