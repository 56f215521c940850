// The theme annotations of the project: declares the inner themes of a theme class.
package com.nordara.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CLASS retention keeps it in class files, but reflection cannot read it at run time.
 */
@Retention(RetentionPolicy.CLASS)
public @interface BaseInnerThemes {
    int defaultThemeRes();

    InnerThemeObject[] themes();
}
