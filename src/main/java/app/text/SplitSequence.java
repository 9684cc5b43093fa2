package app.text;

import g2.p_2;

import java.util.Iterator;

import util.sequence.i_2;

import p2.w_2;

/**
 * Holds input, bounds and step function only; the splitting work happens in the iterator.
 */
public final class SplitSequence implements i_2 {
    public final int start;
    public final CharSequence input;
    public final p_2 nextFunction;
    public final int end;

    public SplitSequence(CharSequence input, int start, int end, p_2 nextFunction) {
        w_2.i(input, "input");
        this.input = input;
        this.start = start;
        this.end = end;
        this.nextFunction = nextFunction;
    }

    @Override
    public final Iterator iterator() {
        // A new iterator per call, so the sequence can be traversed more than once.
        return new o2.b(this);
    }
}
