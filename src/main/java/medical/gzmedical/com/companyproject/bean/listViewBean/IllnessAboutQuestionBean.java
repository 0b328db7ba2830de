/*
 * Holds a question and its answer as two private Strings without accessors.
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

/**
 * Description:疾病相关问题实体类
 */
public class IllnessAboutQuestionBean {
    private String question;
    private String answer;
}
