/*
 * Gives the clipboard entry its tap action.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.function;

import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.manager.ClipManager;
import com.bralerix.model.app.ClipBoardItem;

import java.util.List;

/** The clipboard entry: a tap types the text copied last. */
public class EntryClipboardPresenter extends EntryBasePresenter {
    @Override
    public void bind(EntryModel model) {
        aQuery.clicked(v -> {
            // The list is read at tap time, not at bind time, so later copies are seen. The entry
            // at index 0 is typed, and an empty list does nothing.
            List<ClipBoardItem> clips = ClipManager.get().getClipItems();
            if (!clips.isEmpty()) {
                InputManager.getInstance().commitTextDirectly(clips.get(0).getContent());
            }
        });
    }
}
