/*
 * Holds one cart line's ids, name, description, picture, unit price, count, limit, tick state, and
 * a display flag for the count controls. The line total comes from getTotalPrice, which prefers a
 * stored total over computing one.
 */
package medical.gzmedical.com.companyproject.bean.eStore;

/**
 * One line of the shopping cart as CartAdapter shows it: the product, its unit price, the count
 * (limited by max_number), whether it is ticked, and the line total.
 */
public class ShoppingCart {
    private String rec_id;
    private String product_id;
    private String name;
    private String description;
    private String imgUrl;
    /**
     * A boxed Float, so it can be null; getTotalPrice treats a null price as a total of 0.
     */
    private Float price;
    private int count;
    /**
     * Only stored; setCount does not compare against it, so a count of 6 with max_number 5 is kept
     * as 6.
     */
    private int max_number;
    private boolean isChecked;
    /**
     * Stays null until setTotalPrice runs; until then the line total is price × count.
     */
    private Float totalPrice;
    /**
     * Starts true, so the add and subtract controls show unless they are turned off.
     */
    private boolean numberAddSubVisible = true;

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMax_number() {
        return max_number;
    }

    public void setMax_number(int max_number) {
        this.max_number = max_number;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public float getTotalPrice() {
        // Once set, the stored total wins even if price or count change later; for example,
        // setTotalPrice(30) followed by setCount(5) at price 10 still returns 30.
        if (totalPrice != null) {
            return totalPrice;
        }
        // The null check comes before price is unboxed in price * count, so no
        // NullPointerException is thrown; price 12.5 with count 3 gives 37.5.
        return price == null ? 0 : price * count;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isNumberAddSubVisible() {
        return numberAddSubVisible;
    }

    public void setNumberAddSubVisible(boolean numberAddSubVisible) {
        this.numberAddSubVisible = numberAddSubVisible;
    }
}
