/*
 * List row for a question-and-answer entry. It inflates the row layout, binds the two MyTextView
 * fields with ButterKnife, and highlights a fixed keyword in each.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.listViewBean.IllnessAboutQuestionBean;
import medical.gzmedical.com.companyproject.ui.view.MyTextView;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * des: ${病关相关问答}
 *
 * @packge: medical.gzmedical.com.companyproject.ui.holder.
 */

public class IllnessAboutQuestionHolder extends BaseHolder<IllnessAboutQuestionBean> {


    MyTextView mQuestionAnswer;
    MyTextView mQuestion;

    @Override
    public View initHolderView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.item_illnessabout_question, null);
        ButterKnife.bind(this, view);
        // Runs once, at inflate time, on the text the layout itself supplies. It needs the fields
        // bound just above. The question and the answer highlight the same keyword in different
        // color resources.
        mQuestion.setSpecifiedTextsColor(mQuestion.getText().toString(),"糖尿病",UIUtils.getColor(R.color.tab_indicator_selected));
        mQuestionAnswer.setSpecifiedTextsColor(mQuestionAnswer.getText().toString(),"糖尿病",UIUtils.getColor(R.color.blue2));
        return view;
    }

}
