/*
 * Returns an empty, immutable header map for any data source, ignoring the argument.
 */
package exoplayer.util;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public abstract class HeaderUtil {
    public static Map getResponseHeaders(DataSource dataSource) {
        return Collections.emptyMap();
    }
}
