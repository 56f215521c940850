/*
 * Feeds a RecyclerView a for-you list in which ForyouThumb items show as theme covers and every
 * other item shows as a banner, plus an optional trailing load-more row. Callers append pages with
 * addThemeData, switch the spinner in the trailing row with showLoadMore and hideLoadMore, and
 * call disableLoadMore when no pages remain. reset clears the list and turns load-more back on.
 * Tapping a thumb copies its fields into a Theme and opens the theme detail screen.
 */
package com.bralerix.ui.store.foryou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.plugin.R;
import com.bralerix.ui.store.foryou.holder.ForyouBannerHolder;
import com.bralerix.ui.store.foryou.holder.ForyouThumbHolder;
import com.bralerix.ui.store.foryou.model.ForyouThumb;
import com.bralerix.ui.themes.detail.ThemeDetail;
import com.bralerix.ui.viptheme.ThemeStatusManager;

import java.util.ArrayList;
import java.util.List;

public class ForyouCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int THUMB = 1;
    public static final int BANNER = 4;
    public static final int LOAD_MORE = 6;
    private static final String KEY_THEME_KEY = "theme_key";

    /**
     * isLoading decides whether the trailing row shows a running animation; enableLoadMore decides
     * whether that row exists at all.
     */
    private boolean isLoading = false;
    private boolean enableLoadMore = false;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Object> mDatas;

    private View loadMoreView;
    private LoadingViewHolder loadMoreViewHolder;

    public ForyouCategoryAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDatas = new ArrayList<>();
        ThemeStatusManager.INSTANCE.onInit();
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        LottieAnimationView progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress_bar_bottom);
        }
    }

    public void addThemeData(List<Object> datas) {
        // New items are appended after the existing ones and only the inserted range is reported.
        // For example, 10 existing items plus 5 new ones notifies positions 10 to 14, and an
        // enabled load-more row moves from 10 to 15.
        int startPos = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(startPos, datas.size());
    }

    /**
     * Taking the trailing row away changes the item count, so a full data-set change is signalled
     * rather than a single-item update.
     */
    public void disableLoadMore() {
        isLoading = false;
        enableLoadMore = false;
        notifyDataSetChanged();
    }

    /**
     * This is the live backing list, not a copy, so a caller that changes it must notify the
     * adapter itself.
     */
    public List<Object> getDatas() {
        return mDatas;
    }

    @Override public int getItemCount() {
        if (mDatas == null) return 0;
        // The load-more row counts as one extra item after the data; for example, 8 items with
        // load-more enabled give 9.
        int loadMoreSize = enableLoadMore ? 1 : 0;
        return mDatas.size() + loadMoreSize;
    }

    @Override public int getItemViewType(int position) {
        // Only when load-more is enabled is the last position the loading row; every other
        // position maps to data.
        if (enableLoadMore && position == getItemCount() - 1) {
            return LOAD_MORE;
        }

        if (mDatas.get(position) instanceof ForyouThumb) {
            return THUMB;
        } else {
            return BANNER;
        }
    }

    public void hideLoadMore() {
        // Rebinds only the last row, which is the load-more row when it is enabled, so its holder
        // hides the spinner and cancels the animation. The guard skips the update when nothing is
        // loading.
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

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case THUMB: {
                ForyouThumb thumb = (ForyouThumb) mDatas.get(position);
                ((ForyouThumbHolder) holder).bind(thumb,
                        view -> onThumbClick(thumb, position));
                break;
            }
            // Banner rows need no per-row data, because their click handling is attached when the
            // holder is created.
            case BANNER:
                break;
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
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case THUMB:
                return ForyouThumbHolder.create(mInflater, parent);
            case BANNER:
                return ForyouBannerHolder.create(mInflater, parent);
            case LOAD_MORE:
                loadMoreView = mInflater.inflate(getLoadMoreLayout(), parent, false);
                loadMoreViewHolder = new LoadingViewHolder(loadMoreView);
                return loadMoreViewHolder;
            default:
                return null;
        }
    }

    /**
     * Builds a Theme from the thumb's download URL, cover, key, name and package name. It then
     * opens the detail screen with the localized for-you category title, the source tag
     * store_foryou and the tapped position.
     */
    public void onThumbClick(ForyouThumb thumb, int position) {
        Theme item = new Theme();
        item.download_url = thumb.getDownloadUrl();
        item.preview = thumb.getCover();
        item.key = thumb.getKey();
        item.name = thumb.getName();
        item.pkg_name = thumb.getPackageName();
        String category = mContext.getString(R.string.title_category_foryou);
        Intent detailIntent = ThemeDetail.newIntent(mContext, item, "store_foryou",
                category, position, true, true);
        mContext.startActivity(detailIntent);
    }

    /**
     * This reset turns load-more back on, so after clearing, the list holds only the load-more row
     * until the next addThemeData.
     */
    public void reset() {
        mDatas.clear();
        setEnableLoadMore();
        notifyDataSetChanged();
    }

    public void setEnableLoadMore() {
        this.enableLoadMore = true;
    }

    /**
     * Marks the adapter as loading and rebinds the last row so the spinner becomes visible and
     * plays; while already loading, the call does nothing.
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
