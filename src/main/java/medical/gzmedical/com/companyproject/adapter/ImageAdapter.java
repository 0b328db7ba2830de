/*
 * Shows a grid with one cell per URL in the array, each image loaded by Glide. The count is the
 * array length, so the array must be non-null. Cells keep their ImageView in a GridViewHolder tag,
 * so recycled cells skip findViewById.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class ImageAdapter extends BaseAdapter {
    private Context context;
    String[] urlimg;

    public ImageAdapter(Context context, String[] urls) {
        this.context = context;
        urlimg = urls;
    }


    @Override
    public int getCount() {
        return urlimg.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GridViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new GridViewHolder();
            // Inflates with the context from UIUtils.getContext() rather than the adapter's own
            // context, which is used only for Glide.
            view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.grid_item, parent, false);
            holder.Img = view.findViewById(R.id.iv_img);
            view.setTag(holder);
        } else {

            holder = (GridViewHolder) convertView.getTag();
            view = convertView;

        }
        // Each bind loads this position's URL into the reused ImageView, replacing the previous
        // cell's image request.
        Glide.with(context).load(urlimg[position]).into(holder.Img);

        return view;
    }

    class GridViewHolder {

        ImageView Img;


    }

}
