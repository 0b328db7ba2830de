/*
 * Shows one health-news article, identified by the "article_id" intent extra. initSuccessView
 * inflates and binds the layout and reads that id. initData sets the header title and requests the
 * article, and initListener makes the back button finish the activity. getDatas sends articleId,
 * so initSuccessView must have run before initData. During the request a loading dialog is shown;
 * it is dismissed on success or failure. The title, author, time and content are filled only when
 * the response has article info.
 */
package medical.gzmedical.com.companyproject.ui.activity.healthNews;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.healthnews.ArcticleDetailBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.HtmlUtil;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class NewsDetailsActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mNewsTitle;
    TextView mNewsAuthor;
    TextView mNewsTime;
    TextView mNewsContent;

    private String articleId;
    /**
     * The dialog is created on the first request and kept, so later requests show the same dialog
     * again instead of building a new one.
     */
    private AlertDialog dialog;


    @Override
    protected View initSuccessView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_news_detail, null);
        ButterKnife.bind(this,inflate);
        // The id is read once here and reused by every request that getDatas makes.
        articleId = getIntent().getStringExtra("article_id");
        return inflate;
    }

    @Override
    public void initData() {
        mTitle.setText("健康资讯");
        getDatas();

    }

    private void getDatas(){

        if(dialog == null){
            // DialogUtil.showLoading returns the dialog, and the callbacks below dismiss it.
            dialog = DialogUtil.showLoading(this);
        }else{
            dialog.show();
        }

        CommontNetMethod.getReturnResult("http://api.healthnews.example/api/article/article_info", new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("article_id", articleId)}, ArcticleDetailBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object object) {
                if(object != null && ((ArcticleDetailBean) object).getArticle_info() != null){
                    ArcticleDetailBean.ArticleInfo article_info = ((ArcticleDetailBean) object).getArticle_info();
                    // Concatenating with "" turns a null title into the text "null" instead of
                    // passing null to setText. The time and the content get the same treatment.
                    mNewsTitle.setText(""+article_info.getTitle());

                    // A null or empty author falls back to the fixed label "管理员".
                    if(article_info.getAuthor() == null || article_info.getAuthor().length() == 0){
                        mNewsAuthor.setText("管理员");
                    }else{
                        mNewsAuthor.setText(article_info.getAuthor());
                    }

                    mNewsTime.setText(""+article_info.getAdd_time());
                    // The article body is HTML; HtmlUtil.getTextFromHtml turns it into the text
                    // shown in mNewsContent.
                    mNewsContent.setText(HtmlUtil.getTextFromHtml(""+article_info.getContent()));
                }

                // The dialog is dismissed even when the response had no article info, so an empty
                // answer still closes the loading view.
                if(dialog != null){
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String error) {
                // A failure only closes the dialog: no message is shown, and the text views keep
                // whatever the layout gave them.
                if(dialog != null){
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
