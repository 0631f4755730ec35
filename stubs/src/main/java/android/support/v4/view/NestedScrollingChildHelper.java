// Stand-in for the support library's NestedScrollingChildHelper (android.support.v4.view), which SmartRefreshLayout 2.1.0 (built against the support
// library, not androidx) links to: androidx's helper.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
