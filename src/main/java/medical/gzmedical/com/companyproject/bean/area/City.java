package medical.gzmedical.com.companyproject.bean.area;

/**
 * A city of the city picker with the capital initial it is sorted and grouped by ("#" when the
 * name does not start with a letter).
 */
public class City {
    private String name;
    private String letter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
