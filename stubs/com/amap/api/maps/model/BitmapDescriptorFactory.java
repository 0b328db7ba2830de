// Stands in for com.amap.api.maps.model.BitmapDescriptorFactory of the Amap 3D map SDK
// (com.amap.api:3dmap). It reads resources through the context it was given when the first map
// view was made (see MapView); a source that gives no bitmap yields null.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptorFactory {

    public static final float HUE_RED = 0.0f;

    private static Context context;

    /** Called by MapView; keeps the application context for fromResource. */
    public static void init(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }

    /** The image of a drawable or mipmap resource; null before any map view exists or for an unknown id. */
    public static BitmapDescriptor fromResource(int resourceId) {
        if (context == null) {
            return null;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            if (bitmap == null) {
                // Not a bitmap file (for example a vector or shape drawable): draw it.
                Drawable drawable = context.getResources().getDrawable(resourceId, context.getTheme());
                int w = Math.max(1, drawable.getIntrinsicWidth());
                int h = Math.max(1, drawable.getIntrinsicHeight());
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, w, h);
                drawable.draw(new Canvas(bitmap));
            }
            return new BitmapDescriptor(bitmap);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    /** The default marker: a red pin. */
    public static BitmapDescriptor defaultMarker() {
        int w = 38;
        int h = 56;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.HSVToColor(new float[]{HUE_RED, 0.8f, 0.95f}));
        canvas.drawCircle(w / 2f, w / 2f, w / 2f - 1, paint);
        canvas.drawRect(w / 2f - 3, w / 2f, w / 2f + 3, h, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(w / 2f, w / 2f, w / 6f, paint);
        return new BitmapDescriptor(bitmap);
    }
}
