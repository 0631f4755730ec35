// Stand-in for the support library's Fragment (android.support.v4.app), which ARouter 1.5.2 tests routed
// fragments against before setting their arguments (its support-v4 dependency is left out): an androidx Fragment.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
