/*
 * Shows a screen with a grid of hospital ranking categories and a list of star doctors, each
 * filled by its own network request started from initData. getRankingType builds the grid once
 * from the category response and routes taps either to a ranking list screen or, for the last
 * cell, to a category dialog. getStarDoctors fetches doctor pages from page 1 and, after each
 * non-empty page, calls itself for the next one, so the whole list loads as a chain of requests
 * with no load-more gesture. starDoctors, curPage, shAdapter and the loading dialog are shared
 * across those chained callbacks.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.RankingTypeAdapter;
import medical.gzmedical.com.companyproject.adapter.StarFindDoctorHospitalAdapter;
import medical.gzmedical.com.companyproject.bean.RankingTypeBean;
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class FindHospital_Doctor_Activity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    MyGridView mRankingType;
    XRecyclerView mStartHospital;
    ImageView mFindByDisease;
    ImageView mFindByHospital;

    private RankingTypeAdapter gvAdapter;
    private StarFindDoctorHospitalAdapter shAdapter;
    /**
     * Created from the first page's list and handed to shAdapter; later pages are appended to this
     * same list so the adapter sees them after notifyDataSetChanged.
     */
    private List<FindDoctorBean.DoctorList> starDoctors;
    /**
     * Page number sent as the "page" parameter; it starts at 1 and goes up by one after each
     * non-empty page.
     */
    private int curPage = 1;
    /**
     * Categories shown in the grid, in server order; the last one opens the category dialog
     * instead of a ranking list.
     */
    private List<RankingTypeBean.Cat> cats;
    /**
     * Reused for every dialog opening, so it is cleared before being refilled.
     */
    private List<RankingTypeBean.Cat> dialogCats;
    /**
     * Loading dialog, created on the first page-1 request and shown again on later ones.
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
        // Pull-to-refresh and load-more stay off because getStarDoctors requests the next page
        // itself after each non-empty response.
        mStartHospital.setPullRefreshEnabled(false);
        mStartHospital.setLoadingMoreEnabled(false);
        // The two requests are independent; either callback may arrive first.
        getRankingType();
        getStarDoctors();
    }

    @Override
    public void initListener() {
        //返回
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mFindByDisease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UIUtils.getContext(), FindByDiseaseActivity.class).putExtra("flag", "hospital"));
            }
        });
        mFindByHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UIUtils.getContext(), NearbyHospitalActivity.class));
            }
        });
    }


    /**
     * 获取排行榜的分类
     */
    private void getRankingType() {
        // Sends no parameters and expects the response parsed into a RankingTypeBean.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/hospital_top_cat", new OkHttpClientManager.Param[]{},
                RankingTypeBean.class, new SuccessListener() {

                    @Override
                    public void onSuccess(String response, Object object) {

                        final RankingTypeBean bean = (RankingTypeBean) object;

                        // With a null bean or null category list the grid gets no adapter and no
                        // click listener.
                        if (bean != null && bean.getCat_list() != null) {
                            dialogCats = new ArrayList<>();
                            cats = new ArrayList<>();
                            gvAdapter = new RankingTypeAdapter(FindHospital_Doctor_Activity.this,
                                    addAllTo(bean.getCat_list(), cats), true);
                            mRankingType.setAdapter(gvAdapter);
                            Log.e("huang Thread", "FindHospital_doctor: " + Thread.currentThread().getName());
                            mRankingType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // With 8 categories, tapping index 7 opens the dialog with all
                                    // 8, while indices 0 to 6 open the ranking list for that one
                                    // category; the bean captured here supplies the dialog's list.
                                    if (i == cats.size() - 1) {
                                        // addAllTo appends to dialogCats and does not clear it first.
                                        dialogCats.clear();
                                        DialogUtil.showRankingType(FindHospital_Doctor_Activity.this, FindHospital_Doctor_Activity.this, addAllTo(bean.getCat_list(), dialogCats));
                                    } else {
                                        // Passes the tapped category's name under "type" and its
                                        // id under "cat_id".
                                        startActivity(new Intent(UIUtils.getContext(), HospitalRankingListActivity.class)
                                                .putExtra("type", cats.get(i).getName())
                                                .putExtra("cat_id", cats.get(i).getId()));
                                    }
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        UIUtils.toast(errorMessage);
                    }
                });
    }

    /**
     * 获取明星医生
     */
    private void getStarDoctors() {
        // Only page 1 shows the loading dialog, so the chained requests for later pages run
        // without it.
        if (curPage == 1) {
            if (dialog == null)
                dialog = DialogUtil.showLoading(this);
            else dialog.show();
        }

        CommontNetMethod.getReturnResult("http://api.medical.example/api/doctor_list/doctor_listnew", new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("page", String.valueOf(curPage)),
                },
                FindDoctorBean.class, new SuccessListener() {

                    @Override
                    public void onSuccess(String response, Object object) {

                        final FindDoctorBean bean = (FindDoctorBean) object;
                        if (bean != null && bean.getDoctor_list() != null) {
                            // The first non-null page creates the adapter around starDoctors.
                            // Later pages change that same list and then notify the adapter.
                            if (shAdapter == null) {
                                starDoctors = bean.getDoctor_list();
                                shAdapter = new StarFindDoctorHospitalAdapter(FindHospital_Doctor_Activity.this, R.layout.item_star_call_doctor2, starDoctors, 1);
                                // canScrollVertically returns false, so the recycler never scrolls
                                // its items itself.
                                MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(FindHospital_Doctor_Activity.this) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };

                                mStartHospital.setLayoutManager(layoutManager);
                                mStartHospital.setAdapter(shAdapter);

                            } else {
                                // Stop when the server repeats the last page
                                if (!starDoctors.isEmpty() && !bean.getDoctor_list().isEmpty()) {
                                    // Example: if the stored list ends with id 42 and the new page
                                    // also ends with id 42, the callback returns here, before
                                    // dismissing the dialog, notifying the adapter or asking for
                                    // another page, which ends the chain.
                                    int lId = starDoctors.get(starDoctors.size() - 1).getId();
                                    int rId = bean.getDoctor_list().get(bean.getDoctor_list().size() - 1).getId();
                                    if (lId == rId)
                                        return;
                                }
                                if (curPage == 1) {
                                    starDoctors = bean.getDoctor_list();
                                } else {
                                    // Appends to the list the adapter already holds, so the new
                                    // rows appear after the notify below.
                                    starDoctors.addAll(bean.getDoctor_list());
                                }
                            }
                        }
                        // Runs for every successful response, including a null bean or null list,
                        // so the dialog shown for page 1 is closed once data or an empty answer
                        // arrives.
                        if (dialog != null)
                            dialog.dismiss();
                        if (shAdapter != null)
                            shAdapter.notifyDataSetChanged();
                        // The chain goes on only while pages have rows: with data on pages 1 to 3
                        // and an empty page 4, requests go out for pages 1 through 4 and curPage
                        // stays at 4. A null bean or null list also stops it.
                        if (bean != null) {
                            if (bean.getDoctor_list() != null) {
                                if (bean.getDoctor_list().size() > 0) {
                                    curPage++;
                                    getStarDoctors();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        // No next page is requested here, so a failed request ends the chain at
                        // the current page.
                        UIUtils.toast(errorMessage);
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
    }

    /**
     * Appends every element of source to target and returns target itself, not a copy. Anything
     * already in target is kept.
     */
    private List<RankingTypeBean.Cat> addAllTo(List<RankingTypeBean.Cat> source, List<RankingTypeBean.Cat> target) {
        // source must be non-null because its size is read; both callers pass bean.getCat_list()
        // after checking it for null.
        for (int i = 0; i < source.size(); i++) {
            target.add(source.get(i));
        }
        return target;
    }
}
