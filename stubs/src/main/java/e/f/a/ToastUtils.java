// Stand-in for the renamed toast library's static helper: the same toast as e.f.a.o under the names show/debug.
package e.f.a;

public final class ToastUtils {
    private ToastUtils() {}

    public static void show(CharSequence text) {
        o.i(text);
    }

    public static void debug(CharSequence text) {
        o.a(text);
    }
}
