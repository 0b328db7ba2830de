package medical.gzmedical.com.companyproject.bean.eStore;

/**
 * A product order detail, the whole answer (ProdOrderDetailProtocol).
 * No caller reads its fields.
 */
public class ProdOrderDetailBean {
}
