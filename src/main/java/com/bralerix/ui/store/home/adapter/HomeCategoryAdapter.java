/*
 * Feeds the home store RecyclerView a mixed list of TitleNav headers, ThemeThumb cells, horizontal
 * category containers and a DIY banner, plus an optional trailing load-more row. Category data is
 * inserted at the top, theme pages are appended at the end, and the banner goes either first or
 * last. getItemViewType picks a holder by the class of each item. Clicks on headers, thumbs and
 * the banner go to listener classes in this package, which reach the adapter's context and source
 * through its static accessors.
 */
package com.bralerix.ui.store.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeDiyBanner;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeThumb;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.R;
import com.bralerix.ui.store.common.titleNav.holder.TitleNavHolder;
import com.bralerix.ui.store.common.titleNav.model.TitleNav;
import com.bralerix.ui.store.home.holder.CategoryHorizontalContainerHolder;
import com.bralerix.ui.store.home.model.CategoryHorizontalContainer;
import com.bralerix.ui.store.theme.holder.ThemeDiyBannerHolder;
import com.bralerix.ui.store.theme.holder.ThemeThumbHolder;
import com.bralerix.ui.themes.detail.ThemeDetail;
import com.bralerix.utils.GooglePlay;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TITLE_NAV = 0;
    public static final int THEME_THUMB = 1;
    public static final int CATEGORY_HORIZONTAL = 2;

    /**
     * NOT_SUPPORT is returned for items of an unknown class, and onCreateViewHolder has no case
     * for it.
     */
    public static final int NOT_SUPPORT = 5;
    public static final int LOAD_MORE = 6;
    public static final int DIY_THEME_BANNER = 7;

    private View loadMoreView;
    private LoadingViewHolder loadMoreViewHolder;

    private boolean isLoading = false;
    private boolean enableLoadMore = false;

    private Context mContext;
    private String mSource;
    private LayoutInflater mInflater;
    private List<Object> mDatas = new ArrayList<>();
    /**
     * Remembers where the last DIY banner was placed; onCreateViewHolder passes this value to the
     * banner holder.
     */
    private boolean mCategoryAdded;

    public HomeCategoryAdapter(Context context, String source) {
        mContext = context;
        mSource = source;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Give the click listeners of this package access to the context and source.
    public static Context getContext(HomeCategoryAdapter adapter) {
        return adapter.mContext;
    }

    public static String getSource(HomeCategoryAdapter adapter) {
        return adapter.mSource;
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        LottieAnimationView progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress_bar_bottom);
        }
    }

    public void addCategoryData(List<Object> datas) {
        // Inserting at the front puts categories above any theme data already present; for
        // example, adding 3 items moves the old position 0 to 3.
        mDatas.addAll(0, datas);
        notifyItemRangeInserted(0, datas.size());
    }

    public void addThemeData(List<Object> datas) {
        // Appends after the existing items; for example, 6 items followed by 4 more notifies
        // positions 6 to 9.
        int startPos = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(startPos, datas.size());
    }

    public void addThemeDiyBanner(ThemeDiyBanner diyBanner, boolean categoryAdded) {
        mCategoryAdded = categoryAdded;
        // With categoryAdded true the banner goes after all current items, otherwise it goes to
        // position 0; for example, 5 items and true place it at position 5.
        int startPos = mCategoryAdded ? mDatas.size() : 0;
        mDatas.add(startPos, diyBanner);
        notifyItemRangeInserted(startPos, 1);
    }

    /**
     * Taking the trailing row away changes the item count, so a full data-set change is signalled.
     */
    public void disableLoadMore() {
        isLoading = false;
        enableLoadMore = false;
        notifyDataSetChanged();
    }

    public List<Object> getDatas() {
        return mDatas;
    }

    @Override public int getItemCount() {
        // The load-more row counts as one extra item after the data.
        int loadMoreSize = enableLoadMore ? 1 : 0;
        return mDatas.size() + loadMoreSize;
    }

    @Override public int getItemViewType(int position) {
        // Once the load-more case is handled, the size check keeps mDatas.get from being called
        // past the end of the data.
        if (enableLoadMore && position == getItemCount() - 1) {
            return LOAD_MORE;
        }

        if (position >= mDatas.size()) {
            return NOT_SUPPORT;
        }
        Object obj = mDatas.get(position);
        if (obj instanceof TitleNav) {
            return TITLE_NAV;
        } else if (obj instanceof ThemeThumb) {
            return THEME_THUMB;
        } else if (obj instanceof CategoryHorizontalContainer) {
            return CATEGORY_HORIZONTAL;
        } else if (obj instanceof ThemeDiyBanner) {
            return DIY_THEME_BANNER;
        }
        return NOT_SUPPORT;
    }

    public void hideLoadMore() {
        if (isLoading) {
            isLoading = false;
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Returns false for out-of-range positions, which include the load-more row, and for items
     * that are not thumbs, so callers can pass any adapter position.
     */
    public boolean isThemeThumbLeft(int position) {
        if (position >= 0 && position < mDatas.size()) {
            Object obj = mDatas.get(position);
            if (obj instanceof ThemeThumb) {
                return ((ThemeThumb) obj).isLeft();
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TITLE_NAV: {
                TitleNav titleNav = (TitleNav) mDatas.get(position);
                ((TitleNavHolder) holder).bind(
                        titleNav,
                        position,
                        new TitleNavClickListener(this, mDatas.get(position), titleNav)
                );
                break;
            }
            case THEME_THUMB: {
                ThemeThumb thumb = (ThemeThumb) mDatas.get(position);
                ((ThemeThumbHolder) holder).bind(
                        thumb,
                        position,
                        new ThemeThumbClickListener(this, thumb, position)
                );
                break;
            }
            case CATEGORY_HORIZONTAL: {
                CategoryHorizontalContainer horizontalContainer =
                        (CategoryHorizontalContainer) mDatas.get(position);
                ((CategoryHorizontalContainerHolder) holder).bind(horizontalContainer, position);
                break;
            }
            case LOAD_MORE:
                if (holder instanceof LoadingViewHolder) {
                    if (isLoading) {
                        LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;
                        loadingHolder.progressBar.setVisibility(View.VISIBLE);
                        loadingHolder.progressBar.playAnimation();
                    } else {
                        LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;
                        loadingHolder.progressBar.setVisibility(View.GONE);
                        loadingHolder.progressBar.cancelAnimation();
                    }
                }
                break;
            // A new DiyBannerClickListener is made on each bind, and the banner object itself goes
            // to the holder for display.
            case DIY_THEME_BANNER: {
                Object obj = mDatas.get(position);
                ((ThemeDiyBannerHolder) holder).bind(
                        (ThemeDiyBanner) obj,
                        position,
                        new DiyBannerClickListener(this)
                );
            }
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TITLE_NAV:
                return TitleNavHolder.create(mInflater, parent);
            case THEME_THUMB:
                return ThemeThumbHolder.create(mInflater, parent);
            case LOAD_MORE:
                loadMoreView = mInflater.inflate(getLoadMoreLayout(), parent, false);
                loadMoreViewHolder = new LoadingViewHolder(loadMoreView);
                return loadMoreViewHolder;
            case CATEGORY_HORIZONTAL:
                return CategoryHorizontalContainerHolder.create(mInflater, parent);
            case DIY_THEME_BANNER:
                // The banner holder gets the mCategoryAdded value current when it is created, not
                // the value at bind time.
                return ThemeDiyBannerHolder.create(mInflater, parent, mCategoryAdded);
            default:
                return null;
        }
    }

    /**
     * Copies the thumb's fields into an Item. Thumbs marked as local data open their download URL
     * through GooglePlay.startGooglePlayOrByBrowser. All others open the theme detail screen with
     * the thumb's report source, its category and the tapped position.
     */
    public void onThumbClick(ThemeThumb themeThumb, int position) {
        Item item = new Item();
        item.downloadUrl = themeThumb.getDownloadUrl();
        item.image = themeThumb.getCover();
        item.key = themeThumb.getKey();
        item.name = themeThumb.getName();
        item.pkgName = themeThumb.getPackageName();
        if (themeThumb.isLocalData()) {
            GooglePlay.startGooglePlayOrByBrowser(mContext, themeThumb.getDownloadUrl());
        } else {
            Intent detailIntent = ThemeDetail.newIntent(mContext, item, themeThumb.getReportSource(), themeThumb.getCategory(), position, null);
            mContext.startActivity(detailIntent);
        }
    }

    /**
     * Clears the data but leaves load-more as it was, so when it is enabled the list still shows
     * the trailing row.
     */
    public void reset() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setEnableLoadMore() {
        this.enableLoadMore = true;
    }

    /**
     * Marks the adapter as loading and rebinds the last row so the spinner shows and plays; while
     * already loading, the call does nothing.
     */
    public void showLoadMore() {
        if (!isLoading) {
            isLoading = true;
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @LayoutRes
    public int getLoadMoreLayout() {
        return R.layout.bottom_progress_bar;
    }

}
