// Stand-in for the support library's RecyclerView (android.support.v7.widget), which SmartRefreshLayout 2.1.0 (built against the support
// library, not androidx) links to: an androidx RecyclerView.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
