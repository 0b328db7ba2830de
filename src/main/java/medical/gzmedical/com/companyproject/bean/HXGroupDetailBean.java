package medical.gzmedical.com.companyproject.bean;

/**
 * 环信组群的详情
 */
public class HXGroupDetailBean {

}
