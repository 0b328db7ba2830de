/*
 * Shows a booking form for one doctor's schedule slot and submits it as an appointment.
 * onInitViews fills the header from the three constructor values, which the fragment only reads.
 * onInitListeners wires the form. One row fetches the user's health-record contacts and stores the
 * chosen one in homeContactBean. Two rows open edit dialogs that write the phone and disease name
 * back into their TextViews. The next button checks those three inputs before calling register.
 * register sends everything through NetUtils.appointment and, on status 1, shows
 * AppointmentSuccessFragment with the same values plus the chosen contact.
 */
package medical.gzmedical.com.companyproject.ui.fragment.kotlin.appointment

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.melleno.annotation.WContentLayoutId
import com.melleno.dialog.EditTextDialogUtils
import com.melleno.extend.addClickScale
import com.melleno.extend.isPhoneNumber
import com.melleno.utils.WDialogUtils

import medical.gzmedical.com.companyproject.R
import medical.gzmedical.com.companyproject.bean.DoctorScheduleResultBean
import medical.gzmedical.com.companyproject.bean.HomeContactBean
import medical.gzmedical.com.companyproject.bean.HomeContactListbean
import medical.gzmedical.com.companyproject.bean.ResultBean
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean
import medical.gzmedical.com.companyproject.ui.fragment.kotlin.WBaseFragment
import medical.gzmedical.com.companyproject.utils.UIUtils
import medical.gzmedical.com.companyproject.utils.net.NetUtils
import medical.gzmedical.com.companyproject.utils.net.SuccessListener

@WContentLayoutId(R.layout.fragment_appointment_info)
class AppointmentInfoFragment(private val doctorInfo: FindDoctorBean.DoctorList?, private val tagBean: AppointmentFragment.TagBean?, private val scheduleSubBean: DoctorScheduleResultBean.ScheduleSubBean?) : WBaseFragment() {

    override fun onInitViews() {
        super.onInitViews()
        requireView().findViewById<TextView>(R.id.title).text = "预约挂号"
        // Glide is bound to the image view itself, so the load follows that view's lifecycle; a
        // null doctorInfo passes a null thumb to load.
        Glide.with(requireView().findViewById<ImageFilterView>(R.id.icon)).load(doctorInfo?.doctor_thumb).into(requireView().findViewById<ImageFilterView>(R.id.icon))
        requireView().findViewById<TextView>(R.id.name).text = doctorInfo?.doctor_name
        requireView().findViewById<TextView>(R.id.place).text = doctorInfo?.doctor_hospital
        // Kotlin string templates render null as the text "null", so missing doctor or schedule
        // fields appear that way here and in the two lines below.
        requireView().findViewById<TextView>(R.id.doctorPost).text = "${doctorInfo?.doctor_post} ${doctorInfo?.department}"
        requireView().findViewById<TextView>(R.id.date).text = "就诊日期: ${tagBean?.doctorScheduleBean?.date}"
        requireView().findViewById<TextView>(R.id.time).text = "就诊时间: ${tagBean?.weekStr} ${scheduleSubBean?.sub_start_time} - ${scheduleSubBean?.sub_end_time}"
    }

    override fun onInitListeners() {
        super.onInitListeners()
        requireView().findViewById<TextView>(R.id.nextBtn).addClickScale()
        requireView().findViewById<TextView>(R.id.nextBtn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The checks run in the order contact, phone, disease. The first one that fails
                // shows a toast and returns, so register runs only when all three pass.
                if (homeContactBean == null) {
                    UIUtils.centerToast("请选择就诊人的健康档案!")
                    return
                }
                // The phone is read from the TextView that the infoContent3 dialog fills, and the
                // result of isPhoneNumber is forced non-null with !!.
                if (!requireView().findViewById<TextView>(R.id.seekPhone).text?.toString()?.isPhoneNumber()!!) {
                    UIUtils.centerToast("请填写正确的联系电话!")
                    return
                }
                // TextUtils.isEmpty is true only for null or zero-length text, so a name made of
                // spaces passes.
                if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.diseaseName).text)) {
                    UIUtils.centerToast("请填写疾病名称!")
                    return
                }
                register()
            }
        })
        requireView().findViewById<ConstraintLayout>(R.id.infoContent2).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Both onSuccess and onFailed call hideLoading, so the indicator is cleared
                // whichever way the request ends.
                showLoading()
                NetUtils.getHomeContactList(object :SuccessListener<Any>{
                    override fun onSuccess(result: String?, t: Any?) {
                        hideLoading()
                        // The cast expects the listener to deliver a HomeContactListbean, and
                        // status is compared as the string "1", not a number.
                        val hcl = t as HomeContactListbean
                        if ("1" == hcl.status) {
                            if (hcl.contacts_list != null && hcl.contacts_list.size > 0) {
                                // Each label reads name, age and sex, with sex "1" shown as 男 and
                                // any other value as 女. Label i matches contacts_list[i], which
                                // onOptionClick relies on.
                                val names = Array<String?>(hcl.contacts_list.size, { i ->
                                    val bean = hcl.contacts_list[i]
                                    "${bean.name}  ${bean.age}岁  ${if ("1" == bean.sex) "男" else "女"}"
                                })
                                WDialogUtils.createOptionsDialog(context, "请选择就诊人的健康档案", names, "取消", object :WDialogUtils.OnOptionsDialogClickListener(){
                                    override fun onOptionClick(option: String, index: Int) {
                                        // The option index maps straight back into this response's
                                        // list, so picking the third label stores
                                        // contacts_list[2]; picking again replaces the earlier
                                        // contact.
                                        homeContactBean = hcl.contacts_list.get(index)
                                        requireView().findViewById<TextView>(R.id.patientName).text = homeContactBean?.name
                                    }
                                    // Cancelling leaves any earlier selection and the shown
                                    // patient name unchanged.
                                    override fun onCancelClick() {
                                    }
                                })
                            } else {
                                Toast.makeText(context, "还没有设置健康文档!", Toast.LENGTH_LONG).show()
                            }
                        } else {
                            Toast.makeText(context, hcl.error, Toast.LENGTH_LONG).show()
                        }
                    }
                    override fun onFailed(error: String) {
                        hideLoading()
                        Toast.makeText(context, "家庭健康文档获取失败!", Toast.LENGTH_LONG).show()
                    }
                })
            }
        })
        requireView().findViewById<ConstraintLayout>(R.id.infoContent3).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The dialog starts with the current phone text, and a non-null confirmed message
                // replaces it as-is; its format is checked only when the next button is pressed.
                EditTextDialogUtils.showEditDialog(requireContext(), requireView().findViewById<TextView>(R.id.seekPhone).text.toString(), object :EditTextDialogUtils.OnEditTextDialogConfirmListener{
                    override fun onConfirm(msg: String?) {
                        if (msg != null) {
                            requireView().findViewById<TextView>(R.id.seekPhone).text = msg
                        }
                    }
                })
            }
        })
        requireView().findViewById<ConstraintLayout>(R.id.infoContent4).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Works like the phone dialog: the current disease text is the starting value, and
                // a confirmed non-null message overwrites it without a check.
                EditTextDialogUtils.showEditDialog(requireContext(), requireView().findViewById<TextView>(R.id.diseaseName).text.toString(), object :EditTextDialogUtils.OnEditTextDialogConfirmListener{
                    override fun onConfirm(msg: String?) {
                        if (msg != null) {
                            requireView().findViewById<TextView>(R.id.diseaseName).text = msg
                        }
                    }
                })
            }
        })
    }
    /**
     * Null until a contact is picked in the infoContent2 dialog; nextBtn refuses to submit while
     * it is null, and register passes it to both the request and the success screen.
     */
    private var homeContactBean: HomeContactBean? = null
    //预约挂号
    private fun register() {
        showLoading()
        // Phone and disease are read from the TextViews at call time. tagBean and its
        // registrationType must be non-null here, or the !! throws NullPointerException.
        NetUtils.appointment(doctorInfo?.doctor_id, doctorInfo, scheduleSubBean, homeContactBean,
                requireView().findViewById<TextView>(R.id.seekPhone).text?.toString(),
                requireView().findViewById<TextView>(R.id.diseaseName).text?.toString(), tagBean?.registrationType!!, object :SuccessListener<ResultBean>{
            override fun onSuccess(result: String?, t: ResultBean?) {
                hideLoading()
                // Only status 1 counts as success; a null result or any other status shows
                // t?.error instead of moving on.
                if (t != null && t.status == 1) {
                    mBaseWToolsFragmentManager.showFragment(AppointmentSuccessFragment(doctorInfo, tagBean, scheduleSubBean, homeContactBean))
                } else {
                    UIUtils.centerToast(t?.error)
                }
            }
            override fun onFailed(error: String?) {
                hideLoading()
                UIUtils.centerToast(error)
            }
        })
    }

    override fun onBackDown(): Boolean {
        // Hides any loading indicator left by a pending request before the base class decides
        // whether the back press is consumed.
        hideLoading()
        return super.onBackDown()
    }
}
