package com.umeng.socialize.media;

/** Stand-in for the Umeng share SDK (com.umeng.socialize): the share platforms (WeChat) are not installed here. */
public abstract class BaseMediaObject {
    private UMImage thumb;
    private String title;
    private String description;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
