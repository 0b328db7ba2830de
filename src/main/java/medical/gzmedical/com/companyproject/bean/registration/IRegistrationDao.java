/*
 * Declares an interface with no members; RegistrationImplDao does not implement it.
 */
package medical.gzmedical.com.companyproject.bean.registration;

public interface IRegistrationDao {

}
