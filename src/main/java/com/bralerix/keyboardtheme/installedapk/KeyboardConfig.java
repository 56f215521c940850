/*
 * Parses a line-based theme config made of tag:value lines into per-key settings for the main,
 * symbol and number keyboards, plus optional gravity, LED, transparent and parallax sections, and
 * then answers drawing, sound and animation queries from it. Each query turns a key into a string
 * address (a printable key code, mark, default, or row_column), picks a keyboard table, and
 * resolves one attribute through a fallback chain that ends at the KeyDefault config. Resolved
 * names are loaded from an APKTheme, PackTheme or InnerTheme, and drawables, icons and sound ids
 * are cached in maps owned by this object. Animations take three paths: canvas animators keyed by
 * key, view animations for popups, and gif or image click overlays. Each path remembers its last
 * key or view so the hide methods, run at once or later on a Handler, can end it.
 */
package com.bralerix.keyboardtheme.installedapk;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.android.inputmethod.latin.Constants;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.android.inputmethod.latin.app.utils.ViewLayoutUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.explorestack.iab.utils.ViewPropertyUpdateListener;
import com.google.common.util.concurrent.DeferredTask;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionAnimatorListener;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.ThemeActivityCallback;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.inner.InnerTheme;
import com.bralerix.keyboardtheme.pack.PackTheme;
import com.bralerix.plugin.R;
import com.bralerix.plugin.keyboard.Keyboard;
import com.bralerix.utils.app.CommonUtils;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.glide.StickerResourceLoader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * One instance holds what one config stream produced. A constructor fills it once; afterwards only
 * the animation bookkeeping, the last key or view fields, and the drawable, icon and sound caches
 * change as queries run.
 */
public class KeyboardConfig {
    private static final String TAG = "KeyboardConfig";

    /**
     * checkInValid rejects every Key query when the parsed Version is above this value; a file
     * with no Version line keeps mVersion at 0 and passes.
     */
    private static final int    SUPPORT_MAX_VERSION      = 1; // Highest supported config version

    /**
     * Asset name opened by the Context constructor; the AssetManager constructor opens a file name
     * given by the caller instead.
     */
    public  static final String CONFIG_FILE_NAME         = "keyboard.conf";

    /**
     * Every tag line is split on this separator and only piece 1 is used. A value containing a
     * colon is therefore cut at it, and a tag with nothing after the colon throws inside the
     * parser, which marks the whole config invalid unless a local catch covers that tag.
     */
    private static final String CONFIG_LINE_KEY_VALUE_SPLIT_CHAR = ":";
    /**
     * Separates list items inside one value, such as the layouts after StartupAnimation or
     * ColorFont, or the fields of a gif or image click animation.
     */
    private static final String CONFIG_LINE_VALUES_SPLIT_CHAR    = ",";

    /**
     * The parser tests tags with startsWith in a fixed if-else order, so the first matching prefix
     * wins. A tag that is a prefix of another must be tested after the longer one or kept apart,
     * as Keyboard is tested before Key and KeyMarkDefault before KeyMark.
     */
    private static final String CONFIG_LINE_TAG_VERSION                 = "Version";
    /**
     * Sound, Label, Background and the three animation tags are property lines of the current key.
     * They reach the parser's final else branch, where the text before the colon is compared
     * case-insensitively.
     */
    private static final String CONFIG_LINE_TAG_SOUND                   = "Sound";
    private static final String CONFIG_LINE_TAG_LABEL                   = "Label";
    private static final String CONFIG_LINE_TAG_BACKGROUND              = "Background";
    private static final String CONFIG_LINE_TAG_KEY_ANIMATION           = "Animation";
    private static final String CONFIG_LINE_TAG_POPUP_ANIMATION         = "PopupAnimation";
    private static final String CONFIG_LINE_TAG_CLICK_ANIMATION         = "ClickAnimation";
    /**
     * Timeout lines are parsed as long values inside their own try, so an unparsable value keeps
     * the earlier value (0 unless set before) instead of invalidating the file.
     */
    private static final String CONFIG_LINE_TAG_KEY_ANIMATION_TIMEOUT   = "AnimationTimeout";
    private static final String CONFIG_LINE_TAG_POPUP_ANIMATION_TIMEOUT = "PopupAnimationTimeout";
    private static final String CONFIG_LINE_TAG_CLICK_ANIMATION_TIMEOUT = "ClickAnimationTimeout";

    /**
     * A LayoutStyle of exactly symmetry makes getKeyString remap columns of short rows; any other
     * value, or none, keeps the row_column address as counted.
     */
    private static final String CONFIG_LINE_TAG_LAYOUT_STYLE            = "LayoutStyle";
    /**
     * ColorFont lists languages whose single-character labels are drawn as letter images. Entries
     * are compared with Locale.getLanguage() alone, while StartupAnimation entries are compared
     * with language_country.
     */
    private static final String CONFIG_LINE_TAG_COLOR_FONT              = "ColorFont";
    private static final String CONFIG_LINE_TAG_HIDE_HINT               = "HideHint";
    private static final String CONFIG_LINE_TAG_STARTUP_ANIMATION       = "StartupAnimation";
    /**
     * These three tags choose which key table receives the following Key lines; a line starting
     * with Keyboard that matches none of them resets the row counter but leaves the previous table
     * current.
     */
    private static final String CONFIG_LINE_TAG_KEYBOARD_MAIN           = "KeyboardMain";
    private static final String CONFIG_LINE_TAG_KEYBOARD_SYMBOL         = "KeyboardSymbol";
    private static final String CONFIG_LINE_TAG_KEYBOARD_NUMBER         = "KeyboardNumber";

    private static final String CONFIG_LINE_TAG_KEYBOARD                = "Keyboard";
    private static final String CONFIG_LINE_TAG_END_KEYBOARD            = "EndKeyboard";
    private static final String CONFIG_LINE_TAG_ROW                     = "Row";
    private static final String CONFIG_LINE_TAG_KEY                     = "Key";
    /**
     * The three default tags create fallback configs kept in fields rather than in a table;
     * getKeyboardConfig reaches them when a key has no entry of its own or its entry lacks the
     * requested attribute.
     */
    private static final String CONFIG_LINE_TAG_KEY_FUNC_DEFAULT        = "KeyFuncDefault";
    private static final String CONFIG_LINE_TAG_KEY_DEFAULT             = "KeyDefault";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_MARK_DEFAULT = "KeyMarkDefault";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_ALPHA_SYMBOL = "KeyAlphaSymbol";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_MARK       = "KeyMark";
    /**
     * Function key tags store their config in the current table under the printable form of a
     * fixed key code, or under mark for KeyMark, instead of a row_column address, and they do not
     * advance the column counter.
     */
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_SHIFT      = "KeyShift";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_DELETE     = "KeyDelete";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_EMOJI      = "KeyEmoji";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_SPACE      = "KeySpace";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_ENTER      = "KeyEnter";

    /**
     * Mask, Power, x, y, Index and Layer describe parallax layers. Because x and y are one
     * lowercase letter, any line starting with lowercase x or y that reaches those tests is taken
     * as a coordinate.
     */
    private static final String CONFIG_MASK = "Mask";
    private static final String CONFIG_POWER = "Power";
    private static final String CONFIG_X = "x";
    private static final String CONFIG_Y = "y";
    private static final String CONFIG_INDEX = "Index";
    /**
     * In the transparent section only TransparentCamera is read, and that flag alone decides
     * isSupportTransparentKeyboard.
     */
    private static final String CONFIG_TRANSPARENT_KEYBOARD = "TransparentKeyboard";
    private static final String CONFIG_TRANSPARENT_CAMERA = "TransparentCamera";
    private static final String CONFIG_END_TRANSPARENT = "EndTransparent";
    /**
     * The parallax section keeps a background color string and an ordered list of layers, each
     * with a name, an index, a power and an optional mask.
     */
    private static final String CONFIG_PARALLAX_KEYBOARD = "ParallaxKeyboard";
    private static final String CONFIG_BACKGROUND_COLOR = "BackgroundColor";
    private static final String CONFIG_LAYER = "Layer";
    private static final String CONFIG_END_PARALLAX = "EndParallax";

    /**
     * In getKeyLabel a key with code -3 keeps its own address only when its label equals one of
     * these two strings; with any other label it is looked up under func.
     */
    private static final String KEY_LABEL_ABC_DEFAULT    = "ABC";
    private static final String KEY_LABEL_123_DEFAULT    = "?123";

    /**
     * default resolves directly to the KeyDefault config; mark is used for keys without a row or
     * column and falls back to KeyMarkDefault; func is never written by the parser, so a lookup
     * under it always falls through to KeyFuncDefault.
     */
    private static final String KEY_STRING_DEFAULT = "default";
    private static final String KEY_STRING_MARK    = "mark";
    private static final String KEY_STRING_FUNC    = "func";

    /**
     * For a pressed key a trailing _normal in the resource name is replaced by _pressed, and a
     * name without _normal simply gets _pressed appended.
     */
    private static final String VALUE_KEY_BACKGROUND_NORMAL_SUFFIX  = "normal";
    private static final String VALUE_KEY_BACKGROUND_PRESSED_SUFFIX = "pressed";

    /**
     * Letter images are named letter_img_ plus the lower-cased label; a label whose lower-cased
     * first char has the value 241 uses the n_with_tilde name instead.
     */
    private static final String VALUE_KEY_LABEL_PREFIX          = "letter_img";
    private static final int    VALUE_KEY_LABEL_N_WITH_TILDE    = 241;
    private static final String VALUE_KEY_LABEL_N_WITH_TILDE_NAME = "n_with_tilde";

    /**
     * none means explicitly nothing, so a background becomes null and a sound returns -1.
     * do_not_follow_default stops the fallback chain at that key and makes the caller use its own
     * default background, no label, no sound id, or no animation.
     */
    private static final String VALUE_STRING_NONE               = "none";
    private static final String VALUE_STRING_DO_NOT_FOLLOW_DEFAULT  = "do_not_follow_default";
    /**
     * A click animation value starts with gif or image, then one separator character, then
     * comma-separated fields; the separator is skipped by position, not checked.
     */
    private static final String VALUE_ANIMATION_TYPE_GIF = "gif";
    private static final String VALUE_ANIMATION_TYPE_IMAGE = "image";

    /**
     * The startup gif resource is startup_ plus the lower-cased language_country code, so a layout
     * entry en_US looks for startup_en_us.
     */
    private static final String VALUE_STARTUP_ANIMATION_PREFIX = "startup";

    /**
     * Row width in keys that symmetric layouts centre shorter rows against when computing column
     * addresses.
     */
    private static final int KEYBOARD_MAIN_MAX_KEYS = 12;
    private static final String VALUE_LAYOUT_STYLE_SYMMETRY = "symmetry";

    /** Property names of object animators */
    private static final String VALUE_ANIMATION_OBJECT_ANIMATOR_TRANSLATION_X = "translationX";
    /**
     * These names are compared with ObjectAnimator.getPropertyName() by the two reset methods,
     * which put that one property back to its neutral value.
     */
    private static final String VALUE_ANIMATION_OBJECT_ANIMATOR_TRANSLATION_Y = "translationY";
    private static final String VALUE_ANIMATION_OBJECT_ANIMATOR_TRANSLATION_Z = "translationZ";
    private static final String VALUE_ANIMATION_OBJECT_ANIMATOR_ROTATION_X = "rotationX";
    private static final String VALUE_ANIMATION_OBJECT_ANIMATOR_ROTATION_Y = "rotationY";
    private static final String VALUE_ANIMATION_OBJECT_ANIMATOR_SCALE_X = "scaleX";
    private static final String VALUE_ANIMATION_OBJECT_ANIMATOR_SCALE_Y = "scaleY";
    private static final String VALUE_ANIMATION_OBJECT_ANIMATOR_PIVOT_X = "pivotX";
    private static final String VALUE_ANIMATION_OBJECT_ANIMATOR_PIVOT_Y = "pivotY";
    private static final String VALUE_ANIMATION_OBJECT_ANIMATOR_ALPHA   = "alpha";
    private static final String VALUE_ANIMATION_OBJECT_ANIMATOR_ROTATION= "rotation";

    /**
     * Key of the canvas animation started last; hideLastKeyAnimation ends it, and listener classes
     * read it through getAnimatorKey.
     */
    private Key mAnimatorKey;

    private String mLayoutStyle;
    /**
     * Set only when the HideHint value is exactly 1; isHideHint still returns false for keys the
     * config does not apply to.
     */
    private boolean mHideHint;
    /**
     * Set by any ColorFont line; the APK and pack getKeyLabel paths build letter images only when
     * this is true.
     */
    private boolean mHasColorFont;
    /**
     * Each StartupAnimation line replaces the list with a fixed-size Arrays.asList view rather
     * than appending to it; an empty list disables the startup animation.
     */
    private List<String> mStartupAnimationSupportLayouts = new ArrayList<>();
    private List<String> mColorFontSupportLayouts = new ArrayList<>();
    /**
     * Stays 0 when no Version line is present; a Version line with a non-numeric value throws and
     * invalidates the config.
     */
    private int mVersion;
    /**
     * True only after the stream was read to its end or an early Row return; false for a missing
     * file, a null stream or any parse error.
     */
    private boolean mIsValid;
    private Map<Key, Animator> mAnimators = new HashMap<>();// Canvas animators
    /**
     * Holds the per-key values read back by getPivotX and the other getters, which return neutral
     * defaults for a key with no entry here.
     */
    private Map<Key, AnimatorValues> mAnimatorValues = new HashMap<>();// Canvas animation values
    /**
     * The popup and click maps are filled only on the animator path of showViewAnimation; the
     * anim-resource path records just the last view.
     */
    private Map<View, Animator> mPopupAnimators = new HashMap<>();// Popup animators
    private Map<View, Animator> mClickAnimators = new HashMap<>();// Click animators

    /**
     * Keyed by the final resource name, including any pressed or theme suffix, and shared by all
     * theme types; failed lookups are not stored, so they are retried on the next call.
     */
    private Map<String, Drawable> mKeyBackgroundMap = new HashMap<>();// Cache map
    /**
     * Maps a sound name to the SoundPool id it was loaded as. Ids belong to the pool that produced
     * them, so resetSound must run before another pool is passed in.
     */
    private Map<String, Integer> mKeySoundMap = new HashMap<>();
    /**
     * Key tables keyed by address: row_column with both numbers counted from 1, mark, or a
     * printable key code written by a function key tag.
     */
    private Map<String, KeyConfig> mKeyboardMainConfigs = new HashMap<>();
    private Map<String, KeyConfig> mKeyboardSymbolConfigs = new HashMap<>();
    private Map<String, KeyConfig> mKeyboardNumberConfigs = new HashMap<>();

    /*-----------------------------------------------animation, popup animation, click animation----------------------------------------*/
    private boolean mHasKeyAnimation;
    /**
     * Timeouts are only stored and returned; callers decide how to use them, for example as the
     * delay passed to a hideLast method.
     */
    private long mAnimationTimeout;
    private boolean mHasPopupAnimation;
    /**
     * Last view given a popup animation by either path of showViewAnimation;
     * hideLastPopupAnimation hides it.
     */
    private View mPopupAnimatorView;
    private long mPopupAnimationTimeout;
    private boolean mHasClickAnimation;
    /**
     * Last view used for a click animation by the gif, image or view paths; hideLastClickAnimation
     * clears it.
     */
    private View mClickAnimatorView;
    private long mClickAnimationTimeout;

    private boolean mHasStartupAnimation;
    /**
     * Image view showing the startup gif, kept so stopStartupAnimation can remove it; null once
     * stopped.
     */
    private View mStartupAnimatorView;

    private boolean mHasSound;

    /**
     * Assigned only when an EndGravity line closes the section, so a section without EndGravity is
     * dropped and a later closed section replaces an earlier one.
     */
    private GravityKeyboardConfig mGravityConfig;
    /**
     * Cache of gravity icon drawables by name, filled by getGravityKeyboardIcon.
     */
    private Map<String, Drawable> mGravityKeyboardIcons = new HashMap<>();

    /**
     * The LED, transparent and parallax fields are likewise set only by their End lines and stay
     * null when the file has no such section.
     */
    private LedKeyboardConfig mLedConfig;

    private TransparentKeyboardConfig mTransparentKeyboardConfig;

    private ParallaxKeyboardConfig mParallaxKeyboardConfig;

    /**
     * The three fallback configs; a later line of the same default tag replaces the earlier
     * config.
     */
    private KeyConfig mKeyDefaultConfig;
    private KeyConfig mKeyFuncDefaultConfig;
    private KeyConfig mKeyMarkDefaultConfig;

    /**
     * Suffix appended to image names in the InnerTheme lookups; it stays empty unless the
     * AssetManager constructor set it from the theme file name.
     */
    private String innerThemeName = "";

    /**
     * Parses the stream on the calling thread; a null stream leaves the config invalid.
     */
    public KeyboardConfig(InputStream inputStream) {
        initKeyboardConfig(inputStream);
    }

    /**
     * A null context returns at once, leaving every field at its initial value, so
     * isSuperThemeValid is false and every checked Key query falls back.
     */
    public KeyboardConfig(Context context) {
        if (context == null) {
            return;
        }
        initKeyboardConfig(context.getAssets());
    }

    /**
     * Reads an inner theme file from the assets; a null manager leaves the config invalid like a
     * null context.
     */
    public KeyboardConfig(AssetManager assetManager, String themeName) {
        if (assetManager == null) {
            return;
        }
        initKeyboardConfig(assetManager, themeName);
    }

    // Accessors used by the animation listeners of this package
    public static Key getAnimatorKey(KeyboardConfig config) {
        return config.mAnimatorKey;
    }

    public static Map<Key, AnimatorValues> getAnimatorValues(KeyboardConfig config) {
        return config.mAnimatorValues;
    }

    public static View getClickAnimatorView(KeyboardConfig config) {
        return config.mClickAnimatorView;
    }

    public static View getPopupAnimatorView(KeyboardConfig config) {
        return config.mPopupAnimatorView;
    }

    /**
     * These static forms let listener classes in this package call the private remove and reset
     * methods for this config.
     */
    public static void removeCanvasAnimator(KeyboardConfig config, Key key) {
        config.removeCanvasAnimatorAndValueFromMap(key);
    }

    public static void resetCanvasValue(KeyboardConfig config, Key key, String propertyName) {
        config.resetCanvasObjectAnimatorValue(key, propertyName);
    }

    public static void resetViewValue(KeyboardConfig config, String propertyName, View view) {
        config.resetViewObjectAnimatorValue(propertyName, view);
    }

    /**
     * An open failure marks the config invalid without parsing anything, so all tables stay empty.
     */
    private void initKeyboardConfig(AssetManager assetManager) {
        if (assetManager == null) {
            return;
        }

        InputStream inputStream;
        try {
            inputStream = assetManager.open(CONFIG_FILE_NAME);
        } catch (Exception e) {
            mIsValid = false;
            return;
        }
        initKeyboardConfig(inputStream);
    }

    /**
     * Reads the configuration of an inner theme from the given asset file.
     * @param assetManager asset manager holding the theme file
     * @param themeName theme file name
     */
    private void initKeyboardConfig(AssetManager assetManager, String themeName) {
        if (assetManager == null) {
            return;
        }
        // Takes the characters at positions 8 to 11 of the file name as the inner-theme suffix, so
        // the name needs at least 12 characters; this runs before the try that guards opening the
        // file.
        innerThemeName = themeName.substring(8, 12);
        InputStream inputStream;
        try {
            inputStream = assetManager.open(themeName);
        } catch (Exception e) {
            mIsValid = false;
            return;
        }

        initKeyboardConfig(inputStream);
    }

    /**
     * Single pass over the lines, filling tables and section configs as tags appear; the stream is
     * closed in the finally block whether parsing succeeds or not.
     */
    private void initKeyboardConfig(InputStream inputStream) {

        BufferedReader reader = null;

        try {
            if (null == inputStream) {
                mIsValid = false;
                return;
            }

            // InputStreamReader without a charset uses the platform default, which is UTF-8 on
            // Android.
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;

            // Parser state for key sections: the config being filled, its address, and the table
            // it belongs to. Property lines always write into currentKeyConfig.
            KeyConfig currentKeyConfig = null;
            String currentKeyString = null;
            Map<String, KeyConfig> currentConfigs = null;
            // rowIndex restarts at 0 for each keyboard and each Row line increments it; keyIndex
            // restarts at each Row and counts only plain Key lines, so the first plain key of the
            // first row becomes 1_1.
            int rowIndex = 0;
            int keyIndex = 0;

            // Section configs under construction; each is published to its field only by its End
            // line and set to null afterwards.
            GravityKeyboardConfig gravityConfig = null;
            GravityIcon icon = null;
            LedKeyboardConfig ledKeyboardConfig = null;
            TransparentKeyboardConfig transparentKeyboardConfig = null;
            ParallaxKeyboardConfig parallaxKeyboardConfig = null; // Parallax keyboard data

            // A package version pair needs MinSupportedVersion, then PackageName, then
            // PackageVersion; these two values track that order and are reset after every
            // PackageVersion line.
            String gravitySupportedVersionPackName = "";
            boolean gravityIsPkgNameRead = false;

            // Parallax state: the open layer, and a mask and a power waiting for their y line.
            Layer currentLayerConfig = null; // Current layer
            Mask maskConfig = null;
            Power powerConfig = null;

            // Lines are trimmed and blank ones skipped; the chain below then tests tags in order,
            // and a line matching no tag is treated as a key property.
            while ((line = reader.readLine()) != null) {
                line = StringUtils.strip(line);
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                // Example: Version:2 sets mVersion to 2, and checkInValid then rejects every Key
                // query because 2 is above the supported maximum of 1.
                if (line.startsWith(CONFIG_LINE_TAG_VERSION)) {
                    // An unreadable version invalidates the whole config
                    mVersion = Integer.parseInt(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                } else if (line.startsWith(CONFIG_LINE_TAG_STARTUP_ANIMATION)) {
                    // Example: StartupAnimation:en_US,fr_FR enables the startup gif only while the
                    // current subtype locale is en_US or fr_FR.
                    String value = line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1];
                    mHasStartupAnimation = true;
                    mStartupAnimationSupportLayouts = Arrays.asList(
                            value.split(CONFIG_LINE_VALUES_SPLIT_CHAR));
                } else if (line.startsWith(CONFIG_LINE_TAG_COLOR_FONT)) {
                    // ColorFont:<language 1>,<language 2>,...
                    String[] array = line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR);
                    String value = array[1];
                    mHasColorFont = true;
                    mColorFontSupportLayouts = Arrays.asList(
                            value.split(CONFIG_LINE_VALUES_SPLIT_CHAR));
                } else if (line.startsWith(CONFIG_LINE_TAG_HIDE_HINT)) {
                    // Only the exact value 1 turns hints off; 0, true or any other text leaves
                    // them on.
                    mHideHint = "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                } else if (line.startsWith(CONFIG_LINE_TAG_LAYOUT_STYLE)) {
                    mLayoutStyle = line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1];
                } else if (line.startsWith(CONFIG_LINE_TAG_KEY_ANIMATION_TIMEOUT)) {
                    // An unparsable timeout is ignored here, unlike Version, which has no local
                    // catch and invalidates the whole file.
                    try {
                        mAnimationTimeout = Long.parseLong(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                    } catch (Exception e) {
                        // skip
                    }
                } else if (line.startsWith(CONFIG_LINE_TAG_POPUP_ANIMATION_TIMEOUT)) {
                    try {
                        mPopupAnimationTimeout = Long.parseLong(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                    } catch (Exception e) {
                        // skip
                    }
                } else if (line.startsWith(CONFIG_LINE_TAG_CLICK_ANIMATION_TIMEOUT)) {
                    try {
                        mClickAnimationTimeout = Long.parseLong(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                    } catch (Exception e) {
                        // skip
                    }
                } else if (line.startsWith("GravityKeyboard")) {// Gravity keyboard start
                    // Opening a section replaces any open but unclosed section of the same kind,
                    // discarding what it had collected.
                    gravityConfig = new GravityKeyboardConfig();
                } else if (line.startsWith("MinSupportedVersion")) {
                    // Counts only inside a gravity, LED, transparent or parallax section; outside
                    // them the line is ignored.
                    if (gravityConfig != null || ledKeyboardConfig != null
                            || transparentKeyboardConfig != null || parallaxKeyboardConfig != null) {
                        gravityIsPkgNameRead = true;
                    }
                } else if (line.startsWith("PackageName")) {
                    if (gravityConfig != null || ledKeyboardConfig != null
                            || transparentKeyboardConfig != null || parallaxKeyboardConfig != null) {
                        // A PackageName without a preceding MinSupportedVersion in the same pair
                        // is dropped.
                        if (gravityIsPkgNameRead) {
                            gravitySupportedVersionPackName = line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1];
                        }
                    }
                } else if (line.startsWith("PackageVersion")) {
                    if (gravityConfig != null || ledKeyboardConfig != null
                            || transparentKeyboardConfig != null || parallaxKeyboardConfig != null) {
                        // A non-numeric PackageVersion throws here with no local catch, so the
                        // outer catch marks the whole config invalid.
                        if (!TextUtils.isEmpty(gravitySupportedVersionPackName) && gravityIsPkgNameRead) {
                            Integer pkgVersion =
                                    Integer.parseInt(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                            // When several sections are open at once, the version goes to the
                            // first open one in the order gravity, LED, transparent, parallax.
                            if (gravityConfig != null) {
                                gravityConfig.packageVersions.put(
                                        gravitySupportedVersionPackName, pkgVersion);
                            } else if (ledKeyboardConfig != null) {
                                ledKeyboardConfig.packageVersions.put(
                                        gravitySupportedVersionPackName, pkgVersion);
                            } else if (transparentKeyboardConfig != null) {
                                transparentKeyboardConfig.packageVersions.put(
                                        gravitySupportedVersionPackName, pkgVersion);
                            } else if (parallaxKeyboardConfig != null) {
                                parallaxKeyboardConfig.packageVersions.put(
                                        gravitySupportedVersionPackName, pkgVersion);
                            }
                        }
                    }
                    // Reset after every PackageVersion line, used or not, so each pair needs its
                    // own MinSupportedVersion and PackageName lines.
                    gravitySupportedVersionPackName = "";
                    gravityIsPkgNameRead = false;
                } else if (line.startsWith("GravityIcon")) {
                    // The previous icon is committed only when the next GravityIcon begins, and
                    // only if it received a non-empty Name.
                    if (gravityConfig != null && icon != null
                            && !TextUtils.isEmpty(icon.name)) { // The last icon
                        gravityConfig.icons.add(icon);
                    }
                    // Next icon
                    icon = new GravityIcon();
                } else if (line.startsWith("Name")) {
                    // Name, Density and Shape fill the icon opened by the latest GravityIcon;
                    // while no icon is open they are ignored.
                    if (icon != null)
                    icon.name = line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1];
                } else if (line.startsWith("Density")) {
                    if (icon != null) {
                        // Density is parsed with no local catch, so an unparsable value
                        // invalidates the config.
                        icon.density =
                            Float.parseFloat(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                    }
                } else if (line.startsWith("Shape")) {
                    // Shape:1 keeps the circle default; any other value makes the icon not a
                    // circle.
                    if (icon != null)
                    icon.isCircle = "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                } else if (line.startsWith("AboveButtons")) {
                    if (gravityConfig != null) {
                        gravityConfig.aboveKeyboardButtons =
                                "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                    }
                } else if (line.startsWith("FullScreen")) {
                    if (gravityConfig != null) {
                        gravityConfig.fullScreen =
                                "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                    }
                } else if (line.startsWith("EndGravity")) {
                    // The last icon has no GravityIcon after it, so EndGravity commits it under
                    // the same non-empty name rule.
                    if (gravityConfig != null && icon != null
                            && !TextUtils.isEmpty(icon.name)) {
                        gravityConfig.icons.add(icon);
                    }
                    // Publishing replaces any earlier gravity section; the open icon and section
                    // are then cleared so later Name lines do nothing.
                    mGravityConfig = gravityConfig;
                    icon = null;
                    gravityConfig = null;
                } else if (line.startsWith("LedKeyboard")) { // Led keyboard begins
                    ledKeyboardConfig = new LedKeyboardConfig();
                } else if (line.startsWith("PenetrateKeyBg")) {
                    if (ledKeyboardConfig != null) {
                        // Each penetrate flag is true only for the exact value 1;
                        // isSupportLedKeyboard needs at least one of them true.
                        ledKeyboardConfig.penetrateKeyBg =
                                "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                    }
                } else if (line.startsWith("PenetrateKeyLabel")) {
                    if (ledKeyboardConfig != null) {
                        ledKeyboardConfig.penetrateKeyLabel =
                                "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                    }
                } else if (line.startsWith("PenetrateKeyHint")) {
                    if (ledKeyboardConfig != null) {
                        ledKeyboardConfig.penetrateKeyHint =
                                "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                    }
                } else if (line.startsWith("PenetrateKeyIcon")) {
                    if (ledKeyboardConfig != null) {
                        ledKeyboardConfig.penetrateKeyIcon =
                                "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                    }
                } else if (line.startsWith("EndLed")) {
                    // A LED section without EndLed is never published, and mLedConfig stays as it
                    // was.
                    mLedConfig = ledKeyboardConfig;
                    ledKeyboardConfig = null;
                } else if (line.startsWith(CONFIG_TRANSPARENT_KEYBOARD)) {
                    transparentKeyboardConfig = new TransparentKeyboardConfig();
                } else if (line.startsWith(CONFIG_TRANSPARENT_CAMERA)) {
                    if (transparentKeyboardConfig != null) {
                        // Only the exact value 1 enables the transparent camera flag.
                        transparentKeyboardConfig.transparentCamera =
                                "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                    }
                } else if (line.startsWith(CONFIG_END_TRANSPARENT)) {
                    mTransparentKeyboardConfig = transparentKeyboardConfig;
                    transparentKeyboardConfig = null;
                } else if (line.startsWith(CONFIG_PARALLAX_KEYBOARD)) {
                    parallaxKeyboardConfig = new ParallaxKeyboardConfig();
                } else if (line.startsWith(CONFIG_BACKGROUND_COLOR)) {
                    if (parallaxKeyboardConfig != null) { // Parallax background color
                        // Stored as the raw text after the colon, with no color parsing here;
                        // getParallaxBackgroundColor hands it on unchanged.
                        parallaxKeyboardConfig.backgroundColor = line.split(
                                CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1];
                    }
                } else if (line.startsWith(CONFIG_LAYER)) {
                    // A Layer line outside a parallax section is skipped, and continue moves
                    // straight to the next line.
                    if (null == parallaxKeyboardConfig) {
                        continue;
                    }
                    // The previous layer is stored when the next one starts; the last layer waits
                    // for EndParallax.
                    if (null != currentLayerConfig) {
                        parallaxKeyboardConfig.layers.add(currentLayerConfig);
                    }
                    currentLayerConfig = new Layer(); // Start the next layer
                    currentLayerConfig.name = line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1];
                } else if (line.startsWith(CONFIG_INDEX)) {
                    // Index belongs to the current layer; isSupportParallaxKeyboard later requires
                    // indexes 1, 2, 3 and so on in file order. A bad number keeps the index at 0.
                    if (currentLayerConfig != null) {
                        try {
                            currentLayerConfig.index = Integer.parseInt(
                                    line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                        } catch (NumberFormatException e) {
                            // skip
                        }
                    }
                } else if (line.startsWith(CONFIG_POWER)) {
                    // Power opens a new coordinate pair even outside a layer; the x and y lines
                    // that follow fill it.
                    powerConfig = new Power(); // Next power
                } else if (line.startsWith(CONFIG_X)) {
                    // Without a current layer or an open Power the x line is ignored; a bad number
                    // leaves x at 0.
                    if (currentLayerConfig != null && powerConfig != null) {
                        try {
                            powerConfig.x = Float.parseFloat(line.split(
                                    CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                        } catch (NumberFormatException e) {
                            // skip
                        }
                    }
                } else if (line.startsWith(CONFIG_Y)) {
                    // "y" completes a power: it belongs to the pending mask, or else to the layer
                    if (currentLayerConfig != null && powerConfig != null) {
                        try {
                            powerConfig.y = Float.parseFloat(line.split(
                                    CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                        } catch (NumberFormatException e) {
                            // skip
                        }
                        // Example: Mask:m, Power, x:0.2, y:-0.1 gives the layer a mask named m
                        // with that power, while Power, x:0.2, y:-0.1 with no Mask sets the
                        // layer's own power.
                        if (maskConfig != null) {
                            maskConfig.power = powerConfig;
                            currentLayerConfig.mask = maskConfig;
                        } else {
                            currentLayerConfig.power = powerConfig;
                        }
                    }
                    // Both are cleared after every y line, so a Mask whose Power has no y line
                    // never reaches a layer.
                    powerConfig = null;
                    maskConfig = null;
                } else if (line.startsWith(CONFIG_MASK)) {
                    // A Mask opened before its Power waits until the pair's y line attaches it to
                    // the current layer.
                    maskConfig = new Mask(); // Next mask
                    maskConfig.name = line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1];
                } else if (line.startsWith(CONFIG_END_PARALLAX)) {
                    // Commits the open layer, publishes the section and clears all parallax state
                    // so stray Layer, x or y lines after it are ignored.
                    if (null != parallaxKeyboardConfig && null != currentLayerConfig) {
                        parallaxKeyboardConfig.layers.add(currentLayerConfig);
                    }
                    mParallaxKeyboardConfig = parallaxKeyboardConfig;
                    parallaxKeyboardConfig = null;
                    currentLayerConfig     = null;
                    powerConfig = null;
                    maskConfig = null;
                } else if (line.startsWith(CONFIG_LINE_TAG_KEYBOARD)) {
                    rowIndex = 0;
                    if (line.startsWith(CONFIG_LINE_TAG_KEYBOARD_MAIN)) {
                        currentConfigs = mKeyboardMainConfigs;
                    } else if (line.startsWith(CONFIG_LINE_TAG_KEYBOARD_SYMBOL)) {
                        currentConfigs = mKeyboardSymbolConfigs;
                    } else if (line.startsWith(CONFIG_LINE_TAG_KEYBOARD_NUMBER)) {
                        currentConfigs = mKeyboardNumberConfigs;
                    }
                } else if (line.startsWith(CONFIG_LINE_TAG_END_KEYBOARD)) {
                    // Commits the keyboard's last key; its config is usually already in the table
                    // from its own property lines.
                    if (currentConfigs != null && currentKeyConfig != null
                            && currentKeyString != null) {
                        currentConfigs.put(currentKeyString, currentKeyConfig);
                        currentKeyConfig = null;
                    }
                } else if (line.startsWith(CONFIG_LINE_TAG_ROW)) {
                    if (currentConfigs == null) {
                        // A row outside of any keyboard ends parsing; what was read so far is kept
                        mIsValid = true;
                        return;
                    }
                    // Rows are counted from 1, and a new row restarts the plain key counter.
                    rowIndex += 1;
                    keyIndex = 0;
                } else if (line.startsWith(CONFIG_LINE_TAG_KEY)) {
                    // Default configs are not stored in the keyboard maps,
                    // other keys are mapped by their code or by row and column
                    if (line.startsWith(CONFIG_LINE_TAG_KEY_DEFAULT)) {
                        currentKeyConfig = new KeyConfig();
                        mKeyDefaultConfig = currentKeyConfig;
                        currentKeyString = null;
                    } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_DEFAULT)) {
                        currentKeyConfig = new KeyConfig();
                        mKeyFuncDefaultConfig = currentKeyConfig;
                        currentKeyString = null;
                    } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_MARK_DEFAULT)) {
                        currentKeyConfig = new KeyConfig();
                        mKeyMarkDefaultConfig = currentKeyConfig;
                        currentKeyString = null;
                    } else {
                        // Commits the previous key before its config is replaced by a new empty
                        // one.
                        if (currentConfigs != null && currentKeyConfig != null
                                && currentKeyString != null) {
                            currentConfigs.put(currentKeyString, currentKeyConfig);
                        }
                        currentKeyConfig = new KeyConfig();
                        // KeyMarkDefault was handled above, so only the plain KeyMark tag reaches
                        // this test.
                        if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_MARK)) {
                            currentKeyString = KEY_STRING_MARK;
                        } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_SHIFT)) {
                            currentKeyString = Constants.printableCode(-1);
                        } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_DELETE)) {
                            currentKeyString = Constants.printableCode(-5);
                        } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_ALPHA_SYMBOL)) {
                            currentKeyString = Constants.printableCode(-3);
                        } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_EMOJI)) {
                            currentKeyString = Constants.printableCode(-11);
                        } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_SPACE)) {
                            currentKeyString = Constants.printableCode(32);
                        } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_ENTER)) {
                            currentKeyString = Constants.printableCode(10);
                        } else {
                            // Example: the third plain Key line after the second Row is stored as
                            // 2_3, no matter how many function keys sit between them.
                            keyIndex += 1;
                            currentKeyString = String.valueOf(rowIndex) + "_" + String.valueOf(keyIndex);
                        }
                    }
                } else { // Key config property
                    // A property line before any Key line dereferences a null config, and the
                    // outer catch then marks the whole file invalid.
                    String[] configProperty = StringUtils.strip(line).split(
                            CONFIG_LINE_KEY_VALUE_SPLIT_CHAR);
                    if (CONFIG_LINE_TAG_LABEL.equalsIgnoreCase(configProperty[0])) {
                        currentKeyConfig.label = configProperty[1];
                    } else if (CONFIG_LINE_TAG_BACKGROUND.equalsIgnoreCase(configProperty[0])) {
                        currentKeyConfig.background = configProperty[1];
                    } else if (CONFIG_LINE_TAG_KEY_ANIMATION.equalsIgnoreCase(configProperty[0])) {
                        currentKeyConfig.animation = configProperty[1];
                        // Any value except none, including do_not_follow_default, sets the
                        // matching has-flag.
                        if (!VALUE_STRING_NONE.equals(currentKeyConfig.animation)) {
                            mHasKeyAnimation = true;
                        }
                    } else if (CONFIG_LINE_TAG_POPUP_ANIMATION.equalsIgnoreCase(configProperty[0])) {
                        currentKeyConfig.popupAnimation = configProperty[1];
                        if (!VALUE_STRING_NONE.equals(currentKeyConfig.popupAnimation)) {
                            mHasPopupAnimation = true;
                        }
                    } else if (CONFIG_LINE_TAG_CLICK_ANIMATION.equalsIgnoreCase(configProperty[0])) {
                        currentKeyConfig.clickAnimation = configProperty[1];
                        if (!VALUE_STRING_NONE.equals(currentKeyConfig.clickAnimation)) {
                            mHasClickAnimation = true;
                        }
                    } else if (CONFIG_LINE_TAG_SOUND.equalsIgnoreCase(configProperty[0])) {
                        currentKeyConfig.sound = configProperty[1];
                        if (!VALUE_STRING_NONE.equals(currentKeyConfig.sound)) {
                            mHasSound = true;
                        }
                    }
                    // Every property line stores the current key config
                    if (currentConfigs != null && currentKeyConfig != null
                            && currentKeyString != null) {
                        currentConfigs.put(currentKeyString, currentKeyConfig);
                    }
                }
            }
            // Reached at the end of the stream; a file with no recognised lines is still valid,
            // with empty tables.
            mIsValid = true;

        } catch (Exception e) {
            // Marks the config invalid, but tables and fields filled before the failing line keep
            // their contents.
            mIsValid = false;
        } finally {
            FileUtils2.closeIO(reader);
        }
    }

    /*--------------------------------The following is animation content-------------------------------*/

    /**
     * Removes the canvas animator and its values of the given key.
     * @param key key
     */
    private void removeCanvasAnimatorAndValueFromMap(Key key) {
        // Dropping the values makes the getters return neutral defaults for that key on its next
        // draw.
        if (key == null) {
            return;
        }
        mAnimators.remove(key);
        mAnimatorValues.remove(key);
    }

    /**
     * Restores one property of a key's canvas values to its neutral value: pivot 0.5, scale 1,
     * alpha 255, translation and rotation 0. Names it does not know leave the values unchanged.
     */
    private void resetCanvasObjectAnimatorValue(Key key, String propertyName) {
        if (mAnimatorValues == null) {
            return;
        }
        AnimatorValues animatorValues = mAnimatorValues.get(key);
        if (animatorValues == null) {
            return;
        }

        // The three-dimensional properties are not handled for canvas values; they fall to the
        // default branch.
        switch (propertyName) {
            case VALUE_ANIMATION_OBJECT_ANIMATOR_TRANSLATION_X: {
                animatorValues.translationX = 0f;
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_TRANSLATION_Y: {
                animatorValues.translationY = 0f;
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_PIVOT_X: {
                animatorValues.pivotX = 0.5f;
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_PIVOT_Y: {
                animatorValues.pivotY = 0.5f;
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_SCALE_X: {
                animatorValues.scaleX = 1f;
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_SCALE_Y: {
                animatorValues.scaleY = 1f;
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_ROTATION: {
                animatorValues.rotation = 0f;
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_ALPHA: {
                animatorValues.alpha = 255;
                break;
            }
            default:
                break;
        }

        // The entry is written back under the same key, so the map keeps the changed object.
        mAnimatorValues.put(key, animatorValues);
    }

    /**
     * Puts one view property back to its rest state; pivots are recomputed from the view's current
     * size, and alpha becomes 1 here, against the 255 scale of canvas values.
     */
    private void resetViewObjectAnimatorValue(String propertyName, View view) {
        switch (propertyName) {
            case VALUE_ANIMATION_OBJECT_ANIMATOR_TRANSLATION_X: {
                view.setTranslationX(0f);
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_TRANSLATION_Y: {
                view.setTranslationY(0f);
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_TRANSLATION_Z: {
                view.setTranslationZ(0f);
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_ROTATION_X: {
                view.setRotationX(0f);
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_ROTATION_Y: {
                view.setRotationY(0f);
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_PIVOT_X: {
                view.setPivotX(view.getWidth() * 0.5f);
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_PIVOT_Y: {
                view.setPivotY(view.getHeight() * 0.5f);
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_SCALE_X: {
                view.setScaleX(1.0f);
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_SCALE_Y: {
                view.setScaleY(1.0f);
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_ROTATION: {
                view.setRotation(0f);
                break;
            }
            case VALUE_ANIMATION_OBJECT_ANIMATOR_ALPHA: {
                view.setAlpha(1f);
                break;
            }
            default:
                break;
        }
    }

    // ----------------------------- animator ----------------------------------

    /**
     * Plays the configured animation of the given type for the key.
     * Returns -1 when a view or canvas animation was started, the configured duration for a gif,
     * otherwise 0.
     */
    private long showAnimation(Key key, KeyboardTheme.AnimatorListener animatorListener,
                               View view, int cx, int cy, int ww, int wh, APKTheme apkTheme,
                               Context context, String keyName) {
        // Returns 0 when nothing ran, -1 when an animator, view animation or image animation
        // started, or the duration parsed from a gif value, which may itself be 0.
        long cssRuntime = 0L;
        // Picks the table for the key's keyboard, then resolves the key's config for this
        // animation type through the fallback chain.
        Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
        if (currentConfigs == null) {
            return cssRuntime;
        }
        String keyString = getKeyString(key);
        // The animation type doubles as the attribute name, so a key without its own value for
        // this type inherits it from a default config.
        KeyConfig keyConfig = getKeyboardConfig(currentConfigs, keyString, keyName);
        if (keyConfig == null) {
            return cssRuntime;
        }
        String animationValue = null;

        if (CONFIG_LINE_TAG_CLICK_ANIMATION.equals(keyName)) {
            animationValue = keyConfig.clickAnimation;
        } else if (CONFIG_LINE_TAG_POPUP_ANIMATION.equals(keyName)) {
            animationValue = keyConfig.popupAnimation;
        } else if (CONFIG_LINE_TAG_KEY_ANIMATION.equals(keyName)) {
            animationValue = keyConfig.animation;
        } else {
            return cssRuntime;
        }

        // A null value or do_not_follow_default plays nothing and returns 0.
        if (animationValue != null && !VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(animationValue)) {
            if (CONFIG_LINE_TAG_POPUP_ANIMATION.equals(keyName)) {

                boolean isSuccess =
                    showViewAnimation(animationValue, view, apkTheme, context, keyName);
                if (isSuccess) {
                    cssRuntime = -1L;
                }

            } else if (CONFIG_LINE_TAG_KEY_ANIMATION.equals(keyName)) { // Canvas Animation

                boolean isSuccess = showCanvasAnimation(
                        animationValue, view, animatorListener, apkTheme, context, key);
                if (isSuccess) {
                    cssRuntime = -1L;
                }

            } else if (CONFIG_LINE_TAG_CLICK_ANIMATION.equals(keyName)) {
                // The type prefix is followed by one separator character
                if (animationValue.startsWith(VALUE_ANIMATION_TYPE_GIF)) {
                    // Example: gif_boom,800 becomes boom,800, naming the gif and its duration in
                    // milliseconds as returned to the caller.
                    String value = animationValue.substring(VALUE_ANIMATION_TYPE_GIF.length() + 1);
                    cssRuntime = showGifAnimation(value, view, cx, cy, ww, wh, apkTheme, context);

                } else if (animationValue.startsWith(VALUE_ANIMATION_TYPE_IMAGE)) {
                    String value = animationValue.substring(VALUE_ANIMATION_TYPE_IMAGE.length() + 1);
                    boolean isSuccess = showImageAnimation(value, view, cx, cy, ww, wh,
                            apkTheme, context, keyName);
                    if (isSuccess) {
                        cssRuntime = -1L;
                    }
                }
            }
        }
        return cssRuntime;
    }

    /**
     * View animation: tries an "anim" resource first, then an "animator" resource.
     */
    private boolean showViewAnimation(String val, View view, APKTheme theme, Context context,
                                      String keyName) {
        // Looks in the theme for an anim resource named val first; only when none exists does it
        // try an animator resource of the same name.
        int id = theme.getResIdFromApk("anim", val);
        if (id > 0) { // anim
            try {
                Animation animation = AnimationUtils.loadAnimation(context, id);
                animation.setAnimationListener(new ThemeActivityCallback(view, 1));

                // On success the view is remembered as the last popup or click view, but no
                // Animator is stored, so the hide methods stop it with clearAnimation.
                view.startAnimation(animation);
                if (CONFIG_LINE_TAG_POPUP_ANIMATION.equals(keyName)) {
                    mPopupAnimatorView = view;
                } else if (CONFIG_LINE_TAG_CLICK_ANIMATION.equals(keyName)) {
                    mClickAnimatorView = view;
                }
                // A load or start failure falls through to the final return false.
                return true;
            } catch (Exception e) {
                // skip
            }
        } else { // animator

            id = theme.getResIdFromApk("animator", val);
            if (id <= 0) {
                return false;
            }
            // A missing or unloadable animator returns false without touching the view.
            Animator animator = null;
            try {
                animator = AnimatorInflater.loadAnimator(context, id);
            } catch (Exception e) {
                // skip
            }
            if (animator == null) {
                return false;
            }
            // Each ObjectAnimator child of a set, or a single ObjectAnimator, gets update and end
            // listeners; other animator types start without them.
            if (animator instanceof AnimatorSet) {
                Collection<Animator> animatorSets = ((AnimatorSet) animator).getChildAnimations();
                for (Animator tempAnimator : animatorSets) {
                    showViewAnimator(tempAnimator, view);
                }
            } else if (animator instanceof ObjectAnimator) {
                showViewAnimator(animator, view);
            }
            animator.addListener(new ViewAnimatorListener(view, 0));

            try {
                // setTarget sends property changes to the given view; a failure here or in start
                // falls through to return false.
                animator.setTarget(view);
                animator.start();
                // The animator is stored under its view so hidePopupAnimation or
                // hideClickAnimation can end it later.
                if (CONFIG_LINE_TAG_POPUP_ANIMATION.equals(keyName)) {
                    mPopupAnimatorView = view;
                    mPopupAnimators.put(view, animator);
                } else if (CONFIG_LINE_TAG_CLICK_ANIMATION.equals(keyName)) {
                    mClickAnimatorView = view;
                    mClickAnimators.put(view, animator);
                }
                return true;
            } catch (Exception e) {
                // skip
            }
        }

        return false;
    }

    /**
     * Attaches the view update and reset listeners to an object animator.
     * @param tempAnimator  animator
     * @param views   target view
     */
    private boolean showViewAnimator(Animator tempAnimator, View views) {
        // Children without a property name get no listeners; the return value only reports whether
        // they were attached.
        if (tempAnimator instanceof ObjectAnimator) {
            ObjectAnimator subAnimator = (ObjectAnimator) tempAnimator;
            String propertyName = subAnimator.getPropertyName();
            if (TextUtils.isEmpty(propertyName)) {
                return false;
            }
            // The update listener is bound to this view and property; the end listener also
            // receives this config.
            subAnimator.addUpdateListener(new ViewPropertyUpdateListener(views, propertyName));
            tempAnimator.addListener(new FunctionAnimatorListener(this, propertyName,
                    views, 1));
            return true;
        }
        return false;
    }

    /**
     * Canvas animation: loads an AnimatorSet or ObjectAnimator
     */
    private boolean showCanvasAnimation(String val, View view,
                                        KeyboardTheme.AnimatorListener animatorListener,
                                        APKTheme apkTheme, Context context, Key key) {
        // Canvas animations use only animator resources; a missing resource returns false before
        // anything is loaded.
        int id = apkTheme.getResIdFromApk("animator", val);
        if (id <= 0) {
            return false;
        }

        Animator animator = null;
        boolean isSuccess = false;
        try {
            // A load failure leaves animator null, and the instanceof checks below then skip it.
            animator = AnimatorInflater.loadAnimator(context, id);
        } catch (Exception e) {
            // skip
        }
        // For an AnimatorSet every child animator is attached
        if (animator instanceof AnimatorSet) {
            Collection<Animator> animatorSets = ((AnimatorSet) animator).getChildAnimations();
            for (Animator tempAnimator : animatorSets) {
                if (showCanvasAnimator(tempAnimator, key, animatorListener)) {
                    isSuccess = true;
                }
            }
        } else if (animator instanceof ObjectAnimator) {
            isSuccess = showCanvasAnimator(animator, key, animatorListener);
        }
        // Returns false when no child could be bound, which also covers a null animator from a
        // failed load.
        if (!isSuccess) {// no animator
            return false;
        }

        // Added after the per-property listeners so it covers the whole animator for this key.
        animator.addListener(new CanvasApkAnimationListener(this, key, animatorListener));
        try {
            // The animator still targets the view, while the per-key values come from the update
            // listeners attached above.
            animator.setTarget(view);
            animator.start();
            // Only the latest key is remembered; animators of earlier keys stay in mAnimators
            // until hideKeyAnimation is called with their key.
            mAnimatorKey = key;
            mAnimators.put(key, animator);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Attaches the canvas update and end listeners to an object animator.
     * @param animator animator
     * @param key Key
     */
    private boolean showCanvasAnimator(Animator animator, Key key,
                                       KeyboardTheme.AnimatorListener animatorListener) {
        // Binds one ObjectAnimator to the key: the update listener gets the key, the property name
        // and the caller's listener, and the end listener gets the key and property name.
        if (animator instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String propertyName = objectAnimator.getPropertyName();
            if (TextUtils.isEmpty(propertyName)) {
                return false;
            }

            objectAnimator.addUpdateListener
                (new CanvasAnimatorUpdateListener(this, key, propertyName, animatorListener));
            animator.addListener(new CanvasAnimatorEndListener(this, key, propertyName));
            return true;
        }
        return false;
    }

    /**
     * Gif click animation. Value format: name,duration,width%,height%,x%,y%
     */
    private long showGifAnimation(String val, View view, int centerX, int centerY,
                                  int baseWidth, int baseHeight, APKTheme apkTheme, Context context) {

        // Only an ImageView can show the gif; any other view returns 0 and is left unchanged.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;

            String[] vals = val.split(CONFIG_LINE_VALUES_SPLIT_CHAR);
            String name = vals[0]; // gif name
            // A gif name not found in the theme also returns 0 without showing anything.
            int id = apkTheme.getResIdFromApk("drawable", name);

            if (id > 0) {
                // Fields after the name are optional: duration defaults to 0, width and height to
                // 100 percent, offsets to 0, and an unparsable field keeps its default.
                long cssRuntime = 0L; // display duration

                if (vals.length > 1) {
                    try {
                        cssRuntime = Long.parseLong(vals[1]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseWidthPer = 100;
                if (vals.length > 2) {
                    try {
                        baseWidthPer = Integer.parseInt(vals[2]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseHeightPer = 100;
                if (vals.length > 3) {
                    try {
                        baseHeightPer = Integer.parseInt(vals[3]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseXPer = 0;
                if (vals.length > 4) {
                    try {
                        baseXPer = Integer.parseInt(vals[4]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseYPer = 0;
                if (vals.length > 5) {
                    try {
                        baseYPer = Integer.parseInt(vals[5]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                StickerResourceLoader.StickerResourceData data =
                        new StickerResourceLoader.StickerResourceData(
                                context.getResources(), id);
                // Glide loads the gif from the theme resources into the view with no disk caching,
                // using this app's transparent placeholder and error color.
                Glide.with(view.getContext())
                    .asGif()
                    .load(data)
                    .apply(new RequestOptions()
                            .placeholder(R.color.transparent)
                            .error(R.color.image_place_holder)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .fitCenter())
                    .into(imageView);

                // Example: baseWidth 120 at 150 percent gives 180, and centerX 400 then gives a
                // left edge of 400 - 90 = 310 before the offset is applied; a percentage of 0 or
                // less keeps the base width.
                int finalViewWidth = baseWidthPer > 0 ? baseWidth * baseWidthPer / 100 : baseWidth;
                int finalViewHeight = baseHeightPer > 0 ? baseHeight * baseHeightPer / 100 : baseHeight;

                int finalViewX = centerX - finalViewWidth / 2;
                int finalViewY = centerY - finalViewHeight / 2;

                // The offset percentage and base size go through PercentMath.mulDivAdd together
                // with the centred edge to give the final position.
                finalViewX = androidx.camera.core.impl.utils.PercentMath.mulDivAdd(baseXPer, baseWidth, 100, finalViewX);
                finalViewY = androidx.camera.core.impl.utils.PercentMath.mulDivAdd(baseYPer, baseHeight, 100, finalViewY);

                ViewLayoutUtils.placeViewAt(view, finalViewX, finalViewY, finalViewWidth, finalViewHeight);

                // Shown at once and remembered as the last click view, so hideLastClickAnimation
                // can clear the gif and hide it.
                view.setVisibility(View.VISIBLE);
                mClickAnimatorView = view;
                return cssRuntime;
            }
        }

        return 0L;
    }

    /**
     * Image click animation. Value format: animation,image,width%,height%,x%,y%
     * The view is made visible when the animation starts and invisible when it does not.
     */
    private boolean showImageAnimation(String val, View view, int centerX, int centerY,
                                    int baseWidth, int baseHeight, APKTheme apkTheme,
                                    Context context, String keyName) {
        ImageView imageView;

        if (view instanceof ImageView) {
            imageView = (ImageView) view;

            String[] vals = val.split(CONFIG_LINE_VALUES_SPLIT_CHAR);
            // With a single field there is no image name, and null is passed to the theme lookup.
            String imgName = vals.length > 1 ? vals[1] : null;

            // Nothing is placed or shown when the image cannot be loaded; the view is then left as
            // it was.
            Drawable drawable = apkTheme.getResourcesFromApk(imgName);
            if (drawable != null) {
                imageView.setImageDrawable(drawable);

                int baseWidthPer = 100;
                if (vals.length > 2) {
                    try {
                        baseWidthPer = Integer.parseInt(vals[2]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseHeightPer = 100;
                if (vals.length > 3) {
                    try {
                        baseHeightPer = Integer.parseInt(vals[3]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseXPer = 0;
                if (vals.length > 4) {
                    try {
                        baseXPer = Integer.parseInt(vals[4]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseYPer = 0;
                if (vals.length > 5) {
                    try {
                        baseYPer = Integer.parseInt(vals[5]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                // Same sizing as the gif path: 100 percent of a base of 80 gives 80, and the box
                // is centred on centerX and centerY before the offsets.
                int finalViewWidth = baseWidthPer > 0 ? baseWidth * baseWidthPer / 100 : baseWidth;
                int finalViewHeight = baseHeightPer > 0 ?  baseHeight * baseHeightPer / 100 : baseHeight;

                // 中点坐标
                int finalViewX = centerX - finalViewWidth / 2;
                int finalViewY = centerY - finalViewHeight / 2;

                finalViewX = androidx.camera.core.impl.utils.PercentMath.mulDivAdd(baseXPer, baseWidth, 100, finalViewX);
                finalViewY = androidx.camera.core.impl.utils.PercentMath.mulDivAdd(baseYPer, baseHeight, 100, finalViewY);

                ViewLayoutUtils.placeViewAt(view, finalViewX, finalViewY,
                        finalViewWidth, finalViewHeight);

                // The first field names the animation, looked up as anim first and then animator
                // by showViewAnimation.
                String animationName = vals[0];// View Animation
                boolean isSuccess = showViewAnimation(animationName, view, apkTheme, context, keyName);
                if (isSuccess) {
                    view.setVisibility(View.VISIBLE);
                    return true;
                }
                // The image stays set but is hidden when no animation could start, and false is
                // returned.
                view.setVisibility(View.INVISIBLE);
            }
            return false;
        }
        // A view that is not an ImageView is hidden and reports failure.
        view.setVisibility(View.INVISIBLE);
        return false;
    }

    /**
     * The centre and base size matter only for click animations, so fixed 0, 0, 100, 100 are
     * passed on the canvas path; the result is not returned.
     */
    public void showKeyAnimation(Key key, View view,
                                 KeyboardTheme.AnimatorListener animatorListener,
                                 APKTheme apkTheme, Context context) {
        if (checkInValid(key)) {
            return;
        }
        showAnimation(key, animatorListener, view, 0, 0, 100, 100, apkTheme, context, CONFIG_LINE_TAG_KEY_ANIMATION);
    }

    /**
     * Returns -1 when a popup animation started, otherwise 0; callers can use that to decide
     * whether to hide the popup view later.
     */
    public long showPopupAnimation(Key key, View view, APKTheme apkTheme, Context context) {
        if (checkInValid(key)) {
            return 0L;
        }
        return showAnimation(key, null, view, 0, 0, 100, 100,
                apkTheme, context, CONFIG_LINE_TAG_POPUP_ANIMATION);
    }

    /**
     * The click overlay is centred on centerX and centerY and sized from baseWidth and baseHeight;
     * the return value is the gif duration, -1 or 0.
     */
    public long showClickAnimation(Key key, View view, int centerX, int centerY,
                                   int baseWidth, int baseHeight, APKTheme apkTheme, Context context) {
        if (checkInValid(key)) {
            return 0L;
        }
        return showAnimation(key, null, view, centerX, centerY, baseWidth,
                baseHeight, apkTheme, context, CONFIG_LINE_TAG_CLICK_ANIMATION);
    }

    /**
     * The pack-theme overloads take the same route, resolving resources through PackTheme lookups
     * instead of APKTheme.
     */
    public void showKeyAnimation(Key key, View view,
                                 KeyboardTheme.AnimatorListener animatorListener,
                                 PackTheme theme, Context context) {
        if (checkInValid(key)) {
            return;
        }
        showAnimation(key, animatorListener, view, 0, 0, 100, 100, theme, context, CONFIG_LINE_TAG_KEY_ANIMATION);
    }

    public long showPopupAnimation(Key key, View view, PackTheme theme, Context context) {
        if (checkInValid(key)) {
            return 0L;
        }
        return showAnimation(key, null, view, 0, 0, 100, 100,
                theme, context, CONFIG_LINE_TAG_POPUP_ANIMATION);
    }

    public long showClickAnimation(Key key, View view, int centerX, int centerY,
                                   int baseWidth, int baseHeight, PackTheme theme, Context context) {
        if (checkInValid(key)) {
            return 0L;
        }
        return showAnimation(key, null, view, centerX, centerY, baseWidth,
                baseHeight, theme, context, CONFIG_LINE_TAG_CLICK_ANIMATION);
    }

    /**
     * Ends the key's animator if any, which runs its end listeners, then forgets the animator and
     * its values so the key is drawn at rest.
     */
    public void hideKeyAnimation(Key animatorKey) {
        Animator animator = mAnimators.get(animatorKey);
        if (animator != null) {
            try {
                animator.end();
            } catch (Exception e) {
                // skip
            }
        }
        removeCanvasAnimatorAndValueFromMap(animatorKey);
    }

    /**
     * A positive delay posts a DeferredTask built from this config and the key remembered now; the
     * Handler binds to the calling thread's Looper, so this must run on a thread that has one.
     */
    public void hideLastKeyAnimation(long delayMillis) {
        if (mAnimatorKey != null) {
            if (delayMillis > 0) {
                Handler handler = new Handler();
                Runnable runnable = new DeferredTask(this,
                        mAnimatorKey, false, 6);
                handler.postDelayed(runnable, delayMillis);
            } else {
                hideKeyAnimation(mAnimatorKey);
            }
        }
    }

    public void hidePopupAnimation(View popupAnimatorView) {
        if (popupAnimatorView != null) {
            // Cancels an anim-resource animation and hides the view; an animator stored for the
            // view is also ended and forgotten.
            popupAnimatorView.clearAnimation();
            popupAnimatorView.setVisibility(View.INVISIBLE);
            Animator animator = mPopupAnimators.get(popupAnimatorView);
            if (animator != null) {
                try {
                    animator.end();
                } catch (Exception ex) {
                    // skip
                }
                mPopupAnimators.remove(popupAnimatorView);
            }
        }
    }

    /**
     * The view is captured when the task is built, so a later popup animation on another view does
     * not change what is hidden.
     */
    public void hideLastPopupAnimation(long timeout) {
        if (mPopupAnimatorView != null) {
            if (timeout > 0) {
                Handler handler = new Handler();
                Runnable runnable = new HideAnimationTask(this,
                        mPopupAnimatorView, 1);
                handler.postDelayed(runnable, timeout);
            } else {
                hidePopupAnimation(mPopupAnimatorView);
            }
        }
    }

    /**
     * Also clears any gif Glide loaded into the view, but only when the view's context can still
     * be used with Glide.
     */
    public void hideClickAnimation(View clickAnimatorView) {
        if (clickAnimatorView != null) {
            clickAnimatorView.clearAnimation();
            if (CommonUtils.isValidContextForGlide(clickAnimatorView.getContext())) {
                Glide.with(clickAnimatorView.getContext()).clear(clickAnimatorView);
            }
            clickAnimatorView.setVisibility(View.INVISIBLE);
            Animator animator = mClickAnimators.get(clickAnimatorView);
            if (animator != null) {
                try {
                    animator.end();
                } catch (Exception ex) {
                    // skip
                }
                mClickAnimators.remove(clickAnimatorView);
            }
        }
    }

    /**
     * A positive timeout posts a HideAnimationTask for the current click view; zero or less hides
     * it at once.
     */
    public void hideLastClickAnimation(long timeout) {
        if (mClickAnimatorView != null) {
            if (timeout > 0) {
                Handler handler = new Handler();
                Runnable runnable = new HideAnimationTask(this,
                        mClickAnimatorView, 0);
                handler.postDelayed(runnable, timeout);
            } else {
                hideClickAnimation(mClickAnimatorView);
            }
        }
    }

    //----------------------------------------get key animation Values--------------------------------------------

    public float getPivotX(Key key) {
        // Without an entry for the key every getter returns the rest value: pivot 0.5, translation
        // 0, scale 1, alpha 255, rotation 0.
        if (mAnimatorValues != null) {
            AnimatorValues animatorValues = mAnimatorValues.get(key);
            if (animatorValues != null) {
                return animatorValues.pivotX;
            }
        }
        return 0.5f;
    }

    public float getPivotY(Key key) {
        AnimatorValues animatorValues;
        if (mAnimatorValues != null) {
            animatorValues = mAnimatorValues.get(key);
            if (null != animatorValues) {
                return animatorValues.pivotY;
            }
        }
        return 0.5f;
    }

    public float getTranslationX(Key key) {
        if (mAnimatorValues != null) {
            AnimatorValues animatorValues = mAnimatorValues.get(key);
            if (animatorValues != null) {
                return animatorValues.translationX;
            }
        }
        return 0F;
    }

    public float getTranslationY(Key key) {

        if (mAnimatorValues != null) {
            AnimatorValues animatorValues = mAnimatorValues.get(key);
            if (animatorValues != null) {
                return animatorValues.translationY;
            }
        }
        return 0f;
    }

    public float getScaleX(Key key) {
        if (mAnimatorValues != null) {
            AnimatorValues animatorValues = mAnimatorValues.get(key);
            if (animatorValues != null) {
                return animatorValues.scaleX;
            }
        }
        return 1f;
    }

    public float getScaleY(Key key) {
        if (mAnimatorValues != null) {
            AnimatorValues animatorValues = mAnimatorValues.get(key);
            if (null != animatorValues) {
                return animatorValues.scaleY;
            }
        }
        return 1f;
    }

    public int getAlpha(Key key) {
        if (mAnimatorValues != null) {
            AnimatorValues animatorValues = mAnimatorValues.get(key);
            if (null != animatorValues) {
                return animatorValues.alpha;
            }
        }

        return 255;
    }



    public float getRotate(Key key) {
        if (mAnimatorValues != null) {
            AnimatorValues animatorValues = mAnimatorValues.get(key);
            if (null != animatorValues) {
                return animatorValues.rotation;
            }
        }
        return 0f;
    }

    public long getAnimationTimeout() {
        return mAnimationTimeout;
    }

    public long getPopupAnimationTimeout() {
        return mPopupAnimationTimeout;
    }

    public long getClickAnimationTimeout() {
        return mClickAnimationTimeout;
    }

    /**
     * Returns the live key set of mAnimators, so it changes as animations start and end.
     */
    public Set<Key> getAnimatorKeys() {
        if (mAnimators != null) {
            return mAnimators.keySet();
        }
        return null;
    }

    //-----------------------------------------------------startup animation-------------------------------------------- 

    public boolean showStartupAnimation(ImageView imageView, APKTheme apkTheme, Context context) {
        // Needs a non-empty StartupAnimation list, a current subtype locale, a listed layout and a
        // startup gif in the theme; otherwise returns false without touching the view.
        if (!mStartupAnimationSupportLayouts.isEmpty()) {
            Locale locale = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
            if (locale != null) {
                // Built as language_country, e.g. en_US, and matched exactly against the
                // StartupAnimation entries.
                String lang = locale.getLanguage() + "_" + locale.getCountry();
                if (mStartupAnimationSupportLayouts.contains(lang)) {
                    int id = apkTheme.getResIdFromApk("drawable",
                            VALUE_STARTUP_ANIMATION_PREFIX + "_" + lang.toLowerCase());
                    if (id > 0) {
                        // The overlay takes the keyboard's full width and height and sits at the
                        // bottom of its parent; when the one-hand option reads 2 it is moved to
                        // the parent's right edge.
                        int width = UIHelper.getKeyboardWidth();
                        int height = UIHelper.getKeyboardHeight();
                        StickerResourceLoader.StickerResourceData data =
                                new StickerResourceLoader.StickerResourceData(
                                        context.getResources(), id);
                        Glide.with(imageView.getContext())
                                .asGif()
                                .load(data)
                                .listener(new StartupAnimationListener(this, 0))
                                .apply(new RequestOptions()
                                        .placeholder(R.color.transparent)
                                        .error(R.color.image_place_holder)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                                .into(imageView);
                        mStartupAnimatorView = imageView;
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        ViewGroup popupKeyboardView =
                                (ViewGroup) imageView.getParent();
                        int left = 0;
                        if (SettingService.isOneHand()) {
                            int option = SettingService.readOneHandOption();
                            if (option == 2) {
                                left = popupKeyboardView.getWidth() - width;
                            }
                        }
                        ViewLayoutUtils.placeViewAt(
                                imageView, left, popupKeyboardView.getHeight() - height,
                                width, height);
                        imageView.setVisibility(View.VISIBLE);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Undoes showStartupAnimation: clears the gif, removes the view from its parent, makes the
     * remaining content visible and forgets the view.
     */
    public void stopStartupAnimation() {
        if (mStartupAnimatorView != null) {
            if (CommonUtils.isValidContextForGlide(mStartupAnimatorView.getContext())) {
                Glide.with(mStartupAnimatorView.getContext()).clear(mStartupAnimatorView);
            }
            if (mStartupAnimatorView.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) mStartupAnimatorView.getParent();
                parent.removeView(mStartupAnimatorView);

                // Every remaining child of the parent, and the keyboard view when it exists, is
                // made visible once the overlay is removed.
                for (int i = 0; i < parent.getChildCount(); ++i) {
                    View view = parent.getChildAt(i);
                    view.setVisibility(View.VISIBLE);
                }

                View keyboardView = UIHelper.getKeyboardView();
                if (keyboardView != null) {
                    keyboardView.setVisibility(View.VISIBLE);
                }
            }
            mStartupAnimatorView.setVisibility(View.GONE);
            mStartupAnimatorView = null;
        }
    }

    public boolean isSupportGravityKeyboard() {
        // A gravity section counts only if at least one named icon was committed.
        return mGravityConfig != null && mGravityConfig.icons.size() > 0;
    }

    public boolean isGravityFullScreen() {
        return mGravityConfig == null ? false : mGravityConfig.fullScreen;
    }

    public boolean isGravityAboveKeyboardButtons() {
        return mGravityConfig == null ? false : mGravityConfig.aboveKeyboardButtons;
    }

    public List<GravityIcon> getGravityKeyboardIcons() {
        // Returns the section's own list, or a new empty list when no gravity section was read.
        return mGravityConfig == null ? new ArrayList<>() : mGravityConfig.icons;
    }

    /**
     * Hits come from the cache; a null drawable is not cached, so a missing icon is looked up
     * again each time.
     */
    public Drawable getGravityKeyboardIcon(String iconName, KeyboardTheme keyboardTheme) {
        if (mGravityKeyboardIcons.containsKey(iconName)) {
            return mGravityKeyboardIcons.get(iconName);
        } else {
            Drawable icon = keyboardTheme.getDrawable(iconName);
            if (icon != null) {
                mGravityKeyboardIcons.put(iconName, icon);
                return icon;
            }
        }
        return null;
    }

    /**
     * Returns a SoundPool id for the key's sound, -1 for none, and 0 when the config does not
     * apply, the key has no sound, or loading fails.
     */
    public int getKeySound(Key key, SoundPool soundPool, APKTheme apkTheme, Context context) {
        if (checkInValid(key)) {
            return 0;
        }

        Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
        if (soundPool == null || currentConfigs == null) {
            return 0;
        }
        String keyString = getKeyString(key);
        KeyConfig keyConfig = getKeyboardConfig(currentConfigs, keyString, CONFIG_LINE_TAG_SOUND);
        if (keyConfig != null && keyConfig.sound != null
            && !VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.sound)) {
            // -1 lets the caller tell an explicitly silent key apart from 0, which means no theme
            // sound.
            if (VALUE_STRING_NONE.equals(keyConfig.sound)) {
                return -1;
            }

            // A sound name already loaded returns its cached id without loading it again.
            if (mKeySoundMap.containsKey(keyConfig.sound)) {
                return mKeySoundMap.get(keyConfig.sound);
            }

            int id = apkTheme.getResIdFromApk("raw", keyConfig.sound);
            if (id > 0) {
                try {
                    // Loads with priority 1 per SoundPool.load and caches the returned id under
                    // the sound name.
                    int soundId = soundPool.load(context, id, 1);
                    mKeySoundMap.put(keyConfig.sound, soundId);
                    return soundId;
                } catch (Exception e) {
                    return 0;
                }
            }
        }

        return 0;
    }

    public void resetSound() {
        mKeySoundMap.clear();
    }

    public boolean hasPopupAnimation() {
        return mHasPopupAnimation;
    }

    public boolean hasKeyAnimation() {
        return mHasKeyAnimation;
    }

    public boolean hasClickAnimation() {
        return mHasClickAnimation;
    }

    public boolean hasSound() {
        return mHasSound;
    }

    public boolean hasStartAnimation() {
        return mHasStartupAnimation;
    }

    public boolean isSuperThemeValid() {
        return mIsValid;
    }

    public boolean isSupportLedKeyboard() {
        if (mLedConfig == null) {
            return false;
        }
        // LED support needs at least one penetrate flag; an LED section with all flags off counts
        // as unsupported.
        return mLedConfig.penetrateKeyBg || mLedConfig.penetrateKeyLabel
                || mLedConfig.penetrateKeyHint || mLedConfig.penetrateKeyIcon;
    }

    public boolean penetrateKeyBg() {
        if (mLedConfig != null) {
            return mLedConfig.penetrateKeyBg;
        }
        return false;
    }

    public boolean penetrateKeyLabel() {
        if (mLedConfig != null) {
            return mLedConfig.penetrateKeyLabel;
        }
        return false;
    }

    public boolean penetrateKeyHint() {
        if (mLedConfig != null) {
            return mLedConfig.penetrateKeyHint;
        }
        return false;
    }

    public boolean penetrateKeyIcon() {
        if (mLedConfig != null) {
            return mLedConfig.penetrateKeyIcon;
        }
        return false;
    }

    /**
     * Whether the key hint should be hidden for this key.
     */
    public boolean isHideHint(Key key) {
        // Hint hiding is global for the theme, but never applies to popup keyboard keys, spacers,
        // or an invalid or too new config.
        return !checkInValid(key) && mHideHint;
    }

    /**
     * True when the config does not apply to the key: config invalid, version too new,
     * popup keyboard keys and spacers.
     */
    private boolean checkInValid(Key key) {
        // The config-wide checks come first, so an invalid or too new config rejects even a null
        // key.
        if (!mIsValid || mVersion > SUPPORT_MAX_VERSION) {
            return true;
        }

        if (key != null) {
            // Popup keyboard keys and spacers are never themed from this config.
            if (KeyboardTheme.isPopupKeyboard(key.getXmlId())) {
                return true;
            } else if (key instanceof Key.Spacer) {
                return true;
            }
        }
        return false;
    }

    /**
     * Never returns null: a null key gets the main table, and each keyboard-specific table falls
     * back to the main one when empty.
     */
    private Map<String, KeyConfig> getKeyboardConfigs(Key key) {
        if (key == null) {
            return mKeyboardMainConfigs;
        }
        // Row 0 keys use the symbol table when one was given, whatever keyboard they belong to.
        if (key.getRowIdx() == 0) {
            return mKeyboardSymbolConfigs.isEmpty() ? mKeyboardMainConfigs : mKeyboardSymbolConfigs;
        }

        int keyboardId = key.getXmlId();
        if (KeyboardTheme.isNumberKeyboard(keyboardId)) {
            return mKeyboardNumberConfigs.isEmpty() ? mKeyboardMainConfigs : mKeyboardNumberConfigs;
        }

        if (KeyboardTheme.isSymbolKeyboard(keyboardId)) {
            return mKeyboardSymbolConfigs.isEmpty() ? mKeyboardMainConfigs : mKeyboardSymbolConfigs;
        }
        return mKeyboardMainConfigs;
    }

    /**
     * Keyboard.Key has no keyboard id check here, so only row 0 can use the symbol table.
     */
    private Map<String, KeyConfig> getKeyboardConfigs(Keyboard.Key key) {
        if (key == null) {
            return mKeyboardMainConfigs;
        }
        if (key.getRowIdx() == 0) {
            return mKeyboardSymbolConfigs.isEmpty() ? mKeyboardMainConfigs : mKeyboardSymbolConfigs;
        }
        return mKeyboardMainConfigs;
    }

    /**
     * Builds the config key of a Key from its code or its row and column.
     * @param key Key
     */
    private String getKeyString(Key key) {
        // Returns an address matching what the parser wrote: a printable key code, default, mark,
        // or row_column.
        if (key == null) {
            // Key is null, use default
            return KEY_STRING_DEFAULT;
        }
        // On non-number keyboards special codes are addressed by code, the same form the function
        // key tags write.
        int code = key.getCode();
        if (!KeyboardTheme.isNumberKeyboard(key.getXmlId())
            && KeyboardTheme.isSpecialCode(code)) {
            if (code == -12) {
                // Uses the config of the enter key
                return Constants.printableCode(10);
            }
            return Constants.printableCode(code);
        }

        // Keys without a row or column index take default for selector codes, which resolves
        // straight to KeyDefault, and mark otherwise.
        if (key.getRowIdx() == -1 || key.getColumnIdx() == 0) {
            // No row or column number
            if (KeyboardTheme.isSelectorCode(code)) {
                return KEY_STRING_DEFAULT;
            }
            return KEY_STRING_MARK;
        }

        // Row 0 keys are addressed as row 1, so column 4 becomes 1_4, looked up in the table
        // chosen by getKeyboardConfigs.
        if (key.getRowIdx() == 0) {
            return "1_" + String.valueOf(key.getColumnIdx());
        }

        if (!VALUE_LAYOUT_STYLE_SYMMETRY.equals(mLayoutStyle)) {
            return String.valueOf(key.getRowIdx()) + "_" + String.valueOf(key.getColumnIdx());
        }
        int keyCount = key.getRowKeyCount();
        // A row key count of -1 leaves the plain row_column address even in a symmetric layout.
        if (keyCount == -1) {
            return String.valueOf(key.getRowIdx()) + "_" + String.valueOf(key.getColumnIdx());
        }
        // Symmetric layout: shorter rows are centered on a row of the maximum key count
        int columnIndex = key.getColumnIdx();
        // Example: a 10-key row gives mod 2, so column 1 becomes 2 and column 10 becomes 11; a
        // 9-key row gives mod 3, its middle column 5 maps to 6 and column 2 to 3.
        int mod = KEYBOARD_MAIN_MAX_KEYS - keyCount;
        int newColumnIndex;
        if (mod % 2 == 0) {
            newColumnIndex = columnIndex + mod / 2;
        } else {
            if (columnIndex == keyCount / 2 + 1) {
                newColumnIndex = 6;
            } else {
                newColumnIndex = columnIndex + mod / 2;
            }
        }

        return String.valueOf(key.getRowIdx()) + "_" + String.valueOf(newColumnIndex);

    }

    /**
     * Keyboard.Key variant: it skips the special code step, so every key is addressed by mark,
     * default or its row and column.
     */
    private String getKeyString(Keyboard.Key key) {
        if (key == null) {
            return KEY_STRING_DEFAULT;
        }
        int code = key.getCode();

        if (key.getRowIdx() == -1 || key.getColumnIdx() == 0) {
            if (KeyboardTheme.isSelectorCode(code)) {
                return KEY_STRING_DEFAULT;
            }
            return KEY_STRING_MARK;
        }

        if (key.getRowIdx() == 0) {
            return "1_" + String.valueOf(key.getColumnIdx());
        }

        if (!VALUE_LAYOUT_STYLE_SYMMETRY.equals(mLayoutStyle)) {
            return String.valueOf(key.getRowIdx()) + "_" + String.valueOf(key.getColumnIdx());
        }
        // Reads the public rowKeyCount field directly, where the Key variant calls getRowKeyCount.
        int keyCount = key.rowKeyCount;
        if (keyCount == -1) {
            return String.valueOf(key.getRowIdx()) + "_" + String.valueOf(key.getColumnIdx());
        }
        int columnIndex = key.getColumnIdx();
        int mod = KEYBOARD_MAIN_MAX_KEYS - keyCount;
        int newColumnIndex;
        if (mod % 2 == 0) {
            newColumnIndex = columnIndex + mod / 2;
        } else {
            if (columnIndex == keyCount / 2 + 1) {
                newColumnIndex = 6;
            } else {
                newColumnIndex = columnIndex + mod / 2;
            }
        }

        return String.valueOf(key.getRowIdx()) + "_" + String.valueOf(newColumnIndex);
    }

    /**
     * Resolves the config that holds attrName for an address, trying in turn the key's entry, the
     * main table for symbol keys, the mark or function default, and finally KeyDefault.
     */
    private KeyConfig getKeyboardConfig(
            Map<String, KeyConfig> currentConfigs, String key, String attrName) {
        if (KEY_STRING_DEFAULT.equals(key)) {
            return mKeyDefaultConfig;
        }

        KeyConfig keyConfig = currentConfigs.get(key);
        // A symbol key missing from the symbol table reuses the main table's entry at the same
        // address.
        if (keyConfig == null && currentConfigs == mKeyboardSymbolConfigs) {
            keyConfig = mKeyboardMainConfigs.get(key);
        }

        // Example: func with no entry takes KeyFuncDefault, mark takes KeyMarkDefault, while 2_3
        // starts with a digit and skips both, going on to KeyDefault.
        if (keyConfig == null || isValueInvalid(keyConfig, attrName)) {
            if (KEY_STRING_MARK.equals(key)) {
                keyConfig = mKeyMarkDefaultConfig;
            } else if (!Character.isDigit(key.charAt(0))) {
                keyConfig = mKeyFuncDefaultConfig;
            }
        }

        // The result can still be null when no KeyDefault line existed, or can still lack the
        // attribute, so every caller checks the field itself.
        if (keyConfig == null || isValueInvalid(keyConfig, attrName)) {
            // Use default config
            keyConfig = mKeyDefaultConfig;
        }

        return keyConfig;
    }

    /**
     * Reports whether a config lacks the attribute; names outside the six listed count as missing,
     * so the fallback chain always continues for them.
     */
    private boolean isValueInvalid(KeyConfig keyConfig, String attrName) {
        boolean isInvalid = true;
        switch (attrName) {
            case CONFIG_LINE_TAG_LABEL:
                isInvalid = keyConfig.label == null;
                break;
            case CONFIG_LINE_TAG_BACKGROUND:
                isInvalid = keyConfig.background == null;
                break;
            case CONFIG_LINE_TAG_KEY_ANIMATION:
                isInvalid = keyConfig.animation == null;
                break;
            case CONFIG_LINE_TAG_POPUP_ANIMATION:
                isInvalid = keyConfig.popupAnimation == null;
                break;
            case CONFIG_LINE_TAG_CLICK_ANIMATION:
                isInvalid = keyConfig.clickAnimation == null;
                break;
            case CONFIG_LINE_TAG_SOUND:
                isInvalid = keyConfig.sound == null;
                break;
            default:
                break;
        }

        return isInvalid;
    }

    /**
     * Label image of a key in an inner theme; the theme name is appended to the image name.
     * @param key key
     */
    public Drawable getKeyLabel(Key key, InnerTheme innerTheme) {
        // Inner-theme variant: image names get innerThemeName appended, and there is no
        // checkInValid or ColorFont flag test.
        String label = key.getLabel();
        String keyName = null;

        // Any single-character label takes the letter-image route here, but the ColorFont language
        // list still applies when it is not empty.
        if (!TextUtils.isEmpty(label) && label.length() == 1) {
            if (!mColorFontSupportLayouts.isEmpty()) {
                Locale locale = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
                // A language not in a non-empty ColorFont list gives no image at all, rather than
                // falling back to the config label.
                if (locale != null && !mColorFontSupportLayouts.contains(locale.getLanguage())) {
                    return null;
                }
            }
            // ñ uses the name n_with_tilde
            keyName = VALUE_KEY_LABEL_PREFIX + "_";  // Name prefix
            keyName += (label.toLowerCase().charAt(0) == VALUE_KEY_LABEL_N_WITH_TILDE) ?
                    VALUE_KEY_LABEL_N_WITH_TILDE_NAME : label.toLowerCase();

        }

        if (TextUtils.isEmpty(keyName)) {
            Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
            if (currentConfigs != null) {
                String keyString = KEY_STRING_FUNC;
                // A -3 key keeps its own address only when labelled ?123 or ABC; otherwise it is
                // looked up under func.
                if (key.getCode() != -3 || KEY_LABEL_123_DEFAULT.equals(key.getLabel())
                    || KEY_LABEL_ABC_DEFAULT.equals(key.getLabel())) {
                    keyString = getKeyString(key);
                }
                // Keys addressed as mark never get a label image.
                if (KEY_STRING_MARK.equals(keyString)) {
                    return null;
                }
                KeyConfig keyConfig = getKeyboardConfig(currentConfigs,
                        keyString, CONFIG_LINE_TAG_LABEL);
                if (keyConfig != null && keyConfig.label != null
                    && !VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.label)) {
                    keyName = keyConfig.label;
                }
            }
        }

        if (!TextUtils.isEmpty(keyName)) {
            if (key.isPressed()) {
                String pressedName = keyName;
                if (pressedName.endsWith("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX)) {
                    int index = pressedName.lastIndexOf("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX);
                    pressedName = pressedName.substring(0, index);
                }
                // Pressed lookup: key_q_normal becomes key_q_pressed plus the theme suffix; when
                // that image is missing, the normal name plus the suffix is used.
                Drawable pressed = innerTheme.getDrawableFromPack(pressedName
                    + "_" + VALUE_KEY_BACKGROUND_PRESSED_SUFFIX
                    + innerThemeName);
                if (pressed != null) {
                    return pressed;
                }
            }

            return innerTheme.getDrawableFromPack(keyName + innerThemeName);
        }
        return null;
    }

    /**
     * Label image of a key. Config format: [image name], e.g. key_w, key_w_pressed
     * @param key key
     */
    public Drawable getKeyLabel(Key key, APKTheme apkTheme) {
        // Checked variant: an invalid config, too new version, popup key or spacer gives no label
        // image.
        if (checkInValid(key)) {
            return null;
        }
        // Selector keys never get a label image.
        if (KeyboardTheme.isSelectorCode(key.getCode())) {
            return null;
        }
        String label;
        String keyName = null;

        // Letter images apply only when a ColorFont line was read and the label is one character;
        // otherwise the configured Label attribute is used.
        if (mHasColorFont && !TextUtils.isEmpty(label = key.getLabel()) && label.length() == 1) {
            if (!mColorFontSupportLayouts.isEmpty()) {
                Locale locale = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
                if (locale != null && !mColorFontSupportLayouts.contains(locale.getLanguage())) {
                    return null;
                }
            }
            keyName = VALUE_KEY_LABEL_PREFIX + "_";
            keyName += (label.toLowerCase().charAt(0) == VALUE_KEY_LABEL_N_WITH_TILDE) ?
                    VALUE_KEY_LABEL_N_WITH_TILDE_NAME : label.toLowerCase();
        }

        if (TextUtils.isEmpty(keyName)) {
            Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
            if (currentConfigs != null) {
                String keyString = KEY_STRING_FUNC;
                if (key.getCode() != -3 || KEY_LABEL_123_DEFAULT.equals(key.getLabel())
                    || KEY_LABEL_ABC_DEFAULT.equals(key.getLabel())) {
                    keyString = getKeyString(key);
                }
                if (KEY_STRING_MARK.equals(keyString)) {
                    return null;
                }
                KeyConfig keyConfig = getKeyboardConfig(currentConfigs,
                        keyString, CONFIG_LINE_TAG_LABEL);
                if (keyConfig != null && keyConfig.label != null
                    && !VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.label)) {
                    keyName = keyConfig.label;
                }
            }
        }

        if (!TextUtils.isEmpty(keyName)) {
            if (key.isPressed()) {
                String pressedName = keyName;
                if (pressedName.endsWith("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX)) {
                    int index = pressedName.lastIndexOf("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX);
                    pressedName = pressedName.substring(0, index);
                }
                // For key_w, a pressed key tries key_w_pressed first, then falls back to key_w.
                Drawable pressed = apkTheme.getResourcesFromApk(pressedName
                    + "_" + VALUE_KEY_BACKGROUND_PRESSED_SUFFIX);
                if (pressed != null) {
                    return pressed;
                }
            }
            return apkTheme.getResourcesFromApk(keyName);
        }
        return null;
    }

    /**
     * Keyboard.Key variant: no checkInValid, so it also draws from an invalid or too new config.
     */
    public Drawable getKeyLabel(Keyboard.Key key, APKTheme apkTheme) {
        if (KeyboardTheme.isSelectorCode(key.getCode())) {
            return null;
        }
        String label;
        String keyName = null;

        if (mHasColorFont && !TextUtils.isEmpty(label = key.getLabel()) && label.length() == 1) {
            if (!mColorFontSupportLayouts.isEmpty()) {
                Locale locale = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
                if (locale != null && !mColorFontSupportLayouts.contains(locale.getLanguage())) {
                    return null;
                }
            }
            keyName = VALUE_KEY_LABEL_PREFIX + "_";
            keyName += (label.toLowerCase().charAt(0) == VALUE_KEY_LABEL_N_WITH_TILDE) ?
                    VALUE_KEY_LABEL_N_WITH_TILDE_NAME : label.toLowerCase();
        }

        if (TextUtils.isEmpty(keyName)) {
            Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
            if (currentConfigs != null) {
                String keyString = KEY_STRING_FUNC;
                if (key.getCode() != -3 || KEY_LABEL_123_DEFAULT.equals(key.getLabel())
                    || KEY_LABEL_ABC_DEFAULT.equals(key.getLabel())) {
                    keyString = getKeyString(key);
                }
                if (KEY_STRING_MARK.equals(keyString)) {
                    return null;
                }
                KeyConfig keyConfig = getKeyboardConfig(currentConfigs,
                        keyString, CONFIG_LINE_TAG_LABEL);
                if (keyConfig != null && keyConfig.label != null
                    && !VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.label)) {
                    keyName = keyConfig.label;
                }
            }
        }

        if (!TextUtils.isEmpty(keyName)) {
            if (key.isPressed()) {
                String pressedName = keyName;
                if (pressedName.endsWith("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX)) {
                    int index = pressedName.lastIndexOf("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX);
                    pressedName = pressedName.substring(0, index);
                }
                Drawable pressed = apkTheme.getResourcesFromApk(pressedName
                    + "_" + VALUE_KEY_BACKGROUND_PRESSED_SUFFIX);
                if (pressed != null) {
                    return pressed;
                }
            }
            return apkTheme.getResourcesFromApk(keyName);
        }
        return null;
    }

    /**
     * Pack-theme variant with the same rules as the APKTheme one, loading images through
     * getDrawableFromPack.
     */
    public Drawable getKeyLabel(Key key, PackTheme theme) {
        if (checkInValid(key)) {
            return null;
        }
        if (KeyboardTheme.isSelectorCode(key.getCode())) {
            return null;
        }
        String label;
        String keyName = null;

        if (mHasColorFont && !TextUtils.isEmpty(label = key.getLabel()) && label.length() == 1) {
            if (!mColorFontSupportLayouts.isEmpty()) {
                Locale locale = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
                if (locale != null && !mColorFontSupportLayouts.contains(locale.getLanguage())) {
                    return null;
                }
            }
            keyName = VALUE_KEY_LABEL_PREFIX + "_";
            keyName += (label.toLowerCase().charAt(0) == VALUE_KEY_LABEL_N_WITH_TILDE) ?
                    VALUE_KEY_LABEL_N_WITH_TILDE_NAME : label.toLowerCase();
        }

        if (TextUtils.isEmpty(keyName)) {
            Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
            if (currentConfigs != null) {
                String keyString = KEY_STRING_FUNC;
                if (key.getCode() != -3 || KEY_LABEL_123_DEFAULT.equals(key.getLabel())
                    || KEY_LABEL_ABC_DEFAULT.equals(key.getLabel())) {
                    keyString = getKeyString(key);
                }
                if (KEY_STRING_MARK.equals(keyString)) {
                    return null;
                }
                KeyConfig keyConfig = getKeyboardConfig(currentConfigs,
                        keyString, CONFIG_LINE_TAG_LABEL);
                if (keyConfig != null && keyConfig.label != null
                    && !VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.label)) {
                    keyName = keyConfig.label;
                }
            }
        }

        if (!TextUtils.isEmpty(keyName)) {
            if (key.isPressed()) {
                String pressedName = keyName;
                if (pressedName.endsWith("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX)) {
                    int index = pressedName.lastIndexOf("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX);
                    pressedName = pressedName.substring(0, index);
                }
                Drawable pressed = theme.getDrawableFromPack(pressedName
                    + "_" + VALUE_KEY_BACKGROUND_PRESSED_SUFFIX);
                if (pressed != null) {
                    return pressed;
                }
            }
            return theme.getDrawableFromPack(keyName);
        }
        return null;
    }

    /**
     * Keyboard.Key pack variant: like the APK Keyboard.Key variant, it has no checkInValid guard.
     */
    public Drawable getKeyLabel(Keyboard.Key key, PackTheme theme) {
        if (KeyboardTheme.isSelectorCode(key.getCode())) {
            return null;
        }
        String label;
        String keyName = null;

        if (mHasColorFont && !TextUtils.isEmpty(label = key.getLabel()) && label.length() == 1) {
            if (!mColorFontSupportLayouts.isEmpty()) {
                Locale locale = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
                if (locale != null && !mColorFontSupportLayouts.contains(locale.getLanguage())) {
                    return null;
                }
            }
            keyName = VALUE_KEY_LABEL_PREFIX + "_";
            keyName += (label.toLowerCase().charAt(0) == VALUE_KEY_LABEL_N_WITH_TILDE) ?
                    VALUE_KEY_LABEL_N_WITH_TILDE_NAME : label.toLowerCase();
        }

        if (TextUtils.isEmpty(keyName)) {
            Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
            if (currentConfigs != null) {
                String keyString = KEY_STRING_FUNC;
                if (key.getCode() != -3 || KEY_LABEL_123_DEFAULT.equals(key.getLabel())
                    || KEY_LABEL_ABC_DEFAULT.equals(key.getLabel())) {
                    keyString = getKeyString(key);
                }
                if (KEY_STRING_MARK.equals(keyString)) {
                    return null;
                }
                KeyConfig keyConfig = getKeyboardConfig(currentConfigs,
                        keyString, CONFIG_LINE_TAG_LABEL);
                if (keyConfig != null && keyConfig.label != null
                    && !VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.label)) {
                    keyName = keyConfig.label;
                }
            }
        }

        if (!TextUtils.isEmpty(keyName)) {
            if (key.isPressed()) {
                String pressedName = keyName;
                if (pressedName.endsWith("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX)) {
                    int index = pressedName.lastIndexOf("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX);
                    pressedName = pressedName.substring(0, index);
                }
                Drawable pressed = theme.getDrawableFromPack(pressedName
                    + "_" + VALUE_KEY_BACKGROUND_PRESSED_SUFFIX);
                if (pressed != null) {
                    return pressed;
                }
            }
            return theme.getDrawableFromPack(keyName);
        }
        return null;
    }

    /**
     * Background image of a key in an inner theme; the theme name is appended to the image name.
     */
    public Drawable getKeyBackground(Key key, InnerTheme innerTheme, Drawable defaultBackground) {
        // Inner-theme background: no checkInValid guard, and names carry the inner-theme suffix.
        Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
        if (currentConfigs == null) {
            return defaultBackground;
        }

        String keyString = getKeyString(key);
        KeyConfig keyConfig = getKeyboardConfig(currentConfigs,
                keyString, CONFIG_LINE_TAG_BACKGROUND);
        // A missing background or do_not_follow_default keeps the caller's default drawable.
        if (keyConfig == null || keyConfig.background == null
            || VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.background)) {
            return defaultBackground;
        }
        // none removes the background, returning null instead of the default.
        if (VALUE_STRING_NONE.equals(keyConfig.background)) {
            return null;
        }
        String keyName = null;
        // Pressed names drop a trailing _normal and add an underscore plus the theme suffix;
        // unpressed names get the suffix appended directly. With suffix T, key_bg_normal gives
        // key_bg_T pressed and key_bg_normalT unpressed.
        if (key.isPressed()) {
            if (keyConfig.background.endsWith("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX)) {
                int index = keyConfig.background.lastIndexOf("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX);
                keyName = keyConfig.background.substring(0, index);
            } else {
                keyName = keyConfig.background;
            }
            keyName += "_" + innerThemeName;
        } else {
            keyName = keyConfig.background + innerThemeName;
        }

        // Names are cached after their first successful load; a failed load falls back to the
        // default on every call.
        if (mKeyBackgroundMap.containsKey(keyName)) {
            return mKeyBackgroundMap.get(keyName);
        } else {
            Drawable bg = innerTheme.getDrawableFromPack(keyName);
            if (bg != null) {
                mKeyBackgroundMap.put(keyName, bg);
                return bg;
            }
        }

        return defaultBackground;
    }

    /**
     * Background image of a key. Config format: [image name], e.g. key_bg, key_bg_pressed
     */
    public Drawable getKeyBackground(Key key, APKTheme apkTheme, Drawable defaultBackground) {
        // Checked APK variant; an invalid config, too new version, popup key or spacer keeps the
        // default background.
        if (checkInValid(key)) {
            return defaultBackground;
        }

        Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
        if (currentConfigs == null) {
            return defaultBackground;
        }

        String keyString = getKeyString(key);
        KeyConfig keyConfig = getKeyboardConfig(currentConfigs,
                keyString, CONFIG_LINE_TAG_BACKGROUND);
        if (keyConfig == null || keyConfig.background == null
            || VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.background)) {
            return defaultBackground;
        }
        if (VALUE_STRING_NONE.equals(keyConfig.background)) {
            return null;
        }
        String keyName = null;
        // Example: key_bg_normal and key_bg both give key_bg_pressed for a pressed key; an
        // unpressed key uses the name as written.
        if (key.isPressed()) {
            if (keyConfig.background.endsWith("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX)) {
                int index = keyConfig.background.lastIndexOf("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX);
                keyName = keyConfig.background.substring(0, index);
            } else {
                keyName = keyConfig.background;
            }
            keyName += "_" + VALUE_KEY_BACKGROUND_PRESSED_SUFFIX;
        } else {
            keyName = keyConfig.background;
        }

        if (mKeyBackgroundMap.containsKey(keyName)) {
            return mKeyBackgroundMap.get(keyName);
        } else {
            Drawable bg = apkTheme.getResourcesFromApk(keyName);
            if (bg != null) {
                mKeyBackgroundMap.put(keyName, bg);
                return bg;
            }
        }

        return defaultBackground;
    }

    /**
     * Keyboard.Key APK variant: same resolution, but without the checkInValid guard.
     */
    public Drawable getKeyBackground(Keyboard.Key key, APKTheme apkTheme, Drawable defaultBackground) {
        Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
        if (currentConfigs == null) {
            return defaultBackground;
        }

        String keyString = getKeyString(key);
        KeyConfig keyConfig = getKeyboardConfig(currentConfigs,
                keyString, CONFIG_LINE_TAG_BACKGROUND);
        if (keyConfig == null || keyConfig.background == null
            || VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.background)) {
            return defaultBackground;
        }
        if (VALUE_STRING_NONE.equals(keyConfig.background)) {
            return null;
        }
        String keyName = null;
        if (key.isPressed()) {
            if (keyConfig.background.endsWith("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX)) {
                int index = keyConfig.background.lastIndexOf("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX);
                keyName = keyConfig.background.substring(0, index);
            } else {
                keyName = keyConfig.background;
            }
            keyName += "_" + VALUE_KEY_BACKGROUND_PRESSED_SUFFIX;
        } else {
            keyName = keyConfig.background;
        }

        if (mKeyBackgroundMap.containsKey(keyName)) {
            return mKeyBackgroundMap.get(keyName);
        } else {
            Drawable bg = apkTheme.getResourcesFromApk(keyName);
            if (bg != null) {
                mKeyBackgroundMap.put(keyName, bg);
                return bg;
            }
        }

        return defaultBackground;
    }

    /**
     * Pack-theme variant of the checked background lookup, loading through getDrawableFromPack.
     */
    public Drawable getKeyBackground(Key key, PackTheme theme, Drawable defaultBackground) {
        if (checkInValid(key)) {
            return defaultBackground;
        }

        Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
        if (currentConfigs == null) {
            return defaultBackground;
        }

        String keyString = getKeyString(key);
        KeyConfig keyConfig = getKeyboardConfig(currentConfigs,
                keyString, CONFIG_LINE_TAG_BACKGROUND);
        if (keyConfig == null || keyConfig.background == null
            || VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.background)) {
            return defaultBackground;
        }
        if (VALUE_STRING_NONE.equals(keyConfig.background)) {
            return null;
        }
        String keyName = null;
        if (key.isPressed()) {
            if (keyConfig.background.endsWith("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX)) {
                int index = keyConfig.background.lastIndexOf("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX);
                keyName = keyConfig.background.substring(0, index);
            } else {
                keyName = keyConfig.background;
            }
            keyName += "_" + VALUE_KEY_BACKGROUND_PRESSED_SUFFIX;
        } else {
            keyName = keyConfig.background;
        }

        if (mKeyBackgroundMap.containsKey(keyName)) {
            return mKeyBackgroundMap.get(keyName);
        } else {
            Drawable bg = theme.getDrawableFromPack(keyName);
            if (bg != null) {
                mKeyBackgroundMap.put(keyName, bg);
                return bg;
            }
        }

        return defaultBackground;
    }

    /**
     * Keyboard.Key pack variant, again without the checkInValid guard.
     */
    public Drawable getKeyBackground(Keyboard.Key key, PackTheme theme, Drawable defaultBackground) {
        Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
        if (currentConfigs == null) {
            return defaultBackground;
        }

        String keyString = getKeyString(key);
        KeyConfig keyConfig = getKeyboardConfig(currentConfigs,
                keyString, CONFIG_LINE_TAG_BACKGROUND);
        if (keyConfig == null || keyConfig.background == null
            || VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.background)) {
            return defaultBackground;
        }
        if (VALUE_STRING_NONE.equals(keyConfig.background)) {
            return null;
        }
        String keyName = null;
        if (key.isPressed()) {
            if (keyConfig.background.endsWith("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX)) {
                int index = keyConfig.background.lastIndexOf("_" + VALUE_KEY_BACKGROUND_NORMAL_SUFFIX);
                keyName = keyConfig.background.substring(0, index);
            } else {
                keyName = keyConfig.background;
            }
            keyName += "_" + VALUE_KEY_BACKGROUND_PRESSED_SUFFIX;
        } else {
            keyName = keyConfig.background;
        }

        if (mKeyBackgroundMap.containsKey(keyName)) {
            return mKeyBackgroundMap.get(keyName);
        } else {
            Drawable bg = theme.getDrawableFromPack(keyName);
            if (bg != null) {
                mKeyBackgroundMap.put(keyName, bg);
                return bg;
            }
        }

        return defaultBackground;
    }

    /**
     * The parallax section counts only if every layer passes every check; a single failing layer
     * disables the whole feature.
     */
    public boolean isSupportParallaxKeyboard() {
        if (mParallaxKeyboardConfig == null) {
            return false;
        }
        ArrayList<Layer> layers = mParallaxKeyboardConfig.layers;
        if (layers.size() == 0) {
            return false;
        }
        int count = 0;
        for (Layer layer : layers) {
            Power power = layer.power;
            if (power == null || !power.isValid()) {
                return false;
            }
            // Example: indexes 1, 2, 3 pass; 1, 3 fail at the second layer, and a layer without an
            // Index line keeps 0 and fails.
            if (++count != layer.index) {
                return false; // Layers are numbered from 1 in ascending order
            }
            if (TextUtils.isEmpty(layer.name)) {
                return false;
            }

            // A mask is optional, but when present it needs a name and a valid power of its own.
            Mask mask = layer.mask;
            if (mask != null) {
                power = mask.power;
                if (power == null || !power.isValid()) {
                    return false;
                }
                if (TextUtils.isEmpty(mask.name)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Nullable
    public List<Layer> getParallaxLayers() {
        // Returns the section's own list, not a copy, or null when no parallax section was
        // published.
        return mParallaxKeyboardConfig == null ? null : mParallaxKeyboardConfig.layers;
    }

    @Nullable
    public String getParallaxBackgroundColor() {
        return mParallaxKeyboardConfig == null ? null : mParallaxKeyboardConfig.backgroundColor;
    }

    public boolean isSupportTransparentKeyboard() {
        // True only when a transparent section was closed and its TransparentCamera value was 1.
        return mTransparentKeyboardConfig == null ? false : mTransparentKeyboardConfig.transparentCamera;
    }

    /**
     * Key sound. Config format: [sound name], e.g. key_sound
     */
    public int getKeySound(Key key, SoundPool soundPool, PackTheme theme, Context context) {
        // Pack-theme sound lookup with the same return values as the APK variant: an id, -1 for
        // none, or 0.
        if (checkInValid(key)) {
            return 0;
        }

        Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
        if (soundPool == null || currentConfigs == null) {
            return 0;
        }
        String keyString = getKeyString(key);
        KeyConfig keyConfig = getKeyboardConfig(currentConfigs, keyString, CONFIG_LINE_TAG_SOUND);
        if (keyConfig != null && keyConfig.sound != null
                && !VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.sound)) {
            if (VALUE_STRING_NONE.equals(keyConfig.sound)) {
                return -1;
            }

            if (mKeySoundMap.containsKey(keyConfig.sound)) {
                return mKeySoundMap.get(keyConfig.sound);
            }

            // Pack sounds are found through getSoundResIdFromPack; ids are cached under the same
            // name keys as APK sounds, so resetSound should run when the theme changes.
            int id = theme.getSoundResIdFromPack(keyConfig.sound);
            if (id > 0) {
                try {
                    int soundId = soundPool.load(context, id, 1);
                    mKeySoundMap.put(keyConfig.sound, soundId);
                    return soundId;
                } catch (Exception e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * Plays the configured animation of the given type for the key.
     */
    private long showAnimation(Key key, KeyboardTheme.AnimatorListener animatorListener,
                                 View view, int cx, int cy, int ww, int wh, PackTheme theme,
                                 Context context, String keyName) {
        // Pack-theme twin of the APK showAnimation, with the same return values: 0, -1 or the gif
        // duration.
        long cssRuntime = 0L;
        Map<String, KeyConfig> currentConfigs = getKeyboardConfigs(key);
        if (currentConfigs == null) {
            return cssRuntime;
        }
        String keyString = getKeyString(key);
        KeyConfig keyConfig = getKeyboardConfig(currentConfigs, keyString, keyName);
        if (keyConfig == null) {
            return cssRuntime;
        }

        String animationValue = null;
        if (CONFIG_LINE_TAG_CLICK_ANIMATION.equals(keyName)) {
            animationValue = keyConfig.clickAnimation;
        } else if (CONFIG_LINE_TAG_POPUP_ANIMATION.equals(keyName)) {
            animationValue = keyConfig.popupAnimation;
        } else if (CONFIG_LINE_TAG_KEY_ANIMATION.equals(keyName)) {
            animationValue = keyConfig.animation;
        } else {
            return cssRuntime;
        }

        if (animationValue != null && !VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(animationValue)) {
            if (CONFIG_LINE_TAG_POPUP_ANIMATION.equals(keyName)) { // view 动画
                boolean isSuccess = showViewAnimation(animationValue, view, theme, context, keyName);
                if (isSuccess) {
                    cssRuntime = -1L;
                }
            } else if (CONFIG_LINE_TAG_KEY_ANIMATION.equals(keyName)) { // Canvas Animation
                boolean isSuccess = showCanvasAnimation(
                        animationValue, view, animatorListener, theme, context, key);
                if (isSuccess) {
                    cssRuntime = -1L;
                }

            } else if (CONFIG_LINE_TAG_CLICK_ANIMATION.equals(keyName)) {
                if (animationValue.startsWith(VALUE_ANIMATION_TYPE_GIF)) {
                    String value = animationValue.substring(VALUE_ANIMATION_TYPE_GIF.length() + 1);
                    cssRuntime = showGifAnimation(value, view, cx, cy, ww, wh, theme, context);
                } else if (animationValue.startsWith(VALUE_ANIMATION_TYPE_IMAGE)) {
                    String value = animationValue.substring(VALUE_ANIMATION_TYPE_IMAGE.length() + 1);
                    boolean isSuccess = showImageAnimation(
                            value, view, cx, cy, ww, wh, theme, context, keyName);
                    if (isSuccess) {
                        cssRuntime = -1L;
                    }
                }
            }
        }
        return cssRuntime;
    }

    /**
     * View animation: tries an "anim" resource first, then an "animator" resource.
     */
    private boolean showViewAnimation(String val, View view, PackTheme theme, Context context,
                                        String keyName) {
        // Pack lookup for the anim resource first, then the animator resource of the same name.
        int id = theme.getAnimResIdFromPack(val);
        if (id > 0) { // anim
            try {
                Animation animation = AnimationUtils.loadAnimation(context, id);
                animation.setAnimationListener(new ThemeActivityCallback(view, 2));

                view.startAnimation(animation);
                if (CONFIG_LINE_TAG_POPUP_ANIMATION.equals(keyName)) {
                    mPopupAnimatorView = view;
                } else if (CONFIG_LINE_TAG_CLICK_ANIMATION.equals(keyName)) {
                    mClickAnimatorView = view;
                }
                return true;
            } catch (Exception e) {
                // skip
            }
        } else { // animator
            id = theme.getAnimatorResIdFromPack(val);
            if (id <= 0) {
                return false;
            }
            Animator animator = null;
            try {
                animator = AnimatorInflater.loadAnimator(context, id);
            } catch (Exception e) {
                // skip
            }
            if (animator == null) {
                return false;
            }

            if (animator instanceof AnimatorSet) {
                Collection<Animator> animatorSets = ((AnimatorSet) animator).getChildAnimations();
                for (Animator tempAnimator : animatorSets) {
                    showViewAnimator(tempAnimator, view);
                }
            } else if (animator instanceof ObjectAnimator) {
                showViewAnimator(animator, view);
            }
            animator.addListener(new ViewAnimatorListener(view, 1));

            try {
                animator.setTarget(view);
                animator.start();
                if (CONFIG_LINE_TAG_POPUP_ANIMATION.equals(keyName)) {
                    mPopupAnimatorView = view;
                    mPopupAnimators.put(view, animator);
                } else if (CONFIG_LINE_TAG_CLICK_ANIMATION.equals(keyName)) {
                    mClickAnimatorView = view;
                    mClickAnimators.put(view, animator);
                }
                return true;
            } catch (Exception e) {
                // skip
            }
        }

        return false;
    }

    /**
     * Canvas animation: loads an AnimatorSet or ObjectAnimator
     */
    private boolean showCanvasAnimation(String val, View view,
                                        KeyboardTheme.AnimatorListener animatorListener,
                                        PackTheme theme, Context context, Key key) {
        // Pack canvas animations also use only animator resources; CanvasPackAnimationListener
        // replaces the APK listener.
        int id = theme.getAnimatorResIdFromPack(val);
        if (id <= 0) {
            return false;
        }

        Animator animator = null;
        boolean isSuccess = false;
        try {
            animator = AnimatorInflater.loadAnimator(context, id);
        } catch (Exception e) {
            // skip
        }
        // For an AnimatorSet every child animator is attached
        if (animator instanceof AnimatorSet) {
            Collection<Animator> animatorSets = ((AnimatorSet) animator).getChildAnimations();
            for (Animator tempAnimator : animatorSets) {
                if (showCanvasAnimator(tempAnimator, key, animatorListener)) {
                    isSuccess = true;
                }
            }
        } else if (animator instanceof ObjectAnimator) {
            isSuccess = showCanvasAnimator(animator, key, animatorListener);
        }
        if (!isSuccess) {
            // no animator
            return false;
        }

        // The animation-wide listener gets this config, the key and the caller's listener.
        animator.addListener(new CanvasPackAnimationListener(this, key, animatorListener));
        try {
            animator.setTarget(view);
            animator.start();
            mAnimatorKey = key;
            mAnimators.put(key, animator);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gif click animation. Value format: name,duration,width%,height%,x%,y%
     */
    private long showGifAnimation(String val, View view, int centerX, int centerY,
                                  int baseWidth, int baseHeight, PackTheme theme, Context context) {
        // Pack gif click animation, with the same field format, defaults and sizing as the APK
        // version.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            String[] vals = val.split(CONFIG_LINE_VALUES_SPLIT_CHAR);
            String name = vals[0];
            int id = theme.getResourceIdFromPack(name);

            if (id > 0) {
                long cssRuntime = 0L;
                if (vals.length > 1) {
                    try {
                        cssRuntime = Long.parseLong(vals[1]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseWidthPer = 100;
                if (vals.length > 2) {
                    try {
                        baseWidthPer = Integer.parseInt(vals[2]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseHeightPer = 100;
                if (vals.length > 3) {
                    try {
                        baseHeightPer = Integer.parseInt(vals[3]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseXPer = 0;
                if (vals.length > 4) {
                    try {
                        baseXPer = Integer.parseInt(vals[4]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseYPer = 0;
                if (vals.length > 5) {
                    try {
                        baseYPer = Integer.parseInt(vals[5]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                StickerResourceLoader.StickerResourceData data =
                        new StickerResourceLoader.StickerResourceData(
                                context.getResources(), id);
                Glide.with(view.getContext())
                        .asGif()
                        .load(data)
                        .apply(new RequestOptions()
                                .placeholder(R.color.transparent)
                                .error(R.color.image_place_holder)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .fitCenter())
                        .into(imageView);


                int finalViewWidth = baseWidthPer > 0 ? baseWidth * baseWidthPer / 100 : baseWidth;
                int finalViewHeight = baseHeightPer > 0 ? baseHeight * baseHeightPer / 100 : baseHeight;

                int finalViewX = centerX - finalViewWidth / 2;
                int finalViewY = centerY - finalViewHeight / 2;

                finalViewX = androidx.camera.core.impl.utils.PercentMath.mulDivAdd(baseXPer, baseWidth, 100, finalViewX);
                finalViewY = androidx.camera.core.impl.utils.PercentMath.mulDivAdd(baseYPer, baseHeight, 100, finalViewY);

                ViewLayoutUtils.placeViewAt(view, finalViewX, finalViewY, finalViewWidth, finalViewHeight);
                view.setVisibility(View.VISIBLE);
                mClickAnimatorView = view;
                return cssRuntime;

            }
        }
        return 0L;
    }

    /**
     * Image click animation. Value format: animation,image,width%,height%,x%,y%
     * The view is made visible when the animation starts and invisible when it does not.
     */
    private boolean showImageAnimation(String val, View view, int centerX, int centerY,
                                       int baseWidth, int baseHeight, PackTheme theme,
                                       Context context, String keyName) {
        // Pack image click animation; the view is shown only when the named animation starts.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            String[] vals = val.split(CONFIG_LINE_VALUES_SPLIT_CHAR);
            String imgName = vals.length > 1 ? vals[1] : null;
            Drawable drawable = theme.getDrawableFromPack(imgName);
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
                int baseWidthPer = 100;
                if (vals.length > 2) {
                    try {
                        baseWidthPer = Integer.parseInt(vals[2]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseHeightPer = 100;
                if (vals.length > 3) {
                    try {
                        baseHeightPer = Integer.parseInt(vals[3]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseXPer = 0;
                if (vals.length > 4) {
                    try {
                        baseXPer = Integer.parseInt(vals[4]);
                    } catch (Exception e) {
                        // skip
                    }
                }

                int baseYPer = 0;
                if (vals.length > 5) {
                    try {
                        baseYPer = Integer.parseInt(vals[5]);
                    } catch (Exception e) {
                        // skip
                    }
                }


                int finalViewWidth = baseWidthPer > 0 ? baseWidth * baseWidthPer / 100 : baseWidth;
                int finalViewHeight = baseHeightPer > 0 ?  baseHeight * baseHeightPer / 100 : baseHeight;

                // 中点坐标
                int finalViewX = centerX - finalViewWidth / 2;
                int finalViewY = centerY - finalViewHeight / 2;

                finalViewX = androidx.camera.core.impl.utils.PercentMath.mulDivAdd(baseXPer, baseWidth, 100, finalViewX);
                finalViewY = androidx.camera.core.impl.utils.PercentMath.mulDivAdd(baseYPer, baseHeight, 100, finalViewY);

                ViewLayoutUtils.placeViewAt(view, finalViewX, finalViewY, finalViewWidth,
                        finalViewHeight);
                String animationName = vals[0];
                boolean isSuccess = showViewAnimation(animationName, view, theme, context, keyName);
                if (isSuccess) {
                    view.setVisibility(View.VISIBLE);
                    return true;
                }
                view.setVisibility(View.INVISIBLE);
            }
            return false;
        }
        view.setVisibility(View.INVISIBLE);
        return false;
    }

    //----------------------------------------startup animation--------------------------------------------
    
    public boolean showStartupAnimation(ImageView imageView, PackTheme theme, Context context) {
        // Pack startup animation; the resource name and placement rules match the APK version.
        if (!mStartupAnimationSupportLayouts.isEmpty()) {
            Locale locale = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
            if (locale != null) {
                String lang = locale.getLanguage() + "_" + locale.getCountry();
                if (mStartupAnimationSupportLayouts.contains(lang)) {
                    int id = theme.getResourceIdFromPack(VALUE_STARTUP_ANIMATION_PREFIX
                            + "_" + lang.toLowerCase());
                    if (id > 0) {
                        int width = UIHelper.getKeyboardWidth();
                        int height = UIHelper.getKeyboardHeight();
                        StickerResourceLoader.StickerResourceData data =
                                new StickerResourceLoader.StickerResourceData(
                                        context.getResources(), id);
                        Glide.with(imageView.getContext())
                                .asGif()
                                .load(data)
                                .listener(new StartupAnimationListener(this, 1))
                                .apply(new RequestOptions()
                                        .placeholder(R.color.transparent)
                                        .error(R.color.image_place_holder)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                                .into(imageView);
                        mStartupAnimatorView = imageView;
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        ViewGroup popupKeyboardView =
                                (ViewGroup) imageView.getParent();
                        int left = 0;
                        if (SettingService.isOneHand()) {
                            int option = SettingService.readOneHandOption();
                            if (option == 2) {
                                left = popupKeyboardView.getWidth() - width;
                            }
                        }
                        ViewLayoutUtils.placeViewAt(
                                imageView, left, popupKeyboardView.getHeight() - height,
                                width, height);
                        imageView.setVisibility(View.VISIBLE);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * isCircle starts true, so an icon without a Shape line counts as a circle.
     */
    public static class GravityIcon {
        public float density;
        public String name;
        public boolean isCircle = true;
    }

    /**
     * A layer is usable only with a name, an index equal to its position counted from 1, and a
     * valid power.
     */
    public static class Layer {
        public int index;
        public Mask mask;
        public String name;
        public Power power;
    }

    /**
     * Coordinates come from the x and y lines and default to 0, which already passes isValid.
     */
    public static class Power {
        private static final int MAX = 1;
        private static final int MIN = -1;
        public float x;
        public float y;

        /**
         * Both coordinates must lie in -1 to 1 inclusive; x 0.5 with y -1 passes, x 1.2 fails.
         */
        public boolean isValid() {
            float x = this.x;
            if (x >= -1.0F && x <= 1.0F) {
                float y = this.y;
                if (y >= -1.0F && y <= 1.0F) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * A mask needs a non-empty name and a valid power for its layer to pass
     * isSupportParallaxKeyboard.
     */
    public static class Mask {
        public String name;
        public Power power;
    }
}
