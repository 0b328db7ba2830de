package medical.gzmedical.com.companyproject.model.user;

/**
 * Answer of the unpaid bill detail (FindNetUtils.getBillDetail).
 * No caller reads its fields.
 */
public class WaitForPayDetailBean {
}
