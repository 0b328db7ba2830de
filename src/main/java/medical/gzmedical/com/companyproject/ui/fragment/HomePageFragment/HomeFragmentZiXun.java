/*
 * Runs a scripted consultation chat. When the view is created while visible, the delayed handler
 * messages 200 to 203 add a notice, two assistant lines and a block of preset answers to the chat
 * column at 0.5, 1.0, 1.3 and 1.6 seconds. Sending typed text or tapping a preset answer adds the
 * user's line on the right. A doctor grid follows, and getDoctorList fills it from a network call,
 * after which the input box and send button are hidden and a tip is shown. On its own path,
 * onResume reloads the user's detail on a pool thread when the user is logged in and online.
 */
package medical.gzmedical.com.companyproject.ui.fragment.HomePageFragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.HomeFragmentZiXunAdapter;
import medical.gzmedical.com.companyproject.bean.apiBean.UserInfoBean;
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 咨询页面的Fragment
 */

public class HomeFragmentZiXun extends Fragment implements View.OnClickListener,View.OnFocusChangeListener {

    Button butseng;
    TextView tv01, tv02, tv03, tv04, mTips;
    EditText et1;
    private UserInfoBean mUser;
    LinearLayout query_answer;
    LinearLayout mChatView;
    GridView mGridView;
    HomeFragmentZiXunAdapter hfzxa;

    View answerOptionsView;
    View viewGridView;
    boolean isFirst = true;
    boolean isFirstClike = true;
    ScrollView zixun_scroll;

    /**
     * Holds the list from the last successful doctor request; the adapter built in onSuccess shows
     * this same list.
     */
    private List<FindDoctorBean.DoctorList> doctors;

    /**
     * Created on the first request and reused afterwards; later requests only call show() on it
     * again.
     */
    private AlertDialog dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(UIUtils.getContext(), R.layout.home_fragment_zixun, null);
        mTips = view.findViewById(R.id.tip_text);
        tv01 = view.findViewById(R.id.textView24);
        tv02 = view.findViewById(R.id.textView25);
        tv03 = view.findViewById(R.id.textView26);
        tv04 = view.findViewById(R.id.textView27);
        et1 = view.findViewById(R.id.et_search);
        butseng = view.findViewById(R.id.button5);
        zixun_scroll = view.findViewById(R.id.zixun_scroll);
        // This runs on every layout pass, including the one after each added chat item, so the
        // newest item stays in view. Any layout change also undoes a manual scroll up.
        zixun_scroll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                zixun_scroll.fullScroll(ScrollView.FOCUS_DOWN); //滚动到底部

            }
        });
        mChatView = view.findViewById(R.id.chat_parent);
        // answerOptionsView holds the preset answer options. It is inflated here and only attached to the chat
        // when message 203 arrives.
        answerOptionsView = View.inflate(UIUtils.getContext(), R.layout.home_fragment_zixun_item_anwser, null);
        query_answer = answerOptionsView.findViewById(R.id.query_answer);

        // Every direct child of the options block becomes a click target, and onClick's else
        // branch handles it.
        for (int i = 0; query_answer.getChildCount() > i; i++) {
            query_answer.getChildAt(i).setOnClickListener(this);
        }


        butseng.setOnClickListener(this);

        // The script is posted only when the fragment is visible at view creation; a view created
        // off-screen gets no script from this method.
        if (getUserVisibleHint()) {
            // Both branches post the same four messages; the first also clears whatever the chat
            // column already holds.
            if (mChatView.getChildCount() > 0) {
                mChatView.removeAllViews();
                handler.sendEmptyMessageDelayed(200, 500);
                handler.sendEmptyMessageDelayed(201, 1000);
                handler.sendEmptyMessageDelayed(202, 1300);
                handler.sendEmptyMessageDelayed(203, 1600);
            } else {
                handler.sendEmptyMessageDelayed(200, 500);
                handler.sendEmptyMessageDelayed(201, 1000);
                handler.sendEmptyMessageDelayed(202, 1300);
                handler.sendEmptyMessageDelayed(203, 1600);
            }
        }
        return view;
    }

    /**
     * 延迟添加聊天内容的Handler
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("dev", "handleMessage........");
            // While the fragment is hidden, script messages are dropped rather than deferred, so
            // those steps never appear for this view.
            if (isHidden()) {
                return;
            }
            switch (msg.what) {
                case 200:
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TextView tv_child = new TextView(UIUtils.getContext());
                            tv_child.setTextColor(UIUtils.getContext().getResources().getColor(R.color.black));
                            // Html.fromHtml parses the red font tag around the two document titles
                            // into coloured spans; the rest of the notice stays black.
                            tv_child.setText(Html.fromHtml("根据国家互联网诊疗相关规定，在线诊疗只能提供复诊服务。请仔细阅读" + "<font color='#FF0000'>" + "《知情同意书》" + "《用户隐私协议》" + "</font>" + "，继续咨询表示您以知相关风险与规则，并同意相关条款。"));
                            tv_child.setPadding(20, 20, 20, 20);
                            tv_child.setBackgroundResource(R.color.black_line);
                            mChatView.addView(tv_child);
                        }
                    });


                    break;
                case 201:
                    AddChatItem(mChatView, "您好，我是您的医生助手。");
                    break;
                case 202:
                    AddChatItem(mChatView, "请在下方输入框详细描述病情，以便医生\n准确了解您的情况，快速接诊。");
                    break;
                case 203:
                    // answerOptionsView is a single view instance, and a view that already has a
                    // parent cannot be added again, so only one 203 can land per inflation.
                    mChatView.addView(answerOptionsView);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * The script's pending messages go with the view; onCreateView posts them again.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When no one is logged in there is no request, and mUser keeps whatever value it had
        // before.
        if (!Utils.isLogin()) {
            return;
        }

        if (Utils.isNetworkAvailable()) {

            ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                @Override
                public void run() {

                    // This runs on every resume with network and replaces mUser with what ApiUtils
                    // returns for the stored user id; the write happens on the pool thread.
                    mUser = ApiUtils.getUserDetail(Utils.getValue("user_id"));

                }
            });
        }

    }

    /**
     * Inflates a fresh row on each call and trims the text first. Leading and trailing spaces and
     * newlines are dropped, and an empty string still adds an empty row.
     */
    private void AddChatItem(LinearLayout llt, String str) {
        //动态添加聊天条目
        View tview = View.inflate(UIUtils.getContext(), R.layout.home_fragment_zixun_item, null);
        TextView tv_dynamic = tview.findViewById(R.id.textView20);
        tv_dynamic.setText("" + str.trim());
        llt.addView(tview);

    }

    private void AddChatRightItem(LinearLayout llt, String str) {

        isFirstClike = false;
        // The user's words go in the chat first, on the right.
        AddChatItem(llt, str);
        ((TextView) llt.getChildAt(llt.getChildCount() - 1).findViewById(R.id.textView20)).setGravity(Gravity.END);
        // Each call inflates a new grid block, so repeated sends stack grids in the chat.
        // mGridView always points to the newest one, and the request callback fills that one.
        viewGridView = View.inflate(getContext(), R.layout.home_fragment_zixun_gridview_chart, null);
        mGridView = viewGridView.findViewById(R.id.grid_view_doctor_chart);

        getDoctorList();
        // The grid is added right after the request starts; it has no adapter until onSuccess sets
        // one.
        llt.addView(viewGridView);
    }

    private void getDoctorList() {
        if (null == dialog) {
            dialog = DialogUtil.showLoading(getContext());
        } else {

            dialog.show();
        }

        //这里是问诊医生的列表
        CommontNetMethod.getReturnResult("http://api.clinic.example/api/doctor_list/doctor_listnew", null, FindDoctorBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object data) {
                FindDoctorBean findDoctorBean = (FindDoctorBean) data;
                // A null body, a null list or an answer that comes after the page has left its
                // activity leaves the screen unchanged. The loading dialog is still dismissed below.
                if (null != findDoctorBean && null != findDoctorBean.getDoctor_list() && null != getActivity()) {

                    doctors = findDoctorBean.getDoctor_list();
                    Log.e("dev", "starHospitals.toString()++:onSuccess");

                    hfzxa = new HomeFragmentZiXunAdapter(getContext(), R.layout.home_fragment_doctor_item, doctors);
                    mGridView.setAdapter(hfzxa);

                    mGridView.setFocusable(false);

                    // A successful list also recolours tv02.
                    tv02.setTextColor(getActivity().getResources().getColor(R.color.radio_button_on));

                    // The grid's height is set by hand: every three items count as one row, and
                    // the first item of each row is measured with unspecified specs (0, 0). For
                    // example, 7 doctors give i = 0, 3 and 6, so the height is the sum of those
                    // three items' heights.
                    int len = 0;
                    for (int i = 0; i < hfzxa.getCount(); i = i + 3) {
                        View item = hfzxa.getView(i, null, mGridView);
                        item.measure(0, 0);
                        len += item.getMeasuredHeight();
                        item.getMeasuredWidth();

                    }
                    //设置总高度
                    ViewGroup.LayoutParams params = mGridView.getLayoutParams();
                    params.height = len;
                    mGridView.setLayoutParams(params);
                    // Once a list arrives, typing is hidden; after that, further doctor requests
                    // can only come from the preset answers.
                    butseng.setVisibility(View.GONE);
                    et1.setVisibility(View.GONE);
                    mTips.setVisibility(View.VISIBLE);



                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String message) {
                // A failure only shows the message as a toast; the input box and send button stay,
                // so the user can send again.
                UIUtils.toast(message);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The send button posts whatever is typed, even an empty string; the "" + turns the
        // Editable into a String.
        if (id == R.id.button5) {

            AddChatRightItem(mChatView, "" + et1.getText());
            et1.setText("");
            // Focus goes back to the input, so the user can type the next line without tapping it.
            et1.setFocusable(true);
            et1.requestFocus();
        } else {
            // The tapped option's text is looked up through the activity by id. Option ids must
            // therefore be unique in the activity's view tree, and answerOptionsView must be attached.
            AddChatRightItem(mChatView, "" + ((TextView) (getActivity().findViewById(view.getId()))).getText());
            et1.setFocusable(true);
            et1.requestFocus();

        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        Log.e("dev", "" + view.getAccessibilityClassName() + "  " + hasFocus);
    }

}
