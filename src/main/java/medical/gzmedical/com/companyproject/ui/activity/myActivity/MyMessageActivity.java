/*
 * Shows the signed-in user's profile and lets each field be edited. initServerData fetches the
 * user record into mUser, and initSuccessView binds the views and fills them from mUser through
 * initView, so the fields are only filled when the fetch ran first and returned data. Clicks are
 * dispatched by view id in onClick. Some fields open a sub-screen for a result, birthday and sex
 * use pickers, and changeMesssage posts a single field on a thread pool and writes the new value
 * back on the UI thread. A new avatar chains three activity results: a camera capture (code 1) or
 * gallery pick (code 2) goes to crop, and the crop result (code 3) is saved to a file and
 * uploaded.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.lvfq.pickerview.TimePickerView;

import java.io.File;
import java.util.ArrayList;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.apiBean.ImageBean;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.bean.apiBean.UserInfoBean;
import medical.gzmedical.com.companyproject.cache.UserCacheManager;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.TypeBean;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.protocol.UploadImgProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.QRCodeActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.PhotoBottomMenuDialog;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.FileUtil;
import medical.gzmedical.com.companyproject.utils.PermissionUtils2;
import medical.gzmedical.com.companyproject.utils.PickerUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.selectphotoutil.FileUtils;
import medical.gzmedical.com.companyproject.utils.selectphotoutil.ImageItem;

public class MyMessageActivity extends BaseActivity implements View.OnClickListener {

    private Button sign_out;
    private ImageView exist;
    private RelativeLayout openHeadImg;
    private RelativeLayout openNickName;
    private RelativeLayout openName;
    private RelativeLayout openPhone;
    private RelativeLayout openBirthday;
    private RelativeLayout openSex;
    private RelativeLayout openEmail;
    private RelativeLayout openAddress;
    private RelativeLayout mMyQRCode;

    private TextView top_title;

    private TextView nickName;
    private TextView Name;
    private TextView phone;
    private TextView birthday;
    private TextView sex;
    private TextView email;
    private TextView address;

    private ImageView myMessage_headimg;

    /**
     * Cropped avatar taken from the crop result's "data" extra; it is written to disk before the
     * upload starts.
     */
    private Bitmap bitmap;
    /**
     * Path and file name of the saved cropped avatar. The upload task reads its path, so it is
     * assigned before that task is submitted.
     */
    private ImageItem mTakePhoto;

    /**
     * Set when the camera result arrives, to the same file the capture was told to write, and then
     * turned into a Uri for cropping.
     */
    private File tempFile;
    /**
     * Used both by the capture request and by its result handler. Both build the file from the
     * external storage root plus this name, so the two must agree.
     */
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Only one dialog is kept at a time; showPhotoDialog dismisses a showing one before creating a
     * replacement.
     */
    private PhotoBottomMenuDialog mPhotoDialog;

    /**
     * Null when there was no network or the fetch returned nothing. Most edit actions check it and
     * show the network-error toast instead of opening a screen.
     */
    private UserInfoBean mUser;

    /**
     * Filled by initData with index 0 male and index 1 female. The sex picker maps the chosen
     * position back to a code by comparing the entry's name.
     */
    private ArrayList<TypeBean> mGenderList = new ArrayList<>();

    /**
     * 必须要重写的方法，用于加载成功的视图。
     * 都需要复写这个方法
     */
    @Override
    public View initSuccessView() {
        // Every view field below is assigned here. initListener and initView dereference them, so
        // they must run after this lookup.
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_mymessage, null);

        exist = (ImageView) view.findViewById(R.id.exist);
        top_title = (TextView) view.findViewById(R.id.top_title);
        openHeadImg = (RelativeLayout) view.findViewById(R.id.openHeadImg);
        openNickName = (RelativeLayout) view.findViewById(R.id.openNickName);
        openName = (RelativeLayout) view.findViewById(R.id.openName);
        openPhone = (RelativeLayout) view.findViewById(R.id.openPhone);
        openBirthday = (RelativeLayout) view.findViewById(R.id.openBirthday);
        openSex = (RelativeLayout) view.findViewById(R.id.openSex);
        openEmail = (RelativeLayout) view.findViewById(R.id.openEmail);
        openAddress = (RelativeLayout) view.findViewById(R.id.openAddress);
        myMessage_headimg = (ImageView) view.findViewById(R.id.myMessage_headimg);
        mMyQRCode = (RelativeLayout) view.findViewById(R.id.rl_myQRCode);

        nickName = (TextView) view.findViewById(R.id.myMessage_nickName);
        Name = (TextView) view.findViewById(R.id.myMessage_Name);
        phone = (TextView) view.findViewById(R.id.myMessage_phone);
        birthday = (TextView) view.findViewById(R.id.myMessage_birthday);
        sex = (TextView) view.findViewById(R.id.myMessage_sex);
        email = (TextView) view.findViewById(R.id.myMessage_email);
        address = (TextView) view.findViewById(R.id.myMessage_address);

        sign_out = (Button) view.findViewById(R.id.sign_out);
        top_title.setText("个人资料");

        // Fills the text fields from mUser; it has to come after the lookups above because it
        // writes into those views.
        initView();

        return view;
    }

    /**
     * 必须要重写的方法，用于请求服务器以及解析数据
     */
    @Override
    protected LoadingPager.LoadedResult initServerData() {
        // 网络有无
        if (Utils.isNetworkAvailable()) {
            // Only fetched when a network is available; otherwise mUser stays null and the edit
            // actions fall back to the error toast.
            mUser = ApiUtils.getUserDetail(Utils.getValue("user_id"));
        }
        // Returns SUCCESS even when offline or when the fetch failed, so the page shows with
        // unfilled fields instead of an error state.
        return LoadingPager.LoadedResult.SUCCESS;
    }

    /**
     * 页面显示数据
     */
    private void initView() {
        // With no user data, every field keeps the text from the layout.
        if (mUser != null){
            Glide.with(UIUtils.getContext()).load(mUser.getHead_img()).into(myMessage_headimg);
            nickName.setText(mUser.getNickname());
            Name.setText(mUser.getTruename());
            phone.setText(mUser.getPhone());
            birthday.setText(mUser.getBirthday());
            sex.setText(mUser.getSex());
            email.setText(mUser.getEmail());
            address.setText(mUser.getArea());
        }
    }

    /**
     * 初始化性别选项
     */
    @Override
    public void initData() {
        // These names are compared in the sex picker callback, so changing a label here changes
        // which code gets sent.
        mGenderList.add(new TypeBean(0,"男"));
        mGenderList.add(new TypeBean(1,"女"));

    }

    @Override
    public void initListener() {
        // The activity handles every click itself. This relies on the fields assigned in
        // initSuccessView being non-null.
        exist.setOnClickListener(this);
        openHeadImg.setOnClickListener(this);
        openNickName.setOnClickListener(this);
        openName.setOnClickListener(this);
        openPhone.setOnClickListener(this);
        openBirthday.setOnClickListener(this);
        openSex.setOnClickListener(this);
        openEmail.setOnClickListener(this);
        openAddress.setOnClickListener(this);
        sign_out.setOnClickListener(this);
        mMyQRCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The nickname, name and address screens are opened for a result and return through
        // onActivityResult. The phone and email screens are opened without one.
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.openHeadImg:
                if (mUser != null){
                    showPhotoDialog();
                }else {
                    UIUtils.toast(getString(R.string.web_error));
                }
                break;
            case R.id.openNickName:
                if (mUser != null) {
                    Intent intent = new Intent(MyMessageActivity.this, NickNameActivity.class);
                    intent.putExtra("user_id", mUser.getId());
                    // Request code 1. onActivityResult takes the "nickname" extra when this screen
                    // answers with result code 1.
                    startActivityForResult(intent, 1);
                } else {
                    UIUtils.toast(getString(R.string.web_error));
                }
                break;
            case R.id.openName:
                if (mUser != null) {
                    Intent intent = new Intent(this, NameActivity.class);
                    intent.putExtra("truename", Name.getText().toString());
                    // Request code 2. The "truename" extra is shown when the screen answers with
                    // result code 2.
                    startActivityForResult(intent, 2);
                } else {
                    UIUtils.toast(getString(R.string.web_error));
                }
                break;
            case R.id.openPhone:
                // The current phone text is handed over as "phone". There is no result, so this
                // screen does not update from it.
                startActivity(new Intent(this, ChangePhoneActivity1.class).putExtra("phone", phone.getText().toString()));
                break;
            case R.id.openEmail:
                startActivity(new Intent(this, EmailActivity.class));
                break;
            case R.id.openBirthday:
                // The picker returns the date as a yyyy-MM-dd string, which is sent unchanged as
                // the "birthday" field and shown as returned.
                PickerUtil.alertTimerPicker(this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String data) {
                        changeMesssage(birthday, data, "birthday");
                    }
                });
                break;
            case R.id.openSex:
                PickerUtil.alertBottomWheelOption(this, mGenderList, new PickerUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // Only the name "男" sends "1"; any other entry sends "2". For example,
                        // picking index 1 ("女") sends sex=2, and on success changeMesssage shows
                        // "女".
                        if (mGenderList.get(postion).getName().equals("男")){
                            changeMesssage(sex,"1","sex");
                        }else {
                            changeMesssage(sex,"2","sex");
                        }
                    }
                });
                break;
            case R.id.openAddress:
                if (mUser != null) {
                    Intent intent = new Intent(this, CommonAdressActivity.class);
                    intent.putExtra("address", address.getText().toString());
                    // Null region ids become empty strings, so none of the three extras is ever
                    // null.
                    intent.putExtra("provinceId", mUser.getProvince_id() != null ? mUser.getProvince_id() : "");
                    intent.putExtra("cityId", mUser.getCity_id() != null ? mUser.getCity_id() : "");
                    intent.putExtra("districtId", mUser.getDistrict_id() != null ? mUser.getDistrict_id() : "");
                    // Request code 4. The "address" extra is shown when the screen answers with
                    // result code 4.
                    startActivityForResult(intent, 4);
                } else {
                    UIUtils.toast(getString(R.string.web_error));
                }
                break;
            case R.id.sign_out:
                logout();
                break;
            case R.id.rl_myQRCode:
                // The QR screen receives the stored "im_user" value as the string to encode.
                startActivity(new Intent(this, QRCodeActivity.class).putExtra("qrcode_string",Utils.getValue("im_user")));
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Sends user_id to the logout endpoint on the normal thread pool. A status of "1" clears
        // the local login. Any other status, or a null response, only shows a toast.
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
        };

        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                CommonProtocol protocol = new CommonProtocol();
                final ResponseBean response = protocol.load("http://api.clinic.example/api/user_center/logout", params);
                // A null response means the request itself failed. An error status instead carries
                // the server's message in getError.
                if (response != null) {
                    //请求成功
                    if (response.getStatus().equals("1")) {//获取数据成功
                        // The saved password is blanked before the login state is removed, so it
                        // is not reused on the next login.
                        Utils.putValue("my_password","");
                        Utils.removeLogin();
                        exit();
                        // The login screen is opened with isLogout set to true before this profile
                        // screen finishes.
                        startActivity(new Intent(MyMessageActivity.this, LoginActivity.class).putExtra("isLogout",true));
                        finish();
                    } else {//网络错误，返回错误信息
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(response.getError());
                            }
                        });
                    }
                } else {//网络出错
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

    /**
     * Posts user_id plus one field named by param with the value data. On status "1" it writes the
     * value into tv and toasts the server message. Toasts and text changes are posted with
     * runOnUiThread because run executes on a pool thread.
     */
    private void changeMesssage(final TextView tv, final String data, String param) {
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param(param, data),
        };
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                CommonProtocol protocol = new CommonProtocol();
                final ResponseBean response = protocol.load("http://api.clinic.example/api/user/info_action", params);
                if (response != null) {
                    //请求成功
                    if (response.getStatus().equals("1")) {//获取数据成功
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The same method serves sex and birthday, so the codes "1" and
                                // "2" are shown as the gender labels. Anything else, such as a
                                // yyyy-MM-dd birthday, is shown unchanged.
                                if (data.equals("1")){
                                    tv.setText("男");
                                }else if (data.equals("2")){
                                    tv.setText("女");
                                }else {
                                    tv.setText(data);
                                }
                                UIUtils.toast(response.getMsg());
                            }
                        });
                    } else {//网络错误，返回错误信息
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(response.getError());
                            }
                        });
                    }
                } else {//网络出错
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

    /**
     * 显示修改头像的对话框
     */
    private void showPhotoDialog() {
        // A showing dialog is dismissed before being replaced, so taps never leave two menus
        // stacked. A fresh dialog is built on each call.
        if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
            mPhotoDialog.dismiss();
        }
        mPhotoDialog = new PhotoBottomMenuDialog(this);
        mPhotoDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 拍照修改头像
                if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
                    mPhotoDialog.dismiss();
                }

                // The capture runs only once the camera permission is granted. It writes to the
                // shared temp file and returns with request code 1.
                PermissionUtils2.checkAndRequestPermission(MyMessageActivity.this, Manifest.permission.CAMERA, 1, new PermissionUtils2.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        FileUtil.startActionCapture(MyMessageActivity.this, new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME), 1);
                    }
                });
            }
        });
        mPhotoDialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 从相册中选择
                if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
                    mPhotoDialog.dismiss();
                }

                // Once read access to storage is granted, a gallery pick starts with request code
                // 2. The chosen image's Uri comes back in the result data.
                PermissionUtils2.checkAndRequestPermission(MyMessageActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 1, new PermissionUtils2.PermissionRequestSuccessCallBack() {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The custom result codes 1, 2 and 4 from the sub-screens differ from RESULT_OK, which is
        // -1. So the first branch handles sub-screen answers, and the switch below only handles
        // camera, gallery and crop results.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            nickName.setText(data.getStringExtra("nickname"));
        } else if (requestCode == 2 && resultCode == 2) {
            Name.setText(data.getStringExtra("truename"));
        } else if (requestCode == 4 && resultCode == 4) {
            address.setText(data.getStringExtra("address"));
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Rebuilds the same path the capture was given, because the capture result
                    // carries no file reference.
                    tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
                    // 兼容android 7.0
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //如果在Android7.0以上,使用FileProvider获取Uri
                        uri = FileProvider.getUriForFile(getApplicationContext(), "medical.gzmedical.com.companyproject.fileprovider", tempFile);
                    } else {
                        //否则使用Uri.fromFile(file)方法获取Uri
                        uri = Uri.fromFile(tempFile);
                    }
                    crop(uri);
                    break;
                case 2:
                    // The pick can come back without an intent. Only a present Uri is sent to
                    // crop.
                    if(data != null){
                        Log.e("onResult alex", "set data to : " + data.getData() + (data.getData() != null ? data.getData().getPath() : null));
                        crop(data.getData());
                    }
                    break;
                case 3:
                    // crop sets return-data, so the cropped bitmap arrives as the "data"
                    // parcelable extra rather than as a file.
                    bitmap = (Bitmap) data.getParcelableExtra("data");
                    //在这里获得了剪切后的图片
                    String fileName = String.valueOf(System.currentTimeMillis());
                    //将bitmap转换成文件保存到本地，并拿到该文件
                    FileUtils.saveBitmap(bitmap,fileName);
                    //图片保存目录
                    String path = Environment.getExternalStorageDirectory() + "/Photo_GM/";
                    // The upload reads the file at Photo_GM/<millis>.png under external storage,
                    // so this path and name must agree with what FileUtils.saveBitmap writes for
                    // that file name.
                    mTakePhoto = new ImageItem();
                    //赋值文件存储路径和文件名
                    mTakePhoto.setImagePath(path+fileName+".png");
                    mTakePhoto.setImageName(fileName+".png");
                    Log.e("fileName", "fileName --->" +mTakePhoto.getImagePath());

                    OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                            new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                    };
                    // The avatar file is uploaded as the multipart part "head_img" together with
                    // user_id, on the normal pool.
                    ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            UploadImgProtocol protocol = new UploadImgProtocol();
                            final ImageBean response = protocol.load("http://api.clinic.example/api/user/head_img", new File(mTakePhoto.getImagePath()), "head_img", params);
                            if (response != null) {
                                //请求成功
                                if (response.getStatus().equals("1")) {//获取数据成功
                                    UIUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The server returns a relative image path. It is
                                            // prefixed with the API host, stored as headimg_url,
                                            // then loaded into the avatar view and saved to
                                            // UserCacheManager with the current chat user id and
                                            // the stored nickname.
                                            Utils.putValue("headimg_url", "http://api.clinic.example/" + response.getHead_img());
                                            Glide.with(UIUtils.getContext()).load(Utils.getValue("headimg_url")).into(myMessage_headimg);
                                            UserCacheManager.save(EMClient.getInstance().getCurrentUser(), Utils.getValue("nickname"), Utils.getValue("headimg_url"));
                                            UIUtils.toast("修改成功");
                                        }
                                    });
                                } else {//网络错误，返回错误信息
                                    Log.e("Message ON","网络返回数据错误；输出错误信息");
                                    UIUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            UIUtils.toast(response.getError()+"输出错误信息");
                                        }
                                    });
                                }
                            } else {//网络出错
                                UIUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UIUtils.toast(getString(R.string.web_error));
                                    }
                                });
                            }

                        }
                    });


                    break;

            }
        }

    }

    /**
     * 裁剪图片
     *
     * @param uri 待裁剪图片的uri
     */
    private void crop(Uri uri) {
        // On Android 7.0 and later the incoming Uri can be a FileProvider content Uri, so the
        // cropping app is granted read access to it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // 设置数据uri和类型为图片类型
        intent.setDataAndType(uri, "image/*");
        // 显示View为可裁剪的
        intent.putExtra("crop", "true");
        // 裁剪框宽高比为1:1
        intent.putExtra("aspectX", 1);
        // A 1:1 crop box combined with a 250x250 output gives a square avatar of fixed size.
        intent.putExtra("aspectY", 1);
        //裁剪后的图片的宽高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        //图片存储的格式
        intent.putExtra("outputFormat","png");
        intent.putExtra("noFaceDetection", true); // no face detection
        // return-data makes the cropper put the bitmap in the result extras, where request code 3
        // reads it as "data".
        intent.putExtra("return-data", true);
        // Request code 3 routes the cropped result to the save-and-upload case.
        startActivityForResult(intent, 3);
    }
}
