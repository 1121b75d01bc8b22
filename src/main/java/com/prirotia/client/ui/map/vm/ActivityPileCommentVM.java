/*
 * Backs the charge-point review screen, which gathers four star ratings, a text comment and photos
 * and posts them as one multipart form. The image adapter talks back through mHandler: message 0
 * removes an item, and message 1 opens an ImagePicker chooser. A picked image is compressed with
 * Luban on an IO thread and then appended to the adapter on the main thread. On commit, every
 * adapter item's URI is gathered, and the existing files among them are sent as "file" parts. The
 * hosting Activity must forward onActivityResult and onRequestPermissionsResult here so the picker
 * can finish its work. A "200" reply posts OnRefreshCommEvent and then closes the screen.
 */
package com.prirotia.client.ui.map.vm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityPileCommentBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.ImageModel;
import com.prirotia.client.event.OnRefreshCommEvent;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.map.activity.PileCommentActivity;
import com.prirotia.client.ui.map.adapter.ImageAdapter;
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class ActivityPileCommentVM implements View.OnClickListener, TextWatcher {
    private ActivityPileCommentBinding binding;
    private PileCommentActivity activity;
    private ImagePicker imagePicker;
    private ImageAdapter adapter;
    private String chargePointId;
    /**
     * Tracks whether the keyboard was last opened or closed through openKeybord and closeKeybord,
     * which are the only places that change it; tapping et_content uses it to decide which of the
     * two to call.
     */
    private boolean isOpen = false;
    /**
     * Filled only when bt_commit is tapped, from RatingBar values truncated to int; a value of 0
     * means that rating was left unset and blocks the submission.
     */
    private int score, priceScore, serviceScore, environmentScore;

    /**
     * binding.setEvent(this) in both init methods routes view clicks to onClick, and initView also
     * registers this object as the TextWatcher of the content field.
     */
    public ActivityPileCommentVM(ActivityPileCommentBinding binding, PileCommentActivity activity, String chargePointId) {
        this.binding = binding;
        this.activity = activity;
        this.chargePointId = chargePointId;
        initTopBar();
        initView();
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("服务评价");
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        binding.setEvent(this);
    }


    private void initView() {
        adapter = new ImageAdapter();
        // The first adapter item, flagged true, is built from a resource URI rather than a file;
        // requestForSaveComment later skips it because its path does not name an existing file.
        ImageModel imageModel = new ImageModel(true, Uri.parse("res:///2130903045"), null);
        adapter.addItem(imageModel);
        binding.rvList.setAdapter(adapter);
        // Gives the adapter the handler it uses to ask for a removal or for the photo chooser.
        adapter.setHandler(mHandler);
        binding.setEvent(this);
        binding.etContent.addTextChangedListener(this);
        binding.rvList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvList.setAdapter(adapter);
    }

    /**
     * Removes the image at the given adapter position straight away; no confirmation is asked.
     */
    private void showDeleteDialog(int position) {
        adapter.removeByPosition(position);
    }

    /**
     * Created without an explicit Looper, so it runs on the thread that builds this object. With
     * message 0, obj must render as a decimal position (for example "2"), otherwise parseInt
     * throws; message 1 opens the chooser.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                int position = Integer.parseInt(msg.obj.toString());
                showDeleteDialog(position);
            } else if (msg.what == 1) {
                showGetPhotoSheetList();
            }
        }
    };

    /**
     * imagePicker is only assigned in showGetPhotoSheetList, so a result that reaches a screen
     * recreated while the chooser was open (e.g. turned) finds no picker and is dropped. The same
     * holds for the permission forward below.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (imagePicker != null) {
            imagePicker.onActivityResult(activity, requestCode, resultCode, data);
        }
    }


    /**
     * Lets the picker resume after the system permission prompt, or else reach onPermissionDenied.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    /**
     * 显示选择图片方式栏
     */
    private void showGetPhotoSheetList() {
        // Each call builds a fresh picker that replaces the previous one, so only the latest
        // chooser receives forwarded results.
        imagePicker = new ImagePicker();
        imagePicker.setTitle("选择图片");
        // With cropping off, the square 960x960 settings in cropConfig and the empty onCropImage
        // are not the path a picked image takes here.
        imagePicker.setCropImage(false);
        imagePicker.startChooser(activity, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                // Wrapped in a list because saveImage compresses a batch.
                List<Uri> list = new ArrayList<>();
                list.add(imageUri);
                saveImage(list);
            }

            @Override
            public void onCropImage(Uri imageUri) {
            }

            @Override
            public void cropConfig(CropImage.ActivityBuilder builder) {
                builder.setMultiTouchEnabled(false).setGuidelines(CropImageView.Guidelines.OFF)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(960, 960)
                        .setAspectRatio(1, 1);
            }

            @Override
            public void onPermissionDenied(int requestCode, String[] permissions,
                                           int[] grantResults) {
                activity.showMessageDialog("权限被拒绝");
            }
        });

    }

    private void saveImage(List<Uri> photos) {
        // Flowable.just emits on the calling main thread; observeOn(io) moves the blocking
        // Luban.get() compression off it, and the second observeOn brings the files back to the
        // main thread, where the adapter may be touched.
        Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new Function<List<Uri>, List<File>>() {
                    @Override
                    public List<File> apply(List<Uri> uris) throws Exception {
                        return Luban.with(activity)
                                .load(uris)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        // Each compressed file becomes a non-tile item (flag false) that carries
                        // both its file URI and the File itself; the list is redrawn after every
                        // addition.
                        for (File file : files) {
                            LogUtils.i("filePath=" + file.getPath());
                            Uri imageUri = Uri.fromFile(file);
                            ImageModel imageModel = new ImageModel(false, imageUri, file);
                            adapter.addItem(imageModel);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A picked file that cannot be read or compressed adds nothing.
                        activity.showMessageDialog("图片读取失败");
                    }
                });
    }

    /**
     * Builds a form with eight text fields (appKey, phone, chargePointId, the four scores as
     * strings, and content), then one part per image, and submits it while the progress dialog is
     * shown.
     */
    private void requestForSaveComment(String phone, final String chargePointId, String score, String priceScore, String serviceScore, String environmentScore, String content, List<Uri> list) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);//表单类型
        builder.addFormDataPart("appKey", appKey);
        builder.addFormDataPart("phone", phone);
        builder.addFormDataPart("chargePointId", chargePointId);
        builder.addFormDataPart("score", score);
        builder.addFormDataPart("priceScore", priceScore);
        builder.addFormDataPart("serviceScore", serviceScore);
        builder.addFormDataPart("environmentScore", environmentScore);
        builder.addFormDataPart("content", content);

        for (int i = 0; i < list.size(); i++) {
            // Only the path portion of each URI is used. For files from saveImage this is the
            // compressed file on disk; any entry whose path is not an existing regular file is
            // skipped without error.
            String imagePath = list.get(i).getPath();
            File imageFile = new File(imagePath);
            if (imageFile != null && imageFile.exists() && imageFile.isFile()) {
                String fileName = imageFile.getName();
                // Every image shares the part name "file", so the server receives a repeated
                // field, one part per photo, in adapter order.
                builder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("image/*"), imageFile));
            }
        }


        // onStart raises the progress dialog, and both outcomes dismiss it before showing any
        // message.
        RxTextObserver httpRxObserver = new RxTextObserver("requestForSelChargeRule") {
            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("提交评价");
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                activity.dismissStateDialog();
                // On code "200" the 2500 ms delay lets the message dialog be seen before the list
                // is told to refresh and the screen closes; a refusal shows the server's message
                // and keeps the screen.
                if (baseInfo.getCode().equals("200")) {
                    activity.showMessageDialog(baseInfo.getMessage());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Posted before finish so that subscribers to OnRefreshCommEvent can
                            // reload while this screen closes.
                            EventBus.getDefault().post(new OnRefreshCommEvent());
                            activity.finish();
                        }
                    }, 2500);
                } else {
                    activity.showMessageDialog(baseInfo.getMessage());
                }
            }
        };
        RequestBody requestBody = builder.build();//产生请求体
        HttpRxObservable.getObservable(RequestDataUtils.requestForSaveComment(requestBody), activity, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the keyboard based on the isOpen flag rather than on the keyboard's real
            // state.
            case R.id.et_content:
                if (isOpen) {
                    closeKeybord(binding.etContent, activity);
                } else {
                    openKeybord(binding.etContent, activity);
                }
                break;
            case R.id.root_view:
                // Hides the keyboard through the root view's window token; this path leaves isOpen
                // unchanged.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.rootView.getWindowToken(), 0);
                break;
            case R.id.ll_hide_layout:
                closeKeybord(binding.etContent, activity);
                break;
            case R.id.bt_commit:
                // Phone and appKey are read from preferences at commit time, not cached.
                String phone = PreferencesUtils.getString(activity, "phone");
                String content = binding.etContent.getText().toString().trim();
                // The cast truncates, so a rating of 4.5 is sent as 4 and a rating of 0.5 becomes
                // 0, which counts as unrated and triggers the "请选择评分" dialog.
                environmentScore = (int) binding.rbEnvironmentScore.getRating();
                serviceScore = (int) binding.rbServiceScore.getRating();
                priceScore = (int) binding.rbPriceScore.getRating();
                score = (int) binding.rbScore.getRating();
                if (environmentScore > 0 && serviceScore > 0 && priceScore > 0 && score > 0) {
                    // Submission continues only when CheckFormUtil accepts the trimmed content,
                    // which is checked against "说点什么吧~".
                    if (CheckFormUtil.checkStringBlank(activity, content, "说点什么吧~")) {
                        List<Uri> list = new ArrayList<>();
                        // Copies the URI of every adapter item, including the add tile, in display
                        // order.
                        for (int i = 0; i < adapter.getList().size(); i++) {
                            list.add(adapter.getList().get(i).getUri());
                        }
                        requestForSaveComment(phone, chargePointId, String.valueOf(score), String.valueOf(priceScore), String.valueOf(serviceScore), String.valueOf(environmentScore), content, list);
                    }
                } else {
                    activity.showMessageDialog("请选择评分");
                }

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The counter shows 200 minus the current length; for example, 37 typed characters give
        // "您可以输入163个字".
        if (editable.length() > 0) {
            String number = String.valueOf(200 - editable.length());
            String content = "您可以输入" + number + "个字";
            binding.tvInputNumber.setText(content);
        } else {
            // An empty field shows the full allowance, matching the formula when the length is 0.
            binding.tvInputNumber.setText("您可以输入200个字");
        }
    }

    public void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 显示输入法
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
        // Marked open after both forced show calls, so the next et_content tap will close the
        // keyboard.
        isOpen = true;
    }

    public void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the edit text's window token and records the keyboard as
        // closed.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        isOpen = false;
    }
}
