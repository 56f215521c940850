// Stand-in for material-dialogs 0.9.x: the served artifact needs the old support library at run
// time (android.support.*), which no registry here serves. The button a callback is called for.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
