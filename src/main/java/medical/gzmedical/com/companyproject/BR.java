/*
 * Declares data binding field ids; _all, value 0, is the only entry.
 */
package medical.gzmedical.com.companyproject;

public class BR {
    public static final int _all = 0x00000000;

}
