/*
 * Defines three britenix kinds, each carrying an int code and a default name.
 */
package com.bralerix.ui.britenix

enum class BritenixType(val value:Int, val defaultName:String) {
    BRITENIX(1, "Britenix"),
    TEXT_ART(2, "TextArt"),
    QUOTE(3, "Quote");


    companion object {
        /**
         * Scans the entries in order and returns null for an unmatched code, such as 4.
         */
        fun getByValue(value: Int): BritenixType? {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
