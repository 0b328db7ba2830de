/*
 * Sets up a comment-detail screen by inflating its layout and binding the header, comment text,
 * image grid, reply list, input and send-button views. The back button finishes the activity, and
 * initData does nothing. Two adapters are defined here: a reply-row adapter for a RecyclerView and
 * an image adapter for a GridView that loads each URL with Glide.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import medical.gzmedical.com.companyproject.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.ui.view.MyEditText;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 评论详情
 */

public class CommentDetailActivity extends BaseActivity {
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.civ_headImg)
    CircleImageView mHeadImg;
    @BindView(R.id.tv_nickName)
    TextView mNickName;
    @BindView(R.id.tv_commentsContent)
    TextView mCommentsContent;
    @BindView(R.id.gv_ImgContent)
    GridView mImgContent;
    @BindView(R.id.rv_replyList)
    RecyclerView mReplyList;
    @BindView(R.id.met_commentContent)
    MyEditText mMETCommentContent;
    @BindView(R.id.bt_doComment)
    Button mDoComment;

    private GridViewAdapter gvAdapter;
    private ReplyListAdapter rlAdapter;
    private DividerItemDecoration itemDecoration = null;

    @Override
    protected View initSuccessView() {
        // ButterKnife binding runs on the inflated view, so every @BindView field is set before
        // this view is returned.
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_comment_detail, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Back is the only listener wired on this screen.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentDetailActivity.this.finish();
            }
        });
    }

    /**
     * Always reports three rows, each inflated from item_comment_detail and wrapped in a
     * ReplyListHolder. onBindViewHolder writes nothing into them.
     */
    class ReplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_comment_detail, parent, false);
            return new ReplyListHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }

        /**
         * Looks up the avatar, nickname, time and reply text views once per inflated row.
         */
        class ReplyListHolder extends RecyclerView.ViewHolder {
            CircleImageView userImg;
            TextView userNickName;
            TextView publishTime;
            TextView replyContent;

            public ReplyListHolder(View itemView) {
                super(itemView);
                userImg = itemView.findViewById(R.id.civ_userImg);
                userNickName = itemView.findViewById(R.id.tv_userNickName);
                publishTime = itemView.findViewById(R.id.tv_publishTime);
                replyContent = itemView.findViewById(R.id.tv_replyContent);

            }
        }
    }

    /**
     * Shows one grid cell per entry in urlimg, so the array must be non-null for getCount to work.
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
            // getItem and getItemId return fixed values, and getView does not call them.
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
            // A new cell is inflated only when there is no convertView; its holder is stored in
            // the view's tag, and a recycled cell gets its holder back from that tag.
            if (convertView == null) {
                holder = new GridViewHolder();
                //通过LayoutInflater实例化布局
                view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.grid_item, parent, false);
                holder.Img = (ImageView) view.findViewById(R.id.iv_img);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (GridViewHolder) view.getTag();
            }
            // The image is loaded on every call, so a recycled cell always receives the URL for
            // its new position.
            Glide.with(UIUtils.getContext())
                    .load(urlimg[position])
                    .into(holder.Img);
            return view;
        }

        class GridViewHolder {
            ImageView Img;
        }
    }
}
