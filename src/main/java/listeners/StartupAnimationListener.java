/*
 * Connects a seek bar to the keypress volume. Every progress change updates the holder, and only
 * the end of a drag writes the setting, through the setting service taken from the service
 * manager.
 */
package listeners;

import android.widget.SeekBar;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.tortaren.adapter.holder.SoundPreviewHolder;

/**
 * Keypress volume seek bar of the old theme creator's sound panel: progress 0..100 is the volume
 * 0..1, kept on the holder while dragging and stored in the settings when the drag ends.
 */
public final class StartupAnimationListener implements SeekBar.OnSeekBarChangeListener {
    private final SoundPreviewHolder holder;

    public StartupAnimationListener(SoundPreviewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also runs for progress set in code, because fromUser is not checked.
        SoundPreviewHolder.setCurrentSysVolume(holder, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // A progress of 37 stores 0.37, so a bar from 0 to 100 keeps the volume within 0..1.
        settingService.setKeypressSoundVolume(seekBar.getProgress() / 100f);
    }
}
