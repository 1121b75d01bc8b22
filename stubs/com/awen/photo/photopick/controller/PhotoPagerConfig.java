// Stand-in for Awen PhotoPicker (com.awen.photo), which no registry serves: build() opens the
// full-screen viewer (PhotoPagerActivity) on the given image URLs at the given position. Saving
// images is not offered by this stand-in.
package com.awen.photo.photopick.controller;

import android.app.Activity;
import android.content.Intent;

import com.awen.photo.photopick.ui.PhotoPagerActivity;

import java.util.ArrayList;

public class PhotoPagerConfig {

    private PhotoPagerConfig() {
    }

    public static class Builder {
        private final Activity activity;
        private ArrayList<String> bigImageUrls;
        private int position;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBigImageUrls(ArrayList<String> bigImageUrls) {
            this.bigImageUrls = bigImageUrls;
            return this;
        }

        public Builder setSavaImage(boolean savaImage) {
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public PhotoPagerConfig build() {
            Intent intent = new Intent(activity, PhotoPagerActivity.class);
            intent.putStringArrayListExtra(PhotoPagerActivity.EXTRA_URLS, bigImageUrls);
            intent.putExtra(PhotoPagerActivity.EXTRA_POSITION, position);
            activity.startActivity(intent);
            return new PhotoPagerConfig();
        }
    }
}
