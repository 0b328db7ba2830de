/*
 * A three-tab filter bar (department, illness, recommend) whose tabs share one drop-down panel.
 * Department and illness show a two-level list, with groups on the left and that group's items on
 * the right; recommend shows one flat list on the right. A tab click only records the tab and
 * reports it through OnFilterClickListener; the panel opens only when something calls show with a
 * tab index. show builds the adapters from the FilterData passed to setFilterData and slides the
 * panel in. Picking a right-hand item stores the choice, reports it to the matching item listener
 * and calls hide, which restores the tabs and slides the panel up. Chosen entities stay in fields,
 * so a tab reopens with its last choice passed to the new adapters.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.FilterLeftAdapter;
import medical.gzmedical.com.companyproject.adapter.FilterOneAdapter;
import medical.gzmedical.com.companyproject.adapter.FilterRightAdapter;
import medical.gzmedical.com.companyproject.model.FilterData;
import medical.gzmedical.com.companyproject.model.FilterEntity;
import medical.gzmedical.com.companyproject.model.FilterTwoEntity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * 筛选控件
 * 科室、疾病、推荐
 */
public class FilterView5 extends LinearLayout implements View.OnClickListener {

    /**
     * Tab indexes used by onClick, show, the arrow helpers and OnFilterClickListener; the position
     * fields use -1 to mean no tab.
     */
    public static final int POSITION_DEPARTMENT = 0;
    public static final int POSITION_ILLNESS = 1;
    public static final int POSITION_COMPOSITE = 2;


    /**
     * ButterKnife.bind in init fills these from the inflated view_filter_layout5 through
     * FilterView5_ViewBinding, which writes them directly, so they must not be private. They are
     * null until init has run.
     */
    @BindView(R.id.iv_department_arrow)
    ImageView ivDepartmentArrow;
    @BindView(R.id.tv_illness_title)
    TextView tvIllnessTitle;
    @BindView(R.id.iv_illness_arrow)
    ImageView ivIllnessArrow;
    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R.id.iv_recommend_arrow)
    ImageView ivRecommendArrow;
    @BindView(R.id.tv_department_title)
    TextView tvDepartmentTitle;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_illness)
    LinearLayout llIllness;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    ListView lvRight;
    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    /**
     * Dimming layer that is visible only while the panel is open; a tap on it goes through onClick
     * to hide.
     */
    @BindView(R.id.view_mask_bg)
    View viewMaskBg;

    /**
     * mContext comes from the constructor. mActivity is set only by setFilterData, and show reads
     * its resources, so setFilterData must run before any show.
     */
    private Context mContext;
    private Activity mActivity;

    /**
     * filterPosition is the tab last clicked and is reset to -1 by hide. lastFilterPosition is the
     * tab that show last opened; show uses it to spot a second tap on the same tab and to turn
     * that tab's arrow back down.
     */
    private int filterPosition = -1;
    private int lastFilterPosition = -1;

    /**
     * Height of the panel, measured after layout each time it opens from closed; hide reuses it as
     * the distance to slide up. It is 0 before the first show.
     */
    private int panelHeight;
    private boolean isShowing = false;

    private OnFilterClickListener onFilterClickListener;
    private OnItemDepartmentClickListener onItemDepartmentClickListener;
    private OnItemIllnessClickListener onItemIllnessClickListener;
    private OnItemRecommendClickListener onItemRecommendClickListener;

    /**
     * Recommend choice from the last tap on a recommend row.
     */
    private FilterEntity selectedFilterEntity;
    private FilterData filterData;
    /**
     * Adapters are recreated on every show and on every left-row click, so these always point at
     * the ones currently attached.
     */
    private FilterRightAdapter rightAdapter_department;
    private FilterRightAdapter rightAdapter_illness;
    private FilterRightAdapter rightAdapter_location;
    private FilterOneAdapter rRecommendAdapter;

    private FilterLeftAdapter leftAdapter_department;
    private FilterLeftAdapter leftAdapter_illness;
    private FilterLeftAdapter leftAdapter_location;

    /**
     * Left-hand group for each two-level tab. It is null until that tab is first shown, when it
     * defaults to the first group, and it then survives closing and reopening.
     */
    private FilterTwoEntity leftSelectedCategoryEntity_department;
    private FilterTwoEntity leftSelectedCategoryEntity_illness;
    private FilterTwoEntity leftSelectedCategoryEntity_location;

    /**
     * Right-hand item for each tab, null until a row is tapped. It is kept when the left group
     * changes and is handed to each new right adapter as its selection.
     */
    private FilterEntity rightSelectedCategoryEntity_department;
    private FilterEntity rightSelectedCategoryEntity_illness;
    private FilterEntity rightSelectedCategoryEntity_location;

    /**
     * Both constructors take an AttributeSet, so the view is created from XML, and each runs init
     * exactly once.
     */
    public FilterView5(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.view_filter_layout5, this);
        ButterKnife.bind(this, convertView);
        initView();
        initListener();
    }

    /**
     * The mask and panel start GONE, so only the tab row shows until show is called.
     */
    private void initView() {
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
    }

    private void initListener() {
        llDepartment.setOnClickListener(this);
        llIllness.setOnClickListener(this);
        llRecommend.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        // Returning true consumes every touch that reaches the panel container itself, so taps in
        // empty parts of the panel are not handed on to views drawn beneath it.
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    /**
     * Tab clicks only set filterPosition and notify the listener; they do not open anything. The
     * mask is the only view here that closes the panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_department:
                filterPosition = POSITION_DEPARTMENT;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(POSITION_DEPARTMENT);
                }
                break;
            case R.id.ll_illness:
                filterPosition = POSITION_ILLNESS;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(POSITION_ILLNESS);
                }
                break;
            case R.id.ll_recommend:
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
     * Restores the default text colour and down-arrow image on all three tabs. show calls this
     * before highlighting the chosen tab, so at most one tab looks active.
     */
    public void resetViewStatus() {
        tvDepartmentTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivDepartmentArrow.setImageResource(R.mipmap.home_down_arrow);
        tvIllnessTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivIllnessArrow.setImageResource(R.mipmap.home_down_arrow);
        tvRecommendTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivRecommendArrow.setImageResource(R.mipmap.home_down_arrow);
    }

    /**
     * Restores the tab look and closes the panel through hide.
     */
    public void resetAllStatus() {
        resetViewStatus();
        hide();
    }

    /**
     * Requires filterData to be set, and getDepartment to be non-empty the first time this tab
     * opens, because the first group is read with get(0). lvLeft and lvRight are shared with the
     * other tabs, so their adapters and click listeners are replaced on every call.
     */
    private void setDepartmentAdapter() {

        lvLeft.setVisibility(View.VISIBLE);
        lvRight.setVisibility(View.VISIBLE);
        leftAdapter_department = new FilterLeftAdapter(mContext, filterData.getDepartment());
        lvLeft.setAdapter(leftAdapter_department);
        // The first group is the default only on the first opening; after that, the last group the
        // user tapped is restored.
        if (this.leftSelectedCategoryEntity_department == null) {
            this.leftSelectedCategoryEntity_department = filterData.getDepartment().get(0);
        }

        leftAdapter_department.setSelectedEntity(leftSelectedCategoryEntity_department);

        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list given to leftAdapter_department. A new right
                // adapter is built from the tapped group's items and marked with the earlier item
                // choice. The panel stays open so the user can pick an item.
                leftSelectedCategoryEntity_department = filterData.getDepartment().get(position);
                leftAdapter_department.setSelectedEntity(leftSelectedCategoryEntity_department);
                rightAdapter_department = new FilterRightAdapter(mContext, leftSelectedCategoryEntity_department.getList());
                lvRight.setAdapter(rightAdapter_department);
                rightAdapter_department.setSelectedEntity(rightSelectedCategoryEntity_department);
            }
        });

        // This must follow the null check above, because it reads the current group's list to fill
        // the right column.
        rightAdapter_department = new FilterRightAdapter(mContext, leftSelectedCategoryEntity_department.getList());
        lvRight.setAdapter(rightAdapter_department);
        rightAdapter_department.setSelectedEntity(rightSelectedCategoryEntity_department);

        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The right adapter is always built from
                // leftSelectedCategoryEntity_department.getList(), so position indexes that same
                // list. The listener receives both the group and the item, and then the panel
                // closes.
                rightSelectedCategoryEntity_department = leftSelectedCategoryEntity_department.getList().get(position);
                rightAdapter_department.setSelectedEntity(rightSelectedCategoryEntity_department);

                if (onItemDepartmentClickListener != null) {
                    onItemDepartmentClickListener.onItemDepartmentClick(leftSelectedCategoryEntity_department, rightSelectedCategoryEntity_department);
                }
                hide();
            }
        });
    }

    /**
     * Works the same way as setDepartmentAdapter over getIllness, with its own selection fields,
     * so department and illness remember their choices separately.
     */
    private void setIllnessAdapter() {
        lvLeft.setVisibility(View.VISIBLE);
        lvRight.setVisibility(View.VISIBLE);
        leftAdapter_illness = new FilterLeftAdapter(mContext, filterData.getIllness());
        lvLeft.setAdapter(leftAdapter_illness);
        // Fails on an empty illness list the first time this tab opens, because the default group
        // is read with get(0).
        if (this.leftSelectedCategoryEntity_illness == null) {
            this.leftSelectedCategoryEntity_illness = filterData.getIllness().get(0);
        }

        leftAdapter_illness.setSelectedEntity(leftSelectedCategoryEntity_illness);

        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftSelectedCategoryEntity_illness = filterData.getIllness().get(position);
                leftAdapter_illness.setSelectedEntity(leftSelectedCategoryEntity_illness);
                rightAdapter_illness = new FilterRightAdapter(mContext, leftSelectedCategoryEntity_illness.getList());
                lvRight.setAdapter(rightAdapter_illness);
                rightAdapter_illness.setSelectedEntity(rightSelectedCategoryEntity_illness);
            }
        });

        rightAdapter_illness = new FilterRightAdapter(mContext, leftSelectedCategoryEntity_illness.getList());
        lvRight.setAdapter(rightAdapter_illness);
        rightAdapter_illness.setSelectedEntity(rightSelectedCategoryEntity_illness);

        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Indexes the current illness group's list, the same list the right adapter was
                // built from.
                rightSelectedCategoryEntity_illness = leftSelectedCategoryEntity_illness.getList().get(position);
                rightAdapter_illness.setSelectedEntity(rightSelectedCategoryEntity_illness);

                if (onItemIllnessClickListener != null) {
                    onItemIllnessClickListener.onItemIllnessClick(leftSelectedCategoryEntity_illness, rightSelectedCategoryEntity_illness);
                }
                hide();
            }
        });
    }

    /**
     * Recommend has only one level, so the left column is hidden and the right column shows
     * getRecommend() as a flat list.
     */
    private void setRecommendAdapter() {
        lvLeft.setVisibility(View.GONE);
        lvRight.setVisibility(View.VISIBLE);
        rRecommendAdapter = new FilterOneAdapter(mContext, filterData.getRecommend());
        lvRight.setAdapter(rRecommendAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row index maps straight into getRecommend(). The choice is stored, marked
                // and reported before the panel closes.
                selectedFilterEntity = filterData.getRecommend().get(position);
                rRecommendAdapter.setSelectedEntity(selectedFilterEntity);

                if (onItemRecommendClickListener != null) {
                    onItemRecommendClickListener.onItemRecommendClick(selectedFilterEntity);
                }
                hide();
            }
        });
    }


    /**
     * Toggles or switches the panel. For example, show(1) while the panel is open on tab 1 only
     * calls hide. show(1) while it is open on tab 0 keeps the panel where it is and rebuilds the
     * lists for tab 1.
     */
    public void show(int position) {

        if (isShowing && lastFilterPosition == position) {
            hide();
            return;
        }

        // The panel only slides in when it was closed. Its height is not known until the next
        // layout pass, so the slide starts from the layout callback, which removes itself first so
        // it runs once. For example, a panel 600 px tall animates its translationY from -600 to 0
        // over 200 ms.
        if (!isShowing) {
            viewMaskBg.setVisibility(VISIBLE);
            llContentListView.setVisibility(VISIBLE);
            llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            panelHeight = llContentListView.getHeight();
                            ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
                        }
                    });
        }
        // This is set straight away, before the layout callback fires, so a quick second call
        // already sees the panel as open.
        isShowing = true;

        // The new tab's arrow turns up and the previously opened tab's arrow turns down. On a
        // first opening lastFilterPosition is -1, so the down rotation does nothing.
        resetViewStatus();
        rotateArrowUp(position);
        rotateArrowDown(lastFilterPosition);
        lastFilterPosition = position;

        // Offline no list is filled, so the lists of the panel shown before are hidden rather than
        // left to answer for this one.
        if (!Utils.isNetworkAvailable()) {
            lvLeft.setVisibility(View.GONE);
            lvRight.setVisibility(View.GONE);
        }

        // Each branch needs the network and reads colours through mActivity. When offline it only
        // shows a toast, and the panel stays open with both lists hidden.
        switch (position) {
            case POSITION_DEPARTMENT:
                if (Utils.isNetworkAvailable()) {
                    tvDepartmentTitle.setTextColor(mActivity.getResources().getColor(R.color.color_main));
                    ivDepartmentArrow.setImageResource(R.mipmap.home_down_arrow_red);
                    setDepartmentAdapter();
                } else {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }

                break;
            case POSITION_ILLNESS:
                if (Utils.isNetworkAvailable()) {
                    tvIllnessTitle.setTextColor(mActivity.getResources().getColor(R.color.color_main));
                    ivIllnessArrow.setImageResource(R.mipmap.home_down_arrow_red);
                    setIllnessAdapter();
                } else {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }

                break;
            case POSITION_COMPOSITE:
                if (Utils.isNetworkAvailable()) {
                    tvRecommendTitle.setTextColor(mActivity.getResources().getColor(R.color.color_main));
                    ivRecommendArrow.setImageResource(R.mipmap.home_down_arrow_red);
                    setRecommendAdapter();
                } else {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }

                break;


        }
    }

    /**
     * Both position fields are turned down and then set to -1; when either is already -1, its
     * rotation does nothing. The panel is not set GONE; it slides up by panelHeight, which stays 0
     * before any show, and the next show remeasures it and slides it back down.
     */
    public void hide() {
        isShowing = false;
        resetViewStatus();
        rotateArrowDown(filterPosition);
        rotateArrowDown(lastFilterPosition);
        filterPosition = -1;
        lastFilterPosition = -1;
        viewMaskBg.setVisibility(GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }


    /**
     * Keeps the given references. It must be called before show, which reads both of them.
     */
    public void setFilterData(Activity mActivity, FilterData filterData) {
        this.mActivity = mActivity;
        this.filterData = filterData;
    }

    /**
     * True from show until hide.
     */
    public boolean isShowing() {
        return isShowing;
    }

    /**
     * The tab last clicked, as set by onClick. It is -1 before any click and after hide, and show
     * does not change it.
     */
    public int getFilterPosition() {
        return filterPosition;
    }

    /**
     * Maps a tab index to its arrow; any other value, including -1, does nothing.
     */
    private void rotateArrowUp(int position) {
        switch (position) {
            case POSITION_DEPARTMENT:
                rotateArrowUpAnimation(ivDepartmentArrow);
                break;
            case POSITION_ILLNESS:
                rotateArrowUpAnimation(ivIllnessArrow);
                break;
            case POSITION_COMPOSITE:
                rotateArrowUpAnimation(ivRecommendArrow);
                break;
        }
    }

    private void rotateArrowDown(int position) {
        switch (position) {
            case POSITION_DEPARTMENT:
                rotateArrowDownAnimation(ivDepartmentArrow);
                break;
            case POSITION_ILLNESS:
                rotateArrowDownAnimation(ivIllnessArrow);
                break;
            case POSITION_COMPOSITE:
                rotateArrowDownAnimation(ivRecommendArrow);
                break;
        }
    }

    /**
     * Rotates the arrow 0 to 180 degrees about its centre over 200 ms. setFillAfter keeps the
     * final flipped frame, because a view animation does not change the view's real rotation. A
     * null view is ignored.
     */
    public static void rotateArrowUpAnimation(final ImageView iv) {
        if (null == iv)
            return;
        RotateAnimation animation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setDuration(200);
        animation.setFillAfter(true);
        iv.startAnimation(animation);
    }

    /**
     * The reverse turn, 180 back to 0 degrees, with the same centre, length and fill-after
     * behaviour.
     */
    public static void rotateArrowDownAnimation(final ImageView iv) {
        if (null == iv)
            return;

        RotateAnimation animation = new RotateAnimation(180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setDuration(200);
        animation.setFillAfter(true);
        iv.startAnimation(animation);
    }

    /**
     * Each setter keeps one listener and replaces the previous one. Passing null is allowed,
     * because every call site checks for null.
     */
    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemDepartmentClickListener(OnItemDepartmentClickListener onItemDepartmentClickListener) {
        this.onItemDepartmentClickListener = onItemDepartmentClickListener;
    }

    public void setOnItemIllnessClickListener(OnItemIllnessClickListener onItemIllnessClickListener) {
        this.onItemIllnessClickListener = onItemIllnessClickListener;
    }

    public void setOnItemRecommendClickListener(OnItemRecommendClickListener onItemRecommendClickListener) {
        this.onItemRecommendClickListener = onItemRecommendClickListener;
    }


    /**
     * Receives the tab index when a tab is clicked, before any panel opens.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    /**
     * firstEntity is the left-hand group; secondEntity is the tapped item from that group's list.
     */
    public interface OnItemDepartmentClickListener {
        void onItemDepartmentClick(FilterTwoEntity firstEntity, FilterEntity secondEntity);
    }

    public interface OnItemIllnessClickListener {
        void onItemIllnessClick(FilterTwoEntity firstEntity, FilterEntity secondEntity);
    }

    /**
     * Receives the tapped entry of the flat recommend list.
     */
    public interface OnItemRecommendClickListener {
        void onItemRecommendClick(FilterEntity entity);
    }

}
