/*
 * Seek bar listener that turns user drags into a keypress sound volume. It saves the volume
 * through the setting service and passes it to the sound preview holder as a percentage.
 */
package app.theme.dialog;

import android.widget.SeekBar;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.tortaren.adapter.holder.SoundPreviewHolder;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SoundPreviewHolder holder;

    public VolumeSeekListener(SoundPreviewHolder soundPreviewHolder) {
        this.holder = soundPreviewHolder;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made by code are ignored, so setting the bar programmatically never
        // writes the setting back.
        if (fromUser) {
            SoundPreviewHolder soundPreviewHolder = this.holder;
            // Scales progress to 0..1 against the bar's max. For example, with max 200 and
            // progress 50 the volume is 0.25 and the holder gets 25.
            float max = (progress * 1.0f) / SoundPreviewHolder.getSeekBar(soundPreviewHolder).getMax();
            ((SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING)).setKeypressSoundVolume(max);
            SoundPreviewHolder.setCurrentSysVolume(soundPreviewHolder, (int) (max * 100.0f));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
