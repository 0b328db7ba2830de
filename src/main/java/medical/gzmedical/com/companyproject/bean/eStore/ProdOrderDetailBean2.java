package medical.gzmedical.com.companyproject.bean.eStore;

/**
 * A product order: the "order_info" object, or one element of "order.order_list".
 * No caller reads its fields.
 */
public class ProdOrderDetailBean2 {
}
