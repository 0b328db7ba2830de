package medical.gzmedical.com.companyproject.model.user;

/**
 * Answer of the outpatient bill list (FindNetUtils.getBill).
 * No caller reads its fields.
 */
public class OutpatientServicePayBean {
}
