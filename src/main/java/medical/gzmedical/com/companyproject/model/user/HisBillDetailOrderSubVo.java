/*
 * One billed line item inside HisBillDetailOrderVo.subs, kept as six strings with plain getters
 * and setters.
 */
package medical.gzmedical.com.companyproject.model.user;

public class HisBillDetailOrderSubVo {
    private String goods_name;
    private String tips;
    /**
     * num, price and amount are all text. Nothing here checks that amount equals num times price,
     * and each value must be parsed before any arithmetic, where a null or non-numeric value has
     * to be handled.
     */
    private String num;
    private String unit;
    private String price;
    private String amount;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
