/*
 * Shows the themes of one category in a two-column grid. newInstance stores the category key in
 * the fragment's arguments. onViewCreated sets up the empty/progress layout and the grid, then
 * fetchInternal queues a network request whose ThemeListCallback calls back into showEmptyMessage
 * or updateUI. EmptyLayoutLifeCycle and ThemeListCallback are separate classes, so static helpers
 * expose the private methods and fields to them.
 */
package com.bralerix.ui.store.singlecategory.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.BaseFragment;
import com.bralerix.ui.adapter.decoration.ItemSpan2Decoration;
import com.bralerix.ui.store.singlecategory.adapter.SingleCategoryAdapter;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.utils.app.PackageUtil;
import com.bralerix.widget.EmptyLayout;

import java.util.ArrayList;

import retrofit2.Call;

public class SingleCategoryThemeListFragment extends BaseFragment {
    private static final String KEY_THEME_KEY = "theme_key";
    private RecyclerView mRecyclerView;
    private SingleCategoryAdapter mAdapter;
    private EmptyLayout mEmptyLayout;
    private TextView mEmptyTitleTV;
    private TextView mEmptyBtn;
    /**
     * initData overwrites this with the argument before any request is made.
     */
    private String mThemeKey = "YTDz11cLTu";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.category_fragment_foryou, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData uses mEmptyLayout, and the request it starts may finish into
        // mAdapter, so both must exist before initData runs.
        initEmptyLayout(view);
        initContainer(view);
        initData();
    }

    private void initEmptyLayout(View view) {
        mEmptyLayout = view.findViewById(R.id.emptyLayout);
        mEmptyLayout.setEmptyLifeCycle(new EmptyLayoutLifeCycle(this));
        mEmptyLayout.startWork();
    }

    private void initContainer(View view) {
        mRecyclerView = view.findViewById(R.id.contentContainer);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new ItemSpan2Decoration(view.getContext()));
        mAdapter = new SingleCategoryAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // newInstance supplies this argument; without arguments the bundle is null and this line
        // throws.
        mThemeKey = bundle.getString(KEY_THEME_KEY);
        // Only the progress view shows until the callback swaps in the content or an error.
        mEmptyLayout.showContent(false);
        mEmptyLayout.showEmpty(false);
        mEmptyLayout.showProgress(true);
        fetchInternal(mThemeKey);
    }

    public static SingleCategoryThemeListFragment newInstance(String themeKey) {
        SingleCategoryThemeListFragment listFragment = new SingleCategoryThemeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_THEME_KEY, themeKey);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    private void fetchInternal(String categoryKey) {
        Call call = RequestManager.getInstance().kikaApi().fetchCategoryThemes(categoryKey);
        call.enqueue(new ThemeListCallback(this));
        // enqueue returns at once; the result arrives later in ThemeListCallback.
        addRequest(call);
    }

    private void showEmptyMessage(String message) {
        // Callbacks can arrive after the fragment has left its activity, so the UI is touched only
        // while the fragment is attached. mEmptyTitleTV is set by EmptyLayoutLifeCycle.onCreate.
        if (isDetached() || !isAdded()) {
            return;
        }
        mEmptyLayout.showContent(false);
        mEmptyLayout.showEmpty(true);
        mEmptyLayout.showProgress(false);
        mEmptyTitleTV.setText(message);
    }

    private void updateUI(ThemeList themeList) {
        if (isDetached() || !isAdded()) {
            return;
        }
        mEmptyLayout.showContent(true);
        mEmptyLayout.showEmpty(false);
        mEmptyLayout.showProgress(false);
        ArrayList<SingleCategoryThemeThumb> thumbs = new ArrayList<>();
        // size shrinks with each removal, and i is stepped back so the next theme, which shifts
        // into slot i, is not skipped.
        int size = themeList.themeList.size();
        for (int i = 0; i < size; i++) {
            Theme theme = themeList.themeList.get(i);
            // Themes already installed are dropped from the list while more than 8 themes remain
            if (size > 8 && (PackageUtil.hasDownloaded(ApplicationHelper.getInstance().getContext(), theme.pkg_name)
                    || ThemeManager.getInstance().packThemeExists(theme.pkg_name))) {
                // Removes from the response list itself. Example: with 10 themes whose first three
                // are installed, the first removal leaves 9 and the second leaves 8; the third
                // installed theme stays because 8 is not more than 8.
                themeList.themeList.remove(i);
                size--;
                i--;
                continue;
            }
            String cover = theme.preview;
            // The compressed preview is used whenever it is non-empty.
            if (!TextUtils.isEmpty(theme.previewCompress)) {
                cover = theme.previewCompress;
            }
            // After removals i equals thumbs.size(), so the last flag is true for the 1st, 3rd,
            // 5th and later odd-numbered thumbnails in the list given to the adapter.
            SingleCategoryThemeThumb thumb = new SingleCategoryThemeThumb(cover, "GET", theme.pkg_name, theme.download_url, theme.key, theme.name, i % 2 == 0);
            thumbs.add(thumb);
        }
        mAdapter.setThumbs(thumbs);
    }

    /**
     * Static bridges to private members for ThemeListCallback, EmptyLayoutLifeCycle and other
     * callers outside this class.
     */
    public static void fetchInternalStatic(SingleCategoryThemeListFragment category, String str) {
        category.fetchInternal(str);
    }

    public static void showEmptyMessageStatic(SingleCategoryThemeListFragment category, String str) {
        category.showEmptyMessage(str);
    }

    public static void updateUIStatic(SingleCategoryThemeListFragment category, ThemeList themeList) {
        category.updateUI(themeList);
    }

    public static void setEmptyTitleTV(SingleCategoryThemeListFragment fragment, TextView textView) {
        fragment.mEmptyTitleTV = textView;
    }

    public static EmptyLayout getEmptyLayout(SingleCategoryThemeListFragment fragment) {
        return fragment.mEmptyLayout;
    }

    public static TextView getEmptyBtn(SingleCategoryThemeListFragment fragment) {
        return fragment.mEmptyBtn;
    }

    public static void setEmptyBtn(SingleCategoryThemeListFragment fragment, TextView textView) {
        fragment.mEmptyBtn = textView;
    }

    public static String getThemeKey(SingleCategoryThemeListFragment fragment) {
        return fragment.mThemeKey;
    }
}
