/*
 * Shows each map search tip's name in a single-text row and lets callers fetch the tip behind a
 * clicked position.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.help.Tip;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

public class LocationTipAdapter extends XCommentAdapter<Tip>{
    /**
     * The same list object the caller passed in, so later changes the caller makes to it are seen
     * by getItemValue.
     */
    private List<Tip> tips;
    public LocationTipAdapter(Context context, int layoutId, List<Tip> datas) {
        super(context, layoutId, datas);
        tips=datas;
    }

    @Override
    public void convert(ViewHolder holder, Tip tip, int i) {
        // Tips with a null or empty name get an empty row text.
        if (!TextUtils.isEmpty(tip.getName())){
            holder.setTexts(R.id.tv_historySearch,tip.getName());
        }else{
            holder.setTexts(R.id.tv_historySearch,"");
        }
    }

    public Tip getItemValue(int pos){
        // Returns null for an index at or past the end; a negative index still throws from
        // List.get.
        if (pos<tips.size()){
            return tips.get(pos);
        }else{
            return null;
        }

    }
}
