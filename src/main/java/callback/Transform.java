package callback;

/**
 * A listener handed two strings; CategoryAdapter's gets a category's id and name on a tap.
 */
public interface Transform {
    void invoke(String id, String name);
}
