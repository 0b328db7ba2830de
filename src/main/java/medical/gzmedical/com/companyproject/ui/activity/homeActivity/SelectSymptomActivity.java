/*
 * Shows body parts on the left and their symptoms on the right, starting on the part passed in as
 * "part". initServerData fetches the raw list. When the network is available, initData flattens it
 * with analyzeZZList into part names and per-part symptom arrays, builds the left adapter and
 * shows the starting part's symptoms. Clicking a part swaps the right adapter, and clicking a
 * symptom opens ZZAnalyzeActivity. Without a network, a toast is shown and neither list gets an
 * adapter.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.SelectZZLeftAdapter;
import medical.gzmedical.com.companyproject.adapter.SelectZZRightAdapter;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.listViewBean.ZZListBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class SelectSymptomActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    ListView mSearch_more_mainlist;
    ListView mSearch_more_morelist;

    private String[] mZZListStr;
    /**
     * Row i holds the symptom names of part mZZListStr[i]; the two arrays share indexes.
     */
    private String[][] mZZListStrs;
    private SelectZZLeftAdapter leftAdapter;
    private SelectZZRightAdapter rightAdapter;
    private List<Map<String, Object>> mainList;
    private String[] diseaseStr;
    /**
     * The starting row for both panes, taken from the "part" extra with 0 as the default. The
     * click handler's own position parameter shadows this field, so the field keeps its starting
     * value after clicks.
     */
    private int position = 0;
    private List<ZZListBean> mZZListMain;
    private List<List<String>> mZZListLeft;

    @Override
    public void init() {
        Intent intent = getIntent();
        // Must run before initData, which uses this index for the highlight and to index
        // mZZListStrs.
        position = intent.getIntExtra("part", 0);
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_select_symptom, null);
        ButterKnife.bind(this, view);
        mTitle.setText("选择症状");
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        mZZListMain = ApiUtils.getZZList();
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {
        //初始化ZzList
        if (Utils.isNetworkAvailable()) {
            // The network check runs after initServerData has already fetched, so it only decides
            // whether the fetched data is shown.
            analyzeZZList(mZZListMain);
            mainList = new ArrayList<>();
            for (int i = 0; i < mZZListStr.length; i++) {

                Map<String, Object> map = new HashMap<>();
                map.put("txt", mZZListStr[i]);
                mainList.add(map);
            }

            leftAdapter = new SelectZZLeftAdapter(UIUtils.getContext(), mainList);
            // The highlight and the right pane both use position, so they agree on first display.
            leftAdapter.setSelectItem(position);
            mSearch_more_mainlist.setAdapter(leftAdapter);

            MainOnItemClick mainOnItemClick = new MainOnItemClick();
            SecondOnItemClick secondOnItemClick = new SecondOnItemClick();
            mSearch_more_mainlist.setOnItemClickListener(mainOnItemClick);
            mSearch_more_morelist.setOnItemClickListener(secondOnItemClick);
            // The length check keeps an empty result from indexing into mZZListStrs.
            if (mZZListStrs.length > 0) {
                initAdapter(mZZListStrs[position]);
            }
            // Scrolls the left list so the starting part is visible.
            mSearch_more_mainlist.setSelection(position);
        } else {
            UIUtils.toast(getResources().getString(R.string.web_error));
        }
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 解析部位症状的数据，并且存到数组常量Str之中
     *
     * @param ZZListBeanList
     */
    public void analyzeZZList(List<ZZListBean> ZZListBeanList) {
        // Example: part A with symptoms x and y and part B with none give mZZListStr = {A, B} and
        // mZZListStrs = {{x, y}, {}}.
        List<String> strings = new ArrayList<>();
        List<String[]> stringList = new ArrayList<>();
        for (ZZListBean zzListBean : ZZListBeanList) {
            strings.add(zzListBean.getName());
            List<String> disease = new ArrayList<>();
            for (ZZListBean.disease bean : zzListBean.getDisease_attr()) {
                disease.add(bean.getName());
            }
            // Sized exactly to the symptom count, so toArray fills this array and returns it
            // instead of allocating a new one; afterwards the field holds only the last part's
            // array.
            this.diseaseStr = new String[zzListBean.getDisease_attr().size()];
            stringList.add(disease.toArray(diseaseStr));
        }
        mZZListStr = new String[strings.size()];
        mZZListStrs = new String[stringList.size()][];
        // Both result arrays are sized to their lists, so toArray writes into them in place.
        strings.toArray(mZZListStr);
        stringList.toArray(mZZListStrs);
    }

    private class MainOnItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Example: tapping row 1 shows mZZListStrs[1] on the right and moves the highlight to
            // row 1.
            initAdapter(mZZListStrs[position]);
            leftAdapter.setSelectItem(position);
            leftAdapter.notifyDataSetChanged();
        }
    }

    private class SecondOnItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Starts ZZAnalyzeActivity with no extras, whichever symptom row was tapped.
            startActivity(new Intent(UIUtils.getContext(), ZZAnalyzeActivity.class));
        }
    }

    private void initAdapter(String[] symptoms) {
        rightAdapter = new SelectZZRightAdapter(UIUtils.getContext(), symptoms);
        mSearch_more_morelist.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();
    }
}
