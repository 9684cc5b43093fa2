package app.common;

import com.alibaba.android.arouter.facade.Postcard;

import app.transcode.ResourceTranscoder;

import e.a_2;

/** Process-wide instances that the app's listeners reach by a static name. */
public final class Singletons {
    /**
     * Hands the resource back unchanged, for a resource that already has the asked type.
     */
    public static final ResourceTranscoder identityTranscoder = (resource, options) -> resource;

    public static a_2 router() {
        return a_2.g();
    }

    public static Postcard build(String path) {
        return a_2.f(path);
    }
}
