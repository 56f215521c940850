/*
 * Handles taps on a whole store row, always opening EmoticonContentActivity for the row's entity
 * whatever its type, unlike AddButtonClickListener, which skips type 1 entities.
 */
package com.bralerix.emoticon.ui.adapter;

import android.view.View;

import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;

public final class ContentClickListener implements View.OnClickListener {
    public final EmoticonAdapter adapter;

    public final EmoticonEntity entity;

    public ContentClickListener(EmoticonAdapter emoticonAdapter, EmoticonEntity emoticonEntity) {
        this.adapter = emoticonAdapter;
        this.entity = emoticonEntity;
    }

    @Override
    public final void onClick(View view) {
        EmoticonAdapter adapter = this.adapter;
        EmoticonEntity entity = this.entity;
        // The intent and the launch both use the context stored in the adapter, and getTrackSpec
        // builds a new TrackSpec on each tap.
        EmoticonAdapter.getContext(adapter)
                .startActivity(EmoticonContentActivity.Companion.newIntent(
                        EmoticonAdapter.getContext(adapter), entity,
                        EmoticonAdapter.getTrackSpec(adapter)));
    }
}
