/*
 * Shows the doctors who treat one disease, under a header that describes the disease and bars that
 * change the sort order, city and doctor title. Intent extras supply the disease id, name and
 * introduction, and initData fills the header and starts the first fetch. Every filter change,
 * pull-to-refresh and load-more updates the shared query fields and page counter, then calls
 * getDoctorDatas, whose callback hands the list to setData. Page 1 rebuilds the adapter with the
 * header view on top, and later pages go to that existing adapter, so page 1 must load before any
 * later page.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.RecommendDoctorAdapter;
import medical.gzmedical.com.companyproject.adapter.wrapper.HeaderAndFooterWrapper;
import medical.gzmedical.com.companyproject.bean.RecommendDoctorBean;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.view.ChangeAddressPopwindow;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnSelectedListener;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class FindByDiseaseDoctorActivity extends BaseActivity
    implements View.OnClickListener {
  ImageView mBack;
  TextView mTitle;
  XRecyclerView mDoctorList;
  RelativeLayout mOrder;
  RelativeLayout mArea;
  RelativeLayout mFiltrate;
  TextView mTVOrder;
  TextView mTVArea;
  TextView mTVFiltrate;

  private RecommendDoctorAdapter adapter;
  private View headView;
  private EditText mETSearch;
  private RelativeLayout mSearch;
  private String diseaseName = "";
  private String introduce = "";
  /**
   * The 1-based page number sent to the server. It is reset to 1 on each refresh or filter change
   * and rolled back when a page brings nothing.
   */
  private int page = 1;
  private AlertDialog dialog;
  /**
   * The coordinates are filled only when sorting by distance and are left empty otherwise.
   */
  private String lat = "";
  private String lng = "";
  private String disease_id = "";
  private String keshi_id = "";
  private String city_id = "";
  private String province_id = "";
  private String doctor_post = "";
  private String radius = "";
  private String sort = "";
  private String order = "";
  private TextView mWhat;
  private TextView mWhatDeatail;
  private TextView mCheckMore;
  private TextView mNoDatas;

  @Override
  protected View initSuccessView() {
    View view = View.inflate(this, R.layout.activity_findby_disease_doctor, null);
    ButterKnife.bind(this, view);
    disease_id = getIntent().getStringExtra("diseaseId");
    diseaseName = getIntent().getStringExtra("diseaseName");
    introduce = getIntent().getStringExtra("introduce");
    // The header views are not in the activity layout, so they are found on headView itself.
    // setData later puts headView at the top of the doctor list.
    headView = LayoutInflater.from(this).inflate(R.layout.header_search, null);
    mSearch = (RelativeLayout) headView.findViewById(R.id.rl_search);
    mETSearch = (EditText) headView.findViewById(R.id.et_search);
    mWhat = (TextView) headView.findViewById(R.id.tv_what);
    mWhatDeatail = (TextView) headView.findViewById(R.id.tv_whatDetail);
    mCheckMore = (TextView) headView.findViewById(R.id.tv_checkMore);
    mNoDatas = (TextView) headView.findViewById(R.id.tv_noData);
    return view;
  }

  @Override public void initData() {
    // A stored city, if there is one, becomes the default city filter and label before the first
    // fetch.
    String city_idStr = Utils.getValue("city_id");
    String cityStr = Utils.getValue("city");
    if (UIUtils.isNotNullOrEmptyText(city_idStr)){
      city_id = city_idStr;
    }
    if (UIUtils.isNotNullOrEmptyText(cityStr)){
      mTVArea.setText(cityStr);
    }
    getDoctorDatas();
    if (UIUtils.isNotNullOrEmptyText(diseaseName)){
      mTitle.setText(diseaseName);
    }else {
      mTitle.setText("疾病");
    }
    // A null name becomes an empty string here so the question never shows the word null.
    mWhat.setText("什么是" + (diseaseName == null ? "" : diseaseName) + "?");
    if (!UIUtils.isNotNullOrEmptyText(introduce)) {
      mWhatDeatail.setText("暂无简介");
    }else {
      mWhatDeatail.setText(introduce);
    }
  }

  @Override public void initListener() {
    mBack.setOnClickListener(this);
    mOrder.setOnClickListener(this);
    mArea.setOnClickListener(this);
    mFiltrate.setOnClickListener(this);
    mSearch.setOnClickListener(this);
    mETSearch.setOnClickListener(this);
    mCheckMore.setOnClickListener(this);

    // Both callbacks reuse getDoctorDatas with the current filters; only the page value differs.
    mDoctorList.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override public void onRefresh() {
        page = 1;
        getDoctorDatas();
      }

      @Override public void onLoadMore() {
        page++;
        getDoctorDatas();
      }
    });
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_search:
        startActivity(new Intent(UIUtils.getContext(), SearchDiseaseActivity.class).putExtra("flag", "doctor"));
        // The search screen replaces this one rather than stacking on top of it.
        finish();
        break;
      case R.id.et_search:
        startActivity(new Intent(UIUtils.getContext(), SearchDiseaseActivity.class).putExtra("flag", "doctor"));
        finish();
        break;
      case R.id.exist:
        finish();
        break;
      case R.id.rl_area:
        ChangeAddressPopwindow popwindow = new ChangeAddressPopwindow(this);
        // The picker opens preset to a fixed province, city and district. Only the chosen city's
        // id is used as a filter.
        popwindow.setAddress("广东", "深圳", "福田区");
        popwindow.showAtLocation(mArea, Gravity.BOTTOM, 0, 0);
        popwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
          @Override
          public void onClick(AreaBean province, AreaBean city, AreaBean area) {
            page = 1;
            city_id = city.getId();
            mTVArea.setText(city.getName()+"");
            getDoctorDatas();
          }
        });
        break;
      case R.id.rl_filtrate:
        // The current doctor_post is passed in so the dialog can show it as selected. The first
        // returned value is the label shown, and the second is the value sent to the server.
        DialogUtil.showSelectDoctorDialog(this, this, doctor_post, new OnSelectedListener() {
          @Override public void onSelected(String selecteItemValue1, String selecteItemValue2) {
            page = 1;
            mTVFiltrate.setText(""+selecteItemValue1);
            doctor_post = selecteItemValue2;
            getDoctorDatas();
          }
        });
        break;
      case R.id.rl_order:
        DialogUtil.showOrderDialog(this, this,sort, new OnSelectedListener() {
          @Override public void onSelected(String selecteItemValue1, String selecteItemValue2) {
            page = 1;
            mTVOrder.setText(""+selecteItemValue1);
            sort = selecteItemValue2;
            // For example, picking "distance" loads the stored latitude and longitude, while any
            // other sort clears them so the server gets empty strings.
            if (sort.equals("distance")){
              lat = Utils.getValue("latitude");
              lng = Utils.getValue("longitude");
            }else {
              lat = "";
              lng = "";
            }
            getDoctorDatas();
          }
        });
        break;
      case R.id.tv_checkMore:
        startActivity(new Intent(UIUtils.getContext(), DiseaseIntroduceActivity.class).putExtra("diseaseName", diseaseName)
            .putExtra("introduce", introduce));
        break;
    }
  }

  private void getDoctorDatas() {
    // The loading dialog is created once, on the first page-1 request, and after that it is reused
    // by showing it again.
    if (page == 1 && dialog == null) {
      dialog = DialogUtil.showLoading(this);
    } else {
      dialog.show();
    }
    CommontNetMethod.getReturnResult("http://api.example/api/doctor_list/doctor_listnew", new Param[] {
        new Param("page", String.valueOf(page)),
        new Param("doctor_post", doctor_post),
        new Param("province_id", province_id),
        new Param("city_id", city_id),
        new Param("lng", lng),
        new Param("lat", lat),
        new Param("sort",sort),
        new Param("order", order),
        new Param("raidus", radius),
        new Param("keshi_id", keshi_id),
        new Param("disease_id", disease_id)

    }, RecommendDoctorBean.class, new SuccessListener() {
      @Override public void onSuccess(String result, Object o) {
        RecommendDoctorBean bean = (RecommendDoctorBean) o;
        // A missing bean or list means no page came back. The counter steps back so the next
        // load-more asks for the same page again, and load-more is turned off.
        if (bean == null || bean.getDoctor_list() == null) {
          UIUtils.centerToast("没有更多数据");
          page--;
          mDoctorList.setNoMore(true);
        } else {
          setData(bean.getDoctor_list());
          // An empty but present list still goes to setData, so on page 1 the no-data label is
          // shown.
          if (bean.getDoctor_list().size() <=0){
            UIUtils.centerToast("没有更多数据");
          }
        }
        // Both completion calls are made whichever action started the request, so the refresh and
        // load-more indicators both stop.
        mDoctorList.loadMoreComplete();
        mDoctorList.refreshComplete();
        if (dialog != null) {
          dialog.dismiss();
        }
      }

      @Override public void onFailed(String error) {
        UIUtils.toast(error);
        // On failure, only a page above 1 is rolled back. For example, a failed load of page 3
        // leaves page at 2, so the next load-more retries page 3.
        if (page > 1) {
          page--;
        }
        mDoctorList.loadMoreComplete();
        mDoctorList.refreshComplete();
        if (dialog != null) {
          dialog.dismiss();
        }
      }
    });
  }

  private void setData(List<RecommendDoctorBean.RecommendDoctor> recommendDoctors) {
    // Page 1 replaces the whole list with a new adapter, a fresh wrapper carrying the header, and
    // a new layout manager.
    if (page == 1) {
      if (recommendDoctors.size() <= 0){
        mNoDatas.setVisibility(View.VISIBLE);
      }else {
        mNoDatas.setVisibility(View.GONE);
      }
      adapter = new RecommendDoctorAdapter(this, R.layout.item_recommend_doctor, recommendDoctors);
      mDoctorList.setLayoutManager(new MyLinearLayoutManager(this));
      HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(adapter);
      wrapper.addHeaderView(headView);
      mDoctorList.setAdapter(wrapper);
      mDoctorList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
    }else {
      // Later pages go to the adapter that was built for page 1.
      adapter.refreshDatas(recommendDoctors);
    }
  }
}
