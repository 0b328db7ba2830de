/*
 * Error screen that keeps the URL that failed to load. The back icon closes it. Retry opens
 * SimpleWebActivity with the same URL, but only while the network is reported available; otherwise
 * the tap does nothing.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/*
*
*
* 网页报错页面
* */
public class WebErrorActivity extends BaseActivity {
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;

    @BindView(R.id.error_btn_retry)
    Button mRetry;

    Intent intent;
    String url;

    @Override
    public void init() {
        // May be null when the intent carries no "url" extra; retry then passes null on.
        url=getIntent().getStringExtra("url");
        LogUtils.e(url);
    }

    @Override
    protected View initSuccessView() {
        // Inflated with the application context and no parent, then bound so that the title can be
        // set at once.
        View v = View.inflate(UIUtils.getContext(), R.layout.activity_web_error, null);
        ButterKnife.bind(this,v);
        mTitle.setText("访问网络错误");
        return v;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkAvailable()){
                    // This screen stays on the back stack under the new web page because it is not
                    // finished here.
                    intent = new Intent(UIUtils.getContext(), SimpleWebActivity.class);
                    intent.putExtra("url",url);
                    startActivity(intent);
                }
            }
        });
    }
}
