package medical.gzmedical.com.companyproject.bean.apiBean;

/**
 * One element of "hospital_list" as HospitalListProtocol parses it. No caller reads its fields.
 */
public class HospitalBean {
}
