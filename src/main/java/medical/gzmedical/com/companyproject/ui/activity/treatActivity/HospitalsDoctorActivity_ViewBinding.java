/*
 * Looks up each view of HospitalsDoctorActivity by resource id in the given source and stores it
 * into the activity's fields, which therefore cannot be private. unbind nulls those fields and the
 * target, so a second call fails.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

/**
 * <p>The type Hospitals doctor activity view binding.</p>
 *
 * @param <T> the type parameter
 */
public class HospitalsDoctorActivity_ViewBinding<T extends HospitalsDoctorActivity> implements Unbinder {
  /**
     * The Target.
     */
    protected T target;

  /**
     * Instantiates a new Hospitals doctor activity view binding.
     *
     * @param target  the target
     * @param finder  the finder
     * @param source  the source
     */
    public HospitalsDoctorActivity_ViewBinding(T target, Finder finder, Object source) {
    // Kept so that unbind can clear the same fields later.
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type, and the
    // quoted field name appears in that error; the back button is the view with id exist.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mNoMsg = finder.findRequiredViewAsType(source, R.id.tv_noMsg, "field 'mNoMsg'", TextView.class);
    target.mTextMonthDay = finder.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mTextYear = finder.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
    target.mTextLunar = finder.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
    target.mTextCurrentDay = finder.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
    target.mCalendarView = finder.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRelativeTool = finder.findRequiredViewAsType(source, R.id.rl_tool, "field 'mRelativeTool'", RelativeLayout.class);
    target.mCalendarLayout = finder.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mFlCurrent = finder.findRequiredViewAsType(source, R.id.fl_current, "field 'mFlCurrent'", FrameLayout.class);
    // All lookups happen in the constructor, so the activity's views are usable as soon as
    // ButterKnife.bind returns.
    target.mDoctorList = finder.findRequiredViewAsType(source, R.id.xrv_doctorList, "field 'mDoctorList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mNoMsg = null;
    target.mTextMonthDay = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.mTextCurrentDay = null;
    target.mCalendarView = null;
    target.mRelativeTool = null;
    target.mCalendarLayout = null;
    target.mFlCurrent = null;
    target.mDoctorList = null;

    // Dropping the target releases the activity and marks this binding as spent.
    this.target = null;
  }
}
