/*
 * Holds one cart item: unit price, quantity and whether it is ticked.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 购物车里的一件商品：单价、数量和勾选状态。
 */
public class CartChildBean {

    /**
     * Starts false, so a new item is unticked.
     */
    private boolean selected;
    /**
     * The price is a double. An unset item has price 0.0 and count 0, so it adds nothing to a
     * total.
     */
    private double price;
    private int count;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
