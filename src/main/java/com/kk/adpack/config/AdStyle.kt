/*
 * Holds one ad style configuration as a set of optional colors, sizes, radii, angles and a CTA
 * animation code, where null means a field is not set. Derived flags group the fields by display
 * region (background, info area, media, title, description, tag and CTA) and report whether any
 * field in that region carries a value, so callers can tell which regions have style values to
 * apply. An instance counts as empty when its id is empty and its baseId is 1, and the companion
 * builds such instances with every style field null. toString is routed to the full field dump,
 * and a shorter form is also available.
 */
package com.kk.adpack.config

import androidx.annotation.Dimension
import androidx.annotation.IntRange
import androidx.annotation.Keep

/**
 * 描述 广告样式
 */
@Keep
data class AdStyle(
    val id: String,
    val baseId: Int = 1,
    val bgColor: String? = null,
    @Dimension(unit = Dimension.DP) val bgRadius: Int? = 0,
    val bgStrokeWidth: Int? = 0,
    val bgStrokeColor: String? = null,
    @IntRange(from = 0, to = 315) val bgAngle: Int? = 0,
    val bgStartColor: String? = null,
    val bgEndColor: String? = null,

    val infoBgColor: String? = null,
    @IntRange(from = 0, to = 315) val infoBgAngle: Int? = 0,
    @Dimension(unit = Dimension.DP) val infoBgRadius: Int? = 0,
    val infoBgStartColor: String? = null,
    val infoBgEndColor: String? = null,

    val mediaBgColor: String? = null,

    val titleColor: String? = null,
    val titleSize: Int? = 0,

    val descColor: String? = null,
    val descSize: Int? = 0,

    val tagTextColor: String? = null,
    val tagSize: Int? = 0,
    val tagBgColor: String? = null,
    @Dimension(unit = Dimension.DP) val tagRadius: Int? = 0,

    val ctaTextColor: String? = null,
    val ctaSize: Int? = 0,
    val ctaBgColor: String? = null,
    @Dimension(unit = Dimension.DP) val ctaRadius: Int? = 0,
    @IntRange(from = 0, to = 315) val ctaAngle: Int? = 0,
    val ctaStartColor: String? = null,
    val ctaEndColor: String? = null,
    @Dimension(unit = Dimension.DP) val ctaStrokeWidth: Int? = 0,
    val ctaStrokeColor: String? = null,
    val ctaAnimType:Int? = 0
) {

    /**
     * 背景样式是否有更改
     */
    val isChangeBgStyle: Boolean
        get() {
            // A color counts as set only when it is non-null and non-empty, while a numeric field
            // counts as set whenever it is non-null, so 0 counts. An instance built with the
            // constructor defaults (bgRadius = 0, bgAngle = 0) reports true, while one from
            // empty() reports false.
            return !bgColor.isNullOrEmpty() ||
                    bgRadius != null ||
                    bgStrokeWidth != null ||
                    !bgStrokeColor.isNullOrEmpty() ||
                    bgAngle != null ||
                    !bgStartColor.isNullOrEmpty() ||
                    !bgEndColor.isNullOrEmpty()
        }

    /**
     * 主体区域样式是否有更改
     */
    val isChangeInfoStyle: Boolean
        get() {
            // Only the solid color, the angle and the radius are checked here, so a style that
            // sets just infoBgStartColor or infoBgEndColor reports false.
            return !infoBgColor.isNullOrEmpty() ||
                    infoBgAngle != null ||
                    infoBgRadius != null
        }

    /**
     * 广告来源文案样式是否有更改
     */
    val isChangeTagStyle: Boolean
        get() {
            // As with the other flags, tagSize = 0 or tagRadius = 0 already makes this true,
            // because only null is treated as unset.
            return !tagTextColor.isNullOrEmpty() ||
                    tagSize != null ||
                    !tagBgColor.isNullOrEmpty() ||
                    tagRadius != null
        }

    /**
     * 商家默认区域样式是否有更改
     */
    val isChangeMediaStyle: Boolean
        get() {
            return !mediaBgColor.isNullOrEmpty()
        }

    /**
     * 标题样式是否有更改
     */
    val isChangeTitleStyle: Boolean
        get() {
            // An empty titleColor string is treated the same as null, but titleSize = 0 still
            // counts as a change.
            return !titleColor.isNullOrEmpty() ||
                    titleSize != null
        }

    /**
     * 描述样式是否有更改
     */
    val isChangeDescStyle: Boolean
        get() {
            return !descColor.isNullOrEmpty() ||
                    descSize != null
        }

    /**
     * 点击区域样式是否有更改
     */
    val isChangeCtaStyle: Boolean
        get() {
            // ctaAnimType is not part of this check, so a style that only sets an animation
            // reports false here; the animation is read through the isCtaOpen flags instead.
            return !ctaTextColor.isNullOrEmpty() ||
                    ctaSize != null ||
                    !ctaBgColor.isNullOrEmpty() ||
                    ctaRadius != null ||
                    ctaAngle != null ||
                    !ctaStartColor.isNullOrEmpty() ||
                    !ctaEndColor.isNullOrEmpty() ||
                    ctaStrokeWidth != null ||
                    !ctaStrokeColor.isNullOrEmpty()
        }

    /**
     * 是否为空
     *
     * [id]为空,[baseId]为默认值
     */
    val isEmpty: Boolean
        get() {
            // Both conditions are required. For example, empty(2) has an empty id but baseId 2, so
            // it is not empty, and a style with id "x" and baseId 1 is not empty either.
            return id.isEmpty() && baseId == 1
        }

    /**
     * 是否不为空
     */
    val isNotEmpty: Boolean
        get() {
            return !isEmpty
        }

    /**
     * CTA动画是否为缩放
     */
    val isCtaOpenScaleAnimation:Boolean
        get() = ctaAnimType != null && ctaAnimType == 1

    /**
     * CTA动画是否为位移
     */
    val isCtaOpenTranslateAnimation:Boolean
        get() = ctaAnimType != null && ctaAnimType == 2

    /**
     * CTA动画是否为旋转
     */
    val isCtaOpenRotateAnimation:Boolean
        get() = ctaAnimType != null && ctaAnimType == 3

    /**
     * Replaces the string generated for the data class with the full field dump, so logging an
     * instance lists every style field.
     */
    override fun toString(): String {
        return fullToString()
    }

    /**
     * 完整信息
     */
    fun fullToString(): String {
        return "AdStyle(id='$id', baseId=$baseId, bgColor=$bgColor, bgRadius=$bgRadius, bgStrokeWidth=$bgStrokeWidth, bgStrokeColor=$bgStrokeColor, bgAngle=$bgAngle, bgStartColor=$bgStartColor, bgEndColor=$bgEndColor, infoBgColor=$infoBgColor, infoBgAngle=$infoBgAngle, infoBgRadius=$infoBgRadius, infoBgStartColor=$infoBgStartColor, infoBgEndColor=$infoBgEndColor, mediaBgColor=$mediaBgColor, titleColor=$titleColor, titleSize=$titleSize, descColor=$descColor, descSize=$descSize, tagTextColor=$tagTextColor, tagSize=$tagSize, tagBgColor=$tagBgColor, tagRadius=$tagRadius, ctaTextColor=$ctaTextColor, ctaSize=$ctaSize, ctaBgColor=$ctaBgColor, ctaRadius=$ctaRadius, ctaAngle=$ctaAngle, ctaStartColor=$ctaStartColor, ctaEndColor=$ctaEndColor, ctaStrokeWidth=$ctaStrokeWidth, ctaStrokeColor=$ctaStrokeColor, ctaAnimType=$ctaAnimType)"
    }

    /**
     * 简洁信息
     */
    fun simpleToString(): String {
        // Keeps only the identifying fields and the animation code, which gives shorter log lines
        // than the full dump.
        return "AdStyle(id='$id', baseId=$baseId, ctaAnimType=$ctaAnimType)"
    }

    companion object {
        val EMPTY:AdStyle
        init {
            // Built once when the companion initializes, using baseId 1, so EMPTY.isEmpty is true
            // and every isChange flag on it is false.
            EMPTY = empty()
        }

        /**
         * 直接获取[AdStyle]
         *
         * [baseId]默认值为1
         */
        fun empty(baseId: Int = 1): AdStyle {
            // ctaAnimType is not passed, so it keeps its default of 0 and none of the CTA
            // animation flags are true. Every other style field is null, so every isChange flag on
            // the result is false.
            return AdStyle(
                id = "",
                baseId = baseId,
                bgColor = null,
                bgRadius = null,
                bgStrokeWidth = null,
                bgStrokeColor = null,
                bgAngle = null,
                bgStartColor = null,
                bgEndColor = null,
                infoBgColor = null,
                infoBgAngle = null,
                infoBgRadius = null,
                infoBgStartColor = null,
                infoBgEndColor = null,
                mediaBgColor = null,
                titleColor = null,
                titleSize = null,
                descColor = null,
                descSize = null,
                tagTextColor = null,
                tagSize = null,
                tagBgColor = null,
                tagRadius = null,
                ctaTextColor = null,
                ctaSize = null,
                ctaBgColor = null,
                ctaRadius = null,
                ctaAngle = null,
                ctaStartColor = null,
                ctaEndColor = null,
                ctaStrokeWidth = null,
                ctaStrokeColor = null
            )
        }
    }

}
