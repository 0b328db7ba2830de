/*
 * Models the home-page shop entries as groups of ad slots. data lists ShopBean groups, each with
 * an int id and a son list of Bean entries that carry an image, a name, a message and a link. A
 * caller finds the group it wants by id and walks its son list. data starts as an empty ArrayList,
 * but setData can still put null back, and son has no default, so it may be null.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页商城入口（slide/index_ad_list）：按分组给出的广告位
 * The list starts empty, so an answer without it (an error answer) reads as no items.
 */
public class HomeShopResponse {

    private List<ShopBean> data = new ArrayList<>();

    public List<ShopBean> getData() {
        return data;
    }

    public void setData(List<ShopBean> data) {
        this.data = data;
    }

    /**
     * 一个广告分组，son 为组里的广告位；首页只用 id 为 5 的组
     */
    public static class ShopBean {

        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int id;
        private List<Bean> son;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<Bean> getSon() {
            return son;
        }

        public void setSon(List<Bean> son) {
            this.son = son;
        }
    }

    /**
     * 一个商城入口：图片、名称、说明和链接
     */
    public static class Bean {

        private String img_url;
        private String slide_name;
        private String slide_msg;
        /**
         * Link as text; nothing here checks or opens it.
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

        public String getSlide_msg() {
            return slide_msg;
        }

        public void setSlide_msg(String slide_msg) {
            this.slide_msg = slide_msg;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

}
