package medical.gzmedical.com.companyproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.ease.common.repositories.EMClientRepository;
import medical.gzmedical.com.companyproject.ui.activity.CommonActivity;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.GuidePageActivity;
import medical.gzmedical.com.companyproject.utils.LoginUtils;
import medical.gzmedical.com.companyproject.utils.PrivacyAgreementUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import stubserver.StubServer;

/**
 * Drives the app under Robolectric the way Android and a user would: starts activities that the app starts, runs
 * the main looper while the app's own threads talk to the stub server, and reads what is on the screen.
 */
public class AppDriver {

    private static StubServer server;

    public Activity current;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** The device's position in Guangzhou's 越秀 district, as the location stand-in reads it from stub.location. */
    public static final String YUEXIU = "23.13,113.26,广东省,广州市,越秀区,广东省广州市越秀区中山五路";

    /** Starts the stub server once per JVM and points the app's HTTP client at it. */
    public static StubServer server() {
        if (server == null) {
            // the device's position, reported by the location stand-in (Home polls for a city until it has one)
            if (System.getProperty("stub.location") == null) {
                System.setProperty("stub.location", YUEXIU);
            }
            // nothing goes out to the real hosts that Glide loads pictures from (the app's own addresses, which only
            // its HTTP client points at the stub server): a proxy nobody listens on refuses them at once (this
            // machine's own addresses are never proxied)
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", "9");
            }
            server = StubServer.start(0);
            System.setProperty("app.server", server.baseUrl());
        }
        return server;
    }

    /** Runs the steps with the app's requests sent where nobody listens (port 9 here), as when the server is out of reach. */
    public static void serverOutOfReach(Runnable steps) {
        serverAt("http://127.0.0.1:9", steps);
    }

    /** Runs the steps with the app's requests sent to that address instead of the stub server. */
    public static void serverAt(String address, Runnable steps) {
        String kept = System.getProperty("app.server");
        System.setProperty("app.server", address);
        try {
            steps.run();
        } finally {
            System.setProperty("app.server", kept);
        }
    }

    /** Puts a stored collection back to the rows kept before a test changed it (the server serves all test classes). */
    public static void restoreTable(String name, com.google.gson.JsonArray rows) {
        com.google.gson.JsonArray table = server().table(name);
        while (table.size() > 0) {
            table.remove(0);
        }
        table.addAll(rows);
    }

    /** What a WebView that loads url (with the cookies the app set for it) would show: the page from the stub server,
     *  which the app's addresses are pointed at as the HTTP client points them; a form's fields POSTed when given. */
    public static String page(String url, String form) {
        android.net.Uri u = android.net.Uri.parse(url);
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server().baseUrl()
                    + u.getEncodedPath() + (u.getEncodedQuery() == null ? "" : "?" + u.getEncodedQuery())).openConnection();
            String cookie = android.webkit.CookieManager.getInstance().getCookie(url);
            if (cookie != null) {
                c.setRequestProperty("Cookie", cookie);
            }
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public AppDriver() {
        server();
        // Each test starts the app afresh: the work threads left by the one before (the Home tab waits for a
        // location fix as long as the app lives) must not hold up this one's requests.
        medical.gzmedical.com.companyproject.factory.ThreadPoolFactory.getNormalPool().shutdown();
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // as on Android, the activity that the new one covers pauses (and resumes when the user comes back to it)
        controllers.stream().filter(p -> p.get() == current && !current.isFinishing()).findFirst().ifPresent(p -> p.pause());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        current = c.get();
        // a screen built on the app's loading page shows its views once that has loaded (its thread may lag)
        long end = System.currentTimeMillis() + 10000;
        while (loading(current) && System.currentTimeMillis() < end) {
            idle();
        }
        return c.get();
    }

    private static boolean loading(Activity a) {
        View page = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        return page instanceof LoadingPager && ((LoadingPager) page).state <= LoadingPager.STATE_LOADING;
    }

    /** Runs the app for up to the given time, following each activity it starts, until the condition holds. */
    public boolean runUntil(long millis, Predicate<AppDriver> done) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            if (done.test(this)) {
                return true;
            }
        }
        return false;
    }

    /** One slice: lets the app's threads work, runs due main-looper tasks, and starts what the app asked to start. */
    public void step() {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null && current != null) {
            next = shadowOf(current).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                launch(cls, next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        } else if (current != null && current.isFinishing()) {
            // as on Android, the finished activity is destroyed; back to the activity below it
            Activity done = current;
            controllers.stream().filter(p -> p.get() == done && !done.isDestroyed()).findFirst().ifPresent(p -> p.pause().stop().destroy());
            for (int i = controllers.size() - 1; i >= 0; i--) {
                Activity a = controllers.get(i).get();
                if (!a.isFinishing() && !a.isDestroyed()) {
                    controllers.get(i).resume();
                    current = a;
                    break;
                }
            }
        }
    }

    /** Lets the app's threads work, then runs the main-looper tasks due in the next 100 ms. */
    private static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Runs the app until none of its threads is at a request (two looks a slice apart) and the answers have run: an
     * answer that came after the test would run in the next test's setup, on a screen that is gone.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 2 && System.currentTimeMillis() < end; quiet = requesting() ? 0 : quiet + 1) {
            idle();
        }
    }

    /** A thread runs the app's code (not Home's wait for a location fix), an OkHttp call or a map search. */
    private static boolean requesting() {
        return Thread.getAllStackTraces().entrySet().stream().anyMatch(t -> t.getKey() != Thread.currentThread()
                && (t.getKey().getName().startsWith("OkHttp http") || t.getKey().getName().equals("amap-search")
                || List.of(t.getValue()).stream().anyMatch(f -> f.getClassName().startsWith("medical.gzmedical."))
                && List.of(t.getValue()).stream().noneMatch(f -> f.getMethodName().equals("sleep"))));
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of the shown TextViews (buttons included) under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The window of the dialog on top, or else of the activity. */
    public View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    public List<String> screenTexts() {
        return texts(root());
    }

    /** Clicks the first shown view whose text is the given one, in the dialog on top or else in the activity. */
    public boolean click(String text) {
        View v = find(root(), text);
        if (v == null) {
            return false;
        }
        v.performClick();
        return true;
    }

    /** The first shown view under v whose (trimmed) text is the given one, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** A returning user: the privacy terms were agreed to and the guide pages seen on an earlier start. */
    public static void returningUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("first_install", Context.MODE_PRIVATE).edit()
                .putInt(PrivacyAgreementUtils.VersionName, 1).putInt(GuidePageActivity.VersionName, GuidePageActivity.Version).apply();
    }

    /** A returning user, logged in through the app's LoginUtils, starts the app from its splash to the main screen. */
    public MainActivity loggedInMain(String phone, String password) {
        returningUser();
        login(phone, password);
        launch(SplashActivity.class);
        // the start signs the saved account in again: wait until the app holds the token the server issued last
        if (!runUntil(30000, a -> onMain(a) && Utils.getValue("token").equals(
                server().table("users").asList().stream().map(com.google.gson.JsonElement::getAsJsonObject)
                        .filter(u -> phone.equals(u.get("phone").getAsString()) && u.has("token"))
                        .map(u -> u.get("token").getAsString()).findFirst().orElse(null)))) {
            throw new AssertionError("main screen, not " + current);
        }
        return (MainActivity) current;
    }

    /** The main screen shows its tabs (its view comes once its loading page has loaded). */
    public static boolean onMain(AppDriver a) {
        return a.current instanceof MainActivity && a.current.findViewById(R.id.rg_tabs) != null;
    }

    /**
     * Logs the account in through the app's LoginUtils and waits until it is: the "isLogin" flag is the last value it
     * stores (the user id and token come before the IM account).
     */
    public void login(String phone, String password) {
        Utils.putBooleanValue("isLogin", false);
        LoginUtils.login(phone, password, new EMClientRepository());
        if (!runUntil(20000, a -> CommonActivity.getBooleanValue("isLogin", false))) {
            throw new AssertionError("logged in");
        }
    }

    /** Waits until the screen (or the dialog on it) shows all the texts; prints the screen when it does not. */
    public boolean shows(String... texts) {
        boolean ok = runUntil(10000, a -> a.screenTexts().containsAll(List.of(texts)));
        if (!ok) {
            System.out.println("screen " + current + ": " + screenTexts());
        }
        return ok;
    }

    /** Hands the finished screen's result to the screen that started it for one, as the system does. */
    public static void result(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** Makes the current screen anew, as when it is turned or restored after the app was away, and goes on with it. */
    public void recreate() {
        ActivityController<? extends Activity> c = controllers.stream().filter(p -> p.get() == current).findFirst().get();
        c.recreate();
        current = c.get();
        idle();
    }

    /** Waits until the latest toast is the text. */
    public boolean toast(String text) {
        return runUntil(10000, a -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the text into the current screen's field of that id once the screen has it. */
    public void type(int id, String text) {
        if (current.findViewById(id) == null && !runUntil(10000, a -> a.current.findViewById(id) != null)) {
            throw new AssertionError("no field " + id + " on " + current);
        }
        ((EditText) current.findViewById(id)).setText(text);
    }

    /** Taps the current screen's view of that id once it has it, and waits for the screen it opens. */
    public void open(int id, Class<?> screen) {
        if (!runUntil(10000, a -> a.current.findViewById(id) != null)) {
            throw new AssertionError("no view " + id + " on " + current);
        }
        current.findViewById(id).performClick();
        if (!runUntil(10000, a -> screen.isInstance(a.current))) {
            throw new AssertionError(screen.getSimpleName());
        }
    }
}
