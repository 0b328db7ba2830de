/*
 * One drug line of a prescription order. It implements Serializable, so it can be written with
 * Java serialization, and each of its fields is a String, which serializes without extra handling.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.io.Serializable;

public class HisPrescriptionDetailOrderSubVo implements Serializable {
    /**
     * listorder is text, so sorting by it compares strings, and "10" sorts before "9". It has to
     * be parsed to sort in numeric order.
     */
    private String listorder;
    private String goods_name;
    private String num;
    private String unit;
    private String single;
    private String tips;

    public String getListorder() {
        return listorder;
    }

    public void setListorder(String listorder) {
        this.listorder = listorder;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
