/*
 * Abstract data source for one paged fun tab. A presenter calls fetchCategories first, then
 * fetchItems for each category page, or fetchRecentData for the recent category, and receives
 * results through the two listener interfaces. The cancel methods are called when the presenter's
 * view is unbound.
 */
package com.bralerix.inputmethod.keyboard.ui.model.fun;

import com.bralerix.inputmethod.keyboard.ui.event.BaseEventSender;

import java.util.List;

/**
 * The content of one tab of the emoji board that is paged by category (text art …): it fetches the
 * categories, then each category's items, and answers through the listeners.
 */
public abstract class FunContentModel {
    public interface OnFetchCategoriesFinishListener {
        void onFetchCategoryFinish(List<FunCategoryModel> categories);
    }

    /**
     * Three outcomes of an item fetch: a failure, a list of items, or no results. The list is a
     * raw List, so its element type is up to each implementation.
     */
    public interface OnItemFetchedListener {
        void onFetchError();

        void onFetchFinish(List list);

        void onResultEmpty();
    }

    /**
     * Null until setFunType is called; the constructor does not set it.
     */
    private FunModel.FunType mFunType;

    public FunModel.FunType getFunType() {
        return mFunType;
    }

    public void setFunType(FunModel.FunType funType) {
        mFunType = funType;
    }

    public abstract void fetchCategories(OnFetchCategoriesFinishListener listener);

    public abstract void fetchItems(FunCategoryModel categoryModel, OnItemFetchedListener listener);

    public abstract void fetchRecentData(FunCategoryModel recentCategoryModel, OnItemFetchedListener listener);

    public abstract void cancelFetchCategories();

    public abstract void cancelFetchItems();

    public abstract BaseEventSender getEventSender();
}
