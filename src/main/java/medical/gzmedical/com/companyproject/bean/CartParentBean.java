/*
 * Holds one shop group in the cart: its ticked state and its items.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车里的一组（一个店铺）商品，selected 是这一组的勾选状态。
 */
public class CartParentBean {

    /**
     * This is the group's own flag and is not derived from its children here.
     */
    private boolean selected;
    /**
     * The list starts empty rather than null, but setChildList can replace it with null.
     */
    private List<CartChildBean> childList = new ArrayList<>();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<CartChildBean> getChildList() {
        return childList;
    }

    public void setChildList(List<CartChildBean> childList) {
        this.childList = childList;
    }
}
