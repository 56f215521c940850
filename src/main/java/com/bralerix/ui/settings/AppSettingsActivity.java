/*
 * Shows the settings rows in a RecyclerView, one plain text row each. buildItems rebuilds the list
 * on every resume, and again when the consent check answers through finishGdpr. Each time, the
 * list is passed to a SettingsCallback built with 0, while row taps go through a SettingsCallback
 * built with 1. The static lambda$onCreate$1 replaces the shown rows with a given list, and
 * lambda$initController$0 hands a tapped row to onItemClick. onItemClick then starts that row's
 * screen or action.
 */
package com.bralerix.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.manager.SetupManager;
import com.bralerix.plugin.R;
import com.bralerix.plugin.databinding.ActivityAppSettingsBinding;
import com.bralerix.plugin.privacy.PrivacyHelper;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.dialog.setup.KeyboardSetupKt;
import com.bralerix.ui.gdpr.GdprHelper;
import com.bralerix.ui.gdpr.GdprType;
import com.bralerix.utils.GooglePlay;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The app's settings list: activate the keyboard (while it is not set up), rate, share, the
 * privacy policy, where the consent rules require it the privacy (consent) options, and About.
 */
public class AppSettingsActivity extends BaseActivity implements GdprHelper.GdprListener {

    private static final String TAG = "AppSettings";

    private ActivityAppSettingsBinding binding;
    private final List<SettingsItem> items = new ArrayList<>();
    /**
     * The adapter is created with the activity, before onCreate, and reads the activity's items
     * list directly. items must therefore change only together with a notify call.
     */
    private final SettingsAdapter adapter = new SettingsAdapter(new SettingsCallback(this, 1));
    /**
     * Stays false until finishGdpr reports otherwise, so lists built before that answer have no
     * privacy options row.
     */
    private boolean privacyOptionsRequired;

    public static Intent newIntent(@NonNull Context context) {
        return new Intent(context, AppSettingsActivity.class);
    }

    public static void start(@NonNull Activity activity) {
        activity.startActivity(newIntent(activity));
    }

    /**
     * Used by the toolbar's back arrow; the view argument is not read.
     */
    public static void onViewClick(AppSettingsActivity activity, View view) {
        activity.finish();
    }

    /** Shows [list] as the rows. */
    public static Unit lambda$onCreate$1(AppSettingsActivity activity, List list) {
        // The rows are copied into the same items list the adapter reads, rather than swapping
        // lists. Each element is cast to SettingsItem, so an element of another type throws
        // ClassCastException.
        activity.items.clear();
        for (Object item : list) {
            activity.items.add((SettingsItem) item);
        }
        activity.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    /** A row was tapped. */
    public static Unit lambda$initController$0(AppSettingsActivity activity, SettingsItem item) {
        activity.onItemClick(item);
        return Unit.INSTANCE;
    }

    /**
     * A null error means the form closed without failure. Only a failure is logged, and nothing
     * else happens either way.
     */
    public static void lambda$creatConsentFormDismissListener$4(@Nullable FormError error) {
        if (error != null) {
            Log.w(TAG, "privacy options form: " + error.getErrorCode() + " " + error.getMessage());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolBar.setTitle(R.string.title_preferences);
        binding.toolBar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolBar.setNavigationOnClickListener(v -> onViewClick(this, v));
        binding.recyclerList1.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerList1.setAdapter(adapter);
        // Asks the consent rules whether privacy options must be offered (answered in finishGdpr).
        GdprHelper.INSTANCE.loadGdpr(this, GdprType.MINE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on each resume makes the activate row follow SetupManager.checkInputMethod
        // after the user returns from setup or another app.
        new SettingsCallback(this, 0).invoke(buildItems());
    }

    @Override
    public void finishGdpr(boolean isRequested) {
        // The answer is kept, so later rebuilds in onResume also include or omit the privacy
        // options row.
        privacyOptionsRequired = isRequested;
        new SettingsCallback(this, 0).invoke(buildItems());
    }

    @Override
    public int getLoadProgress() {
        return 0;
    }

    /**
     * Rows keep a fixed order: activate (only when checkInputMethod is true), rate, share, privacy
     * policy, privacy options (only when required), about. With both conditions false the list has
     * four rows.
     */
    private List<SettingsItem> buildItems() {
        List<SettingsItem> list = new ArrayList<>();
        if (SetupManager.checkInputMethod(this)) {
            list.add(new SettingsItem(SettingsItem.ID_ACTIVATE, R.string.settings_activate_keyboard));
        }
        list.add(new SettingsItem(SettingsItem.ID_RATE, R.string.settings_rate));
        list.add(new SettingsItem(SettingsItem.ID_SHARE, R.string.settings_share));
        list.add(new SettingsItem(SettingsItem.ID_PRIVACY_POLICY, R.string.privacy_dialog_link));
        if (privacyOptionsRequired) {
            list.add(new SettingsItem(SettingsItem.ID_PRIVACY_OPTIONS, R.string.settings_privacy_options));
        }
        list.add(new SettingsItem(SettingsItem.ID_ABOUT, R.string.settings_about));
        return list;
    }

    private void onItemClick(SettingsItem item) {
        switch (item.id) {
            case SettingsItem.ID_ACTIVATE:
                startActivity(SetupKeyboardActivity.newIntent(this, KeyboardSetupKt.getKeyboardSetUpBundle("settings", "settings")));
                break;
            case SettingsItem.ID_RATE:
                GooglePlay.gotoGooglePlay(this, getPackageName());
                break;
            case SettingsItem.ID_SHARE:
                // The share text is settings_share_text, formatted with a store link built from
                // this app's package name.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.settings_share_text,
                                "https://play.google.com/store/apps/details?id=" + getPackageName()));
                // The chooser is started inside a try, so when no app can take the text a warning
                // is logged instead of a crash.
                startUrlChooser(send);
                break;
            case SettingsItem.ID_PRIVACY_POLICY:
                startUrl(PrivacyHelper.POLICY_URL);
                break;
            case SettingsItem.ID_PRIVACY_OPTIONS:
                // Closing the form calls ConsentFormDismissListener; the rows are not rebuilt
                // here.
                UserMessagingPlatform.showPrivacyOptionsForm(this, new ConsentFormDismissListener());
                break;
            case SettingsItem.ID_ABOUT:
                startActivity(AboutActivity.newIntent(this));
                break;
            // An id not listed above is ignored.
            default:
                break;
        }
    }

    private void startUrlChooser(Intent send) {
        try {
            startActivity(Intent.createChooser(send, null));
        } catch (Exception e) {
            Log.w(TAG, "no app to share with", e);
        }
    }

    private final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final SettingsCallback onClick;

        SettingsAdapter(SettingsCallback onClick) {
            this.onClick = onClick;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_1's root is a TextView, which onBindViewHolder relies on for its
            // cast.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // An empty anonymous holder is enough, because only the row view itself is bound.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SettingsItem item = items.get(position);
            ((TextView) holder.itemView).setText(item.title);
            // The listener is set again on every bind, so a recycled view always reports the row
            // it currently shows.
            holder.itemView.setOnClickListener(v -> onClick.invoke(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
