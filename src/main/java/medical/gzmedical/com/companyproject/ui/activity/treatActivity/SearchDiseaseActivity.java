/*
 * Disease search screen: each change of the keyword box starts a background disease query for the
 * current department and keyword, and the handler posts the result back so that only the newest
 * query is shown. Tapping mAll loads the department list once, then shows it in the same recycler
 * view under an "all" header row. Picking a department or that header updates the shared
 * departmentId, keyword, keshiName and isCommon fields and reloads diseases. Choosing a disease,
 * or the "全部" header of a department's list, returns id, keshiId and name with RESULT_OK and
 * finishes.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.adapter.wrapper.HeaderAndFooterWrapper;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DiseaseBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 搜索页面
 */
public class SearchDiseaseActivity extends BaseActivity {

    EditText mKeyword;
    TextView mAll;
    TextView mCancel;
    XRecyclerView mList;
    ImageView mClear;

    //判断是不是常见疾病
    private boolean isCommon = true;


    private List<DepartmentBean> departmentList;
    private List<DiseaseBean> diseaseBeanList;
    /**
     * Counts getDisease calls; a posted result is applied only while its own number still equals
     * this value. Every call comes from the main thread, so no locking is needed.
     */
    private int diseaseRequest;
    private DepartmentAdapter departmentAdapter;
    private TextView headerTxt;
    private View headerView;
    private DiseaseAdapter adapter;
    private View view;
    private CheckBox cb;
    /**
     * Created with the activity on its thread, so runnables posted from worker threads run where
     * the views may be changed.
     */
    private Handler handler = new Handler();

    /**
     * An empty departmentId is the starting value and the one the "all" header sets.
     */
    private String departmentId = "";
    private String keyword = "";
    /**
     * Prefix of the returned name: after choosing department "A", keshiName is "A-", so its header
     * returns "A-全部".
     */
    private String keshiName = "常见疾病";

    @Override
    protected View initSuccessView() {
        View inflate = View.inflate(this, R.layout.activity_select_disease, null);
        // Fills mKeyword, mAll, mCancel, mList and mClear from the inflated view; they are null
        // until this runs.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initData() {
        // Pull-to-refresh and load-more are off because each result replaces the whole adapter.
        mList.setPullRefreshEnabled(false);
        mList.setLoadingMoreEnabled(false);
        /** 获取疾病信息 */
        getDisease(departmentId, keyword);
    }

    @Override
    public void initListener() {
        mAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //科室列表
                getDepartment();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDiseaseActivity.this.finish();
            }
        });

        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mKeyword.setText("");
            }
        });

        mKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();
                // The clear button is visible only while the trimmed text is non-empty.
                if (UIUtils.isNotNullOrEmptyText(keyword)) {
                    mClear.setVisibility(View.VISIBLE);
                } else {
                    mClear.setVisibility(View.GONE);
                }
                // Every edit, including clearing the box, starts a new request; the request
                // counter keeps only the last one.
                getDisease(departmentId, keyword);
            }
        });
    }


    /**
     *  拿到科室的集合,进行设置adapter的数据,并在onClickItem处进行请求网络
     */
    private void getDepartment() {
        // After the first non-null fetch the list is kept and reused; a null fetch leaves the
        // field null, so the next tap tries again.
        if (departmentList == null) {
            new Thread(new Runnable() {
@Override
public void run() {
    /** 联网获取科室信息*/
    departmentList = ApiUtils.getDepartmentList();
    if (departmentList != null) {
        // Adapter and header setup touch views, so they are posted to the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                setDeparmentDatas(departmentList);
            }
        });
    }
}
}).start();
        } else {
            setDeparmentDatas(departmentList);
        }

    }

    /**
     *  请求疾病信息
     * @param id 科室id
     */
    private void getDisease(final String id, final String keyword) {

        // The posted step uses the value kept by this thread and is shown only for the latest request.
        // A null result leaves the current list on screen.
        final int request = ++diseaseRequest;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network call runs on this worker thread; only the posted step below touches
                // fields and views.
                final List<DiseaseBean> result = ApiUtils.getDiseaseList(id, keyword);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: typing "a" starts request 1 and "ab" starts request 2; if
                        // request 1 answers last, 1 != 2 and its list is dropped.
                        if (request == diseaseRequest && result != null) {
                            diseaseBeanList = result;
                            setDiseaseDatas(diseaseBeanList);
                        }
                    }
                });
            }
        }).start();

    }

    /** 设置科室列表 ,科室列表*/
    private void setDeparmentDatas(List<DepartmentBean> departmentList) {

        // The department list replaces whatever disease adapter the same recycler view was
        // showing.
        mList.setLayoutManager(new MyLinearLayoutManager(SearchDiseaseActivity.this));

        departmentAdapter = new DepartmentAdapter(this, R.layout.item_friend_list, departmentList);
        HeaderAndFooterWrapper headerWrapper = new HeaderAndFooterWrapper(departmentAdapter);

        // The header reuses the department row layout so it looks like one more row labelled "全部"
        // with an unchecked box.
        headerView = View.inflate(SearchDiseaseActivity.this, R.layout.item_friend_list, null);
        headerTxt = headerView.findViewById(R.id.tv_friendId);
        cb = headerView.findViewById(R.id.cb_check);
        cb.setChecked(false);
        headerTxt.setText("全部");
        headerWrapper.addHeaderView(headerView);

        mList.setAdapter(headerWrapper);

        // Choosing "all" sets isCommon so the next disease list has no header, clears every
        // department check and reloads with the current text.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAll.setText("全部");
                isCommon = true;
                headerView.setSelected(true);
                cb.setChecked(true);
                departmentId = "";
                keyword = mKeyword.getText().toString().trim();
                departmentAdapter.setDefaultState();
                getDisease(departmentId, keyword);
            }
        });

    }

    private void setDiseaseDatas(List<DiseaseBean> diseaseList) {
        mList.setLayoutManager(new MyLinearLayoutManager(SearchDiseaseActivity.this));

        adapter = new DiseaseAdapter(this, R.layout.item_disease, diseaseList);
        // With no department chosen the list is plain; after a department pick it gets a "全部"
        // header that returns the whole department.
        if (isCommon) {
            mList.setAdapter(adapter);
        } else {
            HeaderAndFooterWrapper headerWrapper = new HeaderAndFooterWrapper(adapter);
            view = LayoutInflater.from(SearchDiseaseActivity.this).inflate(R.layout.item_disease, null);
            TextView txt = view.findViewById(R.id.tv_disease);
            txt.setText("全部");
            headerWrapper.addHeaderView(view);
            mList.setAdapter(headerWrapper);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // An empty id marks the whole department rather than a single disease.
                    intent.putExtra("id", "");
                    intent.putExtra("keshiId", departmentId + "");
                    intent.putExtra("name", keshiName + "全部");
                    setResult(RESULT_OK, intent);
                    SearchDiseaseActivity.this.finish();
                }
            });
        }
        adapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {

                DiseaseBean diseaseBean = adapter.getItemObject(position);
                String id = diseaseBean.getId();
                String name = diseaseBean.getName();
                // keshiName is rebuilt from the disease's own department, so department "A" and
                // disease "B" return the name "A-B".
                keshiName = diseaseBean.getKeshi() + "-";
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("keshiId", diseaseBean.getKeshi_id() + "");
                intent.putExtra("name", keshiName + name);
                setResult(RESULT_OK, intent);
                SearchDiseaseActivity.this.finish();
            }
        });
    }

    /**
     * Keeps one checked flag per department, sized to the list it was built with; modifyChecked
     * leaves exactly one true and setDefaultState clears them all.
     */
    private class DepartmentAdapter extends XCommentAdapter<DepartmentBean> {

        private List<Boolean> isChecked;
        private List<DepartmentBean> departmentList;

        public DepartmentAdapter(Context context, int layoutId, List<DepartmentBean> datas) {
            super(context, layoutId, datas);
            this.departmentList = datas;
            initChecked(datas.size());
        }

        @Override
        public void convert(final ViewHolder holder, final DepartmentBean s, final int position) {

            final String name = s.getName();
            holder.setTexts(R.id.tv_friendId, s.getName());

            final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_check);
            // The box is not clickable, so a tap reaches the row listener, which sets the check
            // state.
            checkBox.setClickable(false);

            if (isChecked.get(position)) {
                holder.itemView.setSelected(true);
                checkBox.setChecked(true);
            } else {
                holder.itemView.setSelected(false);
                checkBox.setChecked(false);
            }

            // isCommon is set after getDisease, but the result is posted and applied later on the
            // main thread, so the reloaded list already sees false and gets the "全部" header.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    headerView.setSelected(false);
                    cb.setChecked(false);
                    checkBox.setChecked(true);
                    holder.itemView.setSelected(true);
                    // Redraws all rows so the previously checked department loses its check.
                    modifyChecked(position);
                    keyword = mKeyword.getText().toString().trim();
                    departmentId = s.getId();
                    keshiName = name + "-";
                    getDisease(departmentId, keyword);
                    mAll.setText(name);
                    isCommon = false;
                }
            });
        }

        public void setDefaultState() {
            initChecked(departmentList.size());
            notifyDataSetChanged();
        }

        private void initChecked(int size) {
            isChecked = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                isChecked.add(false);
            }
        }

        /**
         * Example: with three departments and position 1 the flags become [false, true, false].
         */
        public void modifyChecked(int position) {
            for (int i = 0; i < isChecked.size(); i++) {
                if (i == position) {
                    //选中
                    isChecked.set(position, true);
                } else {
                    //未选中
                    isChecked.set(i, false);
                }
            }
            notifyDataSetChanged();
        }

    }

    private class DiseaseAdapter extends XCommentAdapter<DiseaseBean> {

        public DiseaseAdapter(Context context, int layoutId, List<DiseaseBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final DiseaseBean diseaseBean, int position) {
            // Appending "" turns a null name into the text "null" instead of passing null.
            holder.setTexts(R.id.tv_disease, diseaseBean.getName() + "");
        }

    }
}
