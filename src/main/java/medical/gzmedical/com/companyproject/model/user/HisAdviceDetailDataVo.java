/*
 * Holds one advice detail's doctor_tips text, which stays null until something sets it.
 */
package medical.gzmedical.com.companyproject.model.user;

public class HisAdviceDetailDataVo {
    private String doctor_tips;

    public String getDoctor_tips() {
        return doctor_tips;
    }

    public void setDoctor_tips(String doctor_tips) {
        this.doctor_tips = doctor_tips;
    }
}
