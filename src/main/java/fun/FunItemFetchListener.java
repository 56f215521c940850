/*
 * Receives the result of fetching one category page's items and updates that page view. An error
 * shows a retry view that reloads the same page. A result fills the list and sets a layout manager
 * from the category model at that position. An empty result shows the empty state.
 */
package fun;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunContentModel;
import com.bralerix.inputmethod.keyboard.ui.presenter.fun.FunContentBasePresenter;
import com.bralerix.inputmethod.keyboard.ui.view.fun.content.FunContentPageView;

import java.util.List;

public final class FunItemFetchListener implements FunContentModel.OnItemFetchedListener {
    public final FunContentBasePresenter presenter;
    public final FunContentPageView view;
    public final int position;

    public FunItemFetchListener(int position, FunContentBasePresenter funContentBasePresenter, FunContentPageView funContentPageView) {
        this.presenter = funContentBasePresenter;
        this.view = funContentPageView;
        this.position = position;
    }

    @Override // com.bralerix.inputmethod.keyboard.ui.model.fun.FunContentModel.OnItemFetchedListener
    public final void onFetchError() {
        FunContentBasePresenter funContentBasePresenter = this.presenter;
        FunContentPageView funContentPageView = this.view;
        // The retry listener gets the same position, presenter and view, so a retry reloads
        // exactly this page.
        funContentPageView.showInternetError(new RetryClickListener(this.position, funContentBasePresenter, funContentPageView));
    }

    @Override // com.bralerix.inputmethod.keyboard.ui.model.fun.FunContentModel.OnItemFetchedListener
    public final void onFetchFinish(List list) {
        FunContentBasePresenter funContentBasePresenter = this.presenter;
        int i = this.position;
        FunContentPageView funContentPageView = this.view;
        funContentPageView.showList();
        funContentPageView.setDataList(list);
        // getLayoutManager receives the fetched list. The lookup indexes the presenter's category
        // list and throws if position is past its end.
        funContentPageView.setRecyclerViewLayoutManager(FunContentBasePresenter.getCategoryModels(funContentBasePresenter).get(i).getLayoutManager(funContentPageView.getContext(), list));
        funContentPageView.notifyDataSetChanged();
        // A null or empty list still goes through the list setup above before the empty state is
        // shown over it.
        if (list == null || list.isEmpty()) {
            funContentPageView.showEmpty();
        }
    }

    @Override // com.bralerix.inputmethod.keyboard.ui.model.fun.FunContentModel.OnItemFetchedListener
    public final void onResultEmpty() {
        this.view.showEmpty();
    }
}
