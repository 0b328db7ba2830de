/*
 * Holds one page of product results: a total count, a page number and the list of ProdBean items.
 * The count and page number are Strings, so callers parse them before any paging arithmetic.
 */
package medical.gzmedical.com.companyproject.bean.eStore;

import java.util.List;

public class ProdListBean {
    private String goods_count;
    private String pageNum;
    /**
     * The list stays null until setGoods_list runs. An empty page and an unset list are therefore
     * different states.
     */
    private List<ProdBean> goods_list;

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public List<ProdBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<ProdBean> goods_list) {
        this.goods_list = goods_list;
    }

    @Override
    public String toString() {
        // The goods list is printed through its own toString, so each ProdBean's toString controls
        // how the items appear.
        return "ProdListBean{" + "goods_count='" + goods_count + '\'' + ", pageNum='" + pageNum + '\'' + ", goods_list="
                + goods_list + '}';
    }
}
