/*
 * Lists a doctor's online consultation records. init reads the doctor id from the intent.
 * initServerData loads the records through ApiUtils and reports ERROR when nothing comes back,
 * SUCCESS otherwise. initData then puts the record list into an adapter whose rows are drawn by
 * OnlineConsultHolder. Any row click opens ConsultRecordActivity with no extras.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.listViewBean.OnlineConsultRecordBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.holder.OnlineConsultHolder;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class OnlineConsultRecordActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    ListView mConsultLv;
    private String doctor_id;
    private OnlineConsultRecordBean mOnlineConsultRecord;

    @Override
    public void init() {
        // The doctor id is the only input to the record request in initServerData.
        doctor_id = getIntent().getStringExtra("doctor_id");
    }

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_online_consult_record, null);
        ButterKnife.bind(this, view);
        // The title is set as soon as the views are bound.
        mTitle.setText("查看全部");
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        // The returned record is kept in a field so that initData can build the list from it.
        mOnlineConsultRecord = ApiUtils.getOnlineConsultRecordList(doctor_id);
        // A failed request returns null and reports ERROR.
        return mOnlineConsultRecord == null ? LoadingPager.LoadedResult.ERROR : LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {
        // Uses the record loaded in initServerData, which is not null once SUCCESS is reported.
        mConsultLv.setAdapter(new OnlineConsultRecordAdapter(OnlineConsultRecordActivity.this, mConsultLv, mOnlineConsultRecord.getAsk_list()));
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every row opens the same screen, whatever its position.
        mConsultLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(UIUtils.getContext(), ConsultRecordActivity.class));
            }
        });
    }

    /**
     * 在线咨询列表Adapter
     */
    class OnlineConsultRecordAdapter extends SuperBaseAdapter<OnlineConsultRecordBean.RecordList> {
        /**
         * The list view is passed on to SuperBaseAdapter together with the records.
         */
        public OnlineConsultRecordAdapter(Context context, AbsListView absListView, List<OnlineConsultRecordBean.RecordList> dataSource) {
            super(context, absListView, dataSource);
        }

        @Override
        public BaseHolder<OnlineConsultRecordBean.RecordList> getSpecialHolder() {
            // Each row gets a fresh OnlineConsultHolder, which draws one RecordList entry.
            return new OnlineConsultHolder();
        }
    }
}
