/*
 * Builds property animators for a View. The rotation helpers set a linear interpolator, start at
 * once and return the running animator. The translate, scale and alpha helpers only set a fixed
 * 200 ms duration and leave starting to the caller. animatorSet groups animators to play together,
 * and the caller must start the set.
 */
package medical.gzmedical.com.companyproject.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AnimationUtils {
    /**
     * time is in milliseconds; linear pacing keeps speed constant, so 0 to 360 over 1000 ms turns
     * 0.36 degrees each millisecond.
     */
    public static ObjectAnimator rotation(View view, float startF, float endF, long time) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", startF, endF);
        rotation.setDuration(time);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
        return rotation;
    }

    /**
     * Same as rotation, but turns around the horizontal axis, tilting the view toward or away from
     * the screen.
     */
    public static ObjectAnimator rotationX(View view, float startF, float endF, long time) {
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(view, "rotationX", startF, endF);
        rotationX.setDuration(time);
        rotationX.setInterpolator(new LinearInterpolator());
        rotationX.start();
        return rotationX;
    }

    /**
     * Not started here; it runs only once the caller starts it or adds it to a set.
     */
    public static ObjectAnimator translateX(View view, float startF, float endF) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", startF, endF);
        animator.setDuration(200);
        return animator;
    }

    public static ObjectAnimator translateY(View view, float startF, float endF) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", startF, endF);
        animator.setDuration(200);
        return animator;
    }


    /**
     * Three keyframes spread evenly over 200 ms: passing 1, 0, 1 shrinks to nothing by 100 ms and
     * grows back by 200 ms.
     */
    public static ObjectAnimator scaleX(View view, float start, float toGone, float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", start, toGone, end);
        animator.setDuration(200);
        return animator;
    }

    public static ObjectAnimator scaleY(View view, float start, float toGone, float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", start, toGone, end);
        animator.setDuration(200);
        return animator;
    }

    /**
     * Same three-keyframe scheme for opacity, where 0 is fully transparent and 1 fully opaque.
     */
    public static ObjectAnimator alpha(View view, float alpha, float toGone, float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", alpha, toGone, end);
        animator.setDuration(200);
        return animator;
    }

    public static AnimatorSet animatorSet(Animator... animator) {
        AnimatorSet set = new AnimatorSet();
        // With no animators the set comes back empty instead of failing on animator[0].
        if (animator != null && animator.length > 0) {
            // play() anchors the first animator and each with() starts another at the same moment,
            // so all of them run in parallel.
            AnimatorSet.Builder builder = set.play(animator[0]);
            for (int i = 1; i < animator.length; i++) {
                builder.with(animator[i]);
            }
        }
        return set;
    }
}
