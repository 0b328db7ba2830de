/*
 * Fills the question and answer MyTextView fields of an IllnessAboutQuestionHolder from source by
 * resource id, and nulls them on unbind. The holder reads both fields right after binding, so both
 * lookups must succeed first.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.MyTextView;

public class IllnessAboutQuestionHolder_ViewBinding<T extends IllnessAboutQuestionHolder> implements Unbinder {
  protected T target;

  public IllnessAboutQuestionHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mQuestion = finder.findRequiredViewAsType(source, R.id.tv_question, "field 'mQuestion'", MyTextView.class);
    target.mQuestionAnswer = finder.findRequiredViewAsType(source, R.id.tv_question_answer, "field 'mQuestionAnswer'", MyTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQuestion = null;
    target.mQuestionAnswer = null;

    this.target = null;
  }
}
