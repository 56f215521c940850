/*
 * Work-completion callback that tells the audio and haptic feedback manager the ringer mode
 * changed; the result value is ignored.
 */
package keyboard.receiver;

import com.android.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.kika.modulesystem.workman.WorkMan;

public class RingerModeCallback implements WorkMan.WorkSubmitCallback<Class<Void>> {
    @Override
    public void done(Class<Void> result) {
        AudioAndHapticFeedbackManager.getInstance().onRingerModeChanged();
    }
}
