/*
 * Hosts one fragment, chosen by a Class passed in the launching intent, and shows a loading
 * overlay on top of it. getIntent stores the class under CLASS_NAME. onInitViews reads it back,
 * creates an instance and shows it through the fragment manager, or finishes the activity when no
 * usable fragment class arrives. showLoading and hideLoading toggle the overlay and its frame
 * animation, and isShowingLoading keeps each call from repeating work already done.
 */
package com.melleno

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import com.melleno.app.manager.WToolsEnumConstants
import com.melleno.app.manager.WToolsFragment
import com.melleno.app.manager.WToolsFragmentActivity
import com.melleno.constants.WEnumConstants
import com.melleno.utils.WDeviceUtils

/**
 * 承载页
 */
class ContainerHomeActivity : WToolsFragmentActivity() {

    private lateinit var loadingContent : View
    private lateinit var loading : ImageView
    /**
     * With this flag, showLoading acts only while hidden and hideLoading only while shown, so
     * repeated calls do nothing.
     */
    private var isShowingLoading = false

    override fun onInitViews() {
        setContentView(R.layout.activity_container_home)
        loadingContent = findViewById(R.id.loadingContent)
        loading = findViewById(R.id.loading)

        WDeviceUtils.immersionStatusBar(this)

        /* 将状态栏文字改为深色 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WDeviceUtils.setAndroidNativeLightStatusBar(this, true)
        }

        // Runs before mWToolsFragmentManager is used below, with activityContent as the container
        // that fragments go into.
        createFragmentManager(R.id.activityContent, WToolsEnumConstants.OperateType.BACK_STATE)
        mWToolsFragmentManager.setDefaultAnimations(WEnumConstants.AnimationType.SLIDE_SMALL)


        // A missing extra, a value that is not a Class, or a class that is not a WToolsFragment
        // each ends in finish(), so the activity never stays open without content.
        val className = intent.getSerializableExtra(CLASS_NAME)
        className ?. run {
            if (className is Class<*>) {
                // newInstance calls the no-argument constructor by reflection, so a class without
                // one throws here instead of reaching finish().
                val fragment = className.newInstance()
                if (fragment is WToolsFragment) {
                    mWToolsFragmentManager.showFragment(fragment)
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } ?: run {
            finish()
        }
    }

    fun showLoading() {
        if (!isShowingLoading) {
            loadingContent.visibility = View.VISIBLE
            // The animation starts only when the ImageView's drawable is an AnimationDrawable; any
            // other drawable is shown without animating.
            val animationDrawable = loading.drawable
            if (animationDrawable is AnimationDrawable) {
                animationDrawable.start()
            }
            isShowingLoading = true
        }
    }

    fun hideLoading() {
        if (isShowingLoading) {
            val animationDrawable = loading.drawable
            if (animationDrawable is AnimationDrawable) {
                animationDrawable.stop()
            }
            loadingContent.visibility = View.GONE
            isShowingLoading = false
        }
    }

    fun isShowingLoading() = isShowingLoading


    companion object {

        const val CLASS_NAME = "className"

        @JvmStatic
        fun getIntent(context : Context, className : Class<*>) : Intent {
            val intent = Intent(context, ContainerHomeActivity::class.java)
            intent.putExtra(CLASS_NAME, className)
            return intent
        }
    }

}
