/*
 * Binds each live-stream list row (anchor avatar via Glide, title, nick name and description) and
 * turns a tap on the row's go-live button into a status request to the server. The request sends
 * the anchor's uid and channel. Only a reply with no message, whose data says the user is in the
 * channel with role 2, opens LiveHomeActivity; other replies show a toast saying the anchor is
 * offline. The canOnclick flag is shared by all rows, so while one request is pending, no row's
 * button starts another.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.LiveChannelAnchorInfo;
import medical.gzmedical.com.companyproject.bean.LiveListResponse;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.LiveHomeActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class LiveItemAdapter extends XCommentAdapter<LiveListResponse.LiveListBean> {

    private Context context;
    /**
     * Cleared when a status request starts and set back in both onSuccess and onFailed, so a
     * second tap before the reply arrives is ignored.
     */
    private boolean canOnclick = true;

    public LiveItemAdapter(Context context, int layoutId, List<LiveListResponse.LiveListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final LiveListResponse.LiveListBean liveBean, int position) {
        TextView goLive = holder.getView(R.id.go_live);
        ImageView user_heard = holder.getView(R.id.live_user_heard);
        TextView live_name= holder.getView(R.id.live_name);
        TextView live_user_name= holder.getView(R.id.live_user_name);
        TextView live_des= holder.getView(R.id.live_des);
        Glide.with(context).load(liveBean.getUser_headimg()).into(user_heard);
        live_name.setText(liveBean.getTitle());
        live_user_name.setText(liveBean.getNick_name());
        live_des.setText(liveBean.getDesc());
        goLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canOnclick){
                    canOnclick = false;
                    checkoutLiveOnLine(liveBean);
                }
            }
        });

    }

    public void checkoutLiveOnLine(final LiveListResponse.LiveListBean liveListBean) {
        // String concatenation turns a null uid or channel into the text "null" instead of leaving
        // the parameter out.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("uid", liveListBean.getUid() + ""),
                new OkHttpClientManager.Param("channelName", liveListBean.getChannel() + "")
        };
        String url = "http://api.medical.example/api/rtm_token/getuserstatus";
        Log.e("checkoutLiveOnLine", url);
        CommontNetMethod.getReturnResult(url, params, LiveChannelAnchorInfo.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object data) {
                LiveChannelAnchorInfo anchorInfo = (LiveChannelAnchorInfo) data;
                // Re-enabled before any branch, so every success path, including a null result,
                // lets the button work again.
                canOnclick = true;
                if (anchorInfo != null) {
                    // A non-empty message in the reply is treated as the anchor being unavailable,
                    // whatever the data holds.
                    if (!TextUtils.isEmpty(anchorInfo.getMessage())) {
                        UIUtils.toast("主播已下线");
                        canOnclick = true;
                    } else {
                        // Both conditions must hold; a user who is in the channel with any other
                        // role is reported as offline.
                        if (anchorInfo.getData().isIn_channel() && anchorInfo.getData().getRole()==2) {
                            canOnclick = true;
                            // The extras carry the list item's own channel, avatar, title and uid,
                            // not values from the status reply.
                            context.startActivity(new Intent(context, LiveHomeActivity.class)
                                    .putExtra("channel", liveListBean.getChannel())
                                    .putExtra("heard",liveListBean.getUser_headimg())
                                    .putExtra("title",liveListBean.getTitle())
                                    .putExtra("anchorUid",liveListBean.getUid()));
                        } else {
                            canOnclick = true;
                            UIUtils.toast("主播已下线");
                        }
                    }
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.toast(errorMessage);
                canOnclick = true;
            }
        });

    }
}
