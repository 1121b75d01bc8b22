/*
 * A Banner image loader backed by Fresco: the banner creates each page through createImageView,
 * then passes the page and its path to displayImage.
 */
package com.prirotia.client.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载：每页是一个 SimpleDraweeView，由 Fresco 按地址加载。
 */
public class FrescoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be a String; setImageURI on a SimpleDraweeView starts Fresco's load.
        imageView.setImageURI(Uri.parse((String) path));
    }

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }
}
