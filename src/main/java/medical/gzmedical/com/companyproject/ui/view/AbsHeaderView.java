package medical.gzmedical.com.companyproject.ui.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

/**
 * ListView 头部视图的基类: 子类在 getView 中填充自己的布局并 addHeaderView 到列表上
 */
public abstract class AbsHeaderView<T> {

    protected LayoutInflater mInflate;

    public AbsHeaderView(Activity activity) {
        mInflate = LayoutInflater.from(activity);
    }

    /**
     * 用数据 t 生成头部视图并添加到 listView (须在 setAdapter 之前调用, 头部数才会算进列表位置)
     */
    public void fillView(T t, ListView listView) {
        getView(t, listView);
    }

    protected abstract void getView(T t, ListView listView);
}
