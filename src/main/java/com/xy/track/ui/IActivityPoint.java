package com.xy.track.ui;

/**
 * A screen that names itself for the tracking events (page and page_code). Java, so that Kotlin
 * callers may read both getPageName() and the property form pageName.
 */
public interface IActivityPoint {
    String getPageName();

    String getPageCode();
}
