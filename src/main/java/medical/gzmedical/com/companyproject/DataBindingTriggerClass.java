/*
 * Empty public class declaring no fields or methods.
 */
package medical.gzmedical.com.companyproject;

public class DataBindingTriggerClass {
}
