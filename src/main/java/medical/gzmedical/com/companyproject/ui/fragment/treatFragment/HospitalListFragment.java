/*
 * Shows a paged, pull-to-refresh list of hospitals from the server, filtered by the stored
 * province, city and coordinates, plus a sort order and a disease filter picked in dialogs.
 * onCreateView wires the two buttons and calls init, which starts the first fetch. Every later
 * fetch also goes through getAndSetDatas, whether it comes from refresh, load-more or a dialog
 * choice. The shared curPage field decides whether setData rebuilds the adapter or appends to it,
 * so each trigger that changes a filter resets it to 1 first. A failed load-more rolls the page
 * back.
 */
package medical.gzmedical.com.companyproject.ui.fragment.treatFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.HisHospitaladapter;
import medical.gzmedical.com.companyproject.bean.HisHospital;
import medical.gzmedical.com.companyproject.bean.HisHospitalBean;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.view.dialog.DiseaseDialogUtils;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnSelectedListener;
import medical.gzmedical.com.companyproject.ui.view.dialog.SelectDiseaseDialog;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class HospitalListFragment extends Fragment implements View.OnClickListener{
    private XRecyclerView mHospitalList;
    //排序按钮和删选按钮
    private Button mOrder, mFiltrate;
    private View view;
    // 科室选择弹框
    private SelectDiseaseDialog selectDiseaseDialog;
    /**
     * These three positions hold what the department dialog last reported and are passed back to
     * showSelectDisease, so the dialog reopens at the previous choice.
     */
    private int bigD = -2;
    private int smallD = -1;
    private int rightPos = -1;
    //专业选择默认项
    private String defaultItem = "";

    /**
     * Page index sent to the server, starting at 1; page 1 replaces the list and any higher page
     * appends to it.
     */
    private int curPage = 1;
//第一筛选条件
    private String provinceId = "";
    private String cityId = "";
    private String keshiId = "";
    private String diseaseId = "";
    private String lat = "";
    private String lng = "";
    /**
     * Stays empty unless init finds both stored coordinates, in which case "100000" is sent as the
     * radius argument.
     */
    private String raidus = "";
//第二筛选条件
    private String sort = "distance";
    private String order = "";

    private HisHospitaladapter adapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hospital_list, null);
        mHospitalList = view.findViewById(R.id.xrv_hospitalList);
        mOrder = view.findViewById(R.id.btn_order);
        mFiltrate = view.findViewById(R.id.btn_filtrate);
        mOrder.setOnClickListener(this);
        mFiltrate.setOnClickListener(this);
        init();
        return view;
    }

    private void init() {
        lng = Utils.getValue("longitude");
        lat = Utils.getValue("latitude");
        // The radius is set only when both latitude and longitude are non-empty, so with no stored
        // position the query goes out with an empty radius.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            raidus = "100000";

        }
        getAndSetDatas();
        initListener();
    }
    //监听事件
    private void initListener() {
        mHospitalList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes setData build a new adapter instead of appending
                // duplicates.
                curPage = 1;
                getAndSetDatas();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; if it fails, onFailed lowers it again, so
                // a failed move from 2 to 3 leaves the next load-more asking for page 3 again.
                curPage++;
                getAndSetDatas();
            }
        });
    }
//首页加载医院列表
    private void getAndSetDatas() {
        // Province, city and coordinates are re-read from storage on every fetch, so a position
        // that MapFragment's onLocationChanged writes later is used by the next refresh or page.
        provinceId = Utils.getValue("province_id");
        cityId = Utils.getValue("city_id");
        lng = Utils.getValue("longitude");
        lat = Utils.getValue("latitude");
        NetUtils.getHospitalList(String.valueOf(curPage), "", provinceId, cityId, keshiId, diseaseId, lng, lat, raidus, sort, order, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object result) {
                HisHospitalBean bean = (HisHospitalBean) result;
                // A null bean or a null list leaves the shown rows unchanged, but the loading
                // indicators are still stopped below.
                if (bean != null) {
                    if (bean.getHospital_list() != null) {
                        setData(bean.getHospital_list());
                    }
                }
                // Both completion calls run whichever gesture started the request, so any refresh
                // or load-more indicator is cleared.
                mHospitalList.loadMoreComplete();
                mHospitalList.refreshComplete();
            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.centerToast(errorMessage);
                // The guard keeps the page from dropping below 1 when a first-page request fails.
                if (curPage > 1) {
                    curPage--;
                }
                mHospitalList.loadMoreComplete();
                mHospitalList.refreshComplete();
            }
        });
    }

    private void setData(List<HisHospital> hospital_list) {
        // Page 1 builds a new adapter and layout manager and drops the old rows. Later pages call
        // refreshDatas, which needs an adapter left by an earlier page-1 success.
        if (curPage == 1) {
            adapter = new HisHospitaladapter(getActivity(), R.layout.item_hospital, hospital_list);
            mHospitalList.setLayoutManager(new MyLinearLayoutManager(getActivity()));
            mHospitalList.setAdapter(adapter);
        } else {
            adapter.refreshDatas(hospital_list);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v. getId()) {
            //排序按钮点击事件
            case R.id.btn_order:
                DiseaseDialogUtils.showOrderDialog(getActivity(), getActivity(), defaultItem, new OnSelectedListener() {
                    @Override
                    public void onSelected(String selecteItemValue1, String selecteItemValue2) {
                        // The first value is the label shown on the button and the second is the
                        // order key. An empty key falls back to "distance" and is stored both as
                        // the dialog's preselection and as the order sent to the server.
                        mOrder.setText(selecteItemValue1);
                        defaultItem = selecteItemValue2;
                        if (TextUtils.isEmpty(defaultItem)) {
                            defaultItem = "distance";
                        }
                        order = defaultItem;
                        // Reset to page 1 so the reordered results replace the list rather than
                        // being appended.
                        curPage = 1;
                        getAndSetDatas();
                    }
                });
                break;
                //筛选按钮
            case R.id.btn_filtrate:
                selectDisease();
                break;
        }

    }

    /**
     * 弹出科室选择对话框
     */
    private void selectDisease() {
        // The dialog is built once and reused; its position listener is registered again each time
        // it opens.
        if (selectDiseaseDialog == null) {
            selectDiseaseDialog = new SelectDiseaseDialog(getActivity());
        }
        selectDiseaseDialog.setSelectPostionListener(new SelectDiseaseDialog.SelectPostionListener() {

            @Override
            public void OnSelectBigDepartmentLisener(int bdPos) {
                bigD = bdPos;
            }

            @Override
            public void OnSelectSmallDepartmentListener(int sdPos) {
                smallD = sdPos;
            }

            @Override
            public void OnSelectRightPosListener(int Pos) {
                rightPos = Pos;
            }
        });
//科室点击事件
        selectDiseaseDialog.showSelectDisease(getActivity(), getActivity(), Gravity.RIGHT | Gravity.BOTTOM, bigD, smallD, rightPos, new OnSelectedListener() {

            @Override
            public void onSelected(String selecteItemValue1, String selecteItemValue2) {
                // The label goes on the button and the second value becomes diseaseId; keshiId is
                // left empty.
                mFiltrate.setText("" + selecteItemValue1);
                diseaseId = selecteItemValue2;
                curPage = 1;
                getAndSetDatas();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
