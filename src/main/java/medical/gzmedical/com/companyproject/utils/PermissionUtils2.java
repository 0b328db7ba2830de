/*
 * Checks runtime permissions and asks only for those not yet granted, running a success callback
 * once all of them are held. When every permission is already granted, the callback runs straight
 * away. On a FragmentActivity with a callback, the request goes through a RequestFragment with no
 * view, which asks, reads the answer, removes itself and runs the callback only if everything was
 * granted. Otherwise the request falls back to ActivityCompat, and the answer reaches only the
 * activity's own onRequestPermissionsResult.
 */
package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查并申请运行时权限，权限已有或申请通过后执行回调。
 */
public class PermissionUtils2 {

    /**
     * Only used when adding a RequestFragment; every request adds a new fragment under this same
     * tag.
     */
    private static final String FRAGMENT_TAG = "PermissionUtils2.request";

    /**
     * Runs once every asked permission is held: at once when they are already granted, or after the
     * user grants them all. A refusal does not call it.
     */
    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    /**
     * A null context yields false, so callers treat the permission as not granted.
     */
    public static boolean checkPermission(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void checkAndRequestPermission(Activity activity, String permission, int requestCode,
                                                 PermissionRequestSuccessCallBack callBack) {
        // Wraps the single permission in a one-element array so both entry points share one path.
        checkAndRequestMorePermissions(activity, new String[]{permission}, requestCode, callBack);
    }

    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        // A finishing activity gets no request and no callback.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // permissions must not be null, since the loop reads it directly.
            if (!checkPermission(activity, permission)) {
                denied.add(permission);
            }
        }
        // Everything is already held, so the callback runs synchronously on the caller's thread
        // before this method returns.
        if (denied.isEmpty()) {
            if (callBack != null) {
                callBack.onHasPermission();
            }
            return;
        }
        // Only the missing ones are asked for. For example, with {CAMERA, RECORD_AUDIO} and camera
        // already granted, only RECORD_AUDIO is requested.
        String[] toRequest = denied.toArray(new String[0]);
        // The pages do not forward onRequestPermissionsResult, so on a FragmentActivity a small
        // fragment without a view asks instead and receives the answer itself.
        if (activity instanceof FragmentActivity && callBack != null) {
            // After onSaveInstanceState a normal commit would throw, so in that state the code
            // falls through to ActivityCompat and the callback is not run here.
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                RequestFragment fragment = new RequestFragment();
                // These fields are set before the commit because onCreate reads them. They are not
                // put in a Bundle, so they do not survive recreation.
                fragment.permissions = toRequest;
                fragment.requestCode = requestCode;
                fragment.callBack = callBack;
                // commit runs asynchronously, so the fragment's onCreate and the system dialog
                // come after this method has returned.
                fm.beginTransaction().add(fragment, FRAGMENT_TAG).commit();
                return;
            }
        }
        // Used for a plain Activity, a null callback or a saved state. The callback is never
        // invoked on this path.
        ActivityCompat.requestPermissions(activity, toRequest, requestCode);
    }

    /**
     * Asks for its permissions when created and removes itself when the answer arrives.
     */
    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private int requestCode;
        private PermissionRequestSuccessCallBack callBack;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated by the system (the callback is gone): nothing left to answer.
            if (savedInstanceState != null || permissions == null) {
                // When the framework rebuilds the fragment, its fields are empty, so it removes
                // itself without asking.
                remove();
                return;
            }
            // The fragment's own requestPermissions sends the answer back to this fragment rather
            // than to the activity.
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] asked, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(code, asked, grantResults);
            // An answer under another code is ignored, and the fragment stays attached.
            if (code != requestCode) {
                return;
            }
            // An empty grantResults, as happens when the request is interrupted, counts as a
            // refusal.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            PermissionRequestSuccessCallBack cb = callBack;
            // The callback is cleared first so that a repeated delivery cannot call it twice.
            callBack = null;
            // Removal happens before the callback, so the callback can safely start a new request.
            remove();
            if (allGranted && cb != null) {
                cb.onHasPermission();
            }
        }

        private void remove() {
            // Skipped when the fragment is not attached or its manager has saved state; then the
            // fragment simply stays.
            if (isAdded() && !getParentFragmentManager().isStateSaved()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
