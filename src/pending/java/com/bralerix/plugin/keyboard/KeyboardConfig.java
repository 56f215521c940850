/*
 * Reads a line-based keyboard.conf, either from the host app's own assets or from the assets
 * folder of an installed pack theme, and turns it into per-key label and background overrides plus
 * optional gravity, LED and parallax effect settings. The constructor picks the source and parses
 * it once; the parser keeps the currently open section in locals and publishes it to a field when
 * that section's End line arrives. Renderers call getKeyBackground and getKeyLabel, which turn a
 * key into an id with getKeyString and resolve it through getKeyboardConfig's fallback chain to
 * the default configs. Drawables found by name are cached per instance, and mIsValid gates every
 * per-key lookup.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kika.parallax.image.lib.orientationprovider.GyroscopeOrientationSensorProvider;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.pack.PackTheme;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.utils.FileUtils2;
import com.bralerix.plugin.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KeyboardConfig {
    /**
     * Feature ids; getSupportFeatureVersion returns the literals 1, 2 and 3, which match these
     * constants.
     */
    public static final int FEATURE_GRAVITY_KEYBOARD = 1;
    public static final int FEATURE_LED_KEYBOARD = 2;

    public static final int FEATURE_PARALLAX_3D_KEYBOARD = 3;

    /**
     * Used only by the symmetry remap in getKeyString, where a row with index r is treated as
     * holding 12 - r keys.
     */
    private static final int KEYBOARD_MAIN_MAX_KEYS = 12;
    /**
     * Looked up at the asset root of the host app, or under <pack file path>/assets/ for a pack
     * theme.
     */
    private static final String CONFIG_FILE_NAME = "keyboard.conf";
    private static final String CONFIG_LINE_TAG_COLOR_FONT = "ColorFont";
    private static final String CONFIG_LINE_TAG_HIDE_HINT = "HideHint";
    private static final String CONFIG_LINE_TAG_LAYOUT_STYLE = "LayoutStyle";

    private static final String CONFIG_LINE_TAG_KEYBOARD_MAIN = "KeyboardMain";
    private static final String CONFIG_LINE_TAG_KEYBOARD_SYMBOL = "KeyboardSymbol";
    private static final String CONFIG_LINE_TAG_KEYBOARD_NUMBER = "KeyboardNumber";
    /**
     * Every tag is matched with startsWith, so the parser tests "Keyboard" lines before "Key"
     * lines, and "KeyMarkDefault" before "KeyMark". Any new tag that shares a prefix with an
     * existing one must be placed ahead of the shorter tag.
     */
    private static final String CONFIG_LINE_TAG_KEYBOARD = "Keyboard";
    private static final String CONFIG_LINE_TAG_END_KEYBOARD = "EndKeyboard";
    private static final String CONFIG_LINE_TAG_ROW = "Row";
    private static final String CONFIG_LINE_TAG_KEY_DEFAULT = "KeyDefault";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_DEFAULT = "KeyFuncDefault";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_MARK_DEFAULT = "KeyMarkDefault";

    private static final String CONFIG_LINE_TAG_KEY = "Key";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_MARK = "KeyMark";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_SHIFT = "KeyShift";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_DELETE = "KeyDelete";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_ALPHA_SYMBOL = "KeyAlphaSymbol";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_EMOJI = "KeyEmoji";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_SPACE = "KeySpace";
    private static final String CONFIG_LINE_TAG_KEY_FUNC_KEY_ENTER = "KeyEnter";
    private static final String CONFIG_LINE_TAG_POPUP_ANIMATION = "PopupAnimation";
    private static final String CONFIG_LINE_TAG_CLICK_ANIMATION = "ClickAnimation";
    private static final String CONFIG_LINE_TAG_KEY_ANIMATION = "Animation";
    private static final String CONFIG_LINE_TAG_LABEL = "Label";
    private static final String CONFIG_LINE_TAG_BACKGROUND = "Background";
    private static final String CONFIG_LINE_TAG_SOUND = "Sound";
    private static final String CONFIG_POWER = "Power";

    // Layer
    private static final String CONFIG_LAYER = "Layer";
    private static final String CONFIG_INDEX = "Index";
    private static final String CONFIG_BACKGROUND_COLOR = "BackgroundColor";
    private static final String CONFIG_X = "x";
    private static final String CONFIG_Y = "y";
    private static final String CONFIG_END_PARALLAX = "EndParallax";

    private static final String CONFIG_PARALLAX_KEYBOARD = "ParallaxKeyboard";
    // Mask
    private static final String CONFIG_MASK = "Mask";
    /**
     * A Background value of "none" makes getKeyBackground return null, so the key is drawn with no
     * background.
     */
    private static final String VALUE_STRING_NONE = "none";

    /**
     * As a Background value, this returns the caller's drawable. As a Label value, it leaves no
     * label name, so getKeyLabel returns null.
     */
    private static final String VALUE_STRING_DO_NOT_FOLLOW_DEFAULT = "do_not_follow_default";

    /**
     * "default" makes getKeyboardConfig return mKeyDefaultConfig straight away. It is also what
     * getKeyString returns for a null key.
     */
    private static final String KEY_STRING_DEFAULT = "default";
    /**
     * Used by getKeyLabel for code -3 keys not labelled ABC or ?123. With no "func" entry in the
     * map, the id starts with a non-digit, so getKeyboardConfig resolves it to
     * mKeyFuncDefaultConfig.
     */
    private static final String KEY_STRING_FUNC = "func";
    private static final String KEY_STRING_MARK = "mark";
    private static final String CONFIG_LINE_KEY_VALUE_SPLIT_CHAR = ":";
    private static final String VALUE_KEY_BACKGROUND_NORMAL_SUFFIX = "normal";
    /**
     * A pressed key's background name is formed by dropping a trailing "_normal" and appending
     * "_pressed". For example, "bg_normal" becomes "bg_pressed", and "bg" also becomes
     * "bg_pressed".
     */
    private static final String VALUE_KEY_BACKGROUND_PRESSED_SUFFIX = "pressed";
    private static final String VALUE_LAYOUT_STYLE_SYMMETRY = "symmetry";

    /**
     * With ColorFont set, a one-character label "A" becomes the resource name "letter_img_a".
     */
    private static final String VALUE_KEY_LABEL_PREFIX = "letter_img";

    /**
     * A code -3 key showing either of these labels goes through getKeyString like other keys
     * instead of being forced to the "func" id.
     */
    private static final String KEY_LABEL_ABC_DEFAULT = "ABC";
    private static final String KEY_LABEL_123_DEFAULT = "?123";

    /**
     * These fallback configs are set by the KeyDefault, KeyFuncDefault and KeyMarkDefault
     * sections. Each stays null if its section is absent, so lookups can end in null.
     */
    private KeyConfig mKeyDefaultConfig;
    private KeyConfig mKeyFuncDefaultConfig;
    private KeyConfig mKeyMarkDefaultConfig;

    /**
     * Keys are positional ids such as "2_3", printable function-key codes, or "mark".
     * getKeyboardConfigs returns this main map for every key.
     */
    private Map<String, KeyConfig> mKeyboardMainConfigs = new HashMap<>();
    private Map<String, KeyConfig> mKeyboardSymbolConfigs = new HashMap<>();
    private Map<String, KeyConfig> mKeyboardNumberConfigs = new HashMap<>();

    /**
     * Set from "LayoutStyle:<value>"; only "symmetry" changes how getKeyString numbers columns.
     */
    private String mLayoutStyle;

    private boolean mHideHint;
    /**
     * Set by the mere presence of a ColorFont line; its value is never read.
     */
    private boolean mHasColorFont;

    /**
     * Becomes true only when the stream is read to the end, or parsing stops at a Row outside any
     * keyboard section. It is false when there is no stream, the asset can't be opened, or any
     * exception is thrown. Fields filled before an exception keep their values.
     */
    private boolean mIsValid;
    /**
     * Keyed by the final resource name, so a key's normal and pressed variants are cached
     * separately. Only non-null drawables are stored, so a missing name is looked up again on
     * every call.
     */
    private Map<String, Drawable> mKeyBackgroundMap = new HashMap<>();


    /**
     * Each of these is assigned only when its End line (EndLed, EndGravity, EndParallax) is
     * parsed. It stays null if the section is never closed.
     */
    private LedConfig mLedConfig;
    private GravityConfig mGravityConfig;
    private ParallaxConfig mParallaxKeyboardConfig;
    private Map<String, Drawable> mGravityKeyboardIcons = new HashMap<>();

    /**
     * Reads the host's own assets when packageName is the running app. Otherwise it reads the pack
     * theme's copy at <filePath>/assets/keyboard.conf. If no pack theme is registered under
     * packageName, it falls back to the host assets.
     */
    private KeyboardConfig(Context context, String packageName) {
        if (context.getPackageName().equals(packageName)) {
            initKeyboardConfig(context.getAssets());
        } else {
            PackTheme packTheme = ThemeManager.getInstance().getPackTheme(packageName);
            if (packTheme != null) {
                String target = packTheme.getFilePath();
                String keyboardConfigPath = new StringBuilder(target)
                        .append(File.separator)
                        .append("assets")
                        .append(File.separator)
                        .append(CONFIG_FILE_NAME).toString();
                File file = new File(keyboardConfigPath);

                InputStream inputStream = null;
                try {
                    // If the file is missing or can't be opened, the stream stays null. The
                    // null-stream overload then marks the config invalid.
                    if (file.exists()) {
                        inputStream = new FileInputStream(file);
                    }
                } catch (FileNotFoundException ignored) {
                }
                initKeyboardConfig(inputStream);
            } else {
                initKeyboardConfig(context.getAssets());
            }
        }
    }

    /**
     * Builds a new instance, and so re-parses the file, on every call; caches are not shared
     * between instances.
     */
    public static KeyboardConfig getInstance(Context context, String packageName) {
        return new KeyboardConfig(context, packageName);
    }

    /**
     * Produces the id that the parser wrote for the matching config. Non-special keys with a row
     * and a non-zero column get "row_column", except that row 0 is always written as row 1, so
     * both row 0 and row 1 yield a "1_" prefix in the default layout. Keys with row -1 or column 0
     * get "mark". Special codes become printable codes, and a null key gets "default".
     */
    private String getKeyString(Keyboard.Key key) {
        if (key != null) {
            int code = key.getCode();
            if (!KeyboardTheme.isSpecialCode(code)) {
                String str;
                if (key.getRowIdx() != -1 && key.getColumnIdx() != 0) {
                    if (key.getRowIdx() == 0) {
                        str = String.valueOf(1) + "_" + key.getColumnIdx();
                    } else {
                        // Symmetry recentres columns. Row 2 holds 10 keys (an even count), so
                        // column 1 becomes 5+1, giving "2_6". Row 3 holds 9 keys (an odd count),
                        // so column 2, which equals 3/2+1, is pinned to 6. In that row, column 1
                        // gives 4+1=5 and column 3 gives 4+3=7.
                        if (VALUE_LAYOUT_STYLE_SYMMETRY.equals(mLayoutStyle)) {
                            int rowIdx = key.getRowIdx();
                            if (rowIdx != -1) {
                                int i = -1;
                                int columnIdx = key.getColumnIdx();
                                int keys = KEYBOARD_MAIN_MAX_KEYS - rowIdx;
                                if (keys % 2 == 0) {
                                    i = (keys / 2) + columnIdx;
                                } else if (columnIdx == (rowIdx / 2) + 1) {
                                    i = 6;
                                } else {
                                    i = (keys / 2) + columnIdx;
                                }
                                return new StringBuilder()
                                        .append(key.getRowIdx())
                                        .append("_")
                                        .append(i).toString();
                            }
                        }
                        str = new StringBuilder()
                                .append(key.getRowIdx())
                                .append("_")
                                .append(key.getColumnIdx()).toString();
                    }
                } else {
                    str = "mark";
                }
                return str;
            }
            // Code -12 shares the id of code 10, the one the parser assigns to KeyEnter sections.
            if (code == -12) {
                return Constants.printableCode(10);
            }
            return Constants.printableCode(code);
        }
        return KEY_STRING_DEFAULT;
    }


    /**
     * Resolves a config in stages. First it looks the id up in the map, falling back to the main
     * map when the symbol map misses. If the result is missing or lacks the attribute, "mark" uses
     * mKeyMarkDefaultConfig, digit-led positional ids keep their own entry, and other ids use
     * mKeyFuncDefaultConfig. If that still fails, it returns mKeyDefaultConfig, which may be null.
     */
    private KeyConfig getKeyboardConfig(Map<String, KeyConfig> map, String keyString, String attribute) {
        if (KEY_STRING_DEFAULT.equals(keyString)) {
            return mKeyDefaultConfig;
        }
        KeyConfig keyConfig = map.get(keyString);
        if (keyConfig == null && map == mKeyboardSymbolConfigs) {
            keyConfig = (KeyConfig) mKeyboardMainConfigs.get(keyString);
        }
        if (keyConfig == null || isValueInvalid(keyConfig, attribute)) {
            // keyString must be non-empty here, since charAt(0) is read for any id that isn't
            // "mark".
            keyConfig = "mark".equals(keyString) ? mKeyMarkDefaultConfig : (Character.isDigit(keyString.charAt(0))) ? keyConfig : mKeyFuncDefaultConfig;
        }
        return (keyConfig == null || isValueInvalid(keyConfig, attribute)) ? mKeyDefaultConfig : keyConfig;    }


    /**
     * The key is ignored, and the result is never null, so callers' null checks on it do not fire.
     */
    private Map<String, KeyConfig> getKeyboardConfigs(Keyboard.Key key) {
        return  mKeyboardMainConfigs;
    }

    /**
     * A null manager returns early and leaves mIsValid at its default of false. A failure to open
     * the asset sets it to false explicitly.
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
     * Only Label and Background can count as present. Animation, sound and any other attribute
     * always report invalid, so getKeyboardConfig sends them to mKeyDefaultConfig.
     */
    private boolean isValueInvalid(KeyConfig keyConfig, String attribute) {
        switch (attribute) {
            case CONFIG_LINE_TAG_POPUP_ANIMATION:
            case CONFIG_LINE_TAG_CLICK_ANIMATION:
            case CONFIG_LINE_TAG_KEY_ANIMATION:
            case CONFIG_LINE_TAG_SOUND:
                return true;
            case CONFIG_LINE_TAG_LABEL:
                return keyConfig.label == null;
            case CONFIG_LINE_TAG_BACKGROUND:
                return keyConfig.background == null;
        }
        return true;
    }

    /**
     * Caches icons by name on the first hit. A name that resolves to null is not cached and is
     * looked up again next time.
     */
    public Drawable getGravityKeyboardIcon(String name, KeyboardTheme keyboardTheme) {
        if (mGravityKeyboardIcons.containsKey(name)) {
            return mGravityKeyboardIcons.get(name);
        }
        Drawable drawable = keyboardTheme.getResourcesFromApk(name);
        if (drawable != null) {
            mGravityKeyboardIcons.put(name, drawable);
            return drawable;
        }
        return null;
    }

    public List<GravityIcon> getGravityKeyboardIcons() {
        // Returns a fresh empty list when no gravity section was closed; otherwise it returns the
        // config's own icon list.
        return mGravityConfig == null ? new ArrayList<GravityIcon>() : mGravityConfig.icons;
    }



    // 获取KeyConfig背景
    public Drawable getKeyBackground(Keyboard.Key key, KeyboardTheme keyboardTheme, Drawable drawable) {
        // Returns the caller's drawable when parsing failed, no config resolves, or the background
        // is unset or "do_not_follow_default". It returns null for "none". Otherwise it loads the
        // named resource, using its pressed variant while the key is pressed, and falls back to
        // the caller's drawable when the resource is missing.
        if (!mIsValid) {
            return drawable;
        }
        Map<String, KeyConfig> map = getKeyboardConfigs(key);
        if (map == null) {
            return drawable;
        }
        KeyConfig keyConfig = getKeyboardConfig(map, getKeyString(key), CONFIG_LINE_TAG_BACKGROUND);
        if (keyConfig == null) {
            return drawable;
        }
        if (keyConfig.background == null || VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.background)) {
            return drawable;
        }
        if (VALUE_STRING_NONE.equals(keyConfig.background)) {
            return null;
        }
        String str = null;

        if (key.isPressed()) {
            // Only a trailing "_normal" is stripped. For example, "a_normal_b" keeps its full name
            // and becomes "a_normal_b_pressed".
            String substring = keyConfig.background.endsWith("_normal") ? keyConfig.background.substring(0, keyConfig.background.lastIndexOf("_normal")) : keyConfig.background;
            str = new StringBuilder().append(substring).append("_")
                    .append(VALUE_KEY_BACKGROUND_PRESSED_SUFFIX).toString();

        } else {
            str = keyConfig.background;
        }
        if (mKeyBackgroundMap.containsKey(str)) {
            return mKeyBackgroundMap.get(str);

        } else {
            Drawable resource = keyboardTheme.getResourcesFromApk(str);
            if (resource != null) {
                mKeyBackgroundMap.put(str, resource);
                return resource;
            } else {
                return drawable;
            }
        }
    }

    // 获取KeyConfig文字
    public Drawable getKeyLabel(Keyboard.Key key, KeyboardTheme keyboardTheme) {
        // ColorFont takes priority: a single-character label maps directly to a letter_img_
        // resource without consulting any key config. Longer or empty labels fall through to the
        // config lookup.
        if (key == null) {
            return null;
        }
        if (!mIsValid) {
            return null;
        }
        String name;
        String str = null;
        if (mHasColorFont) {
            name = key.getLabel();
            if (!TextUtils.isEmpty(name) && name.length() == 1) {
                name = new StringBuilder().append(VALUE_KEY_LABEL_PREFIX).append("_").append(name.toLowerCase()).toString();
                str = name;
            }
        }
        if (TextUtils.isEmpty(str)) {
            Map<String, KeyConfig> keyboardConfigs = getKeyboardConfigs(key);
            if (keyboardConfigs == null) {
                return null;
            }
            // A -3 key whose label is neither ABC nor ?123 is looked up as "func", so it takes the
            // function-key default label rather than any per-key entry.
            String keyString = key.getCode() != -3 || KEY_LABEL_123_DEFAULT.equals(key.getLabel()) || KEY_LABEL_ABC_DEFAULT.equals(key.getLabel()) ? getKeyString(key) : KEY_STRING_FUNC;
            // Keys without a row or column position never receive a label image.
            if ("mark".equals(keyString)) {
                return null;
            }


            KeyConfig keyConfig = getKeyboardConfig(keyboardConfigs, keyString, CONFIG_LINE_TAG_LABEL);
            if (keyConfig == null) {
                return null;
            }
            if (keyConfig.label != null) {
                if (!VALUE_STRING_DO_NOT_FOLLOW_DEFAULT.equals(keyConfig.label)) {
                    str = keyConfig.label;
                }
            }
            name = str;
        } else {
            name = str;
        }
        // A label of "do_not_follow_default", or no label at all, leaves name empty, so no
        // resource lookup is made.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return keyboardTheme.getResourcesFromApk(name);
    }


    /**
     * Returns the raw BackgroundColor value text, unparsed, or null when no parallax section was
     * closed.
     */
    @Nullable
    public String getParallaxBackgroundColor() {
        return mParallaxKeyboardConfig == null ? null : mParallaxKeyboardConfig.backgroundColor;
    }

    @Nullable
    public List<Layer> getParallaxLayers() {
        return mParallaxKeyboardConfig == null ? null : mParallaxKeyboardConfig.layers;
    }

    /**
     * Each feature's minimum version for pkg defaults to -1 when it is absent. Parallax counts
     * only if the device has the sensor the gyroscope provider requires. The largest version wins,
     * with ties going first to LED and then to gravity. For example, gravity 5 and parallax 7 give
     * (3, 7). With nothing configured, the result is (2, -1).
     */
    public FeatureVersionRestriction getSupportFeatureVersion(String pkg) {
        int gravityVersion = -1;
        int ledVersion = -1;
        int parallaxVersion = -1;
        GravityConfig gravityConfig = mGravityConfig;
        LedConfig ledConfig = mLedConfig;
        ParallaxConfig parallaxConfig = mParallaxKeyboardConfig;
        if (gravityConfig != null) {
            Integer versionInteger = (Integer) gravityConfig.versions.get(pkg);
            if (versionInteger != null) {
                gravityVersion = versionInteger;
            }
        }
        if (ledConfig != null) {
            Integer versionInteger = (Integer) ledConfig.versions.get(pkg);
            if (versionInteger != null) {
                ledVersion = versionInteger;
            }
        }
        if (parallaxConfig != null) {
            Integer versionInteger = (Integer) parallaxConfig.versions.get(pkg);
            if (GyroscopeOrientationSensorProvider.Companion.hasRequiredSensor(App.getContext())) {
                if (versionInteger != null) {
                    parallaxVersion = versionInteger;
                }
            }
        }
        if (ledVersion >= gravityVersion && ledVersion >= parallaxVersion) {
            return new FeatureVersionRestriction(2, ledVersion);
        }
        return gravityVersion >= parallaxVersion ? new FeatureVersionRestriction(1, gravityVersion) : new FeatureVersionRestriction(3, parallaxVersion);
    }

    /**
     * An immutable pair of a FEATURE_* id and the minimum version chosen for it.
     */
    public static class FeatureVersionRestriction {
        private final int feature;
        private final int minVersion;

        public FeatureVersionRestriction(int feature, int minVersion) {
            this.feature = feature;
            this.minVersion = minVersion;
        }

        public int getFeature() {
            return feature;
        }

        public int getMinVersion() {
            return minVersion;
        }
    }

    public boolean isGravityAboveKeyboardButtons() {
        return mGravityConfig == null ? false : mGravityConfig.aboveButtons;
    }

    public boolean isGravityFullScreen() {
        return mGravityConfig == null ? false : mGravityConfig.fullScreen;
    }

    public boolean isHideHint() {
        return mHideHint;
    }

    /**
     * Requires at least one named icon to have been committed inside a closed gravity section.
     */
    public boolean isSupportGravityKeyboard() {
        return mGravityConfig != null && mGravityConfig.icons.size() > 0;
    }

    /**
     * The LED keyboard counts as supported when at least one of the four penetrate flags is set.
     */
    public boolean isSupportLedKeyboard() {
        if (mLedConfig == null) {
            return false;
        }
        return mLedConfig.penetrateKeyBg || mLedConfig.penetrateKeyLabel || mLedConfig.penetrateKeyHint || mLedConfig.penetrateKeyIcon;
    }

    /**
     * Every layer must have a valid power, a non-empty name and an index equal to its 1-based
     * position in order. Any mask must have a name and a valid power. For example, layers indexed
     * 1 then 3 fail on the second, and a layer with no Index line keeps index 0 and fails on the
     * first.
     */
    public boolean isSupportParallaxKeyboard() {
        if (this.mParallaxKeyboardConfig != null) {
            ArrayList<Layer> result = this.mParallaxKeyboardConfig.layers;
            if (result.size() != 0) {
                Iterator<Layer> it = result.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Layer layer = (Layer) it.next();
                    if (layer.power == null || !layer.power.isValid()) {
                        return false;
                    }
                    index++;
                    if (layer.index != index || TextUtils.isEmpty(layer.name)) {
                        return false;
                    }
                    if (layer.mask != null && (layer.mask.power == null || !layer.mask.power.isValid() || TextUtils.isEmpty(layer.mask.name))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public boolean penetrateKeyBg() {
        return mLedConfig == null ? false : mLedConfig.penetrateKeyBg;
    }

    public boolean penetrateKeyHint() {
        return mLedConfig == null ? false : mLedConfig.penetrateKeyHint;
    }

    public boolean penetrateKeyIcon() {
        return mLedConfig == null ? false : mLedConfig.penetrateKeyIcon;
    }

    public boolean penetrateKeyLabel() {
        return mLedConfig == null ? false : mLedConfig.penetrateKeyLabel;
    }

    public static class GravityIcon {
        public float density;
        /**
         * Stays circular unless a Shape line gives a value other than "1".
         */
        public boolean isCircle = true;
        public String name;
    }

    public static class Layer {
        public int index;
        public Mask mask;
        public String name;
        public Power power;
    }

    public static class Mask {
        public String name;
        public Power power;
    }

    public static class Power {
        private static final int MAX = 1;
        private static final int MIN = -1;
        public float x;
        public float y;

        public boolean isValid() {
            // Both components must lie in the inclusive range [-1, 1], the same bounds as MAX and
            // MIN. A NaN component fails every comparison and is therefore invalid.
            return this.x >= -1.0f && this.x <= 1.0f && this.y >= -1.0f && this.y <= 1.0f;
        }
    }

    /**
     * Single pass over the lines. Section objects live in locals until their End tag publishes
     * them. Values are taken as the text between the first and second ':', so a tag line with no
     * ':' throws. The catch below then marks the whole config invalid.
     */
    private void initKeyboardConfig(InputStream inputStream) {
        int col_index = 0;
        String packageName = null;
        String key_tag = null;
        boolean shouldCheckPackage = false;
        BufferedReader reader = null;
        Map<String, KeyConfig> keySettings = null;
        KeyConfig fallbackKey = null;
        GravityConfig gConfig = null;
        LedConfig lConfig = null;
        GravityIcon gIcon = null;
        ParallaxConfig pConfig = null;
        Layer pLayer = null;
        Power pPower = null;
        Mask pMask = null;

        if (inputStream != null) {
            try {
                reader = new BufferedReader(new InputStreamReader(inputStream));
                int row_index = 0;
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    line = StringUtils.strip(line);
                    if (!TextUtils.isEmpty(line)) {
                        if (line.startsWith(CONFIG_LINE_TAG_COLOR_FONT)) {
                            mHasColorFont = true;
                        } else if (line.startsWith(CONFIG_LINE_TAG_HIDE_HINT)) {
                            // Only the exact value "1" enables hint hiding; any other value
                            // disables it.
                            mHideHint = "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                        } else if (line.startsWith(CONFIG_LINE_TAG_LAYOUT_STYLE)) {
                            mLayoutStyle = line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1];
                        } else if (line.startsWith("GravityKeyboard")) {
                            gConfig = new GravityConfig();
                        } else {
                        	// 版本号相关
                            if (line.startsWith("MinSupportedVersion")) {
                                if (gConfig != null || lConfig != null || pConfig != null) {
                                    shouldCheckPackage = true;
                                }
                            } else if (line.startsWith("PackageName")) {
                                if ((gConfig != null || lConfig != null || pConfig != null) && shouldCheckPackage) {
                                    packageName = line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1];
                                }
                            } else if (line.startsWith("PackageVersion")) {
                                if (((gConfig != null || lConfig != null || pConfig != null)
                                		&& !TextUtils.isEmpty(packageName))
                                    	&& shouldCheckPackage) {
                                    // A non-numeric version is not caught here, so it aborts the
                                    // parse and leaves mIsValid false. When several sections are
                                    // open, the version goes to the first of gravity, LED,
                                    // parallax.
                                    Integer inte = Integer.parseInt(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                                    if (gConfig != null) {
                                        gConfig.versions.put(packageName, inte);
                                    } else if (lConfig != null) {
                                        lConfig.versions.put(packageName, inte);
                                    } else if (pConfig != null) {
                                        pConfig.versions.put(packageName, inte);
                                    }
                                }
                                // Reset after every PackageVersion line, stored or not, so each
                                // package needs its own MinSupportedVersion line first.
                                shouldCheckPackage = false;
                                packageName = null;
                            } else if (line.startsWith("GravityIcon")) { // GravityConfig
                                // A new GravityIcon line commits the previous icon, but only if it
                                // has a name and a gravity section is open.
                                if (!(gConfig == null || gIcon == null || TextUtils.isEmpty(gIcon.name))) {
                                    gConfig.icons.add(gIcon);
                                }
                                gIcon = new GravityIcon();
                            } else if (line.startsWith("Name")) {
                                if (gIcon != null) {
                                    gIcon.name = line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1];
                                }
                            } else if (line.startsWith("Density")) {
                                if (gIcon != null) {
                                    gIcon.density = Float.parseFloat(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                                }
                            } else if (line.startsWith("Shape")) {
                                if (gIcon != null) {
                                    gIcon.isCircle = "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                                }
                            } else if (line.startsWith("AboveButtons")) {
                                if (gConfig != null) {
                                    gConfig.aboveButtons = "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                                }
                            } else if (line.startsWith("FullScreen")) {
                                if (gConfig != null) {
                                    gConfig.fullScreen = "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                                }
                            } else if (line.startsWith("EndGravity")) {
                                if (!(gConfig == null || gIcon == null || TextUtils.isEmpty(gIcon.name))) {
                                    gConfig.icons.add(gIcon);
                                }
                                // Publishes whatever section is open. A stray EndGravity with no
                                // open section sets mGravityConfig back to null.
                                mGravityConfig = gConfig;
                                gConfig = null;
                                gIcon = null;
                            } else if (line.startsWith("LedKeyboard")) {
                                lConfig = new LedConfig();
                            } else if (line.startsWith("PenetrateKeyBg")) {
                                if (lConfig != null) {
                                    lConfig.penetrateKeyBg = "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                                }
                            } else if (line.startsWith("PenetrateKeyLabel")) {
                                if (lConfig != null) {
                                    lConfig.penetrateKeyLabel = "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                                }
                            } else if (line.startsWith("PenetrateKeyHint")) {
                                if (lConfig != null) {
                                    lConfig.penetrateKeyHint = "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                                }
                            } else if (line.startsWith("PenetrateKeyIcon")) {
                                if (lConfig != null) {
                                    lConfig.penetrateKeyIcon = "1".equals(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                                }
                            } else if (line.startsWith("EndLed")) {
                                // As with EndGravity, an EndLed with no open LED section sets
                                // mLedConfig to null.
                                mLedConfig = lConfig;
                                lConfig = null;
                            } else if (line.startsWith("ParallaxKeyboard")) {
                                pConfig = new ParallaxConfig();
                            } else if (line.startsWith("BackgroundColor")) {
                                if (pConfig != null) {
                                    pConfig.backgroundColor = line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1];
                                }
                            } else if (line.startsWith("Layer")) {
                                if (pConfig != null) {
                                    // The previous layer is committed when the next Layer line
                                    // starts. A Layer line outside a parallax section is ignored.
                                    if (pLayer != null) {
                                        pConfig.layers.add(pLayer);
                                    }
                                    pLayer = new Layer();
                                    pLayer.name = line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1];
                                }
                            } else if (line.startsWith("Index")) {
                                if (pLayer != null) {
                                    try {
                                        // A bad number leaves the index at 0, which
                                        // isSupportParallaxKeyboard rejects.
                                        pLayer.index = Integer.parseInt(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                }
                            } else if (line.startsWith("Power")) {
                                // Power, x and y must appear in that order. The y line completes
                                // the power, and a power with no y line is never attached.
                                pPower = new Power();
                            } else if (line.startsWith("x")) {
                                if (!(pLayer == null || pPower == null)) {
                                    try {
                                        pPower.x = Float.parseFloat(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                }
                            } else if (line.startsWith("y")) {
                                if (!(pLayer == null || pPower == null)) {
                                    try {
                                        pPower.y = Float.parseFloat(line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    // A preceding Mask line routes this power to the mask instead
                                    // of the layer. For example, "Mask:m", "Power", "x:0.5",
                                    // "y:-0.2" gives the layer a mask m with power (0.5, -0.2).
                                    if (pMask != null) {
                                        pMask.power = pPower;
                                        pLayer.mask = pMask;
                                    } else {
                                        pLayer.power = pPower;
                                    }
                                }
                                pPower = null;
                                pMask = null;
                            } else if (line.startsWith("Mask")) {
                                pMask = new Mask();
                                pMask.name = line.split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR)[1];
                            } else if (line.startsWith("EndParallax")) {
                                // The last layer has no following Layer line, so it is committed
                                // here.
                                if (pConfig != null && pLayer != null) {
                                    pConfig.layers.add(pLayer);
                                }
                                mParallaxKeyboardConfig = pConfig;
                                pConfig = null;
                                pLayer = null;
                                pPower = null;
                                pMask = null;
                            // Key config相关
                            } else if (line.startsWith(CONFIG_LINE_TAG_KEYBOARD)) {
                                if (line.startsWith(CONFIG_LINE_TAG_KEYBOARD_MAIN)) {
                                    keySettings = mKeyboardMainConfigs;
                                } else if (line.startsWith(CONFIG_LINE_TAG_KEYBOARD_SYMBOL)) {
                                    keySettings = mKeyboardSymbolConfigs;
                                } else if (line.startsWith(CONFIG_LINE_TAG_KEYBOARD_NUMBER)) {
                                    keySettings = mKeyboardNumberConfigs;
                                }
                                row_index = 0;
                            } else if (line.startsWith(CONFIG_LINE_TAG_END_KEYBOARD)) {
                                // Flushes the pending key into the map but leaves key_tag set, so
                                // attribute lines that follow still update the map entry.
                                if (!(keySettings == null || fallbackKey == null || key_tag == null)) {
                                    keySettings.put(key_tag, fallbackKey);
                                    fallbackKey = null;
                                }
                            } else if (line.startsWith(CONFIG_LINE_TAG_ROW)) {
                                // A Row before any keyboard section ends the whole parse. mIsValid
                                // still becomes true, keeping what was read so far.
                                if (keySettings == null) {
                                    break;
                                }
                                row_index++;
                                col_index = 0;
                            } else if (line.startsWith(CONFIG_LINE_TAG_KEY)) {
                                // The default configs are written straight to fields. key_tag is
                                // cleared so that their attribute lines are not also stored in a
                                // map.
                                if (line.startsWith(CONFIG_LINE_TAG_KEY_DEFAULT)) {
                                    fallbackKey = new KeyConfig();
                                    mKeyDefaultConfig = fallbackKey;
                                    key_tag = null;
                                } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_DEFAULT)) {
                                    fallbackKey = new KeyConfig();
                                    mKeyFuncDefaultConfig = fallbackKey;
                                    key_tag = null;
                                } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_MARK_DEFAULT)) {
                                    fallbackKey = new KeyConfig();
                                    mKeyMarkDefaultConfig = fallbackKey;
                                    key_tag = null;
                                } else {
                                    // Stores the previous key before starting a new config.
                                    if (!(keySettings == null || fallbackKey == null || key_tag == null)) {
                                        keySettings.put(key_tag, fallbackKey);
                                    }
                                    fallbackKey = new KeyConfig();
                                    // Function-key tags use fixed printable codes that match
                                    // getKeyString's special-code branch, and they don't advance
                                    // col_index. A plain Key line takes the next column, so the
                                    // third Key after the second Row becomes "2_3".
                                    if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_MARK)) {
                                        key_tag = "mark";
                                    } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_SHIFT)) {
                                        key_tag = Constants
                                                .printableCode(-1);
                                    } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_DELETE)) {
                                        key_tag = Constants
                                                .printableCode(-5);
                                    } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_ALPHA_SYMBOL)) {
                                        key_tag = Constants
                                                .printableCode(-3);
                                    } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_EMOJI)) {
                                        key_tag = Constants
                                                .printableCode(-11);
                                    } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_SPACE)) {
                                        key_tag = Constants
                                                .printableCode(32);
                                    } else if (line.startsWith(CONFIG_LINE_TAG_KEY_FUNC_KEY_ENTER)) {
                                        key_tag = Constants
                                                .printableCode(10);
                                    } else {
                                        col_index++;
                                        key_tag = new StringBuilder()
                                                .append(row_index)
                                                .append("_")
                                                .append(col_index).toString();
                                    }
                                }
                            } else {
                                // Only Label and Background attributes are kept, matched
                                // case-insensitively. Other attribute names, such as animations
                                // and sounds, are read but dropped.
                                String[] spls = StringUtils.strip(line).split(CONFIG_LINE_KEY_VALUE_SPLIT_CHAR);
                                if (CONFIG_LINE_TAG_LABEL.equalsIgnoreCase(spls[0])) { // Label:letter_img_a
                                    if (fallbackKey != null) {
                                        fallbackKey.label = spls[1];
                                    }
                                } else if (CONFIG_LINE_TAG_BACKGROUND.equalsIgnoreCase(spls[0])) { // Background:tf_primattica_superwhite
                                    if (fallbackKey != null) {
                                        fallbackKey.background = spls[1];
                                    }
                                }
                                // Re-puts the same object after every attribute line; the repeated
                                // put only replaces the entry with itself.
                                if (!(keySettings == null || fallbackKey == null || key_tag == null)) {
                                    keySettings.put(key_tag, fallbackKey);
                                }
                            }
                        }
                    }
                }
                mIsValid = true;
            } catch (Exception e) {
                mIsValid = false;
            } finally {
                // The reader is passed to closeIO whether parsing finished or threw.
                FileUtils2.closeIO(reader);
            }
        } else {
            // No stream means no config, so every per-key lookup returns the caller's default.
            mIsValid = false;
            FileUtils2.closeIO(reader);
        }
    }
}
