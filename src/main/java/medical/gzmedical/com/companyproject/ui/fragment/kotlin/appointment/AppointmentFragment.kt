/*
 * Shows a doctor's schedule as a horizontal list with one column per date and up to three buttons
 * per column for the morning, afternoon and evening periods. onInitViews reads the doctor from the
 * host activity's intent, attaches AppointmentAdapter and calls callApi. callApi stores the
 * response in the shared data field, and the adapter reads that field on every bind. Each visible
 * button carries a TagBean in its view tag, and a click passes that tag to a RegisterDialog.
 * ScheduleSubAdapter lists the sub-slots of one period and keeps one selected row.
 */
package medical.gzmedical.com.companyproject.ui.fragment.kotlin.appointment

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melleno.annotation.DataBindingRecyclerViewItemId
import com.melleno.annotation.WContentLayoutId
import com.melleno.databinding.recycler.WToolsDataBindingRecyclerViewAdapter
import medical.gzmedical.com.companyproject.R
import medical.gzmedical.com.companyproject.bean.DoctorScheduleResultBean
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean
import medical.gzmedical.com.companyproject.databinding.ItemAppointmentBinding
import medical.gzmedical.com.companyproject.databinding.ItemScheduleSubBinding
import medical.gzmedical.com.companyproject.ui.fragment.kotlin.WBaseFragment
import medical.gzmedical.com.companyproject.utils.UIUtils
import medical.gzmedical.com.companyproject.utils.net.NetUtils
import medical.gzmedical.com.companyproject.utils.net.SuccessListener

@WContentLayoutId(R.layout.fragment_appointment)
class AppointmentFragment: WBaseFragment() {

    /**
     * Null until the schedule request succeeds; until then getItemCount returns 0, so the list
     * stays empty.
     */
    private var data: DoctorScheduleResultBean.DoctorScheduleData? = null

    var doctorInfo: FindDoctorBean.DoctorList? = null

    override fun onInitViews() {
        super.onInitViews()

        requireView().findViewById<TextView>(R.id.title).text = "预约挂号"
        // The host activity must supply a FindDoctorBean.DoctorList under the "data" extra,
        // because the cast to the non-null type throws if the extra or the activity is absent.
        doctorInfo = activity?.intent?.getSerializableExtra("data") as FindDoctorBean.DoctorList
        requireView().findViewById<RecyclerView>(R.id.appointmentRecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.appointmentRecyclerView).adapter = AppointmentAdapter()
        // Runs after the adapter is attached so the success callback has an adapter to refresh.
        callApi()
    }

    private fun callApi() {
        // Both callbacks hide the loading indicator. The end bound adds 24*60*60*1000*6 =
        // 518,400,000 ms, computed as Int, which stays below Int.MAX_VALUE before it is added to
        // the Long time.
        showLoading()
        // Schedule from now through the next six days
        NetUtils.doctorSchedule(doctorInfo?.doctor_id, doctorInfo?.hospital_id.toString(), System.currentTimeMillis(),
            System.currentTimeMillis() + 24 * 60 * 60 * 1000 * 6, object: SuccessListener<DoctorScheduleResultBean> {
                override fun onSuccess(result: String?, t: DoctorScheduleResultBean?) {
                    hideLoading()
                    data = t?.data
                    // If the fragment's view is already gone when the response arrives, the safe
                    // calls skip the refresh but data is still stored.
                    view?.findViewById<RecyclerView>(R.id.appointmentRecyclerView)?.adapter?.notifyDataSetChanged()
                }

                override fun onFailed(error: String?) {
                    hideLoading()
                    UIUtils.centerToast(error)
                }

            })
    }

    @DataBindingRecyclerViewItemId(R.layout.item_appointment)
    inner class AppointmentAdapter: WToolsDataBindingRecyclerViewAdapter<ItemAppointmentBinding>(context) {
        override fun getItemCount(): Int {
            // Columns follow date_list; list supplies the slot data, matched to each date in
            // onBind.
            return data?.date_list?.size ?: 0
        }

        /**
         * Listeners are set once per created binding, and the TagBean is read from the clicked
         * view at click time, so a recycled row uses whatever onBind last stored.
         */
        override fun onDataBindingInit(dataBinding: ItemAppointmentBinding?) {
            super.onDataBindingInit(dataBinding)
            dataBinding?.register1?.setOnClickListener {
                register(it.tag as TagBean)
            }
            dataBinding?.register2?.setOnClickListener {
                register(it.tag as TagBean)
            }
            dataBinding?.register3?.setOnClickListener {
                register(it.tag as TagBean)
            }
        }

        private fun register(realBean: TagBean) {
            RegisterDialog(this, realBean,
                requireContext(), R.layout.dialog_appointment
            ).show()
        }

        override fun onBind(dataBinding: ItemAppointmentBinding?, view: View?, position: Int) {
            val bean = data?.date_list?.get(position)

            // The first column shows a fixed today label instead of its weekday.
            dataBinding?.week?.text = if(position == 0) "今天" else bean?.week

            // Keeps only the last two characters of the date string, so a 10-character value
            // yields its characters at index 8 and 9.
            dataBinding?.date?.text = bean?.date?.substring(bean.date.length - 2, bean.date.length)

            // All buttons are hidden first because rows are recycled; otherwise a previous date's
            // buttons and tags could remain visible.
            dataBinding?.register1?.visibility = View.GONE
            dataBinding?.register2?.visibility = View.GONE
            dataBinding?.register3?.visibility = View.GONE

            // With no schedule entry for this date, the early return leaves every button hidden.
            val realBean = (data?.list?.find {
                it.schedule_date == bean?.date
            }) ?: return

            // A period gets its button only when its list is non-empty; its TagBean records that
            // list, the displayed weekday text, the period label and type 1, 2 or 3.
            var scheduleSubBeanList: List<DoctorScheduleResultBean.ScheduleSubBean>?
            scheduleSubBeanList = realBean.schedule_sub_list?.am
            if(scheduleSubBeanList != null && scheduleSubBeanList.size > 0) {
                dataBinding?.register1?.visibility = View.VISIBLE
                dataBinding?.register1?.tag = TagBean(bean, scheduleSubBeanList, dataBinding?.week?.text.toString(), "上午", 1)
            }

            scheduleSubBeanList = realBean.schedule_sub_list?.pm
            if(scheduleSubBeanList != null && scheduleSubBeanList.size > 0) {
                dataBinding?.register2?.visibility = View.VISIBLE
                dataBinding?.register2?.tag = TagBean(bean, scheduleSubBeanList, dataBinding?.week?.text.toString(), "下午", 2)
            }

            scheduleSubBeanList = realBean.schedule_sub_list?.em
            if(scheduleSubBeanList != null && scheduleSubBeanList.size > 0) {
                dataBinding?.register3?.visibility = View.VISIBLE
                dataBinding?.register3?.tag = TagBean(bean, scheduleSubBeanList, dataBinding?.week?.text.toString(), "晚上", 3)
            }

        }

    }

    /**
     * Holds everything the register dialog receives for one clicked period button.
     */
    class TagBean(var doctorScheduleBean: DoctorScheduleResultBean.DoctorScheduleBean?, var scheduleSubBeanList: List<DoctorScheduleResultBean.ScheduleSubBean>?, var weekStr: String, var timeSlot: String, var registrationType: Int)

    @DataBindingRecyclerViewItemId(R.layout.item_schedule_sub)
    inner class ScheduleSubAdapter(var scheduleSubBeanList: List<DoctorScheduleResultBean.ScheduleSubBean>?): WToolsDataBindingRecyclerViewAdapter<ItemScheduleSubBinding>(context) {

        /**
         * -1 means no selection, for which getSelectedScheduleSubBean returns null.
         */
        var selectedIndex = -1

        override fun getItemCount(): Int {
            return scheduleSubBeanList?.size ?: 0
        }

        fun getSelectedScheduleSubBean(): DoctorScheduleResultBean.ScheduleSubBean? {
            return if(selectedIndex >= 0)scheduleSubBeanList?.get(selectedIndex) else null
        }

        override fun onDataBindingInit(dataBinding: ItemScheduleSubBinding?) {
            super.onDataBindingInit(dataBinding)
            dataBinding?.root?.setOnClickListener {
                // The tag holds the row position set in onBind; the full refresh rebinds every row
                // so only the new selection gets the highlighted background.
                selectedIndex = it.tag as Int
                notifyDataSetChanged()
            }
        }

        override fun onBind(dataBinding: ItemScheduleSubBinding?, view: View?, position: Int) {
            val bean = scheduleSubBeanList?.get(position)
            dataBinding?.root?.tag = position
            dataBinding?.time?.text = "${bean?.sub_start_time} - ${bean?.sub_end_time}"
            // The !! throws if the entry or its sub_remain_qtys is null. A positive count shows
            // the remaining label in darkred, while zero or less shows the full label in gray.
            if(bean?.sub_remain_qtys!! > 0) {
                dataBinding?.numHint?.text = "剩余:"
                dataBinding?.num?.setTextColor(ContextCompat.getColor(context, R.color.darkred))
                dataBinding?.num?.text = bean?.sub_remain_qtys.toString()
            }else {
                dataBinding?.numHint?.text = "已约满:"
                dataBinding?.num?.setTextColor(ContextCompat.getColor(context, R.color.em_color_common_text_gray))
                dataBinding?.num?.text = bean?.sub_remain_qtys.toString()
            }
            // Resource 0 clears the background of unselected rows.
            dataBinding?.root?.setBackgroundResource(if(selectedIndex == position) R.drawable.frame_bg1 else 0)
        }

    }
}
