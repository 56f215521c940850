/*
 * Holds a horizontal row of equal-width text buttons, rebuilt on each bind: a back button that
 * closes the emoji board module, one button per model, and a delete button. The delete button
 * sends the delete key code to the input manager. Each model button finds the container view
 * through this view's parent and switches it to that model's type.
 */
package com.bralerix.inputmethod.keyboard.ui.view.fun;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.plugin.R;

import java.util.List;

/**
 * The tab bar of the emoji board: "ABC" back to the keys, one tab per kind of content (a tap
 * shows it in the board's content view), and a delete key.
 */
public class FunBottomView extends LinearLayout {
    public FunBottomView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(listener);
        // Width 0 with weight 1 gives every button an equal share of the row.
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return view;
    }

    public void bindFunModels(List<FunModel> models) {
        // Clearing first keeps repeated binds from stacking buttons.
        removeAllViews();
        button("ABC", v -> UIHelper.closeModule(ModuleCreator.BOARD_EMOJI)).setId(R.id.back_btn);
        for (FunModel model : models) {
            button(model.getTitle(), v -> {
                // The lookup runs at tap time, so the content view only has to be under the same
                // parent by then; if it is not a FunContainerView, the tap does nothing.
                View content = ((View) getParent()).findViewById(R.id.container_view);
                if (content instanceof FunContainerView) {
                    ((FunContainerView) content).switchTo(model.getFunType());
                }
            });
        }
        button("\u232B", v -> InputManager.getInstance().onCodeInput(Key.CODE_DELETE, -1, -1, false))
                .setId(R.id.delete_btn);
    }
}
