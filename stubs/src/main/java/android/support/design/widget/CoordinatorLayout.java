// Stand-in for the design library's CoordinatorLayout (android.support.design.widget), which SmartRefreshLayout 2.1.0
// (built against the support library, not androidx) links to: an androidx CoordinatorLayout.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
