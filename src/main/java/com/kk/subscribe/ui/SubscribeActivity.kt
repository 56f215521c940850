/*
 * Shows a list of subscription plans, lets the user select one, and hands its sku to Billing's
 * repository when the continue area is tapped. Plans come from Subscribe.getProductConfig() in a
 * lifecycle coroutine and sit in one list that both the adapter and selectedPlan read. Selection
 * is kept as the isSelect flag on each ProductConfig. Purchase results arrive two ways:
 * Subscribe.changeSubscribeObservable closes the screen on a true value, while Billing's
 * buy-process flow only shows a toast on failure. Buying, live prices and the failure flow all
 * need Billing to be initialised; without it the config's prices show and tapping continue shows a
 * toast.
 */
package com.kk.subscribe.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingActivity
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ActivitySubscribeBinding
import com.bralerix.plugin.databinding.ItemSubscribeBinding
import com.bralerix.plugin.track.TrackSpec
import com.kk.subscribe.sdk.Billing
import com.kk.subscribe.sdk.SkuBuyProcess
import com.kk.subscribe.ui.model.ProductConfig
import kotlinx.coroutines.launch

/**
 * The subscription screen: the plans of the subscription config, one selected, and a button that
 * starts Play's purchase flow for it. The screen closes once Play reports the subscription.
 */
class SubscribeActivity : BindingActivity<ActivitySubscribeBinding>() {

    companion object {
        private const val EXTRA_TRACK = "extra_track"
        private const val EXTRA_SECONDARY_MODEL = "extra_secondary_model"

        @JvmStatic
        fun newIntent(context: Context?, track: TrackSpec?, secondaryModel: Int): Intent =
            Intent(context, SubscribeActivity::class.java)
                .putExtra(EXTRA_TRACK, track)
                .putExtra(EXTRA_SECONDARY_MODEL, secondaryModel)
    }

    /**
     * Backs both the adapter and selectedPlan; showPlans replaces its contents, and row taps
     * toggle isSelect on its items in place.
     */
    private val plans = ArrayList<ProductConfig>()
    private val adapter = PlanAdapter()

    /** the plan the button buys */
    val selectedPlan: ProductConfig?
        get() = plans.firstOrNull { it.isSelect }

    override fun getViewBinding(): ActivitySubscribeBinding = ActivitySubscribeBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.closeIV.setOnClickListener { finish() }
        binding.tvAnyTime.setText(R.string.subscribe_cancel_any_time)
        binding.recyclerItems.layoutManager = LinearLayoutManager(this)
        binding.recyclerItems.adapter = adapter
        // A centred TextView that fills the whole frame serves as the label, so any tap on the
        // frame reaches onContinueClick.
        binding.continueLayout.addView(
            TextView(this).apply {
                setText(R.string.subscribe_continue)
                gravity = Gravity.CENTER
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        binding.continueLayout.setOnClickListener { onContinueClick() }
    }

    override fun initObservers() {
        // Closes the screen as soon as the subscription observable reports true; false values are
        // ignored.
        Subscribe.changeSubscribeObservable.observe(this) { subscribed -> if (subscribed) finish() }
        // Plans load in a lifecycle-bound coroutine, so the load is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch { showPlans(Subscribe.getProductConfig().subs) }
        // Checked only once: if Billing is initialised after this runs, this screen never collects
        // buy-process states.
        if (Billing.hasInitial) {
            lifecycleScope.launch {
                Billing.billingRepository.getSkuBuyProcessState().collect { onBuyProcess(it) }
            }
        }
    }

    private fun showPlans(subs: List<ProductConfig>) {
        plans.clear()
        plans.addAll(subs)
        (plans.firstOrNull { it.isActive() } ?: plans.firstOrNull())?.isSelect = true
        adapter.notifyDataSetChanged()
    }

    private fun onContinueClick() {
        // With no selected plan, for example after an empty list, the tap does nothing.
        val plan = selectedPlan ?: return
        if (!Billing.hasInitial) {
            Toast.makeText(this, R.string.subscribe_not_available, Toast.LENGTH_SHORT).show()
            return
        }
        Billing.billingRepository.buySku(this, plan.sku)
    }

    private fun onBuyProcess(process: SkuBuyProcess) {
        // Only failures show anything here; success closes the screen through the subscription
        // observable, and Start and Canceled are silent.
        if (process is SkuBuyProcess.Failed) {
            Toast.makeText(this, R.string.subscribe_not_available, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Maps the plan's period in days to a label: 7 is weekly, 30 or 31 monthly and 365 or 366
     * yearly. Any other count, such as 90, is filled into subscribe_days.
     */
    private fun periodText(activity: Activity, plan: ProductConfig): String = when (plan.period) {
        7 -> activity.getString(R.string.subscribe_weekly)
        30, 31 -> activity.getString(R.string.subscribe_monthly)
        365, 366 -> activity.getString(R.string.subscribe_yearly)
        else -> activity.getString(R.string.subscribe_days, plan.period)
    }

    /** Price from Play when it knows the product, else the config's. */
    private fun priceText(plan: ProductConfig): String {
        val price = if (Billing.hasInitial) Billing.billingRepository.getProductPrice(plan.sku) else null
        // Play's price is used only when it is non-null and non-empty; otherwise, including
        // whenever Billing is not initialised, the config's price text shows.
        return if (price == null || price.isEmpty()) plan.price else price.price
    }

    private inner class PlanHolder(val item: ItemSubscribeBinding) : RecyclerView.ViewHolder(item.root)

    private inner class PlanAdapter : RecyclerView.Adapter<PlanHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PlanHolder(ItemSubscribeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = plans.size

        override fun onBindViewHolder(holder: PlanHolder, position: Int) {
            val plan = plans[position]
            holder.item.tvTitle.text = periodText(this@SubscribeActivity, plan)
            holder.item.tvDesc.text = priceText(plan)
            holder.item.ivChoose.isSelected = plan.isSelect
            holder.item.root.setOnClickListener {
                // Reference equality marks exactly the tapped object as selected and clears every
                // other one, then all rows rebind to move the check mark.
                plans.forEach { it.isSelect = it === plan }
                notifyDataSetChanged()
            }
        }
    }
}
