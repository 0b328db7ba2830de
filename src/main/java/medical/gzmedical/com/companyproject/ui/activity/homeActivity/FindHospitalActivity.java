/*
 * Entry screen for finding hospitals: a grid of ranking categories, a non-scrolling list of
 * recommended hospitals, and two image buttons that open search by disease and nearby hospitals.
 * initData disables pull-to-refresh and load-more, then makes both requests once. getRankingType
 * fills the grid and decides what a tap does: the last cell opens a dialog with every category,
 * and any other cell opens that category's ranking list. getStarHospital shows a loading dialog
 * while the recommended hospitals load. addAllTo copies a category list so the grid and the dialog
 * each hold their own list.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.RankingTypeAdapter;
import medical.gzmedical.com.companyproject.adapter.StarHospitalAdapter;
import medical.gzmedical.com.companyproject.bean.RankingTypeBean;
import medical.gzmedical.com.companyproject.bean.StarHospitalBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * @ClassName: FindHospitalActivity
 * @Description: 找医院
 */

public class FindHospitalActivity extends BaseActivity {

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.gv_rankingType)
    MyGridView mRankingType;
    @BindView(R.id.xrv_starHospital)
    XRecyclerView mStartHospital;
    @BindView(R.id.iv_findByDisease)
    ImageView mFindByDisease;
    @BindView(R.id.iv_findByHospital)
    ImageView mFindByHospital;

    private RankingTypeAdapter gvAdapter;
    /**
     * Backs the grid and is read by the tap handler to pick a category by position.
     */
    private List<RankingTypeBean.Cat> cats;
    /**
     * Emptied and refilled on each dialog tap so repeated taps do not stack copies of the
     * categories.
     */
    private List<RankingTypeBean.Cat> dialogCats;
    private StarHospitalAdapter shAdapter;
    private List<StarHospitalBean.StarHospital> starHospitals;
    /**
     * Created on the first getStarHospital call and reused afterwards.
     */
    private AlertDialog dialog;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_find_hospital, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("找医生");
        // The recommended list is loaded once, so both pull-to-refresh and load-more are turned
        // off.
        mStartHospital.setPullRefreshEnabled(false);
        mStartHospital.setLoadingMoreEnabled(false);
        getRankingType();
        getStarHospital();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFindByDisease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UIUtils.getContext(), FindByDiseaseActivity.class).
                        putExtra("flag", "hospital"));
            }
        });
        mFindByHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UIUtils.getContext(), NearbyHospitalActivity.class));
            }
        });
    }


    /**
     * @Description: 获取排名类型
     */

    private void getRankingType() {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/hospital_top_cat", new OkHttpClientManager.Param[0], RankingTypeBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {
                final RankingTypeBean rtb = (RankingTypeBean) object;
                if (rtb != null && rtb.getCat_list() != null) {
                    // cats backs the grid, and dialogCats is a separate copy for the dialog, so
                    // clearing dialogCats never changes the grid's items.
                    dialogCats = new ArrayList<>();
                    cats = new ArrayList<>();
                    // cats receives its own copy of the server list, which the adapter shows in
                    // the grid.
                    gvAdapter = new RankingTypeAdapter(FindHospitalActivity.this, addAllTo(rtb.getCat_list(), cats), true);
                    mRankingType.setAdapter(gvAdapter);
                    mRankingType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Only the cell at cats.size() - 1 opens the dialog, e.g. with 8
                            // categories a tap at position 7 shows all of them, while positions 0
                            // to 6 open rankings.
                            if (position == cats.size() - 1) {
                                // 重新填充，避免重复点击时列表重复
                                dialogCats.clear();
                                DialogUtil.showRankingType(FindHospitalActivity.this, FindHospitalActivity.this, addAllTo(rtb.getCat_list(), dialogCats));
                            } else {
                                // The ranking screen receives the category name as "type" and its
                                // id as "cat_id".
                                startActivity(new Intent(UIUtils.getContext(), HospitalRankingListActivity.class).
                                        putExtra("type", cats.get(position).getName()).
                                        putExtra("cat_id", cats.get(position).getId()));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
            }
        });
    }

    /**
     * @Description: 获取推荐医院
     */

    private void getStarHospital() {
        if (dialog == null) {
            dialog = DialogUtil.showLoading(this);
        } else {
            dialog.show();
        }
        // No parameters are sent for this request; it passes null where the category request
        // passes an empty array.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/recommend_hospital", null, StarHospitalBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {
                StarHospitalBean bean = (StarHospitalBean) object;
                if (bean != null && bean.getHospital_list() != null) {
                    starHospitals = bean.getHospital_list();
                    shAdapter = new StarHospitalAdapter(FindHospitalActivity.this, R.layout.item_star_hospital, starHospitals);
                    // canScrollVertically returns false, so the recommended list does not scroll
                    // vertically on its own.
                    MyLinearLayoutManager manager = new MyLinearLayoutManager(FindHospitalActivity.this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    mStartHospital.setLayoutManager(manager);
                    mStartHospital.setAdapter(shAdapter);
                }
                // Dismissed whether or not data came back, so a missing list never leaves the
                // dialog up.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * Appends every item of source to target and returns target, so callers pass an empty list to
     * avoid duplicates. For example, 5 items added to a list already holding 5 gives 10.
     */
    private List<RankingTypeBean.Cat> addAllTo(List<RankingTypeBean.Cat> source, List<RankingTypeBean.Cat> target) {
        // Callers check getCat_list() for null before calling, since a null source would throw
        // here.
        for (int i = 0; i < source.size(); i++) {
            target.add(source.get(i));
        }
        return target;
    }
}
