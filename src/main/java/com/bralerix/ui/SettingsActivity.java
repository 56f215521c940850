/*
 * Uses a bare FrameLayout with a generated id as the only container, and swaps preference screens
 * into it by class name through the fragment factory. While resumed, it listens for the screen
 * turning off. It also offers helpers to hide the keyboard, set the title and broadcast a keyboard
 * refresh.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bralerix.plugin.R;
import com.bralerix.ui.fragment.OnFragmentInteractionListener;
import com.bralerix.ui.fragment.SettingsFragment;

/**
 * The keyboard settings: the main settings screen, and the screens it opens (advanced, language),
 * each a preference fragment stacked in this activity. An intent may name the first screen with
 * PreferenceActivity.EXTRA_SHOW_FRAGMENT.
 */
public class SettingsActivity extends AppCompatActivity implements OnFragmentInteractionListener {
    private int mContainerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.kika.kikaguide.moduleBussiness.sound.SoundService.register(this);
        FrameLayout container = new FrameLayout(this);
        // Generated so the container id cannot clash with ids in the screens' own layouts.
        mContainerId = View.generateViewId();
        container.setId(mContainerId);
        setContentView(container);
        resumeTitle();
        // Runs only on a fresh start. After recreation the fragment manager restores the screens
        // itself, and replacing them again would discard that restored state.
        if (savedInstanceState == null) {
            String first = getIntent().getStringExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT);
            // A class name that cannot be instantiated falls back to the main settings screen.
            Fragment fragment = first == null ? null : instantiate(first);
            getSupportFragmentManager().beginTransaction()
                    .replace(mContainerId, fragment != null ? fragment : SettingsFragment.newInstance())
                    .commitNow();
        }
    }

    private Fragment instantiate(String className) {
        try {
            return getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Opens the named settings screen on top; a screen the app does not have is not opened. */
    @Override
    public void onFragmentInteraction(String fragmentName) {
        Fragment fragment = instantiate(fragmentName);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(mContainerId, fragment)
                    .addToBackStack(fragmentName)
                    .commit();
        }
    }

    public void resumeTitle() {
        setTitle(R.string.keyboard_settings_title);
    }

    public void enableAdvancedTitle() {
        setTitle(R.string.keyboard_advanced_settings_title);
    }

    private KeyboardHideReceiver mKeyboardHideReceiver;

    /** The screen going off hides the keyboard typed into on this screen. */
    @Override
    protected void onResume() {
        super.onResume();
        // Registered from onResume until onPause, so the receiver only runs while this screen is
        // in front. A fresh receiver pairs with each unregister.
        mKeyboardHideReceiver = new KeyboardHideReceiver(this);
        androidx.core.content.ContextCompat.registerReceiver(this, mKeyboardHideReceiver,
                new android.content.IntentFilter(android.content.Intent.ACTION_SCREEN_OFF),
                androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        unregisterReceiver(mKeyboardHideReceiver);
        mKeyboardHideReceiver = null;
        super.onPause();
    }

    public void hideKeyboardView() {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so it hides a keyboard opened from any field in this
        // window. A flag value of 0 adds no conditions.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /** Settings changed: the running keyboard (KeyboardActionReceiver) takes them when input next starts. */
    public void refreshKeyboard() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new android.content.Intent("action_refresh_keyboard"));
    }
}
