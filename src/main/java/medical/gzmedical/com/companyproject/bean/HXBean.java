package medical.gzmedical.com.companyproject.bean;

/**
 * 好友详情（UserData.hx）里的一条环信信息。
 * No screen reads its members yet, so it declares none; Gson skips the keys it does not know.
 */
public class HXBean {
}
