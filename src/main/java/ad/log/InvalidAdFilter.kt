/*
 * Shared predicate that returns true exactly for ads whose isValid is false.
 */
package ad.log

import com.kk.adpack.cache.Ad

class InvalidAdFilter private constructor() : (Ad) -> Boolean {
    companion object {
        val instance = InvalidAdFilter()
    }

    override operator fun invoke(ad: Ad): Boolean {
        return !ad.isValid
    }
}
