// Stand-in for the Pgyer SDK 2.x (no registry serves it): a new version's details.
package com.pgyersdk.javabean;

public class AppBean {
    private String downloadURL;

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
