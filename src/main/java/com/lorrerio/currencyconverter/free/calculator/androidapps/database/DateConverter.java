/*
 * Converts nullable epoch-millisecond Long values to java.util.Date and back, passing null through
 * unchanged; for example, 1000L maps to a Date whose getTime() returns 1000.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.database;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public class DateConverter {
    public static Date toDate(Long timestamp) {
        if (timestamp == null) {
            return null;
        }
        return new Date(timestamp);
    }

    public static Long toTimestamp(Date date) {
        if (date == null) {
            return null;
        }
        return date.getTime();
    }
}
