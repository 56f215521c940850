package com.bralerix.ui.britenix.preview

import com.bralerix.ui.britenix.detail.BritenixDetailListAdapter

/** The preview dialog's texts, laid out as on the detail page; a tap goes on to unlock or apply. */
class BritenixPreviewAdapter(resType: Int, onItemClick: () -> Unit) : BritenixDetailListAdapter(resType, onItemClick)
