/*
 * RecyclerView holder for an empty-state row with an image and two text fields; the constructor
 * calls ButterKnife.bind on the row view.
 */
package medical.gzmedical.com.companyproject.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public ImageView img;
    public TextView msgTv;
    public TextView tipTv;

    public EmptyViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
