/*
 * Holds display text and an image location for one product used in a plan; all three fields are
 * Strings, null until set, and nothing here loads the image.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 方案里用到的一件商品（药品）
 */
public class GoodsBean {

    private String goods_name;
    private String sku_name;
    private String img_src;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }
}
