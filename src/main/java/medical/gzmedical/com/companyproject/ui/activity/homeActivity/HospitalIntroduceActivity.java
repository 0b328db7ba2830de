/*
 * Shows one hospital's profile screen. It first fills the name, address and photos from the
 * launching Intent, then fetches full details and comments on a pool thread and posts them to the
 * views on the UI thread. The comment list shows at most two entries until the load-more link
 * expands it. Taps open the image viewer, the comment screens, a consult form that posts an order,
 * or the route screen, which runs a location lookup first when the extras lack start coordinates.
 * The canClickable flag keeps the consult form closed until the first load attempt ends, and
 * onRestart fetches the details again.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.HospitalCommentBean;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalIntroduceBean;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.BigImageActivity;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;
import medical.gzmedical.com.companyproject.ui.view.MyTextView2;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.location.LocationListener;
import medical.gzmedical.com.companyproject.utils.location.LocationUtil;

/**
 * 医院简介界面
 */

public class HospitalIntroduceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_hospitalPhoto)
    ImageView mHospitalPhoto;
    @BindView(R.id.tv_hospitalPhotoNum)
    TextView mHospitalPhotoNum;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_hospitalName)
    TextView mHospitalName;
    @BindView(R.id.rb_numStar)
    RatingBar mStarLevel;
    @BindView(R.id.tv_address)
    TextView mAddress;
    @BindView(R.id.tv_phoneNum)
    TextView mPhoneNum;
    @BindView(R.id.tv_doBusinessTime)
    TextView mDoBusinessTime;
    @BindView(R.id.tv_departmentType)
    TextView mDepartmentType;
    @BindView(R.id.tv_professionAt)
    TextView mProfessionAt;
    @BindView(R.id.tv_vehicle)
    TextView mVehicle;
    @BindView(R.id.rl_comments)
    RelativeLayout mComments;
    @BindView(R.id.recyclerView)
    RecyclerView mRVComments;
    @BindView(R.id.bt_doComment)
    Button mDoComment;
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.tv_commentCount)
    TextView mCommentCount;
    @BindView(R.id.tv_loadMore)
    TextView mLoadMore;
    @BindView(R.id.bt_toConsult)
    Button mToConsult;
    @BindView(R.id.tv_peopleNum)
    TextView mPeopleNum;
    @BindView(R.id.rl_tothere)
    RelativeLayout mTothere;


    /**
     * Created once and reused, so repeated setDatas runs, such as the reload in onRestart, do not
     * stack extra dividers on the list.
     */
    private DividerItemDecoration dividerDecoration = null;
    /**
     * Replaced by the "hospital_id" extra in initSuccessView; a null or empty id skips every
     * network load.
     */
    private String hospitalId = "";
    /**
     * Last parsed response; setDatas reads the comment list and comment count from it, so it must
     * be assigned before setDatas is called.
     */
    private HospitalIntroduceBean hospitalIntroduceBean;
    /**
     * Shared with the adapter, which reads its size in getItemCount and onBindViewHolder; it is
     * reassigned on the UI thread in setDatas.
     */
    List<HospitalCommentBean> hospitalCommentBean;
    private HospitalIntroduceAdapter hiAdapter;
    /**
     * Raw JSON body of the last details request.
     */
    private String result = null;
    /**
     * While false the adapter shows at most two comments; the load-more tap sets it to true and
     * nothing resets it.
     */
    private boolean isReturnMore = false;
    /**
     * Written by the pool thread once a load attempt ends and read on the UI thread when the
     * consult button is tapped.
     */
    private boolean canClickable = false;
    /**
     * One dialog is reused for both the loading message and the locating message.
     */
    private ProgressDialog progDialog = null;
    /**
     * The Intent extras. The route tap later adds start coordinates and the current city to this
     * bundle and forwards the whole bundle to the route screen.
     */
    private Bundle bundle;
    private LocationUtil locationUtil;
    private String hospitalProvince;
    private String hospitalCity;
    private String hospitalAdName;
    String addressName;
    String detailAddress;
    /**
     * From the "imgUrl" string-list extra; may be null, and every use checks for that.
     */
    private List<String> photoUrl;

    /**
     * The launching Intent must carry extras, because the bundle is read without a null check. The
     * name and address are shown right away, so the screen has content before the network reply
     * arrives.
     */
    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_hospital_introduce, null);
        ButterKnife.bind(this, view);
        bundle = getIntent().getExtras();
        addressName = bundle.getString("addressName");
        detailAddress = bundle.getString("detailAddress");
        hospitalProvince = bundle.getString("hospitalProvince");
        hospitalCity = bundle.getString("hospitalCity");
        hospitalAdName = bundle.getString("hospitalAdName");
        hospitalId = bundle.getString("hospital_id");
        photoUrl = getIntent().getStringArrayListExtra("imgUrl");
        mHospitalName.setText(addressName);
        mAddress.setText(detailAddress);
        return view;
    }

    /**
     * The rating starts at 5 as a placeholder until the server's star value arrives. loadIntroduce
     * blocks on the network, so it runs on the pool thread while the photo header is filled here
     * on the UI thread.
     */
    @Override
    public void initData() {
        showProgressDialog("正在加载中...");
        mTitle.setText(addressName);
        mStarLevel.setRating(5);
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // Without an id nothing is fetched, so the consult button is enabled and the
                // spinner is closed right away.
                if (hospitalId != null && hospitalId.length() > 0) {
                    loadIntroduce();
                    // Set after loadIntroduce returns, whether it succeeded or failed, because
                    // loadIntroduce catches its own I/O and parse errors.
                    canClickable = true;
                } else {
                    canClickable = true;
                    dissmissProgressDialog();
                }
            }
        });
        // Only the first URL is loaded into the header, and the count label shows the total, for
        // example "3" for three photos.
        if (photoUrl != null && photoUrl.size() > 0) {
            mHospitalPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(UIUtils.getContext()).load(photoUrl.get(0)).into(mHospitalPhoto);
            mHospitalPhotoNum.setText(String.valueOf(photoUrl.size()));
        }
    }

    /**
     * Every view is routed to the single onClick switch, which dispatches on the view id.
     */
    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mHospitalPhoto.setOnClickListener(this);
        mToConsult.setOnClickListener(this);
        mComments.setOnClickListener(this);
        mDoComment.setOnClickListener(this);
        mTothere.setOnClickListener(this);
        mLoadMore.setOnClickListener(this);
    }


    /**
     * Must run off the UI thread, because postAsString returns the body synchronously. A null
     * parse result, which Gson gives for an empty body, is thrown as a JsonParseException so that
     * the same catch shows the error toast and closes the spinner.
     */
    private void loadIntroduce() {
        try {
            result = OkHttpClientManager.postAsString("http://api.medical.example/api/hospital/hospital_info",
                    new OkHttpClientManager.Param("hospital_id", hospitalId));
            HospitalIntroduceBean bean = new Gson().fromJson(result, HospitalIntroduceBean.class);
            if (bean == null) {
                throw new JsonParseException("empty response");
            }
            hospitalIntroduceBean = bean;
            HospitalIntroduceBean.HospitalInfoBean hospitalInfoBean = hospitalIntroduceBean.getHospital_info();
            // When the reply has no hospital_info object, the bean's getHospitalInfoBeanInstance()
            // result is used instead, so the view update still runs.
            setDatas(hospitalInfoBean == null ? hospitalIntroduceBean.getHospitalInfoBeanInstance() : hospitalInfoBean);

        } catch (IOException | JsonParseException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast("网络错误");
                    dissmissProgressDialog();
                }
            });
        }
    }

    /**
     * All view writes are posted with runOnUiThread, because this is called from the pool thread.
     */
    private void setDatas(final HospitalIntroduceBean.HospitalInfoBean hiBean) {

        if (hiBean != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dissmissProgressDialog();
                    // The comment list is replaced here before the adapter is built, so the
                    // adapter always reads the latest reply.
                    hospitalCommentBean = hospitalIntroduceBean.getHospital_comment();
                    mTitle.setText(hiBean.getName());
                    mHospitalName.setText(hiBean.getName());
                    if (hiBean.getStar() != null) {
                        // The star value is a string parsed to a float; for example "4.5" fills
                        // four and a half stars. When it is null, the current rating is kept.
                        mStarLevel.setRating(Float.valueOf(hiBean.getStar()));
                    }
                    // The three parts are joined with no separator: province, then city, then
                    // street address.
                    mAddress.setText(hiBean.getProvince() + hiBean.getCity_name() + hiBean.getAddress());
                    mPhoneNum.setText(hiBean.getTel());
                    mDoBusinessTime.setText(hiBean.getOpening_time());
                    mDepartmentType.setText(hiBean.getKeshi());
                    mProfessionAt.setText(hiBean.getDisease());
                    mVehicle.setText(hiBean.getTraffic());
                    mCommentCount.setText("网友点评(" + hospitalIntroduceBean.getHospital_comment_count() + ")");
                    // The layout manager and adapter are attached only when at least one comment
                    // exists; otherwise the list keeps its earlier state.
                    if (hospitalCommentBean != null && hospitalCommentBean.size() > 0) {
                        hiAdapter = new HospitalIntroduceAdapter();
                        LinearLayoutManager manager = new LinearLayoutManager(UIUtils.getContext());
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        mRVComments.setLayoutManager(manager);
                        mRVComments.setAdapter(hiAdapter);
                        if (dividerDecoration == null) {
                            dividerDecoration = new DividerItemDecoration(UIUtils.getContext(), DividerItemDecoration.VERTICAL);
                            mRVComments.addItemDecoration(dividerDecoration);
                        }
                    }
                }
            });

        }

    }

    /**
     * Builds a custom dialog with three inputs. Submit always closes the dialog after passing the
     * text to commitContent, even when that method rejects an empty title.
     */
    public void showConsultDialog(final Context context, final String hospitalId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commit_content, null);
        final EditText consultTitle = (EditText) view.findViewById(R.id.et_consultTitle);
        final EditText discribe = (EditText) view.findViewById(R.id.et_discribe);
        final EditText needWhat = (EditText) view.findViewById(R.id.et_needWhat);
        Button submit = (Button) view.findViewById(R.id.btn_submit);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        builder.setView(view);
        final AlertDialog dlg = builder.create();
        dlg.show();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = consultTitle.getText().toString();
                String des = discribe.getText().toString();
                String ext = needWhat.getText().toString();
                commitContent(context, hospitalId, title, des, ext);
                dlg.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

    }

    /**
     * Builds the request with a doctor_id of "0", type "1" and the user_id stored through
     * Utils.getValue. The empty-title check comes before any network work, so an empty title only
     * shows a toast and sends nothing.
     */
    private void commitContent(final Context context, final String hospitalId, final String title, final String des, final String ext) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[9];
        params[0] = new OkHttpClientManager.Param("doctor_id", "0");
        params[1] = new OkHttpClientManager.Param("hospital_id", hospitalId);
        params[2] = new OkHttpClientManager.Param("user_id", Utils.getValue("user_id"));
        params[3] = new OkHttpClientManager.Param("title", title);
        params[4] = new OkHttpClientManager.Param("des", des);
        params[5] = new OkHttpClientManager.Param("ext", ext);
        params[6] = new OkHttpClientManager.Param("type", "1");
        params[7] = new OkHttpClientManager.Param("user_id", Utils.getValue("user_id"));
        params[8] = new OkHttpClientManager.Param("hospital_id", hospitalId);
        if (title == null || title.length() == 0) {
            UIUtils.toast("请填写咨询标题");
            return;
        }
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // This is a blocking call on the pool thread. Status "1" with a non-empty message
                // counts as success; any other status shows the server message; an empty message
                // falls back to the error field; a null response shows the web_error string.
                final ResponseBean response = new CommonProtocol().load("https://api.medical.example/api/consult_order/order_ask", params);
                if (response != null) {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        if (response.getStatus() != null && response.getStatus().equals("1")) {
                            UIUtils.UIToast("生成订单成功");
                            openConsult(context);
                        } else {
                            UIUtils.UIToast(response.getMsg());
                        }
                    } else {
                        // The error toast is posted to the UI thread because this code runs on the
                        // pool thread.
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(response.getError())) {
                                    UIUtils.toast(response.getError());
                                }
                            }
                        });
                    }
                } else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast(getString(R.string.web_error));
                        }
                    });
                }

            }
        });
    }

    private void openConsult(Context context) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_hospitalPhoto:
                // The list is copied into a String[] because the image viewer receives "imgUrl" as
                // an array extra, opened at position 0.
                if (photoUrl != null && photoUrl.size() > 0) {
                    int size = photoUrl.size();
                    String[] imgUrls = new String[size];
                    for (int i = 0; i < size; i++) {
                        imgUrls[i] = photoUrl.get(i);
                    }
                    startActivity(new Intent(UIUtils.getContext(), BigImageActivity.class)
                            .putExtra("position", 0)
                            .putExtra("imgUrl", imgUrls));
                }

                break;

            case R.id.rl_comments:
                Intent intent = new Intent(UIUtils.getContext(), NetFriendCommentsActivity.class);
                intent.putExtra("hospital_id", hospitalId);
                startActivity(intent);
                break;

            case R.id.bt_doComment:
                Intent intentDoComment = new Intent(UIUtils.getContext(), DoCommentActivity.class);
                intentDoComment.putExtra("hospital_id", hospitalId);
                startActivity(intentDoComment);
                break;
            case R.id.exist:
                finish();
                break;
            case R.id.tv_loadMore:
                // After this flag is set, getItemCount returns the full list size, and
                // notifyDataSetChanged rebinds the rows to show it.
                isReturnMore = true;
                hiAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_toConsult:
                // Blocks the form until the first load attempt has finished.
                if (canClickable) {
                    showConsultDialog(this, hospitalId);
                } else {
                    UIUtils.toast("数据尚未加载完成");
                }
                break;
            case R.id.rl_tothere:
                Intent intent2 = new Intent(UIUtils.getContext(), ToThereActivity.class);
                // getDouble returns 0.0 for a missing key, so a zero in either coordinate is
                // treated as absent and starts a location lookup.
                if (bundle.getDouble("startLat") != 0 && bundle.getDouble("startLon") != 0) {
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                } else {
                    showProgressDialog("正在定位中...");
                    locationUtil = new LocationUtil(this, new LocationListener() {
                        @Override
                        public void locationSuccess() {
                            dissmissProgressDialog();
                            // The fix is written into the shared bundle, so later taps on this row
                            // go straight to the route screen without locating again.
                            bundle.putDouble("startLat", locationUtil.getLatitude());
                            bundle.putDouble("startLon", locationUtil.getLongitude());
                            bundle.putString("currentCity", locationUtil.getCity());
                            intent2.putExtras(bundle);
                            startActivity(intent2);
                        }

                        @Override
                        public void locationFailed() {
                            dissmissProgressDialog();
                            UIUtils.toast("定位失败");
                        }
                    });
                    locationUtil.startLocation();
                }

                break;
            default:
                break;
        }
    }


    /**
     * Fetches the details again when the user returns to this screen, for example after posting a
     * comment, so the count and list stay current. No spinner is shown, and canClickable is left
     * as it is.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (hospitalId != null && hospitalId.length() > 0) {
            ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                @Override
                public void run() {
                    loadIntroduce();
                }
            });
        }
    }


    /**
     * The dialog is built once and then only its message changes. Back can cancel it, but a touch
     * outside cannot.
     */
    private void showProgressDialog(String msg) {
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage(msg);
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
    }

    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * Binds comment rows from the outer hospitalCommentBean and isReturnMore, and also toggles the
     * outer mLoadMore link while binding.
     */
    class HospitalIntroduceAdapter extends RecyclerView.Adapter<HospitalIntroduceAdapter.HostpitalIntroduceHolder> {

        /**
         * 点击事件
         */
        private OnItemClickListener onItemClickListener;

        /**
         * When no listener is set, rows get no click handler.
         */
        public void setOnItemClickLitener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }


        @Override
        public HostpitalIntroduceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HostpitalIntroduceHolder(LayoutInflater.from(UIUtils.getContext())
                    .inflate(R.layout.item_comments, parent, false));
        }

        @Override
        public void onBindViewHolder(final HostpitalIntroduceHolder holder, int position) {
            //设置viewholder的点击事件
            final int pos = holder.getLayoutPosition();
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(holder.itemView, pos);

                    }
                });
            }
            // For example, 5 comments make the link visible, while 2 comments hide it.
            if (hospitalCommentBean.size() > 2) {
                mLoadMore.setVisibility(View.VISIBLE);
            } else {
                mLoadMore.setVisibility(View.GONE);
            }
            HospitalCommentBean.CommentUser comment_user = hospitalCommentBean.get(position).getComment_user();
            holder.user_nickName.setText(comment_user.getNick_name());
            Glide.with(UIUtils.getContext()).load(comment_user.getHead_img()).into(holder.user_Img);
            holder.commentContents.setText(hospitalCommentBean.get(position).getComment());
            // Each comment's images get a fresh grid adapter, and a tap opens the viewer at the
            // tapped index. When there are no images the adapter is cleared, so a recycled row
            // does not show the previous comment's pictures.
            final String[] urlimg = hospitalCommentBean.get(position).getFile_comment();
            if (urlimg != null && urlimg.length != 0) {
                gvAdapter = new GridViewAdapter(urlimg);
                //设置adapter
                holder.mgvImg.setAdapter(gvAdapter);
                holder.mgvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(UIUtils.getContext(), BigImageActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("imgUrl", urlimg);
                        startActivity(intent);
                    }
                });
            } else {
                holder.mgvImg.setAdapter(null);
            }
            holder.commentContents.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    holder.commentContents.showCopyDialog(HospitalIntroduceActivity.this);
                    // Returning false leaves the long-click unconsumed, so other handlers still
                    // receive it after the copy dialog opens.
                    return false;
                }
            });
        }

        /**
         * Collapsed, 5 comments give 2 rows and 1 comment gives 1 row. Once expanded, 5 comments
         * give all 5 rows.
         */
        @Override
        public int getItemCount() {
            if (isReturnMore) {
                return hospitalCommentBean.size();
            }
            if (hospitalCommentBean.size() < 3) {
                return hospitalCommentBean.size();
            } else {
                return 2;
            }
        }

        /**
         * Holds only the most recently created grid adapter; every bind with images overwrites it.
         */
        GridViewAdapter gvAdapter;

        /**
         * One cell per image URL. getItem and getItemId return placeholders because the click
         * handler uses only the position.
         */
        class GridViewAdapter extends BaseAdapter {
            String[] urlimg;

            public GridViewAdapter(String[] urlimg) {
                this.urlimg = urlimg;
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

            /**
             * A recycled cell keeps its holder in the view tag, so findViewById runs only when the
             * cell is first inflated.
             */
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                GridViewHolder holder = null;
                if (convertView == null) {
                    holder = new GridViewHolder();
                    convertView = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.grid_item, parent, false);
                    holder.Img = (ImageView) convertView.findViewById(R.id.iv_img);
                    convertView.setTag(holder);
                } else {
                    holder = (GridViewHolder) convertView.getTag();
                }
                Glide.with(UIUtils.getContext()).load(urlimg[position]).into(holder.Img);
                return convertView;
            }

            class GridViewHolder {
                ImageView Img;
            }
        }

        /**
         * Looks up the row's views once per holder so that binding does not search the layout
         * again.
         */
        class HostpitalIntroduceHolder extends RecyclerView.ViewHolder {
            TextView user_nickName;
            CircleImageView user_Img;
            MyGridView mgvImg;
            MyTextView2 commentContents;

            public HostpitalIntroduceHolder(View itemView) {
                super(itemView);
                user_nickName = (TextView) itemView.findViewById(R.id.tv_nickName);
                user_Img = (CircleImageView) itemView.findViewById(R.id.civ_headImg);
                mgvImg = (MyGridView) itemView.findViewById(R.id.gv_ImgContent);
                commentContents = (MyTextView2) itemView.findViewById(R.id.tv_commentsContent);
            }
        }
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        /**
         * Gets the tapped row's view and the layout position captured when it was bound.
         */
        void onItemClick(View view, int pos);
    }
}
