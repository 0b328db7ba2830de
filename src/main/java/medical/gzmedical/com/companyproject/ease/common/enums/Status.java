package medical.gzmedical.com.companyproject.ease.common.enums;

/**
 * The state of a chat request carried by a Resource.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
