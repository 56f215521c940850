/*
 * Contract by which a My downloads page receives the shared ResourceEditManager, which it needs
 * before it can register as the editor.
 */
package com.bralerix.ui.fragment;

import androidx.annotation.NonNull;

/**
 * A page of My downloads: it is handed the manager whose Edit/Done button it answers to.
 */
public interface MineFragmentListener {
    void attachEditManager(@NonNull ResourceEditManager editManager);
}
