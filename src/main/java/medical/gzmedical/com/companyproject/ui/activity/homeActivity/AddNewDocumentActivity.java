/*
 * Collects a name, birthday, sex and optional head picture for a new health document and posts
 * them to the patient-add endpoint. The picture comes from the camera or the gallery through
 * showPhotoDialog; onActivityResult decodes it, shrinks it with ImageTools.zoomBitmap to 250 by
 * 250 arguments, saves it with FileUtils.saveBitmap and records the saved path in SDPATH. When the
 * create button passes validation, a non-empty SDPATH goes through pushPic, which uploads the
 * image and then calls commitDocument with the returned id; otherwise commitDocument is called at
 * once. SDPATH is the state shared between the result handler and the create button, so a picture
 * must be chosen before tapping create to be included.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.Manifest;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lvfq.pickerview.TimePickerView;

import java.io.File;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.ui.view.dialog.PhotoBottomMenuDialog;
import medical.gzmedical.com.companyproject.utils.ImageTools;
import medical.gzmedical.com.companyproject.utils.PermissionUtils2;
import medical.gzmedical.com.companyproject.utils.PickerUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;
import medical.gzmedical.com.companyproject.utils.selectphotoutil.FileUtils;

/**
 * 功能描述：新建健康文档-主要完成头像、姓名、生日、性别 提交
 */
public class AddNewDocumentActivity extends BaseActivity {

    /* 保存用户头像的图片的文件名 */
    private static final String PHOTO_FILE_NAME = "photo_";
    /**
     * Id of the uploaded head picture, passed as head_img; pushPic sets it from the upload result
     * and resets it after committing.
     */
    private String imageId = "";
    /**
     * Camera output file, rebuilt from the same name the capture intent used.
     */
    private File tempFile;
    private PhotoBottomMenuDialog mPhotoDialog;
    ImageView mBack;
    TextView mTitle;
    RelativeLayout mHeadImg;
    CircleImageView mCIVHeadImg;
    RelativeLayout mBirthday;
    TextView mTvBirthday;

    EditText mUsername;
    RadioButton mMan;
    RadioButton mWoman;

    Button mCreate;

    /**
     * Path of the latest resized picture; null until one is chosen, and its presence alone decides
     * whether create uploads an image first.
     */
    private String SDPATH;
    private Bitmap bitmap;
    private Uri imgUri;

    @Override
    public View initSuccessView() {
        View v = View.inflate(UIUtils.getContext(), R.layout.activity_add_newdocument, null);
        ButterKnife.bind(this, v);
        mTitle.setText("新建健康文档");
        return v;
    }

    @Override
    public void initData() {

    }

    //图片上传
    private void pushPic(){
        // Upload and document creation run in sequence: the document is only posted from inside
        // the upload callback, so head_img can carry the returned id.
        CommontNetMethod.pushImage(SDPATH, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object object) {
                imageId = result;
                //添加文档
                commitDocument(imageId);
                imageId = "";
            }

            @Override
            public void onFailed(String error) {
                // A failed upload still creates the document, passing imageId as it stands, so the
                // user gets the document without the picture rather than nothing.
                UIUtils.toast(error);
                commitDocument(imageId);
            }
        });
    }

    /**
     * Sex is "1" when the man button is checked and "2" otherwise, so a form with neither button
     * checked is sent as "2".
     */
    private void commitDocument(String imgId) {
        String sex = "";
        if(mMan.isChecked()){
            //男
            sex = "1";
        } else {
            sex = "2";
        }
        // Birthday is sent as the picker's yyyy-MM-dd text; on success the server message is
        // toasted and the screen closes, on failure it stays open for another try.
        CommontNetMethod.upLoad("https://api.medical.example/api/patient/patient_add",
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                        new OkHttpClientManager.Param("name", mUsername.getText().toString()),
                        new OkHttpClientManager.Param("sex", sex),
                        new OkHttpClientManager.Param("birthday", mTvBirthday.getText().toString()),
                        new OkHttpClientManager.Param("head_img", imgId)}, new SuccessListener() {
                    @Override
                    public void onSuccess(String result, Object object) {
                        UIUtils.toast(result);
                        finish();
                    }

                    @Override
                    public void onFailed(String error) {
                        UIUtils.toast(error);
                    }
                });
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only rejects null or zero-length text, so a name of spaces
                // passes.
                if (TextUtils.isEmpty(mUsername.getText())) {
                    UIUtils.toast("请输入称呼");
                } else if (TextUtils.isEmpty(mTvBirthday.getText())) {
                    UIUtils.toast("请输入出生日期");
                } else {
                    if(SDPATH != null && SDPATH.length() > 0){//有图片
                        pushPic();
                    } else {
                        commitDocument(imageId);
                    }
                }
            }
        });

        // The keyboard is hidden first so it does not cover the date picker; the chosen date
        // replaces the birthday text.
        mBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                UIUtils.hideKeyboard(UIUtils.getContext(), mUsername);
                //弹出提示框
                PickerUtil.alertTimerPicker(AddNewDocumentActivity.this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd",
                        new PickerUtil.TimerPickerCallBack() {
                            @Override
                            public void onTimeSelect(String date) {
                                mTvBirthday.setText(date);
                            }
                        });
            }
        });

        mHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog();
            }
        });
    }

    private void showPhotoDialog() {
        // Any dialog still showing is dismissed before a new one replaces the reference, so a
        // stale one is not left open behind it.
        if (mPhotoDialog != null && mPhotoDialog.isShowing())
            mPhotoDialog.dismiss();
        mPhotoDialog = new PhotoBottomMenuDialog(this);
        mPhotoDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoDialog != null && mPhotoDialog.isShowing())
                    mPhotoDialog.dismiss();
                // Request code 1 marks the camera path; onActivityResult reads the photo back from
                // the file named here rather than from the returned Intent.
                PermissionUtils2.checkAndRequestPermission(AddNewDocumentActivity.this, Manifest.permission.CAMERA, 1, new PermissionUtils2.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (UIUtils.hasSDCard()) {
                            // With PHOTO_FILE_NAME "photo_" this names photo_0.jpg in external
                            // storage, the same file case 1 of onActivityResult opens; without an
                            // SD card no output is set and case 1 only toasts.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(AddNewDocumentActivity.this, new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME + "0" + ".jpg")));
                        }
                        startActivityForResult(intent, 1);
                    }
                });
            }
        });
        mPhotoDialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoDialog != null && mPhotoDialog.isShowing())
                    mPhotoDialog.dismiss();
                // Request code 2 marks the gallery path; the picked image comes back as a content
                // Uri in the result Intent.
                PermissionUtils2.checkAndRequestPermission(AddNewDocumentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 1, new PermissionUtils2.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 2);
                    }
                });
            }
        });
        mPhotoDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures and picks are ignored.
        if (resultCode != RESULT_OK)//如果返回的状态不成功
            return;

        // Codes 1 and 2 match the camera and gallery launches in showPhotoDialog; other codes fall
        // through untouched.
        switch (requestCode) {
            case 1:
                if (UIUtils.hasSDCard()) {
                    tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME + "0" + ".jpg");
                    if (tempFile.exists()) {
                        bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                        // Each shot is shrunk, then saved under the current time in milliseconds,
                        // so a name of 123456 gives SDPATH ending in /Photo_GM/123456.png and
                        // repeated picks do not overwrite each other.
                        bitmap = ImageTools.zoomBitmap(bitmap, 250, 250);
                        String name = String.valueOf(System.currentTimeMillis());
                        FileUtils.saveBitmap(bitmap, name);
                        SDPATH = Environment.getExternalStorageDirectory() + "/Photo_GM/" + name + ".png";
                        mCIVHeadImg.setImageBitmap(bitmap);
                    } else {
                        UIUtils.toast("文件不存在");
                    }
                } else {
                    Toast.makeText(UIUtils.getContext(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (data != null) {
                    // 得到图片的全路径
                    imgUri = data.getData();
                    String fileSrc = getRealPathFromURI(imgUri);
                    // If the Uri cannot be resolved to a file path, the previous picture and
                    // SDPATH are kept as they were.
                    if (fileSrc == null)
                        break;
                    bitmap = getSmallImg(fileSrc);
                    String name = String.valueOf(System.currentTimeMillis());
                    FileUtils.saveBitmap(bitmap, name);
                    SDPATH = Environment.getExternalStorageDirectory() + "/Photo_GM/" + name + ".png";
                    mCIVHeadImg.setImageBitmap(bitmap);
                }
                break;
        }
    }

    /**
     * 获取系统选择的图片path
     */
    private String getRealPathFromURI(Uri contentUri) {
        // Resolves a content Uri to a file path by querying the MediaStore DATA column through
        // CursorLoader.loadInBackground, which runs synchronously on the calling thread here.
        String[] proj = { MediaStore.Images.Media.DATA };
        CursorLoader loader = new CursorLoader(UIUtils.getContext(), contentUri, proj, null, null, null);
        // A null cursor or an empty result both yield null, which the gallery branch treats as
        // nothing picked.
        Cursor cursor = loader.loadInBackground();
        if (cursor == null)
            return null;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no DATA
            // column; the finally block still closes the cursor.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst())
                return null;
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * 图片自动压缩
     */
    private Bitmap getSmallImg(String filePath) {
        // Decodes the full-size file before shrinking it with the same 250 by 250 arguments as the
        // camera path, so both sources give equally sized previews.
        return ImageTools.zoomBitmap(BitmapFactory.decodeFile(filePath), 250, 250);
    }

}
