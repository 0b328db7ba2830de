/*
 * Declares a hospital list response class that holds no fields or methods.
 */
package medical.gzmedical.com.companyproject.model.hopital;

public class HospitalListResponseVo {
}
