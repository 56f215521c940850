/*
 * Holds a font row's FontInfo and Lock, both fixed at construction, plus a chosen flag that starts
 * false. DiyFontAdapter flips the flag and changes the FontInfo status in place.
 */
package com.quaberia.diy.theme.res.font.model;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.font.FontInfo;
import com.kika.kikaguide.moduleBussiness.Lock;

/** A font offered in the font tab, with its lock and whether it is the chosen one. */
public class DiyFontInfoItem implements Item {
    private final FontInfo info;
    private final Lock lock;
    private boolean select;

    public DiyFontInfoItem(FontInfo info, Lock lock) {
        this.info = info;
        this.lock = lock;
    }

    public FontInfo getInfo() { return info; }
    public Lock getLock() { return lock; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
