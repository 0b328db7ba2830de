/*
 * Shows one patient in an editable list: name, sex, age and avatar, plus a delete icon. The icon
 * asks for confirmation, then posts the deletion with the stored user id and the row's patient id.
 * On success it removes the matching entry from the adapter's list and refreshes it. operateItem
 * supplies that list and adapter, and refreshHolderView supplies the patient id. Both must have
 * run before a delete is confirmed.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.listViewBean.PatientListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class DocumentEditHolder extends BaseHolder<PatientListBean.PatientList> {
    CircleImageView mHeadImg;
    TextView mUserName;
    TextView mGerder;
    TextView mAge;
    ImageView mDelete;
    /**
     * Set by operateItem, not by refreshHolderView; deletePatient edits this list.
     */
    private List<PatientListBean.PatientList> mDatas;
    private BaseAdapter mAdapter;
    private int mPosition;
    /**
     * Id of the patient this row last showed; it is captured when a deletion starts.
     */
    private String patientId;

    @Override
    public View initHolderView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.item_askforwho_edit, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setDataAndRefreshHolderView(Context context) {
        super.setDataAndRefreshHolderView(context);
    }

    @Override
    public void refreshHolderView(Context context, PatientListBean.PatientList patient) {
        patientId = patient.getId();
        mUserName.setText(patient.getName());
        mGerder.setText(patient.getSex());
        mAge.setText(patient.getAge());
        // The tag holds the image address this view was last given. A different address puts the
        // placeholder in first, so a reused row does not keep the old picture while the new one
        // loads.
        String tag = (String) mHeadImg.getTag(R.id.imageloader_uri);
        //对当前图片的Url进行记录
        String head_img = patient.getHead_img();
        if (UIUtils.isNotNullOrEmptyText(tag) && !head_img.equals(tag)) {
            mHeadImg.setImageResource(R.mipmap.wutu);
        }
        mHeadImg.setTag(R.id.imageloader_uri, head_img);
        //请求图片
        if (patient.getHead_img().length() > 2) {
            Glide.with(context).load(patient.getHead_img()).into(mHeadImg);
        } else {
            mHeadImg.setImageResource(R.mipmap.wutu);
        }
        // The listener is set again on every refresh, so the dialog always uses the latest
        // context.
        initListner(context);
    }

    @Override
    public void operateItem(int position, BaseAdapter adapter, List<PatientListBean.PatientList> datas, AbsListView absListView) {
        // Stored so that a confirmed delete can edit the list and notify the adapter.
        mDatas = datas;
        mAdapter = adapter;
        mPosition = position;
    }

    private void initListner(final Context context) {
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogUtil.showDialog(context, "确定要删除TA么", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePatient();
                        DialogUtil.dismissDialog(0);
                    }
                });
            }
        });
    }

    private void deletePatient() {
        String user_id = Utils.getValue("user_id");
        String url = "https://api.medical.example/api/patient/patient_del";
        // Copied into finals when the request starts, so a later refresh of a reused row cannot
        // change which id or list the callback works on.
        final String deletedId = patientId;
        final List<PatientListBean.PatientList> datas = mDatas;
        final BaseAdapter adapter = mAdapter;
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", user_id),
                new OkHttpClientManager.Param("patient_id", patientId)
        };
        CommontNetMethod.upLoad(url, params, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object o) {
                // The list change and notification run on the UI thread, where adapter updates
                // belong.
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Removes only the first entry with the deleted id. If none matches, the
                        // list stays the same but the adapter is still notified.
                        for (int i = 0; i < datas.size(); i++) {
                            if (TextUtils.equals(deletedId, datas.get(i).getId())) {
                                datas.remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            @Override
            public void onFailed(String msg) {
                // On failure only a toast is shown; the list is left untouched.
                UIUtils.toast("删除失败");
            }

        });
    }
}
