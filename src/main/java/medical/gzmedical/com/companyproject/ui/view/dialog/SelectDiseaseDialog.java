/*
 * Shows a two-pane disease picker in an AlertDialog: departments on the left that expand into
 * sub-departments, and diseases on the right, either the common ones or those of the chosen
 * department or sub-department. The constructor starts two background loads, one for departments
 * and one for common diseases, and their results reach the UI through a Handler bound to the
 * constructing thread. Each showSelectDisease call builds a new window, binds whatever data has
 * already arrived and restores the passed positions. Taps report positions through
 * SelectPostionListener, and picking a disease hands its name and id to OnSelectedListener and
 * closes the dialog.
 */
package medical.gzmedical.com.companyproject.ui.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.FindByDiseaseLeftChildAdapter;
import medical.gzmedical.com.companyproject.adapter.FindByDiseaseRightListAdapter;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.CommonDiseaseBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentChildBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DiseaseBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.ShrinkLayout;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class SelectDiseaseDialog {
    private OnSelectedListener onSelectedListener;
    private Context context;
    private TextView mCommontDisease;
    private XRecyclerView mDiseaseList;
    /**
     * Recreated on every show, so a disease click dismisses whichever window was built last.
     */
    private AlertDialog bd;
    private XRecyclerView mDiseaseChildList;
    private FindByDiseaseRightListAdapter rightadapter;
    /**
     * Null until the common-disease request returns, then kept so that later openings show the
     * list without a new request.
     */
    private List<DiseaseBean> commonList;
    /**
     * Bound to the Looper of the constructing thread, so posted results run there and that thread
     * must have a Looper.
     */
    private Handler handler =new Handler();
    /**
     * Assigned on a pool thread and read on the handler's thread.
     */
    private List<DepartmentBean> dbList;
    private LeftDepartmentAdapter leftAdapter;
    private List<DiseaseBean> diseaseBeanList;
    /**
     * Incremented for each disease request so that only the newest answer is shown.
     */
    private int diseaseRequestId;
    /**
     * One expanded flag per department, indexed by its position in dbList.
     */
    private List<Boolean> shrinkFlag;
    private SelectPostionListener selectPostionListener;
    /**
     * Saved positions, using the codes from SelectPostionListener. clearSelectPos resets them on
     * any tap, so they only restore a selection until the first user action.
     */
    private int bigD=-2;
    private int smallD=-1;
    private int rightPos=-1;

    /**
     * Both loads start before any window exists, so their results may arrive before or after the
     * first show. showSelectDisease binds whatever has arrived by then.
     */
    public SelectDiseaseDialog(Context context) {
        this.context=context;
        getCommonDisease();
        getDepartmentDatas();
    }

    /**
     * 设置选择位置的监听
     *
     */
    public void setSelectPostionListener(SelectPostionListener selectPostionListener) {
        this.selectPostionListener = selectPostionListener;
    }

    /**
     * 选择疾病
     *
     * @param cxt
     */
    public void showSelectDisease(final Context cxt, Activity activity,int big,int small,final int right, OnSelectedListener onSelectedListener) {
        // Stores the positions to restore, then builds the window at 80% of the screen width,
        // bottom-right.
        this.bigD=big;
        this.smallD=small;
        this.rightPos=right;
        bd=new AlertDialog.Builder(cxt,R.style.Dialog).create();
        Window window=bd.getWindow();
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        bd.show();
        // Lets the dialog lay out behind the status bar, which the height below accounts for.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        View view= LayoutInflater.from(cxt).inflate(R.layout.dialog_selectdisease,null);
        bd.getWindow().setContentView(view);
        window.setGravity(Gravity.BOTTOM|Gravity.RIGHT);

        Display display=activity. getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params=window.getAttributes();
        params.width=(int)(display.getWidth()*0.8);
        // Full height minus the status bar and 45 dp. For example, a 1080x1920 display with a 72
        // px status bar, where the 45 dp convert to 135 px, gives a 864x1713 window.
        params.height= display.getHeight()-Utils.getStatusBarHeight(activity)-Utils.dipToPixel(cxt,45);
        window.setAttributes(params);

        this.onSelectedListener=onSelectedListener;
        mCommontDisease = (TextView) view.findViewById(R.id.tv_commonDisease);
        mDiseaseList = (XRecyclerView) view.findViewById(R.id.xrv_diseaseList);
        mDiseaseChildList = (XRecyclerView) view.findViewById(R.id.xrv_diseaseChildList);
        mDiseaseList.setPullRefreshEnabled(false);
        mDiseaseList.setLoadingMoreEnabled(false);
        mDiseaseChildList.setPullRefreshEnabled(false);
        mDiseaseChildList.setLoadingMoreEnabled(false);

        // Common diseases start highlighted, and getCommonDisease reads this flag to decide
        // whether a late answer should be shown.
        mCommontDisease.setSelected(true);
        if (commonList != null) {
            setRightData(commonList);
        }
        if (dbList!=null){
            setLeftData(dbList);
        }
        // Restoring a department requires the department list to be loaded and big to index into
        // it. If its child list is empty, it fetches diseases through fetchDiseasesIfNew. Then it
        // highlights and expands that row.
        if (big>-1){
            mCommontDisease.setSelected(false);
            if (dbList.get(bigD).getChild()!=null&&dbList.get(bigD).getChild().size()==0){
                //请求这个是数据
                DepartmentBean departmentBean=leftAdapter.getItemObject(bigD);
                leftAdapter.fetchDiseasesIfNew(bigD,departmentBean);
            }
            leftAdapter.setShrinkPosition(bigD);
            changeShrinkState(big,true);
        }
        mCommontDisease.setOnClickListener(new View.OnClickListener() {//常用疾病
            @Override
            public void onClick(View v) {
                //选中颜色变
               clearSelectPos();
                // Tapping the common label first reports -2/-1/-1 to wipe the caller's saved
                // positions.
                if (selectPostionListener!=null){
                    selectPostionListener.OnSelectBigDepartmentLisener(-2);//-2表示清除过选择了
                    selectPostionListener.OnSelectSmallDepartmentListener(-1);
                    selectPostionListener.OnSelectRightPosListener(-1);
                }

                if (commonList!=null){
                    setRightData(commonList);
                }
                // The left pane is collapsed and unhighlighted below, so only the common label
                // looks selected.
                mCommontDisease.setSelected(true);
                if (leftAdapter != null) {//左边的选择状态清除
                    leftAdapter.setShrinkPosition(-1);
                    resetShrinkFlag();
                    leftAdapter.notifyDataSetChanged();
                }
                if (selectPostionListener!=null){
                    // Reported last so that the caller ends with -1, meaning common diseases,
                    // instead of -2. The next opening then gets big=-1, restores no department and
                    // shows the common list.
                    selectPostionListener.OnSelectBigDepartmentLisener(-1);//常用病症
                }

            }
        });
        bd.show();
    }
    /**
     * 选择疾病
     *
     * @param cxt
     */
    public void showSelectDisease(final Context cxt, Activity activity, int gravity, int big, int small, final int right, OnSelectedListener onSelectedListener) {
        // Works like the other overload, except that the caller picks the gravity and the height
        // subtracts only the status bar.
        this.bigD=big;
        this.smallD=small;
        this.rightPos=right;
        bd=new AlertDialog.Builder(cxt,R.style.Dialog).create();
        Window window=bd.getWindow();
        bd.show();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        View view= LayoutInflater.from(cxt).inflate(R.layout.dialog_selectdisease,null);
        bd.getWindow().setContentView(view);

        window.setGravity(gravity);
        Display display=activity. getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params=window.getAttributes();
        params.width=(int)(display.getWidth()*0.8);
        int statusHeight = Utils.getStatusBarHeight(activity);
        // For example, a 1920 px display with a 72 px status bar gives a 1848 px window height.
        params.height= display.getHeight()-statusHeight;
        window.setAttributes(params);

        this.onSelectedListener=onSelectedListener;
        mCommontDisease = (TextView) view.findViewById(R.id.tv_commonDisease);
        mDiseaseList = (XRecyclerView) view.findViewById(R.id.xrv_diseaseList);
        mDiseaseChildList = (XRecyclerView) view.findViewById(R.id.xrv_diseaseChildList);

        mDiseaseList.setPullRefreshEnabled(false);
        mDiseaseList.setLoadingMoreEnabled(false);
        mDiseaseChildList.setPullRefreshEnabled(false);
        mDiseaseChildList.setLoadingMoreEnabled(false);

        mCommontDisease.setSelected(true);
        if (commonList != null) {
            setRightData(commonList);
        }
        if (dbList!=null){
            setLeftData(dbList);
        }
        if (big>-1){
            mCommontDisease.setSelected(false);
            if (dbList.get(bigD).getChild()!=null&&dbList.get(bigD).getChild().size()==0){
                //请求这个是数据
                DepartmentBean departmentBean=leftAdapter.getItemObject(bigD);
                leftAdapter.fetchDiseasesIfNew(bigD,departmentBean);
            }
            leftAdapter.setShrinkPosition(bigD);
            changeShrinkState(big,true);
        }
        mCommontDisease.setOnClickListener(new View.OnClickListener() {//常用疾病
            @Override
            public void onClick(View v) {
                //选中颜色变
               clearSelectPos();
                if (selectPostionListener!=null){
                    selectPostionListener.OnSelectBigDepartmentLisener(-2);//-2表示清除过选择了
                    selectPostionListener.OnSelectSmallDepartmentListener(-1);
                    selectPostionListener.OnSelectRightPosListener(-1);
                }

                if (commonList!=null){
                    setRightData(commonList);
                }
                mCommontDisease.setSelected(true);
                if (leftAdapter != null) {//左边的选择状态清除
                    leftAdapter.setShrinkPosition(-1);
                    resetShrinkFlag();
                    leftAdapter.notifyDataSetChanged();
                }
                if (selectPostionListener!=null){
                    selectPostionListener.OnSelectBigDepartmentLisener(-1);//常用病症
                }

            }
        });
        bd.show();
    }

    /**
     * Runs the blocking department call on the pool and posts setLeftData back through handler. A
     * null result posts nothing and leaves dbList null, so the left pane stays empty.
     */
    private void getDepartmentDatas() {
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                dbList= ApiUtils.getDepartmentList();
                if (dbList!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setLeftData(dbList);
                        }
                    });
                }
            }
        });
    }
    //获取常用疾病列表
    private void  getCommonDisease(){
        String url1 = "http://api.medical.example/api/disease/recommend_disease";
        // Failure is ignored, and the right pane keeps whatever it showed. A late answer is kept but
        // shown only while common diseases are still selected.
        CommontNetMethod.getReturnResult(url1, null, CommonDiseaseBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {
                CommonDiseaseBean bean = (CommonDiseaseBean) object;
                // A null bean leaves commonList unchanged.
                if (bean != null) {
                    commonList = bean.getDisease_list();
                    if (commonList!=null&&mCommontDisease.isSelected()){
                        setRightData(commonList);
                    }
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * 获取选中的科室下疾病列表
     * @param departmentId
     */
    private void getDiseaseDatas(final String departmentId,final String keyword) {
        // Empties the previous department result and refreshes the right adapter before the new
        // request starts.
        if (diseaseBeanList!=null){
            diseaseBeanList.clear();
        }
        if (rightadapter!=null){
            rightadapter.notifyDataSetChanged();
        }
        // Taken on the handler's thread, like the check below. For example, tapping department A
        // (request 1) and then B (request 2) before A answers makes A's result fail the check and
        // be dropped.
        final int requestId = ++diseaseRequestId;
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<DiseaseBean> result = ApiUtils.getDiseaseList(departmentId,keyword);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (requestId != diseaseRequestId) {
                            return;
                        }
                        diseaseBeanList = result;
                        // A null or empty answer leaves the right pane as it is.
                        if (diseaseBeanList!=null&&diseaseBeanList.size()>0){
                            setRightData(diseaseBeanList);
                        }
                    }
                });
            }
        });
    }
    /**
     * One false flag per department, so every row starts collapsed.
     */
    private void initShrinkFlag(int size){
        shrinkFlag=new ArrayList<>();
        for (int i=0;i<size;i++){
            shrinkFlag.add(false);
        }
    }
    /**
     * Collapses every row, then sets one, so at most one department is expanded. pos must be
     * smaller than the number of departments.
     */
    private void changeShrinkState(int pos,boolean isShrink){
        resetShrinkFlag();
        shrinkFlag.set(pos,isShrink);
        leftAdapter.notifyDataSetChanged();
    }

    private void resetShrinkFlag(){
        for (int i=0;i<shrinkFlag.size();i++){
            shrinkFlag.set(i,false);
        }
    }

    /**
     * 左侧设置值
     */
    private void setLeftData(List<DepartmentBean> list) {
        // Builds new flags and a new adapter each time, so any earlier expansion or highlight is
        // lost, and the new adapter's fetch memory starts at -1.
        initShrinkFlag(list.size());
        leftAdapter = new LeftDepartmentAdapter(context,  R.layout.item_diseaselist, list);
        mDiseaseList.setLayoutManager(new MyLinearLayoutManager(context));
        mDiseaseList.setAdapter(leftAdapter);
    }

    /**
     * 右侧
     * @param list
     */
    private void setRightData(final List<DiseaseBean> list) {
        // Builds a new adapter for each list. The click handler below captures that same list, so
        // positions map to its entries.
        rightadapter = new FindByDiseaseRightListAdapter(context, R.layout.item_disease_name, list);
        mDiseaseChildList.setLayoutManager(new MyLinearLayoutManager(context));
        mDiseaseChildList.setAdapter(rightadapter);
        // Restores the saved highlight only if it fits. For example, rightPos 5 against a list of
        // 3 highlights nothing.
        if (rightPos>-1&&rightPos<rightadapter.getItemCount()){
            rightadapter.setSelectPosition(rightPos);
        }
        rightadapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // Saved positions are cleared, but only the right position is reported. The caller
                // keeps its department and sub-department values, so the next opening returns to
                // the same branch with this disease highlighted.
                clearSelectPos();
                if (selectPostionListener!=null){
                    selectPostionListener.OnSelectRightPosListener(position);
                }
                if (onSelectedListener!=null){
                    onSelectedListener.onSelected(list.get(position).getName(), list.get(position).getId());

                }
                // A pick always closes the dialog.
                bd.dismiss();
            }
        });
    }

    /**
     * Returns to the nothing-selected codes so restoration logic in convert and setRightData stops
     * applying.
     */
    private void clearSelectPos(){
        bigD=-2;
        smallD=-1;
        rightPos=-1;
    }

    /**
     * 左边科室
     */
    class LeftDepartmentAdapter extends XCommentAdapter<DepartmentBean>{
        private Context context;
        /**
         * Department row drawn with a highlighted header, or -1 for none.
         */
        private int shrinkPosition=-1;
        /**
         * Department whose diseases were fetched most recently, or -1 if none has been fetched
         * yet.
         */
        private int oldSelectPosition=-1;
        public LeftDepartmentAdapter(Context context, int layoutId, List<DepartmentBean> datas) {
            super(context,  layoutId, datas);
            this.context=context;
        }
        @Override
        public void convert(ViewHolder holder, final DepartmentBean item, final int position) {
            // Runs for each row on every bind and notifyDataSetChanged, so listeners and the child
            // adapter are rebuilt each time.
            final ShrinkLayout sl = (ShrinkLayout) holder.getView(R.id.sl_department);
            sl.setOnShrinkListener(new ShrinkLayout.OnShrinkListener() {
                @Override
                public void OnShrinkState(boolean isShrink) {//伸缩状态改变回调,父布局点击非Header区域的回调
                    // Any expand or collapse of a row deselects the common label.
                    mCommontDisease.setSelected(false);
                }
            });
            sl.setClickListener(new ShrinkLayout.OnHeaderClickListener() {
                @Override
                public void OnClick(View v, boolean isShrink) {//Header的回调
                    //清楚所有的选中
                    clearSelectPos();
                    if (selectPostionListener!=null){
                        selectPostionListener.OnSelectSmallDepartmentListener(-1);
                        selectPostionListener.OnSelectRightPosListener(-1);
                    }
                    // Order matters: first fetch, then mark this header, then update the flags,
                    // since changeShrinkState triggers the rebind that draws them.
                    fetchDiseasesIfNew(position,item);
                    setShrinkPosition(position);
                    changeShrinkState(position,isShrink);
                    // Applies the new state to this view right away rather than waiting for the
                    // rebind.
                    sl.setShrinkState(shrinkFlag.get(position));
                    if (selectPostionListener!=null){
                        selectPostionListener.OnSelectBigDepartmentLisener(position);
                    }
                }
            });
            sl.setShrinkState(shrinkFlag.get(position));
            if (shrinkPosition==position){
                sl.setHeaderSelectState(true);
            }else {
                sl.setHeaderSelectState(false);
            }
            sl.setDateText(item.getName()+"");
            XRecyclerView childListView = (XRecyclerView) holder.getView(R.id.xrv_childList);
            childListView.setPullRefreshEnabled(false);
            childListView.setLoadingMoreEnabled(false);
            // Rows without a child list get no sub-list adapter.
            if (item.getChild() != null) {
                final FindByDiseaseLeftChildAdapter leftChildAdapter = new FindByDiseaseLeftChildAdapter(context, R.layout.item_disease_name, item.getChild());
                childListView.setLayoutManager(new MyLinearLayoutManager(context));
                childListView.setAdapter(leftChildAdapter);
                // Restores a saved sub-department only in the saved department's row and only
                // until a tap clears bigD and smallD. It also fetches that sub-department's
                // diseases.
                if (smallD>-1&&bigD==position){
                    leftChildAdapter.setSelectPosition(smallD);
                    DepartmentChildBean savedChild=leftChildAdapter.getItemObject(smallD);
                    if (savedChild!=null&&savedChild.getId()!=null) {
                        getDiseaseDatas(savedChild.getId(), "");
                    }
                }
                leftChildAdapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos, Object o) {
                        // Like a header tap, this clears saved positions and reports only the
                        // right and small positions, leaving the caller's department value in
                        // place.
                        clearSelectPos();
                        if (selectPostionListener!=null){
                            selectPostionListener.OnSelectRightPosListener(-1);
                        }
                        if (selectPostionListener!=null){
                            selectPostionListener.OnSelectSmallDepartmentListener(pos);
                        }
                        leftChildAdapter.setSelectPosition(pos);
                        DepartmentChildBean item = (DepartmentChildBean) o;
                        if (item!=null&&item.getId()!=null){
                            // Diseases are fetched only when the child adapter's isGetData returns
                            // true for pos.
                            if (leftChildAdapter.isGetData(pos)) {
                                getDiseaseDatas(item.getId(), "");
                            }
                        }
                    }
                });
            }
        }

        /**
         * 记录选中的大科室位置
         * @param shrinkPosition
         */
        public void setShrinkPosition(int shrinkPosition) {
            this.shrinkPosition = shrinkPosition;
        }

        /**
         * Fetches only when the department changes. Starting from -1, tapping row 2 fetches,
         * tapping 2 again does nothing, and tapping 4 fetches again.
         */
        public void fetchDiseasesIfNew(int position, DepartmentBean item){
            if (oldSelectPosition!=position){
                oldSelectPosition=position;
                getDiseaseDatas(item.getId(),"");
            }
        }

    }
    /**
     * Several of these may fire in a row for one tap, as the common-label handler shows, so a
     * listener should keep only the latest value of each kind.
     */
    public interface SelectPostionListener{
        void OnSelectBigDepartmentLisener(int bigDepartmentPos);//-2 表示清除选择，-1 表示常用疾病，其他表示大科室选择
        void OnSelectSmallDepartmentListener(int smallDepartmentPos);//-1 不是选择小科室：其他表示小科室选择
        void OnSelectRightPosListener(int rightPos);//-1 不是选择右侧:其他表示选择的右侧

    }
}
