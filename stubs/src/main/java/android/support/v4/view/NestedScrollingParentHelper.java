// Stand-in for the support library's NestedScrollingParentHelper (android.support.v4.view), which SmartRefreshLayout 2.1.0 (built against the support
// library, not androidx) links to: androidx's helper.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
