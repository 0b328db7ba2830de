/*
 * Serializable container for five filter option lists: recommend and composite hold FilterEntity
 * items, while location, department and illness hold FilterTwoEntity items. It only stores and
 * returns them; no list is filled, copied or checked here.
 */
package medical.gzmedical.com.companyproject.model;

import java.io.Serializable;
import java.util.List;

public class FilterData implements Serializable {

    private List<FilterEntity> recommend;//推荐排序
    private List<FilterTwoEntity> location;
    private List<FilterTwoEntity> department;
    private List<FilterTwoEntity> illness;
    private List<FilterEntity> composite;//综合排序

    /**
     * Each getter returns the stored list itself, so changes made through it affect this object. A
     * getter returns null for any list whose setter was never called.
     */
    public List<FilterEntity> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<FilterEntity> recommend) {
        this.recommend = recommend;
    }

    public List<FilterTwoEntity> getLocation() {
        return location;
    }

    public void setLocation(List<FilterTwoEntity> location) {
        this.location = location;
    }

    public List<FilterTwoEntity> getDepartment() {
        return department;
    }

    public void setDepartment(List<FilterTwoEntity> department) {
        this.department = department;
    }

    public List<FilterTwoEntity> getIllness() {
        return illness;
    }

    public void setIllness(List<FilterTwoEntity> illness) {
        this.illness = illness;
    }

    public List<FilterEntity> getComposite() {
        return composite;
    }

    public void setComposite(List<FilterEntity> composite) {
        this.composite = composite;
    }
}
