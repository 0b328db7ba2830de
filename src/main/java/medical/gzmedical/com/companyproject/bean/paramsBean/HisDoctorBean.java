/*
 * Collects the filters for a doctor query in one object: twelve String fields, all set together by
 * the single constructor and each read or replaced through its own getter and setter. Every value,
 * page, coordinates and radius included, stays a String, so nothing is parsed or checked here and
 * a null stays null.
 */
package medical.gzmedical.com.companyproject.bean.paramsBean;

public class HisDoctorBean {
    private String page;
    private String province_id;
    private String city_id;
    private String lng;
    private String lat;
    /**
     * Keeps the spelling raidus, the same key HospitalImplDao.getList sends.
     */
    private String raidus;
    private String sort;
    private String order;
    private String disease_id;
    /**
     * Held as a String with no format check, so any date text is accepted as given.
     */
    private String scheduling_date;
    private String hospital_id;
    private String keshi_id;

    /**
     * All twelve arguments are Strings in field order, so the compiler cannot catch two swapped
     * ones; passing lat before lng stores them reversed. This order also differs from
     * HospitalImplDao.getList, where keshi_id and disease_id precede lng.
     */
    public HisDoctorBean(String page, String province_id, String city_id, String lng, String lat,
                         String raidus, String sort, String order, String disease_id, String
                                 scheduling_date, String hospital_id, String keshi_id) {
        this.page = page;
        this.province_id = province_id;
        this.city_id = city_id;
        this.lng = lng;
        this.lat = lat;
        this.raidus = raidus;
        this.sort = sort;
        this.order = order;
        this.disease_id = disease_id;
        this.scheduling_date = scheduling_date;
        this.hospital_id = hospital_id;
        this.keshi_id = keshi_id;
    }

    public String getPage() {
        return page;
    }

    /**
     * Setters change one field each, so an instance can move from page "1" to "2" with setPage
     * while the other filters stay as they were.
     */
    public void setPage(String page) {
        this.page = page;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getRaidus() {
        return raidus;
    }

    public void setRaidus(String raidus) {
        this.raidus = raidus;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getDisease_id() {
        return disease_id;
    }

    public void setDisease_id(String disease_id) {
        this.disease_id = disease_id;
    }

    public String getScheduling_date() {
        return scheduling_date;
    }

    public void setScheduling_date(String scheduling_date) {
        this.scheduling_date = scheduling_date;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getKeshi_id() {
        return keshi_id;
    }

    public void setKeshi_id(String keshi_id) {
        this.keshi_id = keshi_id;
    }
}
