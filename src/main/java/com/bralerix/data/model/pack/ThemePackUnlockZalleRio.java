/*
 * Cool-font row of the unlock panel. It is typed with ResType.COOL_FONT's name and carries the
 * font resource, which can be replaced, and the sample text, which is fixed at construction.
 */
package com.bralerix.data.model.pack;

import com.bralerix.plugin.track.ResType;
import com.bralerix.zallerio.model.ZalleRioResouce;

/** The cool font row of the unlock panel: the font and the text shown in it. */
public class ThemePackUnlockZalleRio extends ThemePackUnlockItem {
    private ZalleRioResouce zalleRioResource;
    /**
     * Final, so the sample text stays the same for the row's whole life.
     */
    private final String preText;

    public ThemePackUnlockZalleRio(Integer unlockState, ZalleRioResouce zalleRioResource, String preText) {
        super(ResType.COOL_FONT.getTypeName(), unlockState);
        this.zalleRioResource = zalleRioResource;
        this.preText = preText;
    }

    public ZalleRioResouce getZalleRioResource() {
        return zalleRioResource;
    }

    public void setZalleRioResource(ZalleRioResouce zalleRioResource) {
        this.zalleRioResource = zalleRioResource;
    }

    public String getPreText() {
        return preText;
    }
}
