/*
 * Declares the four ad formats as plain constants with no behavior.
 */
package app;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED_AD
}
