package medical.gzmedical.com.companyproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;

import medical.gzmedical.com.companyproject.R;

/**
 * 地图上带序号的医院标记图标。layout 为标记的布局（makerbitmap 普通 / blue_makerbitmap 选中），
 * 其中 id 为 tv_maker 的 TextView 显示序号。
 */
public class BitmapUtils {

    /**
     * Draws the marker layout with the given number as its label.
     */
    public static Bitmap getBitmap(Context context, int number, int layoutId) {
        View view = View.inflate(context, layoutId, null);
        TextView label = (TextView) view.findViewById(R.id.tv_maker);
        if (label != null) {
            label.setText(String.valueOf(number));
        }
        // The view is never attached to a window, so it is measured and laid out here at its own
        // content size before being drawn.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Marker icon for list position index; the label is 1-based like MakerManagerUtils', so
     * position 0 shows "1".
     */
    public static BitmapDescriptor getBitmapDescriptor(Context context, int index, int layoutId) {
        return BitmapDescriptorFactory.fromBitmap(getBitmap(context, index + 1, layoutId));
    }
}
