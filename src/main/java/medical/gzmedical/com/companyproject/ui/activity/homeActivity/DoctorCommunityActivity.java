/*
 * Shows a titled list with a search row as its header: tapping a row opens a web page, or an error
 * page when there is no network, and tapping the search row opens DoctorCommunitySearchActivity.
 * The calls must come in order. init stores the title before initSuccessView shows it.
 * initSuccessView assigns mSearch and the bound views before initListener uses them. initData's
 * adapter supplies three identical placeholder rows.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.SimpleWebActivity;
import medical.gzmedical.com.companyproject.ui.activity.WebErrorActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class DoctorCommunityActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.lv_news)
    ListView mLvNews;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.exist)
    ImageView mBack;
    RelativeLayout mSearch;

    String title;
    View headview;

    @Override
    public void init() {
        // Null when the launching Intent has no "title" extra.
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_doctor_community, null);
        headview = View.inflate(UIUtils.getContext(),R.layout.view_search,null);
        // Looked up by hand because ButterKnife.bind below only walks the activity layout, not
        // this separate header layout.
        mSearch = (RelativeLayout) headview.findViewById(R.id.rl_search);
        ButterKnife.bind(this,view);
        mTitle.setText(title);
        // The header takes list position 0, so onItemClick receives the three adapter rows as
        // positions 1 to 3.
        mLvNews.addHeaderView(headview);

        return view;
    }

    @Override
    public void initData() {
        mLvNews.setAdapter(new CommunityAdapter());
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mLvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent;
                // Both targets get the same "url" extra. Only the activity class depends on
                // network state.
                if (Utils.isNetworkAvailable()){
                    //放想要跳转的internet页面
                    intent = new Intent(UIUtils.getContext(),SimpleWebActivity.class);
                }else {
                    intent = new Intent(UIUtils.getContext(),WebErrorActivity.class);
                }
                intent.putExtra("url","http://demo.example/yiliao_nr.html");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the back icon and the search row register this listener. Any other id falls through
        // and does nothing.
        switch (view.getId()){
            case R.id.exist:
                finish();
                break;
            case R.id.rl_search:
                startActivity(new Intent(UIUtils.getContext(),DoctorCommunitySearchActivity.class));
                break;
        }

    }

    /**
     * Has no data: getCount is fixed at 3, getItem returns null and every id is 0. getView ignores
     * the recycled view and inflates a new row on each call.
     */
    class CommunityAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            return View.inflate(UIUtils.getContext(),R.layout.item_doctor_news,null);
        }
    }
}
