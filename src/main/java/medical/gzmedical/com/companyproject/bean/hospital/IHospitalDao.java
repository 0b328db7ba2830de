/*
 * Declares a hospital data interface with no members, so implementing it requires no methods.
 */
package medical.gzmedical.com.companyproject.bean.hospital;

public interface IHospitalDao {
}
