package medical.gzmedical.com.companyproject.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The app's HTTP client over OkHttp 2. One OkHttpClient is shared by every request, with a
 * CookieManager so a session cookie set by one reply goes out with the following requests.
 * <p>
 * The static post/postAsString/getAsyn calls block and must run on a worker thread. postAsyn and
 * displayImage run in the background themselves and hand their result to the main thread.
 * <p>
 * The URLs in the code are full addresses. When the Java system property {@code app.server} is
 * set (for example {@code http://127.0.0.1:8765}), the scheme, host and port of every request are
 * replaced by it while path and query stay; unset, each URL is requested as written.
 */
public class OkHttpClientManager {
    /**
     * Name of the system property that redirects all requests to one server.
     */
    public static final String SERVER_PROPERTY = "app.server";

    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private static OkHttpClientManager mInstance;
    private final OkHttpClient mOkHttpClient;
    private final CookieManager mCookieManager;
    private Handler mDelivery;
    private final Gson mGson;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(30, TimeUnit.SECONDS);
        mCookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        mOkHttpClient.setCookieHandler(mCookieManager);
        // Applied before the cookie handler sees the request, so cookies are kept for the host
        // that actually answered.
        mOkHttpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl target = redirect(request.httpUrl());
                if (target != request.httpUrl()) {
                    request = request.newBuilder().url(target).build();
                }
                return chain.proceed(request);
            }
        });
        mGson = new Gson();
    }

    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    /**
     * Handler of the main thread, where asynchronous results are delivered. Created on first use.
     */
    private synchronized Handler getDelivery() {
        if (mDelivery == null) {
            mDelivery = new Handler(Looper.getMainLooper());
        }
        return mDelivery;
    }

    /**
     * The cookie jar of all requests (the login reply's session cookie among them).
     */
    public CookieManager getCookieManager() {
        return mCookieManager;
    }

    /**
     * Moves url to the server named by the app.server property, keeping path and query. The
     * property is read on every request; when it is unset, blank or unparsable, url is returned
     * unchanged.
     */
    static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.trim().isEmpty()) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(server.trim());
        if (base == null) {
            return url;
        }
        return url.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
    }

    /*************************************************  同步请求  *************************************************/

    /**
     * GET, blocking. The caller reads (and so closes) the body. Despite the name it does not run
     * in the background.
     */
    public static Response getAsyn(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        return getInstance().mOkHttpClient.newCall(request).execute();
    }

    /**
     * Form POST (application/x-www-form-urlencoded), blocking. A null value is sent as an empty
     * field; a null or empty array sends an empty form. The response is returned whatever its
     * status code, and the caller reads its body.
     */
    public static Response post(String url, Param... params) throws IOException {
        Request request = buildPostRequest(url, params);
        return getInstance().mOkHttpClient.newCall(request).execute();
    }

    /**
     * Form POST returning the reply body as text. A status outside 200-299 is thrown as an
     * IOException, like a failed connection.
     */
    public static String postAsString(String url, Param... params) throws IOException {
        Response response = post(url, params);
        if (!response.isSuccessful()) {
            String status = response.code() + " " + response.message();
            response.body().close();
            throw new IOException("Unexpected HTTP status " + status + " for " + url);
        }
        return response.body().string();
    }

    /**
     * Multipart POST (multipart/form-data) with one file under fileKey and params as plain form
     * fields, blocking. The file part carries the file's name and a content type guessed from it.
     */
    public static Response post(String url, File file, String fileKey, Param... params) throws IOException {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Param param : validateParam(params)) {
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + param.key + "\""),
                    RequestBody.create(null, param.value == null ? "" : param.value));
        }
        if (file != null) {
            String fileName = file.getName();
            builder.addPart(Headers.of("Content-Disposition",
                    "form-data; name=\"" + fileKey + "\"; filename=\"" + fileName + "\""),
                    RequestBody.create(guessMediaType(fileName), file));
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        return getInstance().mOkHttpClient.newCall(request).execute();
    }

    /*************************************************  异步请求  *************************************************/

    /**
     * Form POST in the background; callback runs on the main thread. A URL that cannot be parsed
     * goes to onError with a null request.
     */
    public static void postAsyn(String url, ResultCallback callback, Param... params) {
        Request request;
        try {
            request = buildPostRequest(url, params);
        } catch (RuntimeException e) {
            getInstance().sendFailedCallback(null, e, callback);
            return;
        }
        getInstance().deliveryResult(callback, request);
    }

    /**
     * Form POST of a map's entries in the background; callback runs on the main thread.
     */
    public static void postAsyn(String url, ResultCallback callback, Map<String, String> params) {
        postAsyn(url, callback, map2Params(params));
    }

    /**
     * Loads the picture at url into view. The download runs in the background; the picture is
     * decoded at a size no larger than needed for the view (or the screen, before the view has
     * been measured) and set on the main thread. A failed load leaves the view as it was.
     */
    public static void displayImage(final ImageView view, final String url) {
        if (view == null || url == null || url.length() == 0) {
            return;
        }
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            return;
        }
        final OkHttpClientManager manager = getInstance();
        manager.mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.body().close();
                    return;
                }
                byte[] bytes = response.body().bytes();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                int reqWidth = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
                int reqHeight = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                options.inJustDecodeBounds = false;
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                if (bitmap == null) {
                    return;
                }
                manager.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    /*************************************************  内部方法  *************************************************/

    private static Request buildPostRequest(String url, Param[] params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (Param param : validateParam(params)) {
            builder.add(param.key == null ? "" : param.key, param.value == null ? "" : param.value);
        }
        return new Request.Builder().url(url).post(builder.build()).build();
    }

    private static Param[] validateParam(Param[] params) {
        if (params == null) {
            return new Param[0];
        }
        int count = 0;
        for (Param param : params) {
            if (param != null) {
                count++;
            }
        }
        if (count == params.length) {
            return params;
        }
        Param[] result = new Param[count];
        int i = 0;
        for (Param param : params) {
            if (param != null) {
                result[i++] = param;
            }
        }
        return result;
    }

    private static Param[] map2Params(Map<String, String> params) {
        if (params == null) {
            return new Param[0];
        }
        Param[] result = new Param[params.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            result[i++] = new Param(entry.getKey(), entry.getValue());
        }
        return result;
    }

    private static MediaType guessMediaType(String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (options.outWidth <= 0 || options.outHeight <= 0 || reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * A reply with a status outside 200-299 goes to onError. Otherwise the body is passed as text
     * when the callback's type is String, or mapped by Gson to that type; a mapping failure also
     * goes to onError.
     */
    @SuppressWarnings("unchecked")
    private void deliveryResult(final ResultCallback callback, final Request request) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failedRequest, IOException e) {
                sendFailedCallback(failedRequest, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        String status = response.code() + " " + response.message();
                        response.body().close();
                        sendFailedCallback(response.request(), new IOException("Unexpected HTTP status " + status), callback);
                        return;
                    }
                    String string = response.body().string();
                    if (callback == null || callback.mType == String.class) {
                        sendSuccessResultCallback(string, callback);
                    } else {
                        Object o = mGson.fromJson(string, callback.mType);
                        sendSuccessResultCallback(o, callback);
                    }
                } catch (IOException | RuntimeException e) {
                    sendFailedCallback(response.request(), e, callback);
                }
            }
        });
    }

    private void sendFailedCallback(final Request request, final Exception e, final ResultCallback callback) {
        getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(request, e);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessResultCallback(final Object object, final ResultCallback callback) {
        getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResponse(object);
                }
            }
        });
    }

    /**
     * Result of an asynchronous request, called on the main thread. T is the type the reply body
     * is mapped to; String passes the body as it is.
     */
    public static abstract class ResultCallback<T> {
        final Type mType;

        public ResultCallback() {
            mType = getSuperclassTypeParameter(getClass());
        }

        /**
         * The type argument given where the callback class was declared; a raw subclass gets
         * String.
         */
        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            while (superclass instanceof Class && superclass != ResultCallback.class && superclass != Object.class) {
                superclass = ((Class<?>) superclass).getGenericSuperclass();
            }
            if (superclass instanceof ParameterizedType) {
                return ((ParameterizedType) superclass).getActualTypeArguments()[0];
            }
            return String.class;
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /**
     * One form field.
     */
    public static class Param {
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
