// Stand-in for uCrop's bitmap helper (com.yalantis.ucrop.util.BitmapLoadUtils): the power-of-two sample size that
// brings a decoded image within the requested size.
package com.yalantis.ucrop.util;

import android.graphics.BitmapFactory;

public final class BitmapLoadUtils {
    private BitmapLoadUtils() {}

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) return inSampleSize;
        while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
