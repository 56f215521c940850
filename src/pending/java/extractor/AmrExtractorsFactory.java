/*
 * A single shared instance with no state, whose createExtractors returns whatever array
 * AmrExtractor's static method builds on each call.
 */
package extractor;

import androidx.media2.exoplayer.external.extractor.Extractor;
import androidx.media2.exoplayer.external.extractor.ExtractorsFactory;
import androidx.media2.exoplayer.external.extractor.amr.AmrExtractor;

public final class AmrExtractorsFactory implements ExtractorsFactory {
    public static final AmrExtractorsFactory INSTANCE = new AmrExtractorsFactory();

    @Override // androidx.media2.exoplayer.external.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return AmrExtractor._lambda$static$0$AmrExtractor();
    }
}
