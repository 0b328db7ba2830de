/*
 * Turns each adapter item into a tag view, wraps it in a checkable TagView container, and adds the
 * containers so that FlowLayout arranges them into rows. Taps land on the layout itself:
 * onTouchEvent records where the finger lifted, and performClick maps that point to the container
 * under it. With a select listener, the container's checked state toggles, the position set
 * changes and a copy is reported; a tag click listener then receives the inner tag view. Child
 * index equals adapter position because only changeAdapter adds children.
 */
package medical.gzmedical.com.companyproject.ui.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 标签流式布局: 标签由 TagAdapter 生成, 点击标签回调 OnTagClickListener;
 * 设置了 OnSelectListener 时点击还会切换标签的选中状态 (标签背景可用 state_checked 选择器), 并回调全部选中位置
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;
    /**
     * Positions that are currently checked, kept in the order they were checked; setAdapter clears
     * them because they index the old data.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<Integer>();
    /**
     * Coordinates of the last ACTION_UP, relative to this layout; performClick reads them to find
     * the tapped tag.
     */
    private float mUpX;
    private float mUpY;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Making the layout clickable is what routes taps to performClick; passing null leaves
     * clickability as it was.
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
        if (onTagClickListener != null) {
            setClickable(true);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
        if (onSelectListener != null) {
            setClickable(true);
        }
    }

    /**
     * 换一个 adapter 会清空选中状态并重建全部标签
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // All old containers are dropped first, so a null adapter leaves the layout empty.
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            TagView container = new TagView(getContext());
            // The inner tag mirrors the container's drawable state, so a state_checked selector on
            // the tag itself also reacts when the container is checked.
            tagView.setDuplicateParentStateEnabled(true);
            // Margins move to the container because the container is the child that FlowLayout
            // measures; a tag without margin params gets 5dp on every side instead.
            if (tagView.getLayoutParams() instanceof MarginLayoutParams) {
                container.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) tagView.getLayoutParams()));
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = dp(5);
                lp.setMargins(margin, margin, margin, margin);
                container.setLayoutParams(lp);
            }
            container.addView(tagView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(container);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift point is stored; View's touch handling fires the click after ACTION_UP, so
        // performClick sees the point where this tap ended.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            mUpX = event.getX();
            mUpY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // The superclass call runs any plain click listener first; its result is returned only
        // when the tap hits no tag.
        boolean handled = super.performClick();
        // Example: a tap lifting inside the second container's bounds gives position 1, and a tap
        // in the gap between tags gives -1.
        int position = findPosByPoint((int) mUpX, (int) mUpY);
        if (position < 0) {
            return handled;
        }
        // The cast holds because changeAdapter builds every child as a TagView.
        TagView child = (TagView) getChildAt(position);
        if (mOnSelectListener != null) {
            if (child.isChecked()) {
                child.setChecked(false);
                mSelectedView.remove(position);
            } else {
                child.setChecked(true);
                mSelectedView.add(position);
            }
            // A copy is passed, so a listener that keeps or edits the set leaves the layout's own
            // record unchanged.
            mOnSelectListener.onSelected(new HashSet<Integer>(mSelectedView));
        }
        if (mOnTagClickListener != null) {
            // The listener gets the tag view built by the adapter, not its container, and its
            // boolean becomes performClick's result.
            return mOnTagClickListener.onTagClick(child.getChildAt(0), position, this);
        }
        // A tag hit with no tag click listener still counts as handled.
        return true;
    }

    private int findPosByPoint(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getVisibility() == GONE) {
                continue;
            }
            // Child bounds and the stored point both use this layout's coordinates; the right and
            // bottom edges are exclusive, so two tags that touch never both match.
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Converts dp to pixels for the current screen and truncates the result, e.g. 5dp at density
     * 2.0 is 10px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 包住一个标签的可选中容器, 选中时带 state_checked 状态
     */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is requested so state_checked can be merged into the array the
            // superclass fills.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // The drawable state is rebuilt only on a real change, which redraws the container's
            // background and, through duplicated parent state, the inner tag.
            if (isChecked != checked) {
                isChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
