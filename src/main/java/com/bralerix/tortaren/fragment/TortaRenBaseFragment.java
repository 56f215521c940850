/*
 * Base for the grid fragments: stores the host when it implements OnListScrollListener and relays
 * onListScroll to it, and does nothing when the host does not implement it.
 */
package com.bralerix.tortaren.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bralerix.tortaren.OnListScrollListener;
import com.bralerix.ui.BaseFragment;

public class TortaRenBaseFragment extends BaseFragment {

    private OnListScrollListener listScrollListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnListScrollListener) {
            listScrollListener = (OnListScrollListener) context;
        }
    }

    public void onListScroll() {
        if (listScrollListener != null) {
            listScrollListener.onListScrolled();
        }
    }
}
