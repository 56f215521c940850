/*
 * Shows a dialog built in code, whose seek bar maps progress 0 to max minus min onto the proxy's
 * range. The dialog opens at the stored value, and the label follows the bar as it moves. The
 * proxy's feedback runs when the user lets go. OK writes min plus the progress, the neutral button
 * writes the default, and both then refresh the summary. Without a proxy nothing is shown.
 */
package com.bralerix.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bralerix.plugin.R;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceFragmentCompat;

/**
 * A setting chosen on a seek bar in a dialog (a dialog preference: a click asks the fragment to show it). Its value is read and written through a value proxy
 * (which knows the range, the stored form and how to let the user feel the value), not through its key.
 */
public class SeekBarPreference extends DialogPreference {
    /** Reads, writes and describes the value of a seek bar setting. */
    public interface ValueProxy {
        int getMinValue();

        int getMaxValue();

        int readValue(String key);

        int readDefaultValue(String key);

        void writeValue(int value, String key);

        void writeDefaultValue(String key);

        String getValueText(int value);

        /** Lets the user feel the value (vibrate for that long, play at that volume). */
        void feedbackValue(int value);
    }

    /**
     * Null until setValueProxy is called; show and updateSummary do nothing while it is null.
     */
    private ValueProxy mValueProxy;
    /**
     * The last dialog shown, still held after it closes.
     */
    private AlertDialog mDialog;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarPreference(Context context) {
        super(context);
    }

    public void setValueProxy(ValueProxy proxy) {
        mValueProxy = proxy;
        updateSummary();
    }

    public ValueProxy getValueProxy() {
        return mValueProxy;
    }

    private void updateSummary() {
        if (mValueProxy != null) {
            // The summary shows the proxy's text for the stored value, so it reflects what OK or
            // the default button wrote.
            setSummary(mValueProxy.getValueText(mValueProxy.readValue(getKey())));
        }
    }

    /** Opens the dialog; OK writes the chosen value, "default" writes the default. */
    public void show(PreferenceFragmentCompat fragment) {
        if (mValueProxy == null) {
            return;
        }
        // requireContext throws if the fragment is not attached.
        Context context = fragment.requireContext();
        final int min = mValueProxy.getMinValue();
        final TextView valueView = new TextView(context);
        final SeekBar seekBar = new SeekBar(context);
        // The bar counts from 0, so the range is shifted by min. With a min of 10 and a max of
        // 100, the bar runs from 0 to 90.
        seekBar.setMax(mValueProxy.getMaxValue() - min);
        // A stored value of 40 starts the bar at 30. A value outside the range is clamped by the
        // SeekBar.
        seekBar.setProgress(mValueProxy.readValue(getKey()) - min);
        // The label starts at the value the bar actually holds, after any clamping.
        valueView.setText(mValueProxy.getValueText(min + seekBar.getProgress()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Runs on every change, whether it comes from the user or from code.
                valueView.setText(mValueProxy.getValueText(min + progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Feedback runs once per drag, on release, not for every step.
                mValueProxy.feedbackValue(min + bar.getProgress());
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(valueView);
        layout.addView(seekBar);
        // The builder's show() both creates and displays the dialog. Cancel has no listener and
        // writes nothing.
        mDialog = new AlertDialog.Builder(context)
                .setTitle(getTitle())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // Reads the bar at the moment OK is pressed.
                    mValueProxy.writeValue(min + seekBar.getProgress(), getKey());
                    updateSummary();
                })
                .setNeutralButton(R.string.seekbar_default, (d, w) -> {
                    // The proxy writes its own default, and the bar's position is ignored.
                    mValueProxy.writeDefaultValue(getKey());
                    updateSummary();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public AlertDialog getDialog() {
        return mDialog;
    }
}
