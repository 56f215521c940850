/*
 * Immutable holder that pairs a Glide ResourceTranscoder with the resource class it converts from
 * and the class it produces.
 */
package app.transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class ResourceTranscoderEntry {
    public final Class resourceClass;
    public final Class transcodeClass;
    public final ResourceTranscoder transcoder;

    public ResourceTranscoderEntry(Class resourceClass, Class transcodeClass, ResourceTranscoder transcoder) {
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.transcoder = transcoder;
    }
}
