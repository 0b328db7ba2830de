/*
 * Parses JSON text into an instance of a given class using Gson with adapters registered for
 * numeric and String types. It returns null for a null class, or when parsing throws, after
 * logging the exception details and showing an error toast.
 */
package medical.gzmedical.com.companyproject.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;

import medical.gzmedical.com.companyproject.utils.net.JsonDefaultInteger;
import medical.gzmedical.com.companyproject.utils.net.JsonDefaultString;
import medical.gzmedical.com.companyproject.utils.net.JsondefaultDouble;
import medical.gzmedical.com.companyproject.utils.net.JsondefaultLong;

public class JsonSyncUtils {
    public static Object parseJson(Class clazz, String cotent) {
        if (clazz == null) {
            return null;
        }
        Object parsed = null;
        Gson gson = getGson();

        try {
            // Callers cast the returned Object. A null return can come from bad input as well as
            // from a null class.
            parsed = gson.fromJson(cotent, clazz);
        } catch (Exception e) {
            // 接口有异常数据
            LogUtils.e(Arrays.toString(e.getStackTrace())+"\n"+
                    e.getCause()+"\n"+e.getLocalizedMessage()+"\n"+
                    e.getMessage()+"\n"+Arrays.toString(e.getSuppressed()));
            UIUtils.UIToast("接口错误");
        }
        return parsed;
    }

    /**
     * Each parse call builds a new Gson with the same adapters.
     */
    private static Gson getGson() {
        // 通过GsonBuilder注册自定义的类型适配器, 处理数值和字符串为空或为null时的解析报错
        return new GsonBuilder().registerTypeAdapter(Integer.class, new JsonDefaultInteger()).registerTypeAdapter(int.class, new JsonDefaultInteger()).registerTypeAdapter(Double.class, new JsondefaultDouble()).registerTypeAdapter(double.class, new JsondefaultDouble()).registerTypeAdapter(Long.class, new JsondefaultLong()).registerTypeAdapter(long.class, new JsondefaultLong()).registerTypeAdapter(String.class, new JsonDefaultString()).create();
    }
}
