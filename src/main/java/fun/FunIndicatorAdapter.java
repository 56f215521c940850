/*
 * Indicator tab adapter for the fun content categories. Each holder is a bare FrameLayout, and
 * binding replaces its content with a tab view that FunHelper builds for the category at that
 * position. The selected and unselected paths differ only in the flag passed to bindTabView. Both
 * use the presenter's context and the content model's fun type, and items come from the inherited
 * mList.
 */
package fun;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.ui.helper.FunHelper;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;
import com.bralerix.inputmethod.keyboard.ui.presenter.fun.FunContentBasePresenter;
import com.bralerix.widget.viewpagerindicator.IndicatorAdapter;

public final class FunIndicatorAdapter extends IndicatorAdapter {
    public final FunContentBasePresenter presenter;

    public FunIndicatorAdapter(FunContentBasePresenter funContentBasePresenter) {
        this.presenter = funContentBasePresenter;
    }

    @Override // com.bralerix.widget.viewpagerindicator.IndicatorAdapter
    public final void bindSelectedView(IndicatorAdapter.IndicatorViewHolder indicatorViewHolder, int position) {
        FrameLayout frameLayout = (FrameLayout) indicatorViewHolder.contextView;
        View bindTabView = FunHelper.bindTabView(FunContentBasePresenter.getContext(this.presenter), getItem(position), true, FunContentBasePresenter.getContentModel(this.presenter).getFunType());
        // Old tab content is removed before the null check, so a null tab view leaves the frame
        // empty instead of showing a stale tab.
        frameLayout.removeAllViews();
        if (bindTabView == null) {
            return;
        }
        frameLayout.addView(bindTabView);
    }

    @Override // com.bralerix.widget.viewpagerindicator.IndicatorAdapter
    public final void bindView(IndicatorAdapter.IndicatorViewHolder indicatorViewHolder, int position) {
        FrameLayout frameLayout = (FrameLayout) indicatorViewHolder.contextView;
        View bindTabView = FunHelper.bindTabView(FunContentBasePresenter.getContext(this.presenter), getItem(position), false, FunContentBasePresenter.getContentModel(this.presenter).getFunType());
        // As in bindSelectedView, clearing first means a position with no tab view ends with an
        // empty frame.
        frameLayout.removeAllViews();
        if (bindTabView == null) {
            return;
        }
        frameLayout.addView(bindTabView);
    }

    @Override // com.bralerix.widget.viewpagerindicator.IndicatorAdapter
    public final FunCategoryModel getItem(int position) {
        // Positions past the end return null instead of throwing. A negative position still throws
        // from get.
        if (position < this.mList.size()) {
            // The cast assumes mList holds only FunCategoryModel entries.
            return (FunCategoryModel) this.mList.get(position);
        }
        return null;
    }

    @Override // com.bralerix.widget.viewpagerindicator.IndicatorAdapter
    public final void onIndicatorItemSelect(int position) {
    }

    @Override // com.bralerix.widget.viewpagerindicator.IndicatorAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Holder views start out empty; the bind methods fill them per position.
        return new IndicatorAdapter.IndicatorViewHolder(new FrameLayout(FunContentBasePresenter.getContext(this.presenter)));
    }
}
