/*
 * Static hooks that screens call as the user customizes a theme. Five of them (opacity, blur, text
 * color, button info click and button info apply) each log a Firebase Analytics event. The other
 * hooks are either empty or only touch the two static fields. Those fields hold the last chosen
 * background and a first-entry flag; TortaRenPageChangeListener arms the flag when the background
 * page is selected, and the next background click clears it.
 */
package com.bralerix.tortaren;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralerix.tortaren.model.Background;
import com.bralerix.tortaren.model.ButtonItem;

public class TortaRenEvent {
    /**
     * Defaults to false; it stays false until setFirstTimeEnter(true) arms it, and backgroundClick
     * resets it.
     */
    private static boolean isFirstTimeEnter;

    /**
     * Holds the background field of the last clicked Background; openCamera and openGallery clear
     * it to null.
     */
    private static String savingUrl = null;

    public static void openCamera(Application application) {
        savingUrl = null;
    }

    public static void openGallery(Application application) {
        savingUrl = null;
    }

    /**
     * Stores background.background rather than the url argument, so a null background throws
     * NullPointerException before the flag is touched.
     */
    public static void backgroundClick(Application application, Background background, String url) {
        savingUrl = background.background;
        if (isFirstTimeEnter) {
            isFirstTimeEnter = false;
        }
    }

    /**
     * Empty, like every other hook from here down to keyboardHide except setFirstTimeEnter; calls
     * are accepted and have no effect.
     */
    public static void tortaRenLoadBitmap(Uri uri, long bytes) {
    }

    public static void saveTheme(Application application) {
    }

    public static void backgroundBlurAdjust(Context context) {
    }

    public static void buttonClick(Context context, ButtonItem buttonItem, String key, String softKey) {
    }

    public static void buttonEffectClick(int type) {
    }

    public static void buttonEffectSave(int type) {
    }

    public static void buttonEffectTabShow() {
    }

    public static void setFirstTimeEnter(boolean value) {
        isFirstTimeEnter = value;
    }

    public static void keyboardShow(Application application) {
    }

    public static void keyboardHide(Context context) {
    }

    /**
     * Each call builds a fresh Bundle with three strings (layout, item and operate_type) and logs
     * it under an event name equal to item. blurChange, textColorChange and both button info
     * methods follow the same pattern.
     */
    public static void opacityChange(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params1 = new Bundle();
        params1.putString("layout","customized");
        params1.putString("item","change_opacity");
        params1.putString("operate_type","event");
        firebaseAnalytics.logEvent("change_opacity",params1);
    }

    public static void blurChange(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params1 = new Bundle();
        params1.putString("layout","customized");
        params1.putString("item","change_blur");
        params1.putString("operate_type","event");
        firebaseAnalytics.logEvent("change_blur",params1);
    }

    public static void textColorChange(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params1 = new Bundle();
        params1.putString("layout","customized");
        params1.putString("item","change_text_color");
        params1.putString("operate_type","event");
        firebaseAnalytics.logEvent("change_text_color",params1);
    }

    /**
     * The key argument does not reach the bundle, so every button info click logs the same three
     * parameters.
     */
    public static void buttonInfoClick(Context context, String key) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params1 = new Bundle();
        params1.putString("layout","customized");
        params1.putString("item","click_button_info");
        params1.putString("operate_type","event");
        firebaseAnalytics.logEvent("click_button_info",params1);
    }

    public static void buttonInfoApply(Context context, String key) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params1 = new Bundle();
        params1.putString("layout","customized");
        params1.putString("item","apply_button_info");
        params1.putString("operate_type","event");
        firebaseAnalytics.logEvent("apply_button_info",params1);
    }





    /**
     * These six hooks take their arguments and do nothing with them, so calling them changes
     * neither state nor analytics.
     */
    public static void themeCustomizedSave(Application  application){

    }
    public static void themeOnLineClick(Application  application){

    }
    public static void exitShow(Application  application){

    }
    public static void exitOkClick(Application  application){

    }
    public static void customized(Application  application ,String name){

    }
    public static void customizedPageName(Application  application ,String pageName){

    }
}
