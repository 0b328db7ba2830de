/*
 * Shows a paged list of inbox messages of one type in a pull-to-refresh XListView. curPage is the
 * shared cursor: a pull-down resets it to 1, a pull-up increments it, and getDatas sends it along
 * with user_id and the Intent's type. Each response either replaces the list and the adapter (page
 * 1) or is appended to the list (later pages). Both result paths stop the list's refresh and
 * load-more indicators and hide the loading dialog.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.MessageBox;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.holder.NotificationListHolder;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class NotificationListActivity extends BaseActivity{
    private TextView mTitle;
    private ImageView mBack;
    private AlertDialog dialog;
    private XListView mNotificationList;

    private int curPage=1;
    private String type;
    /**
     * Starts empty. On page 1 it is replaced by the list from the response, which is also the list
     * handed to the adapter.
     */
    private List<MessageBox.MessageList> messageLists = new ArrayList<>();
    private NotificationAdapter adapter;

    public View initSuccessView(){
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_notification_list,null);
        mTitle = (TextView) view.findViewById(R.id.top_title);
        mBack = (ImageView) view.findViewById(R.id.exist);
        mNotificationList = (XListView) view.findViewById(R.id.xl_notificationList);
        type = getIntent().getStringExtra("type");
        mTitle.setText("消息盒子");
        return view;
    }

    public void initData() {

        mNotificationList.setPullRefreshEnable(true);
        mNotificationList.setPullLoadEnable(true);
        mNotificationList.setDividerHeight(0);
        getDatas();
    }
    private void getDatas(){
        // The loading dialog is created on the first page request while none exists; later
        // requests call show on the stored dialog.
        if (curPage == 1 && dialog == null) {
            dialog = DialogUtil.showLoading(this);
        }else{
            dialog.show();
        }
        CommontNetMethod.getReturnResult("http://api.medical-app.example/api/user/message_list", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("page",String.valueOf(curPage)),
                new OkHttpClientManager.Param("type",type)
        },MessageBox.class, new SuccessListener() {
            @Override
            public void onSuccess(String res, Object extra) {
                MessageBox box = (MessageBox) extra;
                if(box != null && box.getMessage_list() != null){
                    setData(box.getMessage_list());
                    // An empty page is still passed to setData, which marks the list as having no
                    // more data.
                    if(box.getMessage_list().size() <= 0){
                        UIUtils.centerToast("没有更多数据");
                    }
                }else{
                    // A null body or list rolls curPage back, so the next pull-up asks for the
                    // same page again. For example, a null list for page 3 leaves curPage at 2,
                    // and the next load-more requests 3.
                    UIUtils.centerToast("没有更多数据");
                    mNotificationList.setNoMoreData();
                    curPage--;
                }
                // Both indicators are stopped because this callback does not know whether a
                // refresh or a load-more started the request.
                mNotificationList.stopRefresh();
                mNotificationList.stopLoadMore();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String error) {
                UIUtils.centerToast(error);
                mNotificationList.stopRefresh();
                mNotificationList.stopLoadMore();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNotificationList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so setData rebuilds the adapter instead of
                // appending.
                curPage=1;
                getDatas();
            }

            @Override
            public void onLoadMore() {
                curPage++;
                getDatas();
            }
        });
    }

    private void setData(List<MessageBox.MessageList> list) {
        // Page 1 swaps in a new list and a new NotificationAdapter built on it. Later pages add
        // rows to messageLists and tell the existing adapter to redraw.
        if(curPage ==1){
            messageLists = list;
            adapter = new NotificationAdapter(UIUtils.getContext(), mNotificationList,messageLists);
            mNotificationList.setAdapter(adapter);
        }else{
            messageLists.addAll(list);
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
        // A zero-length page marks the XListView as having no more data.
        if(list.size()==0){
            mNotificationList.setNoMoreData();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows are redrawn from the current data each time the activity returns to the foreground.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Supplies a NotificationListHolder for each row; SuperBaseAdapter does the rest of the
     * adapter work around it.
     */
    public class NotificationAdapter extends SuperBaseAdapter<MessageBox.MessageList>{

        public NotificationAdapter(Context context, AbsListView absListView, List<MessageBox.MessageList> dataSource) {
            super(context, absListView, dataSource);
        }

        public BaseHolder<MessageBox.MessageList> getSpecialHolder() {
            return new NotificationListHolder();
        }
    }
}
