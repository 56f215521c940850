/*
 * Turns item taps from several RecyclerView adapters into actions, with one listener class and an
 * integer kind that picks the branch. The meaning of holder and source changes by kind, and
 * onClick casts each to the type its branch expects, so a mismatched pairing fails with a
 * ClassCastException at click time. Kinds 1 and 2 route the tap to the binder or provider
 * registered for the tapped row's view type, kind 0 opens a category screen, kind 3 sets up or
 * applies a keyboard resource, and any other value goes to a banner holder.
 */
package adapter.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralerix.zallerio.CoolFontsManager
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.ui.adapter.ZalleRioManagementAdapter
import com.bralerix.manager.SetupManager
import com.bralerix.model.LayoutItemEntry
import com.bralerix.ui.CategoryThemesActivity
import com.bralerix.ui.adapter.holder.ItemBannerViewHolder
import com.bralerix.ui.store.category.adapter.ColorGroupHorizontalAdapter
import com.bralerix.ui.store.category.model.ColorGroup
import com.bralerix.ui.tryout.TryoutKeyboardActivity

/**
 * Shared click listener; [kind] selects which item click action runs on [holder] and [source].
 */
class AdapterClickListener(val holder: Any?, val source: Any?, val kind: Int) :
    View.OnClickListener {

    /**
     * Secondary form for quick adapters: the adapter is stored as source and the view holder as
     * holder, the reverse of the argument order here.
     */
    constructor(
        adapter: BaseQuickAdapter<*, *>,
        holder: BaseViewHolder,
        type: Int
    ) : this(holder, adapter, type)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // For kind 0, holder carries the adapter and source carries the tapped group.
                val adapter = holder as ColorGroupHorizontalAdapter
                val group = source as ColorGroup
                // Context and source value are read through static accessors on the adapter class;
                // the literal 17 is passed through to the intent as it stands.
                val intent = CategoryThemesActivity.newIntent(ColorGroupHorizontalAdapter.getContext(adapter),
                    group.key,
                    group.name,
                    17,
                    ColorGroupHorizontalAdapter.getSource(adapter))
                ColorGroupHorizontalAdapter.getContext(adapter).startActivity(intent)
            }
            1 -> {
                val viewHolder = holder as BaseViewHolder
                val position = viewHolder.adapterPosition
                // NO_POSITION means the row is no longer bound, so the tap is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    val adapter = source as BaseBinderAdapter
                    // Header rows come before the data, so they are subtracted: adapter position 3
                    // with one header reads data index 2.
                    val viewPosition = position - adapter.headerLayoutCount
                    val itemBinder = adapter.getItemBinder(viewHolder.itemViewType)
                    itemBinder.onClick(viewHolder, v, adapter.data[viewPosition], viewPosition)
                }
            }
            2 -> {
                val viewHolder = holder as BaseViewHolder
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    @Suppress("UNCHECKED_CAST")
                    val adapter = source as BaseProviderMultiAdapter<Any>
                    val viewPosition = position - adapter.headerLayoutCount
                    val itemViewType = viewHolder.itemViewType
                    // getItemProvider is reached by reflection, so the view holder's item view
                    // type is used to find the provider that handles this row's click.
                    val provider = BaseProviderMultiAdapter::class.java.getDeclaredMethod("getItemProvider", Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(adapter, itemViewType) as BaseItemProvider<Any>
                    provider.onClick(viewHolder, v, adapter.data[viewPosition], viewPosition)
                }
            }
            3 -> {
                val inputMethodChecked = SetupManager.checkInputMethod(v.context)
                val adapter = holder as ZalleRioManagementAdapter
                // When the input-method check passes, the adapter's setup listener is told to set
                // up the keyboard with a null argument; otherwise the resource is applied
                // directly.
                if (inputMethodChecked) {
                    adapter.setupListener?.onSetUpKeyboard(null)
                } else {
                    val success = CoolFontsManager.getInstance()
                        .applyZalleRio(adapter.context, source as ZalleRioResouce)
                    // The tryout screen is opened and the list is redrawn only when applying the
                    // resource succeeds.
                    if (success) {
                        val intent = TryoutKeyboardActivity.newKeyboardThemeIntent(adapter.context,
                            "",
                            null, null)
                        adapter.context.startActivity(intent)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> (holder as ItemBannerViewHolder).clickContent(v, source as LayoutItemEntry)
        }
    }
}
