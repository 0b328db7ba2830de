/*
 * Signals whether a location attempt succeeded or failed, without any data.
 */
package medical.gzmedical.com.companyproject.utils.location;

public interface LocationListener {
    void locationSuccess();
    void locationFailed();
}
