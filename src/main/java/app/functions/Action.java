package app.functions;

/** A callback without arguments (also named callback.Action and functions.Action by its callers). */
public interface Action {
    void invoke();
}
