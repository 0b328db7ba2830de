/*
 * Drop-down filter bar with three header tabs that slide one shared panel down beneath a dimming
 * mask. A header click only records the tab and reports it to OnFilterClickListener;
 * show(position) then opens the panel, closes it if the same tab is shown again, or swaps its
 * content, and hide() slides it back up and resets every tab. The location and composite tabs fill
 * plain ListViews from the FilterData passed to setFilterData, which must be called before show.
 * The department tab shows a disease picker instead: departments and common diseases load in the
 * background during construction, picking a department or sub-department fetches its diseases, and
 * picking a disease reports its name and id and closes the panel. Chosen positions can be preset
 * through setSelectPosition and are reported to SelectPostionListener.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.FilterLeftAdapter;
import medical.gzmedical.com.companyproject.adapter.FilterOneAdapter;
import medical.gzmedical.com.companyproject.adapter.FilterRightAdapter;
import medical.gzmedical.com.companyproject.adapter.FindByDiseaseLeftChildAdapter;
import medical.gzmedical.com.companyproject.adapter.FindByDiseaseRightListAdapter;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.CommonDiseaseBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentChildBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DiseaseBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.model.FilterData;
import medical.gzmedical.com.companyproject.model.FilterEntity;
import medical.gzmedical.com.companyproject.model.FilterTwoEntity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.ShrinkLayout;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnSelectedListener;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * Handles clicks on its own header tabs and on the mask; every list sets up its own item click
 * handlers when its adapter is built.
 */
public class FilterView6 extends LinearLayout implements View.OnClickListener {

    public static final int POSITION_LOCATION = 0;      //地区
    public static final int POSITION_DEPARTMENT = 1;    //科室
    /**
     * Tab ids used by show and the arrow helpers. No tab has the id 2, and any other value falls
     * through their switches without effect.
     */
    public static final int POSITION_COMPOSITE = 3;      //综合

    /**
     * Dimming view behind the panel; a click on it closes the panel.
     */
    View viewMaskBg;

    /**
     * 上下箭头的Id
     */
    ImageView ivLocationArrow;
    ImageView ivDepartmentArrow;
    ImageView ivCompositeArrow;

    /**
     * Panel that slides down on opening and back up on hide; it holds both ListViews.
     */
    LinearLayout llContentListView;

    ListView lvLeft;
    ListView lvRight;
    TextView tvLocationTitle;
    TextView tvDepartmentTitle;
    TextView tvCompositeTitle;

    /**
     * Disease-picker section. Only the department tab shows it, and hide and the arrow helpers
     * hide it again.
     */
    LinearLayout mSelectDisease;
    private TextView mCommontDisease;//常见疾病
    private XRecyclerView mDiseaseList;//大科室
    private XRecyclerView mDiseaseChildList;//疾病列表
    private FilterLeftAdapter leftAdapter_location;
    private FilterLeftAdapter leftAdapter_department;
    private FilterOneAdapter compositeAdapter;

    private FilterData filterData;

    /**
     * Measured each time the panel opens from closed and reused by hide; it stays 0 until the
     * first opening, so an earlier hide animates from 0 to 0.
     */
    private int panelHeight;//内容高度
    private Context mContext;
    /**
     * Only show reads this, to look up colors; setFilterData sets it.
     */
    private Activity mActivity;

    /**
     * Tab last clicked in the header; reset to -1 by hide.
     */
    private int filterPosition = -1;
    /**
     * Tab currently shown by show. A repeat of this value closes the panel, and its arrow is
     * rotated back down when another tab opens.
     */
    private int lastFilterPosition = -1;

    private boolean isShowing = false;
    /**
     * These selections survive closing, because the adapter methods choose a default only while
     * they are still null.
     */
    private FilterTwoEntity leftSelectedCategoryEntity_location;
    private FilterTwoEntity leftSelectedCategoryEntity_department;
    private FilterEntity rightSelectedCategoryEntity_location;
    private FilterEntity rightSelectedCategoryEntity_department;

    private FilterEntity selectedFilterEntity;

    private FilterRightAdapter rightAdapter_location;
    private FilterRightAdapter rightAdapter_department;

    private OnFilterClickListener onFilterClickListener;
    private OnItemLocationClickListener onItemLocationClickListener;
    private OnItemDepartmentClickListener onItemDepartmentClickListener;
    private OnItemIllnessClickListener onItemIllnessClickListener;
    private OnItemCompositeClickListener onItemCompositeClickListener;
    private OnSelectedListener onSelectedListener;

    /**
     * Both constructors need an AttributeSet, so the view is built from XML or with explicit
     * attributes.
     */
    public FilterView6(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Both adapters are replaced on each call to setLeftData and setRightData.
     */
    private LeftDepartmentAdapter leftAdapter;
    private FindByDiseaseRightListAdapter rightadapter;

    /**
     * Created with no arguments, so it posts to the Looper of the thread that constructs the view;
     * background results are applied through it.
     */
    private Handler handler = new Handler();
    /**
     * Written by a pool thread in getDepartmentDatas; setLeftData then reads it on the handler's
     * thread.
     */
    private List<DepartmentBean> dbList;

    /**
     * Both fetches start before the listeners are attached, but their results come back through
     * the handler, so the lists are filled after init returns.
     */
    private void init(Context context) {
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_filter_layout6, this);

        mCommontDisease = (TextView) rootView.findViewById(R.id.tv_commonDisease);
        mDiseaseList = (XRecyclerView) rootView.findViewById(R.id.xrv_diseaseList);
        mDiseaseChildList = (XRecyclerView) rootView.findViewById(R.id.xrv_diseaseChildLists);
        // Pull-to-refresh and load-more are turned off, so both recycler views act as plain lists.
        mDiseaseList.setPullRefreshEnabled(false);
        mDiseaseList.setLoadingMoreEnabled(false);
        mDiseaseChildList.setPullRefreshEnabled(false);
        mDiseaseChildList.setLoadingMoreEnabled(false);
        ButterKnife.bind(this, rootView);

        // The picker can be opened before these fetches finish; showSelectDisease and the fetch
        // callbacks each fill a list only once its data exists.
        getCommonDisease();
        getDepartmentDatas();

        initView();
        initListener();
    }

    /**
     * The panel, mask and picker all start hidden until show is called.
     */
    private void initView() {
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        mSelectDisease.setVisibility(GONE);
    }

    private void initListener() {
        llLocation.setOnClickListener(this);
        llDepartment.setOnClickListener(this);
        llComposite.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        // Returning true consumes touches that no list item takes, so a tap in an empty part of
        // the panel does not reach views underneath it.
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    LinearLayout llHeadLayout;
    LinearLayout llLocation;
    LinearLayout llDepartment;
    LinearLayout llComposite;

    @Override
    public void onClick(View v) {
        // Header clicks only record the tab and notify the listener; onClick never calls show, so
        // opening the panel depends on that listener.
        switch (v.getId()) {
            case R.id.ll_location:
                filterPosition = POSITION_LOCATION;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(POSITION_LOCATION);
                }
                break;
            case R.id.ll_department:
                filterPosition = POSITION_DEPARTMENT;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(POSITION_DEPARTMENT);
                }
                break;
            case R.id.ll_composite:
                filterPosition = POSITION_COMPOSITE;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(POSITION_COMPOSITE);
                }
                break;
            case R.id.view_mask_bg:
                hide();
                break;
        }
    }

    /**
     * Resets only the colors and icons; the arrow rotation is an animation that the rotate helpers
     * handle separately.
     */
    public void resetViewStatus() {
        tvLocationTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivLocationArrow.setImageResource(R.mipmap.home_down_arrow);
        tvDepartmentTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivDepartmentArrow.setImageResource(R.mipmap.home_down_arrow);
        tvCompositeTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivCompositeArrow.setImageResource(R.mipmap.home_down_arrow);
    }

    /**
     * Restores all three headers and closes the panel, which clears both stored tab positions.
     */
    public void resetAllStatus() {
        resetViewStatus();
        hide();
    }

    /**
     * Needs filterData with at least one location category. The first opening selects category 0,
     * and later openings keep the remembered one.
     */
    private void setLocationAdapter() {
        lvLeft.setVisibility(VISIBLE);
        lvRight.setVisibility(VISIBLE);
        leftAdapter_location = new FilterLeftAdapter(mContext, filterData.getLocation());
        lvLeft.setAdapter(leftAdapter_location);
        if (leftSelectedCategoryEntity_location == null) {
            leftSelectedCategoryEntity_location = filterData.getLocation().get(0);
        }
        leftAdapter_location.setSelectedEntity(leftSelectedCategoryEntity_location);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A left pick rebuilds the right list from the new category and marks the
                // previously chosen right entry again, even if that entry came from another
                // category.
                leftSelectedCategoryEntity_location = filterData.getLocation().get(position);
                leftAdapter_location.setSelectedEntity(leftSelectedCategoryEntity_location);
                rightAdapter_location = new FilterRightAdapter(mContext, leftSelectedCategoryEntity_location.getList());
                lvRight.setAdapter(rightAdapter_location);
                rightAdapter_location.setSelectedEntity(rightSelectedCategoryEntity_location);
            }
        });
        // The right list starts with the children of whichever left category is selected at that
        // moment.
        rightAdapter_location = new FilterRightAdapter(mContext, leftSelectedCategoryEntity_location.getList());
        lvRight.setAdapter(rightAdapter_location);
        rightAdapter_location.setSelectedEntity(rightSelectedCategoryEntity_location);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is looked up in the left category that is current at click time.
                rightSelectedCategoryEntity_location = leftSelectedCategoryEntity_location.getList().get(position);
                rightAdapter_location.setSelectedEntity(rightSelectedCategoryEntity_location);
                // The title changes only when a listener is set, but the panel closes on every
                // pick.
                if (onItemLocationClickListener != null) {
                    tvLocationTitle.setText(rightSelectedCategoryEntity_location.getValue());
                    onItemLocationClickListener.onItemLocationClick(leftSelectedCategoryEntity_location, rightSelectedCategoryEntity_location);
                }
                hide();
            }
        });
    }

    /**
     * Same scheme as setLocationAdapter, applied to the department data and its own remembered
     * selections.
     */
    private void setDepartmentAdapter() {
        lvLeft.setVisibility(VISIBLE);
        lvRight.setVisibility(VISIBLE);
        leftAdapter_department = new FilterLeftAdapter(mContext, filterData.getDepartment());
        lvLeft.setAdapter(leftAdapter_department);
        if (leftSelectedCategoryEntity_department == null) {
            leftSelectedCategoryEntity_department = filterData.getDepartment().get(0);
        }
        leftAdapter_department.setSelectedEntity(leftSelectedCategoryEntity_department);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftSelectedCategoryEntity_department = filterData.getDepartment().get(position);
                leftAdapter_department.setSelectedEntity(leftSelectedCategoryEntity_department);
                rightAdapter_department = new FilterRightAdapter(mContext, leftSelectedCategoryEntity_department.getList());
                lvRight.setAdapter(rightAdapter_department);
                rightAdapter_department.setSelectedEntity(rightSelectedCategoryEntity_department);
            }
        });
        rightAdapter_department = new FilterRightAdapter(mContext, leftSelectedCategoryEntity_department.getList());
        lvRight.setAdapter(rightAdapter_department);
        rightAdapter_department.setSelectedEntity(rightSelectedCategoryEntity_department);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rightSelectedCategoryEntity_department = leftSelectedCategoryEntity_department.getList().get(position);
                rightAdapter_department.setSelectedEntity(rightSelectedCategoryEntity_department);
                if (onItemDepartmentClickListener != null) {
                    tvDepartmentTitle.setText(rightSelectedCategoryEntity_department.getValue());
                    onItemDepartmentClickListener.onItemDepartmentClick(leftSelectedCategoryEntity_department, rightSelectedCategoryEntity_department);
                }
                hide();
            }
        });
    }

    /**
     * Composite filters use a single list, so the left list is removed from layout.
     */
    private void setCompositeAdapter() {
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(VISIBLE);
        compositeAdapter = new FilterOneAdapter(mContext, filterData.getComposite());
        lvRight.setAdapter(compositeAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected entry is looked up in the composite data by position, marked in the
                // adapter, and then the panel closes.
                selectedFilterEntity = filterData.getComposite().get(position);
                compositeAdapter.setSelectedEntity(selectedFilterEntity);
                if (onItemCompositeClickListener != null) {
                    tvCompositeTitle.setText(selectedFilterEntity.getValue());
                    onItemCompositeClickListener.onItemCompositeClick(selectedFilterEntity);
                }
                hide();
            }
        });
    }


    /**
     * Opens the panel on a tab, closes it when that tab is already shown, or swaps the content
     * when another tab is shown.
     */
    public void show(int position) {
        if (isShowing && lastFilterPosition == position) {
            hide();
            return;
        }
        // The height is 0 until layout, so the slide waits for the first global layout. The
        // listener removes itself so it runs once, then the panel moves from -height to 0 over 200
        // ms. If the panel is already open, it stays in place and only the content changes.
        if (!isShowing) {
            viewMaskBg.setVisibility(VISIBLE);
            llContentListView.setVisibility(VISIBLE);
            llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = llContentListView.getHeight();
                    ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
                }
            });
        }
        isShowing = true;
        // Resets every header before the chosen one is highlighted below, so exactly one header
        // stays colored.
        resetViewStatus();

        // Example: going from location (0) to composite (3) rotates arrow 3 up and arrow 0 down.
        // On the first opening lastFilterPosition is -1, so the down call does nothing.
        rotateArrowUp(position);
        rotateArrowDown(lastFilterPosition);

        lastFilterPosition = position;

        // Offline no list is filled, so the lists of the panel shown before are hidden rather than
        // left to answer for this one.
        if (!Utils.isNetworkAvailable()) {
            lvLeft.setVisibility(GONE);
            lvRight.setVisibility(GONE);
        }

        // Location and department are highlighted only when online. Composite is highlighted
        // either way but is filled only online.
        switch (position) {
            case POSITION_LOCATION:
                if (Utils.isNetworkAvailable()) {
                    // mActivity comes from setFilterData, which therefore has to be called before
                    // any tab opens.
                    tvLocationTitle.setTextColor(mActivity.getResources().getColor(R.color.color_main));
                    ivLocationArrow.setImageResource(R.mipmap.home_down_arrow_red);
                    setLocationAdapter();
                } else {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
                break;
            case POSITION_DEPARTMENT:
                if (Utils.isNetworkAvailable()) {
                    tvDepartmentTitle.setTextColor(mActivity.getResources().getColor(R.color.color_main));
                    ivDepartmentArrow.setImageResource(R.mipmap.home_down_arrow_red);
                    // INVISIBLE, unlike GONE, keeps the lists' space in the panel while the picker
                    // is shown over it.
                    lvLeft.setVisibility(INVISIBLE);
                    lvRight.setVisibility(INVISIBLE);
                    showSelectDisease();
                } else {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
                break;

            case POSITION_COMPOSITE:
                tvCompositeTitle.setTextColor(mActivity.getResources().getColor(R.color.color_main));
                ivCompositeArrow.setImageResource(R.mipmap.home_down_arrow_red);
                if (Utils.isNetworkAvailable()) {
                    setCompositeAdapter();
                } else {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
                break;
        }
    }

    /**
     * Can be called while already closed, and it always animates from 0 to -panelHeight. The panel
     * stays VISIBLE but is translated out of view, while the mask and picker become GONE.
     */
    public void hide() {
        isShowing = false;
        resetViewStatus();
        // When both positions are the same tab, that arrow animates down twice and ends at 0
        // either way.
        rotateArrowDown(filterPosition);
        rotateArrowDown(lastFilterPosition);
        filterPosition = -1;
        lastFilterPosition = -1;
        viewMaskBg.setVisibility(GONE);
        mSelectDisease.setVisibility(GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    /**
     * Only stores the references; a panel that is already open keeps its current lists until the
     * next show.
     */
    public void setFilterData(Activity activity, FilterData filterData) {
        this.mActivity = activity;
        this.filterData = filterData;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Returns -1 after hide or before any header click.
     */
    public int getFilterPosition() {
        return filterPosition;
    }

    /**
     * Location and composite use the ListViews, so the picker is hidden; for the department tab,
     * show makes the picker visible.
     */
    private void rotateArrowUp(int position) {
        switch (position) {
            case POSITION_LOCATION:
                rotateArrowUpAnimation(ivLocationArrow);
                mSelectDisease.setVisibility(GONE);
                break;
            case POSITION_DEPARTMENT:
                rotateArrowUpAnimation(ivDepartmentArrow);
                break;
            case POSITION_COMPOSITE:
                mSelectDisease.setVisibility(GONE);
                rotateArrowUpAnimation(ivCompositeArrow);
                break;
        }
    }

    /**
     * Leaving the department tab hides the picker along with rotating its arrow.
     */
    private void rotateArrowDown(int position) {
        switch (position) {
            case POSITION_LOCATION:
                rotateArrowDownAnimation(ivLocationArrow);
                break;
            case POSITION_DEPARTMENT:
                mSelectDisease.setVisibility(GONE);
                rotateArrowDownAnimation(ivDepartmentArrow);
                break;
            case POSITION_COMPOSITE:
                rotateArrowDownAnimation(ivCompositeArrow);
                break;
        }
    }

    /**
     * Rotates 0 to 180 degrees about the center over 200 ms. fillAfter keeps the end angle,
     * because a view animation does not change the view's own properties. A null view is ignored.
     */
    public static void rotateArrowUpAnimation(final ImageView iv) {
        if (iv == null) {
            return;
        }
        RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        iv.startAnimation(animation);
    }

    /**
     * Reverse of rotateArrowUpAnimation, from 180 back to 0 degrees with the same pivot and
     * duration.
     */
    public static void rotateArrowDownAnimation(final ImageView iv) {
        if (iv == null) {
            return;
        }
        RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        iv.startAnimation(animation);
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemLocationClickListener(OnItemLocationClickListener onItemLocationClickListener) {
        this.onItemLocationClickListener = onItemLocationClickListener;
    }

    public void setOnItemDepartmentClickListener(OnItemDepartmentClickListener onItemDepartmentClickListener) {
        this.onItemDepartmentClickListener = onItemDepartmentClickListener;
    }

    public void setOnItemIllnessClickListener(OnItemIllnessClickListener onItemIllnessClickListener) {
        this.onItemIllnessClickListener = onItemIllnessClickListener;
    }

    public void setOnItemCompositeClickListener(OnItemCompositeClickListener onItemCompositeClickListener) {
        this.onItemCompositeClickListener = onItemCompositeClickListener;
    }

    public interface OnFilterClickListener {
        /**
         * Receives one of the POSITION_ tab ids.
         */
        void onFilterClick(int position);
    }

    public interface OnItemLocationClickListener {
        /**
         * Receives the chosen left category and the right entry inside it.
         */
        void onItemLocationClick(FilterTwoEntity leftEntity, FilterEntity rightEntity);
    }

    public interface OnItemDepartmentClickListener {
        void onItemDepartmentClick(FilterTwoEntity leftEntity, FilterEntity rightEntity);
    }

    public interface OnItemIllnessClickListener {
        void onItemIllnessClick(FilterTwoEntity leftEntity, FilterEntity rightEntity);
    }

    public interface OnItemCompositeClickListener {
        /**
         * Receives the chosen composite entry.
         */
        void onItemCompositeClick(FilterEntity entity);
    }

    /**
     * Each call rebuilds the left list from dbList, so every department starts collapsed with no
     * header selected and the fetch memory cleared. Common diseases are selected by default, and
     * then any preset department is restored.
     */
    private void showSelectDisease() {
        mSelectDisease.setVisibility(VISIBLE);
        mCommontDisease.setSelected(true);
        if (dbList != null) {
            setLeftData(dbList);
        }
        if (commonList != null) {
            setRightData(commonList);
        }
        // bigD values of -1 and -2 both mean no department. Example with bigD 2: common is
        // deselected; if department 2 has an empty child list, its diseases are fetched directly,
        // because there is no sub-department to pick; header 2 is then selected and expanded.
        if (bigD > -1) {
            mCommontDisease.setSelected(false);
            // Relies on dbList and leftAdapter having been filled, which only happens once the
            // department fetch has returned.
            if (dbList.get(bigD).getChild() != null && dbList.get(bigD).getChild().size() == 0) {
                // The adapter was just recreated, so its oldSelectPosition is -1 and the fetch
                // always goes ahead.
                DepartmentBean itemObject = leftAdapter.getItemObject(bigD);
                leftAdapter.fetchDiseasesIfNew(bigD, itemObject);
            }
            leftAdapter.setShrinkPosition(bigD);
            changeShrinkState(bigD, true);
        }
        // The click listener is replaced on each call, so only one is ever attached.
        mCommontDisease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectPos();
                if (selectPostionListener != null) {
                    // The listener first gets -2 for the big department with small and right
                    // cleared, then gets -1 once the left list has been collapsed.
                    selectPostionListener.OnSelectBigDepartmentLisener(-2);
                    selectPostionListener.OnSelectSmallDepartmentListener(-1);
                    selectPostionListener.OnSelectRightPosListener(-1);
                }
                if (commonList != null) {
                    setRightData(commonList);
                }
                mCommontDisease.setSelected(true);
                if (leftAdapter != null) {
                    leftAdapter.setShrinkPosition(-1);
                    // shrinkFlag exists whenever leftAdapter does, because setLeftData sets both.
                    resetShrinkFlag();
                    leftAdapter.notifyDataSetChanged();

                }
                if (selectPostionListener != null) {
                    selectPostionListener.OnSelectBigDepartmentLisener(-1);
                }
            }
        });
    }

    public void setSelectPostionListener(SelectPostionListener selectPostionListener) {
        this.selectPostionListener = selectPostionListener;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    private SelectPostionListener selectPostionListener;     //记录左右点击的监听

    public interface SelectPostionListener {
        void OnSelectBigDepartmentLisener(int bigPosition);

        void OnSelectRightPosListener(int rightPosition);

        void OnSelectSmallDepartmentListener(int smallPosition);
    }

    /**
     * bigD starts at -2, and clearSelectPos sets it back to -2; every check treats values below 0
     * as no department.
     */
    private int bigD = -2;
    private int smallD = -1;
    private int rightPos = -1;

    /**
     * The stored positions take effect the next time the picker lists are filled. Any click in the
     * picker clears them through clearSelectPos.
     */
    public void setSelectPosition(int bigD, int smallD, int rightPos) {
        this.bigD = bigD;
        this.smallD = smallD;
        this.rightPos = rightPos;
    }

    /**
     * Stays null if the common-disease request fails, and in that case the picker shows no common
     * list.
     */
    private List<DiseaseBean> commonList;

    /**
     * 在子线程中获取科室列表
     */
    private void getDepartmentDatas() {

        // Runs the blocking API call on a pool thread; a null result leaves the department list
        // unfilled.
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                dbList = ApiUtils.getDepartmentList();
                if (dbList != null) {
                    // The list is handed to setLeftData on the handler's thread because it creates
                    // an adapter and changes views.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setLeftData(dbList);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取常见疾病列表
     */
    private void getCommonDisease() {
        String url = "http://api.medical.example/api/disease/recommend_disease";
        // The parsed object is cast to CommonDiseaseBean; failures are ignored and leave
        // commonList unchanged.
        CommontNetMethod.getReturnResult(url, null, CommonDiseaseBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object obj) {
                CommonDiseaseBean info = (CommonDiseaseBean) obj;
                if (info != null) {
                    commonList = info.getDisease_list();
                    // A late answer is kept but shown only while common diseases are still selected.
                    if (commonList != null && mCommontDisease.isSelected()) {
                        setRightData(commonList);
                    }
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * Last disease list received by getDiseaseDatas; it is also the list the right adapter shows
     * after such a fetch.
     */
    private List<DiseaseBean> diseaseBeanList;
    /**
     * Counter incremented on the handler's thread; each fetch keeps its own value, so a callback
     * can tell whether a newer fetch has started.
     */
    private int diseaseRequestId;

    /**
     * The current result list is emptied and redrawn before the fetch, so old diseases disappear
     * at once when the adapter is showing that list. Of overlapping fetches only the latest is
     * shown.
     */
    private void getDiseaseDatas(final String keshi_id, final String keyword) {
        //初始化数据
        if (diseaseBeanList != null) {
            diseaseBeanList.clear();
        }
        if (rightadapter != null) {
            rightadapter.notifyDataSetChanged();
        }
        // Example: fetch A takes 1 and fetch B takes 2. If A returns after B, then 1 does not
        // equal 2 and A's result is dropped.
        final int requestId = ++diseaseRequestId;
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<DiseaseBean> result = ApiUtils.getDiseaseList(keshi_id, keyword);

                // Results are applied on the handler's thread because setRightData touches views.
                // Only the latest request is shown. A null result leaves the list that was just cleared.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (requestId != diseaseRequestId) {
                            return;
                        }
                        diseaseBeanList = result;
                        if (diseaseBeanList != null) {
                            setRightData(diseaseBeanList);
                        }
                    }
                });
            }
        });
    }

    /**
     * One expanded flag per department, in the order of the list given to setLeftData.
     */
    private List<Boolean> shrinkFlag;

    /**
     * Every department starts collapsed; the size must match the adapter's list, because rows are
     * looked up by position.
     */
    private void initShrinkFlag(int size) {
        shrinkFlag = new ArrayList<Boolean>();
        for (int i = 0; i < size; i++) {
            shrinkFlag.add(false);
        }
    }

    /**
     * Keeps at most one department expanded. Example: size 4, pos 2, true gives [false, false,
     * true, false]. pos must be less than the size.
     */
    private void changeShrinkState(int pos, boolean isShrink) {
        resetShrinkFlag();
        shrinkFlag.set(pos, isShrink);
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * Collapses every department without changing the list size.
     */
    private void resetShrinkFlag() {
        for (int i = 0; i < shrinkFlag.size(); i++) {
            shrinkFlag.set(i, false);
        }
    }

    /**
     * 填充大科室
     *
     * @param dbList
     */
    private void setLeftData(List<DepartmentBean> dbList) {

        mDiseaseList.setVisibility(VISIBLE);
        initShrinkFlag(dbList.size());
        leftAdapter = new LeftDepartmentAdapter(mContext, R.layout.item_diseaselist, dbList);
        mDiseaseList.setLayoutManager(new MyLinearLayoutManager(mContext));
        mDiseaseList.setAdapter(leftAdapter);
    }

    /**
     * Accordion list of departments. Each row holds an expandable header and a nested list of
     * sub-departments, and its expanded state comes from shrinkFlag.
     */
    class LeftDepartmentAdapter extends XCommentAdapter<DepartmentBean> {

        /**
         * shrinkPosition is the header drawn as selected; oldSelectPosition is the department
         * whose diseases were fetched last.
         */
        private int shrinkPosition = -1;
        private int oldSelectPosition = -1;
        private Context context;

        public LeftDepartmentAdapter(Context context, int layoutId, List<DepartmentBean> datas) {
            super(context, layoutId, datas);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder holder, final DepartmentBean departmentBean, final int position) {

            final ShrinkLayout sl = (ShrinkLayout) holder.getView(R.id.sl_department);
            // Any expand or collapse of a header moves the selection away from common diseases.
            sl.setOnShrinkListener(new ShrinkLayout.OnShrinkListener() {
                @Override
                public void OnShrinkState(boolean b) {
                    //点击大科室的时候状态改变
                    mCommontDisease.setSelected(false);
                }
            });
            sl.setClickListener(new ShrinkLayout.OnHeaderClickListener() {
                @Override
                public void OnClick(View v, boolean b) {
                    // A header click clears the stored positions and reports small and right as
                    // cleared. It fetches this department's diseases only if they differ from the
                    // last fetch, then selects and expands this header and reports the big
                    // department last.
                    clearSelectPos();
                    if (selectPostionListener != null) {
                        selectPostionListener.OnSelectSmallDepartmentListener(-1);
                        selectPostionListener.OnSelectRightPosListener(-1);
                    }
                    fetchDiseasesIfNew(position, departmentBean);
                    setShrinkPosition(position);
                    // notifyDataSetChanged rebinds every row so the other departments collapse;
                    // the next line applies the new state to this row at once.
                    changeShrinkState(position, b);
                    sl.setShrinkState(shrinkFlag.get(position));
                    if (selectPostionListener != null) {
                        selectPostionListener.OnSelectBigDepartmentLisener(position);
                    }
                }
            });
            // The state is read from shrinkFlag on each bind because rows are recycled between
            // positions.
            sl.setShrinkState(shrinkFlag.get(position));
            if (shrinkPosition == position) {
                sl.setHeaderSelectState(true);
            } else {
                sl.setHeaderSelectState(false);
            }
            sl.setDateText(departmentBean.getName() + "");

            XRecyclerView rv_childList = (XRecyclerView) holder.getView(R.id.xrv_childList);
            rv_childList.setPullRefreshEnabled(false);
            rv_childList.setLoadingMoreEnabled(false);
            // Departments without a child list get no sub-department adapter.
            if (departmentBean.getChild() != null) {
                final FindByDiseaseLeftChildAdapter leftChildAdapter = new FindByDiseaseLeftChildAdapter(context, R.layout.item_disease_name, departmentBean.getChild());
                rv_childList.setLayoutManager(new MyLinearLayoutManager(context));
                rv_childList.setAdapter(leftChildAdapter);
                //恢复之前选中的小科室、获取相关数据
                if (smallD > -1) {
                    if (bigD == position) {
                        leftChildAdapter.setSelectPosition(smallD);
                        DepartmentChildBean itemObject = leftChildAdapter.getItemObject(smallD);
                        if (itemObject != null && itemObject.getId() != null) {
                            getDiseaseDatas(itemObject.getId(), "");
                        }
                    }
                }

                // A sub-department click clears the stored positions, reports right as cleared and
                // small as pos, and marks the row as selected.
                leftChildAdapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos, Object o) {
                        clearSelectPos();
                        if (selectPostionListener != null) {
                            selectPostionListener.OnSelectRightPosListener(-1);    //点击左边列表，清空右侧的选中
                        }
                        if (selectPostionListener != null) {
                            selectPostionListener.OnSelectSmallDepartmentListener(pos);
                        }
                        leftChildAdapter.setSelectPosition(pos);
                        DepartmentChildBean childDepartment = (DepartmentChildBean) o;
                        //获取右边的疾病列表
                        if (childDepartment != null && childDepartment.getId() != null) {
                            // The disease fetch happens only when leftChildAdapter.isGetData(pos)
                            // returns true.
                            if (leftChildAdapter.isGetData(pos)) {
                                getDiseaseDatas(childDepartment.getId(), "");
                            }
                        }
                    }
                });
            }
        }

        public void setShrinkPosition(int shrinkPosition) {
            this.shrinkPosition = shrinkPosition;
        }

        /**
         * Repeated clicks on the same department do not fetch again. A new adapter from
         * setLeftData starts at -1, so its first department always fetches.
         */
        public void fetchDiseasesIfNew(int position, DepartmentBean departmentBean) {
            if (oldSelectPosition != position) {
                oldSelectPosition = position;
                getDiseaseDatas(departmentBean.getId(), "");
            }
        }
    }

    /**
     * 疾病列表填充
     *
     * @param diseaseBeanList
     */
    private void setRightData(final List<DiseaseBean> diseaseBeanList) {
        // Builds a new vertical adapter over the given list each time, whether that list holds
        // common diseases or a department's diseases.
        mDiseaseChildList.setVisibility(VISIBLE);
        rightadapter = new FindByDiseaseRightListAdapter(mContext, R.layout.item_disease_name, diseaseBeanList);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        manager.setOrientation(MyLinearLayoutManager.VERTICAL);
        mDiseaseChildList.setLayoutManager(manager);

        mDiseaseChildList.setAdapter(rightadapter);

        // The preset is applied only within range. Example: rightPos 3 with 2 items selects
        // nothing.
        if (rightPos > -1 && rightPos < rightadapter.getItemCount()) {
            rightadapter.setSelectPosition(rightPos);
        }

        rightadapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // A disease click clears the stored positions and reports the chosen position.
                clearSelectPos();
                if (selectPostionListener != null) {
                    selectPostionListener.OnSelectRightPosListener(position);
                }
                if (onSelectedListener != null) {
                    // The name and id are read from the list captured when this adapter was built.
                    // The title changes only when a listener is set, and the panel closes on every
                    // pick.
                    onSelectedListener.onSelected(diseaseBeanList.get(position).getName(), diseaseBeanList.get(position).getId());
                    tvDepartmentTitle.setText(diseaseBeanList.get(position).getName());
                }
                hide();
            }
        });
    }

    /**
     * Restores the values meaning nothing is selected, matching the field defaults.
     */
    private void clearSelectPos() {
        bigD = -2;
        smallD = -1;
        rightPos = -1;
    }
}
