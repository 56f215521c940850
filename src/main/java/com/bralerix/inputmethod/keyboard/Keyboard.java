/*
 * Builds its key list in one pass over the layout XML. The Keyboard tag sets the default key size
 * and gaps, and each Row resets the x position and column. Each Key becomes a Key placed at the
 * running x and y. Each Row end stamps the row's key count and moves y down by the row height plus
 * the vertical gap. The total height comes from that running y, not from the height passed in, and
 * lookups by code or point walk the list in order, so the first match wins.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import com.bralerix.plugin.R;


import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A keyboard layout read from an XML resource in the {@code <Keyboard>/<Row>/<Key>} form
 * (android:codes, keyLabel, keyIcon, keyWidth, keyHeight, horizontalGap, verticalGap,
 * isRepeatable, isModifier, keyOutputText, popupCharacters and app:keyHintLabelText, the label a
 * long press types). Widths in "%p" are fractions of the keyboard width, heights of the keyboard
 * height.
 */
public class Keyboard {
    /**
     * Sorted so that index can find an attribute's position with binarySearch; the TypedArray from
     * obtainAttributes holds values in the order of this array.
     */
    private static final int[] KEYBOARD_ATTRS = sorted(android.R.attr.keyWidth, android.R.attr.keyHeight,
            android.R.attr.horizontalGap, android.R.attr.verticalGap);
    private static final int[] KEY_ATTRS = sorted(android.R.attr.codes, android.R.attr.keyLabel,
            android.R.attr.keyIcon, android.R.attr.keyWidth, android.R.attr.keyHeight,
            android.R.attr.horizontalGap, android.R.attr.isRepeatable, android.R.attr.isModifier,
            android.R.attr.keyOutputText, android.R.attr.popupCharacters);

    public final KeyboardId mId;
    public final com.bralerix.inputmethod.keyboard.internal.KeyboardIconsSet mIconsSet =
            new com.bralerix.inputmethod.keyboard.internal.KeyboardIconsSet();
    /**
     * Set from the Keyboard tag's key height; it stays zero when the layout has no Keyboard tag.
     */
    public int mMostCommonKeyHeight;
    public int mVerticalGap;
    private final int mWidth;
    private final int mHeight;
    private final List<Key> mKeys = new ArrayList<>();
    private boolean mShifted;

    public Keyboard(Context context, int xmlResId, int width, int height) {
        // The subtype comes from the shared SubtypeSwitcher at the time the keyboard is built.
        mId = new KeyboardId(xmlResId, com.android.inputmethod.latin.SubtypeSwitcher.getInstance().getCurrentSubtype());
        mWidth = width;
        Resources res = context.getResources();
        int totalHeight = 0;
        // try-with-resources closes the parser even when parsing fails, and parse errors surface
        // as an IllegalArgumentException that names the resource.
        try (XmlResourceParser parser = res.getXml(xmlResId)) {
            totalHeight = parse(context, parser, width, height);
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Bad keyboard layout " + res.getResourceName(xmlResId), e);
        }
        mHeight = totalHeight;
    }

    /** A keyboard of keys already placed (the more keys of a key). */
    protected Keyboard(KeyboardId id, List<Key> keys, int width, int height) {
        mId = id;
        mWidth = width;
        mHeight = height;
        // The keys keep the positions they were given; nothing is parsed or checked here.
        mKeys.addAll(keys);
    }

    private int parse(Context context, XmlResourceParser parser, int width, int height)
            throws XmlPullParserException, IOException {
        Resources res = context.getResources();
        AttributeSet attrs = Xml.asAttributeSet(parser);
        // Defaults before the Keyboard tag are ten keys across and four rows down. Example: width
        // 1080 and height 800 give keys 108 by 200.
        int defWidth = width / 10, defHeight = height / 4, defGap = 0, vGap = 0;
        // rowIdx starts at -1 so that the first Row makes it 0.
        int x = 0, y = 0, rowIdx = -1, columnIdx = 0, rowHeight = defHeight;
        List<Key> row = new ArrayList<>();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("Keyboard".equals(tag)) {
                    TypedArray a = res.obtainAttributes(attrs, KEYBOARD_ATTRS);
                    // The Keyboard tag's values become the defaults that every Key falls back to.
                    defWidth = size(a, android.R.attr.keyWidth, KEYBOARD_ATTRS, width, defWidth);
                    defHeight = size(a, android.R.attr.keyHeight, KEYBOARD_ATTRS, height, defHeight);
                    defGap = size(a, android.R.attr.horizontalGap, KEYBOARD_ATTRS, width, 0);
                    vGap = size(a, android.R.attr.verticalGap, KEYBOARD_ATTRS, height, 0);
                    mVerticalGap = vGap;
                    mMostCommonKeyHeight = defHeight;
                    a.recycle();
                } else if ("Row".equals(tag)) {
                    rowIdx++;
                    columnIdx = 0;
                    x = 0;
                    // Row height resets to the default and is then overwritten by each key, so the
                    // last key of the row decides how far y moves.
                    rowHeight = defHeight;
                    row.clear();
                } else if ("Key".equals(tag)) {
                    TypedArray a = res.obtainAttributes(attrs, KEY_ATTRS);
                    int keyWidth = size(a, android.R.attr.keyWidth, KEY_ATTRS, width, defWidth);
                    int keyHeight = size(a, android.R.attr.keyHeight, KEY_ATTRS, height, defHeight);
                    int gap = size(a, android.R.attr.horizontalGap, KEY_ATTRS, width, defGap);
                    String codes = a.getString(index(android.R.attr.codes, KEY_ATTRS));
                    String label = a.getString(index(android.R.attr.keyLabel, KEY_ATTRS));
                    Drawable icon = a.getDrawable(index(android.R.attr.keyIcon, KEY_ATTRS));
                    String output = a.getString(index(android.R.attr.keyOutputText, KEY_ATTRS));
                    String popup = a.getString(index(android.R.attr.popupCharacters, KEY_ATTRS));
                    boolean repeatable = a.getBoolean(index(android.R.attr.isRepeatable, KEY_ATTRS), false);
                    boolean modifier = a.getBoolean(index(android.R.attr.isModifier, KEY_ATTRS), false);
                    a.recycle();
                    // The hint is read from the app's own styleable, apart from the android
                    // attributes.
                    TypedArray keyAttrs = res.obtainAttributes(attrs, R.styleable.Keyboard_Key);
                    String hint = keyAttrs.getString(R.styleable.Keyboard_Key_keyHintLabelText);
                    keyAttrs.recycle();
                    int code = parseCode(codes, label);
                    String[] moreKeys = null;
                    if (!TextUtils.isEmpty(popup)) {
                        // popupCharacters is split by char, giving one more key per char.
                        moreKeys = new String[popup.length()];
                        for (int i = 0; i < popup.length(); i++) moreKeys[i] = String.valueOf(popup.charAt(i));
                    }
                    // The key's width includes its gap, and the gap is stored apart so drawing can
                    // leave it out. Example: keyWidth 100 and gap 8 at x 0 give a key of width
                    // 108, and the next key starts at 108.
                    Key key = new Key(code, label, hint, output, icon, moreKeys, x, y, keyWidth + gap,
                            keyHeight, gap, rowIdx, columnIdx++, repeatable, modifier);
                    x += keyWidth + gap;
                    rowHeight = keyHeight;
                    // mId is assigned in the constructor before parse runs, so the layout id is
                    // already available here.
                    key.mXmlId = mId.mXmlId;
                    mKeys.add(key);
                    row.add(key);
                }
            } else if (event == XmlPullParser.END_TAG && "Row".equals(parser.getName())) {
                // Every key of the finished row gets the row's size.
                for (Key key : row) key.mRowKeyCount = row.size();
                // Example: rowHeight 200 and vGap 10 move y from 0 to 210. The y returned after
                // the last row, its gap included, becomes the keyboard's height.
                y += rowHeight + vGap;
            }
        }
        return y;
    }

    private static int parseCode(String codes, String label) {
        if (!TextUtils.isEmpty(codes)) {
            // Only the first entry of a comma-separated codes list is used, and an entry that is
            // not a number throws NumberFormatException.
            String first = codes.split(",")[0].trim();
            return Integer.parseInt(first);
        }
        // With no codes, the label's first code point is the code; no label gives 0.
        return TextUtils.isEmpty(label) ? 0 : label.codePointAt(0);
    }

    /**
     * Dimensions become pixels, and fractions are scaled by base for both % and %p. Example: 50%p
     * of 1080 gives 540. An absent value or any other type gives def.
     */
    private static int size(TypedArray a, int attr, int[] attrs, int base, int def) {
        int i = index(attr, attrs);
        TypedValue v = a.peekValue(i);
        if (v == null) return def;
        if (v.type == TypedValue.TYPE_DIMENSION) return a.getDimensionPixelOffset(i, def);
        if (v.type == TypedValue.TYPE_FRACTION) return Math.round(a.getFraction(i, base, base, def));
        return def;
    }

    /**
     * Relies on attrs being sorted; an attribute missing from attrs gives a negative index.
     */
    private static int index(int attr, int[] attrs) {
        return Arrays.binarySearch(attrs, attr);
    }

    private static int[] sorted(int... attrs) {
        int[] copy = attrs.clone();
        Arrays.sort(copy);
        return copy;
    }

    public Key[] getKeys() {
        // Returns a new array on every call, so changing the array leaves the key list unchanged.
        return mKeys.toArray(new Key[0]);
    }

    /** The key with the code, or null. */
    public Key getKey(int code) {
        return getKeyByCode(code);
    }

    /** The key under the point, or null. */
    public Key getKey(int x, int y) {
        // Returns the first key in layout order whose area, gap included, contains the point.
        for (Key key : mKeys) {
            if (key.isOnKey(x, y)) return key;
        }
        return null;
    }

    public Key getKeyByCode(int code) {
        for (Key key : mKeys) {
            if (key.getCode() == code) return key;
        }
        return null;
    }

    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }
    public boolean isShifted() { return mShifted; }
    public void setShifted(boolean shifted) { mShifted = shifted; }

    /** Where the keys are, for the word engine's touch correction. */
    public com.android.inputmethod.keyboard.ProximityInfo getProximityInfo() {
        // Makes a new ProximityInfo on every call, given only the keyboard size.
        return new com.android.inputmethod.keyboard.ProximityInfo(mWidth, mHeight);
    }
}
