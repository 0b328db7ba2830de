/*
 * A horizontally scrolling tab bar tied to a ViewPager. setViewPager registers PageListener and
 * calls notifyDataSetChanged, which builds one TextView per adapter page inside tabsContainer.
 * PageListener stores the page position and swipe fraction, which onDraw uses to slide the
 * indicator and scrollToChild uses to keep the current tab in view. onPageSelected recolors the
 * tabs. notifyDataSetChanged reads pager, so setViewPager must be called first.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import medical.gzmedical.com.companyproject.R;

/**
 * 与 ViewPager 联动的标签栏: 标签取 adapter 的 getPageTitle, 点击标签切页,
 * 翻页时底部指示条跟随滑动, 标签多时可横向滚动
 */
public class PagerSlidingTabStripExtends extends HorizontalScrollView {

    /**
     * The scroll view's only child. The tab at index i belongs to page i.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single listener instance, so it can be removed from a previously attached pager.
     */
    private final PageListener pageListener = new PageListener();

    private ViewPager pager;
    /**
     * The adapter count at the last rebuild; onDraw and updateTabStyles loop over this value.
     */
    private int tabCount;
    /**
     * currentPosition and currentPositionOffset come from onPageScrolled. The offset runs from 0
     * to 1 as a swipe moves toward the next page.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * The last value passed to scrollTo, used to skip scrolling to the same place twice.
     */
    private int lastScrollX = 0;

    private final int indicatorHeight;
    private final int underlineHeight;
    private final int tabPadding;
    private final int scrollOffset;
    private final int selectedTextColor;
    private final int textColor;

    public PagerSlidingTabStripExtends(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripExtends(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches tabsContainer to at least the strip's width so weighted tabs can
        // spread out. setWillNotDraw(false) is needed for onDraw to run on this ViewGroup.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        indicatorHeight = dp(3);
        underlineHeight = dp(1);
        tabPadding = dp(16);
        // Space kept to the left of the current tab when it is scrolled into view.
        scrollOffset = dp(52);
        selectedTextColor = getResources().getColor(R.color.color_main);
        textColor = getResources().getColor(R.color.font_black_2);
        indicatorPaint.setColor(selectedTextColor);
        underlinePaint.setColor(getResources().getColor(R.color.black_line));

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            // Tabs are built from the adapter, so it must be set on the pager before this call.
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        if (this.pager != null) {
            // Without this, a previously attached pager would keep driving the indicator.
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * 按 adapter 当前的页数和标题重建标签
     */
    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch, and tabCount is refreshed before the loop uses it.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title produces an empty tab rather than an exception.
            addTab(i, title == null ? "" : title);
        }
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabStyles();
        // Tab positions are zero until layout, so scrolling waits for the next global layout. The
        // listener removes itself so it runs once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollToChild(currentPosition, 0);
            }
        });
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click only changes the pager page; the color and indicator then update through
                // PageListener.
                pager.setCurrentItem(position);
            }
        });
        // 标签总宽不足一屏时平分宽度, 超出时按内容宽度横向滚动
        tabsContainer.addView(tab, position,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTabStyles() {
        // Colors follow the pager's selected item, not currentPosition, which changes during a
        // drag.
        int selected = pager == null ? 0 : pager.getCurrentItem();
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(i == selected ? selectedTextColor : textColor);
            }
        }
    }

    /**
     * 滚动标签栏, 让当前标签停在左侧 scrollOffset 处
     */
    private void scrollToChild(int position, int offset) {
        // Guards calls made before any tabs exist or with a position beyond the rebuilt tabs.
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // The first tab at offset 0 stays flush left. Any other tab is placed scrollOffset from
        // the left, so a tab at left 600 with a 52px offset scrolls to 548. HorizontalScrollView
        // clamps values outside its range.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        // Skips redundant scrollTo calls while onPageScrolled fires with the same result.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In the layout preview, or with no tabs, only the tab views are drawn.
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();

        // 底部分隔线
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, underlinePaint);

        // 指示条: 在当前标签与下一标签之间按翻页进度插值
        View currentTab = tabsContainer.getChildAt(currentPosition);
        // The current position can point past the tabs when the adapter shrank before a rebuild;
        // then no indicator is drawn.
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Example: a current tab spanning 0 to 100, a next tab spanning 100 to 250 and an offset
        // of 0.4 give an indicator from 40 to 160.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Ignores pages that have no tab, which happens if the adapter grew without
            // notifyDataSetChanged.
            if (position >= tabsContainer.getChildCount()) {
                return;
            }
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // The scroll offset is the swipe fraction times the current tab's width, so the strip
            // moves along with the finger.
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once the swipe settles, the strip snaps to the selected tab with no fractional
                // offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only the colors change here; the indicator position is driven by onPageScrolled.
            updateTabStyles();
        }
    }

    /**
     * Converts dp to pixels for the current density, truncating toward zero.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
