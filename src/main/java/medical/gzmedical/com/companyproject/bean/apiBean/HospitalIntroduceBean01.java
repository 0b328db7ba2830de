/*
 * Holds a hospital's name, picture, address, phone and map coordinates as flat text fields.
 */
package medical.gzmedical.com.companyproject.bean.apiBean;

/**
 * Answer of the second hospital-info call; the hospital's fields sit at the top level.
 * longitude and latitude are decimal text.
 */
public class HospitalIntroduceBean01 {
    private String name;
    /**
     * thumb is a single string, unlike the img_src list of HospitalListBean.
     */
    private String thumb;
    private String address;
    private String tel;
    /**
     * Kept as text, so a caller needs something like Double.parseDouble: "113.26" parses to
     * 113.26, while "" throws NumberFormatException and null throws NullPointerException.
     */
    private String longitude;
    private String latitude;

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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
