/*
 * Holds one product order: its id, number, status, time, amount, receiver, phone, address and
 * order lines. The class declares getters only, so its private fields can be filled only by
 * reflection or by code inside the class.
 */
package medical.gzmedical.com.companyproject.bean.eStore;

import java.util.List;

/**
 * A product order: the "order_info" object, or one element of "order.order_list". goods_amount is
 * the sum of the lines' price × number.
 */
public class ProdOrderDetailBean2 {
    private String order_id;
    private String order_sn;
    private String order_status;
    private String add_time;
    /**
     * The bean only stores the value it is given and computes nothing; for example, lines of 2 ×
     * "10.00" and 1 × "5.50" make 25.50.
     */
    private String goods_amount;
    private String consignee;
    private String phone;
    private String address;
    private List<Goods> goods_list;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public List<Goods> getGoods_list() {
        return goods_list;
    }

    /**
     * One line of the order.
     */
    public static class Goods {
        /**
         * goods_number and goods_price are text, so both must be parsed before they can be
         * multiplied.
         */
        private String goods_name;
        private String goods_number;
        private String goods_price;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getGoods_price() {
            return goods_price;
        }
    }
}
