// Stand-in for youth Banner 1.4.x (com.youth.banner), which no registry serves: an image loader
// whose pages are ImageViews (a subclass may make a subclass of ImageView).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
