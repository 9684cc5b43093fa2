/*
 * Contract for converting one Glide resource into another, using the given decode options.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder {
    public Resource transcode(Resource resource, Options options);
}
