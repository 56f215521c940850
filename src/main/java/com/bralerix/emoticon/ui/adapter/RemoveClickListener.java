/*
 * Deletes an entry from the management list when its delete icon is tapped. It removes the stored
 * key through EmoticonHelper, then drops the same entity from the adapter's list, and returns the
 * adapter to ADD mode when nothing is left.
 */
package com.bralerix.emoticon.ui.adapter;

import android.view.View;

import com.bralerix.emoticon.EmoticonHelper;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;

public final class RemoveClickListener implements View.OnClickListener {
    public final EmoticonManagementAdapter adapter;

    public final EmoticonEntity entity;


    public RemoveClickListener(EmoticonManagementAdapter emoticonManagementAdapter, EmoticonEntity emoticonEntity) {
        this.adapter = emoticonManagementAdapter;
        this.entity = emoticonEntity;
    }

    @Override
    public final void onClick(View view) {
        EmoticonEntity data = this.entity;
        EmoticonHelper.removeKey(data);

        EmoticonManagementAdapter adapter = this.adapter;
        // The adapter's package-private list is changed directly, without going through an adapter
        // method.
        adapter.emoticonEntities.remove(data);
        if (adapter.emoticonEntities.isEmpty()) {
            EmoticonManagementAdapter.resetType(adapter);
        }

        // A full refresh is needed because the item count changes, and so does the view type of
        // every position once the list is empty.
        adapter.notifyDataSetChanged();
    }
}
