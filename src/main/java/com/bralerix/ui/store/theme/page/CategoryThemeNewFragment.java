/*
 * Shows one theme category as a two-column grid, fetched page by page from the server. newInstance
 * stores key, category and count as arguments, and every fetch reads them again.
 * fetchByPageAndSize sends the request and hands the reply to a ThemeListCallback. updateThemeUI
 * keeps only sections of type 4, drops themes already on the device, trims each section to an even
 * count and puts a TitleNav header before it. An optional try-keyboard input overlay is driven by
 * the show_try_keyboard argument. The static call and get methods let code outside the class reach
 * private members through an explicit fragment reference.
 */
package com.bralerix.ui.store.theme.page;

import app.IntentFilters;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kika.kikaguide.moduleBussiness.theme.model.ThemeThumb;
import com.nordara.featureconfig.FeatureConfig;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.manager.SetupManager;
import com.bralerix.model.app.Item;
import com.bralerix.model.app.LayoutItem;
import com.bralerix.model.app.LayoutList;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.BaseFragment;
import com.bralerix.ui.store.StoreKt;
import com.bralerix.ui.store.common.titleNav.model.TitleNav;
import com.bralerix.ui.store.home.adapter.HomeCategoryAdapter;
import com.bralerix.utils.app.DensityUtil;
import com.bralerix.utils.app.PackageUtil;
import com.bralerix.widget.EmptyLayout;

import themepage.CategoryThemeNewFragmentHolder;
import themepage.EmptyLifeCycleListener;
import themepage.GridSpanSizeLookup;
import themepage.KeyboardHideReceiver;
import themepage.ThemeListCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CategoryThemeNewFragment extends BaseFragment {
    /**
     * newInstance never puts this key, so a fragment built only through newInstance has the
     * try-keyboard overlay turned off.
     */
    private static final String KEY_SHOW_TRY_KEYBOARD = "show_try_keyboard";
    private static final String AB_CONFIG_BANNER_SWITCH = "theme_store_banner";
    private static final int DEFAULT_PAGE_SIZE = 5;

    private KeyboardHideReceiver mKeyboardHideReceiver;
    //When the keyboard is not displayed, show the entrance to try the keyboard
    private EditText mInput;
    private View mBackground;
    private boolean mKeyboardIsShowing = false;
    private boolean mShowTryKeyboard;

    private RecyclerView mRecyclerView;
    private EmptyLayout mEmptyLayout;
    private HomeCategoryAdapter mAdapter;

    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Current page number sent with each request; fetch resets it to 1, and it is advanced only
     * through setPage.
     */
    private int mPage = 1;
    private int mOffset = 3;
    private TextView mEmptyBtn;
    private TextView mEmptyTitleTV;

    //默认主题引导动画位置固定
    private static final int DEFAULT_THEME_GUIDE_ANIM_INDEX = 3;

    public static CategoryThemeNewFragment newInstance(String key, String category, int count) {
        CategoryThemeNewFragment categoryThemeNewFragment = new CategoryThemeNewFragment();
        Bundle args = new Bundle();
        args.putString("theme_key", key);
        args.putString("position", category);
        args.putInt("count", count);
        categoryThemeNewFragment.setArguments(args);
        return categoryThemeNewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read once here, so the register and unregister calls in onStart and onStop always
            // agree on whether the receiver is in use.
            mShowTryKeyboard = getArguments().getBoolean(KEY_SHOW_TRY_KEYBOARD, false);
        } else {
            mShowTryKeyboard = false;
        }
        setHasOptionsMenu(true);
        mKeyboardHideReceiver = new KeyboardHideReceiver(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            fetch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.category_fragment_home_new, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData shows progress on mEmptyLayout and fetch calls mAdapter.reset,
        // so both views must exist before initData runs.
        initEmptyLayout(view);
        initDataContainer(view);
        initKeyboard(view, savedInstanceState);
        initData();
    }


    private void initEmptyLayout(View view) {
        mEmptyLayout = view.findViewById(R.id.emptyLayout);
        mEmptyLayout.setEmptyLifeCycle(new EmptyLifeCycleListener(this));
        mEmptyLayout.startWork();
    }

    private void initDataContainer(View view) {
        mRecyclerView = view.findViewById(R.id.contentContainer);
        mAdapter = new HomeCategoryAdapter(getContext(),"theme_online");
        mRecyclerView.setAdapter(mAdapter);
        // Two spans per row, matching the left and right thumbs; GridSpanSizeLookup is built with
        // this fragment to size rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mPage = 1;

        mOnScrollListener = new CategoryThemeNewFragmentHolder(this);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    private void initKeyboard(View rootView, Bundle savedInstanceState) {
        if (mShowTryKeyboard) {
            mBackground = rootView.findViewById(R.id.background);
            mInput = rootView.findViewById(R.id.input);
            String hint = getResources().getString(R.string.text_try_keyboard, getString(com.common.R.string.app_name));
            mInput.setHint(hint);
            mBackground.setOnClickListener(v -> hideKeyboard());

            // With no saved state the overlay opens by default; after a rotation it reopens only
            // if it was open when the state was saved.
            boolean isShowing = true;
            if (savedInstanceState != null) {
                isShowing = savedInstanceState.getBoolean("keyboard_is_showing", true);
            }
            // The input is also hidden when SetupManager.checkInputMethod reports true, whatever
            // the saved flag says.
            if (isShowing && !SetupManager.checkInputMethod(getContext().getApplicationContext())) {
                showKeyboard();
            } else {
                hideKeyboard();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mShowTryKeyboard) {
            // The receiver is registered only while the fragment is started and only when the
            // overlay is in use; onStop removes it under the same condition.
            IntentFilter intentFilter = IntentFilters.create("com.ikeyboard.theme.pastel.girly.KEYBOARD_HIDDEN");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                    mKeyboardHideReceiver, intentFilter);
        }
    }

    @Override
    public void onStop() {
        if (mShowTryKeyboard) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mKeyboardHideReceiver);
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Read back in initKeyboard under the same key, with true as the default.
            outState.putBoolean("keyboard_is_showing", mKeyboardIsShowing);
        }
    }

    private void hideKeyboard() {
        // mInput and mBackground are looked up only when mShowTryKeyboard is true, so this and
        // showKeyboard rely on that flag being set.
        hideKeyboardView();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
    }

    private void showKeyboard() {
        mKeyboardIsShowing = true;
        mInput.setVisibility(View.VISIBLE);
        mInput.requestFocus();
        ViewCompat.setElevation(mInput, DensityUtil.dp2px(getContext(), 8));
        mBackground.setVisibility(View.VISIBLE);
        // Any failure from the input method service is printed and ignored; the overlay views stay
        // visible even if the soft keyboard does not open.
        try {
            InputMethodManager manager = (InputMethodManager) ApplicationHelper.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(mInput, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideKeyboardView() {
        mKeyboardIsShowing = false;
        mInput.setVisibility(View.GONE);
        mBackground.setVisibility(View.GONE);
    }

    private void fetch() {
        // A refresh clears the adapter and restarts from page 1 before fetching, so the old items
        // are not kept.
        mAdapter.reset();
        mPage = 1;
        fetchThemeData();
    }


    /**
     * Load-more sends the same key, category and count as the first page; only the page number
     * changes between calls.
     */
    private void loadMore() {
        fetchThemeData();
    }

    private void fetchThemeData() {
        // Missing arguments send a null key and category with count 0.
        String key = null, category = null;
        int count = 0;
        Bundle args = getArguments();
        if (args != null) {
            key = args.getString("theme_key");
            category = args.getString("position");
            count = args.getInt("count");
        }
        // The banner switch comes from feature config and is 0 when the key is not set.
        fetchByPageAndSize(key, category, count, FeatureConfig.getInstance().getInt(AB_CONFIG_BANNER_SWITCH, 0), mPage, DEFAULT_PAGE_SIZE);
    }

    private void fetchByPageAndSize(String key, String category, int count, int banner, int page, int pageSize) {
        // The request reads mPage and DEFAULT_PAGE_SIZE directly; the page argument is given only
        // to ThemeListCallback.
        Call requestCall = RequestManager.getInstance().kikaApi().fetchThemePage(key, category, count, banner, mPage, DEFAULT_PAGE_SIZE);
        requestCall.enqueue(new ThemeListCallback(this, page));
        // The call is also handed to BaseFragment.addRequest after it has been enqueued.
        addRequest(requestCall);
    }

    private void initData() {
        // Before the first reply only the progress view is shown; updateThemeUI or setEmptyMessage
        // later switches it to content or empty.
        mEmptyLayout.showContent(false);
        mEmptyLayout.showEmpty(false);
        mEmptyLayout.showProgress(true);
        fetch();
    }


    private void updateThemeUI(LayoutList layoutList) {
        // Replies can come in after the fragment has left its activity; returning early keeps
        // views and resources from being touched then.
        if (isDetached() || !isAdded()) {
            return;
        }
        mEmptyLayout.showContent(true);
        mEmptyLayout.showEmpty(false);
        mEmptyLayout.showProgress(false);
        List<Object> list = new ArrayList<>();
        final List<LayoutItem> layoutItems = layoutList.layoutList;
        for (int index = 0, size = layoutItems.size(); index < size; index++) {
            LayoutItem layoutItem = layoutItems.get(index);
            if (layoutItem.type != 4) {
                continue;
            }
            try {
                if (layoutItem.items == null || layoutItem.items.isEmpty()) {
                    continue;
                }
                List<ThemeThumb> recommendThemeThumbs = new ArrayList<>();
                //The interface limits the number of cards returned. If the number is 0, it will be displayed infinitely.
                final int prefer = layoutItem.prefer;
                // A prefer of 0 means no limit. Example: prefer 4 with 6 items scans at most 4
                // positions, while prefer 0 scans all 6.
                int limitNum = prefer == 0 ? layoutItem.items.size() : Math.min(prefer, layoutItem.items.size());
                int itemSize = layoutItem.items.size();
                for (int i = 0; i < itemSize && i < limitNum; i++) {
                    Item resItem = layoutItem.items.get(i);
                    if (PackageUtil.hasDownloaded(ApplicationHelper.getInstance().getContext(), resItem.pkgName) || ThemeManager.getInstance().packThemeExists(resItem.pkgName)) {
                        // The item is removed from the section itself and i steps back, so the
                        // next item moves into the same index. With A installed in [A, B, C], B
                        // becomes index 0 (left column) and C index 1 (right), since the column
                        // flag below uses the index after removals.
                        layoutItem.items.remove(i);
                        i--;
                        itemSize--;
                        continue;
                    }

                    String image = resItem.image;
                    if (!TextUtils.isEmpty(resItem.imageCompress)) {
                        image = resItem.imageCompress;
                    }

                    final ThemeThumb themeThumb = new ThemeThumb(image,
                            "GET",
                            "theme_online",
                            layoutItem.title,
                            resItem.downloadUrl,
                            resItem.key,
                            resItem.name,
                            resItem.pkgName, i % 2 == 0, TextUtils.equals("local_storage", layoutList.jsonSource));
                    recommendThemeThumbs.add(themeThumb);
                }
                // Each row holds two cells, so an odd count drops its last thumb: 3 thumbs become
                // 2, and a lone thumb leaves the section empty, so it is skipped.
                if (recommendThemeThumbs.size() > 0 && recommendThemeThumbs.size() % 2 == 1) {
                    recommendThemeThumbs.remove(recommendThemeThumbs.size() - 1);
                }
                if (recommendThemeThumbs.size() > 0 && recommendThemeThumbs.size() % 2 == 0) {
                    //增加主题分类条目
                    TitleNav titleNavEntity = new TitleNav(layoutItem.title, getString(R.string.title_more), layoutItem.key, layoutItem.url, layoutItem.type);
                    list.add(titleNavEntity);
                    //设置位置全局样式
                    StoreKt.checkThemePositionType(recommendThemeThumbs);
                    //增加主题列表
                    list.addAll(recommendThemeThumbs);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The built list is appended to the adapter, not swapped in; fetch is what clears it.
        mAdapter.addThemeData(list);
        mAdapter.hideLoadMore();
    }

    private void setEmptyMessage(String msg) {
        if (isDetached() || !isAdded()) {
            return;
        }
        mEmptyLayout.showContent(false);
        mEmptyLayout.showEmpty(true);
        mEmptyLayout.showProgress(false);
        // mEmptyTitleTV is set only through setEmptyTitleTV, so it must be given before an error
        // message arrives.
        mEmptyTitleTV.setText(msg);
    }

    public static HomeCategoryAdapter getAdapter(CategoryThemeNewFragment fragment) {
        return fragment.mAdapter;
    }

    public static void callFetch(CategoryThemeNewFragment fragment) {
        fragment.fetch();
    }

    public static void callHideKeyboardView(CategoryThemeNewFragment fragment) {
        fragment.hideKeyboardView();
    }

    public static void callHideKeyboard(CategoryThemeNewFragment fragment) {
        fragment.hideKeyboard();
    }

    public static EmptyLayout getEmptyLayout(CategoryThemeNewFragment fragment) {
        return fragment.mEmptyLayout;
    }

    public static void callSetEmptyMessage(CategoryThemeNewFragment fragment,String error) {
        fragment.setEmptyMessage(error);
    }

    public static void callUpdateThemeUI(CategoryThemeNewFragment fragment,LayoutList layoutList) {
        fragment.updateThemeUI(layoutList);
    }

    public static void callLoadMore(CategoryThemeNewFragment fragment) {
        fragment.loadMore();
    }

    public static RecyclerView getRecyclerView(CategoryThemeNewFragment fragment) {
        return fragment.mRecyclerView;
    }

    /**
     * Fixed at 3 in this class; it is exposed here and not read anywhere else in the class.
     */
    public static int getOffset(CategoryThemeNewFragment fragment) {
        return fragment.mOffset;
    }

    public static RecyclerView.OnScrollListener getOnScrollListener(CategoryThemeNewFragment fragment) {
        return fragment.mOnScrollListener;
    }

    /**
     * loadMore does not move mPage itself, so unless this is called first it requests the same
     * page again.
     */
    public static void setPage(CategoryThemeNewFragment fragment,int page) {
        fragment.mPage = page;
    }

    public static TextView getEmptyBtn(CategoryThemeNewFragment fragment) {
        return fragment.mEmptyBtn;
    }

    public static void setEmptyBtn(CategoryThemeNewFragment fragment,TextView emptyBtn) {
        fragment.mEmptyBtn = emptyBtn;
    }

    public static void setEmptyTitleTV(CategoryThemeNewFragment fragment,TextView emptyTitleTV) {
        fragment.mEmptyTitleTV = emptyTitleTV;
    }
}
