/*
 * Exposes one shared HeaderValidator, created once when the interface is initialized.
 */
package app.http;

import app.validation.HeaderValidator;

public interface Defaults {
    public static final HeaderValidator defaults = new HeaderValidator();
}
