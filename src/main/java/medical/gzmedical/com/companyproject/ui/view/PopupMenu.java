/*
 * Shows a list of ActionItem entries, each a title with a left icon, in a focusable popup placed
 * near the top-right of the screen. addAction and cleanAction only edit mActionItems and mark the
 * list dirty. show() rebuilds the ListView adapter from that list when it is dirty and then
 * displays the window. Tapping a row dismisses the popup first and then reports the item and its
 * index to the registered OnItemOnClickListener. The adapter binds rows into the shared textView
 * field, which setTextColor later recolours.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.model.ActionItem;
import medical.gzmedical.com.companyproject.utils.DensityUtil;
import medical.gzmedical.com.companyproject.utils.Utils;

public class PopupMenu extends PopupWindow {

    // 列表边界
    protected final int LIST_PADDING = 10;

    // 位置mRect
    private Rect mRect = new Rect();

    //各类坐标位置
    private final int[] mLocation = new int[2];

    // 更新列表
    private boolean mIsDirty;

    // 弹出窗口位置
    private int popupGravity = Gravity.NO_GRAVITY;

    //屏幕宽高
    private int mScreenWidth;
    private int mScreenHeight;

    //布局
    private LinearLayout mRoot;
    private int mRootWidth;

    //actionItems列表
    private ListView mListView;
    //actionItems
    private ArrayList<ActionItem> mActionItems = new ArrayList<>();
    /**
     * Holds the row view most recently bound by getView, and setTextColor acts on it, so it stays
     * null until the list has drawn at least one row.
     */
    private TextView textView = null;

    //点击事件监听
    private OnItemOnClickListener mItemOnClickListener;

    private Context mContext;

    /**
     * 显示大小
     * @param context
     * @param width
     * @param height
     */
    public PopupMenu(Context context, int width, int height) {
        mContext = context;

        //可获取焦点
        setFocusable(true);

        //获取TouchEvent
        setTouchable(true);

        //外部是否可以点击
        setOutsideTouchable(true);

        //屏幕宽高
        mScreenWidth =  DensityUtil.getWindowWidth((Activity)mContext);
        mScreenHeight =  DensityUtil.getWindowHeight((Activity)mContext);

        setWidth(width);
        setHeight(height);

        // PopupWindow needs a non-null background for setOutsideTouchable to dismiss the popup on
        // older platform versions.
        setBackgroundDrawable(new BitmapDrawable());

        setContentView(LayoutInflater.from(mContext).inflate(R.layout.popview_menu, null));

        // initUI looks up views inside the content view, so it must run after setContentView.
        initUI();
    }

    /**
     * 使用默认大小（WRAP_CONTENT）
     * @param context
     */
    public PopupMenu(Context context) {
        this(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 初始化界面 *
     */
    private void initUI() {
        //popview所在layout
        mRoot = (LinearLayout) getContentView().findViewById(R.id.ll_popviewRoot);

        mListView = (ListView) getContentView().findViewById(R.id.title_list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //先点完之后再操作
                dismiss();

                // position indexes mActionItems directly, which matches the rows because getCount
                // and getItem in populateActions read the same list.
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(mActionItems.get(position), position);
                }
            }
        });
    }

    /**
     * 在指定View附近显示弹窗
     * @param v
     */
    public void show(View v) {

        v.getLocationOnScreen(mLocation);

        mRect.set(mLocation[0]+20, mLocation[1], mLocation[0] + v.getWidth(), mLocation[1] - v.getHeight()+100);

        // Repopulates only when items changed since the last rebuild, so repeated shows reuse the
        // existing adapter.
        if (mIsDirty) {
            //填充数据
            populateActions();
        }

        // This reduces to the anchor's width minus 20 pixels, because the mLocation[0] terms
        // cancel.
        int popviewWidth = mLocation[0]+v.getWidth()-20-mLocation[0];
        Log.e("宽度",popviewWidth+"     "+mLocation[0]);
        // With NO_GRAVITY the offsets count from the window's top-left. For a 1080-pixel screen
        // and a 60-pixel anchor, popviewWidth is 40 and x is 1080 - 200 - 10dp. The y offset is
        // 47dp below the status bar whatever the anchor's position.
        showAtLocation(v, popupGravity, mScreenWidth-popviewWidth*5-Utils.dipToPixel(mContext,10), Utils.dipToPixel(mContext,47)+Utils.getStatusBarHeight2(mContext));
    }

    /**
     * 填充数据
     */
    private void populateActions() {
        // The flag is cleared before the new adapter is set, so the next rebuild waits for another
        // addAction or cleanAction.
        mIsDirty = false;
        mListView.setAdapter(new BaseAdapter() {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // New rows get their colour, size and single-line style here; recycled rows keep
                // these and only have text, icon and padding rebound below.
                if(convertView == null){
                    textView  = new TextView(mContext);
                    textView.setTextColor(mContext.getResources().getColor(R.color.greyII));
                    textView.setTextSize(16);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setPadding(30,10,0,10);
                    textView.setSingleLine(true);
                }else{
                    textView = (TextView)convertView;
                }

                final ActionItem item = mActionItems.get(position);
                textView.setText(item.mTitle);
                textView.setCompoundDrawablePadding(12);
                textView.setCompoundDrawablesWithIntrinsicBounds(item.mDrawable,null,null,null);
                // This replaces the padding set on creation every time a row is bound, so each row
                // shows 35 pixels above and below its text.
                textView.setPadding(0,35,0,35);

                return textView;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public Object getItem(int position) {
                return mActionItems.get(position);
            }

            @Override
            public int getCount() {
                return mActionItems.size();
            }
        });
    }


    /**
     *
     * 添加子类item
     * @param action
     */
    public void addAction(ActionItem action) {
        // A null item is ignored and does not mark the list dirty.
        if (action != null) {
            mActionItems.add(action);
            mIsDirty = true;
        }
    }

    /**
     *
     * 清除子item
     */
    public void cleanAction() {
        // Clearing an already empty list leaves mIsDirty unchanged, so show() triggers no rebuild
        // for it.
        if (!mActionItems.isEmpty()) {
            mActionItems.clear();
            mIsDirty = true;
        }
    }

    /**
     *
     * 根据位置得到子类item
     * @param position
     * @return
     */
    public ActionItem getAction(int position) {
        // Returns null instead of throwing for any index outside 0 to size minus 1.
        if (position < 0 || position >= mActionItems.size())
            return null;
        return mActionItems.get(position);
    }

    /**
     * 设置最近一次创建的item文字颜色
     * @param color
     */
    public void setTextColor(int color){
        // Only the one row view last bound in getView changes colour; other rows keep the grey set
        // when they were created.
        if(textView != null){
            textView.setTextColor(color);
        }
    }

    /**
     * 设置监听事件
     */
    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.mItemOnClickListener = onItemOnClickListener;
    }

    public interface OnItemOnClickListener {
        public void onItemClick(ActionItem item, int position);
    }

}
