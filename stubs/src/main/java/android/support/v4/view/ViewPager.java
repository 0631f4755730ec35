// Stand-in for the support library's ViewPager (android.support.v4.view), which SmartRefreshLayout 2.1.0 (built against the support
// library, not androidx) links to: an androidx ViewPager.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
