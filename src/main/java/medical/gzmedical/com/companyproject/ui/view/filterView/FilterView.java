/*
 * Provides a filter bar with four header tabs and one drop-down panel that all tabs share, drawn
 * over a mask. A header click only records the position and notifies OnFilterClickListener; the
 * caller then calls show(position), after setFilterData has supplied the lists. show fills the
 * shared lists for that tab, either as two levels (location, department, illness via bindTwoLevel)
 * or as one column (composite), and slides the panel in. Picking a final item stores it, writes it
 * into the header, notifies that tab's listener and calls hide. Stored selections survive hide, so
 * reopening a tab restores its highlights.
 */
package medical.gzmedical.com.companyproject.ui.view.filterView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

import butterknife.ButterKnife;

import java.util.List;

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
 * 筛选栏控件: 地区、科室、病种 (左右两级列表) 和综合排序 (单列).
 * 点标题只回调 OnFilterClickListener, 由调用方决定何时 show(position) 展开面板;
 * 选中一项后回调对应的监听并收起面板
 */
public class FilterView extends LinearLayout implements View.OnClickListener {

    public static final int POSITION_LOCATION = 0;      //地区
    public static final int POSITION_DEPARTMENT = 1;    //科室
    public static final int POSITION_ILLNESS = 2;       //病种
    public static final int POSITION_COMPOSITE = 3;     //综合

    /**
     * Header titles and arrows, the panel's two lists and the mask; the rest of the class reads
     * them after init has inflated the layout and called ButterKnife.bind.
     */
    TextView tvLocationTitle;
    ImageView ivLocationArrow;
    TextView tvDepartmentTitle;
    ImageView ivDepartmentArrow;
    TextView tvIllnessTitle;
    ImageView ivIllnessArrow;
    TextView tvCompositeTitle;
    ImageView ivCompositeArrow;
    LinearLayout llLocation;
    LinearLayout llDepartment;
    LinearLayout llComposite;
    LinearLayout llIllness;
    ListView lvLeft;
    ListView lvRight;
    LinearLayout llHeadLayout;
    LinearLayout llContentListView;
    View viewMaskBg;

    private Context mContext;
    private FilterData filterData;

    /**
     * filterPosition 是最后点的标题, lastFilterPosition 是正在展开的面板; -1 表示没有
     */
    private int filterPosition = -1;
    private int lastFilterPosition = -1;
    /**
     * True from show until hide; the slide-out end checks it so that a panel reopened meanwhile is
     * not hidden.
     */
    private boolean isShowing = false;
    /**
     * Measured when the panel is first laid out after becoming visible and used as the slide
     * distance both ways; 0 until then.
     */
    private int panelHeight;

    /**
     * 各面板的选中项, 收起后保留, 下次展开时恢复
     */
    private FilterTwoEntity leftSelectedEntity_location;
    private FilterTwoEntity leftSelectedEntity_department;
    private FilterTwoEntity leftSelectedEntity_illness;
    private FilterEntity rightSelectedEntity_location;
    private FilterEntity rightSelectedEntity_department;
    private FilterEntity rightSelectedEntity_illness;
    private FilterEntity selectedCompositeEntity;

    /**
     * Every listener is optional; each call site checks for null.
     */
    private OnFilterClickListener onFilterClickListener;
    private OnItemLocationClickListener onItemLocationClickListener;
    private OnItemDepartmentClickListener onItemDepartmentClickListener;
    private OnItemIllnessClickListener onItemIllnessClickListener;
    private OnItemCompositeClickListener onItemCompositeClickListener;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Passing this as root attaches the layout's children directly to this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_layout, this);
        ButterKnife.bind(this, view);

        // The panel and mask start hidden; show makes them visible and hide hides them again.
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);

        llLocation.setOnClickListener(this);
        llDepartment.setOnClickListener(this);
        llIllness.setOnClickListener(this);
        llComposite.setOnClickListener(this);
        // A tap on the mask closes the panel.
        viewMaskBg.setOnClickListener(this);
        // 面板上的触摸不传到后面的遮罩 (点遮罩会收起面板)
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored.
        switch (v.getId()) {
            case R.id.ll_location:
                onHeaderClick(POSITION_LOCATION);
                break;
            case R.id.ll_department:
                onHeaderClick(POSITION_DEPARTMENT);
                break;
            case R.id.ll_illness:
                onHeaderClick(POSITION_ILLNESS);
                break;
            case R.id.ll_composite:
                onHeaderClick(POSITION_COMPOSITE);
                break;
            case R.id.view_mask_bg:
                hide();
                break;
        }
    }

    /**
     * Opens nothing itself; filterPosition is kept so that hide can reset this arrow even if show
     * never ran.
     */
    private void onHeaderClick(int position) {
        filterPosition = position;
        if (onFilterClickListener != null) {
            onFilterClickListener.onFilterClick(position);
        }
    }

    /**
     * Only colours and arrow images are reset; header texts set by earlier picks are kept.
     */
    private void resetViewStatus() {
        int normal = mContext.getResources().getColor(R.color.font_black_2);
        tvLocationTitle.setTextColor(normal);
        ivLocationArrow.setImageResource(R.mipmap.home_down_arrow);
        tvDepartmentTitle.setTextColor(normal);
        ivDepartmentArrow.setImageResource(R.mipmap.home_down_arrow);
        tvIllnessTitle.setTextColor(normal);
        ivIllnessArrow.setImageResource(R.mipmap.home_down_arrow);
        tvCompositeTitle.setTextColor(normal);
        ivCompositeArrow.setImageResource(R.mipmap.home_down_arrow);
    }

    /**
     * 恢复标题样式并收起面板
     */
    public void resetAllStatus() {
        resetViewStatus();
        hide();
    }

    /**
     * 设置各面板的数据 (activity 为所在页面, 与其他筛选栏的调用方式一致)
     */
    public void setFilterData(Activity activity, FilterData filterData) {
        // The stored lists are read each time a panel opens, so new data affects only panels
        // opened afterwards.
        this.filterData = filterData;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * 展开 position 对应的面板; 再次展开同一个面板则收起
     */
    public void show(int position) {
        // Showing the tab that is already open acts as a toggle and closes it.
        if (isShowing && lastFilterPosition == position) {
            hide();
            return;
        }
        // Only a closed-to-open change shows the mask and animates; switching tabs while open
        // keeps the panel in place and swaps its content.
        if (!isShowing) {
            viewMaskBg.setVisibility(VISIBLE);
            llContentListView.setVisibility(VISIBLE);
            // 面板布局完成后才知道高度, 再从 -高度 滑下来
            llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so it runs once; otherwise every later layout pass would
                    // replay the slide-in.
                    llContentListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    panelHeight = llContentListView.getHeight();
                    // Starting at -panelHeight puts the panel just above its own top edge; a 300px
                    // panel moves from -300 to 0 over 200ms.
                    ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
                }
            });
        }
        isShowing = true;
        // The new tab's arrow turns up and the previous one's turns down; on first open
        // lastFilterPosition is -1, arrowOf gives null and nothing rotates.
        resetViewStatus();
        rotateArrowUp(position);
        rotateArrowDown(lastFilterPosition);
        lastFilterPosition = position;

        // Without a network the panel stays open but empty, and the header highlight below is
        // skipped.
        if (!Utils.isNetworkAvailable()) {
            UIUtils.toast(UIUtils.getString(R.string.web_error));
            showEmptyPanel();
            return;
        }
        int selectedColor = mContext.getResources().getColor(R.color.color_main);
        // A position outside 0–3 highlights nothing and leaves the lists as they were last bound.
        switch (position) {
            case POSITION_LOCATION:
                tvLocationTitle.setTextColor(selectedColor);
                ivLocationArrow.setImageResource(R.mipmap.home_down_arrow_red);
                setLocationAdapter();
                break;
            case POSITION_DEPARTMENT:
                tvDepartmentTitle.setTextColor(selectedColor);
                ivDepartmentArrow.setImageResource(R.mipmap.home_down_arrow_red);
                setDepartmentAdapter();
                break;
            case POSITION_ILLNESS:
                tvIllnessTitle.setTextColor(selectedColor);
                ivIllnessArrow.setImageResource(R.mipmap.home_down_arrow_red);
                setIllnessAdapter();
                break;
            case POSITION_COMPOSITE:
                tvCompositeTitle.setTextColor(selectedColor);
                ivCompositeArrow.setImageResource(R.mipmap.home_down_arrow_red);
                setCompositeAdapter();
                break;
        }
    }

    private void hide() {
        // Both positions are reset because a header may have been clicked without the caller
        // opening it, leaving them different.
        isShowing = false;
        resetViewStatus();
        rotateArrowDown(filterPosition);
        rotateArrowDown(lastFilterPosition);
        filterPosition = -1;
        lastFilterPosition = -1;
        // The mask goes at once; the panel only after its slide-out ends.
        viewMaskBg.setVisibility(GONE);
        // 滑出后隐藏面板, 不再占用筛选栏下方的空间
        ObjectAnimator animator = ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A show() during the 200ms slide-out sets isShowing again, so the panel stays
                // visible.
                if (!isShowing) {
                    llContentListView.setVisibility(GONE);
                }
            }
        });
        animator.start();
    }

    private void setLocationAdapter() {
        // Missing data or an empty list leaves the panel open with no lists.
        List<FilterTwoEntity> list = filterData == null ? null : filterData.getLocation();
        if (list == null || list.isEmpty()) {
            showEmptyPanel();
            return;
        }
        // Falls back to the first category when none was picked yet or the saved one is no longer
        // equal to any entry, for example after new data.
        if (leftSelectedEntity_location == null || !list.contains(leftSelectedEntity_location)) {
            leftSelectedEntity_location = list.get(0);
        }
        bindTwoLevel(list, leftSelectedEntity_location, rightSelectedEntity_location, new TwoLevelCallback() {
            @Override
            public void onLeftSelected(FilterTwoEntity left) {
                leftSelectedEntity_location = left;
            }

            @Override
            public void onRightSelected(FilterTwoEntity left, FilterEntity right) {
                rightSelectedEntity_location = right;
                // The header then shows the chosen sub-item's value instead of the tab name.
                tvLocationTitle.setText(right.getValue());
                if (onItemLocationClickListener != null) {
                    onItemLocationClickListener.onItemLocationClick(left, right);
                }
            }
        });
    }

    /**
     * Same steps as the location tab, using the department list, fields, header and listener.
     */
    private void setDepartmentAdapter() {
        List<FilterTwoEntity> list = filterData == null ? null : filterData.getDepartment();
        if (list == null || list.isEmpty()) {
            showEmptyPanel();
            return;
        }
        if (leftSelectedEntity_department == null || !list.contains(leftSelectedEntity_department)) {
            leftSelectedEntity_department = list.get(0);
        }
        bindTwoLevel(list, leftSelectedEntity_department, rightSelectedEntity_department, new TwoLevelCallback() {
            @Override
            public void onLeftSelected(FilterTwoEntity left) {
                leftSelectedEntity_department = left;
            }

            @Override
            public void onRightSelected(FilterTwoEntity left, FilterEntity right) {
                rightSelectedEntity_department = right;
                tvDepartmentTitle.setText(right.getValue());
                if (onItemDepartmentClickListener != null) {
                    onItemDepartmentClickListener.onItemDepartmentClick(left, right);
                }
            }
        });
    }

    /**
     * Same steps as the location tab, using the illness list, fields, header and listener.
     */
    private void setIllnessAdapter() {
        List<FilterTwoEntity> list = filterData == null ? null : filterData.getIllness();
        if (list == null || list.isEmpty()) {
            showEmptyPanel();
            return;
        }
        if (leftSelectedEntity_illness == null || !list.contains(leftSelectedEntity_illness)) {
            leftSelectedEntity_illness = list.get(0);
        }
        bindTwoLevel(list, leftSelectedEntity_illness, rightSelectedEntity_illness, new TwoLevelCallback() {
            @Override
            public void onLeftSelected(FilterTwoEntity left) {
                leftSelectedEntity_illness = left;
            }

            @Override
            public void onRightSelected(FilterTwoEntity left, FilterEntity right) {
                rightSelectedEntity_illness = right;
                tvIllnessTitle.setText(right.getValue());
                if (onItemIllnessClickListener != null) {
                    onItemIllnessClickListener.onItemIllnessClick(left, right);
                }
            }
        });
    }

    /**
     * Lets bindTwoLevel stay the same for all three two-level tabs while each tab writes its own
     * fields and header.
     */
    private interface TwoLevelCallback {
        void onLeftSelected(FilterTwoEntity left);

        void onRightSelected(FilterTwoEntity left, FilterEntity right);
    }

    /**
     * 左列一级分类、右列所选分类下的二级项; 点左列换右列, 点右列回调并收起
     */
    private void bindTwoLevel(final List<FilterTwoEntity> list, FilterTwoEntity leftSelected,
                              final FilterEntity rightSelected, final TwoLevelCallback callback) {
        // Both columns are made visible because composite or an empty panel may have hidden them.
        lvLeft.setVisibility(VISIBLE);
        lvRight.setVisibility(VISIBLE);
        final FilterLeftAdapter leftAdapter = new FilterLeftAdapter(mContext, list);
        lvLeft.setAdapter(leftAdapter);
        leftAdapter.setSelectedEntity(leftSelected);
        // One-element arrays let the click listeners below swap the current category and the right
        // adapter after they are created.
        final FilterTwoEntity[] currentLeft = {leftSelected};
        final FilterRightAdapter[] rightAdapter = {new FilterRightAdapter(mContext, leftSelected.getList())};
        lvRight.setAdapter(rightAdapter[0]);
        rightAdapter[0].setSelectedEntity(rightSelected);

        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The category is recorded at once through the callback, so closing the panel now
                // keeps it as the left selection even with no sub-item picked.
                currentLeft[0] = list.get(position);
                leftAdapter.setSelectedEntity(currentLeft[0]);
                callback.onLeftSelected(currentLeft[0]);
                rightAdapter[0] = new FilterRightAdapter(mContext, currentLeft[0].getList());
                lvRight.setAdapter(rightAdapter[0]);
                // Each new right adapter gets the same rightSelected captured at bind time, not a
                // pick made since.
                rightAdapter[0].setSelectedEntity(rightSelected);
            }
        });
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the current category's list, the same list the right adapter
                // was built from.
                FilterEntity right = currentLeft[0].getList().get(position);
                rightAdapter[0].setSelectedEntity(right);
                callback.onRightSelected(currentLeft[0], right);
                // hide runs after the callback, so listeners see the panel still open.
                hide();
            }
        });
    }

    private void setCompositeAdapter() {
        final List<FilterEntity> list = filterData == null ? null : filterData.getComposite();
        if (list == null || list.isEmpty()) {
            showEmptyPanel();
            return;
        }
        // Composite has one level, so only the right column is used.
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(VISIBLE);
        final FilterOneAdapter compositeAdapter = new FilterOneAdapter(mContext, list);
        lvRight.setAdapter(compositeAdapter);
        // Nothing is highlighted until the first pick, while selectedCompositeEntity is null.
        compositeAdapter.setSelectedEntity(selectedCompositeEntity);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedCompositeEntity = list.get(position);
                compositeAdapter.setSelectedEntity(selectedCompositeEntity);
                tvCompositeTitle.setText(selectedCompositeEntity.getValue());
                if (onItemCompositeClickListener != null) {
                    onItemCompositeClickListener.onItemCompositeClick(selectedCompositeEntity);
                }
                hide();
            }
        });
    }

    /**
     * 筛选数据还没取到或没有网络: 面板里不显示列表
     */
    private void showEmptyPanel() {
        // The panel and mask stay visible; only the lists are hidden.
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(GONE);
    }

    private void rotateArrowUp(int position) {
        ImageView arrow = arrowOf(position);
        if (arrow == null) {
            return;
        }
        // Rotates about the arrow's centre; fillAfter keeps the 180° pose after the animation
        // ends, while the image itself stays unrotated.
        RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        arrow.startAnimation(animation);
    }

    private void rotateArrowDown(int position) {
        ImageView arrow = arrowOf(position);
        if (arrow == null) {
            return;
        }
        // Always starts from 180°, so an arrow that was not turned up jumps to 180° and then
        // rotates back.
        RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        arrow.startAnimation(animation);
    }

    /**
     * -1 and any other unknown position map to null, which both rotate methods skip.
     */
    private ImageView arrowOf(int position) {
        switch (position) {
            case POSITION_LOCATION:
                return ivLocationArrow;
            case POSITION_DEPARTMENT:
                return ivDepartmentArrow;
            case POSITION_ILLNESS:
                return ivIllnessArrow;
            case POSITION_COMPOSITE:
                return ivCompositeArrow;
            default:
                return null;
        }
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

    /**
     * Receives one of the POSITION_ constants of the clicked header.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public interface OnItemLocationClickListener {
        void onItemLocationClick(FilterTwoEntity leftEntity, FilterEntity rightEntity);
    }

    public interface OnItemDepartmentClickListener {
        void onItemDepartmentClick(FilterTwoEntity leftEntity, FilterEntity rightEntity);
    }

    public interface OnItemIllnessClickListener {
        void onItemIllnessClick(FilterTwoEntity leftEntity, FilterEntity rightEntity);
    }

    public interface OnItemCompositeClickListener {
        void onItemCompositeClick(FilterEntity entity);
    }
}
