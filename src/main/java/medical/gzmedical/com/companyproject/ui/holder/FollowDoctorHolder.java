/*
 * Binds one followed doctor into a list row and wires three actions: tapping the row opens the
 * doctor's detail screen, the consult button opens a chat or asks the user to log in, and the
 * cancel button asks for confirmation and then posts an unfollow request from a pool thread.
 * refreshHolderView stores the context and doctor, fills the views and registers the listeners
 * again, so every click acts on the doctor bound most recently. operateItem must have handed over
 * the backing list and adapter before an unfollow succeeds, because the success path removes the
 * doctor from that list and refreshes the adapter.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.apiBean.DiseaseBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.DoctorIntroDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ChatActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class FollowDoctorHolder extends BaseHolder<DoctorBean> {
    /**
     * The six view fields are filled by ButterKnife.bind in initHolderView through
     * FollowDoctorHolder_ViewBinding, so they stay package-private for that class to assign.
     */
    CircleImageView mHeadImg;//医生头像
    TextView mDoctorName;//医生姓名
    TextView mPosition;//医生职位
    TextView mGoodAt;//擅长领域
    TextView mCommunity;//咨询按钮
    TextView mCancleFollow;//取消关注按钮

    private DoctorBean mDoctor;
    private Context mContext;
    private View view;
    /**
     * Reused across refreshes and cleared with setLength(0) before each doctor's disease names are
     * appended, so names from a previously bound doctor never carry over into this row.
     */
    private StringBuilder mGoodAtStr = new StringBuilder();
    /**
     * List and adapter handed over by operateItem; the unfollow success path removes the doctor
     * from mDatas and then notifies mAdapter.
     */
    private List<DoctorBean> mDatas;
    private BaseAdapter mAdapter;
    private int mPos;


    @Override
    public View initHolderView() {
        // The root view is kept in a field because initListener sets the row-level click listener
        // on it.
        view = View.inflate(UIUtils.getContext(), R.layout.item_follow_doctors, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void refreshHolderView(Context context, DoctorBean data) {
        mContext = context;
        mDoctor = data;
        if (mDoctor != null) {
            Glide.with(mContext).load(mDoctor.getHead_img()).into(mHeadImg);
            mDoctorName.setText(mDoctor.getTruename());
            mPosition.setText(mDoctor.getPositional());
            mGoodAtStr.setLength(0);
            // Each disease name is followed by a space, so diseases A and B give "A B " with a
            // trailing space; the disease list must not be null or this loop throws.
            for (DiseaseBean diseaseBean : mDoctor.getDisease_list()) {
                mGoodAtStr.append(diseaseBean.getName()+" ");
            }
            mGoodAt.setText("专业擅长："+mGoodAtStr);
        }
        // Runs on every refresh, so the listeners are replaced each time the holder is reused;
        // their handlers read mDoctor and mContext when clicked.
        initListener();
    }

    @Override
    public void operateItem(int position, BaseAdapter adapter, List<DoctorBean> list, AbsListView absListView) {
        mDatas = list;
        mAdapter = adapter;
        mPos = position;

    }

    private void initListener() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the doctor's id under the extra key doctor_id.
                mContext.startActivity(new Intent(mContext, DoctorIntroDetailActivity.class).putExtra("doctor_id", mDoctor.getId()));
            }
        });
        mCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toChat();
            }
        });
        mCancleFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFollow();
            }
        });
    }

    //取消关注
    private void cancelFollow() {
        // Only the positive button sends the request; the negative button has a null listener, so
        // it just closes the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("确定取消关注此医生？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel(dialog);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * mDoctor is copied into a final local before the pool thread starts, so if the holder is
     * rebound to another doctor while the request runs, the success path still removes the doctor
     * the user confirmed.
     */
    private void cancel(final DialogInterface dialog) {
        final DoctorBean doctor = mDoctor;
        final OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("doctor_id", mDoctor.getId())
        };
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final ResponseBean res = new CommonProtocol().load("http://api.medical.example/api/user/cancel_doctor_follow", params);
                if (res != null) {
                    // Status "1" means the unfollow worked; any other status shows the server's
                    // error text in a toast.
                    if (res.getStatus().equals("1")) {
                        // List and adapter changes are posted to the UI thread, since adapter
                        // notifications have to run there.
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // List.remove(Object) finds the row through DoctorBean.equals,
                                // which is identity unless that class overrides it.
                                mDatas.remove(doctor);
                                mAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(res.getError());
                            }
                        });
                    }
                } else {
                    // A null response is reported as a network error.
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast("网络错误");
                        }
                    });
                }
            }
        });
    }


    //咨询
    private void toChat() {
        // Chat needs a logged-in user; otherwise a dialog offers to open the login screen.
        if (Utils.isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            // The doctor's phone number serves as the chat conversation id, and chatType is set to
            // 1.
            intent.putExtra("conversationId", mDoctor.getPhone());
            intent.putExtra("chatType", 1);
            mContext.startActivity(intent);
        } else {
            new AlertDialog.Builder(mContext)
                    .setTitle("请先登录")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
}
