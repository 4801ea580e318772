package com.sl.sellmachine.ui.adview;

/**
 * One banner / list advert: picture url pic1 (or a local filePath), title and the page url.
 */
public class AdvertInfo {
    private String url;
    private String pic1;
    private String title;
    /**
     * Unlike the other fields it has no setter, so it keeps whatever the object was built with.
     */
    private String filePath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilePath() {
        return filePath;
    }

}
