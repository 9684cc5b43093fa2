package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * A decoder registered for a data class and its subclasses.
 */
public final class DecoderEntry {
    public final Class dataClass;
    public final ResourceDecoder decoder;

    public DecoderEntry(Class dataClass, ResourceDecoder decoder) {
        this.dataClass = dataClass;
        this.decoder = decoder;
    }
}
