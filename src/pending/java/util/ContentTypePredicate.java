/*
 * A single shared predicate with no state that casts its argument to String and returns
 * HttpDataSource$$CC's static test on it, so a non-String argument throws ClassCastException.
 */
package util;

import androidx.media2.exoplayer.external.upstream.HttpDataSource$$CC;
import androidx.media2.exoplayer.external.util.Predicate;

public final class ContentTypePredicate implements Predicate {
    public static final ContentTypePredicate INSTANCE = new ContentTypePredicate();

    @Override // androidx.media2.exoplayer.external.util.Predicate
    public final boolean evaluate(Object obj) {
        return HttpDataSource$$CC._lambda$static$0$HttpDataSource$$CC((String) obj);
    }
}
