/*
 * Shows the user's unlocked text art as a list, with an empty-state panel, a find-more link and a
 * native ad container. The view is inflated in onCreateView, wired to a TextartManagementAdapter
 * in onViewCreated, and reloaded from the database on each onStart. The adapter's empty callback
 * toggles the empty panel and either clears or shows the native ad. Editing mode is passed on to
 * the adapter, and an attached ResourceEditManager registers the fragment while it is resumed and
 * unregisters it on pause.
 */
package com.bralerix.ui.britenix.mydownload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.common.util.AppExtKt;
import com.kk.adpack.ext.util.AdCoverManager;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdExtKt;
import com.bralerix.plugin.ad.britenix.BritenixMineNativeAd;
import com.bralerix.plugin.ad.britenix.BritenixTryoutEnterAd;
import com.bralerix.plugin.track.HomeListEntryType;
import com.bralerix.ui.BaseFragment;
import com.bralerix.ui.dialog.setup.KeyboardSetupKt;
import com.bralerix.ui.fragment.MineFragmentListener;
import com.bralerix.ui.fragment.OnDelegateSetupCallBackListener;
import com.bralerix.ui.fragment.ResourceEditManager;
import com.bralerix.ui.britenix.BritenixType;
import com.bralerix.ui.main.MainActivity;

public class TextartManagementFragment
        extends BaseFragment
        implements OnDelegateSetupCallBackListener,
                MineFragmentListener {

    private RecyclerView mRecyclerView;
    private View llEmpty;
    private View llFindMore;
    private TextartManagementAdapter adapter;
    private ActivityResultLauncher<Intent> openSetupKeyboardLauncher;

    private ViewGroup adLayout;

    /**
     * Static accessor that TextartAdCoverListener uses to reach the private ad container.
     */
    public static ViewGroup getAdLayout(TextartManagementFragment fragment) {
        return fragment.adLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity Result API requires the launcher to be registered in onCreate, before the
        // fragment starts; onSetUpKeyboard uses it later.
        openSetupKeyboardLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        TextartManagementFragment::onSetupResult);
    }

    // The setup result needs no handling.
    private static void onSetupResult(ActivityResult result) {}

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_textart_management, container, false);
        mRecyclerView = root.findViewById(R.id.recycler_view);
        llEmpty = root.findViewById(R.id.llEmpty);
        llFindMore = root.findViewById(R.id.llFindMore);
        adLayout = root.findViewById(R.id.adContainer);
        return root;
    }

    /**
     * Set through attachEditManager. While it is null, onResume and onPause skip registering the
     * fragment as an editor.
     */
    private ResourceEditManager editManager = null;

    @Override
    public void attachEditManager(@NonNull ResourceEditManager editManager) {
        this.editManager = editManager;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (editManager != null) {
            editManager.unregisterEditor(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (editManager != null) {
            editManager.registerEditor(this);
        }
        // Each resume starts loading the text art tryout entry ad for the current activity.
        BritenixTryoutEnterAd.Companion.from(BritenixType.TEXT_ART.getValue())
                .loadAd(requireActivity(), null, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Depends on onViewCreated having already created the adapter, as the normal lifecycle
        // runs view creation before onStart.
        adapter.refreshData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter =
                new TextartManagementAdapter(
                        getActivity(),
                        (visibility) -> {
                            // The visibility comes from the adapter: VISIBLE means the list is
                            // empty, so the ad is cleared; otherwise the text art native ad is
                            // shown in adLayout.
                            if (llEmpty != null) {
                                llEmpty.setVisibility(visibility);
                            }
                            if (visibility == View.VISIBLE) {
                                AdExtKt.clearAd(adLayout);
                            } else {
                                BritenixMineNativeAd.TextArtAd.INSTANCE.show(adLayout, requireActivity());
                            }
                        });
        adapter.setOnDelegateSetupCallBackListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        llFindMore.setOnClickListener(
                v -> {
                    // Clicks are ignored in editing mode. Otherwise MainActivity opens with
                    // arguments 2 and 2, and the mine entry type is added to the intent.
                    if (adapter.isEditing()) {
                        return;
                    }
                    Context context = getActivity();
                    if (context != null) {
                        Intent intent = MainActivity.newIntent(context, 2, 2);
                        HomeListEntryType.addHomeEntryType(
                                intent, HomeListEntryType.JUMP_MINE);
                        context.startActivity(intent);
                    }
                });
        // Registered with the view lifecycle owner, so the cover listener is bound to this view's
        // lifecycle rather than the fragment's.
        AdCoverManager.addObserver(
                getViewLifecycleOwner(),
                new TextartAdCoverListener(this));
    }

    @Override
    public void setEditing(boolean editing) {
        super.setEditing(editing);
        // The adapter does not exist yet if editing is set before onViewCreated.
        if (adapter != null) {
            adapter.setEditing(editing);
        }
    }

    @Override
    public void onSetUpKeyboard(@Nullable KeyboardTheme theme) {
        // Without a current theme, the name and symbol name go into the setup bundle as empty
        // strings.
        KeyboardTheme currentTheme = ThemeManager.getInstance().getCurrentTheme();
        String name = "";
        String symbolName = "";
        if (currentTheme != null) {
            name = currentTheme.getDisplayName();
            symbolName = currentTheme.getName();
        }
        Bundle bundle =
                KeyboardSetupKt.getDefaultSetUpBundle(
                        "my", name, symbolName, "textart", "other");
        Intent intent = SetupKeyboardActivity.newIntent(requireActivity(), bundle);
        // The launcher is set in onCreate, and this check skips the launch if it is not.
        if (openSetupKeyboardLauncher != null) {
            AppExtKt.launchCompat(openSetupKeyboardLauncher, intent);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
