/*
 * Runs the app's HTTP calls on a pooled worker thread and reports each outcome to a
 * SuccessListener, posted through one shared static Handler. getReturnResult calls
 * OkHttpClientManager, stores a uCode cookie and parses the body with Gson into a class the caller
 * names. pushImage hands a file to UploadImgProtocol, while upLoad, upLoad2 and createGroup hand
 * form parameters to CommonProtocol and branch on the returned status string. In those four, a
 * status of "1" leads to onSuccess, "0" leads to onFailed or, for error code 10018, a toast, and a
 * null response leads to onFailed. Every listener call and toast is posted through the handler
 * rather than made on the worker thread.
 */
package medical.gzmedical.com.companyproject.utils.net;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.Response;

import java.io.File;
import java.util.Arrays;

import medical.gzmedical.com.companyproject.bean.apiBean.ImageBean;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.protocol.UploadImgProtocol;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class CommontNetMethod {
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that first
     * initialises this class, and construction throws if that thread has none. Each callback below
     * is posted through it, which moves results off the pool thread.
     */
    private static Handler handler = new Handler();
    private static ResponseBean mResponse;
    /**
     * Text passed to onFailed when the image upload gives back no response object at all, or
     * when getReturnResult's request or reading throws.
     */
    private static String NET_ERROR = "网络错误";

    /**
     * @param url
     * @param param
     * @param cls           返回的对象
     * @param successListener
     */
    public static void getReturnResult(final String url, final OkHttpClientManager.Param[] param, final Class cls, final SuccessListener successListener) {
        // The method returns at once. The whole request runs on the normal pool, and the result
        // comes back later through the listener.
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    String result;
                    Response response;
                    // A null or empty parameter array selects getAsyn with the bare url, and any
                    // parameter selects post, so the caller picks the request path by whether it
                    // passes params.
                    if (param == null || param.length == 0) {
                        response = OkHttpClientManager.getAsyn(url);
                        result = response.body().string();
                    } else {
                        response = OkHttpClientManager.post(url, param);
                        result = response.body().string();
                    }
                    Log.e("huang Thread", "  getNormalPool :" + Thread.currentThread().getName());
                    // The cookie is stored before parsing and before the listener is posted, so
                    // code reacting to onSuccess can already read the new uCode value.
                    saveCookie(response);
                    LogUtils.e(result + "");// 打印结果
                    Object object = null;
                    // parseJson catches its own errors and returns null, so a body that does not
                    // match cls still ends in onSuccess with a null object, not in onFailed.
                    if (parseJson(cls,result)!=null){
                        object = parseJson(cls,result);
                    }
                    // Copied into a final local so the posted Runnable can capture it.
                    final Object finalObject = object;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The listener gets the raw body text as well as the parsed object,
                            // which is null when cls is null.
                            successListener.onSuccess(result, finalObject);
                        }
                    });

                } catch (Exception e) {
                    // On any exception onFailed is called with NET_ERROR.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            successListener.onFailed(NET_ERROR);
                        }
                    });
                }
            }
        });
    }

    /**
     * Only the single value returned by header("Set-Cookie") is examined, and only if it starts
     * with "uCode". The stored value is the text between the first '=' and the first ';', or the
     * end when there is no ';'. For example, "uCode=ab12; path=/" stores "ab12".
     */
    private static void saveCookie(Response response) {
        if (response != null) {
            String cookie = response.header("Set-Cookie");
            if (cookie != null && cookie.startsWith("uCode")) {
                // If the header has no '=', start is -1 and the substring begins at index 0, so
                // "uCode" on its own stores "uCode".
                int start = cookie.indexOf("=", 0);
                int last = cookie.indexOf(";", 0);
                if (last < 0) {
                    last = cookie.length();
                }
                String value = cookie.substring(start + 1, last);
                Utils.putValue("uCode", value);
            }
        }

    }

    /**
     * Returns null when cls is null or when Gson throws, and in the second case it logs the stack
     * trace, cause, messages and suppressed exceptions. An empty body also gives null, since Gson
     * returns null for empty input. A new default Gson is built on each call.
     */
    private static Object parseJson(Class cls, String result) {
        if (cls == null){
            return null;
        }
        Object object = null;
        Gson gson = new Gson();
        try {
            object = gson.fromJson(result, cls);
        } catch (Exception e) {
            LogUtils.e(Arrays.toString(e.getStackTrace())+"\n"+e.getCause()+"\n"+e.getLocalizedMessage()+"\n"+e.getMessage()+"\n"+Arrays.toString(e.getSuppressed()));
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
        return object;
    }

    /**
     * Builds a new Gson on each call that reads boxed and primitive int, double and long values,
     * and String values, through the JsonDefault and Jsondefault adapter classes.
     */
    private static Gson getGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Integer.class, new JsonDefaultInteger())
                .registerTypeAdapter(int.class, new JsonDefaultInteger())
                .registerTypeAdapter(Double.class, new JsondefaultDouble())
                .registerTypeAdapter(double.class, new JsondefaultDouble())
                .registerTypeAdapter(Long.class, new JsondefaultLong())
                .registerTypeAdapter(long.class, new JsondefaultLong())
                .registerTypeAdapter(String.class, new JsonDefaultString())
                .create();
    }
    //上传图片
    public static void pushImage(final String imgPath, final SuccessListener successListener) {
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                String time = String.valueOf(System.currentTimeMillis());
                // The upload name is the current time in milliseconds followed by the last four
                // characters of imgPath. For example, "/sdcard/a.png" at time 12345 gives
                // "12345.png". imgPath must be at least four characters long for substring to
                // succeed.
                String uploadName = time + imgPath.substring(imgPath.length() - 4, imgPath.length());
                OkHttpClientManager.Param[] mParam = new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("img", uploadName)
                };
                // The file goes up under the part name img, next to a form field img that carries
                // uploadName. load returns the parsed ImageBean directly, so this worker waits for
                // the upload to finish.
                final ImageBean response = new UploadImgProtocol().load("https://api.medical.example/api/file/action_img", new File(imgPath), "img", mParam);
                if(response != null){
                    // Only the exact string "1" counts as success. The listener then receives the
                    // uploaded image's id as its first argument and no object.
                    if("1".equals(response.getStatus())){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                successListener.onSuccess(response.getId(),null);
                            }
                        });
                    }else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Any other status, including null, passes the server's error text
                                // to onFailed.
                                successListener.onFailed(response.getError());
                            }
                        });
                    }
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            successListener.onFailed(NET_ERROR);
                        }
                    });
                }

            }
        });
    }

    /**
     * Posts param to url through CommonProtocol. On success it reports a fixed text, not the
     * response body.
     */
    public static void upLoad(final String url, final  OkHttpClientManager.Param[] param, final SuccessListener successListener){
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // This local mResponse hides the static field of the same name, so each call keeps
                // its own response.
                final ResponseBean mResponse = new CommonProtocol().load(url, param);
                if(mResponse != null){
                    // A null status, or any status other than "1" and "0", enters neither branch,
                    // and then the listener is not called at all.
                    if(mResponse.getStatus() != null && mResponse.getStatus().equals("1")){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                successListener.onSuccess("提交成功",null);
                            }
                        });
                    }else if("0".equals(mResponse.getStatus())){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Error code 10018 shows a toast instead of calling onFailed, so
                                // in that case the caller gets neither callback.
                                if(mResponse.getError_code() != null &&
                                        mResponse.getError_code().equals("10018")){
                                    UIUtils.toast("请先登陆");

                                }else{
                                    successListener.onFailed(mResponse.getError());
                                }
                            }
                        });
                    }
                }else{
                    // A null response, for whatever reason CommonProtocol returns one, is reported
                    // with a fixed failure text.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            successListener.onFailed("提交失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * Follows the same flow as upLoad, with two differences. Success passes protocol.getResult()
     * instead of fixed text, and a plain failure calls onFailed twice, first with the error field
     * and then with msg.
     */
    public static void upLoad2(final String url, final  OkHttpClientManager.Param[] param, final SuccessListener successListener){
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // Kept in a final local so the posted Runnable can read getResult() on the handler
                // thread after load has returned.
                final CommonProtocol protocol = new CommonProtocol();
                final ResponseBean mResponse = protocol.load(url, param);
                if(mResponse != null){
                    if(mResponse.getStatus() != null && mResponse.getStatus().equals("1")){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                successListener.onSuccess(protocol.getResult(),null);
                            }
                        });
                    }else if("0".equals(mResponse.getStatus())){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(mResponse.getError_code() != null &&
                                        mResponse.getError_code().equals("10018")){
                                    UIUtils.toast("请先登陆");

                                }else{
                                    successListener.onFailed(mResponse.getError());
                                    successListener.onFailed(mResponse.getMsg());
                                }
                            }
                        });
                    }
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            successListener.onFailed("提交失败");
                        }
                    });
                }
            }
        });
    }
    /**
     * Identical to upLoad2, except that a status "0" failure calls onFailed once, with the error
     * field only.
     */
    public static void createGroup(final String url, final  OkHttpClientManager.Param[] param, final SuccessListener successListener){
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final CommonProtocol protocol = new CommonProtocol();
                final ResponseBean mResponse = protocol.load(url, param);
                if(mResponse != null){
                    if(mResponse.getStatus() != null && mResponse.getStatus().equals("1")){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                successListener.onSuccess(protocol.getResult(),null);
                            }
                        });
                    }else if("0".equals(mResponse.getStatus())){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(mResponse.getError_code() != null &&
                                        mResponse.getError_code().equals("10018")){
                                    UIUtils.toast("请先登陆");

                                }else{
                                    successListener.onFailed(mResponse.getError());
                                }
                            }
                        });
                    }
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            successListener.onFailed("提交失败");
                        }
                    });
                }
            }
        });
    }

}
