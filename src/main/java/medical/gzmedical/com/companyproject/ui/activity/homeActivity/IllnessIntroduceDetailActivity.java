/*
 * Shows a disease detail screen with a fixed title and a share button. Clicks on the back and
 * share views go through onClick. The share path builds a OnekeyShare request filled with fixed
 * sample title, text, image and link values and opens its share UI. initData loads nothing.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 疾病详细介绍
 */

public class IllnessIntroduceDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 回退
     */
    ImageView mBack;
    /**
     * 糖尿病
     */
    TextView mTitle;
    /**
     * 分享
     */
    ImageView mShare;

    @Override
    public View initSuccessView() {
        //初始化视图
        View v = View.inflate(UIUtils.getContext(), R.layout.activity_illnessintroducedetaile, null);
        ButterKnife.bind(this, v);
        //赋值
        mTitle.setText("糖尿病");
        return v;
    }

    @Override
    public void initListener() {
        //点击事件
        mBack.setOnClickListener(this);
        mShare.setOnClickListener(this);
    }

    /**
     * Left empty: all content comes from the layout and the title set in initSuccessView.
     */
    @Override
    public void initData() {

    }

    /**
     * 点击事件的响应
     *
     * @param v
     */

    @Override
    public void onClick(View v) {
        // exist finishes the activity and iv_share opens the share sheet; any other id is ignored.
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.iv_share:
                showShare();
                break;
        }
    }

    /**
     * 一键分享
     */
    private void showShare() {
        // Each call builds a new OnekeyShare with the same fixed content, so repeated taps open
        // identical shares.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle("标题");
        // 标题链接
        oks.setTitleUrl("http://sharesdk.cn");
        // 分享文本
        oks.setText("我是分享文本");
        // 网络图片地址
        oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
        // 链接
        oks.setUrl("http://sharesdk.cn");
        // 评论
        oks.setComment("我是测试评论文本");
        // 网站名称
        oks.setSite("ShareSDK");
        // 网站地址
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(UIUtils.getContext());
    }
}
