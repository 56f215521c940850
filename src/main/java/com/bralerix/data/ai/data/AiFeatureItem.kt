/*
 * Sealed base for AI feature entries. featureType tells text-to-picture from picture-to-picture
 * items, and picture features carry one of the PIC_FEATURE codes.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable

sealed class AiFeatureItem(
    val featureType: Int,
    open val featureName: String,
    open val featureImage: String,
    open val featureStyle: String,
    open val featureDesc: String
) : Parcelable{

    companion object {
        const val FEATURE_TYPE_TEXT_TO_PIC = 1
        const val FEATURE_TYPE_PIC_TO_PIC = 2

        const val PIC_FEATURE_NONSUPPORT = -1 // 图生图场景不支持的
        const val PIC_FEATURE_GENDER_ROLE = 1 // 男女角色
        const val PIC_FEATURE_SPECIFIED_STYLE = 2 // 特定风格
    }

    /**
     * 特征开启/关闭
     * Notice：isSupport关闭的Feature不被外层使用
     */
    abstract fun isSupportFeature(): Boolean

    /**
     * Declared in the body, so it stays out of the constructor and out of any subclass's Parcelize
     * output.
     */
    var isFeatureTaskLoading = false
}
