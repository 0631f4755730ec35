// Stand-in for the support library's NestedScrollView (android.support.v4.widget), which SmartRefreshLayout 2.1.0 (built against the support
// library, not androidx) links to: an androidx NestedScrollView.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
