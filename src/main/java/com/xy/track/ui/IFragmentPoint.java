package com.xy.track.ui;

/**
 * A fragment that names itself for the tracking events (page and page_code). Java, so that Kotlin
 * callers may read both getPageCode() and the property form pageCode.
 */
public interface IFragmentPoint {
    String getPageName();

    String getPageCode();
}
