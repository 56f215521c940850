/*
 * Handles taps on the single add tile that EmoticonManagementAdapter shows in ADD mode, opening
 * MainActivity with a home entry type attached to the intent.
 */
package com.bralerix.emoticon.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.bralerix.plugin.track.HomeListEntryType;
import com.bralerix.ui.main.MainActivity;

public final class AddHolderClickListener implements View.OnClickListener {

    public final EmoticonManagementAdapter adapter;

    public AddHolderClickListener(EmoticonManagementAdapter emoticonManagementAdapter) {
        this.adapter = emoticonManagementAdapter;
    }

    @Override
    public final void onClick(View view) {
        EmoticonManagementAdapter adapter = this.adapter;
        // While the adapter is in editing mode, the tap is ignored.
        if (EmoticonManagementAdapter.isEditing(adapter)) {

        } else {
            Intent intent = MainActivity.newIntent(EmoticonManagementAdapter.getContext(adapter), 2, 3);
            // The entry type is added to the intent before the activity is started, so
            // MainActivity receives it with the launch.
            HomeListEntryType.addHomeEntryType(intent, HomeListEntryType.JUMP_MINE);
            EmoticonManagementAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
