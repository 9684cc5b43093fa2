package app.common;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import app.transcode.ResourceTranscoder;

/** Process-wide instances that the app's listeners reach by a static name. */
public final class Singletons {
    /**
     * Hands the resource back unchanged, for a resource that already has the asked type.
     */
    public static final ResourceTranscoder identityTranscoder = (resource, options) -> resource;

    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }
}
