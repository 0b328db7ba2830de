/*
 * Declares an empty class with no fields or methods.
 */
package medical.gzmedical.com.companyproject.factory;

public class HealthNewsFragmentFactory  {

 }
