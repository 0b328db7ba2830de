package medical.gzmedical.com.companyproject.bean.listViewBean;

/**
 * Description:搜索到的医生的实体类
 */
public class SearchDoctorBean {
    /**
     * No accessors or constructor, so only reflection can reach these fields.
     */
    private String headImgUrl; // 头像
    private String doctorName; // 医生名字
    private String identity; // 身份
    private String hospital; // 医院
    private String phoneNum; // 电话
    private String goodAt; // 擅长
    private String type; // 专家类型
}
