/*
 * One page of the health-news pager. It shows the articles of a single category in a RecyclerView
 * and opens NewsDetailsActivity for a tapped row. The category id comes from the arguments bundle
 * and is read in initData. initSuccessView inflates the layout, finds the RecyclerView and starts
 * the request. The request uses mCategoryId, so initData has to run before initSuccessView.
 * getDatas sends the page number and category id. On success it installs a new HealthNewsAdapter
 * and layout manager in place of whatever the list showed before; on failure it shows the error as
 * a toast.
 */
package medical.gzmedical.com.companyproject.ui.activity.healthNews.fragment;

import android.os.Bundle;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.healthnews.ArcticleListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.healthNews.NewsDetailsActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class HealthNewsListFragment extends BaseFragment {

    /**
     * Read from the "catId" argument in initData and sent as "cat_id" with each list request.
     */
    private String mCategoryId;
    private RecyclerView mNewsList;
    private HealthNewsAdapter adapter;
    private AlertDialog dialog;

    /**
     * Page number sent as "page"; it starts at 1, so requests made here ask for the first page.
     */
    private int curPage = 1;

    /**
     * The framework uses this no-argument constructor when it recreates the fragment. The category
     * then comes from the arguments that the other constructor saved.
     */
    public HealthNewsListFragment(){
    }

    /**
     * catId is sent as "cat_id" with each list request. It goes in the arguments, which a page
     * restored after the activity is recreated gets back.
     */
    public HealthNewsListFragment(String catId){
        Bundle args = new Bundle();
        args.putString("catId", catId);
        setArguments(args);
    }

    @Override
    public View initSuccessView() {
        // The layout is inflated with no parent; the returned view is what initSuccessView hands
        // back.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_a, null);
        mNewsList = (RecyclerView)inflate.findViewById(R.id.rv_newsList);

        // The request starts only once mNewsList is set, because the success callback writes the
        // adapter into it.
        initDatas();
        return inflate;
    }

    @Override
    protected LoadingPager.LoadedResult initData() {
        // Same key that the one-argument constructor writes; without those arguments getArguments
        // returns null here.
        mCategoryId = getArguments().getString("catId");
        // the list is asked for in initSuccessView, once its view exists
        return LoadingPager.LoadedResult.SUCCESS;
    }

    private void initDatas() {
        getDatas();
    }

    private void getDatas(){
        // For a category with id 3 on the first page, the request carries page=1 and cat_id=3, and
        // the reply is parsed into ArcticleListBean.
        CommontNetMethod.getReturnResult("http://api.healthnews.example/api/article/article_list", new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("page", String.valueOf(curPage)), new OkHttpClientManager.Param("cat_id",mCategoryId)}, ArcticleListBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object object) {

                // Each level of the reply is checked for null. If any level is null the list is
                // left as it was, but the dialog check below still runs.
                if(object != null){
                    ArcticleListBean.MData data = ((ArcticleListBean) object).getData();
                    if(data != null){
                        List<ArcticleListBean.MData.ArcticleList> article_list = data.getArticle_list();
                        if(article_list != null){
                            // Each successful reply builds a new adapter and layout manager, which
                            // replace the old ones rather than adding rows to them. An empty
                            // article list gives an empty RecyclerView.
                            adapter = new HealthNewsAdapter(getContext(), article_list);
                            mNewsList.setLayoutManager(new MyLinearLayoutManager(getContext()));
                            mNewsList.setAdapter(adapter);
                        }
                    }
                }
                if(dialog != null){
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String error) {
                // The server's error text is shown as a toast, and the list keeps its previous
                // contents.
                UIUtils.toast(error);
                if(dialog != null){
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Renders each article's title and time in an item_news_list row. A tap on a row opens the
     * article's details screen.
     */
    class HealthNewsAdapter extends RecyclerView.Adapter<HealthNewsAdapter.HealthNewsHolder>{

        private List<ArcticleListBean.MData.ArcticleList> al;
        private Context context;

        public HealthNewsAdapter(Context context, List<ArcticleListBean.MData.ArcticleList> al){
            this.context = context;
            this.al = al;
        }

        @Override
        public HealthNewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HealthNewsHolder(LayoutInflater.from(context).inflate(R.layout.item_news_list, parent, false));
        }

        @Override
        public void onBindViewHolder(HealthNewsHolder holder, final int position) {
            holder.newsTitle.setText(al.get(position).getTitle());
            holder.newsTime.setText(al.get(position).getAdd_time());

            // A new listener is set on each bind and captures the position from that bind. When a
            // recycled row is bound again, it gets a listener for its new position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id goes in the "article_id" extra, which NewsDetailsActivity reads in
                    // initSuccessView.
                    startActivity(new Intent(getActivity(), NewsDetailsActivity.class).putExtra("article_id", al.get(position).getArticle_id()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // al is never null here: getDatas builds the adapter only after checking that
            // article_list is not null.
            return al.size();
        }

        class HealthNewsHolder extends RecyclerView.ViewHolder{
            ImageView newsImg;
            TextView newsTitle;
            TextView newsType;
            TextView newsTime;

            /**
             * The row's views are found once, when the holder is created, so onBindViewHolder can
             * set their text without looking them up again.
             */
            public HealthNewsHolder(View itemView) {
                super(itemView);
                newsImg = (ImageView)itemView.findViewById(R.id.iv_newsImg);
                newsTitle = (TextView)itemView.findViewById(R.id.tv_newsTitle);
                newsType = (TextView)itemView.findViewById(R.id.tv_newsType);
                newsTime = (TextView)itemView.findViewById(R.id.tv_newsTime);
            }
        }
    }
}
