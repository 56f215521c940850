// The theme annotations of the project: one inner theme of a BaseInnerThemes list.
package com.nordara.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stays in class files under CLASS retention, but reflection at run time does not see it.
 */
@Retention(RetentionPolicy.CLASS)
public @interface InnerThemeObject {
    String name();

    int styleId();

    int previewId();

    int themeType();
}
