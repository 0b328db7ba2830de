/*
 * Sends hospital list and hospital detail requests without keeping any state. Each static method
 * packs its String arguments into named OkHttpClientManager.Param pairs. It passes them to
 * CommontNetMethod.getReturnResult along with a fixed endpoint URL, a null third argument and the
 * caller's SuccessListener.
 */
package medical.gzmedical.com.companyproject.bean.hospital;

import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class HospitalImplDao {
    public static final String HOSPITAL_LIST_ACTION = "hospital/hospital_list";
    public static final String HOSPITAL_DETAIL_ACTION = "hospital/hospital_info";

    /**
     * Each argument goes out under a key equal to its parameter name, including the spelling
     * raidus; values are not checked, so a null reaches its Param unchanged.
     */
    public static void getList(String page, String name, String province_id, String city_id, String keshi_id,
                               String disease_id, String lng, String lat, String raidus, String sort,
                               String order, SuccessListener successListener) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("page", page),
                new OkHttpClientManager.Param("name", name),
                new OkHttpClientManager.Param("province_id", province_id),
                new OkHttpClientManager.Param("city_id", city_id),
                new OkHttpClientManager.Param("keshi_id", keshi_id),
                new OkHttpClientManager.Param("disease_id", disease_id),
                new OkHttpClientManager.Param("lng", lng),
                new OkHttpClientManager.Param("lat", lat),
                new OkHttpClientManager.Param("raidus", raidus),
                new OkHttpClientManager.Param("sort", sort),
                new OkHttpClientManager.Param("order", order)};

        // The URL is written out in full rather than built from HOSPITAL_LIST_ACTION, so editing
        // that constant leaves this request as it is.
        CommontNetMethod.getReturnResult("http://api.medical-app.example/api/hospital/hospital_list", params, null,
                successListener);
    }

    public static void getDetail(String hospital_id, SuccessListener successListener) {
        OkHttpClientManager.Param[] params = {new OkHttpClientManager.Param("hospital_id", hospital_id)};

        CommontNetMethod.getReturnResult("http://api.medical-app.example/api/hospital/hospital_info", params, null,
                successListener);
    }
}
