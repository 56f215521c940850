/*
 * Shows the About screen. onCreate inflates the layout, fills the version labels, and registers
 * this activity as the click listener for the rating, update, version and privacy rows; it adds a
 * Developer Options row only when the build flag or the stored developer setting is on. A shared
 * Handler and Runnable count quick taps on the version row, and a long enough burst of taps calls
 * copyInfo. onStop cancels any pending reset of that count.
 */
package com.bralerix.ui.settings;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.FirebaseMessaging;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.plugin.BuildConfig;
import com.bralerix.plugin.R;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DeveloperOptionsActivity;
import com.bralerix.utils.GooglePlay;
import com.bralerix.utils.StatusBarUtil;
import com.bralerix.utils.app.DensityUtil;
import com.bralerix.utils.app.DeviceUtils;
import com.bralerix.utils.app.LogUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayoutCompat mContent;
    /**
     * Counts taps on the version row since the last reset; it stays between 0 and 9 because the
     * tap that finds 9 sets it back to 0 instead of adding one.
     */
    private int mDebugClickCount;
    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the activity,
     * so the reset runnable runs on that same thread.
     */
    private final Handler mHandler;
    /**
     * One instance is kept so that removeCallbacks can find and cancel the reset that onClick
     * posted earlier.
     */
    private final Runnable mRunnableCopyInfo;

    public AboutActivity() {
        this.mDebugClickCount = 0;
        this.mHandler = new Handler();
        this.mRunnableCopyInfo = this::clearDebugClicks;
    }

    private void clearDebugClicks() {
        this.mDebugClickCount = 0;
    }

    private void closeScreen(View view) {
        finish();
    }

    public static void resetDebugClicks(AboutActivity activity) {
        activity.clearDebugClicks();
    }

    public static void onCloseClick(AboutActivity activity, View view) {
        activity.closeScreen(view);
    }

    /**
     * Builds a multi-line report of the package name, the Firebase messaging token, version values
     * and DeviceUtils base info, then logs it and places it on the clipboard only when
     * LogUtils.error returns true for the tag. Every Throwable is caught and printed, including
     * the one getResult throws when the token task has not finished.
     */
    private void copyInfo() {
        try {
            String info = "PackageName = com.ikeyboard.theme.pastel.girly\nFCM Token = " + FirebaseMessaging.getInstance().getToken().getResult() + "\nVersion = 1.1.0_0530\nVersionCode = 2\n" + DeviceUtils.getDeviceBaseInfo() + "\n";
            if (LogUtils.error("NordaRa")) {
                Log.e("NordaRa", "device info: " + info);
                ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, info));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static Intent newIntent(@NonNull Context context) {
        return new Intent(context, (Class<?>) AboutActivity.class);
    }

    @Override
    public View getRootLayout() {
        return findViewById(R.id.root_layout);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setNavigationMainStatusBar(this);
    }

    /**
     * Dispatches by view id. The rating row and the update row both open the same store listing,
     * and an id that matches no branch does nothing.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.about_rating_btn) {
            GooglePlay.gotoGooglePlay(this, "com.ikeyboard.theme.pastel.girly");
        } else if (view.getId() == R.id.about_update_btn) {
            GooglePlay.gotoGooglePlay(this, "com.ikeyboard.theme.pastel.girly");
        } else if (view.getId() == R.id.about_version_btn) {
            // The tenth quick tap copies debug info; the count resets 500 ms after the last tap.
            if (this.mDebugClickCount == 9) {
                this.mDebugClickCount = 0;
                copyInfo();
                return;
            }
            this.mDebugClickCount++;
            // Removing the callback before posting keeps a single pending reset, so the 500 ms
            // window restarts on each tap: taps 200 ms apart keep counting, while a pause longer
            // than 500 ms returns the count to 0.
            this.mHandler.removeCallbacks(this.mRunnableCopyInfo);
            this.mHandler.postDelayed(this.mRunnableCopyInfo, 500L);
        } else if (view.getId() == R.id.ll_privacy) {
            // If starting the view intent fails, for example because no app can handle it, the
            // exception is caught and printed and the screen stays open.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://privacy.example/privacy-policy-en.html"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        ((Toolbar) findViewById(R.id.toolBar)).setNavigationOnClickListener(this::closeScreen);
        // The container is looked up with an id from another library's R class. It has to be found
        // here, because the optional developer row below is added to it.
        this.mContent = (LinearLayoutCompat) findViewById(com.appsflyer.R.id.container);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.about_rating_btn);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.about_update_btn);
        LinearLayout linearLayout3 = (LinearLayout) findViewById(R.id.about_version_btn);
        TextView textView = (TextView) findViewById(R.id.version_num_tv);
        TextView textView2 = (TextView) findViewById(R.id.version_text_tv);
        textView2.setText(String.format("%1$s %2$s", getString(com.common.R.string.app_name), getString(R.string.about_version_txt)));
        // The version label is filled from fixed values through a positional format, so it shows
        // 1.1.0_0530(2).
        textView.setText(String.format("%1$s(%2$s)", "1.1.0_0530", String.valueOf(2)));
        linearLayout.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);
        linearLayout3.setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
        // The stored developer setting is read with a default of false, so the row appears only in
        // full-version builds or when that setting has been saved as true.
        if (BuildConfig.IS_FULL_VERSION || SettingService.readDeveloperOptionsState(false)) {
            AppCompatTextView appCompatTextView = new AppCompatTextView(this);
            appCompatTextView.setText("Developer Options");
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            appCompatTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // A 56 dp minimum height and 16 dp padding on every side are converted to pixels
            // through DensityUtil, so the row's size follows screen density.
            appCompatTextView.setMinHeight(DensityUtil.dp2px(this, 56.0f));
            int dp2px = DensityUtil.dp2px(this, 16.0f);
            appCompatTextView.setPadding(dp2px, dp2px, dp2px, dp2px);
            this.mContent.addView(appCompatTextView, layoutParams);
            appCompatTextView.setOnClickListener(v -> startActivity(DeveloperOptionsActivity.newIntent(this)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home item ends the activity with any shared-element transition, and the event is
        // still passed to super, whose result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending reset so it does not run after the screen is stopped; the tap
        // counter itself keeps its current value.
        this.mHandler.removeCallbacks(this.mRunnableCopyInfo);
    }
}
