/*
 * Relays a FunctionWordView's more-keys panel lifecycle. A cancel dismisses the view's own panel
 * if it has one. Show and dismiss are announced on the default EventBus as EventMsg codes 10 and
 * 11, each carrying the panel.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import com.bralerix.inputmethod.keyboard.MoreKeysPanel;
import com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg;

import org.greenrobot.eventbus.EventBus;

public final class FunctionWordMoreKeysController implements MoreKeysPanel.Controller {
    public final FunctionWordView wordView;

    public FunctionWordMoreKeysController(FunctionWordView functionWordView) {
        this.wordView = functionWordView;
    }

    @Override
    public final void onCancelMoreKeysPanel(MoreKeysPanel moreKeysPanel) {
        FunctionWordView functionWordView = this.wordView;
        if (FunctionWordView.getMoreKeysPanel(functionWordView) != null) {
            FunctionWordView.getMoreKeysPanel(functionWordView).dismissMoreKeysPanel();
        }
    }

    @Override
    public final void onDismissMoreKeysPanel(MoreKeysPanel moreKeysPanel) {
        // The posted panel is the one passed in, not the panel stored on the word view.
        EventBus.getDefault().post(new EventMsg(11, moreKeysPanel));
    }

    @Override
    public final void onShowMoreKeysPanel(MoreKeysPanel moreKeysPanel) {
        EventBus.getDefault().post(new EventMsg(10, moreKeysPanel));
    }
}
