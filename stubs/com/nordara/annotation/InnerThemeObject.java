// Stand-in for the theme annotation library (com.nordara.annotation): one inner theme of a BaseInnerThemes list.
package com.nordara.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface InnerThemeObject {
    String name();

    int styleId();

    int previewId();

    int themeType();
}
