package com.bralerix.ui.britenix.detail

import com.bralerix.ui.britenix.data.BritenixContent

/**
 * One text of a britenix item, as a row of the detail list.
 */
data class BritenixContentViewItem(val content: BritenixContent)
