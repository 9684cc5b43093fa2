package app.text;

/**
 * Adds no members; it only names a subtype of kotlin.text.a_2.
 */
public abstract class SplitMatcherBase extends kotlin.text.a_2 {}
