/*
 * Reports a POI search outcome: found items with a count, a boolean list and hospital beans; a
 * failure message; or a message for an empty result.
 */
package medical.gzmedical.com.companyproject.utils.location;

import com.amap.api.services.core.PoiItem;

import java.util.List;

import medical.gzmedical.com.companyproject.bean.apiBean.HospitalBean;

public interface PoisearchListener {
    void onSuccess(List<PoiItem> poiItemList,int count,List<Boolean> typeBooleanList,List<HospitalBean> hospitalBeanList);
    void onFailed(String message);
    void onNullResult(String message);
}
