/*
 * Receives the reply to a doctor's-advice detail request and fills HisAdviceDetailActivity's
 * advice text and title. Network failure and any parsing problem both fall back to the same
 * placeholder text.
 */
package medical.gzmedical.com.companyproject.listener.user;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.user.HisAdviceDetailResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisAdviceDetailActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class HisAdviceDetailInitCallback extends OkHttpClientManager.ResultCallback<String> {
    /**
     * The screen whose advice and title views this callback writes.
     */
    private HisAdviceDetailActivity activity;
    public HisAdviceDetailInitCallback(HisAdviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.e("//=====tester=========>>>"+"onError");
        // The placeholder is shown and the title is left as it was.
        activity.getmAdviceContent().setText("暂无");
    }

    @Override
    public void onResponse(final String response) {
        Gson gson = new Gson();
        try {
            LogUtils.e("//=====tester=========>>>"+response);
            HisAdviceDetailResponseVo responseVo = gson.fromJson(response, HisAdviceDetailResponseVo.class);
                // Throws when the reply has no data object, and that exception leads to the
                // placeholder in the catch block.
                activity.getmAdviceContent().setText(responseVo.getData().getDoctor_tips());
            // The title is set only after the advice text has been filled, so a failed reply
            // leaves the title unchanged.
            activity.getmTitle().setText("查看医嘱");
            } catch (Exception e) {
                LogUtils.e("//=====tester=========>>>"+"onResponse Error");
                e.printStackTrace();
                activity.getmAdviceContent().setText("暂无");
            }
    }
}
