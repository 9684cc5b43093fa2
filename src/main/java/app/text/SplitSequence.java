/*
 * Represents a lazy Kotlin Sequence over input between start and end, with nextFunction held for
 * iteration. Each iterator() call builds a new SplitIterator from this object's fields.
 */
package app.text;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class SplitSequence implements Sequence {
    public final int start;
    public final CharSequence input;
    public final Function2 nextFunction;
    public final int end;

    public SplitSequence(CharSequence input, int start, int end, Function2 nextFunction) {
        // A null input is rejected, with the exception naming "input"; the other arguments are not
        // checked.
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
        this.start = start;
        this.end = end;
        this.nextFunction = nextFunction;
    }

    @Override
    public final Iterator iterator() {
        return new SplitIterator(this);
    }
}
