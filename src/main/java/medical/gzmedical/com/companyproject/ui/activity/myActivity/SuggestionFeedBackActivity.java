/*
 * Feedback form: a suggestion field and a contact field are bound from the layout, and the send
 * button accepts a suggestion of more than nine characters. doSend then posts both fields together
 * with the stored user id; the contact text is not checked. On success the server's message is
 * shown and the screen closes; on failure the error is shown and the typed text stays for another
 * try.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.MyEditText;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class SuggestionFeedBackActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    MyEditText mSuggestion;
    EditText mContact;
    Button mSend;

    @Override
    protected View initSuccessView() {
        // ButterKnife.bind fills the five widget fields from this view, and initListener relies on
        // them already being set.
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_suggestion_feedback, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("意见反馈");
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String suggestion = mSuggestion.getText().toString();
                String contact = mContact.getText().toString();
                // The length test decides the outcome: a 10-character suggestion is sent, a
                // 9-character one shows the minimum-length toast, and so does an empty one.
                if (suggestion != "" && suggestion.length() > 9) {
                    doSend(suggestion, contact);
                } else {
                    UIUtils.toast("至少需要10个字以上");
                }
            }
        });
    }

    private void doSend(String suggestion, String contact) {
        // Sends user_id, content and contact as named parameters, with user_id read from
        // Utils.getValue at the moment of sending.
        CommontNetMethod.upLoad("http://api.clinic-app.example/api/user/opinion", new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")), new OkHttpClientManager.Param("content", suggestion), new OkHttpClientManager.Param("contact", contact)}, new SuccessListener() {
            @Override
            public void onSuccess(String message, Object result) {
                // The toast shows whatever message the server returned, not fixed text.
                UIUtils.toast(message);
                finish();
            }
            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
            }
        });
    }
}
