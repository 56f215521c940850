/*
 * Lets one Kotlin Function2 object serve four unrelated two-argument callbacks. The target's type
 * depends on the action: a font fragment (item and Integer position), a wallpaper list (list and
 * wallpaper), a preview fragment (String and Bundle), or a gravity view (bitmap and list). invoke
 * returns whatever the chosen static helper returns.
 */
package com.quaberia.diy.theme.res.font;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.main.wallpaper2.WallpaperListFragment;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailPreviewFragment;
import com.tallatro.jbox2d.gl.GLGravityView;

import java.util.List;

import kotlin.jvm.functions.Function2;

// Dispatches to one of several two-argument callbacks, chosen by action index.
public final class DiyFontAction2 implements Function2 {
    public final int action;
    public final Object target;

    /**
     * The target's type is not checked here, so a target that does not match the action only fails
     * with ClassCastException when invoke runs.
     */
    public DiyFontAction2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The target and both arguments are cast for the chosen branch, and the default covers
        // action 3 and any higher index.
        switch (this.action) {
            case 0:
                return DiyFontFragment.handleItemClick((DiyFontFragment) this.target, (DiyFontInfoItem) first, (Integer) second);
            case 1:
                return WallpaperListFragment.forwardClickItem((WallpaperListFragment) this.target, (List) first, (Wallpaper) second);
            case 2:
                return WallpaperDetailPreviewFragment.onSetResult((WallpaperDetailPreviewFragment) this.target, (String) first, (Bundle) second);
            default:
                return GLGravityView.onBodiesLoaded((GLGravityView) this.target, (Bitmap) first, (List) second);
        }
    }
}
