/*
 * Reports the chosen payment option as a single int.
 */
package medical.gzmedical.com.companyproject.listener;

public interface PaySelectedListener {

   public void onSelect(int pay_int);

}
