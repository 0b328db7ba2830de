/*
 * Holds the common-disease list, whose entries are DiseaseBean items.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

import medical.gzmedical.com.companyproject.bean.apiBean.DiseaseBean;

/**
 * 常见疾病列表
 */
public class CommonDiseaseBean {

    private List<DiseaseBean> disease_list;

    public List<DiseaseBean> getDisease_list() {
        return disease_list;
    }

    public void setDisease_list(List<DiseaseBean> disease_list) {
        this.disease_list = disease_list;
    }
}
