/*
 * Shows the same patient_list records as SelectAskForWhoActivity, this time in a ListView whose
 * rows are drawn by DocumentEditHolder through SuperBaseAdapter. initData fetches the list for the
 * stored user_id and installs a new adapter on success, while a failure only shows a toast. The
 * finish link starts a fresh SelectAskForWhoActivity and closes this screen. It mirrors that
 * activity's edit link, so the two screens replace each other instead of stacking.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.listViewBean.PatientListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.holder.DocumentEditHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class SelectAskForWhoEditActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mFinish;
    ListView mDocumentLv;
    private List<PatientListBean.PatientList> patientLists;
    private PatientListBean patientListBean;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_select_ask_for_who_edit, null);
        // Binding fills mTitle, mFinish and the other view fields, so it must come before they are
        // used.
        ButterKnife.bind(this, view);
        mTitle.setText("请选择为谁提问");
        mFinish.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void initData() {
        getList();
    }


    private void getList() {
        String user_id = Utils.getValue("user_id");
        CommontNetMethod.getReturnResult(
                "https://api.medical.example/api/patient/patient_list",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("user_id", user_id)},
                PatientListBean.class,
                new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object obj) {
                        patientListBean = (PatientListBean) obj;
                        patientLists = patientListBean.getPatient_list();
                        // Each successful load installs a new adapter built on the fetched list,
                        // and the ListView is passed along with it.
                        mDocumentLv.setAdapter(new DocumentAdapter(SelectAskForWhoEditActivity.this, mDocumentLv, patientLists));
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        // A fixed network-error message is shown instead of the error text, and
                        // the list is left as it was.
                        UIUtils.toast("网络错误");
                    }
                });
    }

    private PatientListBean parseJson(String s) {
        Gson gson = new Gson();
        // Gson maps the JSON string onto PatientListBean and throws JsonSyntaxException on
        // malformed input.
        return gson.fromJson(s, PatientListBean.class);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new instance fetches the list again in its own initData, so edits made here
                // are picked up.
                startActivity(new Intent(SelectAskForWhoEditActivity.this, SelectAskForWhoActivity.class));
                finish();
            }
        });
    }

    class DocumentAdapter extends SuperBaseAdapter<PatientListBean.PatientList> {

        public DocumentAdapter(Context context, AbsListView absListView, List<PatientListBean.PatientList> dataSource) {
            super(context, absListView, dataSource);
        }

        @Override
        public BaseHolder getSpecialHolder() {
            // A new DocumentEditHolder is returned on each call.
            return new DocumentEditHolder();
        }

        @Override
        public BaseAdapter getAdapter() {
            // Returns this adapter itself.
            return this;
        }
    }
}
