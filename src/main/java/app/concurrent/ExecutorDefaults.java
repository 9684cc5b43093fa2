package app.concurrent;

import c3.d_2;

public interface ExecutorDefaults {
    /**
     * Shared instance; every NamedThreadFactory takes its config from this one field.
     */
    d_2 defaultSettings = new d_2(8);
}
