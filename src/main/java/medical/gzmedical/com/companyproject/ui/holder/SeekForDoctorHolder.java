/*
 * Binds one doctor to a search-result row that shows the avatar, name, title, hospital and
 * specialties, plus three consultation entries. Listeners are set once in initHolderView and read
 * mDoctor and mContext when tapped, so a refresh must have run before any tap. A row tap opens the
 * doctor's detail page, or shows an error toast when no doctor is bound. The message and phone
 * entries open their consult screens, and the video entry only shows a toast.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.apiBean.DiseaseBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.DoctorIntroDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ImgTxtConsultActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.PhoneConsultActivity;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 寻找医生专家的holder类
 */

public class SeekForDoctorHolder extends BaseHolder<DoctorBean> {
    /**
     * Null when the row was bound with no doctor; the row click checks this before reading the id.
     */
    private DoctorBean mDoctor;
    CircleImageView mHeadView;
    TextView mDoctorName;
    TextView mPosition;
    TextView mHospitalName;
    TextView mGoodAt;
    RelativeLayout mByMessage;
    RelativeLayout mByPhone;
    RelativeLayout mByVidio;
    private View view;
    private StringBuilder mGoodAtStr;
    private Context mContext;

    @Override
    public View initHolderView() {
        view = View.inflate(UIUtils.getContext(), R.layout.item_seek_for_doctor, null);
        ButterKnife.bind(this,view);
        // Attached once per inflated view, because the listeners read the fields at click time
        // rather than capturing a bean.
        initListener();
        return view;
    }

    void initListener() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mDoctor) {
                    Intent intent = new Intent(mContext, DoctorIntroDetailActivity.class);
                    intent.putExtra("doctor_id", mDoctor.getId());
                    mContext.startActivity(intent);
                } else {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            }
        });

        mByMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ImgTxtConsultActivity.class));
            }
        });

        mByPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PhoneConsultActivity.class));
            }
        });

        mByVidio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.toast("敬请期待");
            }
        });
    }

    @Override
    public void refreshHolderView(Context context) {
        mContext = context;
    }

    @Override
    public void refreshHolderView(Context context, DoctorBean bean) {
        mContext = context;
        this.mDoctor = bean;
        // mDoctor is stored before this check, so a null bean clears the previous doctor. The row
        // click then shows a toast instead of opening a stale doctor, while the old texts stay on
        // screen.
        if (null == bean) {
            return;
        }
        Glide.with(UIUtils.getContext()).load(bean.getHead_img()).into(mHeadView);
        mDoctorName.setText(bean.getTruename());
        mPosition.setText(bean.getPositional());
        mHospitalName.setText(bean.getName());
        mGoodAtStr = new StringBuilder();
        for (DiseaseBean diseaseBean : bean.getDisease_list()) {
            mGoodAtStr.append(diseaseBean.getName() + " ");
        }
        mGoodAt.setText("擅长: " + mGoodAtStr);
    }
}
