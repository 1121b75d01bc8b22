// Stand-in for linchaolong ImagePicker 1.5 (com.linchaolong.android.imagepicker), which no
// registry serves. This stand-in has no cropping screen: the builder takes the crop settings and
// the picked image is handed on as it is.
package com.linchaolong.android.imagepicker.cropper;

public class CropImage {

    public static class ActivityBuilder {
        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight) {
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            return this;
        }
    }
}
