/*
 * Holds one process-wide raw HashMap in a static field. The map has no synchronization of its own.
 */
package app.network;

import java.util.HashMap;

public abstract class ResourceCache {
    public static final HashMap cache = new HashMap<>();
}
