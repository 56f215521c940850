/*
 * Holds the name of the app's shared-preferences file.
 */
package com.bralerix.plugin.consts

class SpName {
    companion object {
        const val APP_SP_FILE_NAME = "themes_app_host"
    }
}
