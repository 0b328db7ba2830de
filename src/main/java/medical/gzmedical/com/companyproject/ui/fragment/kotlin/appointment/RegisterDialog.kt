package medical.gzmedical.com.companyproject.ui.fragment.kotlin.appointment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melleno.app.manager.WToolsFragmentActivity
import com.melleno.dialog.WToolsDataBindingDialog
import medical.gzmedical.com.companyproject.databinding.DialogAppointmentBinding
import medical.gzmedical.com.companyproject.utils.UIUtils

/**
 * 挂号: one day's session of the doctor (tagBean) with its time slots to pick from. The next
 * button opens AppointmentInfoFragment for the picked slot.
 *
 * dayAdapter is the day list the session was tapped in. The doctor and the fragment manager come
 * from the AppointmentFragment the host activity is showing.
 */
class RegisterDialog(
    dayAdapter: AppointmentFragment.AppointmentAdapter,
    private val tagBean: AppointmentFragment.TagBean,
    context: Context,
    dialogLayoutId: Int
) : WToolsDataBindingDialog<DialogAppointmentBinding>(context, dialogLayoutId) {

    private val fragment: AppointmentFragment? =
        (context as? WToolsFragmentActivity)?.mWToolsFragmentManager?.currentFragment as? AppointmentFragment

    private val slotAdapter: AppointmentFragment.ScheduleSubAdapter? =
        fragment?.ScheduleSubAdapter(tagBean.scheduleSubBeanList)

    init {
        // The base class builds the view in its constructor, before these properties are set,
        // so the data goes in here and not in onInitView.
        dialogDataBinding.date.text = "${tagBean.doctorScheduleBean?.date ?: ""} ${tagBean.weekStr} ${tagBean.timeSlot}"
        dialogDataBinding.place.text = fragment?.doctorInfo?.doctor_hospital
        dialogDataBinding.offices.text = fragment?.doctorInfo?.department
        // The schedule answer has no fee for a session.
        dialogDataBinding.feeHint.visibility = View.GONE
        dialogDataBinding.fee.visibility = View.GONE
        dialogDataBinding.timeListRecyclerView.layoutManager = LinearLayoutManager(context)
        dialogDataBinding.timeListRecyclerView.adapter = slotAdapter
    }

    override fun returnConfirmButton(): View? = dialogDataBinding.nextBtn

    override fun canCanceledOnTouchOutside() = true

    /**
     * Returns true (dialog stays open) while no slot with places left is picked.
     */
    override fun onConfirmClick(): Boolean {
        val slot = slotAdapter?.getSelectedScheduleSubBean()
        if (slot == null) {
            UIUtils.centerToast("请选择就诊时间段!")
            return true
        }
        if (slot.sub_remain_qtys <= 0) {
            UIUtils.centerToast("该时间段已约满,请选择其他时间段!")
            return true
        }
        fragment?.mBaseWToolsFragmentManager?.showFragment(AppointmentInfoFragment(fragment.doctorInfo, tagBean, slot))
        return false
    }
}
