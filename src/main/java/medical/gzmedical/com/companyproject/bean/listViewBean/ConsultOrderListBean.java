/*
 * Models consultation orders as order.order_count plus order.order_list with one OrderList per
 * order. getOrderInstance creates the Order on first use, and Order starts with an empty list, so
 * reading it through that path never meets a null list until something sets one. Other fields are
 * plain accessors.
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The consultation orders: order.order_list and order.order_count. An OrderList status is 0
 * in progress, 1 ended, anything else cancelled.
 */
public class ConsultOrderListBean {
    /**
     * Null until set; getOrder returns that null, while getOrderInstance replaces it with an empty
     * Order.
     */
    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * The bean's own order, created empty (no orders, count 0) when none was parsed, so a failed
     * load can be shown as an empty list instead of reading from null.
     */
    public Order getOrderInstance() {
        // Created once, stored in the field and reused, so later calls return the same object and
        // changes made to it are kept.
        if (order == null) {
            order = new Order();
        }
        return order;
    }

    public static class Order {
        /**
         * Set on its own and never derived from order_list, so it can differ from
         * getOrder_list().size().
         */
        private int order_count;
        /**
         * Starts as an empty ArrayList, so a new Order yields a list of size 0, but setOrder_list
         * can still store null.
         */
        private List<OrderList> order_list = new ArrayList<>();

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public List<OrderList> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderList> order_list) {
            this.order_list = order_list;
        }

        public static class OrderList {
            private String order_id;
            private String order_sn;
            private String hospital_name;
            /**
             * Kept as text, so any sum or comparison of prices needs parsing first.
             */
            private String price;
            private String satisfaction;
            private String remarks;
            /**
             * An int defaults to 0, so an order whose status was never set reads as 0, which the
             * class comment lists as in progress.
             */
            private int status;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSatisfaction() {
                return satisfaction;
            }

            public void setSatisfaction(String satisfaction) {
                this.satisfaction = satisfaction;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
