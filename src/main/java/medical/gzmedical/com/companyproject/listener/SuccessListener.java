package medical.gzmedical.com.companyproject.listener;

/**
 *   把数据传递给fragment，fragment调用该方法后，设置没有数据的默认图片
 */
public interface SuccessListener<T> {

    /**
     * 成功返回
     * @param msg 成功后的msg
     * @param data 成功后的数据
     */
    public void onSuccess(String msg, T data);

    /**
     * 失败返回
     * @param msg 失败后的msg(一般是网络异常)
     */
    public void onFailed(String msg);


}
