package medical.gzmedical.com.companyproject.model;

/**
 * One option of a bottom wheel picker, e.g. new TypeBean(0, "男"). The wheel shows toString(),
 * which is the name.
 */
public class TypeBean {

    private int id;
    private String name;

    public TypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
