/*
 * Shows an article screen with a fixed title, a share button and a like button with a running
 * count. initSuccessView binds the views and shows the starting count. initData loads the
 * animation that the like tap plays. initListener sends all three taps to one onClick, which picks
 * the action by view id. The like count lives only in priseNum, so it starts again from 1901 each
 * time the activity is created.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class DiseaseCureMethodActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.iv_share)
    ImageView mShare;
    @BindView(R.id.iv_praise)
    ImageView mPraise;
    @BindView(R.id.tv_one)
    TextView mAdd;
    @BindView(R.id.tv_praisenum)
    TextView mPraiseNum;

    /**
     * Loaded in initData and used on every like tap; it stays null until initData has run.
     */
    Animation animation;
    /**
     * This starting count is shown in mPraiseNum as soon as the view is bound.
     */
    int priseNum=1901;

    @Override
    public View initSuccessView() {
        View view=View.inflate(UIUtils.getContext(), R.layout.activity_diseasecuremethod,null);
        ButterKnife.bind(this,view);
        mPraiseNum.setText(String.valueOf(priseNum));

        mTitle.setText("怎么应对经期心境恶劣障碍");

        return view;
    }

    @Override
    public void initData() {
        // The animation is loaded once here and reused on each tap rather than reloaded per click.
        animation= AnimationUtils.loadAnimation(this,R.anim.nn);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mPraise.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves back, share and like, so each case is chosen by the id of the tapped
        // view.
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.iv_share:
                {
                    // Builds the share panel with fixed sample title, text, image, link and
                    // comment; nothing from this article is passed in.
                    OnekeyShare oks = new OnekeyShare();
                    oks.disableSSOWhenAuthorize();
                    // title标题
                    oks.setTitle("标题");
                    oks.setTitleUrl("http://sharesdk.cn");
                    // text是分享文本
                    oks.setText("我是分享文本");
                    // imageUrl是图片的网络路径
                    oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
                    oks.setUrl("http://sharesdk.cn");
                    // comment是我对这条分享的评论
                    oks.setComment("我是测试评论文本");
                    // site是分享此内容的网站名称
                    oks.setSite("ShareSDK");
                    // siteUrl是分享此内容的网站地址
                    oks.setSiteUrl("http://sharesdk.cn");
                    // 启动分享GUI
                    oks.show(UIUtils.getContext());
                    break;
                }
            // A like shows the "+1" text, plays the animation and raises the count; for example
            // 1901 becomes 1902 on the first tap.
            case R.id.iv_praise:
                mAdd.setVisibility(View.VISIBLE);
                mAdd.startAnimation(animation);
                priseNum++;
                mPraiseNum.setText(String.valueOf(priseNum));
                // The Handler posts to the thread handling the click, so hiding mAdd after 500 ms
                // runs on the UI thread. Taps closer together than 500 ms each post their own
                // hide, and the earliest one hides the text.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdd.setVisibility(View.GONE);
                    }
                },500);
                break;
        }
    }

}
