/*
 * Turns raw resource entries into the item models for backgrounds, sounds, buttons and button
 * effects, and resolves a sound's icon drawable. Each list converter first drops entries without
 * usable content, then maps the rest, replacing null strings with empty ones and a null lock with
 * Lock(0).
 */
@file:JvmName("DiyResourceItemKt")

package com.quaberia.diy.theme.res.model

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.kika.kikaguide.moduleBussiness.Lock
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.bralerix.plugin.R

@SuppressLint("DiscouragedApi")
fun Sound.getLocalSoundDrawable(context: Context): Drawable? {
    val resources = context.resources
    return try {
        // getIdentifier returns 0 when no drawable has that name, so both a null icon and an
        // unknown name end up showing sound_item_img.
        var iconId = 0
        if (this.icon != null) {
            iconId = resources.getIdentifier(
                this.icon,
                "drawable",
                context.packageName
            )
        }
        ContextCompat.getDrawable(
            context,
            if (iconId == 0) R.drawable.sound_item_img else iconId
        )
    } catch (e: Exception) {
        // Any exception while resolving or loading still returns the default image instead of
        // propagating.
        e.printStackTrace()
        ContextCompat.getDrawable(context, R.drawable.sound_item_img)
    }
}

/**
 * Unlike the other converters, this keeps entries whose content is non-null but has an empty URL,
 * and tags each result with groupName.
 */
fun List<DiyResourceItem>.toDiyBackgroundList(groupName: String): List<DiyBackgroundItem> {
    return this.filter {
        it.diyContent != null
    }.map {
        DiyBackgroundItem(
            it.title ?: "",
            it.type,
            it.thumbUrl ?: "",
            it.key ?: "",
            it.diyContent ?: DiyItemContent(""),
            it.authorId,
            it.lock ?: Lock(0)
        ).apply {
            setGroupTitle(groupName)
        }
    }
}

fun List<DiyResourceItem>.toDiySoundList(): List<DiySoundItem> {
    return this.filter {
        // Content must carry a non-empty URL because it becomes the sound's download address.
        it.diyContent != null && !it.diyContent.isUrlNullOrEmpty()
    }.map {
        val sound = Sound()
        sound.key = it.key
        // Every sound gets type 5 and uses its key as name, so a null key gives an empty name.
        sound.type = 5
        sound.preview = it.thumbUrl
        sound.download_url = it.diyContent?.resourceURL ?: ""
        sound.name = it.key ?: ""
        sound.title = it.title
        DiySoundItem(
            sound, it.lock ?: Lock(0)
        )
    }
}

fun List<DiyResourceItem>.toDiyButtonList(): List<DiyButtonItem> {
    return this.filter {
        // A null content and an empty URL both fail this single check.
        it.diyContent?.resourceURL.isNullOrEmpty().not()
    }.map {
        DiyButtonItem(
            it.key ?: "",
            it.thumbUrl ?: "",
            it.diyContent?.resourceURL ?: "",
            it.lock ?: Lock(0)
        ).apply {
            title = it.title ?: ""
        }
    }
}

fun List<DiyResourceItem>.toDiyButtonEffectList(): List<ButtonEffectItem> {
    return this.filter {
        it.diyContent != null && it.diyContent.isUrlNullOrEmpty().not()
    }.map {
        ButtonEffectItem().apply {
            title = it.title ?: ""
            key = it.key ?: ""
            // The effect type comes from the content, not the entry's own type field.
            type = it.diyContent?.type ?: 0
            previewIcon = it.thumbUrl
            downloadUrl = it.diyContent?.resourceURL ?: ""
            lock = it.lock ?: Lock(0)
        }
    }
}
