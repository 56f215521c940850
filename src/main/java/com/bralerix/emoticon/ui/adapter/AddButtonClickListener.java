/*
 * Handles taps on the add button of a store row, opening EmoticonContentActivity for the row's
 * entity with the adapter's context and a newly built TrackSpec.
 */
package com.bralerix.emoticon.ui.adapter;

import android.view.View;

import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;

public final class AddButtonClickListener implements View.OnClickListener {
    public final EmoticonAdapter adapter;

    public final EmoticonEntity entity;

    public AddButtonClickListener(EmoticonAdapter emoticonAdapter, EmoticonEntity emoticonEntity) {
        this.adapter = emoticonAdapter;
        this.entity = emoticonEntity;
    }

    @Override
    public final void onClick(View view) {
        EmoticonEntity entity = this.entity;
        // EmoticonAdapter labels type 1 as added, so tapping the button on such a row does
        // nothing.
        if (entity.type == 1) {

        } else {
            EmoticonAdapter.getContext(adapter)
                    .startActivity(EmoticonContentActivity.Companion.newIntent(EmoticonAdapter.getContext(adapter), entity, EmoticonAdapter.getTrackSpec(adapter)));
        }
    }
}
