/*
 * Signals a location change with no arguments, so listeners must read the new place elsewhere.
 */
package medical.gzmedical.com.companyproject.listener;

public interface LocationChangeListener {

    /**
     * 地点改变
     */
    public void OnLocationChange();

}
