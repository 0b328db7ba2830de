package medical.gzmedical.com.companyproject.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password hashing before sending. The server never receives a password in clear text.
 */
public class DES {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits, e.g. "123456" gives
     * "e10adc3949ba59abbe56e057f20f883e". Used for the login password. null is hashed as "".
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hash for the six-digit pay password: MD5 applied twice (md5 of the md5 hex), so it never
     * equals the plain md5 the login password is sent as.
     */
    public static String md5Pwd(String pwd) {
        return md5(md5(pwd));
    }
}
