// Stand-in for the maker's ad SDK (biz.jallevan, not served by any registry here): the kind of a
// log message; only the one its callers use.
package biz.jallevan.common.logging;

public enum SdkLogEvent {
    CUSTOM
}
