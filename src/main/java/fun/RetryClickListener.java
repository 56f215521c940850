/*
 * Error view click handler that asks the presenter to load page data again for the stored position
 * into the same page view.
 */
package fun;

import com.bralerix.inputmethod.keyboard.ui.presenter.fun.FunContentBasePresenter;
import com.bralerix.inputmethod.keyboard.ui.view.fun.content.FunContentPageView;
import com.bralerix.inputmethod.keyboard.views.ErrorView;

public final class RetryClickListener implements ErrorView.OnClickListener {
    public final FunContentBasePresenter presenter;
    public final int position;
    public final FunContentPageView view;

    public RetryClickListener(int position, FunContentBasePresenter funContentBasePresenter, FunContentPageView funContentPageView) {
        this.presenter = funContentBasePresenter;
        this.position = position;
        this.view = funContentPageView;
    }

    @Override // com.bralerix.inputmethod.keyboard.views.ErrorView.OnClickListener
    public final void onClick(ErrorView errorView) {
        // This is the same call instantiateItem makes, so a retry repeats the original load for
        // this page and no other.
        FunContentBasePresenter.loadPageData(this.position, this.presenter, this.view);
    }
}
