/*
 * Makes the text rows a WheelView draws: getItem creates a row or reuses convertView, fills it
 * from the subclass's getItemText and sizes its text by comparing the index with currentIndex from
 * the constructor. getEmptyItem reuses or creates a row and clears its text. Observers are kept in
 * a list created on first registration.
 */
package medical.gzmedical.com.companyproject.ui.view.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 文本滚轮的 adapter 基类: 每项用 itemResource 布局 (0 时直接用 TextView),
 * 文本放在 itemTextResource 指定的 TextView 里; 初始当前项用 maxsize 字号, 其余用 minsize.
 * 生成过的文本控件都记在 getTestViews() 里, 供调用方按选中项调整字号
 */
public abstract class AbstractWheelTextAdapter1 implements WheelViewAdapter {

    /**
     * Zero for either id means the plain TextView path: no layout to inflate, or the row itself
     * holds the text.
     */
    protected static final int NO_RESOURCE = 0;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    /**
     * Fixed at construction; getItem compares each index with this, not with the wheel's live
     * current item.
     */
    private final int currentIndex;
    private final int maxsize;
    private final int minsize;
    /**
     * Each distinct TextView filled so far; contains keeps reused rows from being added twice.
     */
    private final ArrayList<View> textViews = new ArrayList<View>();
    private List<DataSetObserver> datasetObservers;

    protected AbstractWheelTextAdapter1(Context context, int itemResource, int itemTextResource,
                                        int currentIndex, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * 已生成的各项文本控件
     */
    public ArrayList<View> getTestViews() {
        return textViews;
    }

    /**
     * 第 index 项的文本
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            // Out of range gives null, for which WheelView puts a blank View.
            return null;
        }
        if (convertView == null) {
            convertView = newItemView(parent);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            if (!textViews.contains(textView)) {
                textViews.add(textView);
            }
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            // Sizes are in sp; with currentIndex 2, maxsize 24 and minsize 14, row 2 gets 24 and
            // every other row 14.
            textView.setTextSize(index == currentIndex ? maxsize : minsize);
        }
        return convertView;
    }

    /**
     * 非循环滚轮首尾之外的空白项
     */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newItemView(parent);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            textView.setText("");
        }
        return convertView;
    }

    /**
     * Without a layout id the row is a single-line centred TextView; otherwise the layout is
     * inflated against parent without attaching it.
     */
    private View newItemView(ViewGroup parent) {
        if (itemResourceId == NO_RESOURCE) {
            TextView tv = new TextView(context);
            tv.setGravity(android.view.Gravity.CENTER);
            tv.setLines(1);
            return tv;
        }
        return inflater.inflate(itemResourceId, parent, false);
    }

    /**
     * Returns null, and the text is left unset, when the row or the view found by id is not a
     * TextView.
     */
    private TextView getTextView(View view) {
        if (itemTextResourceId == NO_RESOURCE) {
            return view instanceof TextView ? (TextView) view : null;
        }
        View textView = view.findViewById(itemTextResourceId);
        return textView instanceof TextView ? (TextView) textView : null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<DataSetObserver>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }
}
