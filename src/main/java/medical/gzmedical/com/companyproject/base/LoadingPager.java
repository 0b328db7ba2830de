/*
 * FrameLayout that stacks loading, error, empty and success views and shows the one that matches
 * its state. loadData runs the subclass's initData on a pool thread, then on the UI thread stores
 * the result's state and updates visibility. The success view is built by initSuccessView the
 * first time the state is SUCCESS and reused after that. The error view's retry button calls
 * loadData again.
 */
package medical.gzmedical.com.companyproject.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public abstract class LoadingPager extends FrameLayout {
    // 定义页面状态
    public static final int STATE_UNKOWN = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_SUCCESS = 4;

    // 定义当前的状态
    public int state = STATE_UNKOWN;


    // 定义加载中、加载错误、数据为空、成功的view

    private View loadingView;

    private View errorView;

    private View emptyView;

    private View successView;


    public LoadingPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LoadingPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingPager(Context context) {
        super(context);
        init();
    }

    // 初始化不同状态的view
    private void init() {
        // 创建不同状态的View
        loadingView = createLoadingView();

        // The loading, error and empty views are added in that order, all full size; visibility,
        // not stacking order, decides which one shows.
        if (loadingView != null) {
            addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));

        }

        errorView = createErrorView();

        if (errorView != null) {
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }

        emptyView = createEmptyView();

        if (emptyView != null) {
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }

        // 按当前状态展示view
        showPage();
    }


    private void showPage() {


        // UNKOWN and LOADING both show the loading view, so a new pager shows it before any load
        // finishes.
        if (loadingView != null) {
            loadingView
                    .setVisibility((state == STATE_UNKOWN || state == STATE_LOADING) ? View.VISIBLE
                            : View.INVISIBLE);
        }

        if (errorView != null) {
            errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE
                    : View.INVISIBLE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(state == STATE_EMPTY ? View.VISIBLE
                    : View.INVISIBLE);
        }

        // The success view is created only on the first SUCCESS and added last, so it sits on top.
        // Later non-success states only hide it, so it and its content are kept.
        if (state == STATE_SUCCESS) {
            if (successView == null) {
                successView = initSuccessView();

                addView(successView, new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));

            }
            successView.setVisibility(View.VISIBLE);

        } else {
            if (successView != null) {
                successView.setVisibility(View.INVISIBLE);
            }
        }


    }


    //空页面
    private View createEmptyView() {
        // Inflated with UIUtils.getContext() and no parent; init adds it with MATCH_PARENT params.
        return View.inflate(UIUtils.getContext(), R.layout.pager_empty,
                null);
    }

    //加载失败页面及点击重新加载
    private View createErrorView() {

        View view = View.inflate(UIUtils.getContext(), R.layout.pager_error,
                null);


        Button view_error_btnRetry = (Button) view.findViewById(R.id.error_btn_retry);

        view_error_btnRetry.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Retry runs a full reload. Since the state is ERROR, loadData first switches it
                // to LOADING, so the loading view replaces the error view.
                loadData();
            }
        });

        return view;
    }

    private View createLoadingView() {
        return View.inflate(UIUtils.getContext(), R.layout.pager_loading,
                null);
    }


    //加载线程的创建
    public void loadData() {

        // Only ERROR and EMPTY are moved to LOADING. From SUCCESS the success view stays visible
        // during a reload, and from UNKOWN the loading view is already showing.
        if (state == STATE_ERROR || state == STATE_EMPTY) {

            state = STATE_LOADING;
        }
        // initData runs off the UI thread, so it may block on slow work but must not touch views.
        // Its result is handed back to the UI thread before any view changes.
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final LoadedResult result = initData();

                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result leaves the state unchanged, so whichever view was showing
                        // when the load started stays visible.
                        if (result != null) {
                            state = result.getState();
                            showPage();
                        }
                    }
                });

            }
        });
        // Runs at once on the caller's thread, before the background result arrives, to show the
        // LOADING state set above. It changes views, so loadData has to be called on the UI
        // thread.
        showPage();


    }

    /**
     * 加载数据并返回加载结果
     */

    protected abstract LoadedResult initData();

    /**
     * 返回正常数据的view
     */
    public abstract View initSuccessView();

    /**
     * Maps each result to its page state constant; for example, EMPTY.getState() returns 3, which
     * is STATE_EMPTY.
     */
    public enum LoadedResult {
        SUCCESS(STATE_SUCCESS), ERROR(STATE_ERROR), EMPTY(STATE_EMPTY);

        int state;

        public int getState() {
            return state;
        }

        private LoadedResult(int mstate) {
            state = mstate;
        }
    }


}
