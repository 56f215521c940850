package revenue

/**
 * Where a revenue-tiered scene loads from: the unit whose revenue range holds the last revenue
 * ([revenueIndex], -1 when none) and the default unit ([defaultIndex]).
 */
data class AdUnitIndexResult(val revenueIndex: Int, val defaultIndex: Int)
