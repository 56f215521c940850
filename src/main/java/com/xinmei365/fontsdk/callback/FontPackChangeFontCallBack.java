// The font SDK (com.xinmei365.fontsdk, the project's own, written from its callers): the listener the SDK tells when a font pack changes the font.
package com.xinmei365.fontsdk.callback;

/**
 * Declares no methods, so nothing can be called through this type.
 */
public interface FontPackChangeFontCallBack {
}
