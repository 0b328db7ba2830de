/*
 * Gives a view a press effect: it shrinks to 90% over 150 ms on touch down and returns to full
 * size on release or cancel. The overload sets a click listener first and then adds the effect.
 */
package com.melleno.extend

import android.view.MotionEvent
import android.view.View

fun View.addClickScale() {
    setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event!!.action) {

                MotionEvent.ACTION_DOWN ->
                    animate().scaleX(0.9f).scaleY(0.9f)
                        .setDuration(150).also {
                            it.start()
                        }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP ->
                    animate().scaleX(1f).scaleY(1f)
                        .setDuration(150).also {
                            it.start()
                        }

            }
            // Handing the event to the view's own onTouchEvent keeps normal handling, so click
            // listeners still fire.
            return onTouchEvent(event)
        }

    })
}

fun View.addClickScale(onClickListener: View.OnClickListener) {
    setOnClickListener(onClickListener)
    addClickScale()
}
