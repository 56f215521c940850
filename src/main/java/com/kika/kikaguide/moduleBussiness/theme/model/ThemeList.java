/*
 * A plain holder whose one public field carries the list; it stays null until set.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import androidx.annotation.Keep;

import java.util.List;

/** One page of online themes. */
@Keep
public class ThemeList {
    public List<Theme> themeList;
}
