/*
 * Base for fragments. It ties optional EventBus registration to onCreate and onDestroy through
 * isRegisterEventBus. It wires a shared back button that steps back through the fragment stack, or
 * closes the activity on the last fragment. It also forwards loading-overlay calls to
 * ContainerHomeActivity and hides the overlay when back is pressed.
 */
package medical.gzmedical.com.companyproject.ui.fragment.kotlin

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.melleno.ContainerHomeActivity
import com.melleno.app.manager.WToolsFragment
import com.melleno.extend.addClickScale
import com.melleno.utils.WDeviceUtils
import medical.gzmedical.com.companyproject.R
import org.greenrobot.eventbus.EventBus

/**
 * 描述：基 Fragment
 */
open class WBaseFragment : WToolsFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isRegisterEventBus()) {
            // EventBus throws if the same subscriber is registered twice, so registration is
            // skipped when it already exists.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    override fun onInitViews() {
        // view!! requires the fragment's view to exist already; layouts without topPanel are
        // skipped by ?.
        view!!.findViewById<View>(R.id.topPanel) ?. run {
            WDeviceUtils.setPropView(activity as Context, this)
        }
    }

    override fun onInitListeners() {
        view!!.findViewById<ImageView>(R.id.back)?.run {
            addClickScale()
        }

        // The scale effect's touch listener passes events to onTouchEvent, so this click listener
        // still fires.
        view!!.findViewById<ImageView>(R.id.back)?.run {
            setOnClickListener {
                // With 2 fragments in the manager, back returns to the previous one; with 1, the
                // hosting activity is finished instead.
                if (mBaseWToolsFragmentManager.fragments!!.size > 1) {
                    mBaseWToolsFragmentManager.backFragment()
                } else {
                    activity ?. finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Subclasses return true to opt in; with the default false, neither register nor unregister
     * runs.
     */
    protected open fun isRegisterEventBus() = false

    /**
     * Has no effect when the hosting activity is not ContainerHomeActivity.
     */
    fun showLoading() {
        activity.run {
            if (this is ContainerHomeActivity) {
                this.showLoading()
            }
        }
    }

    fun hideLoading() {
        activity.run {
            if (this is ContainerHomeActivity) {
                this.hideLoading()
            }
        }
    }

    /**
     * 按下返回键触发
     */
    override fun onBackDown(): Boolean {
        // Any open loading overlay is cleared on every back press, before the inherited handling
        // decides the return value.
        hideLoading()
        return super.onBackDown()
    }



}
