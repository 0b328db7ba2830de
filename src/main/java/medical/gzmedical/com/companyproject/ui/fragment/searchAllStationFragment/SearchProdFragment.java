/*
 * Shows the product search results for one keyword as a paged list that loads more when pulled up.
 * The keyword travels in the fragment arguments, and initData copies it into a field that every
 * request reads. getDatas asks for one page and handles the reply. Page 1 replaces the adapter and
 * its list, and each later page is appended to that same list. curPage and totalPage are shared by
 * the load-more listener and the reply callbacks: the listener moves the page forward, a
 * successful reply sets the page count, and a failed one moves the page back.
 */
package medical.gzmedical.com.companyproject.ui.fragment.searchAllStationFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.eStore.ProduceListBean;
import medical.gzmedical.com.companyproject.factory.XListViewFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.holder.ProduceHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * eStore对应的商品搜索结果
 */
public class SearchProdFragment extends BaseFragment {

    private ProdListAdapter mAdapter;
    /**
     * Backing list handed to the adapter on page 1; later pages are appended to it in place.
     */
    private List<ProduceListBean.Data.Datadetails> ddl;
    private XListView mLv;
    /**
     * 1-based page to request; onLoadMore raises it before asking and onFailed lowers it again.
     */
    private int curPage = 1;
    /**
     * page_count from the latest reply; it is 0 until the first reply arrives, so load-more has no
     * limit to compare against before then.
     */
    private int totalPage;
    private String keyword;

    public SearchProdFragment() {
    }

    /**
     * The keyword goes into the arguments under "keyword", which is where initData reads it.
     */
    public SearchProdFragment(String text) {
        Bundle args = new Bundle();
        args.putString("keyword", text);
        setArguments(args);
    }

    @Override
    public View initSuccessView() {
        mLv = XListViewFactory.createListView();
        initDatas();
        initListener();
        return mLv;
    }

    @Override
    protected LoadingPager.LoadedResult initData() {
        // Needs arguments set by the keyword constructor; the no-argument constructor sets none,
        // so getArguments() returns null.
        keyword = getArguments().getString("keyword");
        return LoadingPager.LoadedResult.SUCCESS;
    }

    /**
     * 请求网络，获取数据
     */
    private void initDatas() {
        //关键字搜索
        mLv.setPullRefreshEnable(false);
        // Only pull-up loading is enabled, so onRefresh is not reached through the pull-down
        // gesture.
        mLv.setPullLoadEnable(true);
        mLv.setDividerHeight(0);

        // order, desc and cat_id are sent as empty strings, so results come back without a sort or
        // category filter.
        getDatas(curPage, keyword, "","","");
    }

    /**
     * @param page     页码
     * @param keyword  关键字
     * @param order    排序方式
     * @param desc     排序方向
     * @param cat_id   栏目id
     */
    private void getDatas(int page, String keyword, String order, String desc, String cat_id) {
        // The callback gets the reply already parsed into ProduceListBean, or a null object when
        // nothing was parsed.
        CommontNetMethod.getReturnResult("http://api.shop.example/api/search/goods_list",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("page", String.valueOf(page)),
                        new OkHttpClientManager.Param("keyword", keyword),
                        new OkHttpClientManager.Param("order", order), new OkHttpClientManager.Param("desc", desc),
                        new OkHttpClientManager.Param("cat_id", cat_id)},
                ProduceListBean.class, new SuccessListener() {
                    @Override
                    public void onSuccess(String result, Object object) {
                        List<ProduceListBean.Data.Datadetails> dds;
                        if (object != null) {
                            ProduceListBean plb = (ProduceListBean) object;
                            ProduceListBean.Data data = plb.getData();
                            totalPage = data.getPage_count();
                            dds = data.getData();
                            // Example: page 1 returns 10 rows, so ddl holds 10 and a new adapter
                            // is set; page 2 returns 10 more, so ddl grows to 20 and the adapter
                            // is only notified.
                            if (curPage == 1) {
                                if (dds == null) {
                                    dds = new ArrayList<>();
                                }
                                ddl = dds;
                                mAdapter = new ProdListAdapter(getContext(), mLv, ddl);
                                mLv.setAdapter(mAdapter);
                            } else {
                                if (dds == null) {
                                    dds = new ArrayList<>();
                                }
                                // ddl is the list the adapter was built with, so appending here
                                // and notifying shows the new rows below the old ones.
                                ddl.addAll(dds);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            dds = null;
                            // With no parsed reply on page 1, an empty adapter is set so the list
                            // shows nothing rather than old rows; ddl keeps its old value.
                            if (curPage == 1) {
                                dds = new ArrayList<>();
                                mAdapter = new ProdListAdapter(getContext(), mLv, dds);
                                mLv.setAdapter(mAdapter);
                            }
                            mLv.setNoMoreData();//没有数据
                        }
                        // A page that parsed but held no rows also ends loading.
                        if (dds == null || dds.size() < 1) {
                            mLv.setNoMoreData();
                        }
                        // Both indicators are stopped because the request may have come from
                        // either gesture.
                        mLv.stopRefresh();
                        mLv.stopLoadMore();
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        UIUtils.toast(errorMessage);
                        mLv.stopRefresh();
                        mLv.stopLoadMore();
                        // Undoes the increment from onLoadMore so the next pull asks for the same
                        // page again: curPage 3 fails, drops to 2, and the next pull requests 3
                        // again.
                        if (curPage > 1) {
                            curPage--;
                        }
                    }
                });
    }


    private void initListener() {

        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the reply build a new adapter instead of appending.
                curPage = 1;
                getDatas(curPage, keyword, "","","");
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the check. With totalPage 3 and curPage 3, it becomes
                // 4, which is above 3, so no request is made and the list is marked as having no
                // more data.
                curPage++;
                if (curPage <= totalPage) {
                    getDatas(curPage, keyword, "","","");
                } else {
                    mLv.stopLoadMore();
                    mLv.setNoMoreData();
                }
            }
        });
    }

    /**
     * 内部类adapter,加载商品列表
     */
    class ProdListAdapter extends SuperBaseAdapter<ProduceListBean.Data.Datadetails> {


        public ProdListAdapter(Context context, AbsListView lv, List<ProduceListBean.Data.Datadetails> list) {
            super(context, lv, list);
        }

        @Override
        public BaseHolder<ProduceListBean.Data.Datadetails> getSpecialHolder() {
            // Each row is drawn by a ProduceHolder.
            return new ProduceHolder();
        }
    }
}
