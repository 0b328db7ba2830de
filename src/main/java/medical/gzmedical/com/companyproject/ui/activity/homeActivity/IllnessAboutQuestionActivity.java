/*
 * Shows the disease-related questions screen: a fixed title, a visible search button and a
 * ListView whose rows come from IllnessAboutAdapter. initSuccessView must run first, since it
 * binds the view fields that initListener and initData use. Back and search clicks both go to
 * onClick.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.listViewBean.IllnessAboutQuestionBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.holder.IllnessAboutQuestionHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 疾病相关问题
 */

public class IllnessAboutQuestionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 可点击
     */
    ImageView mBack;
    /**
     * 疾病相关问题
     */
    TextView mTitle;
    /**
     * Item
     */
    ListView mIllnessAbout;
    /**
     * 搜索
     */
    ImageView mSearch;

    @Override
    public View initSuccessView() {
        //初始化视图
        View v = View.inflate(UIUtils.getContext(), R.layout.activity_illnessabout, null);
        ButterKnife.bind(this, v);
        //赋值
        mTitle.setText("疾病相关问题");
        mSearch.setVisibility(View.VISIBLE);
        return v;
    }

    @Override
    public void initListener() {
        //点击事件
        mBack.setOnClickListener(this);
        mSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Passes null as the data list, so what the list shows depends on how SuperBaseAdapter
        // handles a null source.
        mIllnessAbout.setAdapter(new IllnessAboutAdapter(IllnessAboutQuestionActivity.this,mIllnessAbout,null));
    }

    /**
     * 点击事件的响应
     *
     * @param v
     */

    @Override
    public void onClick(View v) {
        // Dispatches on view id: exist closes the screen and iv_search opens SearchActivity; other
        // ids do nothing.
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(UIUtils.getContext(), SearchActivity.class));
        }
    }

    /**
     * Adapter over IllnessAboutQuestionBean items whose only own behaviour is supplying
     * IllnessAboutQuestionHolder instances through getSpecialHolder.
     */
    class IllnessAboutAdapter extends SuperBaseAdapter<IllnessAboutQuestionBean>{

        public IllnessAboutAdapter(Context context, AbsListView absListView, List<IllnessAboutQuestionBean> dataSource) {
            super(context,absListView,dataSource);
        }

        @Override
        public BaseHolder getSpecialHolder() {
            // Returns a new holder on every call; the base adapter decides when to call it.
            return new IllnessAboutQuestionHolder();
        }
    }
}
