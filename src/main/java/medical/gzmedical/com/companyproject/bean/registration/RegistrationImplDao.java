/*
 * Sends appointment registration requests through CommontNetMethod, each address built from the
 * shared base API address plus an action path constant. add sends four patient and scheduling
 * identifiers, and payInfo asks for the payment details of one registration and passes the result
 * on to the caller's listener. The class keeps no state, so the two calls may come in any order.
 */
package medical.gzmedical.com.companyproject.bean.registration;

import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class RegistrationImplDao {

    public static final String REGISTRATION_ADD_ACTION = "registration/registration_add";

    /**
     * 添加预约挂号
     *
     * @param patientId              患者id
     * @param schedulingId           排班id
     * @param schedulingSubsectionSd 时段id
     * @param schedulingWeekId       周几id
     * @param listener               回调
     */
    public static void add(String patientId, String schedulingId, String schedulingSubsectionSd, String schedulingWeekId, SuccessListener listener) {
        // The schedulingSubsectionSd argument goes out under the key scheduling_subsection_id. The
        // four keys must match what the server expects, and each value is passed as given.
        CommontNetMethod.upLoad("http://api.clinic.example/api/" + REGISTRATION_ADD_ACTION,
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("patient_id", patientId),
                        new OkHttpClientManager.Param("scheduling_id", schedulingId),
                        new OkHttpClientManager.Param("scheduling_subsection_id", schedulingSubsectionSd),
                        new OkHttpClientManager.Param("scheduling_week_id", schedulingWeekId)}, listener);

    }

    public static final String REGISTRATION_PAY_INFO_ACTION = "registration/get_registration_pay";

    public static void payInfo(String id, final SuccessListener listener) {
        // The third argument is passed as null. The anonymous listener forwards onSuccess and
        // onFailed unchanged, so listener must not be null by the time a result arrives.
        CommontNetMethod.getReturnResult("http://api.clinic.example/api/" + REGISTRATION_PAY_INFO_ACTION,
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("registration_id", id)}, null, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object o) {
                listener.onSuccess(response, o);

            }

            @Override
            public void onFailed(String errorMessage) {
                listener.onFailed(errorMessage);

            }
        });
    }
}
