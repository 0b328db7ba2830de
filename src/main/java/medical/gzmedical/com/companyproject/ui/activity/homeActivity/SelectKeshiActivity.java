/*
 * Lets the user pick a department from a two-pane list and returns the choice to the caller.
 * initServerData fetches the departments and builds departmentChildBeanList, with one child list
 * per department at the same index. initData then fills the left pane with departments and the
 * right pane with the first department's children. A left click records leftPos and swaps the
 * right pane's adapter; a right click reads the child at leftPos and the tapped row, puts its name
 * and id on the intent and finishes with RESULT_OK.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.SelectDepartmentAdapter;
import medical.gzmedical.com.companyproject.adapter.SelectDepartmentMainAdapter;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentChildBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class SelectKeshiActivity extends BaseActivity {

    private ImageView mBack;
    private TextView mTitile;
    private ListView mSearch_more_mainlist;
    private ListView mSearch_more_morelist;
    /**
     * Each entry wraps one DepartmentBean under the key "txt", the form in which the left adapter
     * receives it.
     */
    private List<Map<String, DepartmentBean>> mainList;
    private List<DepartmentBean> departmentBeanList;
    /**
     * Runs parallel to departmentBeanList: index i holds the children of department i.
     */
    private ArrayList<ArrayList<DepartmentChildBean>> departmentChildBeanList;
    private SelectDepartmentMainAdapter leftAdapter;
    private SelectDepartmentAdapter rightAdapter;
    /**
     * The left-pane row whose children are showing; SecondOnItemClick reads it to find the picked
     * child.
     */
    private int leftPos = 0;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_select_keshi, null);
        mSearch_more_mainlist = (ListView) view.findViewById(R.id.Search_more_mainlist);
        mSearch_more_morelist = (ListView) view.findViewById(R.id.Search_more_morelist);
        mTitile = (TextView) view.findViewById(R.id.top_title);
        mBack = (ImageView) view.findViewById(R.id.exist);
        mTitile.setText("选择科室");
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        // A null result leaves departmentChildBeanList empty, and SUCCESS is returned either way,
        // so initData has to check for null itself.
        departmentBeanList = ApiUtils.getDepartmentList();
        departmentChildBeanList = new ArrayList<>();
        if (departmentBeanList != null) {
            for (DepartmentBean department : departmentBeanList) {
                // The cast expects getChild to return an ArrayList; any other List type fails here
                // with a ClassCastException.
                departmentChildBeanList.add((ArrayList<DepartmentChildBean>) department.getChild());
            }
        }
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {
        mainList = new ArrayList<>();
        if (departmentBeanList != null) {
            for (int i = 0; i < departmentBeanList.size(); i++) {

                Map<String, DepartmentBean> map = new HashMap<>();
                map.put("txt", departmentBeanList.get(i));
                mainList.add(map);
            }

            leftAdapter = new SelectDepartmentMainAdapter(UIUtils.getContext(), mainList);
            // Row 0 is highlighted to match the children that initAdapter shows below.
            leftAdapter.setSelectItem(0);
            mSearch_more_mainlist.setAdapter(leftAdapter);

            MainOnItemClick mainOnItemClick = new MainOnItemClick();
            SecondOnItemClick secondOnItemClick = new SecondOnItemClick();
            mSearch_more_mainlist.setOnItemClickListener(mainOnItemClick);
            mSearch_more_morelist.setOnItemClickListener(secondOnItemClick);
            // Shows the first department's children, which needs departmentChildBeanList to hold
            // at least one entry.
            initAdapter(departmentChildBeanList.get(0));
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

    private class MainOnItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Example: tapping row 2 sets leftPos to 2 and shows departmentChildBeanList.get(2) on
            // the right.
            leftPos = position;
            initAdapter(departmentChildBeanList.get(position));
            leftAdapter.setSelectItem(position);
            leftAdapter.notifyDataSetChanged();
        }
    }

    private class SecondOnItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The launching intent is reused as the result, so the caller gets back its own extras
            // plus keshi_name and keshi_id.
            Intent intent = getIntent();
            intent.putExtra("keshi_name", departmentChildBeanList.get(leftPos).get(position).getName());
            intent.putExtra("keshi_id", departmentChildBeanList.get(leftPos).get(position).getId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void initAdapter(ArrayList<DepartmentChildBean> children) {
        // A new adapter is built on every left click instead of the old one being updated.
        rightAdapter = new SelectDepartmentAdapter(UIUtils.getContext(), children);
        mSearch_more_morelist.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();
    }
}
