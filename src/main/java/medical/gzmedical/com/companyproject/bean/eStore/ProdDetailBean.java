/*
 * Holds one product's detail: goods attribute values, product attribute values, the product info
 * with name and price, and the gallery picture names. The outer class and all three nested types
 * implement Serializable. Their fields are Lists, Strings and these nested types, so the whole
 * bean can go through Java serialization as long as the List instances it holds are serializable.
 */
package medical.gzmedical.com.companyproject.bean.eStore;

import java.io.Serializable;
import java.util.List;

/**
 * A product's detail, put together by ProdDetailProtocol from the sections of "data";
 * goods_gallery_list holds the picture names.
 */
public class ProdDetailBean implements Serializable {
    /**
     * GoodsAttrValue declares no fields, so each element of this list carries no data; only the
     * list's size tells anything.
     */
    private List<GoodsAttrValue> goods_attr_value;
    private List<ProductAttrValue> product_attr_value;
    private ProductInfo product_info;
    /**
     * Names only, as text; the bean does not build full image addresses from them.
     */
    private List<String> goods_gallery_list;

    public List<GoodsAttrValue> getGoods_attr_value() {
        return goods_attr_value;
    }

    public void setGoods_attr_value(List<GoodsAttrValue> goods_attr_value) {
        this.goods_attr_value = goods_attr_value;
    }

    public List<ProductAttrValue> getProduct_attr_value() {
        return product_attr_value;
    }

    public void setProduct_attr_value(List<ProductAttrValue> product_attr_value) {
        this.product_attr_value = product_attr_value;
    }

    public ProductInfo getProduct_info() {
        return product_info;
    }

    public void setProduct_info(ProductInfo product_info) {
        this.product_info = product_info;
    }

    public List<String> getGoods_gallery_list() {
        return goods_gallery_list;
    }

    public void setGoods_gallery_list(List<String> goods_gallery_list) {
        this.goods_gallery_list = goods_gallery_list;
    }

    public static class GoodsAttrValue implements Serializable {
    }

    public static class ProductAttrValue implements Serializable {
        private String attr_value;

        public String getAttr_value() {
            return attr_value;
        }

        public void setAttr_value(String attr_value) {
            this.attr_value = attr_value;
        }

        @Override
        public String toString() {
            // Prints only attr_value, e.g. ProductAttrValue{attr_value='red'}.
            return "ProductAttrValue{" +
                "attr_value='" + attr_value + '\'' +
                '}';
        }
    }

    /**
     * No serialVersionUID is declared here or in the outer class, so Java derives one from the
     * class shape, and changing the fields changes it.
     */
    public static class ProductInfo implements Serializable {
        private String goods_name;
        /**
         * The price is text, so parse it before any sum; for example, "19.90" × 2 gives 39.80.
         */
        private String product_price;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        @Override
        public String toString() {
            return "ProductInfo{" +
                "goods_name='" + goods_name + '\'' +
                ", product_price='" + product_price + '\'' +
                '}';
        }
    }
}
