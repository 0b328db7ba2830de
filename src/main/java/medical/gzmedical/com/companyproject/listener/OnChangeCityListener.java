/*
 * Reports a city change as two strings, the id first and then the name.
 */
package medical.gzmedical.com.companyproject.listener;

public interface OnChangeCityListener {

   public void onChangeCity(String city_id,String city_name);

}
