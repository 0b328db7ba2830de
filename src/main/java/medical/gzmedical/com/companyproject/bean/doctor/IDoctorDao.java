/*
 * Declares an empty interface, so implementing it adds no methods to provide.
 */
package medical.gzmedical.com.companyproject.bean.doctor;

public interface IDoctorDao {

}
