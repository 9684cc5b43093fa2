/*
 * Returns at most the first count characters of a string.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextPrefixKt {
    public static final String takeFirst(int count, String input) {
        Intrinsics.checkNotNullParameter(input, "<this>");
        // A negative count throws IllegalArgumentException; for example, -1 is reported as less
        // than zero.
        if (count >= 0) {
            int length = input.length();
            String substring = input.substring(
                    0, count > length ? length : count);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return substring;
        } else {
            throw new IllegalArgumentException(
                    ("Requested character count " + count + " is less than zero."));
        }
    }
}
