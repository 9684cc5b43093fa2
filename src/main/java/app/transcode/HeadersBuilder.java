/*
 * One ArrayList serves as alternating header name and value strings for build, or as decoder or
 * transcoder entries for the lookups. A list must be used only in the role matching what was
 * stored, because mixed contents make the casts throw ClassCastException. The lookups are
 * synchronized, but the header methods are not.
 */
package app.transcode;

import app.common.Singletons;
import app.http.Headers;
import app.registry.DecoderEntry;
import app.validation.HeaderValidator;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One list used either as header name/value pairs or as a registry of decoder or transcoder entries.
 */
public final class HeadersBuilder {
    public final ArrayList namesAndValues;

    public HeadersBuilder() {
        // A capacity of 20 holds ten name and value pairs before the list grows.
        this.namesAndValues = new ArrayList(20);
    }

    /**
     * Every kind, including unknown ones, creates the same empty list.
     */
    public HeadersBuilder(int kind) {
        switch (kind) {
            case 1:
                this.namesAndValues = new ArrayList();
                break;
            case 2:
                this.namesAndValues = new ArrayList();
                break;
            case 3:
                this.namesAndValues = new ArrayList();
                break;
            case 4:
                this.namesAndValues = new ArrayList();
                break;
            default:
                this.namesAndValues = new ArrayList();
                break;
        }
    }

    public void add(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        // Validation runs before anything is stored, so a rejected name or value leaves the list
        // unchanged.
        HeaderValidator.checkName(name);
        HeaderValidator.checkValue(value, name);
        addLenient(name, value);
    }

    public void addLenient(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.namesAndValues.add(name);
        // Values are trimmed, so " gzip " is stored as "gzip"; names are kept as given.
        this.namesAndValues.add(StringsKt.trim(value).toString());
    }

    public Headers build() {
        // Names land at even indices and each value at the odd index after its name, in insertion
        // order.
        return new Headers((String[]) this.namesAndValues.toArray(new String[0]));
    }

    public synchronized ResourceDecoder getDecoder(Class dataClass) {
        int size = this.namesAndValues.size();
        for (int i = 0; i < size; i++) {
            DecoderEntry entry = (DecoderEntry) this.namesAndValues.get(i);
            // The first entry whose dataClass equals dataClass or is a supertype of it wins, so
            // registration order sets priority. null means no decoder fits.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.decoder;
            }
        }
        return null;
    }

    public synchronized ResourceTranscoder getTranscoder(Class resourceClass, Class transcodeClass) {
        // If the resource already has the requested type, the shared identity transcoder is
        // returned without searching.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return Singletons.identityTranscoder;
        }
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) this.namesAndValues) {
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        // Unlike getDecoder, a missing match throws here instead of returning null.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    public synchronized ArrayList getTranscodeTypes(Class resourceClass, Class transcodeClass) {
        ArrayList arrayList = new ArrayList();
        // Uses getTranscoder's matching rule but collects each distinct target class.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            arrayList.add(transcodeClass);
            return arrayList;
        }
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) this.namesAndValues) {
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.toClass)) {
                if (!arrayList.contains(entry.toClass)) {
                    arrayList.add(entry.toClass);
                }
            }
        }
        return arrayList;
    }

    public void removeAll(String name) {
        // Entries are stored as name, value pairs.
        int i = 0;
        while (i < this.namesAndValues.size()) {
            if (StringsKt.equals(name, (String) this.namesAndValues.get(i), true)) {
                this.namesAndValues.remove(i);
                this.namesAndValues.remove(i);
                // Stepping back two makes the following increment recheck the pair that shifted
                // into index i. The match ignores case, so removing "accept" also drops "Accept".
                i += -2;
            }
            i += 2;
        }
    }
}
