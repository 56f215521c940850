/*
 * Groups URLs by a fixed HTTPS API prefix and derives both the HTTP method and the query-free form
 * from that test.
 */
package biz.jallevan.network

object UrlHelper {

    @JvmStatic
    fun httpMethodFor(url: String): KeyConfig.HttpMethod {
        // Jallevan API URLs are sent as POST and all others as GET.
        if (isJallevanApi(url)) {
            return KeyConfig.HttpMethod.POST
        }
        return KeyConfig.HttpMethod.GET
    }

    @JvmStatic
    fun isJallevanApi(url: String): Boolean {
        // This is a plain, case-sensitive prefix check, so an http form of the host does not
        // match.
        return url.startsWith("https://api.olaexbiz.com")
    }

    @JvmStatic
    fun stripQuery(url: String): String {
        if (isJallevanApi(url)) {
            // Only the first '?' counts; for example, "<prefix>/a?x=1?y" becomes "<prefix>/a".
            // URLs outside the API are returned unchanged, query included.
            val queryIndex = url.indexOf('?')
            if (queryIndex != -1) {
                return url.substring(0, queryIndex)
            }
        }
        return url
    }
}
