package com.net.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the kit's tab row {@link com.cyvozo.component.view.SlidingTabLayout}; its
 * bean and listener carry the app's name too, so the app's screens and the tab list the server
 * sends use this one.
 */
public class SlidingTabLayout extends com.cyvozo.component.view.SlidingTabLayout {

    public interface OnTabSelectListener extends com.cyvozo.component.view.SlidingTabLayout.OnTabSelectListener {
    }

    public static class SlidingTabBean extends com.cyvozo.component.view.SlidingTabLayout.SlidingTabBean {
    }

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
