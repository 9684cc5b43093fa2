package app.transcode;

import app.engine.Resource;
import app.load.Options;

/**
 * Turns one resource into another; an implementation may recycle its input.
 */
public interface ResourceTranscoder {
    public Resource transcode(Resource resource, Options options);
}
