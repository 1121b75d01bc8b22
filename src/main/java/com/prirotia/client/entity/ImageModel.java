/*
 * Immutable tile for the comment photo picker. The constructor accepts a null uri and file for the
 * add-button tile, so check isAdd before calling getUri.
 */
package com.prirotia.client.entity;

import android.net.Uri;

import java.io.File;

/**
 * 评论里选择的一张图片；isAdd为true时是"添加图片"的按钮
 */
public class ImageModel {

    private boolean isAdd;
    private Uri uri;
    private File file;

    public ImageModel(boolean isAdd, Uri uri, File file) {
        this.isAdd = isAdd;
        this.uri = uri;
        this.file = file;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public Uri getUri() {
        return uri;
    }
}
