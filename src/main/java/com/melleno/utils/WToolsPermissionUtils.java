/*
 * Runs Android runtime permission requests and routes their results back to callbacks.
 * checkAuthority filters out permissions already granted, answers at once when none remain, and
 * otherwise stores the listener in a shared static list under a fresh request code before asking
 * the system. The hosting Activity must forward its onRequestPermissionsResult to the static
 * method of the same name, which finds the listener by request code, calls it and removes it.
 */
package com.melleno.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class WToolsPermissionUtils {
	
	private static List<OnRequestPermissionsResultListener> mListeners;
	
	/**
	 * Each request takes the current value and then increments it, so listeners registered one
	 * after another get different codes.
	 */
	private static int nextRequestCode = 118;
	
	public static void checkAuthority(Fragment fragment, String[] permissions, OnRequestPermissionsResultListener onRequestPermissionsResultListener) {
		checkAuthority(fragment.getActivity(), permissions, onRequestPermissionsResultListener);
	}

	public static void checkAuthority(Activity activity, String[] permissions, OnRequestPermissionsResultListener onRequestPermissionsResultListener) {
		String[] ungrantedPermissions = removeAllowAuthority(activity, permissions);
		if(ungrantedPermissions.length == 0) {
			if(onRequestPermissionsResultListener != null) {
				onRequestPermissionsResultListener.onAllow();
				onRequestPermissionsResultListener.onFinal(true);
			}
		} else {
			if(onRequestPermissionsResultListener != null) {
				if(mListeners == null) {
					mListeners = new ArrayList<>();
				}
				mListeners.add(onRequestPermissionsResultListener);
				onRequestPermissionsResultListener.requestCode = nextRequestCode;
			}
			// The request is sent even with no listener, and the code is used up either way.
			ActivityCompat.requestPermissions(activity, ungrantedPermissions, nextRequestCode);
			nextRequestCode ++;
		}
	}
	
	public abstract static class OnRequestPermissionsResultListener {
		private int requestCode;
		public abstract void onAllow();
		public void onRefuse(String[] permissions, int[] grantResults){};
		public void onFinal(boolean isAllAllow){};
	}
	 
	public static void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Only the first listener with a matching code is served and removed; if grantResults is
		// empty, which happens when the request was interrupted, it is removed without any
		// callback.
		if(mListeners != null && mListeners.size() > 0) {
			boolean isAllAllow = true;
			for (int i = 0; i < mListeners.size(); i++) {
				OnRequestPermissionsResultListener listener = mListeners.get(i);
				if(listener != null) {
					if (requestCode == listener.requestCode) {
						if (grantResults.length > 0) {
							for (int result : grantResults) {
								if (PackageManager.PERMISSION_GRANTED != result) {
									isAllAllow = false;
									break;
								}
							}
							if(isAllAllow) {
								listener.onAllow();
							} else {
								listener.onRefuse(permissions, grantResults);
							}
							listener.onFinal(isAllAllow);
						}
						mListeners.remove(i);
						return;
					}
				} else {
					// After removing a null entry the index steps back so the entry that moved
					// into slot i is checked next.
					mListeners.remove(i);
					if(i != mListeners.size()) {
						i--;
					}
				}
			}
		}
    }
	
	/**
	 * 删除已许可项
	 */
	private static String[] removeAllowAuthority(Activity activity, String[] permissions) {
		// A null array is treated as empty, which makes checkAuthority report everything as
		// allowed.
		if(permissions == null) {
			return new String[]{};
		}
		int[] grantStates = new int[permissions.length];
		int refuseNumbers = 0;
		for(int i = 0 ; i < permissions.length ; i ++) {
			if(isAllow(activity, permissions[i])) {
				grantStates[i] = 1;
			} else {
				// The 1 / -1 / 0 states only split granted from not granted here; -1 and 0 both
				// land in the result, kept in the caller's order.
				if(isRefuse(activity, permissions[i])) {
					grantStates[i] = -1;
				} else {
					grantStates[i] = 0;
				}
				refuseNumbers ++;
			}
		}
		String[] tempRefusePermissions = new String[refuseNumbers];
		int refuseNumber = 0;
		for(int i = 0 ; i < grantStates.length ; i ++) {
			if(grantStates[i] == 1) {
				continue;
			}
			tempRefusePermissions[refuseNumber] = permissions[i];
			refuseNumber ++;
		}
		return tempRefusePermissions;
	}
	
	/**
	 * 查看一条权限是否被许可
	 */
	private static boolean isAllow(Context context, String permission) {
	    if(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
	    	return true;
	    }
	    return false;
	}
	
	// 无需向用户展示权限说明时返回true
	private static boolean isRefuse(Activity activity, String permission) {
		   if(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
			   return false;
		   }
		  return true;
	}
}
