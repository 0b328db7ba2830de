/*
 * Sends a hospital collect request for the stored user through CommontNetMethod.getReturnResult,
 * which parses the reply into CornerHospitalBean.
 */
package medical.gzmedical.com.companyproject.utils.net;

import medical.gzmedical.com.companyproject.bean.CornerHospitalBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * 医院的相关操作 如:收藏
 */

public class DoHospitalOperateUtils {
    //收藏医院
    public static void cornerHospital(String hospital_id,SuccessListener successListener){
        // user_id is read from Utils when this method runs. The array is never empty, so
        // getReturnResult takes the post path.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/hospital/hospital_collect",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                        new OkHttpClientManager.Param("hospital_id",hospital_id)
        },CornerHospitalBean.class, successListener);
    }
}
