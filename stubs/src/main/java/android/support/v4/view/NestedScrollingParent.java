// Stand-in for the support library's NestedScrollingParent (android.support.v4.view), which SmartRefreshLayout 2.1.0 (built against the support
// library, not androidx) links to: the androidx interface.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
