/*
 * Lets the user search diseases by keyword and pick one, either from live results or from saved
 * search history, then opens the hospital list or the doctor list for that disease, chosen by the
 * "flag" extra, and closes itself. History is read through HistoryUtils into mHistory and shown by
 * HistoryListAdapter with a clear-all footer row; taps, long taps and confirmation dialogs edit
 * it. A search runs ApiUtils.getDiseaseList on a pool thread and hands the list back on the UI
 * thread to setSearchResult. Each history entry is one string of id, name and introduction joined
 * by the separator: it is written when a result is tapped and split again when a history row is
 * tapped.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.DiseaseBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.HistoryUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class SearchDiseaseActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_cancle)           //取消
            TextView mCancel;
    @BindView(R.id.et_search)           //输入框
            EditText mEtSearch;
    @BindView(R.id.iv_search)           //搜索按钮
            ImageView mIvSearch;
    @BindView(R.id.lv_historyList)      //历史记录列表
            ListView mHistoryList;
    @BindView(R.id.ll_history)
    LinearLayout LLHistory;
    @BindView(R.id.lv_searchResult)     //搜索结果列表
            ListView mSearchResult;

    private List<DiseaseBean> db;

    /**
     * Read from the "flag" extra. The value "hospital" sends a picked disease to the hospital list
     * and any other value sends it to the doctor list. Both click handlers call equals on it, so
     * the extra must be present.
     */
    private String flag;
    private String hospitalId;

    HistoryUtils huName;                //获取查询历史
    String fileName = "SearchResultHistory";
    String key = "searchHistory";       //保存所有的查询记录
    /**
     * Joins the id, name and introduction inside one history entry, e.g. "12UUFluUUnull".
     */
    String seperate = "UU";             //各数据间的分隔符
    /**
     * Holds the non-empty stored entries. Its size also marks the footer row, which sits at
     * position mHistory.size() in the history list.
     */
    List<String> mHistory;              //记录搜索历史
    HistoryListAdapter hlAdapter;
    /**
     * Clear-all row attached under the history list only while there is at least one entry, and
     * removed when the history empties.
     */
    View footerView;
    /**
     * Raw array from huName.getHistory(), which may include empty strings that setHistory drops.
     */
    String[] val = null;


    @Override
    public View initSuccessView() {
        View v = View.inflate(UIUtils.getContext(), R.layout.activity_search_disease, null);
        // Fills the @BindView fields from the inflated layout through the generated
        // SearchDiseaseActivity_ViewBinding.
        ButterKnife.bind(this, v);
        flag = getIntent().getStringExtra("flag");
        hospitalId = getIntent().getStringExtra("hospitalId");

        return v;

    }

    @Override
    public void initData() {

        // Must be created before setHistory below, which reads from it.
        huName = new HistoryUtils(UIUtils.getContext(), fileName, key);

        LLHistory.setVisibility(View.GONE);

        setHistory();
        mHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions below the entry count are history rows. The single position past them
                // is the footer, which clears all history after confirmation.
                if (position < mHistory.size()) {

                    // Splitting with limit -1 keeps trailing empty parts, so an entry like
                    // "12UUFluUU" still yields three parts and index 2 exists.
                    String[] sp_string = mHistory.get(position).split(seperate, -1);

                    // A null introduction was concatenated as the text "null" when saved, so it is
                    // swapped for the placeholder text before being passed on.
                    if (sp_string[2].equals("null")) {
                        sp_string[2] = "暂无简介";
                    }

                    if (flag.equals("hospital")) {
                        startActivity(new Intent(SearchDiseaseActivity.this, FindByDiseaseHospitalActivity.class).putExtra("diseaseId", sp_string[0])
                                .putExtra("diseaseName", sp_string[1]).putExtra("introduce", sp_string[2]));
                        finish();
                    } else {
                        startActivity(new Intent(SearchDiseaseActivity.this, FindByDiseaseDoctorActivity.class).putExtra("diseaseId", sp_string[0])
                                .putExtra("diseaseName", sp_string[1]).putExtra("introduce", sp_string[2]));
                        finish();
                    }
                    // finish() does not end this method, so the tapped entry is still passed back
                    // to HistoryUtils.saveHistory.
                    huName.saveHistory(mHistory.get(position));
                } else { //点击清空搜索记录
                    DialogUtil.showDialog(SearchDiseaseActivity.this, "确定要清空搜索记录？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Storage, the in-memory list, the footer and the panel are cleared
                            // together so the list and the stored history stay in step.
                            huName.deleteHistory();
                            mHistory.clear();
                            hlAdapter.notifyDataSetChanged();
                            mHistoryList.removeFooterView(footerView);
                            LLHistory.setVisibility(View.GONE);
                            DialogUtil.dismissDialog(0);
                        }
                    });


                }
            }
        });

        mHistoryList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {


                // Long taps on the footer do nothing. Returning true below consumes every long
                // tap, so the normal click handler does not also fire.
                if (position < mHistory.size()) {


                    DialogUtil.showDialog(SearchDiseaseActivity.this, "是否要删除本条历史搜索记录？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The entry is removed from storage before it leaves mHistory, because
                            // the stored entry is found by the text at this position.
                            huName.deleteOneHistory(mHistory.get(position));
                            mHistory.remove(position);
                            // Once the last entry is gone, the footer and panel are hidden,
                            // matching what setHistory does for an empty history.
                            if (mHistory.size() <= 0) {
                                mHistoryList.removeFooterView(footerView);
                                LLHistory.setVisibility(View.GONE);
                            }
                            hlAdapter.notifyDataSetChanged();

                            DialogUtil.dismissDialog(0);
                        }
                    });
                }
                return true;
            }
        });

    }

    @Override
    public void initListener() {
        mCancel.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.iv_search:
                // The field text is sent as it is, including when it is empty.
                getDatas(mEtSearch.getText().toString());
                break;
        }
    }


    /**
     * Rebuilds mHistory from storage, skipping empty strings, and attaches a new adapter. The
     * footer and history panel are shown only if at least one entry remains. Each call inflates
     * and adds a new footer; it is called once, from initData.
     */
    void setHistory() {
        mHistory = new ArrayList<>();
        val = huName.getHistory();
        for (String v : val) {
            if (!"".equals(v)) {
                mHistory.add(v);
            }
        }

        hlAdapter = new HistoryListAdapter();
        mHistoryList.setAdapter(hlAdapter);
        footerView = View.inflate(UIUtils.getContext(), R.layout.footerview, null);


        if (mHistory.size() > 0) {
            mHistoryList.addFooterView(footerView);
            LLHistory.setVisibility(View.VISIBLE);
        } else {
            LLHistory.setVisibility(View.GONE);

        }


    }

    /**
     * Shows the name part of each history entry. Its count comes straight from mHistory, so any
     * change to that list must be followed by notifyDataSetChanged.
     */
    class HistoryListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mHistory.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SearchActivityHolder activityHolder;
            View view;
            if (convertView == null) {
                activityHolder = new SearchActivityHolder();
                view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_search_medicine, null);
                activityHolder.mSearchActivityHistory = (TextView) view.findViewById(R.id.tv_searchHistory);
                view.setTag(activityHolder);
            } else {
                view = convertView;
                activityHolder = (SearchActivityHolder) convertView.getTag();
            }

            // Reads the name part: for "12UUFluUUnull" this row shows "Flu".
            String[] splitstring = mHistory.get(position).split(seperate);

            activityHolder.mSearchActivityHistory.setText(splitstring[1]);

            return view;
        }

        class SearchActivityHolder {
            TextView mSearchActivityHistory;
        }


    }

    /**
     * Runs the search request off the UI thread and posts the result back with runOnUiThread,
     * because setSearchResult changes views. A null result is dropped without any message, and the
     * previous results stay on screen.
     */
    private void getDatas(final String keyword) {
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {

                final List<DiseaseBean> result = ApiUtils.getDiseaseList("", keyword);

                // 当所有工作执行完毕后
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (result != null) {

                            setSearchResult(result);
                        }

                    }
                });

            }
        });

    }

    /**
     * An empty list shows the toast, and its empty adapter still replaces the old results. The
     * toast sits a quarter of the display height below the top, e.g. 480 px down on a 1920 px tall
     * display.
     */
    private void setSearchResult(final List<DiseaseBean> db) {

        if (db.size() <= 0) {
            Toast toast = Toast.makeText(SearchDiseaseActivity.this, "没有搜索结果", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, Utils.getDisplayHeight(SearchDiseaseActivity.this) / 4);
            toast.show();
        }

        mSearchResult.setAdapter(new ResultAdapter(this, db));

        // The listener reads the db parameter captured here, so each tap indexes the same list
        // that this adapter shows.
        mSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (flag.equals("hospital")) {
                    startActivity(new Intent(SearchDiseaseActivity.this, FindByDiseaseHospitalActivity.class)
                            .putExtra("diseaseId", db.get(position).getId())
                            .putExtra("diseaseName", db.get(position).getName())
                            .putExtra("introduce", db.get(position).getIntroduce()));
                    finish();
                } else {
                    startActivity(new Intent(SearchDiseaseActivity.this, FindByDiseaseDoctorActivity.class)
                            .putExtra("diseaseId", db.get(position).getId())
                            .putExtra("diseaseName", db.get(position).getName())
                            .putExtra("introduce", db.get(position).getIntroduce()));
                    finish();
                }


                // Builds the entry in the id, name, introduction order that the history tap and
                // HistoryListAdapter split apart again. A null introduction becomes the text
                // "null".
                huName.saveHistory(db.get(position).getId() + seperate + db.get(position).getName() + seperate + db.get(position).getIntroduce());

            }
        });

        mSearchResult.setVisibility(View.VISIBLE);
    }

    /**
     * Lists the names from one search result. It keeps its own list reference, so each new search
     * gets a new adapter instead of changing this one.
     */
    class ResultAdapter extends BaseAdapter {
        private Context context;
        private List<DiseaseBean> diseaseBeen;

        public ResultAdapter(Context context, List<DiseaseBean> diseaseBeen) {
            this.context = context;
            this.diseaseBeen = diseaseBeen;
        }

        @Override
        public int getCount() {
            return diseaseBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SearchHolder holder;
            View view;
            if (convertView == null) {
                holder = new SearchHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_search_medicine, null);
                holder.mSearchResult = (TextView) view.findViewById(R.id.tv_searchHistory);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (SearchHolder) convertView.getTag();
            }
            holder.mSearchResult.setText(diseaseBeen.get(position).getName());
            return view;
        }

        class SearchHolder {
            TextView mSearchResult;
        }
    }
}
