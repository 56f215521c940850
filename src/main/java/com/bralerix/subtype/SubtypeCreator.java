/*
 * Builds the list of built-in subtypes by walking the R.xml.method resource with a pull parser.
 * Each subtype start tag becomes a non-additional SubtypeIME. The locale and extra value come from
 * android-namespace attributes, and the layout set is parsed out of the extra value.
 */
package com.bralerix.subtype;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.plugin.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/** The built-in subtypes: those the input method declares in xml/method. */
public final class SubtypeCreator {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private SubtypeCreator() {
    }

    public static List<SubtypeIME> createInputMethodSubtype() {
        List<SubtypeIME> subtypes = new ArrayList<>();
        Context context = ApplicationHelper.getInstance().getContext();
        try (XmlResourceParser parser = context.getResources().getXml(R.xml.method)) {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                // Only the tag name is checked, so subtype elements are collected in document
                // order wherever they appear.
                if (event == XmlPullParser.START_TAG && "subtype".equals(parser.getName())) {
                    String locale = parser.getAttributeValue(ANDROID_NS, "imeSubtypeLocale");
                    String extra = parser.getAttributeValue(ANDROID_NS, "imeSubtypeExtraValue");
                    // A missing imeSubtypeLocale gives a null locale string; a missing extra value
                    // gives null, which SubtypeIME stores as empty.
                    subtypes.add(new SubtypeIME(locale, layoutSet(extra), extra, false));
                }
            }
        } catch (Exception e) {
            // a broken method.xml leaves the list as far as it was read
        }
        return subtypes;
    }

    /**
     * Example: "AsciiCapable,KeyboardLayoutSet=azerty" returns "azerty", while null or an extra
     * value without that key returns "qwerty". The first matching part wins, and an empty value
     * after "=" returns an empty string.
     */
    private static String layoutSet(String extra) {
        if (extra != null) {
            for (String part : extra.split(",")) {
                if (part.startsWith("KeyboardLayoutSet=")) {
                    return part.substring("KeyboardLayoutSet=".length());
                }
            }
        }
        return "qwerty";
    }
}
