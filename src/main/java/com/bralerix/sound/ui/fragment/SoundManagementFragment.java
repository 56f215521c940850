/*
 * Lists the keyboard sounds in an expandable grid with two groups and applies the sound the user
 * taps. onViewCreated builds the expandable item manager, wraps the adapter, restores or defaults
 * the expanded state and starts the native ad. onResume rebuilds the groups and registers with the
 * edit manager, and onPause unregisters. When keyboard setup is needed, a tap is stored in
 * currentSound and the two position fields, then replayed from onSetupResult or onActivityResult.
 * Otherwise the tap updates the setting service and the feedback manager and opens the try screen.
 * Delete actions on type 5 sounds are remembered and announced on the event bus in onDestroy.
 */
package com.bralerix.sound.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.common.util.AppExtKt;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kk.adpack.ext.util.AdCoverManager;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.manager.SetupManager;
import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.sound.SoundMineNativeAd;
import com.bralerix.sound.ApkSoundItem;
import com.bralerix.sound.SoundHelper;
import com.bralerix.sound.SoundItem;
import com.bralerix.sound.ThemeSoundItem;
import com.bralerix.sound.ui.KeyboardSoundTryActivity;
import com.bralerix.sound.ui.adapter.SoundManagementExpandableAdapter;
import com.bralerix.ui.BaseFragment;
import com.bralerix.ui.dialog.setup.KeyboardSetupKt;
import com.bralerix.ui.fragment.MineFragmentListener;
import com.bralerix.ui.fragment.ResourceEditManager;
import com.bralerix.utils.app.PackageUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SoundManagementFragment extends BaseFragment implements
        RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener,
        SoundManagementExpandableAdapter.OnActionClickListener, MineFragmentListener {

    /**
     * Bundle key under which the group expansion state is saved in onSaveInstanceState and read
     * back in onViewCreated.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    private RecyclerView mRecyclerView;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerView.Adapter mWrappedAdapter;
    /**
     * mCurrentPosition, mCurrentGroupPosition and currentSound hold a pending tap for replay after
     * setup or the VIP screen. They are reset to -1 and null once the try screen is launched.
     */
    private int mCurrentPosition = 0;
    private int mCurrentGroupPosition;
    SoundManagementExpandableAdapter mAdapter;
    private ResourceEditManager editManager = null;

    private static final int REQUEST_CODE_OPEN_VIP = 9;
    private Sound currentSound;
    /**
     * The last sound applied by onItemClick; if it was a theme sound (type 4), the theme's sound
     * is reset before another is applied.
     */
    private Sound appliedSound;
    /**
     * Set when a type 5 sound's delete action is clicked, and read only in onDestroy.
     */
    private boolean delete;
    private ViewGroup adLayout;

    private ActivityResultLauncher<Intent> openSetupKeyboardLauncher;

    /**
     * Static accessors through which SoundManagementCoverListener and
     * SoundManagementSpanSizeLookup reach this fragment's private state.
     */
    public static ViewGroup getAdLayout(SoundManagementFragment fragment) {
        return fragment.adLayout;
    }

    public static RecyclerViewExpandableItemManager getExpandableItemManager(SoundManagementFragment fragment) {
        return fragment.mRecyclerViewExpandableItemManager;
    }

    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        // 16 dp scaled by screen density, for example 32 px at density 2.0, used as both the top
        // and bottom margin when scrolling to the group.
        int margin = (int) (16 * getActivity().getResources().getDisplayMetrics().density);
        mRecyclerViewExpandableItemManager.scrollToGroup(groupPosition, 100, margin, margin);
    }

    @Override
    public void attachEditManager(@NonNull ResourceEditManager editManager) {
        this.editManager = editManager;
    }

    /**
     * True only when SoundHelper returns a key list that is non-null and non-empty.
     */
    public boolean isShowMenu() {
        ArrayList<String> keys = SoundHelper.getInstance().getKeys();
        return keys != null && !keys.isEmpty();
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        // Only expansions done by the user scroll the list; expansions from saved state or from
        // code leave the scroll position alone.
        if (fromUser) {
            adjustScrollPositionOnGroupExpanded(groupPosition);
        }
    }

    @Override
    public void onItemClick(Sound sound, int groupPosition, int childPosition) {
        if (sound == null) {
            return;
        }
        // When the input method check reports true, keyboard setup is launched and the tap is
        // stored for onSetupResult to replay; nothing is applied yet.
        if (SetupManager.checkInputMethod(requireContext())) {
            onSetUpKeyboard(sound);
            mCurrentPosition = childPosition;
            mCurrentGroupPosition = groupPosition;
            currentSound = sound;
            return;
        }
        // Switching away from a theme sound resets the current theme's sound before the new choice
        // is applied.
        if (appliedSound != null && appliedSound.type == 4) {
            KeyboardTheme currentTheme = ThemeManager.getInstance().getCurrentTheme();
            if (currentTheme != null && currentTheme.hasSound()){
                currentTheme.resetSound();
            }
        }
        currentSound = sound;
        appliedSound = sound;
        if (null != mAdapter) {
            mAdapter.currentSound(currentSound);
        }
        SoundItem soundItem = null;
        boolean isSoundOn = true;
        // Maps the type to the item handed to the feedback manager. Type 1 is either sound off (a
        // null item) or the built-in default; types 2 and 5 use name and type, 3 the app package
        // and 4 the theme package. Any other type leaves a null item with sound on.
        switch (currentSound.type) {
            case 1:
                // endsWith is called on the literal, so this matches when pkgName is a trailing
                // part of "Sound Off", such as "Sound Off" itself.
                if ("Sound Off".endsWith(currentSound.pkgName)) {
                    isSoundOn = false;
                }else if ("Default".endsWith(currentSound.pkgName)) {
                    soundItem = new SoundItem("Default", currentSound.type);
                }
                break;
            case 2:
            case 5:
                soundItem = new SoundItem(sound.name,sound.type);
                break;
            case 3:
                soundItem = new ApkSoundItem(sound.pkgName);
                break;
            case 4:
                soundItem = new ThemeSoundItem(sound.pkgName);
                break;
        }
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        settingService.setSoundOn(isSoundOn);
        // Type 5 sounds are stored by name and only once downloaded, so one not yet downloaded
        // leaves the saved setting unchanged. All other types are stored by pkgName.
        if (currentSound.type == 5) {
            if (SoundHelper.getInstance().hasDownloaded(currentSound)) {
                SettingService.writeKeySoundSettingName(getContext().getApplicationContext(), sound.name);
            }
        } else {
            SettingService.writeKeySoundSettingName(getContext().getApplicationContext(), sound.pkgName);
        }
        // The feedback manager gets the new item first and is then told the settings changed; for
        // sound off the item is null.
        AudioAndHapticFeedbackManager.getInstance().updateSoundItem(soundItem);
        AudioAndHapticFeedbackManager.getInstance().onSettingsChanged();
        // Every sound except one named "Sound Off" opens the try screen. The pending tap is
        // cleared only when a context is available to start that screen.
        if (!"Sound Off".equals(sound.name)) {
            Context context = getContext();
            if (null != context) {
                context.startActivity(KeyboardSoundTryActivity.Companion.newIntent(context));
                mCurrentPosition = -1;
                mCurrentGroupPosition = -1;
                currentSound = null;
            }
        }
    }

    @Override
    public void onViewClick(Sound sound, int groupPosition, int childPosition) {
        if (sound == null) {
            return;
        }

        // A type 3 sound is removed by uninstalling its app, while type 5 only records the
        // deletion here for onDestroy to report.
        if (sound.type == 3) {
            PackageUtil.uninstallAPK(getContext(), sound.pkgName);
        }
        if (sound.type == 5) {
            delete = true;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; a successful return from request 9 replays the stored tap and
        // rebinds every item.
        if (i2 == -1 && REQUEST_CODE_OPEN_VIP == i && currentSound != null) {
            onItemClick(currentSound, mCurrentGroupPosition, mCurrentPosition);
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration must happen while the fragment is no further than CREATED, so the launcher
        // is created here rather than when setup is needed.
        openSetupKeyboardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSetupResult);
    }

    private void onSetupResult(ActivityResult activityResult) {
        if (activityResult == null) return;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // The tap is replayed only if the check no longer reports true; if it still did,
            // onItemClick would launch setup again.
            if (!SetupManager.checkInputMethod(requireContext())) {
                onItemClick(currentSound, mCurrentGroupPosition, mCurrentPosition);
            }
        }
    }

    private void onSetUpKeyboard(Sound sound) {
        // A null name or package becomes an empty string in the setup bundle.
        String name = sound.name == null? "":sound.name;
        String pkgName = sound.pkgName==null?"":sound.pkgName;
        Bundle bundle = KeyboardSetupKt.getDefaultSetUpBundle("my",name,pkgName,"sound","other");
        Intent intent = SetupKeyboardActivity.newIntent(requireActivity(), bundle);
        // The launcher is null only before onCreate has run.
        if (openSetupKeyboardLauncher != null) AppExtKt.launchCompat(openSetupKeyboardLauncher, intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.layout_local_recycler_view, viewGroup, false);
        mRecyclerView = inflate.findViewById(R.id.recycler_view);
        // adLayout is read by SoundManagementCoverListener and passed to the native ad in
        // onViewCreated.
        adLayout = inflate.findViewById(R.id.adContainer);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
        }
        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
        }
        // Posts event 37 on the default EventBus only if a type 5 delete action was clicked during
        // this fragment's life.
        if (delete) {
            androidx.room.util.CommonHelpers.postEvent(37, EventBus.getDefault());
        }
        mRecyclerView.setAdapter(null);
        currentSound = null;
    }

    /**
     * Rebuilds the adapter's groups on each resume; does nothing before onViewCreated has created
     * mAdapter.
     */
    private synchronized void updateUI() {
        if (mAdapter != null)
            mAdapter.initGroupList();
    }

    /**
     * Passes the flag to the adapter and rebinds every item; ignored before the adapter exists.
     */
    @Override
    public void setEditing(boolean isEditing) {
        if (mAdapter != null) {
            mAdapter.setEditing(isEditing);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerEditor in onResume, so the edit manager holds this fragment only
        // while it is resumed.
        if (editManager != null)
            editManager.unregisterEditor(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (editManager != null) {
            editManager.registerEditor(this);
        }
        updateUI();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mRecyclerViewExpandableItemManager != null) {
            // Saves which groups are expanded, to be read back under the same key in
            // onViewCreated.
            Parcelable ss = mRecyclerViewExpandableItemManager.getSavedState();
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, ss);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),
                getResources().getInteger(R.integer.recycler_view_grid_layout_manager_font_span_count));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        Parcelable eimSavedState = savedInstanceState == null ? null : savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER);
        if (null == eimSavedState) {
            // Without saved state, both groups (ids 0 and 1) start expanded.
            long grouIds[] = {0x80000000L, (1L << 32) | 0x80000000L}; // advrecyclerview 1.0: (group id << 32) | expanded flag
            eimSavedState = new RecyclerViewExpandableItemManager.SavedState(grouIds);
        }

        // Group titles in adapter order: the downloaded group first, the pre-installed group
        // second.
        final String[] grouStr = new String[]{getActivity().getResources().getString(R.string.group_name_down),
                getActivity().getResources().getString(R.string.group_name_pre_intalled)};
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
        mAdapter = new SoundManagementExpandableAdapter(grouStr, mRecyclerViewExpandableItemManager);
        // The lookup reads the manager through getExpandableItemManager, so it is installed only
        // after the manager exists.
        layoutManager.setSpanSizeLookup(new SoundManagementSpanSizeLookup(this,layoutManager));
        mAdapter.setOnActionClickListener(this);
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(mAdapter);

        final RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();
        // Change animations are off, so rebinds such as notifyDataSetChanged do not cross-fade
        // cells.
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setHasFixedSize(false);
        // Attached after the wrapped adapter has been set on the RecyclerView.
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);
        SoundMineNativeAd.INSTANCE.show(adLayout, requireActivity());
        // Registers the listener that hides adLayout while an ad cover page is showing.
        AdCoverManager.addObserver(this, new SoundManagementCoverListener(this));
    }

    @Override
    public String getPageName() {
        return null;
    }
}
