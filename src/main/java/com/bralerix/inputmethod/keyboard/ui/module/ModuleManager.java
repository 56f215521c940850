/*
 * Tracks, for one container, a map from creator to live module and an ordered stack of those
 * modules. push creates or reorders modules and pop destroys them. Only the last stack entry is
 * resumed and visible: push pauses and hides the old top before showing the new one, and pop
 * resumes whichever module becomes top. A module's view stays in the container from creation until
 * pop, so moving it within the stack only toggles visibility.
 */
package com.bralerix.inputmethod.keyboard.ui.module;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bralerix.inputmethod.keyboard.ui.module.base.BaseModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The module stack of one window: the top module's view is shown in the window's container, the
 * ones below are paused and hidden.
 */
public class ModuleManager {
    /**
     * Bottom at index 0, top at the end; each module appears at most once.
     */
    public final List<BaseModule> mUIStack = new ArrayList<>();
    /**
     * One live module per creator, so pushing the same creator again reuses it.
     */
    private final Map<ModuleCreator, BaseModule> mModules = new HashMap<>();
    private final ViewGroup mContainer;

    public ModuleManager(ViewGroup container) {
        mContainer = container;
    }

    public BaseModule peekTop() {
        return mUIStack.isEmpty() ? null : mUIStack.get(mUIStack.size() - 1);
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseModule> T getModule(ModuleCreator creator) {
        return (T) mModules.get(creator);
    }

    /** Opens the module on top; a module already in the stack is moved to the top and gets the intent. */
    public BaseModule push(ModuleCreator creator, Intent intent) {
        // Worked order: with stack [input], push(menu) pauses and hides input, creates menu and
        // gives [input, menu]. A later push(input) pauses menu, moves input up and gives [menu,
        // input].
        BaseModule top = peekTop();
        BaseModule module = mModules.get(creator);
        // Pushing the current top again only delivers the intent, with no pause or resume.
        if (module != null && module == top) {
            module.onNewIntent(intent);
            return module;
        }
        if (top != null) {
            top.onPause();
            if (top.getView() != null) {
                top.getView().setVisibility(View.GONE);
            }
        }
        if (module == null) {
            module = creator.create();
            if (module == null) {
                // Creation failed: the old top is shown and resumed again, so the stack is
                // unchanged and the caller gets null.
                if (top != null) {
                    resume(top);
                }
                return null;
            }
            mModules.put(creator, module);
            // onCreate runs before onCreateView, and setView before addView, so getView is already
            // set when resume and pop read it.
            module.onCreate(intent);
            View view = module.onCreateView(mContainer);
            module.setView(view);
            if (view != null && mContainer != null) {
                mContainer.addView(view);
            }
        } else {
            // Removed first so the module is not listed twice once it is re-added on top.
            mUIStack.remove(module);
            module.onNewIntent(intent);
        }
        mUIStack.add(module);
        resume(module);
        return module;
    }

    private static void resume(BaseModule module) {
        if (module.getView() != null) {
            module.getView().setVisibility(View.VISIBLE);
        }
        module.onResume();
    }

    /** Closes the module and shows the one below it. */
    public void pop(ModuleCreator creator) {
        BaseModule module = mModules.remove(creator);
        if (module == null) {
            return;
        }
        // Read before removal. A module popped from below the top leaves the top module running as
        // it is.
        boolean wasTop = module == peekTop();
        mUIStack.remove(module);
        module.onPause();
        if (module.getView() != null && mContainer != null) {
            mContainer.removeView(module.getView());
        }
        module.onDestroy();
        BaseModule top = peekTop();
        if (wasTop && top != null) {
            resume(top);
        }
    }

    /** Closes every module. */
    public void clear() {
        // Keys are copied first because pop removes entries from the map during the loop. Modules
        // are closed in the map's iteration order, not in stack order.
        for (ModuleCreator creator : new ArrayList<>(mModules.keySet())) {
            pop(creator);
        }
    }
}
