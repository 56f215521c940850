/*
 * ViewPager adapter that shows one page view per category model. Each page is built from an
 * inflated layout, and the presenter is then asked to load its data. A page that is not at the
 * current position starts in a loading state while the presenter's isPageLoaded check is false.
 * The pager's count comes from categoryModels, which instantiateItem indexes by position.
 */
package fun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;
import com.bralerix.inputmethod.keyboard.ui.presenter.fun.FunContentBasePresenter;
import com.bralerix.inputmethod.keyboard.ui.view.fun.content.FunContentPageView;
import com.bralerix.plugin.R;

import java.util.ArrayList;

public final class FunContentPagerAdapter extends PagerAdapter {
    public final FunContentBasePresenter presenter;
    public final ArrayList<FunCategoryModel> categoryModels;

    public FunContentPagerAdapter(FunContentBasePresenter funContentBasePresenter) {
        this.presenter = funContentBasePresenter;
        new RecyclerView.RecycledViewPool();
        this.categoryModels = new ArrayList<>();
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        View view = (View) object;
        // Only FunContentPageView pages are cleared, but any view is still removed from the
        // container.
        if (view instanceof FunContentPageView) {
            ((FunContentPageView) view).clear();
        }
        viewGroup.removeView(view);
    }

    @Override
    public final int getCount() {
        ArrayList<FunCategoryModel> arrayList = this.categoryModels;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // Inflated against the presenter's page container with attachToRoot false, so layout
        // params come from that container while the view itself is added to the pager's viewGroup
        // below.
        FunContentPageView funContentPageView = (FunContentPageView) LayoutInflater.from(FunContentBasePresenter.getContext(this.presenter)).inflate(R.layout.fun_content_page_view, FunContentBasePresenter.getPageContainer(this.presenter), false);
        if (FunContentBasePresenter.getCurrentPosition(this.presenter) != position && !FunContentBasePresenter.isPageLoaded(this.presenter)) {
            funContentPageView.showLoading();
        }
        // Throws if position is not below categoryModels.size(), so getCount must match this
        // list.
        FunCategoryModel funCategoryModel = this.categoryModels.get(position);
        funContentPageView.setRecyclerViewAdapter(funCategoryModel.getAdapter());
        funContentPageView.setRecyclerViewEdge(funCategoryModel.getItemListPageEdge());
        // The adapter and edge are set before loading, so the page view is already wired up when
        // the presenter starts filling it.
        FunContentBasePresenter.loadPageData(position, this.presenter, funContentPageView);
        viewGroup.addView(funContentPageView);
        return funContentPageView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity, since instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
