/*
 * Fetches one medicine record's detail by id when the list is pulled down, and shows that record's
 * order lines. onRefresh puts the activity's id into a request map and hands it to
 * HisMedicineImplDao.getDetail, with this object as the callback. onResponse parses the JSON with
 * Gson and swaps the adapter's rows for the returned orders. When a drug code comes back, it also
 * binds the activity's code button to a dialog that shows the code. Success and failure both end
 * by stopping the list's refresh and load-more indicators.
 */
package medical.gzmedical.com.companyproject.listener.user;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import medical.gzmedical.com.companyproject.adapter.user.HisMedicineDetailAdapter;
import medical.gzmedical.com.companyproject.bean.user.HisMedicineImplDao;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.user.HisMedicineDetailResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisMedicineDetailActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.LogUtils;

public class HisMedicineDetailInitListener extends OkHttpClientManager.ResultCallback<String> implements XRecyclerView.LoadingListener {

    private HisMedicineDetailActivity activity;
    private HisMedicineDetailAdapter adapter;

    /**
     * Latest non-empty drug code; the click listener reads this field at click time, not a value
     * copied when the listener was attached.
     */
    private String drugCode;

    public HisMedicineDetailInitListener(HisMedicineDetailActivity activity, HisMedicineDetailAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.e("//=====devtag=========>>>onError");
        // A failed request leaves the rows as they are; only the indicators are stopped, so the
        // list does not stay in its loading state.
        activity.getmRecipeList().refreshComplete();
        activity.getmRecipeList().loadMoreComplete();
    }

    @Override
    public void onResponse(final String response) {
        Gson gson = new Gson();
        try {
            LogUtils.e("//=====devtag=========>>>" + response);
            HisMedicineDetailResponseVo hisMedicineResponseVo= gson.fromJson(response, HisMedicineDetailResponseVo.class);
            // With null data, both the clear and the refill are skipped and the old rows stay;
            // otherwise the current rows are removed before the orders are passed in.
            if (hisMedicineResponseVo.getData() != null) {
                adapter.getDataList().clear();
                adapter.refreshDatas(hisMedicineResponseVo.getData().getOrders());//详情中有order明细
            }
            // With null data or an empty code, no listener is set, so a listener attached by an
            // earlier response stays in place.
            if(hisMedicineResponseVo.getData()!=null&&!TextUtils.isEmpty(hisMedicineResponseVo.getData().getDrug_code())){
                drugCode = hisMedicineResponseVo.getData().getDrug_code();
                activity.getmGetMedicineCode().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.showMedicineCode(activity,drugCode);
                    }
                });
            }
        } catch (Exception e) {
            // Malformed JSON, or a null met while reading the fields, is logged here and not
            // rethrown, so control still reaches the indicator reset below.
            LogUtils.e("//=====devtag=========>>>onResponse Error");
            LogUtils.e("//=====devtag=========>>>==" + e.getMessage());
            e.printStackTrace();

        }
        activity.getmRecipeList().refreshComplete();
        activity.getmRecipeList().loadMoreComplete();
    }


    @Override
    public void onRefresh() {
        Map<String, String> map = new HashMap<>();
        // The record id is the only request parameter.
        map.put("id", activity.getId());
        HisMedicineImplDao.getDetail(map, this);
    }

    @Override
    public void onLoadMore() {

    }
}
