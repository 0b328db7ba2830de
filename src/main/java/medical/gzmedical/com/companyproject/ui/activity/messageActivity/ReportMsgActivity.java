/*
 * Collects a report's description and up to nine photos, then submits them. Photos come from the
 * camera (request 1) or the gallery (request 2) and are scaled to 250x250. Each one is tracked in
 * two lists: pathList holds the saved file paths used for upload, and imgBmpList holds the bitmaps
 * shown in the grid. On submit, a pool thread uploads each path and gathers the returned ids into
 * imgIdList. It then posts the ids, joined by commas, together with the type from the previous
 * screen and the trimmed description. The grid's last cell acts as the add button until nine
 * photos exist.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.ImageBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.UploadImgProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;
import medical.gzmedical.com.companyproject.ui.view.dialog.PhotoBottomMenuDialog;
import medical.gzmedical.com.companyproject.utils.ImageTools;
import medical.gzmedical.com.companyproject.utils.PermissionUtils2;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;
import medical.gzmedical.com.companyproject.utils.selectphotoutil.FileUtils;

/**
 * 举报信息描述和上传图片
 */
public class ReportMsgActivity extends BaseActivity implements View.OnClickListener {
    ImageView mBack;
    TextView mTitle;
    MyGridView myGridView;
    EditText mTextDescribe;
    Button mSubmit;

    private PhotoBottomMenuDialog mPhotoDialog;
    private ProgressDialog progDialog = null;
    private DoCommentAdapter dcAdapter;
    /**
     * Every capture uses the same name, photo_0.jpg, in external storage, and onActivityResult
     * reads the image back from that exact path.
     */
    private static final String PHOTO_FILE_NAME = "photo_";
    private File tempFile;
    /**
     * Holds the paths recorded for saved scaled images, each under Photo_GM with a
     * millisecond-timestamp .png name; doReport uploads them in this order.
     */
    private List<String> pathList;
    /**
     * Holds the ids returned by the image upload. They are joined by commas into the report and
     * cleared after each submit callback.
     */
    private List<String> imgIdList;
    private Uri imgUri;
    /**
     * Holds the bitmaps shown in the grid; its size drives DoCommentAdapter.getCount.
     */
    private List<Bitmap> imgBmpList = new ArrayList();
    /**
     * Holds the position text sent by ReportActivity, for example "3", and is passed unchanged as
     * the type parameter.
     */
    private String reportType;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_report_msg, null);
        ButterKnife.bind(this, view);
        reportType = getIntent().getStringExtra("type");
        return view;
    }

    /**
     * 设置view界面属性
     */
    @Override
    public void initData() {
        mTitle.setText("举报");

        pathList = new ArrayList<>();
        imgIdList = new ArrayList<>();
        dcAdapter = new DoCommentAdapter();
        myGridView.setAdapter(dcAdapter);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The last cell is the add cell while fewer than nine photos exist. With nine,
                // getCount stays 9 and the last cell shows the ninth photo, so tapping it asks for
                // deletion. For example, with 3 photos the count is 4: position 3 opens the photo
                // menu, and positions 0 to 2 ask to delete.
                if (position == dcAdapter.getCount() - 1) {
                    if (imgBmpList.size() == 9) {
                        dialogShow(position);
                    } else {
                        //添加时弹出
                        showPhotoDialog(position);
                    }
                } else {
                    //移除操作
                    dialogShow(position);
                }
            }
        });
    }

    /**
     * Removes entry pos from both lists on confirm. The pathList removal is guarded by its size
     * because the two lists are not guaranteed to hold the same count.
     */
    private void dialogShow(final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定删除图片吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        imgBmpList.remove(pos);
                        if (pos < pathList.size()) {
                            pathList.remove(pos);
                        }
                        dcAdapter.notifyDataSetChanged();
                    }
                }).setNegativeButton("取消", null)
                .show();
    }

    /**
     * 选择上传图片方式
     */
    private void showPhotoDialog(final int i) {
        // Dismisses any open menu before creating a new one, so only one menu is showing at a
        // time.
        if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
            mPhotoDialog.dismiss();
        }

        mPhotoDialog = new PhotoBottomMenuDialog(this);
        mPhotoDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
                    mPhotoDialog.dismiss();
                }
                // Request code 1 is used for the permission request and again for the camera
                // result that onActivityResult handles.
                PermissionUtils2.checkAndRequestPermission(ReportMsgActivity.this, Manifest.permission.CAMERA, 1, new PermissionUtils2.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Without external storage no output file is passed, and case 1 of
                        // onActivityResult then only shows the no-card toast.
                        if (UIUtils.hasSDCard()) {
                            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(ReportMsgActivity.this,
                                    new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME + 0 + ".jpg")));
                        }
                        startActivityForResult(intentFromCapture, 1);

                    }
                });
            }
        });
        mPhotoDialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
                    mPhotoDialog.dismiss();
                }
                PermissionUtils2.checkAndRequestPermission(ReportMsgActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 1, new PermissionUtils2.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
                        intentFromGallery.setType("image/*");
                        // Request code 2 routes the picked image to the gallery branch of
                        // onActivityResult.
                        startActivityForResult(intentFromGallery, 2);
                    }
                });
            }
        });
        mPhotoDialog.show();
    }

    class DoCommentAdapter extends BaseAdapter {
        Bitmap bitmap;

        @Override
        public int getCount() {
            // Returns one more than the photo count, capped at 9: 0 photos give 1 (the add cell
            // only), 8 give 9, and 9 also give 9.
            return imgBmpList.size() + 1 > 9 ? 9 : imgBmpList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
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
            if (convertView == null) {
                holder = new GridViewHolder();
                view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.grid_item, parent, false);
                holder.Img = (ImageView) view.findViewById(R.id.iv_img);
                view.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
                view = convertView;
            }

            // With no photos, the single cell is the add icon.
            if (getCount() - 1 == 0) {
                holder.Img.setImageResource(R.mipmap.xuanze);
            } else if (getCount() > 1) {
                // With nine photos every cell shows a bitmap. Position 8 is caught here because
                // the add-cell branch below would otherwise draw the icon in its place.
                if (imgBmpList.size() == 9 && position == imgBmpList.size() - 1) {
                    holder.Img.setImageBitmap(imgBmpList.get(position));
                } else {
                    if (position == getCount() - 1) {
                        holder.Img.setImageResource(R.mipmap.xuanze);
                    } else {
                        holder.Img.setImageBitmap(imgBmpList.get(position));
                    }
                }
            }

            return view;
        }

        class GridViewHolder {
            ImageView Img;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled capture or pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:       //相机
                    if (UIUtils.hasSDCard()) {
                        tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME + 0 + ".jpg");
                        if (tempFile.exists()) {
                            Bitmap cameraBitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                            if (pathList.size() < 10) {
                                // The same scaled bitmap is both saved for upload and shown in the
                                // grid.
                                Bitmap smallBitmap = ImageTools.zoomBitmap(cameraBitmap, 250, 250);
                                // The millisecond timestamp becomes the saved file's name, which
                                // is also recorded in pathList.
                                String bitName = String.valueOf(System.currentTimeMillis());
                                FileUtils.saveBitmap(smallBitmap, bitName);
                                pathList.add(Environment.getExternalStorageDirectory() + "/Photo_GM/" + bitName + ".png");
                                if (imgBmpList.size() < 9) {
                                    imgBmpList.add(smallBitmap);
                                    dcAdapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            UIUtils.toast("文件不存在");
                        }

                    } else {
                        Toast.makeText(UIUtils.getContext(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:        //图库
                    if (data != null) {
                        imgUri = data.getData();//得到图片的Uri;
                        if (pathList.size() < 10) {
                            String realPath = getRealPathFromURI(imgUri);
                            // A null path means the provider gave no row; break leaves both lists
                            // untouched.
                            if (realPath == null) {
                                UIUtils.toast("文件不存在");
                                break;
                            }
                            Bitmap bitmap = getSmallImg(realPath);
                            String bitName = String.valueOf(System.currentTimeMillis());
                            FileUtils.saveBitmap(bitmap, bitName);
                            pathList.add(Environment.getExternalStorageDirectory() + "/Photo_GM/" + bitName + ".png");
                            if (imgBmpList.size() < 9) {
                                imgBmpList.add(bitmap);
                                dcAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.btn_submit:
                doReport("http://api.service.example/api/user/im_complaint");
                break;
        }
    }

    private void doReport(final String url) {
        showProgressDialog();
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // A count above 1 means at least one photo is in the grid.
                if (dcAdapter.getCount() > 1) {
                    imgIdList.clear();
                    // 将截取好的图片批量上传
                    for (int i = 0; i < pathList.size(); i++) {
                        // The upload name is the current milliseconds, then the index, then the
                        // last four characters of the path. For i = 1 and a path ending in ".png",
                        // the result is the millis followed by "1.png".
                        String fileName = String.valueOf(System.currentTimeMillis()) + i + pathList.get(i).substring(pathList.get(i).length() - 4, pathList.get(i).length());
                        OkHttpClientManager.Param[] imgParams = {new OkHttpClientManager.Param("img", fileName)};
                        // 上传的文件名
                        UploadImgProtocol imgProtocol = new UploadImgProtocol();
                        // The upload blocks on this pool thread. A failed or missing response
                        // toasts and dismisses the dialog, but the loop still goes on to the next
                        // file.
                        final ImageBean response = imgProtocol.load("http://api.service.example/api/file/action_img", new File(pathList.get(i)), "img", imgParams);
                        if (response != null) {
                            if (response.getStatus().equals("1")) {
                                imgIdList.add(response.getId());
                            } else {
                                UIUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dissmissProgressDialog();
                                        UIUtils.toast(response.getError());
                                    }
                                });
                            }
                        } else {
                            UIUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dissmissProgressDialog();
                                    UIUtils.toast("网络错误");
                                }
                            });
                        }
                    }
                    // Both lists are cleared only when every path produced an id. The clearing is
                    // posted to the UI thread, where the adapter reads the lists.
                    if (pathList.size() == imgIdList.size()) {
                        ReportMsgActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pathList.clear();
                                imgBmpList.clear();
                                dcAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
                // Joins the ids in order: "a", "b", "c" become "a,b,c", and no ids give "".
                String ImgIds = null;
                if (imgIdList != null && imgIdList.size() > 0) {
                    for (int i = 0; i < imgIdList.size(); i++) {
                        if (i == 0) {
                            ImgIds = imgIdList.get(0);
                        } else {
                            ImgIds += "," + imgIdList.get(i);
                        }
                    }
                } else {
                    ImgIds = "";
                }

                final String describe = mTextDescribe.getText().toString().trim();
                OkHttpClientManager.Param[] params = {new OkHttpClientManager.Param("type", reportType),
                        new OkHttpClientManager.Param("target", "0"),
                        new OkHttpClientManager.Param("chats", ""),
                        new OkHttpClientManager.Param("chats", ImgIds),
                        new OkHttpClientManager.Param("description", describe),
                        new OkHttpClientManager.Param("source","3")};

                // Both callbacks clear imgIdList, so a later submit does not resend old ids.
                CommontNetMethod.upLoad(url, params, new SuccessListener() {

                    @Override
                    public void onSuccess(String result, Object t) {
                        dissmissProgressDialog();
                        UIUtils.toast("提交成功");
                        imgIdList.clear();
                    }

                    @Override
                    public void onFailed(String msg) {
                        imgIdList.clear();
                        dissmissProgressDialog();
                        UIUtils.toast("提交失败！");
                    }
                });
            }
        });
    }


    /**
     * Returns the DATA column of the first row, or null without a cursor or a row.
     * getColumnIndexOrThrow throws if the provider has no such column.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(UIUtils.getContext(), contentUri, proj, null, null, null);
        // loadInBackground runs the query directly on the calling thread, which here is
        // onActivityResult's thread.
        Cursor cursor = loader.loadInBackground();
        if (cursor == null)
            return null;
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst())
                return null;

            return cursor.getString(column_index);
        } finally {
            // The finally block closes the cursor on both the no-row return and the normal return.
            cursor.close();
        }
    }

    /**
     * Decodes the full file and then scales it to the same 250x250 used for camera photos.
     */
    private Bitmap getSmallImg(String path) {
        return ImageTools.zoomBitmap(BitmapFactory.decodeFile(path), 250, 250);
    }

    /**
     * 显示进度条
     */
    private void showProgressDialog() {
        // A single dialog instance is reused, and its settings are reapplied on each show.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在提交评论");
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
    }

    /**
     * 关闭进度条
     */
    private void dissmissProgressDialog() {
        // The null check lets a dismiss called before any show do nothing.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

}
