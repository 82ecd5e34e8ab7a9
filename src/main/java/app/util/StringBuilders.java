/*
 * Gives callers a method-call form of new StringBuilder(str); a null str throws.
 */
package app.util;

/**
 * Starts a StringBuilder holding the given text.
 */
public final class StringBuilders {
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder(str);
    }
}
