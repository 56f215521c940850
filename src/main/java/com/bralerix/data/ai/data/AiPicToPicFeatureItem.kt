/*
 * Describes an image-to-image feature as a Parcelable AiFeatureItem whose featureType is fixed at
 * 2. It adds the edit type, a face-photo flag, and an optional earlier result, source picture and
 * prompt.
 */
package com.bralerix.data.ai.data

import android.net.Uri
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiPicToPicFeatureItem(
    override val featureName: String,
    override val featureImage: String,
    override val featureStyle: String,
    override val featureDesc: String,
    // 图生图支持两种类型
    // 1. 可编辑
    // 2.不可编辑
    val picFeatureType: Int = 2,
    // true 表示参考图片是人脸照片
    val isFaceRecognition: Boolean = false,
    // 普通已经生成过的结果的id
    var generateId: String? = null,
    // 系统相册编辑时传入的原图地址
    var sourcePic: Uri? = null,
    // 在编辑时传入的默认提示词
    // 系统相册可以将系统相册中带过来的描述传入
    // 键盘图生图为空，由用户编辑
    var featurePrompt: String? = null,
) : AiFeatureItem(
    featureType = 2,
    featureName = featureName,
    featureImage = featureImage,
    featureStyle = featureStyle,
    featureDesc = featureDesc
), Parcelable {
    /**
     * Support holds only when picFeatureType is 1 or 2, so the default of 2 passes. Any other
     * value, such as 3, gives false.
     */
    override fun isSupportFeature(): Boolean {
        return picFeatureType == 1 || picFeatureType == 2
    }
}
