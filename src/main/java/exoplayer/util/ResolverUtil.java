/*
 * Returns the given URI unchanged; the resolver argument is never consulted.
 */
package exoplayer.util;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

public abstract class ResolverUtil {
    public static Uri resolveUri(ResolvingDataSource.Resolver resolver, Uri uri) {
        return uri;
    }
}
