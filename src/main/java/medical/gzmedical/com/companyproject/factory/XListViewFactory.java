/*
 * Makes an XListView on the context from UIUtils.getContext(). It has transparent cache and
 * selector backgrounds, fast scrolling, and both pull to refresh and pull to load more switched
 * on.
 */
package medical.gzmedical.com.companyproject.factory;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.utils.UIUtils;

public class XListViewFactory {

    /**
     * 创建listView方法
     *
     * @return
     */
    public static XListView createListView() {
        XListView listView = new XListView(UIUtils.getContext());
        //1. 去掉默认颜色
        listView.setCacheColorHint(Color.TRANSPARENT);
        //2. 设置有滚动条
        listView.setFastScrollEnabled(true);

        //3. 设置没有选择的图片
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        //4. 开启监听
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);

        // A new list is returned on each call; the caller attaches its own adapter and listeners.
        return listView;
    }
}
