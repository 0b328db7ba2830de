/*
 * Holds one city for the city picker with camelCase fields. It is a separate type from
 * CityNames.CityInfo, which uses snake_case fields.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 选城市页里的一个城市（省 id/名、市 id/名），本地拼成列表用于检索
 */
public class CityInfo {

    /**
     * The province id and name are kept next to the city for grouping and search.
     */
    private String provinceId;
    private String provinceName;
    /**
     * Any conversion from CityNames.CityInfo must copy these fields one by one.
     */
    private String cityId;
    private String cityName;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
