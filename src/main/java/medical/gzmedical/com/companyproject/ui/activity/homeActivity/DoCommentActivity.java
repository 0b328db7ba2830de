/*
 * Collects a hospital rating, a service rating, a disease name, treatment checkboxes, free text
 * and up to nine photos, then posts them as a comment on the hospital whose id came in the
 * launching intent. Photos come from the camera or the gallery through onActivityResult. Each is
 * shrunk to 250x250 and saved as a PNG: its path goes into pathList and its bitmap into
 * imgBmpList, which drives the grid adapter. On submit, doComment runs on a pool thread: it
 * uploads each saved file in order, collects the returned ids, and posts the form with ids and
 * checked treatments joined by commas. Each outcome dismisses the progress dialog and shows a
 * toast on the UI thread.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.ImageBean;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.protocol.UploadImgProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.MyEditText;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;
import medical.gzmedical.com.companyproject.ui.view.dialog.PhotoBottomMenuDialog;
import medical.gzmedical.com.companyproject.utils.ImageTools;
import medical.gzmedical.com.companyproject.utils.PermissionUtils2;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.selectphotoutil.FileUtils;

public class DoCommentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The view fields below are assigned by DoCommentActivity_ViewBinding when ButterKnife.bind
     * runs in initSuccessView, so they are null before that call.
     */
    ImageView mBack;
    TextView mTitle;
    RatingBar mHospitalLevel;
    RatingBar mServiceLevel;
    EditText mDiseaseName;
    CheckBox mMedicine;
    CheckBox mSurgery;
    CheckBox mNone;
    CheckBox mOther;
    MyEditText mCommentContent;
    MyGridView myGridView;
    Button mCommitComment;
    /**
     * The camera always writes to this prefix plus 0 and .jpg, so each capture overwrites the
     * previous raw file; onActivityResult reads that same name back.
     */
    private static final String PHOTO_FILE_NAME = "photo_";
    /**
     * Paths of the shrunk PNGs to upload, kept in the same order as imgBmpList so that one index
     * names the same photo in both lists.
     */
    private List<String> pathList;
    private PhotoBottomMenuDialog mPhotoDialog;
    private File tempFile;//照相机的图片文件（在内存卡的文件）
    private Uri imgUri;//相册图片uri
    private String hospitalId;
    /**
     * Filled in pathList order during upload and joined into the comment_file parameter.
     */
    private List<String> imgIdList;//照片ID集
    private ProgressDialog progDialog = null;
    private DoCommentAdapter dcAdapter;
    /**
     * Thumbnails shown in the grid; its size plus one, capped at nine, is the adapter's count.
     */
    private List<Bitmap> imgBmpList = new ArrayList<>();
    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_docomment,null);
        ButterKnife.bind(this,view);
        // onClick calls length() on this value, so the launching intent must carry the hospital_id
        // extra.
        hospitalId = getIntent().getStringExtra("hospital_id");
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("我要评论");
        // pathList and imgIdList are created here, before the picker or submit can run, since
        // onActivityResult and doComment use them without a null check.
        pathList = new ArrayList<>();
        imgIdList = new ArrayList<>();
        dcAdapter = new DoCommentAdapter();
        myGridView.setAdapter(dcAdapter);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mCommitComment.setOnClickListener(this);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The last cell is the add button unless nine photos fill the grid. For example,
                // with 3 photos the count is 4 and position 3 opens the picker; with 9 photos the
                // count stays 9 and position 8 is the ninth photo, so tapping it offers deletion.
                if (position == dcAdapter.getCount() - 1) {
                    if (imgBmpList.size() == 9) {
                        dialogShow(position);
                    } else {
                        showPhotoDialog(position);
                    }
                } else {
                    dialogShow(position);
                }
            }
        });
    }

    /**
     * Asks for confirmation, then removes the bitmap at pos from imgBmpList and the matching path
     * from pathList.
     */
    private void dialogShow(final int pos) {
        new AlertDialog.Builder(this).setTitle("确定删除图片吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //点击确定删除所选照片
                imgBmpList.remove(pos);
                pathList.remove(pos);
                dcAdapter.notifyDataSetChanged();
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * 点击监听
     * @param v 点击对象
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist://返回键
                finish();
                break;
            case R.id.bt_commitComment:
                // Two preconditions are checked in order: a non-empty hospital id, then a stored
                // user_id. Only when both pass is the form validated.
                if (hospitalId.length() < 1) {
                    UIUtils.toast("不是合作医院无法进行评论！");
                } else {
                    if (Utils.getValue("user_id") == null || Utils.getValue("user_id").length() <= 0) {
                        UIUtils.toast("请先登陆！");
                    } else {
                        commitComments();
                    }
                }
                break;
        }
    }

    /**
     * 提交评论按钮
     */
    private void commitComments() {
        // A RatingBar reports 0 when no star is chosen. The checks run in order, and the first one
        // that fails shows its toast and stops.
        if (mHospitalLevel.getRating() == 0.0) {
            UIUtils.toast("请给医院评星级");
        } else if (mServiceLevel.getRating() == 0.0) {
            UIUtils.toast("请给服务评分");
        } else if (mCommentContent.getText().toString() == null || mCommentContent.getText().toString().length() == 0) {
            UIUtils.toast("评论内容不能为空或字数不能少于20");
        } else {
            doComment("https://api.clinic-review.example/api/hospital/hospital_comment");
        }
    }

    private void doComment(final String url) {
        // The dialog is shown on the UI thread before the work starts, and every exit of the
        // runnable below dismisses it.
        showProgressDialog();
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // A count above 1 means at least one thumbnail is in the grid. In that case every
                // path is uploaded before the form is posted, and any failed upload returns early.
                if (dcAdapter.getCount() > 1) {
                    imgIdList.clear();
                    for(int i = 0; i < pathList.size(); i++){
                        // The upload name is the current millis, then the index, then the last
                        // four characters of the path. For time T, index 2 and a path ending in
                        // .png, the name is T followed by 2.png.
                        String imgName = String.valueOf(System.currentTimeMillis()) + i + pathList.get(i).substring(pathList.get(i).length() - 4,pathList.get(i).length());
                        OkHttpClientManager.Param param = new OkHttpClientManager.Param("img",imgName);
                        final ImageBean response = new UploadImgProtocol().load("https://api.clinic-review.example/api/file/action_img",new File(pathList.get(i)),"img",param);
                        // On a failed upload no id is added, the error is shown and the comment
                        // is not posted.
                        if (response != null) {
                            if (response.getStatus().equals("1")) {
                                imgIdList.add(response.getId());//存入图片ID
                            } else {
                                UIUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dissmissProgressDialog();
                                        UIUtils.toast(response.getError());
                                    }
                                });
                                return;
                            }
                        } else {
                            UIUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dissmissProgressDialog();
                                    UIUtils.toast("网络错误");
                                }
                            });
                            return;
                        }
                    }
                    // Once every path has an id, the grid and the lists are emptied on the UI
                    // thread. If the post then fails with a login or generic error, imgIdList
                    // keeps the ids, so the next submit sees an empty grid, skips uploading and
                    // sends those ids again.
                    if (pathList.size() == imgIdList.size()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pathList.clear();
                                imgBmpList.clear();
                                dcAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }

                // The form values are read here on the pool thread, after the uploads finish.
                float hospitalScore = mHospitalLevel.getRating();
                float serviceScore = mServiceLevel.getRating();
                String disease = mDiseaseName.getText().toString();
                String comment = mCommentContent.getText().toString();
                String treat = "";
                String commentFile = "";
                List<String> mTreat = new ArrayList<>();
                if (mMedicine.isChecked())
                    mTreat.add(mMedicine.getText().toString());
                if (mSurgery.isChecked())
                    mTreat.add(mSurgery.getText().toString());
                if (mNone.isChecked())
                    mTreat.add(mNone.getText().toString());
                if (mOther.isChecked())
                    mTreat.add(mOther.getText().toString());
                // Checked labels are joined in a fixed order: medicine, surgery, none, other. With
                // the first and third checked, the result is the first label, a comma, then the
                // third; with none checked it stays empty.
                for (int i = 0; i < mTreat.size(); i++) {
                    if (i == 0) {
                        treat =  mTreat.get(i);
                    } else {
                        treat = treat + "," + mTreat.get(i);
                    }
                }
                // The ids are joined the same way, and the result stays an empty string when no
                // photo was uploaded.
                if (imgIdList != null && imgIdList.size() > 0) {
                    for(int i = 0; i < imgIdList.size();i++) {
                        if (i == 0) {
                            commentFile = imgIdList.get(0);
                        } else {
                            commentFile = commentFile + "," + imgIdList.get(i);
                        }
                    }
                }
                OkHttpClientManager.Param param1 = new OkHttpClientManager.Param("user_id", Utils.getValue("user_id"));
                OkHttpClientManager.Param param2 = new OkHttpClientManager.Param("hospital_id", hospitalId);
                OkHttpClientManager.Param param3 = new OkHttpClientManager.Param("hospital_score", String.valueOf(hospitalScore));
                OkHttpClientManager.Param param4 = new OkHttpClientManager.Param("service_score", String.valueOf(serviceScore));
                OkHttpClientManager.Param param5 = new OkHttpClientManager.Param("disease", disease);
                OkHttpClientManager.Param param6 = new OkHttpClientManager.Param("treat", treat);
                OkHttpClientManager.Param param7 = new OkHttpClientManager.Param("comment", comment);
                OkHttpClientManager.Param param8 = new OkHttpClientManager.Param("comment_file", commentFile);
                // Status "1" means the comment was accepted; any other status is sorted by the
                // error text and code below.
                final ResponseBean response = new CommonProtocol().load(url, param1, param2, param3, param4, param5, param6, param7, param8);
                if (response != null) {
                    if (response.getStatus() != null && response.getStatus().equals("1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dissmissProgressDialog();
                                UIUtils.toast("评论成功");
                                imgIdList.clear();
                                finish();
                            }
                        });
                    } else {
                        // The server's already-commented message is handled like success: the ids
                        // are cleared and the screen closes.
                        if ("已进行过评论".equals(response.getError())) {
                            imgIdList.clear();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dissmissProgressDialog();
                                    UIUtils.toast("已进行过评论");
                                    finish();
                                }
                            });
                        } else if ("10018".equals(response.getError_code())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dissmissProgressDialog();
                                    UIUtils.toast("请先登陆！");
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dissmissProgressDialog();
                                    UIUtils.toast(response.getError() != null ? response.getError() : "提交失败！");
                                }
                            });
                        }
                    }
                } else {
                    // A null response clears the ids, so a later submit with an empty grid sends
                    // no files.
                    imgIdList.clear();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dissmissProgressDialog();
                            UIUtils.toast("提交失败！");
                        }
                    });
                }
            }
        });
    }
    /**
     * 图片
     */
    class DoCommentAdapter extends BaseAdapter {
        Bitmap bitmap;
        @Override
        public int getCount() {
            // There is one cell per thumbnail plus a trailing add cell, capped at nine. So 0
            // thumbnails give 1, 8 give 9, and 9 also give 9, with no add cell.
            int count = imgBmpList.size()+ 1;
            if(count > 9){
                return 9;
            }else{
                return imgBmpList.size() + 1;
            }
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
            GridViewHolder gridViewHolder = null;
            // Recycled cells keep their holder in the tag, so inflation and findViewById run only
            // for new cells.
            if (convertView == null) {
                gridViewHolder = new GridViewHolder();
                convertView = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.grid_item, parent, false);
                gridViewHolder.Img =(ImageView)convertView.findViewById(R.id.iv_img);
                convertView.setTag(gridViewHolder);
            } else {
                gridViewHolder = (GridViewHolder) convertView.getTag();
            }
            //添加Item图片
            if (getCount() - 1 == 0) {//初始无图片加载默认添加图片
                gridViewHolder.Img.setImageResource(R.mipmap.xuanze);
            } else if (getCount() > 1) {
                // With nine photos, position 8 shows the ninth bitmap instead of the add icon.
                // Lower positions fall to the else branch and show their own bitmap; with fewer
                // photos, only the last position shows the add icon.
                if (imgBmpList.size() == 9 && position == imgBmpList.size() - 1) {
                    gridViewHolder.Img.setImageBitmap(imgBmpList.get(position));
                } else {
                    if (position == getCount() - 1) {
                        gridViewHolder.Img.setImageResource(R.mipmap.xuanze);
                    } else {
                        gridViewHolder.Img.setImageBitmap(imgBmpList.get(position));
                    }
                }
            }

            return convertView;
        }
        class GridViewHolder{
            ImageView Img;
        }
    }

    /**
     * 通过获取到的uri获取图片真实的路径和文件名
     */
    private String getRealPathFromURI(Uri contentUri) {
        // The path is read from the MediaStore DATA column. The method returns null when the query
        // gives no cursor or no row, and the caller then skips the image.
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(UIUtils.getContext(), contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        if (cursor == null)
            return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        String path = cursor.moveToFirst() ? cursor.getString(column_index) : null;
        cursor.close();
        return path;
    }

    /**
     * The full file is decoded first and then scaled to 250x250 by ImageTools.
     */
    private Bitmap getSmallImg(String path) {
        return ImageTools.zoomBitmap(BitmapFactory.decodeFile(path), 250,250);
    }

    private void showPhotoDialog(final int i){
        // Any open sheet is dismissed before a new one is built, so only one is showing at a time.
        if(mPhotoDialog!=null&&mPhotoDialog.isShowing()){
            mPhotoDialog.dismiss();
        }
        mPhotoDialog = new PhotoBottomMenuDialog(this);
        //照相机
        mPhotoDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
                    mPhotoDialog.dismiss();
                }
                // Request code 1 is used for the camera and 2 for the gallery; onActivityResult
                // switches on these same codes.
                PermissionUtils2.checkAndRequestPermission(DoCommentActivity.this, Manifest.permission.CAMERA, 1, new PermissionUtils2.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // 判断存储卡是否可以用，可用进行存储
                        if (UIUtils.hasSDCard()) {
                            // The output file is set only when storage is available, and
                            // onActivityResult looks for this same fixed file.
                            intent1.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(DoCommentActivity.this, new File(Environment.getExternalStorageDirectory(),PHOTO_FILE_NAME + 0+".jpg")));
                        }
                        startActivityForResult(intent1, 1);
                    }
                });
            }
        });
        //相册
        mPhotoDialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPhotoDialog!=null&&mPhotoDialog.isShowing()){
                    mPhotoDialog.dismiss();
                }
                PermissionUtils2.checkAndRequestPermission(DoCommentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 1, new PermissionUtils2.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");//开启Pictures画面Type设定为image
                        startActivityForResult(intent, 2);//打开相册
                    }
                });
            }
        });
        mPhotoDialog.show();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick adds nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://照相机
                    // 判断存储卡是否可以用，可用进行存储
                    if (UIUtils.hasSDCard()) {
                        tempFile = new File(Environment.getExternalStorageDirectory(),PHOTO_FILE_NAME + 0+".jpg");
                        if (tempFile.exists()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                            if(pathList.size()<10) {
                                // The shrunk bitmap is saved under a name made from the current
                                // millis, and the path is rebuilt from that name with the Photo_GM
                                // folder and the .png suffix. doComment uploads from this path, so
                                // it must name the file saveBitmap writes.
                                Bitmap smallBitmap = ImageTools.zoomBitmap(bitmap,250,250);
                                String fileName = String.valueOf(System.currentTimeMillis());
                                FileUtils.saveBitmap(smallBitmap,fileName);
                                String path = Environment.getExternalStorageDirectory()+"/Photo_GM/"+fileName+".png";
                                pathList.add(path);
                                if(imgBmpList.size()<9) {
                                    imgBmpList.add(smallBitmap);
                                    dcAdapter.notifyDataSetChanged();
                                }
                            }
                        }else{
                            UIUtils.toast("文件不存在");
                        }
                    } else {
                        Toast.makeText(UIUtils.getContext(),"未找到存储卡，无法存储照片！",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2://相册
                    if (data != null){//判断返回数据是否为空
                        imgUri = data.getData();//获取照片uri
                        String src = getRealPathFromURI(imgUri);
                        // When the picked URI cannot be resolved to a file path, nothing is added
                        // and no message is shown.
                        if(src != null && pathList.size()<10){
                            Bitmap bitmap = getSmallImg(src);
                            String fileName = String.valueOf(System.currentTimeMillis());
                            FileUtils.saveBitmap(bitmap, fileName);//保存图片并命名
                            String path = Environment.getExternalStorageDirectory() + "/Photo_GM/" + fileName + ".png";//获取图片路径
                            pathList.add(path);//待提交图片集
                            if(imgBmpList.size()<9) {
                                imgBmpList.add(bitmap);//GridView添加组件
                                dcAdapter.notifyDataSetChanged();//添加GridView item图片
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 显示进度对话框
     */
    private void showProgressDialog() {
        // One dialog is reused across submissions. Back cancels it, a touch outside does not, and
        // cancelling only hides it while the pool task keeps running.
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
     * 隐藏进度对话框
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }
}
