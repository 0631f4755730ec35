// Stand-in for the renamed toast library's facade (Toaster-style `init`, `show`, `debugShow` under minified names):
// shows an Android Toast on the main thread, in the style given at init.
package e.f.a;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import e.o.a.m.m_2;

public final class o {
    private static Application app;
    private static m_2 style;
    private static Toast current;

    private o() {}

    /** init(application) */
    public static void b(Application application) {
        app = application;
    }

    /** init(application, strategy, style); the strategy is the library's queueing rule: one toast replaces the last. */
    public static void c(Application application, Object strategy, m_2 toastStyle) {
        app = application;
        style = toastStyle;
    }

    /** show(text): null or empty text shows nothing. */
    public static void i(CharSequence text) {
        if (app == null || text == null || text.length() == 0) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showNow(text));
        }
    }

    /** debugShow(text): shows only in a debuggable build. */
    public static void a(CharSequence text) {
        if (app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) i(text);
    }

    private static void showNow(CharSequence text) {
        if (current != null) current.cancel();
        Toast toast = Toast.makeText(app, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (style != null) style.apply(toast, app, text);
        current = toast;
        toast.show();
    }
}
