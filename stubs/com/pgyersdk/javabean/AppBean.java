// Stand-in for the Pgyer SDK's AppBean: a newer build of the app.
package com.pgyersdk.javabean;

public class AppBean {

    private final String downloadURL;

    public AppBean(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
