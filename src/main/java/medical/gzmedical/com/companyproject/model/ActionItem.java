package medical.gzmedical.com.companyproject.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One row of the title-bar popup menu (PopupMenu): a title and an optional icon shown to its left.
 * The fields are public because the menu reads them directly and callers retitle an item in place.
 */
public class ActionItem {

    public Drawable mDrawable;
    public CharSequence mTitle;

    public ActionItem(Context context, CharSequence title, int drawableId) {
        this.mTitle = title;
        this.mDrawable = ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * A text-only item.
     */
    public ActionItem(Context context, CharSequence title) {
        this.mTitle = title;
        this.mDrawable = null;
    }
}
