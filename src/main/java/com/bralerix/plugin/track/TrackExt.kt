/*
 * Moves TrackSpec report parameters between Intents, Bundles and Tracker.Extra objects, and builds
 * their event form. A spec is stored as a Parcelable under "track_spec", and the getters read it
 * back into a fresh TrackSpec through copyTo, so a non-null carrier always yields a spec. The
 * builder helpers keep source and count as string extras, and appendUnlockParams sets the unlock
 * type and cost from a Lock. toBundle flattens a spec into string params, and putSpec writes the
 * open type ahead of them. The remaining helpers turn lock state, resource state and the installed
 * keyboard into report values.
 */
package com.bralerix.plugin.track

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.common.util.Tracker
import com.kika.kikaguide.moduleBussiness.Lock
import com.nordara.theme.ImeStateManager
import com.nordara.theme.core.config.ImeVersionConfig
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.ext.getSource

private const val TAG = "TrackExt"

// ------------- TrackSpec --------------
fun Intent?.addTrackSpec(spec: TrackSpec) {
    // A null Intent is ignored, so this can be called on an optional intent without a check.
    if (this == null) return
    // getTrackSpec reads this same "track_spec" key back, and the Bundle variants use it too, so a
    // spec moves the same way through extras and through arguments.
    putExtra("track_spec", spec)
}

fun Intent?.getTrackSpec(): TrackSpec? {
    if (this == null) return null
    val spec = getParcelableExtra<TrackSpec>("track_spec")
    // Always returns a fresh TrackSpec, never null, even when the extra is missing; copyTo skips a
    // null origin, so the caller gets an empty spec instead of null.
    return TrackSpec().apply { copyTo(spec) }
}

fun Intent?.getTrackSpecOrCreate(): TrackSpec {
    // The elvis branch only runs when the Intent itself is null, because getTrackSpec returns a
    // non-null spec for any non-null Intent.
    return getTrackSpec() ?: TrackSpec()
}

fun Bundle?.addTrackSpec(spec: TrackSpec) {
    if (this == null) return
    putParcelable("track_spec", spec)
}

fun Bundle?.getTrackSpec(): TrackSpec? {
    if (this == null) return null
    val spec = getParcelable<TrackSpec>("track_spec")
    // Same as the Intent version: a non-null Bundle without "track_spec" yields an empty
    // TrackSpec, not null.
    return TrackSpec().apply { copyTo(spec) }
}

fun Bundle?.getTrackSpecOrCreate(): TrackSpec {
    return getTrackSpec() ?: TrackSpec()
}

/**
 * Does nothing when either the intent or the spec is null.
 */
fun TrackSpec?.copyPageNameFrom(intent: Intent?) {
    val inter = intent ?: return
    val spc = this ?: return
    // pageName is overwritten with the intent's source.
    spc.pageName = inter.getSource()
}

/**
 * Returns the same Intent through apply, so the call can be chained while the intent is being
 * built.
 */
fun Intent.addSubscribeSource(source: Int) = apply {
    putExtra("subscribe_source", source)
}

/**
 * defText is an Int, returned both for a null Intent and for a missing "subscribe_source" extra;
 * getSubscribeSource(3) on an intent without the extra gives 3.
 */
fun Intent?.getSubscribeSource(defText: Int = 0): Int {
    if (this == null) return defText
    return getIntExtra("subscribe_source", defText)
}
// ------------- /TrackSpec --------------

// ------------- TrackSpec Build --------------
fun TrackSpec.putExtraSource(value: String): TrackSpec = putExtra("source", value)

/**
 * getExtra already gives "" for a missing key, so the elvis only covers a null spec.
 */
fun TrackSpec?.getExtraSource(): String {
    return this?.getExtra("source") ?: ""
}

/**
 * Extras hold only strings, so the count is stored as its decimal text; 3 becomes "3".
 */
fun TrackSpec.putExtraCnt(value: Int) = putExtraCnt(value.toString())

fun TrackSpec.putExtraCnt(value: String): TrackSpec = putExtra("cnt", value)

fun TrackSpec?.getExtraCnt(): String {
    return this?.getExtra("cnt") ?: ""
}

/**
 * Overwrites every field with origin's value, empty values included. Only the extras are merged
 * rather than replaced. A null origin leaves this spec unchanged.
 */
fun TrackSpec.copyTo(origin: TrackSpec?) {
    if (origin == null) return
    pageName = origin.pageName
    type = origin.type
    title = origin.title
    key = origin.key
    isTp = origin.isTp
    unlockType = origin.unlockType
    costCnt = origin.costCnt
    // unlockList is assigned by reference, not copied.
    unlockList = origin.unlockList
    target = origin.target
    if (origin.extras.isNotEmpty()) {
        // Extras are merged with putAll, so keys already on this spec stay unless origin has the
        // same key.
        putAll(origin.extras)
    }
}

/**
 * 追加当前Spec：解锁特有属性
 */
fun TrackSpec.appendUnlockParams(lock: Lock, count: Int = 1): TrackSpec {
    // Only type 0 counts as free; any other lock type is reported as an ad unlock.
    if (lock.type == 0) { // 免费类型
        unlockType = ResUnlockType.NONE.getTypeName()
        // A costCnt of -1 makes toBundle leave out "cost_cnt" entirely.
        costCnt = -1
    } else { // 广告类型
        unlockType = ResUnlockType.AD.getTypeName()
        // count defaults to 1, so an ad unlock reports "cost_cnt" as "1" unless the caller passes
        // another count.
        costCnt = count
    }
    // Returns the same spec so that calls can be chained.
    return this
}

/**
 * A null Extra is skipped; otherwise the spec's params are added to the Bundle that bundle()
 * returns.
 */
fun Tracker.Extra?.putSpec(trackSpec: TrackSpec) {
    if (this == null) return
    bundle().run {
        // open_type is written first, so an "open_type" entry inside the spec's extras overrides
        // it.
        putString("open_type", TrackOpenType.getOpenType())
        putAll(trackSpec.toBundle())
    }
}

/**
 * Always returns a new Bundle, and a null spec gives an empty one. A string field is written only
 * when it is non-empty, so a spec with pageName "home" and every other field at its default
 * becomes just {page_name=home}.
 */
fun TrackSpec?.toBundle(): Bundle {
    return Bundle().also { bundle ->
        val spec = this ?: return@also
        if (spec.pageName.isNotEmpty()) {
            bundle.putString("page_name", spec.pageName)
        }
        if (spec.type.isNotEmpty()) {
            bundle.putString("type", spec.type)
        }
        if (spec.title.isNotEmpty()) {
            bundle.putString("title", spec.title)
        }
        if (spec.key.isNotEmpty()) {
            bundle.putString("key", spec.key)
        }
        if (spec.isTp.isNotEmpty()) {
            bundle.putString("is_tp", spec.isTp)
        }
        if (spec.unlockType.isNotEmpty()) {
            bundle.putString("unlock_type", spec.unlockType)
        }
        // Zero is reported as "0"; only negative values, such as -1 for free locks, are left out.
        if (spec.costCnt >= 0) {
            bundle.putString("cost_cnt", spec.costCnt.toString())
        }
        if (spec.unlockList.isNotEmpty()) {
            bundle.putString("unlock_list", spec.unlockList)
        }
        if (spec.target.isNotEmpty()) {
            bundle.putString("target", spec.target)
        }
        if (spec.extras.isNotEmpty()) {
            // Extras go in last, so an extra named "page_name", "key" or similar replaces the
            // field written above.
            for ((key, value) in spec.extras) {
                bundle.putString(key, value)
            }
        }
    }
}
// ------------- /TrackSpec Build --------------

// ------------- neither --------------
/**
 * 资源状态->解锁列表参数
 */
fun ZalleRioResouce?.toReportUnlockList(): String {
    val lock = this ?: return "free"
    return when {
        // Anything that is not VIP, including a null resource, is reported as "free".
        lock.isVip -> {
            "vip_ad"
        }
        else -> {
            "free"
        }
    }

}

/**
 * Lock type 0 and a null lock both give "free", and every other type gives "ad". This matches the
 * free/ad split in appendUnlockParams.
 */
fun Lock?.toReportUnlockList(): String {
    val lock = this ?: return "free"
    return when {
        lock.type == 0 -> "free"
        else -> "ad"
    }

}

/**
 * 资源状态->解锁类型
 */
fun Lock?.toReportUnlockType(): String {
    // Returns the same strings as ResUnlockType NONE and AD, written out as literals.
    val lock = this ?: return "free"
    return if (lock.type == 0) {
        "free"
    } else {
        "ad"
    }
}

/**
 * Copies every entry of extra into the Extra's bundle, replacing keys that already exist there; a
 * null Extra does nothing.
 */
fun Tracker.Extra?.putBundle(extra: Bundle) {
    if (this == null) return
    bundle().apply {
        putAll(extra)
    }
}

/**
 * 获取主键盘信息.
 * @param context context
 * @return Extra，[installed->[not、kika、ikey、pro、other]]
 */
fun imeExtra(context: Context): Tracker.Extra {
    // A new Extra is built on every call and holds only the "installed" key.
    val extra = Tracker.Extra()
    val statusHolder = ImeStateManager.getInstance().getStatusHolder(context)
    // Status 1 means the keyboard was never installed; every other status is classified by package
    // name.
    return when (statusHolder.status) {
        1 -> {
            // 未安装过
            extra.put("installed", "not")
        }
        else -> {
            // Any package name not listed here reports "other". The function returns what each put
            // returns.
            when (statusHolder.packageName) {
                ImeVersionConfig.PRO_PKG_NAME -> extra.put("installed", "pro")
                // Both KIKA package names are reported under the same "kika" value.
                ImeVersionConfig.KIKA_PKG_NAME, ImeVersionConfig.NEW_KIKA_PKG_NAME -> extra.put("installed", "kika")
                ImeVersionConfig.IKEY_PKG_NAME -> extra.put("installed", "ikey")
                else -> extra.put("installed", "other")
            }
        }
    }
}
// ------------- /neither --------------
