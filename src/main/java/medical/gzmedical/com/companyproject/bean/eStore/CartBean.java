package medical.gzmedical.com.companyproject.bean.eStore;

/**
 * One element of the cart answer's "car_list" (CartListProtocol).
 * No caller reads its fields.
 */
public class CartBean {
}
