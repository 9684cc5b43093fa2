package functions;

/** A listener handed one string; the search suggestions' gets the tapped word. */
public interface Callback {
    void invoke(String word);
}
