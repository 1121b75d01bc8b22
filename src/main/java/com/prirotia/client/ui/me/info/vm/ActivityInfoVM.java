/*
 * Drives the personal-info screen. The constructor wires clicks and the top bar, then fetches the
 * profile for the stored phone. A successful fetch is written to preferences, and onResume copies
 * those preferences into the text views and avatar. Row clicks open the nickname or user-name
 * screens or show the gender and birthday pickers, whose confirm buttons send edit requests; a 200
 * reply stores and shows the new value. The host activity must forward activity and permission
 * results, which go to the image picker that the photo sheet creates.
 */
package com.prirotia.client.ui.me.info.vm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.google.gson.Gson;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityInfoBinding;
import com.prirotia.client.databinding.PickerBirthdayHeaderViewBinding;
import com.prirotia.client.databinding.PickerGenderHeaderViewBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.EditUserInfo;
import com.prirotia.client.entity.UserInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.me.info.activity.InfoActivity;
import com.prirotia.client.ui.me.info.activity.NickActivity;
import com.prirotia.client.ui.me.info.activity.UserNameActivity;
import com.prirotia.client.utils.DateUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ActivityInfoVM implements View.OnClickListener{

    /**
     * Generated binding for activity_info; every view update goes through it, and it receives this
     * object as its click handler.
     */
    private ActivityInfoBinding binding;

    private InfoActivity activity;
    /**
     * A new instance is created each time the photo chooser opens, and forwarded activity and
     * permission results go to the current one.
     */
    private ImagePicker imagePicker;

    /**
     * Rebuilt on every showBirthdaySelect call and kept in a field so the header's anonymous click
     * listener can read the selection and dismiss it.
     */
    private DatePicker datePicker;
    /**
     * Rebuilt on every showGenderSelect call, for the same reason as datePicker.
     */
    private SinglePicker genderPicker;

    /**
     * setEvent must run before any click can reach onClick. The profile request is asynchronous,
     * so the views are filled later, when its success handler calls onResume.
     */
    public ActivityInfoVM(InfoActivity activity, ActivityInfoBinding binding) {
        this.binding=binding;
        this.activity=activity;
        binding.setEvent(this);
        initTopBar();

        //获取用户信息
        String phone= PreferencesUtils.getString(activity,"phone");
        requestForUserInfo(phone);
    }

    private void initTopBar() {

        binding.topBarLayout.topBar.setTitle("个人信息");
        // The left button closes the screen without any further handling.
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Must be called from the host activity's onActivityResult so the chooser and crop flow
     * receive their results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        imagePicker.onActivityResult(activity, requestCode, resultCode, data);

    }

    /**
     * Must be called from the host's onRequestPermissionsResult; a denial reaches the picker
     * callback's onPermissionDenied.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        imagePicker.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);

    }

    /**
     * Sends the stored appKey and the given phone. The reply is parsed twice, first as BaseInfo to
     * check the code and then as UserInfo to check it again. Only when both are 200 are the values
     * saved and shown. Errors are only logged, so the screen keeps showing whatever earlier values
     * preferences hold.
     */
    private void requestForUserInfo(String phone){
        String appKey= PreferencesUtils.getString(activity,"appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForUserInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo base=new Gson().fromJson(response.toString(),BaseInfo.class);
                // The code arrives as text and is parsed with Integer.parseInt, so "200" gives
                // 200, and a value that is not a number throws NumberFormatException.
                int code= Integer.parseInt(base.getCode());
                if(code== 200){
                    UserInfo userInfo=new Gson().fromJson(response.toString(),UserInfo.class);
                    int infoCode= Integer.parseInt(userInfo.getCode());
                    if(infoCode==200){
                        saveUserInfo(userInfo);
                        onResume();
                    }
                }
            }
        };
        // ActivityEvent.PAUSE is passed as the lifecycle event for this request, as with every
        // request in this class.
        HttpRxObservable.getObservable(RequestDataUtils.requestForUserInfo(appKey,phone), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }

    /**
     * The keys written here are the ones read back by onResume, the pickers and ActivityNickVM,
     * including the key spelled "pictrue"; the stored phone is replaced by the server's value.
     */
    private void saveUserInfo(UserInfo info){
        PreferencesUtils.putString(activity,"nickname",info.getObject().getNickname());
        PreferencesUtils.putString(activity,"userName",info.getObject().getName());
        PreferencesUtils.putString(activity,"gender",info.getObject().getSex());
        PreferencesUtils.putString(activity,"pictrue",info.getObject().getPictrue());
        PreferencesUtils.putString(activity,"birthday",info.getObject().getBirthday());
        PreferencesUtils.putString(activity,"phone",info.getObject().getPhone());
    }

    /**
     * Each view is set only when its preference is non-null, so a missing key leaves the text the
     * view already shows. The picture string is turned into a Uri and given to the image view.
     */
    public void onResume() {
        String nickName= PreferencesUtils.getString(activity,"nickname");
        String userName= PreferencesUtils.getString(activity,"userName");
        String phone=PreferencesUtils.getString(activity,"phone");
        String birthday=PreferencesUtils.getString(activity,"birthday");
        String gender=PreferencesUtils.getString(activity,"gender");
        String picture=PreferencesUtils.getString(activity,"pictrue");
        if(nickName!=null)
            binding.tvNickName.setText(nickName);
        if(phone!=null)
            binding.tvPhone.setText(phone);
        if(userName!=null)
            binding.tvUserName.setText(userName);
        if(birthday!=null)
            binding.tvBirthday.setText(birthday);
        if(gender!=null)
            binding.tvGender.setText(gender);
        if(picture!=null)
            binding.ivUserImage.setImageURI(Uri.parse(picture));
    }


    @Override
    public void onClick(View v){
        // Ids not listed here fall through the switch and do nothing.
        switch (v.getId()){
            case R.id.ll_nick_name:
                // ActivityNickVM writes a successful nickname edit to the "nickname" preference,
                // which onResume reads back into this screen.
                Intent intent=new Intent(activity, NickActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.ll_user_name:
                Intent userName=new Intent(activity, UserNameActivity.class);
                activity.startActivity(userName);
                break;
            case R.id.tv_gender:
                showGenderSelect();
                break;
            case R.id.ll_birthday:
                showBirthdaySelect();
                break;
        }
    }

    /**
     * Creates a new chooser with cropping on and hands the cropped image's path and Uri to
     * uploadImage. cropConfig fixes a square 1:1 crop with a 960 by 960 requested size, single
     * touch and no guidelines. A permission denial shows a message dialog.
     */
    private void showGetPhotoSheetList(){
        imagePicker=new ImagePicker();
        imagePicker.setTitle("设置头像");
        imagePicker.setCropImage(true);
        imagePicker.startChooser(activity, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {

            }

            @Override
            public void onCropImage(Uri imageUri) {
                // getPath turns the cropped file's Uri into the file-system path that uploadImage
                // opens as a File.
                String imagePath=imageUri.getPath();
                uploadImage(imagePath,imageUri);
            }

            @Override
            public void cropConfig(CropImage.ActivityBuilder builder) {
                builder
                        .setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(960,960)
                        .setAspectRatio(1,1);
            }

            @Override
            public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
                activity.showMessageDialog("权限被拒绝");
            }
        });
    }
    /**
     *
     * @param imagePath 文件路径
     * @param imageUri 文件uri
     */
    private void uploadImage(String imagePath,Uri imageUri){
        String userId=PreferencesUtils.getString(activity,"userId");
        String token=PreferencesUtils.getString(activity,"token");
        File imageFile=new File(imagePath);
        if(imageFile!=null && imageFile.exists() && imageFile.isFile()){
            String fileName=imageFile.getName();
            MediaType MEDIA_TYPE = MediaType.parse("image/*");
            MultipartBody multipartBody=new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token",token)
                    .addFormDataPart("fileName",fileName)
                    .addFormDataPart("userId", String.valueOf(userId))
                    .addFormDataPart("imageFile",fileName, RequestBody.create(MEDIA_TYPE,imageFile))
                    .build();
        }
    }

    /**
     * Builds a new single-choice picker from two fixed options, with a custom header holding
     * cancel and confirm buttons. Confirm sends the selected value with the stored phone and then
     * dismisses. The shown gender changes only after the server replies with 200.
     */
    private void showGenderSelect(){
        PickerGenderHeaderViewBinding pickerHeaderBinding=DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.picker_gender_header_view,null,false);
        ArrayList<String>gender=new ArrayList<>();
        gender.add("男");
        gender.add("女");
        genderPicker=new SinglePicker<String>(activity,gender);
        genderPicker.setAnimationStyle(R.style.Animation_CustomPopup);
        genderPicker.setHeaderView(pickerHeaderBinding.getRoot());
        pickerHeaderBinding.setEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.tv_cancel:
                        genderPicker.dismiss();
                        break;
                    case R.id.tv_sure:
                        // The field is declared as a raw SinglePicker, so the selected item comes
                        // back as Object and is cast to String.
                        String gender= (String) genderPicker.getSelectedItem();
                        String phone= PreferencesUtils.getString(activity,"phone");
                        requestForEditInformationSex(phone,gender);
                        genderPicker.dismiss();
                        break;
                }
            }
        });
        genderPicker.setCanceledOnTouchOutside(true);
        genderPicker.setFitsSystemWindows(true);
        genderPicker.setTitleText("请选择您的性别");
        genderPicker.setTextColor(ContextCompat.getColor(activity,R.color.base_text_color));
        genderPicker.setCancelTextColor(ContextCompat.getColor(activity,R.color.base_content_text_color));
        genderPicker.setDividerColor(ContextCompat.getColor(activity,R.color.base_content_text_color));
        genderPicker.show();
    }

    /**
     * Builds a new date picker whose header confirm button joins the selection into year-month-day
     * text and sends it. Picking from 1940-01-01 on, it is stretched to the screen width and
     * starts on the stored birthday when one exists.
     */
    private void showBirthdaySelect(){
        datePicker = new DatePicker(activity,0);
        PickerBirthdayHeaderViewBinding pickerHeaderBinding=DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.picker_birthday_header_view,null,false);
        pickerHeaderBinding.setEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.tv_cancel:
                        datePicker.dismiss();
                        break;
                    case R.id.tv_sure:
                        String year=datePicker.getSelectedYear();
                        String month=datePicker.getSelectedMonth();
                        String day=datePicker.getSelectedDay();
                        // The three strings are joined unchanged, so year "1990", month "05" and
                        // day "08" give "1990-05-08", with any padding taken as the picker returns
                        // it.
                        String date=year.concat("-").concat(month).concat("-").concat(day);
                        // The separate year, month and day are stored before the request is sent,
                        // so they keep the picked values even if the edit fails.
                        PreferencesUtils.putString(activity,"year",year);
                        PreferencesUtils.putString(activity,"month",month);
                        PreferencesUtils.putString(activity,"day",day);
                        String phone= PreferencesUtils.getString(activity,"phone");
                        requestForEditInformationBirthDay(phone,date);
                        datePicker.dismiss();
                    // Both the cancel and the confirm case end here, and no other id does
                    // anything.
                    default:
                        break;
                }
            }
        });
        datePicker.setAnimationStyle(R.style.Animation_CustomPopup);
        datePicker.setHeaderView(pickerHeaderBinding.getRoot());
        datePicker.setFitsSystemWindows(false);
        datePicker.setCanceledOnTouchOutside(true);
        // 选择器宽度铺满屏幕
        WindowManager manager=activity.getWindowManager();
        DisplayMetrics outMetrics=new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width=outMetrics.widthPixels;
        datePicker.setWidth(width);
        datePicker.setCancelTextColor(ContextCompat.getColor(activity,R.color.base_content_text_color));
        datePicker.setTitleText("请选择您的出生日期");
        datePicker.setDividerColor(ContextCompat.getColor(activity,R.color.base_content_text_color));
        datePicker.setTextColor(ContextCompat.getColor(activity,R.color.base_text_color));
        datePicker.setRangeStart(1940,1,1);
        String birthday=PreferencesUtils.getString(activity,"birthday");
        if(birthday!=null){
            // The stored birthday is parsed with DateUtil's year_Month_Day_Format pattern and read
            // back through a Calendar.
            Date date=DateUtil.stringToDate(birthday,DateUtil.year_Month_Day_Format);
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(date);
            int year=calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, so May comes back as 4 and adding 1 gives the 5 the
            // picker expects.
            int month=calendar.get(Calendar.MONTH)+1;
            int day=calendar.get(Calendar.DATE);
            datePicker.setSelectedItem(year,month,day);
        }
        datePicker.show();
    }

    /**
     * The state dialog opens in onStart and closes in both onError and onSuccess. On a 200 code
     * the value that was sent, not one from the reply, is stored under "gender" and shown. Any
     * other code shows the server's message.
     */
    private void requestForEditInformationSex(String phone,String sex){
        String appKey= PreferencesUtils.getString(activity,"appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForEditInformationSex") {
            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("正在修改");
            }

            @Override
            protected void onError(ApiException e) {
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                activity.dismissStateDialog();
                BaseInfo info=new Gson().fromJson(response.toString(),BaseInfo.class);
                // As in requestForUserInfo, the code text is parsed as an int before it is
                // compared with 200.
                int code= Integer.parseInt(info.getCode());
                if(code== 200){
                    PreferencesUtils.putString(activity,"gender",sex);
                    binding.tvGender.setText(sex);
                }else{
                    activity.showMessageDialog(info.getMessage());
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForEditInformationSex(appKey,phone,sex), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }

    /**
     * Follows the same dialog and code handling as the gender edit. On 200 the reply is parsed
     * again as EditUserInfo, and the birthday stored and shown is the server's value, so its
     * format is whatever the server sends back.
     */
    private void requestForEditInformationBirthDay(String phone,String birthday){
        String appKey= PreferencesUtils.getString(activity,"appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForEditInformationSex") {
            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("正在修改");
            }

            @Override
            protected void onError(ApiException e) {
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                activity.dismissStateDialog();
                BaseInfo info=new Gson().fromJson(response.toString(),BaseInfo.class);
                int code= Integer.parseInt(info.getCode());
                if(code== 200){
                    EditUserInfo userInfo=new Gson().fromJson(response.toString(),EditUserInfo.class);
                    PreferencesUtils.putString(activity,"birthday",userInfo.getObject().getBirthday());
                    binding.tvBirthday.setText(userInfo.getObject().getBirthday());
                }else{
                    activity.showMessageDialog(info.getMessage());
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForEditBirthday(appKey,phone,birthday), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }
}
