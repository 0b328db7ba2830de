/*
 * Collects a community or hospital record from a form, with up to nine photos from the camera or
 * the gallery, and submits it to a server. Photos flow from onActivityResult into parallel lists:
 * scaled bitmaps that the grid adapter shows, local file paths to upload, and server image ids
 * that are filled in during submission. Submitting checks the required fields on the UI thread. A
 * worker thread then uploads each path in turn, joins the returned ids, posts the form and reports
 * back through runOnUiThread. The province and city ids set by the area picker must exist before
 * anything is sent.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.Manifest;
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
import android.view.Gravity;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.ImageBean;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.protocol.UploadImgProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.ChangeAddressPopwindow;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;
import medical.gzmedical.com.companyproject.ui.view.dialog.PhotoBottomMenuDialog;
import medical.gzmedical.com.companyproject.utils.ImageTools;
import medical.gzmedical.com.companyproject.utils.PermissionUtils2;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.selectphotoutil.FileUtils;

public class RecordCommunityDataActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.exist) ImageView mBack;//返回按钮
    @BindView(R.id.top_title) TextView mTitle;//标题
    @BindView(R.id.et_communityName) EditText mCommunityName;//社区名字
    @BindView(R.id.et_principal) EditText mPrincipal;//负责人
    @BindView(R.id.et_contactWay) EditText mContactWay;//联系方式
    @BindView(R.id.tv_address) TextView mAddress;//地址
    @BindView(R.id.et_detailAddress) EditText mDetailAddress;//详细地址
    @BindView(R.id.et_department) EditText mDepartment;//科室
    @BindView(R.id.et_diseaseName) EditText mDiseaseName;//疾病名字
    @BindView(R.id.et_businessTime) EditText mBusinessTime;//营业时间
    @BindView(R.id.et_fixedPhone) EditText mFixedPhone;//固定电话
    @BindView(R.id.et_transportationMessage) EditText mTransportationMessage;//交通信息
    @BindView(R.id.gv_hospitalPic) MyGridView mHospitalPic;//医院的照片
    @BindView(R.id.bt_commitData) Button mCommitData;//提交资料按钮

    /**
     * Bottom sheet that offers camera or gallery; it is kept in a field so an open one can be
     * dismissed before a new one is shown.
     */
    private PhotoBottomMenuDialog mPhotoDialog;
    /**
     * Camera output file, read back in onActivityResult.
     */
    private File tempFile;
    private CommunityAdapter cAdapter;
    /**
     * Prefix of the camera output file; with the fixed 0 suffix added where it is used, every
     * capture writes to the same file name.
     */
    private static final String PHOTO_FILE_NAME = "photos_";
    private Uri imgUri;//用户最后选择的图片
    /**
     * Scaled thumbnails that CommunityAdapter shows, one per grid cell in order; additions stop at
     * nine.
     */
    private List<Bitmap> imgBmpList = new ArrayList<Bitmap>();
    /**
     * Local files to upload; a path is appended each time a photo is accepted, and deleting a
     * photo removes the same index here when it exists.
     */
    private List<String> pathList;
    /**
     * Server ids returned by the upload endpoint; rebuilt on each submission and joined with
     * commas into img_list.
     */
    private List<String> imgIdList;
    private ProgressDialog progDialog = null;
    /**
     * Null until the area picker reports a choice; commitCommunityDatas refuses to submit while
     * either id is null or empty.
     */
    private String provinceId=null;
    private String cityId=null;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_recordcommunitydata,null);
        // Every @BindView field stays null until this bind call runs against the inflated view.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("录入社区资料");
        pathList = new ArrayList<String>();
        imgIdList = new ArrayList<String>();
        // The adapter reads imgBmpList directly, so every change to that list must be followed by
        // notifyDataSetChanged.
        cAdapter = new CommunityAdapter();
        mHospitalPic.setAdapter(cAdapter);

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mAddress.setOnClickListener(this);
        mCommitData.setOnClickListener(this);
        mHospitalPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // The last cell is the add button unless nine photos fill the grid. Example: with
                // 3 photos getCount is 4, so position 3 opens the picker; with 9 photos getCount
                // stays 9 and position 8 is a real photo, so it asks to delete instead.
                if(position == cAdapter.getCount()-1){
                    if(imgBmpList.size() == 9){
                        dialogShow(position);
                    }else {
                        showPhotoDialog();
                    }
                }else{
                    dialogShow(position);
                }

            }
        });
    }

    /**
     * Asks for confirmation, then deletes the photo at grid position pos from the bitmap list and,
     * when that index exists, from pathList.
     */
    private void dialogShow(final int pos){
        AlertDialog dialog = new AlertDialog.Builder(RecordCommunityDataActivity.this)
                .setTitle("确定删除图片吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        imgBmpList.remove(pos);
                        if (pos < pathList.size()) {
                            pathList.remove(pos);
                        }
                        cAdapter.notifyDataSetChanged();
                    }
                }).setNegativeButton("取消",null)
                .show();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.exist://返回按钮
                finish();
                break;
            case R.id.tv_address://选择地址
                showArea();
                break;
            case R.id.bt_commitData://提交资料按钮
                commitCommunityDatas();
                break;
        }
    }

    /**
     * 提交社区资料
     */
    private void commitCommunityDatas() {
        // Checks the required fields in screen order and toasts only the first one that is
        // missing; the optional fields are not checked here, and nothing is sent until every check
        // passes.
        String name = mCommunityName.getText().toString().trim();
        String principal = mPrincipal.getText().toString().trim();
        String contact = mContactWay.getText().toString().trim();
        String address = mAddress.getText().toString().trim();
        if(name==null||name.length()==0){
            UIUtils.toast("社区名字不能为空");
        }
        else if(principal==null||principal.length()==0){
            UIUtils.toast("负责人不能为空");
        }
        else if(contact==null||contact.length()==0){
            UIUtils.toast("联系方式不能为空");
        }
        else if(address==null||address.length()==0){
            UIUtils.toast("地址不能为空");
        }
        else if(provinceId==null||provinceId.length()==0){
            UIUtils.toast("尚未选择省份");
        }
        else if(cityId==null||cityId.length()==0){
            UIUtils.toast("尚未选择城市");
        }
        else{
            String url = "http://api.medrecords.example/index.php/api/hospital/hospital_add";
            doRecord(url);
        }
    }



    /**
     * Runs the network work on a new thread because both protocol load calls return their result
     * directly. The progress dialog shown first is dismissed inside each runOnUiThread block that
     * reports an outcome.
     */
    private void doRecord(final String url){
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A count above 1 means at least one photo is in the grid. Uploads go through
                // pathList in order, and any failed upload ends the whole submission before the
                // form is posted.
                if(cAdapter.getCount() > 1) {
                    imgIdList.clear();
                    for(int i = 0; i < pathList.size(); i++){
                        // The remote name is the current millis, then the index, then the last
                        // four characters of the local path; for index 2 and a path ending in
                        // ".png" it is millis followed by "2.png". The index keeps names apart
                        // when two uploads fall in the same millisecond.
                        String imgUrlName = String.valueOf(System.currentTimeMillis()) +i+ pathList.get(i).substring(pathList.get(i).length() - 4, pathList.get(i).length());
                        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                                new OkHttpClientManager.Param("img", imgUrlName)
                        };
                        final ImageBean response = new UploadImgProtocol().load("http://api.medrecords.example/api/file/action_img",
                                new File(pathList.get(i)), "img", params);
                        // Status "1" means success and yields the image id. Any other status shows
                        // the server's error text, a null response shows a network error, and both
                        // return without posting the form.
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
                                return;
                            }
                        }else {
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
                }

                // The form is read again at post time, so edits made while the uploads ran are
                // included.
                String name = mCommunityName.getText().toString().trim();
                String principal = mPrincipal.getText().toString().trim();
                String contact = mContactWay.getText().toString().trim();
                String address = mAddress.getText().toString().trim();
                String detailAddress =mDetailAddress.getText().toString().trim();
                String department = mDepartment.getText().toString().trim();
                String diseaseName =mDiseaseName.getText().toString().trim();
                String businessHours = mBusinessTime.getText().toString().trim();
                String fixedPhone = mFixedPhone.getText().toString().trim();
                String traffic = mTransportationMessage.getText().toString().trim();
                if(detailAddress==null||detailAddress.length()==0){
                    detailAddress="";
                }
                else if(department==null||department.length()==0){
                    department="";
                }
                else if(diseaseName==null||diseaseName.length()==0){
                    diseaseName="";
                }
                else if(businessHours==null||businessHours.length()==0){
                    businessHours="";
                }
                else if(fixedPhone==null||fixedPhone.length()==0){
                    fixedPhone="";
                }
                else if(traffic==null||traffic.length()==0){
                    traffic="";
                }
                // Joins the ids with commas in upload order; for example ids 11, 12 and 13 become
                // "11,12,13", and with no photos img_list is sent as an empty string.
                String listImgs = "";
                if (imgIdList != null && imgIdList.size() > 0) {
                    for (int i = 0; i < imgIdList.size(); i++) {
                        if(i == 0){
                            listImgs = imgIdList.get(0);
                        }else {
                            listImgs = listImgs + "," + imgIdList.get(i);
                        }
                    }
                }

                // The parameter names are the server's field names, such as keshi for the
                // department.
                OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("name", name),//医院名字
                        new OkHttpClientManager.Param("province_id", provinceId),//省id
                        new OkHttpClientManager.Param("city_id", cityId),//市区id
                        new OkHttpClientManager.Param("address", address),//地址
                        new OkHttpClientManager.Param("principal", principal),//负责人
                        new OkHttpClientManager.Param("contact", contact),//负责人联系方式
                        new OkHttpClientManager.Param("keshi", department),//科室
                        new OkHttpClientManager.Param("disease", diseaseName),//疾病属性
                        new OkHttpClientManager.Param("opening_time",businessHours),//营业时间
                        new OkHttpClientManager.Param("tel",fixedPhone),//固定电话
                        new OkHttpClientManager.Param("traffic",traffic),//交通信息
                        new OkHttpClientManager.Param("img_list",listImgs)//图片的id
                };
                CommonProtocol protocol = new CommonProtocol();
                final ResponseBean bean = protocol.load(url, params);
                if(bean!=null){
                    // Only status "1" counts as success; then all three photo lists are cleared
                    // and the activity closes. Any other status keeps the photos so the user can
                    // submit again.
                    if(bean.getStatus()!=null&&bean.getStatus().equals("1")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dissmissProgressDialog();
                                UIUtils.toast("提交成功");
                                imgIdList.clear();
                                pathList.clear();
                                imgBmpList.clear();
                                cAdapter.notifyDataSetChanged();
                                finish();
                            }
                        });
                    }
                    else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dissmissProgressDialog();
                                UIUtils.toast("提交失败！");
                            }
                        });
                    }
                }
                else{
                    // A null bean means the request itself failed. The next submission uploads
                    // every photo again anyway, because imgIdList is also cleared at the start of
                    // the upload loop.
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
        }).start();

    }


    /**
     * 选择图片
     */
    private void showPhotoDialog() {
        // Dismisses a sheet that is still open so that mPhotoDialog tracks only one.
        if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
            mPhotoDialog.dismiss();
        }
        mPhotoDialog = new PhotoBottomMenuDialog(this);
        mPhotoDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
                    mPhotoDialog.dismiss();
                }
                // Camera path: once CAMERA permission is granted, starts a capture with request
                // code 1. The output file is set only when external storage exists.
                PermissionUtils2.checkAndRequestPermission(RecordCommunityDataActivity.this, Manifest.permission.CAMERA, 1, new PermissionUtils2.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (UIUtils.hasSDCard()) {
                            // The Uri from FileUtils.getUriForFile is where the camera app writes;
                            // onActivityResult case 1 reads the same path back.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    FileUtils.getUriForFile(RecordCommunityDataActivity.this, new File(Environment
                                            .getExternalStorageDirectory(), PHOTO_FILE_NAME + 0 + ".jpg")));
                        }

                        startActivityForResult(intent, 1);
                    }
                });

            }
        });
        mPhotoDialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
                    mPhotoDialog.dismiss();
                }

                // Gallery path: once READ_EXTERNAL_STORAGE permission is granted, opens a picker
                // for any image type with request code 2.
                PermissionUtils2.checkAndRequestPermission(RecordCommunityDataActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 1, new PermissionUtils2.PermissionRequestSuccessCallBack() {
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
        // Cancelled results are ignored. Request code 1 is the camera and 2 is the gallery, as set
        // in showPhotoDialog.
        if (resultCode == RESULT_OK) {
            Bitmap bmp;
            switch (requestCode) {
                // 拍照上传
                case 1:
                    if(UIUtils.hasSDCard()) {
                        tempFile = new File(Environment.getExternalStorageDirectory(),PHOTO_FILE_NAME + 0 + ".jpg");
                        if(tempFile.exists()){
                            bmp= BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                            if (pathList.size() < 10) {//判断是否达到9张
                                // Each accepted photo is scaled to 250 by 250 and saved again
                                // under a millis name, and that saved copy's path, not the
                                // original, is what gets uploaded.
                                bmp=ImageTools.zoomBitmap(bmp, 250, 250);
                                String picName=String.valueOf(System.currentTimeMillis());
                                FileUtils.saveBitmap(bmp, picName);
                                String parth= Environment.getExternalStorageDirectory() + "/Photo_GM/"+picName + ".png";
                                pathList.add(parth);
                                if (imgBmpList.size() < 9) {//判断是否达到9张
                                    imgBmpList.add(bmp);
                                    cAdapter.notifyDataSetChanged();
                                }
                            }
                        }else {
                            UIUtils.toast("文件不存在");
                        }
                    }else{
                        Toast.makeText(UIUtils.getContext(),"未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    if(data!=null) {

                        imgUri = data.getData();
                        // Turns the content Uri into a file path; when no path comes back the
                        // photo is skipped without a message.
                        String src = getRealPathFromURI(imgUri);
                        if (src != null && pathList.size() < 10) {//判断是否达到9张
                            bmp=getSmallImg(src);
                            String picName=String.valueOf(System.currentTimeMillis());
                            FileUtils.saveBitmap(bmp, picName);
                            String parth= Environment.getExternalStorageDirectory() + "/Photo_GM/"+picName + ".png";
                            pathList.add(parth);
                            if (imgBmpList.size() < 9) {//判断是否达到9张
                                imgBmpList.add(bmp);
                                cAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                    break;
            }
        }

    }

    /**
     * 用于从ContentProvider获取到的Uri中获取文件
     */
    private String getRealPathFromURI(Uri contentUri) {
        // Queries the MediaStore DATA column for the Uri; loadInBackground runs the query on the
        // calling thread, which here is the UI thread. Returns null when there is no cursor or the
        // cursor has no rows.
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader=new CursorLoader(UIUtils.getContext(),contentUri,proj,null,null,null);
        Cursor cursor  = loader.loadInBackground();
        if (cursor == null)
            return null;
        // getColumnIndexOrThrow throws IllegalArgumentException when the result has no DATA
        // column.
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        res = cursor.moveToFirst() ? cursor.getString(column_index) : null;
        cursor.close();
        return res;
    }

    /**
     * Decodes the full file, then scales it to 250 by 250 through ImageTools, the same size used
     * for camera shots.
     */
    private Bitmap getSmallImg(String path){
        Bitmap bmp=BitmapFactory.decodeFile(path);
        bmp=ImageTools.zoomBitmap(bmp, 250, 250);
        return bmp;
    }

    /**
     * Grid adapter over imgBmpList with one extra cell for the add button, capped at nine cells in
     * all. getItem and getItemId return no data, because clicks are resolved by position.
     */
    class CommunityAdapter extends BaseAdapter {
        class GridViewHolder {
            ImageView Img;
        }

        @Override
        public int getCount() {
            // Gives photos plus one, capped at nine: 0 photos give 1 cell, 5 give 6, and 8 or 9
            // give 9.
            return imgBmpList.size() + 1 > 9 ? 9 : imgBmpList.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            View view;
            CommunityAdapter.GridViewHolder holder;
            if (convertView == null) {// 如果没有提供可复用的view,则加载item布局文件
                holder = new CommunityAdapter.GridViewHolder();
                view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.grid_item, viewGroup, false);
                holder.Img = (ImageView) view.findViewById(R.id.iv_img);
                view.setTag(holder);
            } else { // 否则直接从tag中获得holder对象，不用重新findViewById
                view = convertView;
                holder = (CommunityAdapter.GridViewHolder) view.getTag(); // 获取复用的holderview
            }

            // With no photos the only cell is the add button.
            if (getCount() - 1 == 0) {
                holder.Img.setImageResource(R.mipmap.xuanze);

            } else if (getCount() > 1) {
                // With nine photos the last cell shows the ninth photo instead of the add icon;
                // otherwise the last position shows the add icon and earlier positions show photos
                // by index.
                if (imgBmpList.size() == 9 && position == imgBmpList.size() - 1) {
                    holder.Img.setImageBitmap(imgBmpList.get(position));
                } else if(position == getCount() - 1){
                    holder.Img.setImageResource(R.mipmap.xuanze);
                }
                else {
                    // 设置holder对象的数据
                    holder.Img.setImageBitmap(imgBmpList.get(position));
                }
            }

            return view;
        }
    }
    /**
     * 开启显示进度条
     */
    private void showProgressDialog() {
        // A single ProgressDialog is reused across submissions. Back cancels it but a touch
        // outside does not, and cancelling does not stop the worker thread.
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
        }
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在提交评论");
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
    }

    /**
     * 结束显示进度条
     */
    private void dissmissProgressDialog() {
        // The null check covers calls made before any dialog was shown.
        if (progDialog != null) {
            progDialog.dismiss();
        }

    }

    /**
     * 三级联动
     */
    private void showArea() {
        // Opens the province, city and district picker at the bottom of the screen, preset to a
        // default selection.
        ChangeAddressPopwindow mChangeAddressPopwindow = new ChangeAddressPopwindow(this);
        mChangeAddressPopwindow.setAddress("广东", "深圳", "福田区");
        mChangeAddressPopwindow.showAtLocation(mAddress, Gravity.BOTTOM, 0, 0);

        mChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
            @Override
            public void onClick(AreaBean province, AreaBean city, AreaBean area) {
                // Only the province and city ids are kept for submission; the district adds only
                // its name to the address text.
                provinceId=province.getId();//省的id
                cityId=city.getId();//市的id
                mAddress.setText(province.getName() + city.getName() + area.getName());

            }
        });
    }
}
