package app.validation;

import okhttp3.Headers;

/**
 * Header name and value checks. OkHttp's Headers.Builder.add does them and throws
 * IllegalArgumentException for an empty name or a character that a header may not hold.
 */
public final class HeaderValidator {
    public static void checkName(String name) {
        new Headers.Builder().add(name, "");
    }

    public static void checkValue(String value, String name) {
        new Headers.Builder().add(name, value);
    }
}
