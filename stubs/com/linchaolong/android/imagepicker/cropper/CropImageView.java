// Stand-in for linchaolong ImagePicker 1.5 (com.linchaolong.android.imagepicker), which no
// registry serves: the crop options named by CropImage.ActivityBuilder.
package com.linchaolong.android.imagepicker.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF
    }

    public enum CropShape {
        RECTANGLE
    }
}
