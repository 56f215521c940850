/*
 * Holds the directory name for custom theme fonts.
 */
package com.quaberia.diy.theme.res

class DiyResConsts {

    companion object {

        const val FONT_DIR_NAME = "custom_theme_font"

    }
}
