/*
 * Lists map POI search results as one text line each and returns the POI behind a position.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

public class PoiResultAdapter extends XCommentAdapter<PoiItem> {
    List<PoiItem> poiItems;
    public PoiResultAdapter(Context context, int layoutId, List<PoiItem> datas) {
        super(context, layoutId, datas);
         poiItems=datas;

    }

    @Override
    public void convert(ViewHolder holder, PoiItem poiItem, int i) {
        // City, district and title are joined with no separator, and a null part appears as
        // "null".
        holder.setTexts(R.id.tv_historySearch,poiItem.getCityName()+poiItem.getAdName()+poiItem.getTitle());
    }

    public PoiItem getItemValue(int pos){
        // Past the end gives null; a negative index still throws.
        if (pos<poiItems.size()){
            return poiItems.get(pos);
        }else{
            return null;
        }

    }
}
