/*
 * Lists the signed-in user's stored personal health records and lets the user add, edit or delete
 * them. initSuccessView inflates the layout, binds the views and starts the list request. initData
 * and initListener fill in the title bar and attach the back and add clicks. A successful load
 * builds a new RvAdapter over the returned patient list. A successful delete runs the same request
 * again, so the list always comes back from the server and is never changed in place.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.CommentAdapter;
import medical.gzmedical.com.companyproject.bean.PersonnalManagerBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class CheckPersonalMessageActivity extends BaseActivity {

    /**
     * These four view fields are set by CheckPersonalMessageActivity_ViewBinding and are null
     * until ButterKnife.bind runs.
     */
    ImageView mBack;
    TextView mTitle;
    RecyclerView mPersonalMessageList;
    TextView mRightText;
    /**
     * Replaced with a new instance on each successful load.
     */
    private RvAdapter adapter;
    /**
     * Created on the first load and then reused, so later reloads only show it again.
     */
    private AlertDialog dialog;
    /**
     * Holds the last list the server returned; the current adapter shows this same list.
     */
    private List<PersonnalManagerBean.PatientList> patientLists;

    @Override
    protected View initSuccessView() {
        View inflate = View.inflate(UIUtils.getContext(), R.layout.activity_check_personal_message, null);
        // Binding must come before getServerDatas, because the success callback uses
        // mPersonalMessageList.
        ButterKnife.bind(this, inflate);
        getServerDatas();
        return inflate;
    }

    @Override
    public void initData() {
        mTitle.setText("个人信息管理");
        mRightText.setText("新增个人信息");
        mRightText.setTextColor(getResources().getColor(R.color.blue));
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with no patientId extra; the edit action below passes one.
                startActivity(new Intent(UIUtils.getContext(), CommitPersonalMessageActivity.class));
            }
        });
    }

    /**
     * Shows the loading dialog, fetches the list and hides the dialog on both success and failure.
     * If the response or its patient list is null, the adapter is left alone and any rows already
     * shown stay on screen.
     */
    private void getServerDatas() {
        if (dialog == null) {
            dialog = DialogUtil.showLoading(CheckPersonalMessageActivity.this);
        } else {
            dialog.show();
        }
        // Sends user_id from Utils.getValue and asks for the reply to be parsed into
        // PersonnalManagerBean.
        CommontNetMethod.getReturnResult("https://api.clinic.example/api/patient/patient_list", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id"))
        }, PersonnalManagerBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String successJson, Object object) {
                if (object != null) {
                    PersonnalManagerBean personnalBean = (PersonnalManagerBean) object;
                    if (personnalBean.getPatient_list() != null) {
                        patientLists = personnalBean.getPatient_list();
                        // The layout manager and adapter are set again on every load, so a reload
                        // after a delete shows a new adapter over the fresh list.
                        mPersonalMessageList.setLayoutManager(new MyLinearLayoutManager(CheckPersonalMessageActivity.this));
                        adapter = new RvAdapter(CheckPersonalMessageActivity.this, R.layout.item_personal_message_content, patientLists);
                        mPersonalMessageList.setAdapter(adapter);
                        // The header view is added after the adapter is set; convert leaves rows
                        // flagged as headers untouched.
                        adapter.setHeaderView(R.layout.item_personal_message_header);
                        adapter.setOnItemClickLitener(new CommentAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                int headerViewId = adapter.getHeaderViewId();
                            }
                        });
                    }
                }
                // This runs whether or not the list could be used, so the dialog never stays up
                // after a reply arrives.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String failedMsg) {
                UIUtils.toast(failedMsg);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Fills each item_personal_message_content row from one PatientList and wires that row's edit
     * and delete actions.
     */
    class RvAdapter extends CommentAdapter<PersonnalManagerBean.PatientList> {

        public RvAdapter(Context context, int layoutId, List<PersonnalManagerBean.PatientList> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final PersonnalManagerBean.PatientList patientList, final int position, boolean isFooter, boolean isHeader) {
            // Header rows keep their static layout; only data rows are filled in.
            if (!isHeader) {
                holder.setTexts(R.id.tv_name, patientList.getName());
                // The age is joined with an empty string to turn it into text; for example, 35
                // becomes "35".
                holder.setTexts(R.id.tv_age, patientList.getAge() + "");
                // Null or empty medical history shows the placeholder "无"; the length check of at
                // least 1 only means the text is not empty.
                if (patientList.getMedical_history() != null && patientList.getMedical_history().length() >= 1) {
                    holder.setTexts(R.id.tv_diseaseHistory, patientList.getMedical_history());
                } else {
                    holder.setTexts(R.id.tv_diseaseHistory, "无");
                }
                if (patientList.getAllergy() != null && patientList.getAllergy().length() >= 1) {
                    holder.setTexts(R.id.tv_allergyHistory, patientList.getAllergy());
                } else {
                    holder.setTexts(R.id.tv_allergyHistory, "无");
                }

                // New click listeners are set on every convert call, so a reused row always acts
                // on the patient it currently shows.
                TextView editText = (TextView) holder.getView(R.id.tv_edit);
                TextView deleteText = (TextView) holder.getView(R.id.tv_delete);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the same editor as the add button, but passes patientId so the
                        // editor knows which record to load.
                        startActivity(new Intent(UIUtils.getContext(), CommitPersonalMessageActivity.class).putExtra("patientId", patientList.getId()));
                    }
                });
                deleteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes by id; the list changes only after the server confirms, through
                        // doDelete.
                        doDelete(patientList.getId());
                    }
                });

            }

        }
    }

    /**
     * Posts user_id and patient_id. On success it calls getServerDatas, which shows the loading
     * dialog again and rebuilds the list. On failure it only shows a toast, and the rows on screen
     * stay as they were.
     */
    private void doDelete(String patientId) {
        CommontNetMethod.upLoad("https://api.clinic.example/api/patient/patient_del", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("patient_id", patientId)
        }, new SuccessListener() {
            @Override
            public void onSuccess(String successJson, Object object) {
                getServerDatas();
            }

            @Override
            public void onFailed(String failedMsg) {
                UIUtils.toast(failedMsg);

            }
        });
    }
}
