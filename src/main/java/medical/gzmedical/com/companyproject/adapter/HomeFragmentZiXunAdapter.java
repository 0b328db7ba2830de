/*
 * Fills grid cells with doctor entries (photo, name, detail, title, department and hospital)
 * through GridViewAdapterParent's holder reuse. The cell's button opens WenZhenActivity with the
 * doctor's name and hx id, the id passed under "userId".
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WenZhenActivity;

public class HomeFragmentZiXunAdapter extends GridViewAdapterParent<FindDoctorBean.DoctorList> {
    private Context context;

    public HomeFragmentZiXunAdapter(Context context, int layoutId, List<FindDoctorBean.DoctorList> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(MyViewHolders holder, final FindDoctorBean.DoctorList doctor, final int pos) {
        // A null entry returns early, so the cell keeps whatever its recycled view showed before.
        if (doctor == null) return;
        ImageView view = (ImageView) holder.getView(R.id.imageView8);
        Log.e("huang ImgPath", holder.hashCode() + "   :HomeFragmen   :" + doctor.getDoctor_thumb());
        // The default hospital icon shows while the photo loads and when it fails, replacing any
        // photo a recycled cell still held.
        Glide.with(mContext).load(doctor.getDoctor_thumb())
                .placeholder(R.mipmap.icon_default_hospital)
                .error(R.mipmap.icon_default_hospital).into(view);
        // Adding "" turns a null into the text "null". The detail field has no such concatenation,
        // so a null detail is passed through as it is.
        holder.setTexts(R.id.textView10, doctor.getDoctor_name() + "");
        holder.setTexts(R.id.textView13, doctor.getDetail());
        holder.setTexts(R.id.textView16, doctor.getDoctor_post() + "");
        holder.setTexts(R.id.textView11, doctor.getDepartment() + "");
        holder.setTexts(R.id.textView12, "医院：" + doctor.getDoctor_hospital());

        // The listener is set again on every bind so that it opens the doctor bound in this call.
        holder.setClickListener(R.id.button3, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(mContext, WenZhenActivity.class).putExtra("DoctorName", doctor.getDoctor_name()
                ).putExtra("userId",doctor.getHx_id()));
            }
        });

    }
}
