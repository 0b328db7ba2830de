/*
 * Callback pair that delivers a ResponseBean on success or an error message on failure.
 */
package medical.gzmedical.com.companyproject.utils.net;

import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;

public interface PushTextListener {
    void onSuccess(ResponseBean response);
    void onFailed(String errorMessage);

}
