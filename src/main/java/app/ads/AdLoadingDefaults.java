/*
 * Fills in default arguments for IAdLoading.dismissAdLoading from a bitmask, then forwards the
 * call; a non-null last argument is rejected with an exception.
 */
package app.ads;

import com.net.common.base.IAdLoading;

public final class AdLoadingDefaults {
    public static void dismissAdLoadingWithDefaults(IAdLoading iAdLoading, String str, long j, boolean z, int i, Object obj) {
        if (obj == null) {
            // Each set bit of i resets one argument: 1 the string, 2 the long, 4 the boolean; e.g.
            // i = 5 resets str and z.
            if ((i & 1) != 0) {
                str = "1";
            }
            if ((i & 2) != 0) {
                j = 0;
            }
            if ((i & 4) != 0) {
                z = false;
            }
            iAdLoading.dismissAdLoading(str, j, z);
        } else {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dismissAdLoading");
        }
    }
}
