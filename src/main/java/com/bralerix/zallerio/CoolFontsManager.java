/*
 * Keeps the keyboard's built-in and user-added letter fonts and turns typed Latin letters into the
 * styled strings of the applied font. The built-in fonts live in COOL_FONTS and, together with the
 * applied font, are registered in mCoolFontsGroupMap, which getZalleRioCode reads by the style key
 * in ZalleRio.sZalleRioStyle. The applied font is cached in memory and stored as a file object,
 * and an older SharedPreferences JSON copy is migrated to the file on first read. User-added fonts
 * are kept as a JSON list in SharedPreferences. Applying or removing a font writes the style
 * through ZalleRio and broadcasts a keyboard refresh, while adding or deleting an added font posts
 * to changeZalleRioObservable.
 */
package com.bralerix.zallerio;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.app.utils.InputTypeUtils;
import com.google.common.graph.MiscHelpers;
import com.google.gson.Gson;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.modularization.ZalleRio;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.plugin.BuildConfig;
import com.bralerix.utils.app.DeviceUtils;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class CoolFontsManager {

    /**
     * Preview name of the first built-in font. putZalleRio and init store a font with this preview
     * under DEFAULT instead of under this name, and removeZalleRio skips a non-DIY font with this
     * preview.
     */
    public static final String DEFAULT_PREVIEW = "Default";
    /**
     * Map key for the default font and the style value that resetApplyZalleRio treats as already
     * default. Both getZalleRioCode methods fall back to the entry under this key when they have
     * no other font.
     */
    public static final String DEFAULT = "";

    private static final String TAG = "CoolFontsManager";

    /**
     * Name used both for the file object that FileUtils2 reads and writes and for the older
     * SharedPreferences string that getApplyZalleRio migrates from, so clearing the applied font
     * must remove both.
     */
    private static final String APPLIED_ZALLERIO = "applied_zallerio";
    /**
     * SharedPreferences key of the JSON list of user-added fonts, read by getAddedCoolFonts and
     * written by addZalleRio and deleteAddedZalleRio.
     */
    private static final String ADDED_COOLFONTS = "added_coolfonts";

    /**
     * Compared with ZalleRio.sZalleRioStyle in both getZalleRioCode methods to decide whether a
     * '.' is appended to each styled letter.
     */
    public static final String EMOJI_LETTER = "\uD83C\uDDED \uD83C\uDDEE";

    /**
     * Font lookup keyed by built-in font IDs plus the key of the applied font, which is its ID,
     * its preview or DEFAULT. init fills it, and putZalleRio and removeZalleRio change it. A
     * missing key makes getZalleRioCode try DEFAULT and then return the plain character.
     */
    private final HashMap<String, ZalleRioResouce> mCoolFontsGroupMap = new HashMap<>();


    // 字母表序号 -> 按 qwerty 顺序排列的字符数组下标
    private final int[] RAWCODE_REAL_INDEX = {10, 23, 21, 12, 2, 13, 14, 15, 7, 16, 17, 18, 25, 24, 8, 9, 0, 3, 11, 4, 6, 22, 1, 20, 5, 19};

    /**
     * Created once by getInstance. All the other fields belong to that one instance, so every
     * caller shares the same map, cache and added list.
     */
    private static CoolFontsManager sInstance;
    /**
     * Cache of the applied font. It stays null until getApplyZalleRio loads a font from storage,
     * setApplyZalleRio replaces it, and removeApplyZalleRio(ZalleRioResouce) resets it to the
     * DEFAULT map entry, which may be null.
     */
    private ZalleRioResouce zalleRioResouce;
    /**
     * Loaded lazily by getAddedCoolFonts and then handed out by reference, so addZalleRio and
     * deleteAddedZalleRio edit this same list in place before saving it.
     */
    private List<ZalleRioResouce> addedCoolFonts;

    /**
     * Built-in fonts. Index 0 must stay the entry with preview "Default": getApplyZalleRio falls
     * back to coolFonts[0], and getInnerZalleRio drops it by that preview. Each table lists 26
     * strings in qwerty order to match RAWCODE_REAL_INDEX. A font that sets only one case array
     * has the other case served from it by getZalleRioCode.
     */
    private final ZalleRioResouce[] COOL_FONTS = {
            MiscHelpers.coolFont("", "Default", true, true, false)
                    .setLowCaseArray(new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
                            "a", "s", "d", "f", "g", "h", "j", "k", "l",
                            "z", "x", "c", "v", "b", "n", "m"})
                    .setUpperCaseArray(new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
                            "A", "S", "D", "F", "G", "H", "J", "K", "L",
                            "Z", "X", "C", "V", "B", "N", "M"}),
            MiscHelpers.coolFont("h\u0489e\u0489l\u0489l\u0489o\u0489", "h\u0489e\u0489l\u0489l\u0489o\u0489", true, true, false)
                    .setLowCaseArray(new String[]{"q\u0489", "w\u0489", "e\u0489", "r\u0489", "t\u0489", "y\u0489", "u\u0489", "i\u0489", "o\u0489", "p\u0489",
                            "a\u0489", "s\u0489", "d\u0489", "f\u0489", "g\u0489", "h\u0489", "j\u0489", "k\u0489", "l\u0489",
                            "z\u0489", "x\u0489", "c\u0489", "v\u0489", "b\u0489", "n\u0489", "m\u0489"})
                    .setUpperCaseArray(new String[]{"Q\u0489", "W\u0489", "E\u0489", "R\u0489", "T\u0489", "Y\u0489", "U\u0489", "I\u0489", "O\u0489", "P\u0489",
                            "A\u0489", "S\u0489", "D\u0489", "F\u0489", "G\u0489", "H\u0489", "J\u0489", "K\u0489", "L\u0489",
                            "Z\u0489", "X\u0489", "C\u0489", "V\u0489", "B\u0489", "N\u0489", "M\u0489"}),
            MiscHelpers.coolFont("H\u018E\u02E5\u02E5O", "H\u018E\u02E5\u02E5O", true, false, false)
                    .setLowCaseArray(new String[]{"\u1F49", "M", "\u018E", "\u1D1A", "\u22A5", "\u028E", "\u2229", "I", "O", "\u0500",
                            "\u2200", "S", "\u15E1", "\u2132", "\u0183", "H", "\u017F", "\u029E", "\u02E5",
                            "Z", "X", "\u03FD", "\u039B", "q", "N", "W"}),
            MiscHelpers.coolFont("h\u035Ae\u035Al\u035Al\u035Ao\u035A", "h\u035Ae\u035Al\u035Al\u035Ao\u035A", true, false, false)
                    .setLowCaseArray(new String[]{"q\u035A", "w\u035A", "e\u035A", "r\u035A", "t\u035A", "y\u035A", "u\u035A", "i\u035A", "o\u035A", "p\u035A",
                            "a\u035A", "s\u035A", "d\u035A", "f\u035A", "g\u035A", "h\u035A", "j\u035A", "k\u035A", "l\u035A",
                            "z\u035A", "x\u035A", "c\u035A", "v\u035A", "b\u035A", "n\u035A", "m\u035A"}),
            MiscHelpers.coolFont("h\u034Ee\u034El\u034El\u034Eo\u034E", "h\u034Ee\u034El\u034El\u034Eo\u034E", false, true, false)
                    .setLowCaseArray(new String[]{"q\u034E", "w\u034E", "e\u034E", "r\u034E", "t\u034E", "y\u034E", "u\u034E", "i\u034E", "o\u034E", "p\u034E",
                            "a\u034E", "s\u034E", "d\u034E", "f\u034E", "g\u034E", "h\u034E", "j\u034E", "k\u034E", "l\u034E",
                            "z\u034E", "x\u034E", "c\u034E", "v\u034E", "b\u034E", "n\u034E", "m\u034E"}),
            MiscHelpers.coolFont("h\u0353\u033De\u0353\u033Dl\u0353\u033Dl\u0353\u033Do\u0353\u033D", "h\u0353\u033De\u0353\u033Dl\u0353\u033Dl\u0353\u033Do\u0353\u033D", false, true, false)
                    .setLowCaseArray(new String[]{"q\u0353\u033D", "w\u0353\u033D", "e\u0353\u033D", "r\u0353\u033D", "t\u0353\u033D", "y\u0353\u033D", "u\u0353\u033D", "i\u0353\u033D", "o\u0353\u033D", "p\u0353\u033D",
                            "a\u0353\u033D", "s\u0353\u033D", "d\u0353\u033D", "f\u0353\u033D", "g\u0353\u033D", "h\u0353\u033D", "j\u0353\u033D", "k\u0353\u033D", "l\u0353\u033D",
                            "z\u0353\u033D", "x\u0353\u033D", "c\u0353\u033D", "v\u0353\u033D", "b\u0353\u033D", "n\u0353\u033D", "m\u0353\u033D"}),
            MiscHelpers.coolFont("h\u0303e\u0303l\u0303l\u0303õ", "h\u0303e\u0303l\u0303l\u0303õ", true, true, false)
                    .setLowCaseArray(new String[]{"q\u0303", "w\u0303", "e\u0303", "r\u0303", "t\u0303", "y\u0303", "u\u0303", "i\u0303", "õ", "p\u0303",
                            "ã", "s\u0303", "d\u0303", "f\u0303", "g\u0303", "h\u0303", "j\u0303", "k\u0303", "l\u0303",
                            "z\u0303", "x\u0303", "c\u0303", "v\u0303", "b\u0303", "ñ", "m\u0303"})
                    .setUpperCaseArray(new String[]{"Q\u0303", "W\u0303", "E\u0303", "R\u0303", "T\u0303", "Y\u0303", "U\u0303", "I\u0303", "Õ", "P\u0303",
                            "Ã", "S\u0303", "D\u0303", "F\u0303", "G\u0303", "H\u0303", "J\u0303", "K\u0303", "L\u0303",
                            "Z\u0303", "X\u0303", "C\u0303", "V\u0303", "B\u0303", "Ñ", "M\u0303"}),
            MiscHelpers.coolFont("H\u039E\u0141\u0141\u0424", "H\u039E\u0141\u0141\u0424", false, true, false)
                    .setUpperCaseArray(new String[]{"\u01EA", "\u0428", "\u039E", "\u042F", "\u0422", "\u040F", "U", "\u0142", "\u0424", "P",
                            "\u039B", "S", "\u00D0", "\u0166", "G", "H", "J", "\u041A", "\u0141",
                            "Z", "\u0416", "\u03FE", "V", "\u0411", "\u041B", "M"}),
            MiscHelpers.coolFont("\u0266\u025B\u029F\u029F\u0585", "\u0266\u025B\u029F\u029F\u0585", true, false, false)
                    .setLowCaseArray(new String[]{"\u0566", "\u0561", "\u025B", "\u0280", "t", "\u028F", "\u028A", "\u0268", "\u0585", "\u0584",
                            "a", "s", "\u0256", "\u0284", "\u0262", "\u0266", "\u029D", "\u04A1", "\u029F",
                            "\u0290", "x", "\u010B", "\u028B", "\u026E", "\u057C", "\u028D"}),
            MiscHelpers.coolFont("\u04BB\u0454\u0131\u0131o", "\u04BB\u0454\u0131\u0131o", true, false, false)
                    .setLowCaseArray(new String[]{"\u0566", "\u0270", "\u0454", "\u044F", "\u0163", "\u028F", "u", "\u0131", "o", "p",
                            "\u0467", "s", "\u0500", "\u0493", "\u0262", "\u04BB", "j", "\u04A1", "\u029F",
                            "z", "\u00D7", "\u010B", "\u03BD", "\u025E", "\u0148", "m"}),
            MiscHelpers.coolFont("\u24D7\u24D4\u24DB\u24DB\u24DE", "\u24D7\u24D4\u24DB\u24DB\u24DE", true, false, false)
                    .setLowCaseArray(new String[]{"\u24E0", "\u24E6", "\u24D4", "\u24E1", "\u24E3", "\u24E8", "\u24E4", "\u24D8", "\u24DE", "\u24DF",
                            "\u24D0", "\u24E2", "\u24D3", "\u24D5", "\u24D6", "\u24D7", "\u24D9", "\u24DA", "\u24DB",
                            "\u24E9", "\u24E7", "\u24D2", "\u24E5", "\u24D1", "\u24DD", "\u24DC"}),
            MiscHelpers.coolFont("\u02B0\u1D49\u02E1\u02E1\u1D52", "\u02B0\u1D49\u02E1\u02E1\u1D52", true, true, true)
                    .setLowCaseArray(new String[]{"q", "\u02B7", "\u1D49", "\u02B3", "\u1D57", "\u02B8", "\u1D58", "\u2071", "\u1D52", "\u1D56",
                            "\u1D43", "\u02E2", "\u1D48", "\u1DA0", "\u1D4D", "\u02B0", "\u02B2", "\u1D4F", "\u02E1",
                            "\u1DBB", "\u02E3", "\u1D9C", "\u1D5B", "\u1D47", "\u207F", "\u1D50"})
                    .setUpperCaseArray(new String[]{"Q", "\u1D42", "\u1D31", "\u1D3F", "\u1D40", "\u02B8", "\u1D41", "\u1D35", "\u1D3C", "\u1D3E",
                            "\u1D2C", "\u02E2", "\u1D30", "\u1DA0", "\u1D33", "\u1D34", "\u1D36", "\u1D37", "\u1D38",
                            "\u1DBB", "\u02E3", "\u1D9C", "\u2C7D", "\u1D2E", "\u1D3A", "\u1D39"}),
            MiscHelpers.coolFont("\u210E\u2147\u2113\u2113\u2134", "\u210E\u2147\u2113\u2113\u2134", true, false, true)
                    .setLowCaseArray(new String[]{"\u2640", "\u2375", "\u2147", "\u213D", "\u2351", "y", "\u2330", "\u2148", "\u2134", "\u2117",
                            "\u237A", "\u21AF", "\u2146", "\u2109", "\u210A", "\u210E", "\u2149", "k", "\u2113",
                            "\u2621", "\u2692", "\u2103", "\u2335", "\u266D", "\u213C", "\u2697"}),
            MiscHelpers.coolFont("HeLLo", "HeLLo", true, false, true)
                    .setLowCaseArray(new String[]{"q", "w", "e", "R", "T", "y", "u", "i", "o", "P",
                            "a", "s", "D", "F", "g", "H", "J", "k", "L",
                            "Z", "X", "c", "V", "B\u030A", "N", "m"}),
            MiscHelpers.coolFont("\u0265\u01DD\u05DF\u05DFo", "\u0265\u01DD\u05DF\u05DFo", true, false, true)
                    .setLowCaseArray(new String[]{"b", "\u028D", "\u01DD", "\u0279", "\u0287", "\u028E", "n", "\u0131", "o", "d",
                            "\u0250", "s", "p", "\u025F", "\u0183", "\u0265", "\u027E", "\u029E", "\u05DF",
                            "z", "x", "\u0254", "\u028C", "q", "u", "\u026F"}),
            MiscHelpers.coolFont("\u050B\u04BD\u0285\u0285\u03C3", "\u050B\u04BD\u0285\u0285\u03C3", true, false, true)
                    .setLowCaseArray(new String[]{"\u03D9", "\u026F", "\u04BD", "\u027E", "\u019A", "\u10E7", "\u03C5", "\u03B9", "\u03C3", "\u03C1",
                            "\u03B1", "\u0282", "\u0503", "\u03DD", "\u0260", "\u050B", "\u029D", "\u0199", "\u0285",
                            "\u0225", "x", "\u0188", "\u028B", "\u10A6", "\u0273", "\u0271"}),
            MiscHelpers.coolFont("\u13C2\u13CB\u13DD\u13DD\u13A7", "\u13C2\u13CB\u13DD\u13DD\u13A7", true, false, true)
                    .setLowCaseArray(new String[]{"\u13A4", "\u13C7", "\u13CB", "\u13D2", "\u13D6", "\u13A9", "\u13EC", "\u13A5", "\u13A7", "\u13AE",
                            "\u13D7", "\u13D5", "\u13B4", "\u13A6", "\u13B6", "\u13C2", "\u13E0", "\u13E6", "\u13DD",
                            "\u135A", "\u1300", "\u1348", "\u13C9", "\u13F0", "\u13C1", "\u13B7"}),
            MiscHelpers.coolFont("H\u0308\u00CBL\u0308L\u0308\u00D6", "H\u0308\u00CBL\u0308L\u0308\u00D6", true, true, true)
                    .setLowCaseArray(new String[]{"q\u0308", "w\u0308", "\u00EB", "r\u0308", "t\u0308", "\u00FF", "\u00FC", "\u00EF", "\u00F6", "p\u0308",
                            "\u00E4", "s\u0308", "d\u0308", "f\u0308", "g\u0308", "h\u0308", "j\u0308", "k\u0308", "l\u0308",
                            "z\u0308", "x\u0308", "c\u0308", "v\u0308", "b\u0308", "n\u0308", "m\u0308"})
                    .setUpperCaseArray(new String[]{"Q\u0308", "W\u0308", "\u00CB", "R\u0308", "T\u0308", "\u0178", "\u00DC", "\u00CF", "\u00D6", "P\u0308",
                            "\u00C4", "S\u0308", "D\u0308", "F\u0308", "G\u0308", "H\u0308", "J\u0308", "K\u0308", "L\u0308",
                            "Z\u0308", "X\u0308", "C\u0308", "V\u0308", "B\u0308", "N\u0308", "M\u0308"}),
            MiscHelpers.coolFont("\u157C\u164D\u14AA\u14AA\u14CE", "\u157C\u164D\u14AA\u14AA\u14CE", false, true, true)
                    .setUpperCaseArray(new String[]{"\u1574", "\u164E", "\u164D", "\u1587", "\u15B6", "\u15BB", "\u1457", "\u14FF", "\u14CE", "\u157F",
                            "\u15C5", "S", "\u15EB", "\u15B4", "\u161C", "\u157C", "\u1499", "\u15BD\u1438", "\u14AA",
                            "\u1663", "\u166D", "\u1464", "\u143B", "\u1658", "\u1609", "\u1662"}),
            MiscHelpers.coolFont("h\u0336e\u0336l\u0336l\u0336o\u0336", "h\u0336e\u0336l\u0336l\u0336o\u0336", true, false, true)
                    .setLowCaseArray(new String[]{"q\u0336", "w\u0336", "e\u0336", "r\u0336", "t\u0336", "y\u0336", "u\u0336", "i\u0336", "o\u0336", "p\u0336",
                            "a\u0336", "s\u0336", "d\u0336", "f\u0336", "g\u0336", "h\u0336", "j\u0336", "k\u0336", "l\u0336",
                            "z\u0336", "x\u0336", "c\u0336", "v\u0336", "b\u0336", "n\u0336", "m\u0336"}),
            MiscHelpers.coolFont("h\u0337e\u0337l\u0337l\u0337o\u0337", "h\u0337e\u0337l\u0337l\u0337o\u0337", true, false, true)
                    .setLowCaseArray(new String[]{"q\u0337", "w\u0337", "e\u0337", "r\u0337", "t\u0337", "y\u0337", "u\u0337", "i\u0337", "o\u0337", "p\u0337",
                            "a\u0337", "s\u0337", "d\u0337", "f\u0337", "g\u0337", "h\u0337", "j\u0337", "k\u0337", "l\u0337",
                            "z\u0337", "x\u0337", "c\u0337", "v\u0337", "b\u0337", "n\u0337", "m\u0337"}),
            MiscHelpers.coolFont("h\u033Ee\u033El\u033El\u033Eo\u033E", "h\u033Ee\u033El\u033El\u033Eo\u033E", true, false, true)
                    .setLowCaseArray(new String[]{"q\u033E", "w\u033E", "e\u033E", "r\u033E", "t\u033E", "y\u033E", "u\u033E", "i\u033E", "o\u033E", "p\u033E\u033E",
                            "a\u033E", "s\u033E", "d\u033E", "f\u033E", "g\u033E", "h\u033E", "j\u033E", "k\u033E", "l\u033E",
                            "z\u033E", "x\u033E", "c\u033E", "v\u033E", "b\u033E", "n\u033E", "m\u033E"}),
            MiscHelpers.coolFont("\u0265\u01DDllo", "\u0265\u01DDllo", true, false, true)
                    .setLowCaseArray(new String[]{"b", "\u028D", "\u01DD", "\u0279", "\u0287", "\u028E", "n", "\u0131", "o", "d",
                            "\u0250", "s", "p", "\u025F", "\u0183", "\u0265", "\u027E", "\u029E", "l",
                            "z", "x", "\u0254", "\u028C", "q", "n", "\u026F"}),
            MiscHelpers.coolFont("\u0126\u0247\u0141\u0141\u00D8", "\u0126\u0247\u0141\u0141\u00D8", true, false, true)
                    .setLowCaseArray(new String[]{"q", "w", "\u0247", "r", "\u0166", "\u024F", "u", "i", "\u00D8", "p",
                            "\u023A", "s", "\u0110", "f", "g", "\u0126", "\u0249", "k", "\u0141",
                            "\u01B6", "x", "\u023C", "v", "\u0243", "n", "m"}),
            MiscHelpers.coolFont("h\u00EBll\u00F6", "h\u00EBll\u00F6", true, false, true)
                    .setLowCaseArray(new String[]{"q", "w", "\u00EB", "r", "t", "\u00FF", "\u00FC", "\u00EF", "\u00F6", "p",
                            "\u00E4", "s", "d", "f", "\u0121", "h", "j", "k", "l",
                            "\u017C", "x", "\u010B", "v", "b", "n", "m"}),
            MiscHelpers.coolFont("h\u00A3ll\u06DE", "h\u00A3ll\u06DE", true, false, true)
                    .setLowCaseArray(new String[]{"q", "\u0BF0", "\u00A3", "r", "\u0236", "y", "\u0171", "\u00A1", "\u06DE", "p",
                            "a", "\u023F", "\u0221", "f", "g", "h", "j", "k", "l",
                            "\u0293", "x", "c", "v", "b", "\u0235", "\u0BB1"}),
            MiscHelpers.coolFont("\u0124\u0114\u0139\u0139o", "\u0124\u0114\u0139\u0139o", false, true, true)
                    .setUpperCaseArray(new String[]{"Q", "\u0174", "\u0114", "\u0154", "\u0164", "\u0176", "\u00DA", "\u0128", "o", "P",
                            "\u00C1", "\u015A", "\u010E", "\u0166", "\u011E", "\u0124", "\u0134", "\u0136", "\u0139",
                            "\u0179", "\u0416", "\u010C", "V", "\u00DF", "\u0143", "M"}),
            MiscHelpers.coolFont("\u0570\u04BD\u04C0\u04C0\u0585", "\u0570\u04BD\u04C0\u04C0\u0585", true, false, true)
                    .setLowCaseArray(new String[]{"\u0251", "\u0561", "\u04BD", "\u027E", "\u0535", "\u057E", "\u0574", "\u00ED", "\u0585", "\u0539",
                            "\u0251", "\u054F", "\u056A", "\u0192", "\u0581", "\u0570", "\u0575", "k", "\u04C0",
                            "\u0540", "\u00D7", "\u03C2", "\u0475", "\u048D", "\u0572", "\u028D"}),
            MiscHelpers.coolFont("\u0570\u04BD\u026D\u026D\u0277", "\u0570\u04BD\u026D\u026D\u0277", true, false, true)
                    .setLowCaseArray(new String[]{"q", "w", "\u04BD", "\u027E", "t", "\u028F", "\u0173", "\u0269", "\u0277", "p",
                            "a", "\u0649", "\u0256", "\u0286", "\u0260", "\u0267", "\u025F", "k", "\u026D",
                            "\u0291", "\u04B3", "c", "\u0475", "b", "\u014B", "m"}),
            MiscHelpers.coolFont("\u0452\u0454ll\u0E4F", "\u0452\u0454ll\u0E4F", true, false, true)
                    .setLowCaseArray(new String[]{"\u1EE3", "\u0E2C", "\u0454", "\u0433", "t", "y", "\u0E22", "\u0E40", "\u0E4F", "\u05E7",
                            "\u0E04", "\u0E23", "\u0E54", "\uFF93", "\uFEEE", "\u0452", "\u05DF", "\u043A", "l",
                            "z", "\u05D0", "\u03C2", "\u05E9", "\u0E52", "\u0E20", "\u0E53"}),
            MiscHelpers.coolFont("\u0267\u025B\u0673\u0673\u01A1", "\u0267\u025B\u0673\u0673\u01A1", true, false, true)
                    .setLowCaseArray(new String[]{"\u0566", "\u026F", "\u025B", "\u0159", "\u0167", "\u10E7", "\u0173", "\u0131", "\u01A1", "\u05E7",
                            "\u0105", "\u015E", "\u0256", "\u0284", "\u0260", "\u0267", "\u029D", "\u04A0", "\u0673",
                            "\u0291", "\u04B3", "\u0106", "\u06F7", "\u10EA", "\u014B", "m"}),
            MiscHelpers.coolFont("\u043Dello", "\u043Dello", true, false, true)
                    .setLowCaseArray(new String[]{"q", "w", "e", "r", "\u0442", "y", "\u03C5", "\u03B9", "o", "p",
                            "a", "\u0455", "d", "\u0493", "g", "\u043D", "j", "\u0138", "l",
                            "z", "\u0445", "c", "v", "\u0432", "n", "\u043C"}),
            MiscHelpers.coolFont("\u220F\u03BEll\u263B", "\u220F\u03BEll\u263B", true, false, true)
                    .setLowCaseArray(new String[]{"\u03C3", "w", "\u03BE", "\u00AE", "t", "\u00FF", "\u222A", "\u00A1", "\u263B", "p",
                            "\u039B", "\u00A7", "\u00D0", "\u222B", "g", "\u220F", "j", "k", "l",
                            "2", "\u00D7", "\u2282", "\u03BD", "\u00DE", "\u2229", "m"}),
            MiscHelpers.coolFont("\u0124\u00CA\u0139\u0139\u00D5", "\u0124\u00CA\u0139\u0139\u00D5", false, true, true)
                    .setUpperCaseArray(new String[]{"\u00D8", "\u0174", "\u00CA", "\u0158", "\u0164", "\u0176", "\u0168", "\u0128", "\u00D5", "P",
                            "\u0102", "\u015C", "\u010E", "\u0492", "\u011C", "\u0124", "\u0134", "\u049A", "\u0139",
                            "\u017D", "\u04B2", "\u0108", "V", "\u0431", "\u0147", "M"}),
            MiscHelpers.coolFont("\u0127\u326B\u3057\u3057\u273F", "\u0127\u326B\u3057\u3057\u273F", true, false, true)
                    .setLowCaseArray(new String[]{"q", "\u0174", "\u326B", "r", "\u2020", "\u01B4", "\u00B5", "\u00CF", "\u273F", "p",
                            "A", "\uFF04", "d", "\u0192", "\uFF27", "\u0127", "\uFEDD", "\u0138", "\u3057",
                            "z", "x", "\u0D8B", "v", "\u0299", "\u01F8", "\u0E53"}),
            MiscHelpers.coolFont("\u0126\u20AC\u0141\u0141\u00D8", "\u0126\u20AC\u0141\u0141\u00D8", false, true, true)
                    .setUpperCaseArray(new String[]{"\u03A9", "\u0174", "\u20AC", "\u0158", "\u0166", "\u00A5", "\u1EEE", "\u039E", "\u00D8", "\u0420",
                            "\u0394", "\u015E", "\u0110", "\u20A3", "g", "\u0126", "\u0134", "\u049C", "\u0141",
                            "\u017D", "\u0416", "\u0106", "V", "\u03B2", "\u0147", "\u039C"}),
            MiscHelpers.coolFont("\u0127ELL\u3289", "\u0127ELL\u3289", false, true, true)
                    .setUpperCaseArray(new String[]{"Q", "W", "E", "R", "\u0166", "\u04B0", "U", "I", "\u3289", "P",
                            "A", "S", "\u00D0", "\u20A3", "G", "\u0127", "J", "\u049E", "L",
                            "\u01B5", "X", "C", "V", "B", "N", "M"}),
            MiscHelpers.coolFont("\u0266\u025B\u0286\u0286\u0473", "\u0266\u025B\u0286\u0286\u0473", true, false, true)
                    .setLowCaseArray(new String[]{"q", "w", "\u025B", "\u0280", "t", "y", "u", "i", "\u0473", "p",
                            "\u0251", "\u0E23", "\u0257", "\u0532", "g", "\u0266", "\u029D", "k", "\u0286",
                            "z", "x", "c", "\u0475", "\u0253", "\u0273", "\u0271"})
    };

    /**
     * postValue lets notifyChanged run off the main thread. LiveData delivers only the latest
     * value, so several quick posts may reach observers as a single true.
     */
    private final MutableLiveData<Boolean> isChangeInternal = new MutableLiveData<>();
    /**
     * Read-only view of isChangeInternal for observers. Only true is ever posted to it, as a
     * signal that the added-font list was changed.
     */
    public LiveData<Boolean> changeZalleRioObservable = isChangeInternal;

    /**
     * Character.toChars turns the code point into one or two chars and only the first is kept, so
     * a code point below 0x10000 comes back as itself. A negative or out-of-range value throws
     * IllegalArgumentException.
     */
    private String getDefaultFontString(int input) {
        return String.valueOf(Character.toChars(input)[0]);
    }

    /**
     * Private so that getInstance, which also runs init, is the only way to obtain an instance.
     */
    private CoolFontsManager() {}

    /**
     * The outer null test skips locking once the instance exists. The inner test, run under the
     * class lock, makes a thread that waited for the lock reuse the instance built by the thread
     * before it.
     */
    public static CoolFontsManager getInstance() {
        if (sInstance == null) {
            synchronized (CoolFontsManager.class) {
                if (sInstance == null) {
                    sInstance = new CoolFontsManager();
                    // sInstance is assigned before init runs, so the getInstance call inside init
                    // returns this same instance instead of creating another one.
                    sInstance.init();
                }
            }
        }
        return sInstance;
    }

    private void init() {
        // Built-in fonts are keyed by ID here. A later put with an equal key, such as the applied
        // font registered just below, replaces that entry.
        for (ZalleRioResouce zalleRioResouce : COOL_FONTS) {
            mCoolFontsGroupMap.put(zalleRioResouce.getID(), zalleRioResouce);
        }

        // The applied font is registered in the map under its ID if it is a DIY font, else under
        // its preview, or under DEFAULT when its preview is "Default", so getZalleRioCode can find
        // it by the current style key.
        ZalleRioResouce resouce = getInstance().getApplyZalleRio();
        if (resouce != null) {
            if (DEFAULT_PREVIEW.equals(resouce.getPreview())) {
                mCoolFontsGroupMap.put(DEFAULT, resouce);
            } else {
                mCoolFontsGroupMap.put(resouce.isDiyResource() ? resouce.getID() : resouce.getPreview(), resouce);
            }
        }
    }

    /**
     * Treats the given flags as an input type. Password or email fields make isSpecInput true, and
     * then both getZalleRioString methods leave every character unstyled.
     */
    private boolean isSpecAction(int imeOptions) {
        return InputTypeUtils.isTextPassword(imeOptions) || InputTypeUtils.isEmailInputType(imeOptions);
    }

    private boolean isSpecInput() {
        // With no running IME instance or no current editor there is no field to inspect, so
        // styling stays on.
        if (LatinIME.getInstance() == null) {
            return false;
        }

        EditorInfo info = LatinIME.getInstance().getCurrentInputEditorInfo();
        if (info == null) {
            return false;
        }

        return isSpecAction(info.inputType);
    }

    /**
     * Called after every add and delete of an added font, including an add of a font that was
     * already present and was not saved again.
     */
    private void notifyChanged() {
        isChangeInternal.postValue(true);
    }

    /**
     * Puts a new font at the front of the added list, so the newest font comes first. Duplicates
     * are detected with equals and are neither added nor saved. A null argument returns before any
     * notification is posted.
     */
    public void addZalleRio(ZalleRioResouce addResouce) {
        if (addResouce == null) {
            return;
        }

        List<ZalleRioResouce> coolFonts = getAddedCoolFonts();
        if (!coolFonts.contains(addResouce)) {
            coolFonts.add(0, addResouce);
            SharedPreferencesUtils.saveJson(coolFonts, ZalleRioResouce.class, ADDED_COOLFONTS);
        }
        notifyChanged();
        if (BuildConfig.DEV) {
            Log.i(TAG, "addZalleRio: addedCoolFonts.size " + coolFonts.size());
        }
    }

    /**
     * Non-forced apply. It returns false when the font is already the current style.
     */
    public boolean applyZalleRio(Context context, ZalleRioResouce resouce) {
        return applyZalleRio(context, resouce, false);
    }

    /**
     * Returns true when the style was written and a keyboard refresh was broadcast. Without
     * isForce a font that is already current is skipped: a DIY font matches by ID, and any font
     * matches by preview. getPreview() is dereferenced in that check, so a null preview throws
     * NullPointerException when isForce is false.
     */
    public boolean applyZalleRio(Context context, ZalleRioResouce resouce, boolean isForce) {
        if (resouce == null) {
            return false;
        }

        String currentZalleRioStyle = com.bralerix.modularization.ZalleRio.getInstance().getZalleRioStyle();
        if (!isForce) {
            if (resouce.isDiyResource() && TextUtils.equals(currentZalleRioStyle, resouce.getID())) {
                return false;
            }

            if (resouce.getPreview().equals(currentZalleRioStyle)) {
                return false;
            }
        }

        // DIY fonts are stored under their ID and all others under their preview. init and
        // removeApplyZalleRio(Context, ZalleRioResouce) choose keys by the same rule.
        String key = resouce.isDiyResource() ? resouce.getID() : resouce.getPreview();
        com.bralerix.modularization.ZalleRio.getInstance().writeZalleRioStyle(context, key, resouce);
        // Sent after the style is written, so a receiver of action_refresh_keyboard that reads the
        // style sees the new value. LocalBroadcastManager delivers it only inside this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_refresh_keyboard"));
        if (BuildConfig.DEV) {
            Log.i(TAG, "applyZalleRio: currentZalleRioStyle: " + currentZalleRioStyle
                    + ", isForce: " + isForce + "zalleRioResouce : " + resouce);
        }
        return true;
    }

    /**
     * Unlike applyZalleRio, this always keys by preview and has no force option.
     */
    public boolean applyZalleRioDirectly(Context context, ZalleRioResouce resouce) {
        // A null font, or one whose preview already equals the current style, returns false and
        // writes nothing.
        if (resouce == null) {
            return false;
        }

        String currentZalleRioStyle = com.bralerix.modularization.ZalleRio.getInstance().getZalleRioStyle();
        String id = resouce.getPreview();
        if ((id.equals(currentZalleRioStyle))) {
            return false;
        }

        // For a DIY font this writes the preview as the style key, not the ID that applyZalleRio
        // would use.
        com.bralerix.modularization.ZalleRio.getInstance().writeZalleRioStyle(context, resouce.getPreview(), resouce);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_refresh_keyboard"));
        return true;
    }

    /**
     * Only the currently applied font can be removed. A DIY font must match by ID, and any other
     * font must match by preview.
     */
    public boolean removeApplyZalleRio(Context context, ZalleRioResouce resouce) {
        // Null returns false and leaves the style and the keyboard unchanged.
        if (resouce == null) {
            return false;
        }
        String currentZalleRioStyle = com.bralerix.modularization.ZalleRio.getInstance().getZalleRioStyle();
        if (resouce.isDiyResource() && !TextUtils.equals(currentZalleRioStyle, resouce.getID())) {
            return false;
        }

        if (!resouce.isDiyResource() && !resouce.getPreview().equals(currentZalleRioStyle)) {
            return false;
        }

        // Uses the same key rule as applyZalleRio, so this removes the key that apply wrote for
        // the same font.
        String key = resouce.isDiyResource() ? resouce.getID() : resouce.getPreview();
        com.bralerix.modularization.ZalleRio.getInstance().removeZalleRioStyle(key, resouce);
        // Broadcast only after removeZalleRioStyle returns, the same order applyZalleRio uses
        // after writing.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_refresh_keyboard"));

        if (BuildConfig.DEV) {
            Log.i(TAG, "removeApplyZalleRio: currentZalleRioStyle: " + currentZalleRioStyle + " zalleRioResouce: " + resouce);
        }

        return true;
    }

    /**
     * Removes a non-DIY font from the stored added list. A DIY font or an empty list returns
     * false. Otherwise every entry equal to the argument is removed, the list is saved, observers
     * are notified, and true is returned even if nothing matched. A null argument throws
     * NullPointerException on the first check.
     */
    public boolean deleteAddedZalleRio(ZalleRioResouce deletedResource) {
        if (deletedResource.isDiyResource()) {
            return false;
        }

        List<ZalleRioResouce> coolFonts = getAddedCoolFonts();
        if (coolFonts.isEmpty()) {
            return false;
        }

        if (BuildConfig.DEV) {
            Log.i(TAG, "deleteAddedZalleRio: delete before addedCoolFonts.size " + coolFonts.size());
        }

        // An Iterator is used because removing from an ArrayList inside a for-each loop throws
        // ConcurrentModificationException. The loop keeps going after a match, so duplicates are
        // removed too.
        Iterator<ZalleRioResouce> it = coolFonts.iterator();
        while (it.hasNext()) {
            if (it.next().equals(deletedResource)) {
                it.remove();
            }
        }
        SharedPreferencesUtils.saveJson(coolFonts, ZalleRioResouce.class, ADDED_COOLFONTS);
        notifyChanged();
        if (BuildConfig.DEV) {
            Log.i(TAG, "deleteAddedZalleRio: after addedCoolFonts.size " + coolFonts.size());
        }

        return true;
    }

    /**
     * The key is matched against whatever init and putZalleRio stored: built-in IDs, a DIY ID, a
     * preview or DEFAULT. Returns null when nothing is stored under it.
     */
    public ZalleRioResouce getZalleRio(String preview) {
        return mCoolFontsGroupMap.get(preview);
    }

    /**
     * Reads from SharedPreferences once and caches the result. When getJson returns null a new
     * empty list is used instead, so callers never get null, and later calls return the same list
     * instance.
     */
    public List<ZalleRioResouce> getAddedCoolFonts() {
        if (addedCoolFonts == null) {
            addedCoolFonts = SharedPreferencesUtils.getJson(ZalleRioResouce.class, ADDED_COOLFONTS);
            if (addedCoolFonts == null) {
                addedCoolFonts = new ArrayList<>();
            }
        }

        return addedCoolFonts;
    }


    /**
     * Drops the font's map entry, a DIY font by ID and any other font by preview. A non-DIY font
     * whose preview is "Default" removes nothing, so the map keeps the default font's entry.
     */
    public void removeZalleRio(ZalleRioResouce resouce) {
        if (resouce == null) {
            return;
        }

        if (resouce.isDiyResource()) {
            mCoolFontsGroupMap.remove(resouce.getID());
        } else if (!DEFAULT_PREVIEW.equals(resouce.getPreview())) {
            mCoolFontsGroupMap.remove(resouce.getPreview());
        }
    }

    /**
     * True only when the stored added list holds an entry equal to the argument, compared with
     * equals.
     */
    public boolean hasAddedCoolFonts(ZalleRioResouce resouce) {
        if (resouce == null) {
            return false;
        }

        List<ZalleRioResouce> coolFonts = getAddedCoolFonts();
        if (coolFonts == null || coolFonts.isEmpty()) {
            return false;
        }

        return coolFonts.contains(resouce);
    }

    /**
     * Compares the argument with getApplyZalleRio, which falls back to the first built-in font.
     * With nothing stored, that font therefore counts as applied.
     */
    public boolean isApplyZalleRio(ZalleRioResouce resouce) {
        if (resouce == null) {
            return false;
        }

        ZalleRioResouce zalleRioResouce = getApplyZalleRio();
        if (zalleRioResouce == null) {
            return false;
        }

        return zalleRioResouce.equals(resouce);
    }

    /**
     * Loads from the memory cache, then from the file object, then from the older
     * SharedPreferences JSON string, and finally falls back to the built-in default.
     */
    @Nullable
    public ZalleRioResouce getApplyZalleRio() {
        // The cached value is returned first, so later changes to storage are not seen until
        // setApplyZalleRio or removeApplyZalleRio replaces the cache.
        if (BuildConfig.DEV) {
            Log.i(TAG, "getApplyZalleRio: zalleRioResouce: " + zalleRioResouce);
        }
        if (zalleRioResouce != null) {
            return zalleRioResouce;
        }

        try {
            // An exception from reading the file skips the JSON path as well and drops to the
            // built-in fallback below.
            zalleRioResouce = (ZalleRioResouce) FileUtils2.getObject(ApplicationHelper.getInstance().getContext(), APPLIED_ZALLERIO, ZalleRioResouce.class);
            if (zalleRioResouce == null) {
                // The older storage is a JSON string under the same key. After a successful parse
                // it is moved to file storage and deleted from SharedPreferences, so later loads
                // read the file.
                String json = SharedPreferencesUtils.getString(APPLIED_ZALLERIO);
                if (BuildConfig.DEV) {
                    Log.i(TAG, "getApplyZalleRio: form json: " + json);
                }
                if (!TextUtils.isEmpty(json)) {
                    try {
                        // A malformed string is caught here and leaves the cache null, so the
                        // method goes on to the default.
                        zalleRioResouce = new Gson().fromJson(json, ZalleRioResouce.class);
                        if (zalleRioResouce != null) {
                            SharedPreferencesUtils.remove(APPLIED_ZALLERIO);
                            FileUtils2.saveObject(ApplicationHelper.getInstance().getContext(), APPLIED_ZALLERIO, zalleRioResouce);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (zalleRioResouce != null) {
                return zalleRioResouce;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (BuildConfig.DEV) {
            Log.i(TAG, "getApplyZalleRio: use default");
        }
        // With nothing stored, or on any read error, falls back to the first built-in font. This
        // result is not cached in zalleRioResouce.
        ZalleRioResouce[] coolFonts = CoolFontsManager.getInstance().getCoolFontsData();
        return coolFonts != null ? coolFonts[0] : null;
    }

    /**
     * Removes the current style through ZalleRio with no font given. It leaves the cached
     * zalleRioResouce and the stored applied font as they are.
     */
    public void resetApplyZalleRio() {
        // Reads the style from ZalleRio.sZalleRioStyle. An empty style means the default is
        // already active.
        String currentFontStyle = ZalleRio.sZalleRioStyle;
        if (BuildConfig.DEV) {
            Log.i(TAG, "resetApplyZalleRio: currentFontStyle : " + currentFontStyle);
        }

        if (TextUtils.equals(currentFontStyle, DEFAULT)) {
            return;
        }

        com.bralerix.modularization.ZalleRio.getInstance().removeZalleRioStyle(currentFontStyle, null);
    }

    /**
     * Resets the cache to the DEFAULT map entry and deletes both stored copies. When nothing is
     * mapped under DEFAULT the cache becomes null, and because storage is now empty, the next
     * getApplyZalleRio returns the first built-in font.
     */
    public void removeApplyZalleRio(ZalleRioResouce resouce) {
        if (resouce == null) {
            return;
        }

        zalleRioResouce = mCoolFontsGroupMap.get(DEFAULT);
        removeZalleRio(resouce);
        // Both the file and the SharedPreferences copy are cleared, so getApplyZalleRio cannot
        // reload the removed font from either one.
        FileUtils2.removeObject(ApplicationHelper.getInstance().getContext(), APPLIED_ZALLERIO);
        SharedPreferencesUtils.remove(APPLIED_ZALLERIO);
    }

    /**
     * Makes the font the applied one in memory, in the map and in file storage. The map key is the
     * preview here, for DIY fonts too, with "Default" mapped to DEFAULT by putZalleRio.
     */
    public void setApplyZalleRio(ZalleRioResouce zalleRioResouce) {
        if (zalleRioResouce == null) {
            return;
        }
        this.zalleRioResouce = zalleRioResouce;
        CoolFontsManager.getInstance().putZalleRio(zalleRioResouce.getPreview(), zalleRioResouce);
        FileUtils2.saveObject(ApplicationHelper.getInstance().getContext(), APPLIED_ZALLERIO, zalleRioResouce);
        // Drops any older SharedPreferences copy, so a failed file read in getApplyZalleRio cannot
        // fall back to an older JSON value.
        SharedPreferencesUtils.remove(APPLIED_ZALLERIO);
    }

    /**
     * Null fonts are ignored. The key "Default" is stored as DEFAULT, the key both getZalleRioCode
     * methods use as their fallback.
     */
    public void putZalleRio(String key, ZalleRioResouce fontResouceBean) {
        if (fontResouceBean == null) {
            return;
        }
        if (DEFAULT_PREVIEW.equals(key)) {
            mCoolFontsGroupMap.put(DEFAULT, fontResouceBean);
        } else {
            mCoolFontsGroupMap.put(key, fontResouceBean);
        }
    }

    /**
     * Returns a new mutable list of the built-in fonts without the Default entry, in table order.
     * The copy into an ArrayList is needed because Arrays.asList is fixed-size and its remove
     * throws UnsupportedOperationException, and the copy also leaves COOL_FONTS unchanged.
     */
    public List<ZalleRioResouce> getInnerZalleRio() {
        List<ZalleRioResouce> data = new ArrayList<>(Arrays.asList(getInstance().getCoolFontsData()));
        ListIterator<ZalleRioResouce> listIterator = data.listIterator();
        while (listIterator.hasNext()) {
            ZalleRioResouce resouce = listIterator.next();
            if (DEFAULT_PREVIEW.equals(resouce.getPreview())) {
                listIterator.remove();
                // Only the first match is removed, and the table holds a single entry with that
                // preview.
                break;
            }
        }
        return data;
    }

    /**
     * Returns the table itself, not a copy, so a caller that writes into the array changes the
     * fonts that every method here uses.
     */
    public ZalleRioResouce[] getCoolFontsData() {
        return COOL_FONTS;
    }

    /**
     * Maps one Latin letter to the current font's string, and anything outside a-z and A-Z comes
     * back unchanged through getDefaultFontString. The font is looked up by
     * ZalleRio.sZalleRioStyle and then by DEFAULT. With neither font, or on any exception, the
     * plain letter is returned.
     */
    public String getZalleRioCode(int input, boolean shouldAddDot) {
        char base = 'a';
        if ((input < 'a' || input > 'z') && (input < 'A' || input > 'Z')) {
            return getDefaultFontString(input);
        }
        if (input <= 'z' && input >= 'a') {
            base = 'a';
        } else if (input <= 'Z' && input >= 'A') {
            base = 'A';
        }
        try {
            ZalleRioResouce fontZalleRio = mCoolFontsGroupMap.get(ZalleRio.sZalleRioStyle);
            if (fontZalleRio == null) {
                fontZalleRio = mCoolFontsGroupMap.get(DEFAULT);
            }
            if (fontZalleRio != null) {
                String[] codeArray;
                // A lowercase letter uses the lowercase table if the font supports lowercase, else
                // the uppercase table, and uppercase works the other way round. Null tables then
                // fall back to lowercase and then to uppercase. For example, a font with only
                // setLowCaseArray and uppercase support off serves 'Q' from its lowercase table.
                if ('a' == base) {
                    codeArray = (fontZalleRio.isSupportLowCase() ? fontZalleRio.getLowCaseArray() : fontZalleRio.getUpperCaseArray());
                } else {
                    codeArray = (fontZalleRio.isSupportUpperCase() ? fontZalleRio.getUpperCaseArray() : fontZalleRio.getLowCaseArray());
                }
                if (codeArray == null) {
                    codeArray = fontZalleRio.getLowCaseArray();
                }
                if (codeArray == null) {
                    codeArray = fontZalleRio.getUpperCaseArray();
                }

                if (codeArray != null) {
                    // For example, 'c' gives input - base = 2, RAWCODE_REAL_INDEX[2] = 21, and
                    // entry 21 of the qwerty-ordered Default table is "c". 'Q' gives 16, then
                    // index 0, the first entry. A table shorter than 26 throws here, and the catch
                    // returns the plain letter.
                    String value = codeArray[RAWCODE_REAL_INDEX[input - base]];

                    // In the emoji-letter style a "." follows each letter unless the caller asks
                    // otherwise. getZalleRioString relies on that trailing "." to keep the text
                    // even when the device check fails.
                    if (!shouldAddDot && EMOJI_LETTER.equals(ZalleRio.sZalleRioStyle)){
                        return  value + ".";
                    }
                    return value;
                }
            }
        } catch (Exception ignore) {
        }
        // Reached when no font or table is found, or after an exception was swallowed.
        return getDefaultFontString(input);//返回默认值
    }

    /**
     * Styles a whole string one UTF-16 char at a time with the current font. A styled result is
     * kept only if it ends in '.' or DeviceUtils.supportLanguageFont accepts it, otherwise the
     * original char is used, so one unsupported letter does not affect its neighbours.
     */
    public String getZalleRioString(String input) {
        StringBuilder sb = new StringBuilder();
        char[] cArr = input.toCharArray();
        for (int i = 0; i < cArr.length; i++) {
            // isSpecInput is checked for every char, so in a password or email field each char
            // passes through getDefaultFontString unchanged. shouldAddDot is passed as false, so
            // the emoji-letter style appends its '.'.
            String coolText = isSpecInput() ? getDefaultFontString(cArr[i]) : getZalleRioCode(cArr[i], false);
            // charAt(length - 1) needs a non-empty string. getDefaultFontString and every built-in
            // table entry give at least one char.
            if (coolText.charAt(coolText.length() - 1) == '.' || DeviceUtils.supportLanguageFont(coolText)) {
                sb.append(coolText);
            } else {
                // Falls back to the input char, not to the styled text, so a glyph the device
                // check rejects shows as the plain letter.
                sb.append(cArr[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Same as getZalleRioString(String), but styled with the given font.
     */
    public String getZalleRioString(String input, ZalleRioResouce resouce) {
        // Applies the same per-char rule, but the font argument goes to getZalleRioCode(int,
        // boolean, ZalleRioResouce), which uses DEFAULT when the argument is null.
        StringBuilder sb = new StringBuilder();
        char[] cArr = input.toCharArray();
        for (int i = 0; i < cArr.length; i++) {
            // The emoji-letter check inside still reads the global style, not the given font.
            String coolText = isSpecInput() ? getDefaultFontString(cArr[i]) : getZalleRioCode(cArr[i], false, resouce);
            if (coolText.charAt(coolText.length() - 1) == '.' || DeviceUtils.supportLanguageFont(coolText)) {
                sb.append(coolText);
            } else {
                sb.append(cArr[i]);
            }
        }
        return sb.toString();
    }


    /**
     * 按指定粉体获取字符，粉体为空时使用默认粉体
     */
    public String getZalleRioCode(int input, boolean shouldAddDot, ZalleRioResouce resouce) {
        // Same steps as getZalleRioCode(int, boolean), except that the font comes from the
        // argument instead of the current style.
        char base = 'a';
        if ((input < 'a' || input > 'z') && (input < 'A' || input > 'Z')) {
            return getDefaultFontString(input);
        }
        if (input <= 'z' && input >= 'a') {
            base = 'a';
        } else if (input <= 'Z' && input >= 'A') {
            base = 'A';
        }
        try {
            ZalleRioResouce fontZalleRio = resouce;
            // A null font falls back to the DEFAULT entry, and if that is also missing, to the
            // plain letter.
            if (fontZalleRio == null) {
                fontZalleRio = mCoolFontsGroupMap.get(DEFAULT);
            }
            if (fontZalleRio != null) {
                String[] codeArray;
                if ('a' == base) {
                    codeArray = (fontZalleRio.isSupportLowCase() ? fontZalleRio.getLowCaseArray() : fontZalleRio.getUpperCaseArray());
                } else {
                    codeArray = (fontZalleRio.isSupportUpperCase() ? fontZalleRio.getUpperCaseArray() : fontZalleRio.getLowCaseArray());
                }
                if (codeArray == null) {
                    codeArray = fontZalleRio.getLowCaseArray();
                }
                if (codeArray == null) {
                    codeArray = fontZalleRio.getUpperCaseArray();
                }

                if (codeArray != null) {
                    // Uses the same index mapping as above: 'a' gives 0, and RAWCODE_REAL_INDEX[0]
                    // = 10, the position of "a" in qwerty order.
                    String value = codeArray[RAWCODE_REAL_INDEX[input - base]];

                    // The dot rule reads ZalleRio.sZalleRioStyle, so it follows the current style
                    // even when the given font is a different one.
                    if (!shouldAddDot && EMOJI_LETTER.equals(ZalleRio.sZalleRioStyle)){
                        return  value + ".";
                    }
                    return value;
                }
            }
        } catch (Exception ignore) {
        }
        // Any exception in the lookup, such as one from a short table, ends here with the plain
        // letter.
        return getDefaultFontString(input);//返回默认值
    }
}
