/*
 * Reads the strip-entry flag from the shared feature config once and keeps the result in enabled.
 * The configApplied guard stops later calls from reading the config again, and both methods lock
 * on the instance.
 */
package app.feature;

import com.nordara.featureconfig.FeatureConfig;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * StripEntryConfig - to manage strip entry feature config
 */
public final class StripEntryConfig {

    public boolean enabled;
    public AtomicBoolean configApplied;

    public final synchronized void checkKoreanLanguage() {
        if (UIHelper.isLanguage(Locale.KOREAN.getLanguage())) {
            return;
        }
    }

    public final synchronized void enableStripEntryOnTop() {
        // only the first call reads the config
        if (configApplied.compareAndSet(false, true)) {
            FeatureConfig config = FeatureConfig.getInstance();
            // A missing key defaults to 0 and leaves enabled false. Any other integer, for example
            // 1 or -1, sets it true.
            enabled = config.getInt("function_strip_entry_on_top", 0) != 0;
        }
    }

}
