// Stand-in for the wheel picker's date modes (com.github.gzuliyujiang.wheelpicker.annotation.DateMode): which
// wheels a DateWheelLayout shows.
package com.github.gzuliyujiang.wheelpicker.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DateMode {
    int YEAR_MONTH_DAY = 0;
    int YEAR_MONTH = 1;
    int MONTH_DAY = 2;
}
