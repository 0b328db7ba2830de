package medical.gzmedical.com.companyproject.bean.apiBean;

/**
 * Answer of the token request (GetTokenProtocol). No caller reads its fields; the protocol keeps
 * the cookie and the raw body itself.
 */
public class TokenResponse {
}
