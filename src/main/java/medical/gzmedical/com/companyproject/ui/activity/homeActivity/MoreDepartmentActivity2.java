/*
 * initServerData loads every department through ApiUtils, mapping a null list to ERROR and an
 * empty one to EMPTY. initData reads element 0, so it relies on a non-empty list. It wraps the
 * departments for the left adapter, selects row 0 and shows that department's children. Tapping a
 * left row moves the selection and swaps the right adapter. Tapping a right row sends that child's
 * id as "keshi". showChildren and the right click handler share children, and showChildren sets it
 * together with the right adapter, so the two stay in step.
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

/**
 * 更多科室: every department, the big ones on the left and their sub-departments on the right. A
 * sub-department opens its doctors in SelectionDepartment2Activity.
 */
public class MoreDepartmentActivity2 extends BaseActivity {

    private ImageView mBack;
    private TextView mTitle;
    private ListView mMainList;
    private ListView mChildList;
    /**
     * Null until initServerData sets it; initData and showChildren index into it without checks.
     */
    private List<DepartmentBean> departmentBeanList;
    private SelectDepartmentMainAdapter leftAdapter;
    /**
     * Sub-departments of the department chosen on the left.
     */
    private List<DepartmentChildBean> children = new ArrayList<>();

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_select_keshi, null);
        mMainList = (ListView) view.findViewById(R.id.Search_more_mainlist);
        mChildList = (ListView) view.findViewById(R.id.Search_more_morelist);
        mTitle = (TextView) view.findViewById(R.id.top_title);
        mBack = (ImageView) view.findViewById(R.id.exist);
        mTitle.setText("更多科室");
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        departmentBeanList = ApiUtils.getDepartmentList();
        if (departmentBeanList == null) {
            return LoadingPager.LoadedResult.ERROR;
        }
        return departmentBeanList.isEmpty() ? LoadingPager.LoadedResult.EMPTY : LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {
        // Each department goes into its own map under the key "txt", which is the shape
        // SelectDepartmentMainAdapter is given. The order matches departmentBeanList, so a left
        // row's position is also its department index.
        List<Map<String, DepartmentBean>> mainList = new ArrayList<>();
        for (DepartmentBean department : departmentBeanList) {
            Map<String, DepartmentBean> map = new HashMap<>();
            map.put("txt", department);
            mainList.add(map);
        }
        leftAdapter = new SelectDepartmentMainAdapter(UIUtils.getContext(), mainList);
        // The screen opens with the first department chosen and its children already on the right.
        leftAdapter.setSelectItem(0);
        mMainList.setAdapter(leftAdapter);
        showChildren(0);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mMainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // notifyDataSetChanged makes the left list rebind its rows after setSelectItem, so
                // the new selection is drawn.
                leftAdapter.setSelectItem(position);
                leftAdapter.notifyDataSetChanged();
                showChildren(position);
            }
        });
        mChildList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes children, which backs the current right adapter, so it matches
                // the tapped row; tapping the third child sends children.get(2).getId().
                startActivity(new Intent(UIUtils.getContext(), SelectionDepartment2Activity.class)
                        .putExtra("keshi", children.get(position).getId()));
            }
        });
    }

    private void showChildren(int position) {
        List<DepartmentChildBean> child = departmentBeanList.get(position).getChild();
        // A department with a null child list gets a fresh empty list, so the right list shows no
        // rows and the click handler never indexes null.
        children = child == null ? new ArrayList<DepartmentChildBean>() : child;
        // A new adapter on each selection replaces the old rows entirely instead of updating them.
        mChildList.setAdapter(new SelectDepartmentAdapter(UIUtils.getContext(), children));
    }
}
