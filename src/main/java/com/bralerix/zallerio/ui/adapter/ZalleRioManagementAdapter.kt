/*
 * Shared base for the saved cool fonts list adapter; it only carries the optional set-up listener
 * and leaves rows and binding to subclasses.
 */
package com.bralerix.zallerio.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.ui.fragment.OnDelegateSetupCallBackListener

/**
 * The saved cool fonts list: a tap applies the font (adapter.click.AdapterClickListener kind 3),
 * or hands keyboard set-up to [setupListener] while the keyboard is not set up.
 */
abstract class ZalleRioManagementAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var setupListener: OnDelegateSetupCallBackListener? = null
}
