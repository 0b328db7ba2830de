/*
 * Shows a header bar with three tappable entries, plus a dim mask and a single-column choice panel
 * that slides down below it. Header taps only record filterPosition and call the registered
 * listeners. The panel opens through show(position), which animates it in, highlights the chosen
 * entry and fills the right-hand list from the FilterData2 given to setFilterData. Picking an item
 * or tapping the mask calls hide. hide resets styles, turns arrows back down and slides the panel
 * up. setFilterData must run before show with the price or sales-volume position, because those
 * branches read mActivity and filterData.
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

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.FilterOneAdapter;
import medical.gzmedical.com.companyproject.model.FilterData2;
import medical.gzmedical.com.companyproject.model.FilterEntity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * 筛选栏控件（该版本单列显示）
 */
public class FilterView4 extends LinearLayout implements View.OnClickListener {

    /**
     * Header views are assigned by FilterView4_ViewBinding during init. They are package-private
     * so that class can write them, and they are null until ButterKnife.bind runs.
     */
    TextView tvPretermissionTitle;
    TextView tvPriceTitle;
    TextView tvSalesVolumeTitle;
    ImageView ivPriceArrow;
    ImageView ivSalesVolumeArrow;

    LinearLayout llPretermission;
    LinearLayout llPrice;
    LinearLayout llSalesVolume;

    /**
     * Both adapter setters hide lvLeft, so choices only ever appear in lvRight.
     */
    ListView lvLeft;
    ListView lvRight;

    LinearLayout llHeadLayout;

    /**
     * Holds the two lists; it becomes VISIBLE on the first show and is afterwards moved only by
     * translationY animations.
     */
    LinearLayout llContentListView;

    /**
     * Starts GONE and is shown by show; tapping it closes the panel through onClick.
     */
    View viewMaskBg;


    /**
     * Set only by setFilterData; show reads it to fetch the highlight color.
     */
    private Activity mActivity;

    private Context mContext;

    private FilterData2 filterData;

    /**
     * Holds the latest pick from whichever list was shown; both item handlers overwrite it.
     */
    private FilterEntity selectedFilterEntity;
    /**
     * Records the last header tapped; hide resets it to -1.
     */
    private int filterPosition = -1;        //-1为未选中任何选项
    /**
     * Records the entry show last opened; show compares it to detect a repeat tap and turns its
     * arrow back down when another entry opens.
     */
    private int lastFilterPosition = -1;    //-1为未选中任何选项

    /**
     * These positions are passed to show, onFilterClick and the rotate helpers; the rotate helpers
     * act only on PRICE and SALESVOLUME.
     */
    public static final int POSITION_PRETERMISSION = 0;
    public static final int POSITION_PRICE = 1;
    public static final int POSITION_SALESVOLUME = 2;


    /**
     * A new adapter is built each time that list is shown, so a mark made by setSelectedEntity
     * lasts only until the next show of the same position.
     */
    private FilterOneAdapter priceAdapter;
    private FilterOneAdapter salesVolumeAdapter;

    private boolean isShowing = false;   //判断筛选view是否显示，true为显示，默认为false
    /**
     * Measured on the first layout after the panel becomes visible; hide slides the panel up by
     * this distance.
     */
    private int panelHeight;

    public FilterView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        // With a root given and attaching enabled, inflate adds the layout to this view and
        // returns this view, so binding resolves ids inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_layout4, this);
        ButterKnife.bind(this, view);

        // Runs after binding, because both steps touch the bound fields.
        initView();
        initListener();
    }

    private void initView() {
        // Mask and panel both start GONE, so nothing covers the content until show runs.
        viewMaskBg.setVisibility(GONE);       //初始筛选框遮罩层不显示
        llContentListView.setVisibility(GONE);

    }

    private void initListener() {
        llPretermission.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        llSalesVolume.setOnClickListener(this);

        viewMaskBg.setOnClickListener(this);

        // Consumes every touch that reaches the panel itself, so those touches do not fall through
        // to views beneath it.
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The price and sales-volume entries report their position through onFilterClickListener,
        // and the first entry reports through its own listener. None of these opens the panel
        // here; that is left to whoever calls show.
        switch (v.getId()) {
            case R.id.ll_pretermission:
                filterPosition = POSITION_PRETERMISSION;
                if (onPretermissionClickListener != null) {
                    onPretermissionClickListener.onClick();
                }
                break;
            case R.id.ll_price:
                filterPosition = POSITION_PRICE;

                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(POSITION_PRICE);
                }
                break;
            case R.id.ll_salesVolume:
                filterPosition = POSITION_SALESVOLUME;

                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(POSITION_SALESVOLUME);
                }
                break;
            case R.id.view_mask_bg:
                hide();
                break;
        }

    }

    /**
     * 重置各个条目的状态（筛选栏字体颜色、箭头图片）
     */
    public void resetViewStatus() {
        //设置预计可调拨数文字颜色恢复初始值
        tvPretermissionTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));


        //设置价格文字颜色、箭头图标恢复初始值
        tvPriceTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        // Only the image resource changes here; any rotation held by a fill-after animation stays
        // until rotateArrowDown replaces it.
        ivPriceArrow.setImageResource(R.mipmap.home_down_arrow);


        //设置销量文字颜色、箭头图标恢复初始值
        tvSalesVolumeTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivSalesVolumeArrow.setImageResource(R.mipmap.home_down_arrow);

    }

    /**
     * Restores all styles, then closes the panel, which also turns open arrows down and clears
     * both positions to -1.
     */
    public void resetAllStatus() {
        resetViewStatus();
        hide();
    }

    private void setPriceAdapter() {
        lvLeft.setVisibility(View.GONE);
        lvRight.setVisibility(View.VISIBLE);


        // The adapter and the click handler both read filterData.getPrice(), so a clicked row
        // index maps straight to an entry.
        priceAdapter = new FilterOneAdapter(mContext, filterData.getPrice());
        lvRight.setAdapter(priceAdapter);


        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping row 2 takes getPrice().get(2), marks it in the adapter,
                // passes it to the listener, then closes the panel.
                selectedFilterEntity = filterData.getPrice().get(position);
                priceAdapter.setSelectedEntity(selectedFilterEntity);

                if (onItemPriceClickListener != null) {
                    onItemPriceClickListener.onItemPriceClick(selectedFilterEntity);
                }

                hide();
            }
        });
    }

    /**
     * Follows the same flow as setPriceAdapter but over getSalesvolume(). Setting a new item
     * handler replaces lvRight's previous one, so only the list shown last responds.
     */
    private void setSalesVolumeAdapter() {
        lvLeft.setVisibility(View.GONE);
        lvRight.setVisibility(View.VISIBLE);

        salesVolumeAdapter = new FilterOneAdapter(mContext, filterData.getSalesvolume());
        lvRight.setAdapter(salesVolumeAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedFilterEntity = filterData.getSalesvolume().get(position);
                salesVolumeAdapter.setSelectedEntity(selectedFilterEntity);

                if (onItemSelasVolumeClickListener!=null){
                    onItemSelasVolumeClickListener.onItemSelasVolumeClick(selectedFilterEntity);
                }
                hide();
            }
        });
    }

    /**
     * 显示筛选框
     */
    public void show(int position) {
        // When the panel is already open, tapping the same entry closes it, while a different
        // entry falls through and switches the content.
        if (isShowing) {    //筛选框已显示
            //点击同一位置筛选项，就隐藏筛选框
            if (lastFilterPosition == position) {
                hide();
                return;
            }
        } else {    //筛选框未显示
            // On the first opening the panel's height is unknown until layout, so the slide is
            // deferred to a global-layout callback.
            viewMaskBg.setVisibility(VISIBLE);

            llContentListView.setVisibility(View.VISIBLE);
            llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the slide run once per opening rather than
                    // on every later layout pass.
                    llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = llContentListView.getHeight();//获取高度之后动画向下
                    // Starts one panel height above its resting place and slides to 0 in 200 ms.
                    ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
                }
            });
        }

        // For example, with price open (lastFilterPosition 1), show(2) resets styles, rotates the
        // sales arrow up and the price arrow down, then records 2.
        isShowing = true;   //设置筛选框显示标签为true

        //再将各筛选项条目初始状态全部恢复默认样式
        resetViewStatus();
        //把当前点击的筛选选项箭头向上旋转（即筛选框展开状态）
        rotateArrowUp(position);
        //点击其他筛选条目时，把之前选中的筛选条目箭头恢复向下
        rotateArrowDown(lastFilterPosition);


        //记录当前筛选项位置
        lastFilterPosition = position;

        //设置好当前筛选条目的样式（筛选框展开状态）
        switch (position) {
            // The first entry gets no highlight and no list here.
            case POSITION_PRETERMISSION:

                break;
            case POSITION_PRICE:
                // When no network is reported, only a toast appears; the open state and arrow
                // rotation set above stay as they are.
                if (Utils.isNetworkAvailable()) {
                    //设置展示价格的adapter
                    tvPriceTitle.setTextColor(mActivity.getResources().getColor(R.color.color_main));
                    ivPriceArrow.setImageResource(R.mipmap.home_down_arrow_red);

                    setPriceAdapter();
                } else {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }

                break;
            case POSITION_SALESVOLUME:
                if (Utils.isNetworkAvailable()) {
                    //设置展示销量的adapter
                    tvSalesVolumeTitle.setTextColor(mActivity.getResources().getColor(R.color.color_main));
                    ivSalesVolumeArrow.setImageResource(R.mipmap.home_down_arrow_red);

                    setSalesVolumeAdapter();
                } else {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
                break;
        }
    }

    /**
     * 隐藏筛选框
     */
    public void hide() {
        // Resets happen before the positions are cleared, because rotateArrowDown needs the old
        // values.
        isShowing = false;

        resetViewStatus();  //恢复各条目为初始样式，即筛选框隐藏状态
        //将其他条目的图标设置为箭头向下状态
        rotateArrowDown(filterPosition);
        // Both positions are turned down because a header tap may have set filterPosition to a
        // different entry than the open one; -1 and the first entry rotate nothing.
        rotateArrowDown(lastFilterPosition);

        filterPosition = -1;
        lastFilterPosition = -1;

        // The panel is not set GONE; it slides up by panelHeight in 200 ms.
        viewMaskBg.setVisibility(GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }


    /**
     * 设置筛选框的数据集
     *
     * @param filterData
     */
    public void setFilterData(Activity activity, FilterData2 filterData) {
        // Only references are stored; the list adapters are built from this data on each show.
        this.mActivity = activity;
        this.filterData = filterData;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Returns the last header tapped, or -1 before any tap and after hide.
     */
    public int getFilterPosition() {
        return filterPosition;
    }

    /**
     * Positions other than PRICE and SALESVOLUME, including -1, are ignored.
     */
    private void rotateArrowUp(int position) {
        switch (position) {

            case POSITION_PRICE:
                rotateArrowUpAnimation(ivPriceArrow);
                break;
            case POSITION_SALESVOLUME:
                rotateArrowUpAnimation(ivSalesVolumeArrow);
                break;
        }
    }

    private void rotateArrowDown(int position) {
        switch (position) {
            case POSITION_PRICE:
                rotateArrowDownAnimation(ivPriceArrow);
                break;
            case POSITION_SALESVOLUME:
                rotateArrowDownAnimation(ivSalesVolumeArrow);
                break;
        }
    }

    /**
     * 自定义筛选框展开时，图标向上旋转的动画
     *
     * @param iv
     */
    public static void rotateArrowUpAnimation(final ImageView iv) {
        if (iv == null) {
            return;
        }

        // Rotates the image 0 to 180 degrees about its centre; setFillAfter holds it at 180 after
        // the 200 ms, leaving the arrow pointing up.
        RotateAnimation animation = new RotateAnimation(
                0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        iv.startAnimation(animation);
    }

    /**
     * 自定义筛选框关闭时，图标向下旋转动画
     *
     * @param iv
     */
    public static void rotateArrowDownAnimation(final ImageView iv) {
        if (iv == null) {
            return;
        }

        // Reverses the up rotation, from 180 back to 0 about the centre, and holds the final
        // angle.
        RotateAnimation animation = new RotateAnimation(
                180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        iv.startAnimation(animation);
    }

    /**
     * Any of these listeners may stay null, since every call site checks for null before use.
     */
    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setPretermissionClickListener(OnPretermissionClickListener pretermissionClickListener) {
        this.onPretermissionClickListener = pretermissionClickListener;
    }


    public void setOnItemPriceClickListener(OnItemPriceClickListener onItemPriceClickListener) {
        this.onItemPriceClickListener = onItemPriceClickListener;
    }

    public void setOnItemSelasVolumeClickListener(OnItemSelasVolumeClickListener onItemSelasVolumeClickListener) {
        this.onItemSelasVolumeClickListener = onItemSelasVolumeClickListener;
    }


    private OnPretermissionClickListener onPretermissionClickListener;
    private OnFilterClickListener onFilterClickListener;
    private OnItemPriceClickListener onItemPriceClickListener;
    private OnItemSelasVolumeClickListener onItemSelasVolumeClickListener;

    /**
     * Called when the first header entry is tapped; no position is passed.
     */
    public interface OnPretermissionClickListener {
        void onClick();
    }

    /**
     * Receives POSITION_PRICE or POSITION_SALESVOLUME.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }


    /**
     * Receives the price entry after the adapter has marked it and before the panel closes.
     */
    public interface OnItemPriceClickListener {
        void onItemPriceClick(FilterEntity selectedFilterEntity);
    }

    /**
     * Receives the sales-volume entry after the adapter has marked it and before the panel closes.
     */
    public interface OnItemSelasVolumeClickListener {
        void onItemSelasVolumeClick(FilterEntity selectedFilterEntity);
    }
}
