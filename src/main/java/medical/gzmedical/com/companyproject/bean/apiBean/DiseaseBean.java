/*
 * Holds one disease with its id, name, introduction, and the name and id of its department, all as
 * text; toString prints every field.
 */
package medical.gzmedical.com.companyproject.bean.apiBean;

/**
 * A disease of the disease list or of a doctor's disease_list, with its department (keshi,
 * keshi_id) and introduction.
 */
public class DiseaseBean {
    private String id;
    private String name;
    private String introduce;
    /**
     * The two department fields are stored independently; nothing here checks that keshi and
     * keshi_id refer to the same department.
     */
    private String keshi;
    private String keshi_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getKeshi() {
        return keshi;
    }

    public void setKeshi(String keshi) {
        this.keshi = keshi;
    }

    public String getKeshi_id() {
        return keshi_id;
    }

    public void setKeshi_id(String keshi_id) {
        this.keshi_id = keshi_id;
    }

    @Override
    public String toString() {
        // Includes introduce in full, so log lines can get long when that text is long.
        return "DiseaseBean{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", introduce='" + introduce + '\'' +
            ", keshi='" + keshi + '\'' +
            ", keshi_id='" + keshi_id + '\'' +
            '}';
    }
}
