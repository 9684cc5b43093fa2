package app.common;

import app.transcode.ResourceTranscoder;

/**
 * Single instances shared across the app.
 */
public final class Singletons {
    /**
     * Hands the resource back unchanged, for a resource that already has the asked type.
     */
    public static final ResourceTranscoder identityTranscoder = (resource, options) -> resource;
}
