// Stand-in for linchaolong ImagePicker 1.5 (com.linchaolong.android.imagepicker), which no
// registry serves: startChooser opens the system chooser for an image (ACTION_GET_CONTENT, so no
// permission is asked), and onActivityResult hands the chosen Uri to Callback.onPickImage, or,
// when cropping is asked, to cropConfig and then onCropImage with the same Uri (no cropping screen).
package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.linchaolong.android.imagepicker.cropper.CropImage;

public class ImagePicker {
    private static final int REQUEST_PICK_IMAGE = 0x3f01;

    private CharSequence mTitle;
    private boolean mCropImage;
    private Callback mCallback;

    public abstract static class Callback {
        public abstract void onPickImage(Uri imageUri);

        public abstract void onCropImage(Uri imageUri);

        public abstract void cropConfig(CropImage.ActivityBuilder builder);

        public abstract void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults);
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setCropImage(boolean cropImage) {
        mCropImage = cropImage;
    }

    public void startChooser(Activity activity, Callback callback) {
        mCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, mTitle), REQUEST_PICK_IMAGE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        if (mCropImage) {
            mCallback.cropConfig(new CropImage.ActivityBuilder());
            mCallback.onCropImage(uri);
        } else {
            mCallback.onPickImage(uri);
        }
    }

    /** This picker asks for no permission, so no result is its own. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
