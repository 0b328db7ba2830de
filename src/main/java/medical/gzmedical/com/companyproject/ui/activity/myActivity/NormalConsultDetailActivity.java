/*
 * Shows one quick-question consultation and lets the user reply to it. The problem_id taken from
 * the launching Intent drives a blocking fetch in initServerData, which stores the detail bean and
 * its comment list in fields. initData then copies those fields into the bound views and hands the
 * comments to a NormalConsultDetailAdapter. ButterKnife fills the view fields when initSuccessView
 * inflates the layout, so binding has to happen before initData or initListener touch any view.
 * Tapping the bottom bar opens a reply dialog whose text is checked and then posted to the comment
 * endpoint.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.NormalConsultDetailAdapter;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.apiBean.CommConsultDetailBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.view.MyTextView2;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogListener;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class NormalConsultDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These view fields are package-private because the generated
     * NormalConsultDetailActivity_ViewBinding assigns them directly from the inflated layout.
     */
    ImageView mBack;
    TextView mTitle;
    TextView mConsultTitle;
    TextView mLookCount;
    TextView mCommentCount;
    MyTextView2 mDepartmentType;
    MyTextView2 mConsulterName;
    TextView mConsultTime;
    MyTextView2 mDiseaseHistoty;
    MyTextView2 mAllergyHistoty;
    MyTextView2 mNeedWhatHelp;
    RecyclerView mCommentList;
    RelativeLayout mBottom;
    private NormalConsultDetailAdapter normalConsultDetailAdapter;
    /**
     * 问题ID
     */
    private String problem_id;
    /**
     * 咨询详情
     */
    private CommConsultDetailBean mConsultDetail;
    private List<CommConsultDetailBean.Comment> commentList;

    @Override
    public void init() {

        // Stays null when the Intent carries no problem_id extra; the reply path checks for that
        // before posting.
        problem_id = getIntent().getStringExtra("problem_id");

    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        // Returns ERROR to the loading pager when the API helper yields no bean. initData
        // dereferences mConsultDetail without a check, so it depends on this method having
        // returned SUCCESS.
        mConsultDetail = ApiUtils.getCommConsultDetail(Utils.getValue("user_id"), problem_id);
        if (mConsultDetail == null) {
            return LoadingPager.LoadedResult.ERROR;
        }
        // The comment list is captured here and passed as is to the adapter in initData.
        commentList = mConsultDetail.getComment_list();
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_normalconsult_detail, null);
        // Binding must run on the inflated view before any view field is read, and mTitle is used
        // on the very next line.
        ButterKnife.bind(this, view);
        mTitle.setText("快速提问");
        return view;
    }

    @Override
    public void initData() {
        LogUtils.e(mConsultDetail.toString());
        mConsultTitle.setText(mConsultDetail.getContent());
        mLookCount.setText(mConsultDetail.getWeb_count());
        mCommentCount.setText(mConsultDetail.getComment_count());
        mDepartmentType.setText1("科室：");
        mDepartmentType.setText2(mConsultDetail.getKeshi_name());
        mConsulterName.setText1("咨询者：");
        mConsulterName.setText2(mConsultDetail.getName());
        mConsultTime.setText(mConsultDetail.getAdd_time());
        mDiseaseHistoty.setText1("既往病史：");
        mDiseaseHistoty.setText2(mConsultDetail.getHistory());
        mAllergyHistoty.setText1("是否有过敏史：");
        // The allergy flag is a string code: "0" shows unknown, "1" shows none, and any other
        // value, for example "2", falls to the last branch and shows yes.
        String allergy = mConsultDetail.getAllergy();
        if(allergy.equals("0")){
            mAllergyHistoty.setText2("未知");
        }else if(allergy.equals("1")){
            mAllergyHistoty.setText2("没有");
        }else{
            mAllergyHistoty.setText2("有");
        }
        mNeedWhatHelp.setText1("需要什么帮助：");
        mNeedWhatHelp.setText2(mConsultDetail.getHelp());
        normalConsultDetailAdapter = new NormalConsultDetailAdapter(this, commentList);
        // Vertical scrolling is switched off in the layout manager, so the RecyclerView does not
        // scroll its comments by itself.
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCommentList.setLayoutManager(layoutManager);
        mCommentList.setAdapter(normalConsultDetailAdapter);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // R.id.exist is the back icon bound to mBack and R.id.rl_bottom is mBottom, the two
            // views registered in initListener.
            case R.id.exist:
                finish();
                break;
            case R.id.rl_bottom:
                DialogUtil.showReplyDialog(this, new DialogListener() {
                    @Override
                    public void onClick(String content) {
                        // The checks run in order: non-empty text, a stored user_id, a non-empty
                        // problem_id, then network availability. The first check that fails shows
                        // its toast, and nothing is sent.
                        if (TextUtils.isEmpty(content)){
                            UIUtils.toast("评论内容不能为空");
                        }else {
                            if(Utils.getValue("user_id") == null){
                                UIUtils.toast("请先登陆");
                            }else {
                                if(problem_id ==null || problem_id.length()<1){
                                    UIUtils.toast("数据错误，请重新加载本页面");
                                }else{
                                    if (Utils.isNetworkAvailable()) {
                                        doReply(problem_id, content);
                                    } else {
                                        UIUtils.toast("网络不可用，请检查网络设置");
                                    }
                                }

                            }


                        }
                    }
                });
                break;

        }

    }

    /**
     * Posts user_id, problem_id and content as parameters through CommontNetMethod.upLoad, reading
     * user_id again at send time. Both callbacks only show a toast, so the displayed comment list
     * and counts are not refreshed after a successful reply.
     */
    private void doReply(String problemId, String content) {
        /**
         * 提交评论
         */
        CommontNetMethod.upLoad("http://api.medical-app.example/api/user/problem_comment", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("problem_id", problemId),
                new OkHttpClientManager.Param("content", content)
        }, (new SuccessListener() {
            @Override
            public void onSuccess(String res, Object extra) {
                UIUtils.toast("评论成功");

            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast("评论失败");
            }
        }));
    }
}
