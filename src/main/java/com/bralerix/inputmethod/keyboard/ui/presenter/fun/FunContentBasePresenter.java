/*
 * Turns a bound LinearLayout into a category strip above a ViewPager and keeps the two in step.
 * onBind builds both views, wires tab clicks to the pager and page changes to the strip, and only
 * then asks the model for categories. onFetchCategoryFinish fills the pager adapter and the
 * indicator. FunContentPagerAdapter makes the pages and calls back into loadPageData, and the
 * static accessors give classes in the fun package access to this presenter's state.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.fun;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunContentModel;
import com.bralerix.inputmethod.keyboard.ui.presenter.base.BasePresenter;
import com.bralerix.inputmethod.keyboard.ui.view.fun.content.FunContentPageView;
import com.bralerix.plugin.R;

import java.util.List;

import fun.FunContentPagerAdapter;
import fun.FunIndicatorAdapter;
import fun.FunItemFetchListener;

/**
 * A fun-content tab paged by category: bound to a vertical LinearLayout, it puts the category tabs
 * above a pager, fetches the categories from its content model, and each page's items when the
 * page is made.
 */
public class FunContentBasePresenter extends BasePresenter
        implements FunContentModel.OnFetchCategoriesFinishListener {
    private final FunContentModel mContentModel;
    /**
     * Both adapters receive this presenter and reach its state through the static methods below.
     */
    private final FunContentPagerAdapter mPagerAdapter = new FunContentPagerAdapter(this);
    private final FunIndicatorAdapter mIndicatorAdapter = new FunIndicatorAdapter(this);
    private ViewPager mPager;
    /**
     * Starts at 0, so page 0 counts as current until a page change is reported.
     */
    private int mCurrentPosition;
    /**
     * Set once the current page has asked for its items; nothing here ever resets it to false.
     */
    private boolean mPageLoaded;

    public FunContentBasePresenter(FunContentModel contentModel) {
        mContentModel = contentModel;
    }

    @Override
    protected void onBind() {
        Context context = mView.getContext();
        LinearLayout root = (LinearLayout) mView;
        RecyclerView indicator = new RecyclerView(context);
        indicator.setId(R.id.fun_indicator);
        indicator.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicator.setAdapter(mIndicatorAdapter);
        // Fixed height taken from keyboard_fun_container_bottom_height.
        root.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.keyboard_fun_container_bottom_height)));
        mPager = new ViewPager(context);
        mPager.setId(R.id.fun_view_pager);
        mPager.setAdapter(mPagerAdapter);
        // Height 0 with weight 1, so the pager takes whatever height the indicator leaves.
        root.addView(mPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mIndicatorAdapter.setOnIndicatorClickListener(position -> mPager.setCurrentItem(position));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stores the position for loadPageData and getCurrentPosition, highlights the
                // matching tab and scrolls it into view.
                mCurrentPosition = position;
                mIndicatorAdapter.select(position);
                indicator.scrollToPosition(position);
            }
        });
        // Requested last, after the pager adapter is attached, because the result goes straight
        // into that adapter.
        mContentModel.fetchCategories(this);
    }

    @Override
    protected void onUnbind() {
        mContentModel.cancelFetchCategories();
        // Item fetches were started page by page through loadPageData, so they are cancelled
        // together with the category fetch.
        mContentModel.cancelFetchItems();
    }

    @Override
    public void onFetchCategoryFinish(List<FunCategoryModel> categories) {
        // Replaces the list in place. The adapter and getCategoryModels share this same list, and
        // a second delivery does not add duplicates.
        mPagerAdapter.categoryModels.clear();
        mPagerAdapter.categoryModels.addAll(categories);
        mPagerAdapter.notifyDataSetChanged();
        mIndicatorAdapter.setList(categories);
    }

    /** Fetches the items of the category at {@code position} into its page. */
    public static void loadPageData(int position, FunContentBasePresenter presenter, FunContentPageView page) {
        // Example: the pager makes page 0 while mCurrentPosition is still 0, so the flag is set,
        // and neighbouring pages made afterwards see isPageLoaded as true.
        if (position == presenter.mCurrentPosition) {
            presenter.mPageLoaded = true;
        }
        // position must fall within the category list. The listener carries the position, the
        // presenter and the page so that the result reaches the right page.
        presenter.mContentModel.fetchItems(presenter.mPagerAdapter.categoryModels.get(position),
                new FunItemFetchListener(position, presenter, page));
    }

    public static Context getContext(FunContentBasePresenter presenter) {
        // Valid only while bound, since unbind clears mView.
        return presenter.mView.getContext();
    }

    public static ViewGroup getPageContainer(FunContentBasePresenter presenter) {
        return presenter.mPager;
    }

    public static int getCurrentPosition(FunContentBasePresenter presenter) {
        return presenter.mCurrentPosition;
    }

    /** Whether the current page has asked for its items; pages made after it fill in without the wheel. */
    public static boolean isPageLoaded(FunContentBasePresenter presenter) {
        return presenter.mPageLoaded;
    }

    public static FunContentModel getContentModel(FunContentBasePresenter presenter) {
        return presenter.mContentModel;
    }

    public static List<FunCategoryModel> getCategoryModels(FunContentBasePresenter presenter) {
        return presenter.mPagerAdapter.categoryModels;
    }
}
