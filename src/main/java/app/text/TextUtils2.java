package app.text;

import kotlin.text.StringsKt;

/**
 * String checks for Java callers, handed on to Kotlin's kotlin.text.
 */
public final class TextUtils2 {
    public static boolean equals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
