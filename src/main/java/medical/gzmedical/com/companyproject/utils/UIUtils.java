package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.BaseApplication;
import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.FriendDetailActivity;

/**
 * UI helpers: the application context, resources, toasts and the main-thread handoff. The toast
 * methods may be called from any thread; they always show on the UI thread.
 */
public class UIUtils {
    private static final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 好友列表 (the same list the contacts book loads).
     */
    private static final String FRIEND_LIST_URL = "http://api.medapp.example/api/im/friend_list";

    /**
     * The running Application, so it outlives any activity that asks for it.
     */
    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    /**
     * Runs task at once when called on the UI thread, otherwise posts it to the UI thread.
     */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mMainHandler.post(task);
        }
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String[] getStringArr(int resId) {
        return getContext().getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /**
     * dp to px on the application's display, rounded.
     */
    public static int dip2Px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * False for null and for "", true for anything else (a blank " " counts as text).
     */
    public static boolean isNotNullOrEmptyText(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * True when external storage is mounted and writable, so a camera picture can be saved there.
     */
    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Short toast at the platform's default position.
     */
    public static void toast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The toast for worker threads (reply parsing in the protocols): always posted to the UI
     * thread, so it shows after the current UI work.
     */
    public static void UIToast(final String text) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Short toast in the middle of the screen.
     */
    public static void centerToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * Short toast in the upper part of the activity's screen, a quarter of the display height
     * from the top.
     */
    public static void topToast(final Activity activity, final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.getDisplayHeight(activity) / 4);
                toast.show();
            }
        });
    }

    /**
     * Opens cls when the user is logged in, otherwise the login screen.
     */
    public static void checkLogingAndOpenActivity(Activity activity, Class<?> cls) {
        if (activity == null) {
            return;
        }
        if (Utils.isLogin()) {
            activity.startActivity(new Intent(activity, cls));
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    public static void hideKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Dims (alpha below 1) or restores (alpha 1) the activity window behind a popup.
     */
    public static void darkenBackground(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha >= 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void call(Activity activity, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            centerToast("无法拨打电话");
        }
    }

    /**
     * Shares a link through the system share sheet. The subject is title; the text is text, then
     * the site name, then the link, each on its own line. imageUrl is added as the last line when
     * given, since a plain-text share carries no picture.
     */
    public static void shareOut(Activity activity, String title, String text, String site, String url, String imageUrl) {
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            body.append(text);
        }
        if (!TextUtils.isEmpty(site) && !site.equals(text)) {
            body.append(body.length() > 0 ? "\n" : "").append(site);
        }
        if (!TextUtils.isEmpty(url)) {
            body.append(body.length() > 0 ? "\n" : "").append(url);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            body.append(body.length() > 0 ? "\n" : "").append(imageUrl);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        try {
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        } catch (ActivityNotFoundException e) {
            centerToast("没有可用的分享方式");
        }
    }

    /**
     * Loads the user's friend list and shows it in a popup under anchor. Each row shows the remark
     * name, else the nickname, else the user name, else the IM number; tapping a row opens that
     * friend's detail screen. Without login the login screen opens instead.
     */
    public static void showFriendList(final Activity activity, final View anchor) {
        if (!Utils.isLogin()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        final String uid = Utils.getValue("user_id");
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<String> names = new ArrayList<>();
                final List<String> imNumbers = new ArrayList<>();
                boolean ok;
                try {
                    String result = OkHttpClientManager.postAsString(FRIEND_LIST_URL,
                            new OkHttpClientManager.Param("uid", uid),
                            new OkHttpClientManager.Param("type", "0"));
                    LogUtils.e(result);
                    JSONArray list = new JSONObject(result).optJSONArray("friend_list");
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject friend = list.optJSONObject(i);
                        if (friend == null) {
                            continue;
                        }
                        String im = friend.optString("im_number", "");
                        String name = firstNotEmpty(friend.optString("remark_name", ""),
                                friend.optString("nick_name", ""), friend.optString("user_name", ""), im);
                        names.add(name);
                        imNumbers.add(im);
                    }
                    ok = true;
                } catch (Exception e) {
                    LogUtils.e("showFriendList: " + e);
                    ok = false;
                }
                final boolean loaded = ok;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (!loaded) {
                            toast(getString(R.string.web_error));
                        } else if (names.isEmpty()) {
                            centerToast("暂无好友");
                        } else {
                            showFriendPopup(activity, anchor, names, imNumbers);
                        }
                    }
                });
            }
        });
    }

    private static void showFriendPopup(final Activity activity, View anchor, List<String> names, final List<String> imNumbers) {
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        int width = Math.max(anchor.getWidth(), dip2Px(160));
        final PopupWindow popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                activity.startActivity(new Intent(activity, FriendDetailActivity.class)
                        .putExtra("userId", imNumbers.get(position)));
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    private static String firstNotEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                return value;
            }
        }
        return "";
    }
}
