/*
 * Lets the user pick a disease on a two-column screen. The left column lists departments loaded on
 * a worker pool, and each one expands into child departments. The right column shows either the
 * recommended common diseases or the diseases of the chosen department, and choosing one opens a
 * hospital or a doctor screen, depending on the flag extra, with the disease id, name and
 * introduction. shrinkFlag keeps one expanded state per department row, diseaseRequestId lets only
 * the newest department request reach the right column, and the selected state of the
 * common-disease tab decides whether a late common list is shown. initSuccessView binds the views,
 * so it must run before initData and initListener.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.FindByDiseaseLeftChildAdapter;
import medical.gzmedical.com.companyproject.adapter.FindByDiseaseRightListAdapter;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.CommonDiseaseBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentChildBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DiseaseBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.ShrinkLayout;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class FindByDiseaseActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in initSuccessView and null before that call; they are left
     * package-private so the binding can assign them.
     */
    ImageView mBack;
    TextView mTitle;
    RelativeLayout mSearch;
    EditText mETSearch;
    TextView mCommontDisease;
    XRecyclerView mDiseaseList;
    XRecyclerView mDiseaseChildList;

    private List<DepartmentBean> dbList;        //科室列表
    private List<DiseaseBean> diseaseBeanList;  //科室疾病列表
    private List<DiseaseBean> commonList;       //常见疾病列表
    private LeftDepartmentAdapter leftAdapter;  //左栏一级科室适配器
    private FindByDiseaseRightListAdapter rightadapter; //右侧疾病列表适配器
    private int diseaseRequestId;               //最近一次科室疾病请求序号
    private AlertDialog dialog;
    /**
     * Compared with "hospital" when a disease is clicked, and forwarded unchanged to the search
     * screen, as hospitalId is.
     */
    private String flag;
    private String hospitalId;
    /**
     * One entry per department row, where true means expanded; it stays null until the first
     * department list arrives in setLeftData.
     */
    private List<Boolean> shrinkFlag;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_findby_disease, null);
        ButterKnife.bind(this, view);
        // Both extras are read once, here; a missing extra yields null.
        flag = getIntent().getStringExtra("flag");
        hospitalId = getIntent().getStringExtra("hospitalId");
        return view;
    }

    @Override
    public void initData() {
        // The two requests run independently, so either may finish first. The right column does
        // not depend on their order, because the common list is applied only while its tab is
        // selected.
        getCommonDisease();             //获取常见列表
        getDepartmentDatas();
        mTitle.setText("按疾病查找");
        // Starts with the common tab selected, so the common list is shown as soon as it arrives.
        mCommontDisease.setSelected(true);
        // Neither list pages or refreshes; each is filled in one go.
        mDiseaseList.setPullRefreshEnabled(false);
        mDiseaseList.setLoadingMoreEnabled(false);
        mDiseaseChildList.setPullRefreshEnabled(false);
        mDiseaseChildList.setLoadingMoreEnabled(false);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UIUtils.getContext(), SearchDiseaseActivity.class).putExtra("flag",flag).putExtra("hospitalId",hospitalId));
            }
        });
        mETSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UIUtils.getContext(), SearchDiseaseActivity.class).putExtra("flag",flag).putExtra("hospitalId",hospitalId));
            }
        });
        mCommontDisease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the common list has not arrived yet, only the tab is selected, and the later
                // answer then fills the right column.
                if (commonList != null) {
                    setRightData(commonList);           //设置常见疾病界面
                }
                mCommontDisease.setSelected(true);
                if (leftAdapter != null) {
                    // -1 matches no row, so no header stays highlighted. Resetting
                    // oldSelectPosition makes the next click on any department, even the previous
                    // one, fetch its diseases again.
                    leftAdapter.setShrinkPosition(-1);
                    leftAdapter.oldSelectPosition = -1;
                    // shrinkFlag already exists here, because setLeftData creates it before
                    // leftAdapter is assigned.
                    resetShrinkFlag();
                    leftAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    //获取科室列表
    private void getDepartmentDatas() {
        // Reuses the dialog if one was already created, so repeated calls do not stack loading
        // dialogs.
        if (dialog == null) {
            dialog = DialogUtil.showLoading(FindByDiseaseActivity.this);
        } else {
            dialog.show();
        }
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the pool thread; the result goes to the UI thread through runOnUiThread
                // before any view is touched.
                dbList = ApiUtils.getDepartmentList();
                // Both branches dismiss the loading dialog. Only a non-null list replaces the left
                // column, and an empty list yields an empty column.
                if (dbList != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setLeftData(dbList);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    //获取常见疾病列表
    private void getCommonDisease() {
        CommontNetMethod.getReturnResult("http://api.example/api/disease/recommend_disease", null, CommonDiseaseBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {
                // A null bean or null list leaves the right side unchanged. Failures are ignored. A late
                // answer is kept but shown only while common diseases are still selected.
                CommonDiseaseBean commonDiseaseBean = (CommonDiseaseBean) object;
                if (commonDiseaseBean != null) {
                    commonList = commonDiseaseBean.getDisease_list();
                    if (commonList != null && mCommontDisease.isSelected()) {
                        setRightData(commonList);
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    //获取科室下的疾病列表
    private void getDiseaseDatas(final String keshi_id, final String keyword) {
        // Empties the previous department's list in place and redraws the right adapter before the
        // new request starts.
        if (diseaseBeanList != null) {
            diseaseBeanList.clear();
        }
        if (rightadapter != null) {
            rightadapter.notifyDataSetChanged();
        }
        // Numbers each request on the UI thread. Example: clicking department A takes id 1, then
        // clicking B takes id 2; if A's answer returns after B's, 1 differs from 2 and A's result
        // is dropped.
        final int requestId = ++diseaseRequestId;
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // A blocking call on the pool thread. The result goes into a final local, so the
                // UI task reads this request's own answer.
                final List<DiseaseBean> result = ApiUtils.getDiseaseList(keshi_id, keyword);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the latest request is shown. A null or empty result leaves the right side as it is.
                        if (requestId != diseaseRequestId) {
                            return;
                        }
                        // Kept even when it is null or empty, so the next request clears this list
                        // rather than an older one.
                        diseaseBeanList = result;
                        if (diseaseBeanList != null && diseaseBeanList.size() > 0) {
                            setRightData(diseaseBeanList);
                        }

                    }
                });
            }
        });
    }

    //初始化缩进标记,list的长度和左侧列表条目长度一致
    private void initShrinkFlag(int size) {
        // Replaces any earlier list, sized to the department count so that every adapter position
        // has a flag.
        shrinkFlag = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            shrinkFlag.add(false);
        }
    }

    //点到某个父条目
    private void changeShrinkState(int pos, boolean isShrink) {
        // Keeps at most one department expanded: all flags are cleared first, then only pos takes
        // isShrink.
        resetShrinkFlag();          //先重置标记
        // pos must lie inside the department list, or set throws IndexOutOfBoundsException.
        // Example: with 5 departments, pos 2 and true, the flags become false, false, true, false,
        // false.
        shrinkFlag.set(pos, isShrink);     //某个条位置设置标记
        // Redraws every row, so each one reapplies its own flag in convert.
        leftAdapter.notifyDataSetChanged();
    }

    //重置缩放标记
    private void resetShrinkFlag() {
        for (int i = 0; i < shrinkFlag.size(); i++) {
            shrinkFlag.set(i, false);
        }
    }


    //设置左边列表数据
    private void setLeftData(List<DepartmentBean> dbList) {
        // The flags must exist before the adapter is set, because convert reads
        // shrinkFlag.get(position) for each bound row.
        initShrinkFlag(dbList.size());
        leftAdapter = new LeftDepartmentAdapter(FindByDiseaseActivity.this, R.layout.item_diseaselist, dbList);
        mDiseaseList.setLayoutManager(new MyLinearLayoutManager(FindByDiseaseActivity.this));
        mDiseaseList.setAdapter(leftAdapter);
    }

    //设置右侧疾病列表数据
    private void setRightData(final List<DiseaseBean> diseaseBeanList) {
        // Builds a new adapter and layout manager on every call, so the right column's selection
        // starts fresh for each list shown.
        rightadapter = new FindByDiseaseRightListAdapter(FindByDiseaseActivity.this, R.layout.item_disease_name, diseaseBeanList);
        mDiseaseChildList.setLayoutManager(new MyLinearLayoutManager(FindByDiseaseActivity.this));
        mDiseaseChildList.setAdapter(rightadapter);
        // The listener indexes the list passed to this call, which is the list this adapter was
        // built from.
        rightadapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                rightadapter.setSelectPosition(position);
                // Any flag other than "hospital" leads to the doctor screen.
                if (flag.equals("hospital")) {
                    startActivity(new Intent(FindByDiseaseActivity.this, FindByDiseaseHospitalActivity.class).putExtra("diseaseId", diseaseBeanList.get(position).getId()).putExtra("diseaseName", diseaseBeanList.get(position).getName()).putExtra("introduce", diseaseBeanList.get(position).getIntroduce()));
                } else {
                    startActivity(new Intent(FindByDiseaseActivity.this, FindByDiseaseDoctorActivity.class).putExtra("diseaseId", diseaseBeanList.get(position).getId()).putExtra("diseaseName", diseaseBeanList.get(position).getName()).putExtra("introduce", diseaseBeanList.get(position).getIntroduce()));
                }
            }
        });
    }

    /**
     * 左侧一级科室条目适配器
     */
    class LeftDepartmentAdapter extends XCommentAdapter<DepartmentBean> {
        /**
         * The row whose header is highlighted; -1 means none.
         */
        private int shrinkPosition = -1;
        /**
         * The department whose diseases were last requested; -1 makes the next department click
         * always fetch. The activity's common-tab click reads and resets it.
         */
        private int oldSelectPosition = -1;
        private Context context;

        public LeftDepartmentAdapter(Context context, int layoutId, List<DepartmentBean> datas) {
            super(context, layoutId, datas);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder holder, final DepartmentBean departmentBean, final int position) {
            // convert runs each time a row is bound, so the listeners and states are set again
            // whenever a row view is reused for another position.
            final ShrinkLayout sl = (ShrinkLayout) holder.getView(R.id.sl_department);  //一级科室列表条目

            // Any expand or collapse of a department turns off the common tab, so a late common
            // list will not overwrite the department's diseases.
            sl.setOnShrinkListener(new ShrinkLayout.OnShrinkListener() {
                @Override
                public void OnShrinkState(boolean expand) {
                    //点击父条目时不选中常见疾病按钮
                    mCommontDisease.setSelected(false);
                }
            });
            sl.setClickListener(new ShrinkLayout.OnHeaderClickListener() {
                @Override
                public void OnClick(View view, boolean isShrink) {
                    // The fetch runs only when a different department is clicked.
                    // changeShrinkState then stores the new flag, which the next line reads back,
                    // so those two steps must stay in this order.
                    fetchIfDepartmentChanged(position, departmentBean);
                    setShrinkPosition(position);
                    changeShrinkState(position, isShrink);
                    //按标记设置缩放状态
                    sl.setShrinkState(shrinkFlag.get(position));
                }
            });
            //按标记设置缩放状态
            sl.setShrinkState(shrinkFlag.get(position));

            //点击遍历时只有一个条目被选中
            if (shrinkPosition == position) {
                // Only the row equal to shrinkPosition is highlighted; every other row is cleared
                // explicitly, since a reused row may still carry the highlight.
                sl.setHeaderSelectState(true);
            } else {
                sl.setHeaderSelectState(false);
            }

            // String concatenation turns a null name into the text "null".
            sl.setDateText(departmentBean.getName() + "");

            //展开条目时的子科室列表
            XRecyclerView childList = (XRecyclerView) holder.getView(R.id.xrv_childList);
            // Child lists show all the children at once, with no refresh or paging.
            childList.setPullRefreshEnabled(false);
            childList.setLoadingMoreEnabled(false);

            // A department without children gets no child adapter.
            if (departmentBean.getChild() != null) {
                final FindByDiseaseLeftChildAdapter leftChildAdapter = new FindByDiseaseLeftChildAdapter(context, R.layout.item_disease_name, departmentBean.getChild());
                childList.setLayoutManager(new MyLinearLayoutManager(context));
                childList.setAdapter(leftChildAdapter);
                leftChildAdapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object object) {
                        // position here is the child's index inside this department; it shadows
                        // the department position of convert.
                        leftChildAdapter.setSelectPosition(position);
                        DepartmentChildBean departmentChildBean = (DepartmentChildBean) object;
                        if (departmentChildBean != null) {
                            if (departmentChildBean.getId() != null) {
                                //根据科室id获取科室下的疾病列表
                                if (leftChildAdapter.isGetData(position)) {//该条目是否取过数据
                                    // Requested with an empty keyword, using the child
                                    // department's id.
                                    getDiseaseDatas(departmentChildBean.getId(), "");
                                }
                            }
                        }
                    }
                });

            }


        }

        public void setShrinkPosition(int shrinkPosition) {
            // Only stores the value; the highlight changes when changeShrinkState redraws the
            // rows.
            this.shrinkPosition = shrinkPosition;//给父条目设置标记
        }

        //选中的科室变化时获取疾病列表
        private void fetchIfDepartmentChanged(int position, DepartmentBean departmentBean) {
            // Example: clicking department 3 sets oldSelectPosition to 3 and fetches. Clicking 3
            // again only toggles its expansion, with no new request.
            if (oldSelectPosition != position) {
                oldSelectPosition = position;
                getDiseaseDatas(departmentBean.getId(), "");
            }
        }
    }

}
