/*
 * Binds prescription detail items, but convert writes nothing, so each row shows its layout
 * unchanged.
 */
package medical.gzmedical.com.companyproject.adapter.user;

import android.content.Context;

import java.util.List;

import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.model.user.HisPrescriptionDetailOrderSubVo;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

public class HisPrescriptionDetailAdapter extends XCommentAdapter<HisPrescriptionDetailOrderSubVo> {
    public HisPrescriptionDetailAdapter(Context context, int layoutId, List<HisPrescriptionDetailOrderSubVo> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The body is empty, so the row's views keep their layout defaults and s and i are unused.
     */
    @Override
    public void convert(ViewHolder holder, final HisPrescriptionDetailOrderSubVo s, int i) {
    }
}
