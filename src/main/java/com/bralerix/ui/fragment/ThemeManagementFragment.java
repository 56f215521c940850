/*
 * Lists the installed keyboard themes in an expandable grid with three titled groups, using
 * advrecyclerview's expandable item manager. onViewCreated builds the list and starts a theme scan
 * through ThemeManager. Scan completion and theme changes both end in updateData, which shows the
 * list and refreshes the adapter. Edit mode is driven by an attached ResourceEditManager, which
 * registers this fragment on resume and unregisters it on pause. A setup request opens the
 * keyboard setup screen through an activity-result launcher registered in onCreate.
 */
package com.bralerix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.common.util.AppExtKt;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.kk.adpack.ext.util.AdCoverManager;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.ThemeScanner;
import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.font.ZalleRioTryoutBannerAd;
import com.bralerix.plugin.ad.keyboard.KeyboardThemeMineNativeAd;
import com.bralerix.plugin.track.HomeListEntryType;
import com.bralerix.ui.BaseFragment;
import com.bralerix.ui.MyDownloadsActivity;
import com.bralerix.ui.adapter.ThemeManagementExpandableAdapter;
import com.bralerix.ui.dialog.setup.KeyboardSetupKt;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.util.concurrent.TimeUnit;

public class ThemeManagementFragment extends BaseFragment implements
        RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener,
        ThemeScanner.OnThemeChangeListener, ThemeScanner.OnThemeScanListener, OnDelegateSetupCallBackListener, MineFragmentListener {

    /**
     * Preferences key that holds the time in milliseconds of the last daily count report.
     */
    public static final String REPORT_COUNT = "theme_count";

    /**
     * True while in edit mode. It stops updateData from refreshing the host's options menu.
     */
    private boolean editing;
    /**
     * Skips updateData on the first onResume, since the scan started in onViewCreated calls
     * updateData when it finishes.
     */
    private boolean isInit = true;
    /**
     * Set from setUserVisibleHint; the options menu is refreshed only while this is true.
     */
    private boolean mIsVisibleToUser;
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    /**
     * The wrapped adapter actually set on the RecyclerView; it is released in onDestroy.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ProgressBar mCircleProgressBar;
    private RecyclerView mRecyclerView;
    private ViewGroup adLayout;
    ThemeManagementExpandableAdapter mAdapter;
    private ActivityResultLauncher<Intent> openSetupKeyboardLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered here and removed in onDestroy, so theme changes can arrive
        // before the views exist.
        ThemeManager.getInstance().registerThemeChangeListener(this);

        // registerForActivityResult has to be called while the fragment is being created, which is
        // why the launcher is set up in onCreate rather than on demand.
        openSetupKeyboardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult(result));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theme_local, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCircleProgressBar = view.findViewById(R.id.progress_bar);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        adLayout = view.findViewById(R.id.adContainer);
        mRecyclerView.setNestedScrollingEnabled(false);
        // A native ad is shown in the ad container before the list is built.
        KeyboardThemeMineNativeAd.INSTANCE.show(adLayout, requireActivity());

        // The adapter is built before the scan starts, so the scan-finish callback finds mAdapter
        // set and updateData does not skip the refresh.
        initRecyclerView(savedInstanceState);

        reportCount();
        ThemeManager.getInstance().startScanTheme(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ThemeManager.getInstance().unregisterThemeChangeListener(this);
        // Both releases are null-guarded, since onDestroy can run without initRecyclerView having
        // created them.
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
        }
        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
        }
        super.onDestroy();
        // Any scan still running is cancelled, so it does not report to a fragment that is being
        // destroyed.
        ThemeManager.getInstance().cancelScanTheme();
        mCircleProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerEditor in onResume, so only a resumed fragment receives edit
        // commands.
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
        // While a scan runs, the spinner replaces the list; otherwise the list is shown.
        if (ThemeManager.getInstance().isScanningTheme()) {
            mCircleProgressBar.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mCircleProgressBar.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Later resumes refresh the data, because themes may have changed while the fragment was
        // paused.
        if (!isInit) {
            updateData();
        }
        isInit = false;
        ZalleRioTryoutBannerAd.INSTANCE.loadAd(requireActivity(), null, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mRecyclerViewExpandableItemManager != null) {
            // Expanded and collapsed groups are saved here and restored in initRecyclerView.
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, mRecyclerViewExpandableItemManager.getSavedState());
        }
    }

    private void reportCount() {
        long count = SharedPreferencesUtils.getLong(REPORT_COUNT, 0);
        // The stored time moves forward only after more than one day (86,400,000 ms). A first run
        // reads 0, so it always passes and stores the current time.
        if (System.currentTimeMillis() - count > TimeUnit.DAYS.toMillis(1L)) {
            SharedPreferencesUtils.setLong(REPORT_COUNT, System.currentTimeMillis());
        }
    }

    @SuppressWarnings("unchecked")
    private void initRecyclerView(@Nullable Bundle savedInstanceState) {
        // The number of grid columns comes from an integer resource.
        mLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.recycler_view_grid_layout_manager_span_count));

        // Restored expand state takes priority; without it, the default state below is used.
        final Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        if (eimSavedState == null) {
            final long[] avoidOverlayingItemPositions = {0x80000000L, 1L << 32 | 0x80000000L, 2L << 32 | 0x80000000L}; // groups 0, 1, 2 expanded (advrecyclerview 1.0: id << 32 | expanded flag)
            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(new RecyclerViewExpandableItemManager.SavedState(avoidOverlayingItemPositions));
        } else {
            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        }
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
        final String[] groupName = new String[]{
                getActivity().getResources().getString(R.string.group_name_custom),
                getActivity().getResources().getString(R.string.group_name_down),
                getActivity().getResources().getString(R.string.group_name_pre_intalled)};
        mAdapter = new ThemeManagementExpandableAdapter(groupName, mRecyclerViewExpandableItemManager);
        mAdapter.setOnDelegateSetupCallBackListener(this);
        mAdapter.setOnFindMoreThemeListener(() -> jumpToMine());
        mAdapter.setOnItemClickListener(new ThemeItemClickListener(this));

        ((GridLayoutManager) mLayoutManager).setSpanSizeLookup(new ThemeSpanSizeLookup(this));

        // The manager wraps mAdapter, and the RecyclerView must get this wrapper for expand and
        // collapse to work.
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(mAdapter);
        final RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setHasFixedSize(false);

        // Attaches the manager to the list after the adapter and layout are set.
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);
        // The observer is scoped to the view's lifecycle owner rather than to the fragment.
        AdCoverManager.addObserver(getViewLifecycleOwner(), new AdCoverObserver(this));
    }

    private void jumpToMine() {
        Activity activity = getActivity();
        // Only a MainActivity host is handled: its intent is tagged with JUMP_MINE, then tab 0 is
        // selected. Other hosts do nothing.
        if (activity instanceof MainActivity) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                HomeListEntryType.Companion.addHomeEntryType(intent, HomeListEntryType.JUMP_MINE);
            }
            ((MainActivity) activity).setCurrentTab(0);
        }
    }

    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        int childItemHeight = 100;
        // A 16dp margin is converted to pixels, so density 2.0 gives 32; the same value serves as
        // the bottom margin.
        int topMargin = (int) (getActivity().getResources().getDisplayMetrics().density * 16); // top-spacing: 16dp
        int bottomMargin = topMargin; // bottom-spacing: 16dp

        // The group is scrolled into view using 100 as the estimated child height.
        mRecyclerViewExpandableItemManager.scrollToGroup(groupPosition, childItemHeight, topMargin, bottomMargin);
    }

    @Override
    public String getPageName() {
        return null;
    }

    private void updateData() {
        // Returns early when the host is gone, finishing, or detached, so no view is touched.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        // The views and adapter may not exist yet, because onThemeChanged can fire after onCreate
        // and before onViewCreated.
        if (mRecyclerView != null && mCircleProgressBar != null && mAdapter != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mCircleProgressBar.setVisibility(View.GONE);
            mAdapter.update();
        }

        // The menu is refreshed only in MyDownloadsActivity, outside edit mode, and while the
        // fragment is visible to the user.
        if (getActivity() != null && getActivity() instanceof MyDownloadsActivity && !editing) {
            if (mIsVisibleToUser) {
                ((MyDownloadsActivity) getActivity()).invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onThemeChanged() {
        updateData();
    }

    @Override
    public void onThemeScanFinish() {
        // Scan completion shows the list and refreshes the adapter through updateData.
        fetch(false);
    }

    private void fetch(boolean isUpdate) {
        updateData();
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        // Only expansions made by the user trigger the scroll adjustment; programmatic ones leave
        // the position as it is.
        if (fromUser) {
            adjustScrollPositionOnGroupExpanded(groupPosition);
        }
    }

    /**
     * Null until attachEditManager is called, so every use checks it first.
     */
    protected ResourceEditManager editManager = null;

    @Override
    public void attachEditManager(@NonNull ResourceEditManager manager) {
        editManager = manager;
    }

    public boolean isShowMenu() {
        // The menu is shown when the APK and pack theme lists together hold at least one theme.
        return ThemeManager.getInstance().getApkThemes().size() + ThemeManager.getInstance().getPackThemes().size() != 0;
    }

    @Override
    public void setEditing(boolean isEditing) {
        editing = isEditing;
        // The flag is stored even without an adapter. When the adapter exists, a full redraw lets
        // every item show the new mode.
        if (mAdapter != null) {
            mAdapter.setEditing(isEditing);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before calling super, so updateData sees the current visibility.
        mIsVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }


    private void handleActivityResult(ActivityResult result) {
    }

    @Override
    public void onSetUpKeyboard(@Nullable KeyboardTheme keyboardTheme) {
        // Falls back to the current theme. If that is also null, the name and id stay at their
        // initial values.
        if (keyboardTheme == null) {
            keyboardTheme = ThemeManager.getInstance().getCurrentTheme();
        }
        String keyboardName = "";
        String themeId = "";
        if (keyboardTheme != null) {
            keyboardName = keyboardTheme.getDisplayName();
            themeId = keyboardTheme.getName();
        }
        // The setup bundle carries this screen's fixed source labels along with the theme's
        // display name and id.
        Bundle bundle = KeyboardSetupKt.getDefaultSetUpBundle("my", keyboardName, themeId, "keyboard", "other");
        Intent intent = SetupKeyboardActivity.newIntent(requireActivity(), bundle);
        // The intent is launched only when the launcher exists.
        if (openSetupKeyboardLauncher != null) {
            AppExtKt.launchCompat(openSetupKeyboardLauncher, intent);
        }
    }
}
