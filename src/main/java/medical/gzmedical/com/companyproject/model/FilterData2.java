package medical.gzmedical.com.companyproject.model;

import java.io.Serializable;
import java.util.List;

/**
 * Filter menus of the product list: price order and sales volume, each a list of one-level
 * choices (see ModelUtil.getPriceData and getSelasVolumeData).
 */
public class FilterData2 implements Serializable {

    private List<FilterEntity> price;//价格排序
    private List<FilterEntity> salesvolume;//销量排序

    public List<FilterEntity> getPrice() {
        return price;
    }

    public void setPrice(List<FilterEntity> price) {
        this.price = price;
    }

    public List<FilterEntity> getSalesvolume() {
        return salesvolume;
    }

    public void setSalesvolume(List<FilterEntity> salesvolume) {
        this.salesvolume = salesvolume;
    }
}
