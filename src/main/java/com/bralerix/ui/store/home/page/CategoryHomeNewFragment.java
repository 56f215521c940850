/*
 * Shows the store home screen: a two-column grid that can open with a category strip, optionally a
 * DIY theme banner, and then pages of theme thumbnails, with an optional try-the-keyboard input
 * overlay. onViewCreated sets up the empty/progress layout, the grid and the overlay, then posts a
 * runnable and leaves loading to it. fetch clears the adapter and sends a category request and a
 * theme request. Their callback objects are given this fragment and reach its private state
 * through the static methods at the end. tryUpdateUI reads homeDataRequestResult, with first as
 * category data and second as theme data, and renders only when both are non-null.
 */
package com.bralerix.ui.store.home.page;

import app.IntentFilters;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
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

import com.kika.kikaguide.moduleBussiness.theme.model.ThemeDiyBanner;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeThumb;
import com.nordara.featureconfig.FeatureConfig;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.ThemeSaveRunnable;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.manager.SetupManager;
import com.bralerix.model.app.Item;
import com.bralerix.model.app.LayoutItem;
import com.bralerix.model.app.LayoutList;
import com.bralerix.plugin.BuildConfig;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.BaseFragment;
import com.bralerix.ui.store.StoreKt;
import com.bralerix.ui.store.category.model.CategoryThumb;
import com.bralerix.ui.store.common.titleNav.model.TitleNav;
import com.bralerix.ui.store.home.adapter.HomeCategoryAdapter;
import com.bralerix.ui.store.home.model.CategoryHorizontalContainer;
import com.bralerix.utils.app.DensityUtil;
import com.bralerix.utils.app.PackageUtil;
import com.bralerix.widget.EmptyLayout;

import store.home.listeners.CategoryHomeNewFragmentHolder;
import store.home.listeners.CategoryPageRequestCallback;
import store.home.listeners.CategoryRequestCallback;
import store.home.listeners.CategoryRefreshReceiver;
import store.home.listeners.CategorySpanSizeLookup;
import store.home.listeners.CategoryEmptyLifecycle;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CategoryHomeNewFragment extends BaseFragment {
    
    /**
     * Remote config key. The category request is sent only when its value is "1", or in any
     * non-release build.
     */
    private final String CATEGORY_FEAT = "home_show_category";
    private static final String KEY_SHOW_TRY_KEYBOARD = "show_try_keyboard";
    private static final String AB_CONFIG_BANNER_SWITCH = "theme_store_banner";
    private static final int DEFAULT_PAGE_SIZE = 5;
    private RecyclerView mRecyclerView;
    private EmptyLayout mEmptyLayout;
    /**
     * When false, mInput and mBackground are never looked up, so showKeyboard and hideKeyboard
     * must not run.
     */
    private boolean mShowTryKeyboard;
    private EditText mInput;
    private View mBackground;
    private boolean mKeyboardIsShowing = false;
    private TextView mEmptyBtn;
    private TextView mEmptyTitleTV;
    private CategoryRefreshReceiver mKeyboardHideReceiver;
    private RecyclerView.OnScrollListener mOnScrollListener;
    private HomeCategoryAdapter mAdapter;
    /**
     * Page number sent with the next home-page request. It starts at 1, is reset in
     * initDataContainer, and otherwise changes only through setPage.
     */
    private int mPage = 1;
    /**
     * Never changed in this class; the callbacks read it through getOffset.
     */
    private int mOffset = 3;
    /**
     * These flags stop the category section and the DIY banner from being added twice when
     * tryUpdateUI runs more than once; fetch clears both.
     */
    private boolean categoryAdded = false;
    /**
     * Both halves start null, so nothing renders until each request has stored a result.
     */
    private Pair<LayoutList, LayoutList> homeDataRequestResult = new Pair<>(null, null);
    private boolean newCustom;
    private boolean themeDiyBannerAdded = false;
    
    /**
     * These arguments shape only requests made through fetchThemeData; loadMore sends null keys
     * and a zero count instead.
     */
    public static CategoryHomeNewFragment newInstance(boolean supportTryKeyboard, String themeKey, String position, int count) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SHOW_TRY_KEYBOARD, supportTryKeyboard);
        bundle.putString("theme_key", themeKey);
        bundle.putString("position", position);
        bundle.putInt("count", count);
        CategoryHomeNewFragment fragment = new CategoryHomeNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
    
        // The DIY banner is enabled when the remote value is "1", and always in non-release
        // builds.
        newCustom = "1".equals(FeatureConfig.getInstance().getString("custom_new", "0")) || !BuildConfig.IS_RELEASE;
        if (getArguments() != null){
            mShowTryKeyboard = getArguments().getBoolean(KEY_SHOW_TRY_KEYBOARD, false);
        } else {
            mShowTryKeyboard = false;
        }
        setHasOptionsMenu(true); //打开菜单选项
        // Created once here, but it is registered only between onStart and onStop, and only in
        // try-keyboard mode.
        mKeyboardHideReceiver = new CategoryRefreshReceiver(this);
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.category_fragment_home_new, container, false);
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEmptyLayout(view);
        initDataContainer(view);
        initKeyboard(view, savedInstanceState);
        // Runs last because the runnable it posts depends on the empty layout and the adapter set
        // up just above.
        initData();
    }
   
    private void initEmptyLayout(View view){
        mEmptyLayout = view.findViewById(R.id.emptyLayout);
        mEmptyLayout.setEmptyLifeCycle(new CategoryEmptyLifecycle(this));
        mEmptyLayout.startWork();
    }
    
    private void initDataContainer(View view){
        mRecyclerView = view.findViewById(R.id.contentContainer);
        mAdapter = new HomeCategoryAdapter(getContext(), "home_online");
        mRecyclerView.setAdapter(mAdapter);
        // Two spans per row; the span lookup decides which items take the full width.
        GridLayoutManager mLayoutView = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        mLayoutView.setSpanSizeLookup(new CategorySpanSizeLookup(this));
        mRecyclerView.setLayoutManager(mLayoutView);
    
        // Resetting here means a recreated view starts again from page 1.
        mPage = 1;
        mRecyclerView.addOnScrollListener(mOnScrollListener = new CategoryHomeNewFragmentHolder(this));
    }
    
    private void initKeyboard(View rootView, Bundle savedInstanceState){
        if (mShowTryKeyboard){
            mBackground = rootView.findViewById(R.id.background);
            mInput = rootView.findViewById(R.id.input);
            mInput.setHint(getResources().getString(R.string.text_try_keyboard, getString(com.common.R.string.app_name)));
            mBackground.setOnClickListener(op -> hideKeyboard());
            // On a fresh start the keyboard is shown. After a restore, the saved flag decides,
            // defaulting to true if it is missing.
            boolean keyboardShow = savedInstanceState == null || savedInstanceState.getBoolean("keyboard_is_showing", true);
            // Even when showing is wanted, the overlay is hidden if SetupManager.checkInputMethod
            // reports true.
            if (keyboardShow && !SetupManager.checkInputMethod(getContext().getApplicationContext())) {
                showKeyboard();
            } else {
                hideKeyboard();
            }
        }
    }
    
    private void initData(){
        mEmptyLayout.showContent(false);
        mEmptyLayout.showEmpty(false);
        // The progress state is shown first; the actual work is posted and runs on the main thread
        // after onViewCreated returns.
        mEmptyLayout.showProgress(true);
        mEmptyLayout.post(new ThemeSaveRunnable(this, 11));
    }
    
    private void fetch() {
        // Clearing the adapter and both flags lets a refresh rebuild every section from scratch.
        mAdapter.reset();
        categoryAdded = false;
        themeDiyBannerAdded = false;
        
        String serverValue = FeatureConfig.getInstance().getString(CATEGORY_FEAT, "0");
        // When categories are disabled in a release build, first becomes an empty LayoutList right
        // away and second is kept. tryUpdateUI then waits only for themes, and the empty list
        // skips the category section.
        if (!serverValue.equals("1") && BuildConfig.IS_RELEASE){
            homeDataRequestResult = new Pair<>(new LayoutList(), homeDataRequestResult.second);
        } else {
            fetchCategoryData();
        }
        
        // The theme request is sent whether or not categories are enabled.
        fetchThemeData();
    }
    
    private void fetchCategoryData(){
        Call layoutListCall = RequestManager.getInstance().kikaApi().fetchCategoryPage();
        layoutListCall.enqueue(new CategoryRequestCallback(this));
        addRequest(layoutListCall);
    }
    
    private void fetchThemeData(){
        String themeKey = null;
        String position= null;
        int count = 0;
        if (getArguments() != null){
            themeKey = getArguments().getString("theme_key");
            position = getArguments().getString("position");
            count = getArguments().getInt("count");
        }
        // The banner switch is sent to the server as an int, defaulting to 0.
        int isShowBanner = FeatureConfig.getInstance().getInt(AB_CONFIG_BANNER_SWITCH, 0);
        fetchByPageAndSize(themeKey, position, count, isShowBanner, mPage, DEFAULT_PAGE_SIZE);
    }
    
    private void fetchByPageAndSize(final String themeKey, final String position, final int count, final int isShowBanner, final int page, final int size) {
        Call layoutListCall = RequestManager.getInstance().kikaApi().fetchHomePage(themeKey, position, count, isShowBanner, mPage, DEFAULT_PAGE_SIZE);
        // The callback gets the page number passed in, so it knows which page this response
        // belongs to.
        layoutListCall.enqueue(new CategoryPageRequestCallback(this, page));
        addRequest(layoutListCall);
    }
    
    private void loadMore() {
        int isShowBanner = FeatureConfig.getInstance().getInt(AB_CONFIG_BANNER_SWITCH, 0);
        fetchByPageAndSize(null, null, 0, isShowBanner, mPage, DEFAULT_PAGE_SIZE);
    }
    
    private void tryUpdateUI(){
        // Callbacks can arrive after the fragment has left its activity; returning here avoids
        // touching its views.
        if (isDetached() || !isAdded()){
            return;
        }
        if (homeDataRequestResult == null || homeDataRequestResult.first == null || homeDataRequestResult.second == null){
            return;
        }
        // The category section is handled before the banner, so updateThemeDiyBanner sees
        // categoryAdded already set for the same result.
        if (homeDataRequestResult.first.layoutList != null && homeDataRequestResult.first.layoutList.size() > 0){
            updateCategoryUI(homeDataRequestResult.first);
        }
        if (homeDataRequestResult.second.layoutList != null && homeDataRequestResult.second.layoutList.size() > 0){
            if (newCustom) {
                updateThemeDiyBanner();
            }
            updateThemeUI(homeDataRequestResult.second);
        }
    }
    
    private void updateCategoryUI(LayoutList layoutList){
        if (categoryAdded){
            return;
        }
        mEmptyLayout.showContent(true);
        mEmptyLayout.showEmpty(false);
        mEmptyLayout.showProgress(false);
        List<Object> themeList = new ArrayList<>();
        List<LayoutItem> list = layoutList.layoutList;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            LayoutItem layoutItem = list.get(i);
            List<CategoryThumb> thumbList;
            switch (layoutItem.type) {
                // Only type 18 produces rows: a title row followed by one horizontal container
                // holding all of that item's thumbs. Other types are skipped.
                case 18:
                    themeList.add(new TitleNav(getString(R.string.title_category), getString(R.string.title_action_all), layoutItem.key, layoutItem.url, layoutItem.type));
                    thumbList = new ArrayList<>();
                    for (int j = 0, itemSize = layoutItem.items.size(); j < itemSize; j++ ){
                        Item item = layoutItem.items.get(j);
                        thumbList.add(new CategoryThumb(item.key, item.name, item.image, item.url));
                    }
                    themeList.add(new CategoryHorizontalContainer(thumbList));
                    break;
            }
        }
        mAdapter.addCategoryData(themeList);
        categoryAdded = true;
    }
    
    private void updateThemeDiyBanner(){
        if (themeDiyBannerAdded){
            return;
        }
        // Tells the adapter whether the category section is already present.
        mAdapter.addThemeDiyBanner(new ThemeDiyBanner(), categoryAdded);
        themeDiyBannerAdded = true;
    }
    
    private void updateThemeUI(LayoutList layoutList){
        // Unlike the category and banner steps, this has no guard, so each call adds rows for
        // whatever second currently holds.
        mEmptyLayout.showContent(true);
        mEmptyLayout.showEmpty(false);
        mEmptyLayout.showProgress(false);
        List<Object> themeList = new ArrayList<>();
        List<LayoutItem> list = layoutList.layoutList;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            LayoutItem layoutItem = list.get(i);
            List<ThemeThumb> themes;
            switch (layoutItem.type) {
                case 4:
                    try {
                        int removeCount;
                        if (layoutItem.items == null || layoutItem.items.isEmpty()){
                            break;
                        }
                        themes = new ArrayList<>();
                        int prefer = layoutItem.prefer;
                        // A prefer of 0 means no cap. Otherwise the count is capped at the list
                        // size; for example, prefer 5 with 7 items gives 5, and prefer 9 with 7
                        // items gives 7.
                        removeCount = prefer == 0 ? layoutItem.items.size() : Math.min(prefer, layoutItem.items.size());
                        for (int j = 0, itemCount = layoutItem.items.size(); j < itemCount && j < removeCount; j++) {
                            Item item = layoutItem.items.get(j);
                            // An installed theme is removed from layoutItem.items itself, and j
                            // and itemCount step back so the item shifted into slot j is checked
                            // next. For example, with [A installed, B..G] and a cap of 5, A is
                            // dropped and B..F are kept. The removal also persists in the stored
                            // result.
                            if (PackageUtil.hasDownloaded(ApplicationHelper.getInstance().getContext(), item.pkgName) || ThemeManager.getInstance().packThemeExists(item.pkgName)){
                                layoutItem.items.remove(j);
                                j--;
                                itemCount--;
                                continue;
                            }
                            // Here j always equals themes.size(), because each removal steps j
                            // back, so the flag alternates true, false, true across the kept
                            // thumbs.
                            themes.add(new ThemeThumb(
                                    TextUtils.isEmpty(item.imageCompress) ? item.image : item.imageCompress,
                                    "GET",
                                    "home",
                                    layoutItem.title,
                                    item.downloadUrl,
                                    item.key,
                                    item.name,
                                    item.pkgName,
                                    j % 2 == 0,
                                    "local_storage".equals(layoutList.jsonSource)));
                        }
                        // An odd count is trimmed by one, for example 5 to 4, so that thumbs fill
                        // two-column rows in whole pairs.
                        if (themes.size() > 0 && themes.size() % 2 == 1){
                            themes.remove(themes.size() - 1);
                        }
                        // A section left with no thumbs adds neither a title nor thumbs.
                        if (themes.size() > 0 && themes.size() % 2 == 0){
                            themeList.add(new TitleNav(layoutItem.title, getString(R.string.title_more), layoutItem.key, layoutItem.url, layoutItem.type));
                            StoreKt.checkThemePositionType(themes);
                            themeList.addAll(themes);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
        mAdapter.addThemeData(themeList);
        // Called after every theme add, including the pages loaded later.
        mAdapter.hideLoadMore();
    }
    
    private void showKeyboard() {
        // This flag is saved in onSaveInstanceState and read back by initKeyboard.
        mKeyboardIsShowing = true;
        mInput.setVisibility(View.VISIBLE);
        mInput.requestFocus();
        // The 8dp elevation lifts the input above the dimmed background view.
        ViewCompat.setElevation(mInput, DensityUtil.dp2px(getContext(), 8f));
        mBackground.setVisibility(View.VISIBLE);
        
        // A failure to show the soft input is logged; the overlay views stay visible.
        try {
            InputMethodManager imm = (InputMethodManager) ApplicationHelper.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mInput, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * This only hides the overlay views. hideKeyboard additionally asks the input method to close,
     * and unlike showKeyboard it does not catch failures.
     */
    private void hideKeyboardView(){
        mKeyboardIsShowing = false;
        mInput.setVisibility(View.GONE);
        mBackground.setVisibility(View.GONE);
    }
    
    private void hideKeyboard(){
        hideKeyboardView();
        InputMethodManager imm = (InputMethodManager) ApplicationHelper.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
    }
    
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_refresh) {
            fetch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    private void setEmptyMessage(String message) {
        if (isDetached() || !isAdded()){
            return;
        }
        mEmptyLayout.showContent(false);
        mEmptyLayout.showEmpty(true);
        mEmptyLayout.showProgress(false);
        // mEmptyTitleTV is assigned only through setEmptyTitleTV.
        mEmptyTitleTV.setText(message);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initKeyboard so a recreated fragment restores the overlay state.
        if (outState != null){
            outState.putBoolean("keyboard_is_showing", mKeyboardIsShowing);
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        if (mShowTryKeyboard){
            // This registration is paired with the unregister in onStop under the same condition,
            // so the receiver is active only while the fragment is started.
            IntentFilter intentFilter = IntentFilters.create("com.ikeyboard.theme.pastel.girly.KEYBOARD_HIDDEN");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mKeyboardHideReceiver, intentFilter);
        }
    }
    
    @Override
    public void onStop() {
        if (mShowTryKeyboard){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mKeyboardHideReceiver);
        }
        super.onStop();
    }
    
    // Accessors used by the fragment's callback classes.
    public static Pair getHomeDataRequestResult(CategoryHomeNewFragment fragment) {
        return fragment.homeDataRequestResult;
    }
    
    public static HomeCategoryAdapter getAdapter(CategoryHomeNewFragment fragment) {
        return fragment.mAdapter;
    }
    
    public static TextView getEmptyBtn(CategoryHomeNewFragment fragment) {
        return fragment.mEmptyBtn;
    }
    
    public static int getOffset(CategoryHomeNewFragment fragment) {
        return fragment.mOffset;
    }
    
    public static RecyclerView.OnScrollListener getOnScrollListener(CategoryHomeNewFragment fragment) {
        return fragment.mOnScrollListener;
    }
    
    public static RecyclerView getRecyclerView(CategoryHomeNewFragment fragment) {
        return fragment.mRecyclerView;
    }
    
    public static void setHomeDataRequestResult(CategoryHomeNewFragment fragment, Pair homeDataRequestResult) {
        fragment.homeDataRequestResult = homeDataRequestResult;
    }
    
    public static void setEmptyBtn(CategoryHomeNewFragment fragment, TextView emptyBtn) {
        fragment.mEmptyBtn = emptyBtn;
    }
    
    public static void setEmptyTitleTV(CategoryHomeNewFragment fragment, TextView emptyTitleTV) {
        fragment.mEmptyTitleTV = emptyTitleTV;
    }
    
    /**
     * The next loadMore sends this page number.
     */
    public static void setPage(CategoryHomeNewFragment fragment, int page) {
        fragment.mPage = page;
    }
    
    public static void runFetch(CategoryHomeNewFragment fragment) {
        fragment.fetch();
    }
    
    public static void runHideKeyboard(CategoryHomeNewFragment fragment) {
        fragment.hideKeyboard();
    }
    
    public static void runHideKeyboardView(CategoryHomeNewFragment fragment) {
        fragment.hideKeyboardView();
    }
    
    public static void runInitData(CategoryHomeNewFragment fragment) {
        fragment.initData();
    }
    
    public static void runLoadMore(CategoryHomeNewFragment fragment) {
        fragment.loadMore();
    }
    
    public static void showEmptyMessage(CategoryHomeNewFragment fragment, String message) {
        fragment.setEmptyMessage(message);
    }
    
    public static void runTryUpdateUI(CategoryHomeNewFragment fragment) {
        fragment.tryUpdateUI();
    }
}
