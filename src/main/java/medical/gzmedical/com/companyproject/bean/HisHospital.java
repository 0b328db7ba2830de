/*
 * Holds one hospital entry for a list: id, name and image as Strings, a position as two coordinate
 * strings, and a numeric rating. The coordinates must be parsed, for example with
 * Double.parseDouble(getPosx()), before any map or distance math.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 医院列表里的一家医院，posx 为经度、posy 为纬度（字符串），star 为评分
 */
public class HisHospital {

    private String id;
    private String name;
    private String thumb;
    private String address;
    private String posx;
    private String posy;
    /**
     * Defaults to 0.0 until setStar runs, so an unset rating cannot be told apart from a rating of
     * zero.
     */
    private double star;
    private String reg_num;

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPosx() {
        return posx;
    }

    public void setPosx(String posx) {
        this.posx = posx;
    }

    public String getPosy() {
        return posy;
    }

    public void setPosy(String posy) {
        this.posy = posy;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public String getReg_num() {
        return reg_num;
    }

    public void setReg_num(String reg_num) {
        this.reg_num = reg_num;
    }
}
