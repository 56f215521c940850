/*
 * Hosts six management pages in a ViewPager linked to a TabLayout, and chooses the starting page
 * from the data_source extra. The activity tracks the current page and a single editing flag. The
 * options item flips the flag, pushes it into the current page and swaps its title between edit
 * and done. setCurrentFragment takes the previous page out of edit mode and resets the flag.
 * confirmDelete stages a delete in pendingDelete, and handleConfirm runs it once when the dialog
 * is confirmed.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bralerix.emoticon.ui.fragment.EmoticonManagementFragment;
import com.bralerix.plugin.R;
import com.bralerix.sound.ui.fragment.SoundManagementFragment;
import com.bralerix.ui.fragment.DiyManagementFragment;
import com.bralerix.ui.fragment.Sticker2ManagementFragment;
import com.bralerix.ui.fragment.ThemeManagementFragment;
import com.bralerix.zallerio.ui.fragment.ZalleRioManagementFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * My downloads: one page per kind of saved item (themes, stickers, DIY themes, cool fonts, sounds,
 * emoticons), opened on the page the caller names. The Edit/Done menu puts the current page into
 * its delete mode and back; a delete there is confirmed first ({@link #confirmDelete}).
 */
public class MyDownloadsActivity extends BaseActivity {
    private static final String EXTRA_DATA_SOURCE = "data_source";

    /**
     * The list order is the tab order, and pageOf searches this list, so indices follow the add
     * order in onCreate.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private BaseFragment currentFragment;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MenuItem menuItem;
    private boolean editing;
    /**
     * The delete waiting for the confirm dialog. Only one is held, so a second confirmDelete
     * replaces the first.
     */
    private Runnable pendingDelete;

    public static Intent newIntent(Context context, String dataSource) {
        return new Intent(context, MyDownloadsActivity.class).putExtra(EXTRA_DATA_SOURCE, dataSource);
    }

    public static List<Fragment> getFragments(MyDownloadsActivity activity) {
        return activity.fragments;
    }

    public static void setCurrentFragment(MyDownloadsActivity activity, BaseFragment fragment) {
        // Only a different previous page is switched off. The flag is reset either way, so a newly
        // selected page starts outside edit mode.
        if (activity.currentFragment != null && activity.currentFragment != fragment) {
            activity.currentFragment.setEditing(false);
        }
        activity.editing = false;
        activity.currentFragment = fragment;
    }

    public static MenuItem getMenuItem(MyDownloadsActivity activity) {
        return activity.menuItem;
    }

    public static boolean getMenuItemState(MyDownloadsActivity activity) {
        return activity.editing;
    }

    public static void updateMenuItem(MyDownloadsActivity activity, boolean editing) {
        if (activity.menuItem != null) {
            activity.menuItem.setTitle(editing ? R.string.menu_done : R.string.menu_edit);
        }
    }

    public static TabLayout getTabLayout(MyDownloadsActivity activity) {
        return activity.tabLayout;
    }

    public static ViewPager getViewPager(MyDownloadsActivity activity) {
        return activity.viewPager;
    }

    /** Asks before a page deletes in edit mode; the confirm ({@link MyDownloadsRefreshCallback}) runs {@code delete}. */
    public static void confirmDelete(MyDownloadsActivity activity, Runnable delete) {
        // Stored before the dialog opens, so the positive callback can find it through
        // handleConfirm.
        activity.pendingDelete = delete;
        new MaterialDialog.Builder(activity).content(R.string.menu_delete_confirm)
                .positiveText(R.string.menu_delete).negativeText(android.R.string.cancel)
                .onPositive(new MyDownloadsRefreshCallback(activity)).show();
    }

    public static void handleConfirm(MyDownloadsActivity activity) {
        Runnable delete = activity.pendingDelete;
        // The field is cleared before running, so the same delete never runs twice. A new delete
        // that the runnable itself stages also survives.
        activity.pendingDelete = null;
        if (delete != null) {
            delete.run();
        }
    }

    /** Draws the current page again, in its mode. */
    public static void refreshViews(MyDownloadsActivity activity) {
        if (activity.currentFragment != null) {
            // Pushes the activity's flag again, keeping the page's mode in line with the menu
            // state.
            activity.currentFragment.setEditing(activity.editing);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_downloads);
        setSupportActionBar(findViewById(R.id.toolbar));
        fragments.add(new ThemeManagementFragment());
        fragments.add(new Sticker2ManagementFragment());
        fragments.add(new DiyManagementFragment());
        fragments.add(new ZalleRioManagementFragment());
        fragments.add(new SoundManagementFragment());
        fragments.add(new EmoticonManagementFragment());
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MyDownloadsPagerAdapter(this, getSupportFragmentManager()));
        // A limit equal to the page count keeps every page alive, so switching tabs does not tear
        // down the fragments in this list.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new DownloadPageChangeListener(this));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new DownloadTabSelectedListener(this));
        // For example, "sound" gives index 4. An unknown or missing source opens the themes page
        // at index 0.
        int start = pageOf(getIntent().getStringExtra(EXTRA_DATA_SOURCE));
        // Set before the first tab selection so the edit item works at once. The cast requires
        // every page to be a BaseFragment.
        currentFragment = (BaseFragment) fragments.get(start);
        // Posted, so the tab is selected after the pager has been attached and laid out.
        viewPager.post(new TabSelectRunnable(this, start));
    }

    private int pageOf(String dataSource) {
        Class<?> type;
        if ("sticker".equals(dataSource)) {
            type = Sticker2ManagementFragment.class;
        } else if ("diy".equals(dataSource)) {
            type = DiyManagementFragment.class;
        } else if ("zallerio".equals(dataSource)) {
            type = ZalleRioManagementFragment.class;
        } else if ("sound".equals(dataSource)) {
            type = SoundManagementFragment.class;
        } else if ("emoticon".equals(dataSource)) {
            type = EmoticonManagementFragment.class;
        } else {
            type = ThemeManagementFragment.class;
        }
        // The loop looks up the class's position instead of using a fixed index, so reordering the
        // pages in onCreate keeps the mapping. An absent class gives 0.
        for (int i = 0; i < fragments.size(); i++) {
            if (type.isInstance(fragments.get(i))) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu.FIRST is the id that onOptionsItemSelected checks.
        menuItem = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.menu_edit);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The title follows the current flag, since the menu may be built after the flag has
        // already changed.
        updateMenuItem(this, editing);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no current page, the tap falls through to the default handling.
        if (item.getItemId() == Menu.FIRST && currentFragment != null) {
            editing = !editing;
            currentFragment.setEditing(editing);
            viewPager.setEnabled(!editing);
            updateMenuItem(this, editing);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
