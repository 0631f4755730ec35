// Stand-in for the wheel picker's label formatter (com.github.gzuliyujiang.wheelpicker.contract.DateFormatter).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
