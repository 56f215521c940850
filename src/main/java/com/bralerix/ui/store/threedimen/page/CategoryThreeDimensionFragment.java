/*
 * Shows a two-column grid of themes for one fixed category key. onViewCreated wires up the
 * EmptyLayout, whose callback hands back the title and button views, then the grid and adapter,
 * then starts loading, which switches to the progress state and enqueues the request.
 * CategoryThemesCallback reports back through the static displayThemes and displayEmptyMessage
 * helpers, which switch to the content or empty state. The static accessors give the two callback
 * classes reach into private members.
 */
package com.bralerix.ui.store.threedimen.page;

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
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.BaseFragment;
import com.bralerix.ui.adapter.decoration.ItemSpan2Decoration;
import com.bralerix.ui.store.threedimen.adapter.ThreeDimenCategoryAdapter;
import com.bralerix.ui.store.threedimen.model.ThreeDimenThumb;
import com.bralerix.utils.app.PackageUtil;
import com.bralerix.widget.EmptyLayout;

import java.util.ArrayList;

import retrofit2.Call;

public class CategoryThreeDimensionFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private ThreeDimenCategoryAdapter mAdapter;
    private EmptyLayout mEmptyLayout;
    private TextView mEmptyTitleTV;
    private TextView mEmptyBtn;
    /**
     * Sent unchanged as the only argument of fetchCategoryThemes on every load, including reloads
     * through reloadData.
     */
    private final String mThemeKey = "gtxpwMrS_m";

    public static TextView getEmptyBtn(CategoryThreeDimensionFragment fragment) {
        return fragment.mEmptyBtn;
    }

    public static void setEmptyBtn(CategoryThreeDimensionFragment fragment, TextView emptyBtn) {
        fragment.mEmptyBtn = emptyBtn;
    }

    public static void setEmptyTitleTV(CategoryThreeDimensionFragment fragment, TextView emptyTitleTV) {
        fragment.mEmptyTitleTV = emptyTitleTV;
    }

    public static void reloadData(CategoryThreeDimensionFragment fragment) {
        fragment.initData();
    }

    public static void displayEmptyMessage(CategoryThreeDimensionFragment fragment, String msg) {
        fragment.showEmptyMessage(msg);
    }

    public static void displayThemes(CategoryThreeDimensionFragment fragment, ThemeList themeList) {
        fragment.updateUI(themeList);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.category_fragment_foryou, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty layout must be set up before initData uses mEmptyLayout, and the adapter must
        // exist before a response reaches updateUI.
        initEmptyLayout(view);
        initContainerView(view);
        initData();
    }

    private void initContainerView(View view) {
        mRecyclerView = view.findViewById(R.id.contentContainer);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ItemSpan2Decoration(view.getContext()));
        mAdapter = new ThreeDimenCategoryAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        // Content and empty views stay hidden behind the progress indicator until the callback
        // picks one of them.
        mEmptyLayout.showContent(false);
        mEmptyLayout.showEmpty(false);
        mEmptyLayout.showProgress(true);
        fetchInternal(mThemeKey);
    }

    private void initEmptyLayout(View view) {
        mEmptyLayout = view.findViewById(R.id.emptyLayout);
        mEmptyLayout.setEmptyLifeCycle(new EmptyLayoutCallback(this));
        mEmptyLayout.startWork();
    }

    private void fetchInternal(String themeKey) {
        Call fetchCategory = RequestManager.getInstance().kikaApi().fetchCategoryThemes(themeKey);
        fetchCategory.enqueue(new CategoryThemesCallback(this));
        addRequest(fetchCategory);
    }

    private void updateUI(ThemeList themeList) {
        // A response can arrive after the fragment has left its activity; then nothing is touched.
        if (!isDetached() && isAdded()) {
            mEmptyLayout.showContent(true);
            mEmptyLayout.showEmpty(false);
            mEmptyLayout.showProgress(false);
            ArrayList<ThreeDimenThumb> data = new ArrayList<>();
            int themeNum = themeList.themeList.size();
            // Themes are only listed when more than eight are available; installed ones are dropped.
            for (int i = 0; i < themeNum && themeNum > 8; i++) {
                Theme theme = themeList.themeList.get(i);
                if (!PackageUtil.hasDownloaded(getContext(), theme.pkg_name)
                        && !ThemeManager.getInstance().packThemeExists(theme.pkg_name)) {
                    String coverUrl = theme.icon;
                    if (!TextUtils.isEmpty(theme.previewCompress)) {
                        coverUrl = theme.previewCompress;
                    }
                    // Because removed entries shift the rest down, i always equals the index this
                    // thumb gets in data, so the last flag is true for the 1st, 3rd, 5th thumb and
                    // so on.
                    ThreeDimenThumb threeDimenThumb = new ThreeDimenThumb(coverUrl
                            , "GET"
                            , theme.pkg_name
                            , theme.download_url
                            , theme.key
                            , theme.name
                            , i % 2 == 0);
                    data.add(threeDimenThumb);
                } else {
                    // Removal mutates the ThemeList passed in; stepping i back makes the next pass
                    // read the entry that moved into this slot.
                    themeList.themeList.remove(i);
                    i--;
                    themeNum--;
                }
            }
            // Runs even when data is empty, which clears an earlier grid while the content state
            // stays shown.
            mAdapter.setThumbs(data);
        }
    }

    private void showEmptyMessage(String msg) {
        if (!isDetached() && isAdded()) {
            mEmptyLayout.showContent(false);
            mEmptyLayout.showEmpty(true);
            mEmptyLayout.showProgress(false);
            // mEmptyTitleTV is only set by EmptyLayoutCallback.onCreate, so that hook must have
            // run before a message arrives.
            mEmptyTitleTV.setText(msg);
        }
    }
}
