/*
 * Shows a contact page whose phone, email and WeChat rows act as a single-choice selector, with a
 * bottom bar that opens a MyDialogFragmentForYaoPin dialog. onCreateView inflates the layout,
 * binds the views, creates the dialog, hands it myHandler and then sets the click listeners. When
 * the dialog sends a message back through that handler, the host activity's pager jumps to its
 * third page. The chosen row is shown only through the enabled state of the three text views.
 */
package medical.gzmedical.com.companyproject.ui.fragment.HomePageFragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 补充药品的Fragment类
 */

public class HomeFragmentYaoPin extends Fragment implements View.OnClickListener {

    ImageView back_img;

    TextView phoneTv,emailTv,weChartTv;

    RelativeLayout rlP,rlE,rlWC;

    LinearLayout ll;

    /**
     * A new dialog is made on each view creation, and the handler is given to it at that point.
     */
    MyDialogFragmentForYaoPin mdf;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(UIUtils.getContext(), R.layout.home_fragment_bucongyaopin,null);


        back_img = view.findViewById(R.id.imageView11);
        phoneTv = view.findViewById(R.id.phone);
        emailTv = view.findViewById(R.id.email);
        weChartTv = view.findViewById(R.id.iv_wechat);
        rlP = view.findViewById(R.id.rl_phone);
        rlE = view.findViewById(R.id.rl_email);
        rlWC = view.findViewById(R.id.rl_wechat);
        ll = view.findViewById(R.id.bottom_v);

        mdf = new MyDialogFragmentForYaoPin();
        // The handler is set before the dialog can be shown, so a message sent from the dialog
        // reaches the pager switch below.
        mdf.setHandle(myHandler);

        intListener();

        return view;
    }

    private void intListener() {
        back_img.setOnClickListener(this);
        rlP.setOnClickListener(this);
        rlE.setOnClickListener(this);
        rlWC.setOnClickListener(this);
        rlWC.setOnClickListener(this);
        ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
           // Each row case enables its own text and disables the other two, so after any row tap
           // exactly one of the three stays enabled.
           case R.id.rl_phone:
                phoneTv.setEnabled(true);
                emailTv.setEnabled(false);
                weChartTv.setEnabled(false);
               break;
            case R.id.rl_email:
                phoneTv.setEnabled(false);
                emailTv.setEnabled(true);
                weChartTv.setEnabled(false);
                break;
            case R.id.rl_wechat:
                phoneTv.setEnabled(false);
                emailTv.setEnabled(false);
                weChartTv.setEnabled(true);
                break;
            // Tapping anywhere on the bottom bar opens the dialog; the row states above are not
            // passed to it.
            case R.id.bottom_v:
                ShowPop();
                break;

        }
    }

    private void ShowPop() {
        // The dialog goes on this fragment's fragment manager, with the class name as its tag.
        mdf.show(getFragmentManager(), "MyDialogFragmentForYaoPin");
    }

    /*弹窗传来消息时切换ViewPager的页面 */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The host must be MainActivity, and the fragment must still be attached. Once
            // detached, getActivity() returns null.
            // Passing false jumps to index 2 without the scroll animation.
            ((MainActivity) getActivity()).getmViewPager().setCurrentItem(2,false);//切换到第三页
        }
    };


}
