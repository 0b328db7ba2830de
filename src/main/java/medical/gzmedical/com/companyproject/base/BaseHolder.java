/*
 * Base for list-row holders that build their row view once in the constructor and store themselves
 * as that view's tag, so an adapter can get the holder back from a recycled view. Subclasses
 * override whichever refresh overload their adapter calls; the defaults do nothing.
 */
package medical.gzmedical.com.companyproject.base;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseHolder<T> {

    private T mData;
    public View mHolderView;

    public View getHolderView() {
        return mHolderView;
    }

    public BaseHolder() {
        // initHolderView runs inside the superclass constructor, before subclass field
        // initializers run, so it cannot rely on them; a null return makes setTag throw.
        mHolderView = initHolderView();
        mHolderView.setTag(this);
    }

    public abstract View initHolderView();

    public void refreshHolderView(T data) {}

    public void refreshHolderView(Context context) {}



    public void refreshHolderView(Context context, T data) {}

    public void operateItem(int position, BaseAdapter adapter, List<T> datas, AbsListView listView) { }



    public void setDataAndRefreshHolderView(T data) {

        mData = data;
        refreshHolderView(data);
    }

    public void setDataAndRefreshHolderView(Context context) {

        refreshHolderView(context);
    }

    public void setDataAndRefreshHolderView(Context context, T data) {

        mData = data;
        refreshHolderView(context, data);
    }


}
