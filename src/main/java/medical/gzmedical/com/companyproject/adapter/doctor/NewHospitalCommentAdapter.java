/*
 * Binds each hospital review row: the text and time, the reviewer's nickname and head picture, and
 * a grid of attached images. Empty text fields are cleared rather than left over from a recycled
 * row. When images exist, the grid gets an ImageAdapter over the URL array, and a tap opens
 * BigImageActivity at the tapped image.
 */
package medical.gzmedical.com.companyproject.adapter.doctor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.ImageAdapter;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.HospitalCommentBean;
import medical.gzmedical.com.companyproject.ui.activity.BigImageActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * ==============================================
 * 描    述：医院的评论的适配器
 */
public class NewHospitalCommentAdapter extends XCommentAdapter<HospitalCommentBean> {


    public NewHospitalCommentAdapter(Context context, int layoutId, List<HospitalCommentBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, HospitalCommentBean bean, int pos) {
        CircleImageView civ_commenterImg = holder.getView(R.id.civ_commenterImg);
        GridView gv_ImgContent = holder.getView(R.id.gv_ImgContent);
        if (!TextUtils.isEmpty(bean.getComment())) {
            holder.setTexts(R.id.tv_commentContent, bean.getComment());
        } else {
            holder.setTexts(R.id.tv_commentContent, "");
        }
        if (!TextUtils.isEmpty(bean.getAdd_time())) {
            holder.setTexts(R.id.tv_commentTime, bean.getAdd_time());
        } else {
            holder.setTexts(R.id.tv_commentTime, "");
        }
        // getComment_user is read without a null check, so every bean needs a comment user for the
        // calls below.
        HospitalCommentBean.CommentUser user = bean.getComment_user();

        if (!TextUtils.isEmpty(user.getNick_name())) {
            holder.setTexts(R.id.tv_commenterName, user.getNick_name());
        } else {
            holder.setTexts(R.id.tv_commenterName, "");
        }
        String headImg = (String) civ_commenterImg.getTag();
        // If the view's tag differs from the reviewer's picture URL, the placeholder is set first.
        // Glide then loads the URL with the same placeholder and error image.
        if (!TextUtils.equals(user.getHead_img(), headImg)) {
            civ_commenterImg.setImageResource(R.mipmap.wutu);
        }

        Glide.with(mContext)
                .load(user.getHead_img())
                .placeholder(R.mipmap.wutu)
                .error(R.mipmap.wutu)
                .into(civ_commenterImg);

        // 评论的图片
        final String[] urlimg = bean.getFile_comment();
        // A row without images clears the grid adapter and click listener from its last bind,
        // then returns.
        if (urlimg == null || urlimg.length <= 0) {
            gv_ImgContent.setAdapter(null);
            gv_ImgContent.setOnItemClickListener(null);
            return;
        }
        // 如果有评论图片
        gv_ImgContent.setAdapter(new ImageAdapter(mContext, urlimg));
        gv_ImgContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(UIUtils.getContext(), BigImageActivity.class);
                // The tapped index and the whole URL array are passed together, so the big image
                // page gets every image and the one to start at. For example, tapping the third
                // image sends position 2.
                intent.putExtra("position", position);
                intent.putExtra("imgUrl", urlimg);
                mContext.startActivity(intent);
            }
        });


    }
}
