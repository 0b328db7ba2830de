/*
 * Shows the signed-in user's patient records from the patient_list endpoint as a single-choice
 * list and returns the chosen patient to the caller. getList fetches the list on first load and
 * again on each onRestart. It rebuilds the parallel isSelect flags with one false per row and
 * installs a fresh DocumentAdapter. Tapping an unselected row's radio button clears every other
 * flag, stores that patient's name and id as the extras "who" and "patientId" in the intent field,
 * and redraws the list. Submit hands that intent back with result code 1 when a row has been
 * picked and then closes, while the edit link swaps this screen for SelectAskForWhoEditActivity.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.listViewBean.PatientListBean;
import medical.gzmedical.com.companyproject.manager.FullyLinearLayoutManager;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 主要功能：选择为谁提问页面
 */
public class SelectAskForWhoActivity extends BaseActivity {
    private int index;
    ImageView mBack;
    TextView mTitle;
    TextView mEdit;
    Button mAddNewDocument;
    Button mSubmit;
    RecyclerView mDocumentRv;
    private DocumentAdapter documentAdapter;
    /**
     * Rows currently shown; isSelect holds one flag per entry at the same index.
     */
    private List<PatientListBean.PatientList> patientLists;
    private List<Boolean> isSelect;//checkBox字段，如果选择了该项，则设为true.
    /**
     * Result returned on submit; it stays null until a row is picked, and then submit closes
     * without setting any result.
     */
    private Intent intent;
    private PatientListBean patientListBean;
    /**
     * On a message whose what is 1, redraws the list from isSelect and logs each flag; other
     * messages are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                for (int i = 0; i < isSelect.size(); i++) {
                }
                documentAdapter.notifyDataSetChanged();
                for (int i = 0; i < isSelect.size(); i++) {
                    Log.e("TAG", i + "：  " + isSelect.get(i));
                }
                Log.e("TAG", "*******************@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@*************");
            }
        }
    };
    private final int code1 = 1;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_select_ask_for_who, null);
        // ButterKnife.bind fills mTitle, mEdit and the other view fields from this layout, so it
        // has to run before any of them are touched.
        ButterKnife.bind(this, view);
        mTitle.setText("请选择为谁提问");
        mEdit.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void initData() {
        // The list appears only once the network callback in getList succeeds.
        getList();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing here makes the edit screen replace this one; its finish link starts a
                // new instance of this activity, which loads the list again.
                startActivity(new Intent(SelectAskForWhoActivity.this, SelectAskForWhoEditActivity.class));
                finish();
            }
        });
        mAddNewDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a non-empty stored user_id; with none, only a toast asking the user to log
                // in is shown.
                if (Utils.getValue("user_id") != null && Utils.getValue("user_id").length() > 0) {
                    startActivity(new Intent(SelectAskForWhoActivity.this, AddNewDocumentActivity.class));
                } else {
                    UIUtils.toast("请先登录");
                }
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no row picked, no result is set and the caller gets the activity's default
                // result.
                if (intent != null) {
                    SelectAskForWhoActivity.this.setResult(1, intent);
                }

                SelectAskForWhoActivity.this.finish();
            }
        });
    }

    private void getList() {
        // The intent field is left as it is, so an earlier choice is still returned on submit.
        String user_id = Utils.getValue("user_id");
        // Sends user_id as the only parameter and has the response parsed into PatientListBean
        // before onSuccess receives it.
        CommontNetMethod.getReturnResult(
                "https://api.medical.example/api/patient/patient_list",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("user_id", user_id)},
                PatientListBean.class,
                new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object obj) {
                        patientListBean = (PatientListBean) obj;
                        // A null bean or null list changes nothing, so the rows and flags from the
                        // previous load stay on screen.
                        if (patientListBean != null && patientListBean.getPatient_list() != null) {

                            patientLists = patientListBean.getPatient_list();
                            // Recreated with each list fetched, so the flags line up with the rows
                            // shown; a failed reload keeps both.
                            isSelect = new ArrayList<Boolean>();
                            // For example, three patients give [false, false, false], so nothing
                            // is checked after a load.
                            initSelectItem(patientLists);
                            // A new adapter is built for each load rather than notifying the old
                            // one, so it reads the freshly fetched list.
                            documentAdapter = new DocumentAdapter(SelectAskForWhoActivity.this, patientLists);
                            mDocumentRv.setLayoutManager(new FullyLinearLayoutManager(SelectAskForWhoActivity.this));
                            mDocumentRv.setAdapter(documentAdapter);
                            // With nested scrolling off, the RecyclerView does not pass its scroll
                            // gestures on to a nested-scrolling parent.
                            mDocumentRv.setNestedScrollingEnabled(false);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        // The error text from the request is shown as is; the current list is left
                        // untouched.
                        UIUtils.toast(errorMessage);
                    }
                });
    }

    /**
     * Only appends, so it relies on isSelect having just been replaced by an empty list; otherwise
     * new flags would follow the old ones.
     */
    private void initSelectItem(List<PatientListBean.PatientList> patientLists) {
        for (int i = 0; i < patientLists.size(); i++) {
            isSelect.add(false);
        }
    }

    /**
     * Sets the flag at position to selected and clears every other flag. For example, with 3 rows,
     * position 1 and true give [false, true, false]. A position out of range clears them all.
     */
    private void changeSelectItem(int position, boolean selected) {
        for (int i = 0; i < isSelect.size(); i++) {
            if (i == position) {
                isSelect.set(i, selected);
            } else {
                isSelect.set(i, false);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getList();
    }

    class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {
        Context context;
        List<PatientListBean.PatientList> patientList;

        public DocumentAdapter(Context context, List<PatientListBean.PatientList> patientList) {
            this.context = context;
            this.patientList = patientLists;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_askforwho_main, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // Name, sex and age are put into the row's TextViews as they come from the bean.
            holder.userName.setText(patientList.get(position).getName());
            holder.sex.setText(patientList.get(position).getSex());
            holder.age.setText(patientList.get(position).getAge());
            //用户头像
            String head_url = patientList.get(position).getHead_img();
            // The placeholder is set first so a recycled holder never keeps the previous row's
            // avatar; URLs of two characters or fewer keep the placeholder.
            holder.headView.setImageResource(R.mipmap.wutu);
            if (head_url != null && head_url.length() > 2) {
                Glide.with(SelectAskForWhoActivity.this).load(head_url).into(holder.headView);
            } else {
                holder.headView.setImageResource(R.mipmap.wutu);
            }
            //单选框状态
            holder.selectBtn.setChecked(isSelect.get(position));
            holder.selectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row that is already selected does nothing, so a selection cannot
                    // be cleared from the list.
                    if (!isSelect.get(position)) {
                        changeSelectItem(position, true);
                        holder.selectBtn.setChecked(true);
                        // A new intent is made on each pick, so only the latest patient's name and
                        // id are returned.
                        intent = new Intent();
                        intent.putExtra("who", patientList.get(position).getName());
                        intent.putExtra("patientId", patientList.get(position).getId());
                        // A full redraw is needed so the previously checked row re-binds and its
                        // button is cleared.
                        DocumentAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return patientList.size();
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private RadioButton selectBtn;
            private TextView userName;
            private CircleImageView headView;
            private TextView sex;
            private TextView age;

            public ViewHolder(View itemView) {
                super(itemView);
                // Views are looked up once per holder and reused on every bind.
                selectBtn = (RadioButton) itemView.findViewById(R.id.rb_select);
                userName = (TextView) itemView.findViewById(R.id.tv_username);
                headView = (CircleImageView) itemView.findViewById(R.id.civ_headimg);
                sex = (TextView) itemView.findViewById(R.id.tv_gerder);
                age = (TextView) itemView.findViewById(R.id.tv_age);
            }
        }
    }
}
