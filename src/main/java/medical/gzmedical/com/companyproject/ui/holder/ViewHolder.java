/*
 * A RecyclerView row holder that looks up each child view of itemView by id on first use and keeps
 * it in mViews. The setters go through that cache and return this, so calls can be chained.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 通用 Holder: 按 id 缓存控件, 提供链式的设置方法
 * (与 adapter.MyViewHolders 同一套 API, 但本类是 RecyclerView.ViewHolder)
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache from view id to child view, filled lazily by getView.
     */
    private final SparseArray<View> mViews;
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mViews = new SparseArray<View>();
    }

    /**
     * 用 layoutId 填充一行 (不加到 parent 上, 由 RecyclerView 负责添加)
     */
    public static ViewHolder getHolder(Context context, ViewGroup parent, int layoutId) {
        // Passing parent with attachToRoot false keeps the layout params declared on the row's
        // root element without adding the row to the parent.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    /**
     * 通过viewId获取控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // SparseArray returns null both for an uncached id and for a cached null. An id not found
        // in the row is therefore looked up again on every call and still returns null.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a wrong type fails at the caller's assignment. For example,
        // setTexts on an ImageView id throws ClassCastException.
        return (T) view;
    }

    public ViewHolder setTexts(int viewId, String text) {
        // viewId must name a TextView inside this row; a missing id makes tv null here.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImage(int viewId, int resImage) {
        ImageView imgView = getView(viewId);
        imgView.setImageResource(resImage);
        return this;
    }

    public ViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        View v = getView(viewId);
        v.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        // textColor is a resolved color int, not a color resource id.
        TextView tv = getView(viewId);
        tv.setTextColor(textColor);
        return this;
    }
}
