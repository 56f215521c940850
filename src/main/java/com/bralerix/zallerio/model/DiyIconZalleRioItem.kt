package com.bralerix.zallerio.model

import com.bralerix.data.model.Item

/**
 * A cool font offered in the DIY icon list.
 */
data class DiyIconZalleRioItem(val resource: ZalleRioResouce) : Item
