package medical.gzmedical.com.companyproject.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车：按店铺分组的商品。
 * The list starts empty (never null), and the cart screen's adapters share this very list.
 */
public class CartBean {

    private List<CartParentBean> list = new ArrayList<>();

    public List<CartParentBean> getList() {
        return list;
    }

    public void setList(List<CartParentBean> list) {
        this.list = list;
    }
}
