/*
 * Lists the doctors the current user follows in an XListView. initSuccessView inflates the layout
 * and finds the views by hand. initServerData fetches the list for the stored user id, and
 * initData hands it to an adapter whose rows are drawn by FollowDoctorHolder.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.holder.FollowDoctorHolder;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class FollowDoctrosActivity extends BaseActivity {

    /**
     * 返回
     * 标题
     */
    private ImageView mBack;
    private TextView mTitle;
    /**
     * 关注医生列表
     */
    private XListView mFollow;
    /**
     * Filled by initServerData and passed to the adapter as it is; it may be null if the fetch
     * returns nothing.
     */
    private List<DoctorBean> mDoctors;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_follow_doctors, null);
        mBack = (ImageView) view.findViewById(R.id.exist);
        mTitle = (TextView) view.findViewById(R.id.top_title);
        mFollow = (XListView) view.findViewById(R.id.lv_followDoctors);
        mTitle.setText("关注的医生");
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        // Only page "1" is requested; no later page is ever fetched.
        mDoctors = ApiUtils.getConcernDoctorList(Utils.getValue("user_id"), "1");
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {
        // Pull-to-refresh is off and onLoadMore only ends the load-more indicator, so the list
        // stays as first loaded.
        mFollow.setPullRefreshEnable(false);
        mFollow.setAdapter(new FollowDoctorsAdapter(this, mFollow, mDoctors));
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFollow.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mFollow.stopLoadMore();
            }
        });
    }

    /**
     * Inner adapter built on SuperBaseAdapter, which is given the context, the list view and the
     * data; it supplies a FollowDoctorHolder for each row and returns itself as the adapter.
     */
    class FollowDoctorsAdapter extends SuperBaseAdapter<DoctorBean> {

        public FollowDoctorsAdapter(Context context, AbsListView listView, List<DoctorBean> mDatas) {
            super(context, listView, mDatas);
        }


        @Override
        public BaseHolder<DoctorBean> getSpecialHolder() {
            return new FollowDoctorHolder();
        }

        @Override
        public BaseAdapter getAdapter() {
            return this;
        }
    }
}
