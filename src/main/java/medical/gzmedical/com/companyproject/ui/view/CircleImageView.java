/*
 * Draws the current drawable as a circle. onDraw converts the drawable to a bitmap with toBitmap,
 * then scales and centers it like centerCrop through a shader matrix. It paints a circle whose
 * radius is half the shorter padded side, centered in the padded area. The shader is rebuilt on
 * every draw, while the paint, matrix and scratch bitmap are reused.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像: 图片按 centerCrop 缩放后裁成内切圆
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * The paint and matrix are reused across draws; only their contents are reset in onDraw.
     */
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    /**
     * Scratch bitmap for drawables that are not BitmapDrawables. It is reallocated only when the
     * required size changes.
     */
    private Bitmap mBitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * super.onDraw is not called, so ImageView's scaleType and image matrix have no effect on what
     * is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn when there is no drawable or when the padding leaves no width or
        // height.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = toBitmap(drawable);
        if (bitmap == null) {
            return;
        }
        // centerCrop: 短边铺满, 长边居中裁掉
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        // Example: a 100x100 area with a 200x100 bitmap gives scale max(0.5, 1) = 1 and dx = (100
        // - 200) / 2 = -50, so 50px is cut from each side, and dy = 0.
        float dx = getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f;
        float dy = getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f;
        // CLAMP only matters if the scaled bitmap falls short of an edge, which the max scale
        // prevents.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mShaderMatrix.setScale(scale, scale);
        mShaderMatrix.postTranslate(dx, dy);
        shader.setLocalMatrix(mShaderMatrix);
        mBitmapPaint.setShader(shader);
        // Using the shorter side keeps the circle inside the view. A 100x60 area gets radius 30,
        // with empty bands left and right.
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, mBitmapPaint);
    }

    /**
     * BitmapDrawable 直接取其位图; 其他 Drawable (占位色、过渡动画等) 每次重画到一张复用的位图上
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is used directly, without copying it into mBitmap.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // A ColorDrawable, or any drawable without a positive intrinsic size, is rendered at the
        // view's full size instead.
        if (drawable instanceof ColorDrawable || w <= 0 || h <= 0) {
            w = getWidth();
            h = getHeight();
        }
        // When the size is unchanged the old pixels are cleared to transparent, so a previous
        // frame of an animated drawable does not show through.
        if (mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } else {
            mBitmap.eraseColor(0);
        }
        Canvas c = new Canvas(mBitmap);
        // The bounds are saved and restored because the same drawable object still belongs to the
        // ImageView, which relies on its bounds.
        Rect old = new Rect(drawable.getBounds());
        drawable.setBounds(0, 0, w, h);
        drawable.draw(c);
        drawable.setBounds(old);
        return mBitmap;
    }
}
