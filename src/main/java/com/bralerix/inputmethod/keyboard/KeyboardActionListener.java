/*
 * A callback interface with a do-nothing EMPTY_LISTENER that callers can hold instead of null, so
 * calls need no null check. Its onCustomRequest returns false for every request.
 */
package com.bralerix.inputmethod.keyboard;

/**
 * Receives what the keyboard view and the key-repeat thread report: key press and release, the
 * code of a typed key, text of a multi-character key, and custom requests (1 = one repeat step of
 * the delete key).
 */
public interface KeyboardActionListener {
    int CUSTOM_REQUEST_REPEAT_DELETE = 1;

    void onPressKey(int code, Key key, int repeatCount, boolean isSinglePointer);

    void onReleaseKey(int code, boolean withSliding);

    void onCodeInput(int code, int x, int y, boolean isKeyRepeat);

    void onTextInput(String text);

    boolean onCustomRequest(int requestCode);

    KeyboardActionListener EMPTY_LISTENER = new KeyboardActionListener() {
        @Override public void onPressKey(int code, Key key, int repeatCount, boolean isSinglePointer) { }
        @Override public void onReleaseKey(int code, boolean withSliding) { }
        @Override public void onCodeInput(int code, int x, int y, boolean isKeyRepeat) { }
        @Override public void onTextInput(String text) { }
        @Override public boolean onCustomRequest(int requestCode) { return false; }
    };
}
