package app.text;

import p2.w_2;

public abstract class TextPrefixKt extends kotlin.text.b {
    /**
     * Returns at most count leading characters: (3, "abcdef") gives "abc", (10, "ab") gives "ab",
     * and 0 gives "".
     */
    public static final String takeFirst(int count, String input) {
        w_2.i(input, "<this>");
        // A negative count throws IllegalArgumentException.
        if (count >= 0) {
            int length = input.length();
            String substring = input.substring(
                    0, count > length ? length : count);
            w_2.h(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return substring;
        } else {
            throw new IllegalArgumentException(
                    android.support.v4.media.e_2.e(
                            "Requested character count ",
                            count,
                            " is less than zero.").toString());
        }
    }
}
