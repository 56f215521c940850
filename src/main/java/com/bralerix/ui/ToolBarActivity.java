/*
 * Base page with a top bar: the subclass passes its toolbar, which becomes the action bar with an
 * up arrow. The up arrow finishes the page.
 */
package com.bralerix.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/** A page with a top bar: {@link #setupToolbar} shows the bar with a back arrow that closes the page. */
public abstract class ToolBarActivity extends BaseActivity {

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The action bar can be absent, so the up arrow is only enabled when one was installed.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the id the up arrow reports.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
