/*
 * Client-built FAQ entry: the constructor fixes the title, content and optional image, and there
 * are no setters.
 */
package com.prirotia.client.entity;

/**
 * 常见问题
 */
public class QuestionInfo {

    private String mTitle;
    private String content;
    /**
     * A null value means there is no image, so a view needs a null check before loading it.
     */
    private String imageUrl;// 图片，没有时为null

    public QuestionInfo(String title, String content, String imageUrl) {
        this.mTitle = title;
        this.content = content;
        this.imageUrl = imageUrl;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
