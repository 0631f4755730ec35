// Stand-in for the renamed toast library's log helper: writes to Logcat.
package e.f.a;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void e(String msg) {
        Log.e("Toaster", String.valueOf(msg));
    }
}
