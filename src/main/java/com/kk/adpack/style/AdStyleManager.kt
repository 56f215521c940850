/*
 * Maps string style codes to native ad layout options for two ad networks, AdMob and MAX, with one
 * option object per network for each of 22 codes: 200 to 212, 300 to 306, 314 and 315. Each option
 * object defers to a matching views class whose create call builds the ad's view binding whenever
 * the network code asks for it. generateAdmobStyles and generateMaxStyles build a new map on each
 * call from the same set of option objects, so callers share option instances but never share a
 * map. getInflater is separate from the style maps: it keeps one LayoutInflater once it has been
 * called with the application Context.
 */
package com.kk.adpack.style

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.kk.adpack.admob.ad.nativead.AdMobNativeAdOptions
import com.kk.adpack.admob.ad.nativead.AdMobNativeAdViews
import com.kk.adpack.max.ad.nativead.MAXNativeAdOptions
import com.kk.adpack.max.ad.nativead.MAXNativeAdViews
import com.kk.adpack.style.admob.AdmobNativeBannerViews200
import com.kk.adpack.style.admob.AdmobNativeBannerViews201
import com.kk.adpack.style.admob.AdmobNativeBannerViews202
import com.kk.adpack.style.admob.AdmobNativeBannerViews203
import com.kk.adpack.style.admob.AdmobNativeBannerViews204
import com.kk.adpack.style.admob.AdmobNativeBannerViews205
import com.kk.adpack.style.admob.AdmobNativeBannerViews206
import com.kk.adpack.style.admob.AdmobNativeBannerViews207
import com.kk.adpack.style.admob.AdmobNativeBannerViews208
import com.kk.adpack.style.admob.AdmobNativeBannerViews209
import com.kk.adpack.style.admob.AdmobNativeBannerViews210
import com.kk.adpack.style.admob.AdmobNativeBannerViews211
import com.kk.adpack.style.admob.AdmobNativeBannerViews212
import com.kk.adpack.style.admob.AdmobNativeViews300
import com.kk.adpack.style.admob.AdmobNativeViews301
import com.kk.adpack.style.admob.AdmobNativeViews302
import com.kk.adpack.style.admob.AdmobNativeViews303
import com.kk.adpack.style.admob.AdmobNativeViews304
import com.kk.adpack.style.admob.AdmobNativeViews305
import com.kk.adpack.style.admob.AdmobNativeViews306
import com.kk.adpack.style.admob.AdmobNativeViews314
import com.kk.adpack.style.admob.AdmobNativeViews315
import com.kk.adpack.style.max.MaxNativeBannerViews200
import com.kk.adpack.style.max.MaxNativeBannerViews201
import com.kk.adpack.style.max.MaxNativeBannerViews202
import com.kk.adpack.style.max.MaxNativeBannerViews203
import com.kk.adpack.style.max.MaxNativeBannerViews204
import com.kk.adpack.style.max.MaxNativeBannerViews205
import com.kk.adpack.style.max.MaxNativeBannerViews206
import com.kk.adpack.style.max.MaxNativeBannerViews207
import com.kk.adpack.style.max.MaxNativeBannerViews208
import com.kk.adpack.style.max.MaxNativeBannerViews209
import com.kk.adpack.style.max.MaxNativeBannerViews210
import com.kk.adpack.style.max.MaxNativeBannerViews211
import com.kk.adpack.style.max.MaxNativeBannerViews212
import com.kk.adpack.style.max.MaxNativeViews300
import com.kk.adpack.style.max.MaxNativeViews301
import com.kk.adpack.style.max.MaxNativeViews302
import com.kk.adpack.style.max.MaxNativeViews303
import com.kk.adpack.style.max.MaxNativeViews304
import com.kk.adpack.style.max.MaxNativeViews305
import com.kk.adpack.style.max.MaxNativeViews306
import com.kk.adpack.style.max.MaxNativeViews314
import com.kk.adpack.style.max.MaxNativeViews315

/**
 * As a Kotlin object, every constant and option instance below is created once, on first access to
 * AdStyleManager. They are then reused by every map the generate methods return, so a caller that
 * keeps an option object holds the same instance that later maps contain.
 */
object AdStyleManager {

    /**
     * Stays null until getInflater is called with the application Context. After that it holds
     * the inflater built from that Context for as long as the object lives.
     */
    private var inflater: LayoutInflater? = null

    /**
     * Style keys are strings, so a lookup must use the exact text "200". The Int 200 or a padded
     * string such as " 200" finds no entry. Each key is paired with one AdMob option and one MAX
     * option declared directly after it.
     */
    private const val NATIVE_BANNER_STYLE_200 = "200"
    /**
     * AdMob options receive the parent ViewGroup, which is passed unchanged to the views class's
     * create. create runs again on every adViewBinding call, because no result is cached here.
     */
    private val admobNativeBanner200 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeBannerViews200.create(parent)
    }
    /**
     * MAX options take no parent, so the views class builds its binding without a container. As
     * with AdMob, create is called again on each adViewBinding call.
     */
    private val maxNativeBanner200 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeBannerViews200.create()
    }

    /**
     * Codes 201 through 212 repeat the 200 pattern exactly. Adding a new code takes three steps: a
     * constant, an AdMob object and a MAX object. Both must then be registered in their generate
     * method, or lookups for that code return null.
     */
    private const val NATIVE_BANNER_STYLE_201 = "201"
    private val admobNativeBanner201 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeBannerViews201.create(parent)
    }
    private val maxNativeBanner201 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeBannerViews201.create()
    }

    private const val NATIVE_BANNER_STYLE_202 = "202"
    private val admobNativeBanner202 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeBannerViews202.create(parent)
    }
    private val maxNativeBanner202 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeBannerViews202.create()
    }

    private const val NATIVE_BANNER_STYLE_203 = "203"
    private val admobNativeBanner203 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeBannerViews203.create(parent)
    }
    private val maxNativeBanner203 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeBannerViews203.create()
    }

    private const val NATIVE_BANNER_STYLE_204 = "204"
    private val admobNativeBanner204 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeBannerViews204.create(parent)
    }
    private val maxNativeBanner204 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeBannerViews204.create()
    }

    private const val NATIVE_BANNER_STYLE_205 = "205"
    private val admobNativeBanner205 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeBannerViews205.create(parent)
    }
    private val maxNativeBanner205 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeBannerViews205.create()
    }

    private const val NATIVE_BANNER_STYLE_206 = "206"
    private val admobNativeBanner206 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeBannerViews206.create(parent)
    }
    private val maxNativeBanner206 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeBannerViews206.create()
    }

    private const val NATIVE_BANNER_STYLE_207 = "207"
    private val admobNativeBanner207 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeBannerViews207.create(parent)
    }
    private val maxNativeBanner207 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeBannerViews207.create()
    }

    private const val NATIVE_BANNER_STYLE_208 = "208"
    private val admobNativeBanner208 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeBannerViews208.create(parent)
    }
    private val maxNativeBanner208 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeBannerViews208.create()
    }

    private const val NATIVE_BANNER_STYLE_209 = "209"
    private val admobNativeBanner209 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeBannerViews209.create(parent)
    }
    private val maxNativeBanner209 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeBannerViews209.create()
    }

    private const val NATIVE_BANNER_STYLE_210 = "210"
    private val admobNativeBanner210 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeBannerViews210.create(parent)
    }
    private val maxNativeBanner210 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeBannerViews210.create()
    }

    private const val NATIVE_BANNER_STYLE_211 = "211"
    private val admobNativeBanner211 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeBannerViews211.create(parent)
    }
    private val maxNativeBanner211 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeBannerViews211.create()
    }

    private const val NATIVE_BANNER_STYLE_212 = "212"
    private val admobNativeBanner212 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeBannerViews212.create(parent)
    }
    private val maxNativeBanner212 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeBannerViews212.create()
    }

    /**
     * The 300-series codes use a second family of views classes, AdmobNativeViews and
     * MaxNativeViews, in place of the banner classes. The way they are wired into the maps does
     * not change.
     */
    private const val NATIVE_STYLE_300 = "300"
    private val admobNative300 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeViews300.create(parent)
    }
    private val maxNative300 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeViews300.create()
    }

    private const val NATIVE_STYLE_301 = "301"
    private val admobNative301 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeViews301.create(parent)
    }
    private val maxNative301 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeViews301.create()
    }

    private const val NATIVE_STYLE_302 = "302"
    private val admobNative302 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeViews302.create(parent)
    }
    private val maxNative302 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeViews302.create()
    }

    private const val NATIVE_STYLE_303 = "303"
    private val admobNative303 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeViews303.create(parent)
    }
    private val maxNative303 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeViews303.create()
    }

    private const val NATIVE_STYLE_304 = "304"
    private val admobNative304 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeViews304.create(parent)
    }
    private val maxNative304 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeViews304.create()
    }

    private const val NATIVE_STYLE_305 = "305"
    private val admobNative305 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeViews305.create(parent)
    }
    private val maxNative305 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeViews305.create()
    }

    private const val NATIVE_STYLE_306 = "306"
    private val admobNative306 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeViews306.create(parent)
    }
    private val maxNative306 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeViews306.create()
    }

    /**
     * Code 314 is one of only two codes whose AdMob option overrides more than adViewBinding.
     */
    private const val NATIVE_STYLE_314 = "314"
    private val admobNative314 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeViews314.create(parent)
        // Only 314 and 315 override the AdChoices placement, and both return 1. Every other AdMob
        // option keeps whatever the interface itself provides. The MAX options for these codes
        // have no matching override, so any change here applies to AdMob only.
        override fun getAdChoicesPlacement() = 1
    }
    /**
     * The MAX side of 314 has no placement override, unlike its AdMob counterpart above.
     */
    private val maxNative314 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeViews314.create()
    }

    private const val NATIVE_STYLE_315 = "315"
    private val admobNative315 = object : AdMobNativeAdOptions {
        override fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews = AdmobNativeViews315.create(parent)
        // Same placement value as 314. If the two should differ, each object must be changed on
        // its own.
        override fun getAdChoicesPlacement() = 1
    }
    private val maxNative315 = object : MAXNativeAdOptions {
        override fun adViewBinding(): MAXNativeAdViews = MaxNativeViews315.create()
    }


    /**
     * Writes through HashMap.put, which replaces any earlier value without warning. Registering
     * the same key twice therefore keeps only the later option, and no error is raised.
     */
    private fun HashMap<String, AdMobNativeAdOptions>.putAdmobOptions(
        key: String,
        admob: AdMobNativeAdOptions
    ) {
        this.put(key, admob)
    }

    /**
     * MAX counterpart of putAdmobOptions, with the same rule that a repeated key silently
     * overwrites the earlier value.
     */
    private fun HashMap<String, MAXNativeAdOptions>.putMaxOptions(
        key: String,
        max: MAXNativeAdOptions
    ) {
        this.put(key, max)
    }

    /**
     * Returns a new HashMap holding all 22 AdMob options. A caller that changes its map does not
     * affect maps returned by later calls. For example, generateAdmobStyles()["314"] gives
     * admobNative314, while ["213"] gives null because 213 is never registered. HashMap does not
     * keep the order below when it is iterated.
     */
    fun generateAdmobStyles(): Map<String, AdMobNativeAdOptions> =
        hashMapOf<String, AdMobNativeAdOptions>().apply {
            // The banner codes are registered first. The order has no effect on the result, since
            // every key is distinct.
            putAdmobOptions(NATIVE_BANNER_STYLE_200, admobNativeBanner200)
            putAdmobOptions(NATIVE_BANNER_STYLE_201, admobNativeBanner201)
            putAdmobOptions(NATIVE_BANNER_STYLE_202, admobNativeBanner202)
            putAdmobOptions(NATIVE_BANNER_STYLE_203, admobNativeBanner203)
            putAdmobOptions(NATIVE_BANNER_STYLE_204, admobNativeBanner204)
            putAdmobOptions(NATIVE_BANNER_STYLE_205, admobNativeBanner205)
            putAdmobOptions(NATIVE_BANNER_STYLE_206, admobNativeBanner206)
            putAdmobOptions(NATIVE_BANNER_STYLE_207, admobNativeBanner207)
            putAdmobOptions(NATIVE_BANNER_STYLE_208, admobNativeBanner208)
            putAdmobOptions(NATIVE_BANNER_STYLE_209, admobNativeBanner209)
            putAdmobOptions(NATIVE_BANNER_STYLE_210, admobNativeBanner210)
            putAdmobOptions(NATIVE_BANNER_STYLE_211, admobNativeBanner211)
            putAdmobOptions(NATIVE_BANNER_STYLE_212, admobNativeBanner212)
            // The 300-series registrations follow, including 314 and 315, whose options carry the
            // placement override.
            putAdmobOptions(NATIVE_STYLE_300, admobNative300)
            putAdmobOptions(NATIVE_STYLE_301, admobNative301)
            putAdmobOptions(NATIVE_STYLE_302, admobNative302)
            putAdmobOptions(NATIVE_STYLE_303, admobNative303)
            putAdmobOptions(NATIVE_STYLE_304, admobNative304)
            putAdmobOptions(NATIVE_STYLE_305, admobNative305)
            putAdmobOptions(NATIVE_STYLE_306, admobNative306)
            putAdmobOptions(NATIVE_STYLE_314, admobNative314)
            putAdmobOptions(NATIVE_STYLE_315, admobNative315)
        }

    /**
     * Fills a new map with exactly the same 22 keys as generateAdmobStyles. A code present in one
     * map is therefore present in the other, as long as both lists are edited together.
     */
    fun generateMaxStyles(): Map<String, MAXNativeAdOptions> =
        hashMapOf<String, MAXNativeAdOptions>().apply {
            // Keys here must stay identical to those in generateAdmobStyles, so a style code
            // resolves on both networks.
            putMaxOptions(NATIVE_BANNER_STYLE_200, maxNativeBanner200)
            putMaxOptions(NATIVE_BANNER_STYLE_201, maxNativeBanner201)
            putMaxOptions(NATIVE_BANNER_STYLE_202, maxNativeBanner202)
            putMaxOptions(NATIVE_BANNER_STYLE_203, maxNativeBanner203)
            putMaxOptions(NATIVE_BANNER_STYLE_204, maxNativeBanner204)
            putMaxOptions(NATIVE_BANNER_STYLE_205, maxNativeBanner205)
            putMaxOptions(NATIVE_BANNER_STYLE_206, maxNativeBanner206)
            putMaxOptions(NATIVE_BANNER_STYLE_207, maxNativeBanner207)
            putMaxOptions(NATIVE_BANNER_STYLE_208, maxNativeBanner208)
            putMaxOptions(NATIVE_BANNER_STYLE_209, maxNativeBanner209)
            putMaxOptions(NATIVE_BANNER_STYLE_210, maxNativeBanner210)
            putMaxOptions(NATIVE_BANNER_STYLE_211, maxNativeBanner211)
            putMaxOptions(NATIVE_BANNER_STYLE_212, maxNativeBanner212)
            // The 300-series MAX entries mirror the AdMob entries line for line.
            putMaxOptions(NATIVE_STYLE_300, maxNative300)
            putMaxOptions(NATIVE_STYLE_301, maxNative301)
            putMaxOptions(NATIVE_STYLE_302, maxNative302)
            putMaxOptions(NATIVE_STYLE_303, maxNative303)
            putMaxOptions(NATIVE_STYLE_304, maxNative304)
            putMaxOptions(NATIVE_STYLE_305, maxNative305)
            putMaxOptions(NATIVE_STYLE_306, maxNative306)
            // The last two MAX entries, 314 and 315, use the plain MAX options with no placement
            // override.
            putMaxOptions(NATIVE_STYLE_314, maxNative314)
            putMaxOptions(NATIVE_STYLE_315, maxNative315)
        }
    /**
     * Returns an inflater bound to the Context it is passed. Only an inflater built from the
     * application Context is kept and reused; others are built per call. The cache is a plain field
     * with no locking, so two threads calling at once can each build an inflater and the last
     * write wins.
     */
    fun getInflater(context: Context): LayoutInflater = inflater?.takeIf { it.context === context } ?: LayoutInflater.from(context).apply {
        // The check uses ===, so it compares identity. An Activity passed in is a different object
        // from its applicationContext, which means its inflater is returned but never stored. Only
        // a call made with the application Context itself replaces the cached inflater. Because
        // apply returns the inflater it was called on, the stored value is the same object this
        // call returns.
        if (context === context.applicationContext) inflater = this
    }
}
