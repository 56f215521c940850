// Stand-in for the maker's ad SDK (biz.jallevan, not served by any registry here): the HTTP methods
// its requests are sent with.
package biz.jallevan.network;

public final class KeyConfig {
    private KeyConfig() {
    }

    public enum HttpMethod {
        GET, POST
    }
}
