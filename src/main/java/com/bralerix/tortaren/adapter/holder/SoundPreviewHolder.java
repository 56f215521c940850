/*
 * Controls the keypress sound volume panel of the preview. The constructor starts the panel hidden
 * and wires its close button to the shared listener's onPreviewClosed, show and hide switch its
 * visibility, and init loads the saved volume into the seek bar. The seek bar's listener is built
 * with this holder and reaches mSeekBar and mCurrentSysVolume through the static accessors.
 */
package com.bralerix.tortaren.adapter.holder;

import android.view.View;
import android.widget.SeekBar;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.MiscUtil;

import listeners.StartupAnimationListener;

public class SoundPreviewHolder implements View.OnClickListener {

    private View mRootView;
    private SeekBar mSeekBar;

    /**
     * The volume as a seek bar value from 0 to 100; it is set by init and by the seek bar listener
     * through setCurrentSysVolume.
     */
    private int mCurrentSysVolume;

    private PreviewViewHolder.ChildViewSeekBarListener mListener;

    public SoundPreviewHolder(View rootView, PreviewViewHolder.ChildViewSeekBarListener listener) {
        this.mRootView = rootView;
        this.mSeekBar = rootView.findViewById(R.id.seek_bar_sound);
        View ivHide = rootView.findViewById(R.id.seek_bar_sound_hide_keyboard);
        ivHide.setOnClickListener(this);
        this.mListener = listener;
        // The panel starts hidden, so callers must call show, and init to load the value.
        this.hide();
    }

    // accessors used by the seek bar listener
    public static SeekBar getSeekBar(SoundPreviewHolder holder) {
        return holder.mSeekBar;
    }

    public static void setCurrentSysVolume(SoundPreviewHolder holder, int currentSysVolume) {
        holder.mCurrentSysVolume = currentSysVolume;
    }

    public void hide() {
        mRootView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.seek_bar_sound_hide_keyboard) {
            if (mListener != null) {
                mListener.onPreviewClosed();
            }
        }
    }

    /**
     * 初始化滑动条
     */
    public void init() {
        // The listener is attached before setProgress, so the setProgress call below can reach
        // onProgressChanged with fromUser false.
        mSeekBar.setOnSeekBarChangeListener(new StartupAnimationListener(this));
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        float soundVolume = settingService.getKeypressSoundVolume();
        // A stored -1 means no volume was saved, so the default is half volume.
        if (MiscUtil.equalFloats(soundVolume, -1) ) {
            soundVolume = 0.5f;
        }
        // The float volume is scaled to the seek bar range and truncated: 0.5 gives 50, and 0.737
        // gives 73.
        mCurrentSysVolume = (int) (soundVolume * 100);
        mSeekBar.setProgress(mCurrentSysVolume);
    }

    public void show() {
        mRootView.setVisibility(View.VISIBLE);
    }

}
