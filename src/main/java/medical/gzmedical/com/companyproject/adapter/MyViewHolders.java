/*
 * Wraps one item view and caches child views by id, so repeated lookups skip findViewById. The
 * setters can be chained because each one returns the holder.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter通用代码
 * Holder模式
 */
public class MyViewHolders {
  /**
   * Maps view ids to the children found for them. An id with no matching child stores null, so it
   * is searched again on the next call.
   */
  private SparseArray<View> mViews;
  private Context context;
  private View mConvertView;

  public MyViewHolders(Context context, View itemView, ViewGroup parent) {
    this.context = context;
    mConvertView = itemView;
    mViews = new SparseArray<View>();
  }

  /**
   * Builds a new holder on every call, so no lookup cache carries over between calls. The layoutId
   * argument is not used.
   */
  public static MyViewHolders getHolder(Context context, View view, int layoutId) {
    return new MyViewHolders(context, view, null);
  }

  /**
   * 通过viewId获取控件
   */
  public <T extends View> T getView(int viewId){
    View view = mViews.get(viewId);
    if (view == null){
      view = mConvertView.findViewById(viewId);
      mViews.put(viewId,view);
    }
    // Unchecked cast: asking for the wrong view type fails with ClassCastException at the caller's
    // assignment, not here.
    return (T) view;
  }

  public MyViewHolders setTexts(int viewId, String text){
    // Throws NullPointerException if viewId is not in the item view, because getView then returns
    // null.
    TextView tv = getView(viewId);
    tv.setText(text);
    return this;
  }

  public MyViewHolders setImage(int viewId, int resImage){
    ImageView imgView = getView(viewId);
    imgView.setImageResource(resImage);
    return this;
  }

  public MyViewHolders setClickListener(int viewId, View.OnClickListener listener){
    View v =getView(viewId);
    v.setOnClickListener(listener);
    return this;
  }

  public MyViewHolders setTextColor(int viewId, int textColor){
    TextView tv = getView(viewId);
    tv.setTextColor(textColor);
    return this;
  }
}
