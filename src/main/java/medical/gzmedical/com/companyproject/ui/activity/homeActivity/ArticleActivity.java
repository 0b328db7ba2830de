package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.healthNews.fragment.HealthNewsListFragment;

/**
 * 医健起源: the health article list of the home tab. The list is the HealthNewsListFragment with no
 * category, and a row opens the article in NewsDetailsActivity.
 */
public class ArticleActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_article, null);
        ButterKnife.bind(this, view);
        mTitle.setText("医健起源");
        return view;
    }

    @Override
    public void initData() {
        // An empty cat_id asks for the articles of every category.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_article, new HealthNewsListFragment(""))
                .commitAllowingStateLoss();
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
