package com.bralerix.data.model

/** The last cell of a recommendation row, leading to the full list. */
class MoreViewItem : Item
